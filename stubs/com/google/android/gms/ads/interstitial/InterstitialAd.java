// Stand-in for AdMob's InterstitialAd: a load answers on the main thread with an ad (or a no-fill
// error while loadFails is set); the ad shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    // A test sets this to make loads fail.
    public static boolean loadFails;

    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadFails) {
                    callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                } else {
                    callback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    /**
     * Empty here, unlike AdMob, whose show displays the ad and reports its progress through a
     * FullScreenContentCallback.
     */
    public void show(Activity activity) {
    }
}
