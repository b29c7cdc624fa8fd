/*
 * Exit confirmation dialog that can show a medium-rectangle ad. When RemoteConfigHelper allows
 * ads, isTrustedSource picks the network: an AdMob AdView is placed in the container at once,
 * while a MaxAdView is only added after it loads, in onAdLoaded. Cancel only dismisses, and OK
 * passes the dialog to okListener, which decides what exiting means. dismiss destroys whichever ad
 * view was created.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.RemoteConfigHelper;
import language.english.learn_english.R;

public class ExitDialog extends BaseDialog
        implements MaxAdViewAdListener {

    /**
     * Callback for the OK button; it receives this dialog so the caller can dismiss it or exit.
     */
    public interface OkListener {
        void onOkClicked(Dialog dialog);
    }

    /**
     * Set by the caller after construction; while it is null, OK does nothing.
     */
    public OkListener okListener;
    public FrameLayout adContainer;
    public MaxAdView maxAdView;
    /**
     * At most one of maxAdView and adMobView is created for each dialog; the other stays null.
     */
    public AdView adMobView;

    public ExitDialog(@NonNull final Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_exit);

        adContainer = findViewById(R.id.ad_container);

        if (RemoteConfigHelper.shouldShowAds(getContext())) {
            if (RemoteConfigHelper.isTrustedSource(activity)) {
                adMobView = new AdView(activity);
                adMobView.setAdUnitId("YOUR_ADMOB_EXIT_MREC_AD_UNIT_ID");
                // Clear whatever the layout put in the container so the AdView is its only child.
                adContainer.removeAllViews();
                adContainer.addView(adMobView);

                adMobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobView.loadAd(adRequest);
            } else {
                maxAdView = new MaxAdView("YOUR_MAX_MREC_AD_UNIT_ID", MaxAdFormat.MREC, activity);
                maxAdView.setListener(this);

                // Converts 300 by 250 dp to pixels for this screen; at a density of 2.0 that is
                // 600 by 500.
                int width = AppLovinSdkUtils.dpToPx(activity, 300);
                int height = AppLovinSdkUtils.dpToPx(activity, 250);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                maxAdView.setLayoutParams(layoutParams);

                // Load the ad
                maxAdView.loadAd();
            }
        }

        View cancel = findViewById(R.id.exit_cancel);
        View ok = findViewById(R.id.exit_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onOkClicked(ExitDialog.this);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The MaxAdView is attached only after a successful load, so a failed load leaves the
        // container as the layout built it.
        adContainer.removeAllViews();
        adContainer.addView(maxAdView);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void show() {
        super.show();
        // Ads may have been switched off since construction, so the container is emptied on show
        // if they are now disabled.
        if (!RemoteConfigHelper.shouldShowAds(getContext())) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each exit attempt builds a new dialog, so a closed one's ad is released.
        if (maxAdView != null) maxAdView.destroy();
        if (adMobView != null) adMobView.destroy();
    }
}
