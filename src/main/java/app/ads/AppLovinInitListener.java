/*
 * Receives the AppLovin SDK initialization callback and only writes a debug log line, ignoring the
 * configuration.
 */
package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("init11", "applovin init ok");
    }
}
