/*
 * Runnable that makes an AdMobRewardDialog redraw its key count by sending message what 1 to the
 * dialog's handler.
 */
package app.ads.dialog;

import android.os.Message;

public class AdMobRewardUpdater implements Runnable {
    public final AdMobRewardDialog dialog;

    public AdMobRewardUpdater(AdMobRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Message message = dialog.handler.obtainMessage();
        message.what = 1;
        dialog.handler.sendMessage(message);
    }
}
