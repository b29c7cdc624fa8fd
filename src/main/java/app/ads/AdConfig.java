package app.ads;

import android.content.Context;

/**
 * Interstitial weights and network names, read together by InterstitialManager.loadAds. Index 0
 * is AdMob and index 1 is MAX in both arrays.
 */
public class AdConfig {
    public static String[] adShowPercent = new String[]{"50", "50"};
    public static String[] adTypes = new String[]{"admob", "max"};

    /**
     * loadAds zeroes AdMob's weight in place for an untrusted source, so a fresh array is set
     * before every load.
     */
    public static void init(Context context) {
        adShowPercent = new String[]{"50", "50"};
    }
}
