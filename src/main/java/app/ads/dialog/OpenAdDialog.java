/*
 * Full-screen dialog that displays the native ad view held by an AppNativeManager and keeps that
 * manager's isAdShowing flag in step with it. show puts nativeManager.adView into the container
 * when one exists and sets the flag. Back, or a tap on the open_ad_top view, dismisses the dialog,
 * asks the manager to load the next ad, and clears the flag.
 */
package app.ads.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import language.english.learn_english.R;
import language.english.learn_english.base.AppNativeManager;

/**
 * The dialog show app open ad.
 **/
public class OpenAdDialog extends BaseDialog {
    public FrameLayout adContainer;
    public AppNativeManager nativeManager;
    public Activity activity;

    public OpenAdDialog(@NonNull Activity activity, AppNativeManager nativeManager) {
        super(activity);
        setContentView(R.layout.dialog_open_ad);
        this.nativeManager = nativeManager;
        this.activity = activity;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adContainer = findViewById(R.id.tt_open_ad_content);

        findViewById(R.id.open_ad_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send the top tap through onBackPressed so both ways of closing do the same
                // cleanup.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();

        // The next ad is requested only after this dialog has been dismissed.
        nativeManager.loadTTAdNative(activity);
        nativeManager.isAdShowing = false;
    }

    @Override
    public void show() {
        super.show();
        if (nativeManager.adView != null) {
            // Empty the container first so it holds only the current ad view.
            adContainer.removeAllViews();
            adContainer.addView(nativeManager.adView);
        }
        nativeManager.isAdShowing = true;
    }
}
