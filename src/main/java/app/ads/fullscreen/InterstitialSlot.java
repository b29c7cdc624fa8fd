/*
 * Holds one interstitial's state, written by AdmobInterstitialCallback: the AdMob ad and loaded
 * flag on success, an AppLovin fallback listener on failure.
 */
package app.ads.fullscreen;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.applovin.InterstitialListener;

public class InterstitialSlot {
    public Activity activity;
    public InterstitialAd ad;
    public boolean loaded = false;
    public InterstitialListener fallbackAd;
    public String adUnitId;

    public InterstitialSlot(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
