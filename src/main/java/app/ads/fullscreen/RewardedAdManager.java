/*
 * Shows a loaded AdMob rewarded ad and grants a reward key when the user earns it.
 * RewardedAdCallback fills rewardedAd and calls showRewardedAd; the full-screen callbacks reset
 * the unlock dialog, and the rewarded flag carries the earned reward from the reward listener to
 * the dismissal toast. Earned keys and their time are stored in PrefsManager.
 */
package app.ads.fullscreen;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.internal.special.SpecialsBridge;

import app.ads.PrefsManager;
import app.ads.dialog.RewardAdDialog;

import language.english.learn_english.R;

public class RewardedAdManager {
    public RewardedAd rewardedAd;
    public Activity activity;
    public boolean rewarded;
    public RewardAdDialog unlockDialog;

    public RewardedAdManager(Activity activity, String adUnitId, RewardAdDialog unlockDialog) {
        this.activity = activity;
        this.unlockDialog = unlockDialog;
    }
    public void showRewardedAd() {
        // With no loaded ad the call does nothing.
        if (rewardedAd != null) {
            //向用户显示视频奖励广告
            rewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("admobReward", "onAdShowedFullScreenContent");
                            unlockDialog.rewardRequested = false;
                            unlockDialog.unlockText.setText("Unlock");
                            unlockDialog.watchVideoButton.setClickable(true);
                            // The ad is dropped once shown, so a repeat call does nothing until
                            // RewardedAdCallback stores a new one.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("admobReward", "onAdDismissedFullScreenContent");
                            // Toasts once per earned reward, then flips the flag back to false for
                            // the next ad.
                            if (rewarded) {
                                Toast.makeText(activity, activity.getString(R.string.key_add_one_key), Toast.LENGTH_LONG).show();
                                rewarded = !rewarded;
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }
                    });
            // The ad is shown through SpecialsBridge.rewardedAdShow, which is passed the activity
            // and the earned-reward listener below.
            SpecialsBridge.rewardedAdShow(rewardedAd, activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("admobReward", "onUserEarnedReward");
                    if (unlockDialog != null) {
                        unlockDialog.dismiss();
                    }
                    rewarded = true;
                    // Adds one key to the stored count and records the time; for example, a count
                    // of 2 becomes 3.
                    PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() + 1);
                    PrefsManager.getInstance(activity).setRewardKeyLastTime(System.currentTimeMillis());
                }
            });
        }
    }
}
