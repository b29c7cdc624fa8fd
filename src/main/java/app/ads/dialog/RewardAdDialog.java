/*
 * Offers a rewarded video ad and starts loading it in the constructor.
 * RemoteConfigHelper.isTrustedSource picks one of two loaders: RewardedAdManager fed by
 * RewardedAd.load, or RewardedListener. Only one loader field is set, and the watch handler tests
 * rewardedAdLoader first, so the path stays fixed for the dialog's life. Both loaders are given
 * this dialog, and its state fields are public; the close button resets them.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.RemoteConfigHelper;
import app.ads.applovin.RewardedListener;
import app.ads.fullscreen.RewardedAdCallback;
import app.ads.fullscreen.RewardedAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import language.english.learn_english.R;

public class RewardAdDialog extends Dialog {

  public Activity activity;
  public RewardedListener maxRewardedAdLoader;
  /**
   * Set on each watch press and cleared only by the close button.
   */
  public boolean rewardRequested;
  public TextView unlockText;
  public LinearLayout watchVideoButton;
  public RewardedAdManager rewardedAdLoader;

  public RewardAdDialog(@NonNull Activity activity) {
    super(activity);
    this.activity = activity;
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    final Window window = getWindow();
    layoutParams.copyFrom(window.getAttributes());
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

    window.setAttributes(layoutParams);

    setCanceledOnTouchOutside(false);
    setContentView(R.layout.dialog_reward_ad);
    watchVideoButton = findViewById(R.id.watch_video_btn);
    unlockText = findViewById(R.id.unlock_text);


    // isTrustedSource picks the ad path. When it is true, RewardedAdManager is used with a Google
    // Mobile Ads load. Otherwise RewardedListener is used. The click handler keeps to the loader
    // built here, even if the source changes later.
    if (RemoteConfigHelper.isTrustedSource(this.activity)) {
      rewardedAdLoader = new RewardedAdManager(this.activity, "YOUR_REWARDED_AD_UNIT_ID", this);
      AdRequest adRequest = new AdRequest.Builder().build();
      RewardedAd.load(rewardedAdLoader.activity, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new RewardedAdCallback(rewardedAdLoader));
    } else {
      maxRewardedAdLoader = new RewardedListener(this.activity, "YOUR_APPLOVIN_AD_UNIT_ID", this);
      maxRewardedAdLoader.loadAd();
    }

    findViewById(R.id.myworkout_dialog_close_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        rewardRequested = false;
        // Restores the button and label that a pending load disabled and replaced with Loading...
        watchVideoButton.setClickable(true);
        unlockText.setText(R.string.key_add_one_key);
      }
    });

    findViewById(R.id.watch_video_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        rewardRequested = true;
        if (rewardedAdLoader != null) {
          // With no ad loaded yet, the button is disabled and a new load starts; in this class
          // only the close button re-enables it.
          if (rewardedAdLoader == null || rewardedAdLoader.rewardedAd==null) {
            unlockText.setText("Loading...");
            watchVideoButton.setClickable(false);
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(rewardedAdLoader.activity, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new RewardedAdCallback(rewardedAdLoader));
          }else{
            rewardedAdLoader.showRewardedAd();
          }
        } else {
          // On this path the loader was created in the constructor, so the adLoaded flag decides
          // between reloading and showing.
          if (maxRewardedAdLoader == null || !maxRewardedAdLoader.adLoaded) {
            unlockText.setText("Loading...");
            watchVideoButton.setClickable(false);
            maxRewardedAdLoader.loadAd();
          } else {
            // If the ad is loaded but not ready, the press only sets rewardRequested.
            if (maxRewardedAdLoader.rewardedAd.isReady()) {
              maxRewardedAdLoader.rewardedAd.showAd();
            }
          }
        }
      }
    });
    // Opens the key-spending dialog over this one with a listener that ignores the result.
    findViewById(R.id.function_of_key).setOnClickListener(v -> {
      new RemoveAdsDialog(RewardAdDialog.this.activity, new RemoveAdsDialog.OnRemovedListener() {
        @Override
        public void onRemoved() {
          // nothing to do here
        }
      }).show();
    });
  }
}
