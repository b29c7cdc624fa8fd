/*
 * Runnable that makes a MaxRewardDialog redraw its key count by sending message what 1 to the
 * dialog's handler.
 */
package app.ads.dialog;

import android.os.Message;

public class MaxRewardUpdater implements Runnable {
    public final MaxRewardDialog dialog;

    public MaxRewardUpdater(MaxRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Message message = dialog.handler.obtainMessage();
        message.what = 1;
        dialog.handler.sendMessage(message);
    }
}
