/*
 * Receives the AdMob interstitial load result for an InterstitialSlot: success stores the ad and
 * marks the slot loaded, while failure clears the ad and starts loading an AppLovin MAX
 * interstitial that the slot keeps as its fallback.
 */
package app.ads.fullscreen;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.applovin.InterstitialListener;

public class AdmobInterstitialCallback extends InterstitialAdLoadCallback {
    public final InterstitialSlot slot;

    public AdmobInterstitialCallback(InterstitialSlot slot) {
            this.slot = slot;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Handle the error
            Log.d("InterstitialManager", "admob is fail:" + loadAdError);
            slot.ad = null;
            // The listener is handed the MaxInterstitialAd it listens to, so its callbacks and the
            // ad share one object, which the slot keeps in fallbackAd.
            InterstitialListener interstitialListener = new InterstitialListener(slot.activity, "YOUR_APPLOVIN_AD_UNIT_ID");
            interstitialListener.interstitialAd = new MaxInterstitialAd(interstitialListener.adUnitId, interstitialListener.activity);
            interstitialListener.interstitialAd.setListener(interstitialListener);
            // Load the fallback interstitial
            interstitialListener.interstitialAd.loadAd();
            slot.fallbackAd = interstitialListener;
            }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            slot.ad = interstitialAd;
            slot.loaded = true;
            Log.d("InterstitialManager", "admob is ready");
    }

}
