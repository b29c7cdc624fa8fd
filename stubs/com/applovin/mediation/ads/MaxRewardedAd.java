// Stand-in for AppLovin MAX's MaxRewardedAd: a load answers on the main thread (loaded, or failed
// while loadFails is set); showing a loaded ad displays it, rewards once (unless rewardSkipped is
// set, as when the user closes it early) and hides it. A destroyed ad calls back no more.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    // A test sets this to make loads fail.
    public static boolean loadFails;
    // A test sets this to close shown ads before their reward.
    public static boolean rewardSkipped;

    private final String adUnitId;
    private final MaxAd ad = new MaxAd();
    private MaxRewardedAdListener listener;
    private boolean ready;
    private boolean destroyed;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Gives a new ad on every call and ignores the activity; MAX gives one shared instance per ad
     * unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                ready = !loadFails;
                if (ready) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
                }
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * All callbacks run at once with nothing on screen; MAX calls them as the user watches and
     * closes.
     */
    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError("Ad not ready"));
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        if (!rewardSkipped) {
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, new MaxReward());
        }
        listener.onAdHidden(ad);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
