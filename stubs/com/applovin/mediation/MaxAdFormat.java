// Stand-in for AppLovin MAX's MaxAdFormat: the ad formats the app asks for.
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * Only MREC exists here; MAX also defines BANNER, INTERSTITIAL and others.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
