/*
 * Receives the callback events of one AppLovin MAX interstitial. InterstitialManager creates it,
 * attaches it to the MaxInterstitialAd held in the public interstitialAd field, and later shows
 * that ad. Load results are only logged, and closing the ad stores the current time through
 * PrefsManager as the last interstitial show time.
 */
package app.ads.applovin;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.PrefsManager;

public class InterstitialListener implements MaxAdListener {

    public MaxInterstitialAd interstitialAd;
    public Activity activity;
    public String adUnitId;

    public InterstitialListener(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("InterstitialManager", "onAdLoaded: MAx");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }


    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("InterstitialManager", "onAdLoadFailed: Max " + error);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The timestamp is taken when the ad is hidden, not when it starts showing.
        PrefsManager.getInstance(activity).setShowInterstitialLastTime(System.currentTimeMillis());
    }
}
