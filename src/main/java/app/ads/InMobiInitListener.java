/*
 * Provides one shared InMobi SDK initialization listener whose completion callback ignores the
 * result, including any error.
 */
package app.ads;

import com.inmobi.sdk.SdkInitializationListener;

public final class InMobiInitListener implements SdkInitializationListener {
    public static final  InMobiInitListener INSTANCE = new InMobiInitListener();

    @Override
    public final void onInitializationComplete(Error error) {
    }
}
