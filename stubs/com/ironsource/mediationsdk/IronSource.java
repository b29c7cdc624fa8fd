// Stand-in for IronSource's offerwall: showing it answers on the main thread: opened, credits
// offerwallCredits keys (when client-side callbacks are on), closed. Credits the listener does not
// confirm come again with the next visit's. A test sets offerwallAvailable to false to make the
// offerwall unavailable.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {
    public static boolean offerwallAvailable = true;
    // Keys one offerwall visit credits.
    public static int offerwallCredits = 5;

    private static OfferwallListener offerwallListener;
    private static int totalCredits;
    private static int unconfirmedCredits;

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        final OfferwallListener listener = offerwallListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!offerwallAvailable) {
                    listener.onOfferwallShowFailed(new IronSourceError(1, "Offerwall not available"));
                    return;
                }
                listener.onOfferwallOpened();
                if (SupersonicConfig.getConfigObj().clientSideCallbacks) {
                    // Every visit credits a fixed offerwallCredits without any offer being
                    // completed, unlike IronSource; e.g. 5 unconfirmed plus 5 new sends 10, and
                    // totalCreditsFlag is always false.
                    int credits = unconfirmedCredits + offerwallCredits;
                    totalCredits += offerwallCredits;
                    unconfirmedCredits = listener.onOfferwallAdCredited(credits, totalCredits, false) ? 0 : credits;
                }
                listener.onOfferwallClosed();
            }
        });
    }
}
