// Stand-in for AppLovin MAX's MaxAdView (banner / MREC): a plain FrameLayout whose load answers on
// the main thread (loaded, or failed while loadFails is set). A destroyed view calls back no more.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    // A test sets this to make loads fail.
    public static boolean loadFails;

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /**
     * The format is ignored here, while MAX sizes and serves the view by it.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        this(adUnitId, context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers a single time with no auto-refresh and shows nothing inside the view.
     */
    public void loadAd() {
        // Not View.post: the view is attached only once loaded, and a detached view holds its posts.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (loadFails) {
                    listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
                } else {
                    listener.onAdLoaded(new MaxAd());
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
