// Stand-in for AdMob's AdView (banner / MREC): a plain FrameLayout that takes its ad size as its
// minimum size. No listener is ever set on it, so a load has nothing to answer, and destroy has
// nothing to release.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id is dropped in this stub.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
