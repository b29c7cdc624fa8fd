/*
 * Picks one interstitial network per call by a weighted random draw, starts loading its ad, and
 * later shows whichever loaded ad it holds. loadAds maps the drawn number onto the weights in
 * adShowPercent. Index 0 creates an InterstitialSlot loaded through AdMob, and index 1 creates an
 * InterstitialListener with a MAX interstitial. showAd prefers the slot and falls back to the MAX
 * listener. Both methods share currentHolder and interstitialListener, so showAd has nothing to
 * show until loadAds has run.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

import app.ads.AdConfig;
import app.ads.PrefsManager;
import app.ads.RemoteConfigHelper;
import app.ads.applovin.InterstitialListener;
import app.ads.fullscreen.AdmobInterstitialCallback;
import app.ads.fullscreen.InterstitialSlot;

import java.util.Random;

public class InterstitialManager {

    public int totalWeight = 0;
    public int cumulativeWeight = 0;
    public Activity activity;
    public int randomNum;
    public String lastAdType;

    public InterstitialSlot currentHolder;
    public InterstitialListener interstitialListener;

    public int adTypeCount;

    public InterstitialManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * adShowPercent and adTagList are indexed like AdConfig.adTypes and need at least that many
     * entries; each weight string must parse as an integer.
     */
    public void loadAds(String[] adShowPercent, String[] adTagList) {
        String[] adTypes = AdConfig.adTypes;

        // When this check fails, the first weight is zeroed in the caller's own array, so AdMob
        // cannot win the draw: {"60","40"} becomes {"0","40"} and every draw picks index 1.
        if (!RemoteConfigHelper.isTrustedSource(activity)) {
            adShowPercent[0] = "0";
        }

        adTypeCount = adTypes.length;
        totalWeight = 0;
        for (int i = 0; i < adTypeCount; i++) {
            totalWeight += Integer.valueOf(adShowPercent[i]);
        }

        cumulativeWeight = 0;
        // nextInt needs a positive bound, so the weights must not sum to zero; the result lies
        // from 0 to totalWeight minus 1.
        randomNum = new Random().nextInt(totalWeight);

        Log.d("InterstitialManager", "randomNum:" + randomNum + "  adShowPercentTotalNum:" + totalWeight);
        for (int i = 0; i < adTypeCount; i++) {
            switch (i) {
                case 0:
                    // Each index owns the half-open range from cumulativeWeight up to
                    // cumulativeWeight plus its weight. With weights 60 and 40, draws 0 to 59 land
                    // here and draws 60 to 99 land in the next case. The zero test also skips a
                    // type with no weight.
                    if (randomNum >= cumulativeWeight && randomNum < cumulativeWeight + Integer.valueOf(adShowPercent[i]) && Integer.valueOf(adShowPercent[i]) != 0) {
                        lastAdType = adTypes[i];
                        Log.d("InterstitialManager", lastAdType);

                        InterstitialSlot holder = new InterstitialSlot(activity, adTagList[i]);
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialAd.load(holder.activity, holder.adUnitId, request, new AdmobInterstitialCallback(holder));
                        currentHolder = holder;
                    }
                    cumulativeWeight += Integer.valueOf(adShowPercent[i]);
                    break;
                case 1:
                    if (randomNum >= cumulativeWeight && randomNum < cumulativeWeight + Integer.valueOf(adShowPercent[i]) && Integer.valueOf(adShowPercent[i]) != 0) {
                        lastAdType = adTypes[i];
                        Log.d("InterstitialManager", lastAdType);

                        InterstitialListener listener = new InterstitialListener(activity, adTagList[i]);
                        listener.interstitialAd = new MaxInterstitialAd(listener.adUnitId, listener.activity);
                        listener.interstitialAd.setListener(listener);
                        listener.interstitialAd.loadAd();
                        interstitialListener = listener;
                    }
                    cumulativeWeight += Integer.valueOf(adShowPercent[i]);
                    break;
                default:
                    // any further ad type loads an AdMob interstitial with the first tag
                    lastAdType = adTypes[0];
                    Log.d("InterstitialManager", lastAdType);

                    InterstitialSlot defaultHolder = new InterstitialSlot(activity, adTagList[0]);
                    AdRequest defaultRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(defaultHolder.activity, defaultHolder.adUnitId, defaultRequest, new AdmobInterstitialCallback(defaultHolder));
                    currentHolder = defaultHolder;
                    break;
            }
        }
    }


    public void showAd() {
        if (currentHolder != null) {
            // A ready MAX fallback inside the slot counts as loaded even if the slot's own flag
            // was never set.
            if (currentHolder.fallbackAd != null && currentHolder.fallbackAd.interstitialAd.isReady()) {
                currentHolder.loaded = true;
            }

            if (currentHolder.loaded) {
                InterstitialSlot holder = currentHolder;
                if (holder.ad != null) {
                    // Only this AdMob branch records the show time at display; an ad shown through
                    // interstitialListener records it when hidden instead.
                    SpecialsBridge.interstitialAdShow(holder.ad, holder.activity);
                    PrefsManager.getInstance(holder.activity).setShowInterstitialLastTime(System.currentTimeMillis());
                } else if (holder.fallbackAd != null && holder.fallbackAd.interstitialAd != null && holder.fallbackAd.interstitialAd.isReady()) {
                    holder.fallbackAd.interstitialAd.showAd();
                }
                // A shown slot is spent, so a later call tries the MAX listener instead.
                currentHolder = null;
                return;
            }
        }

        // Reached when there is no slot or the slot is not loaded; the MAX interstitial shows only
        // if the SDK reports it ready, otherwise the call does nothing.
        if (interstitialListener != null && interstitialListener.interstitialAd != null && interstitialListener.interstitialAd.isReady()) {
            interstitialListener.interstitialAd.showAd();
        }
    }

}
