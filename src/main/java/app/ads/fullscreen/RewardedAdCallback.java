/*
 * Receives the AdMob rewarded ad load result for a RewardedAdManager and keeps the unlock dialog
 * in step: a failure restores the dialog's button, a load stores the ad and shows it at once if
 * the user already asked.
 */
package app.ads.fullscreen;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import language.english.learn_english.R;

public class RewardedAdCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager holder;

    public RewardedAdCallback(RewardedAdManager holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("admobReward", "onAdFailedToLoad");
        //获取key失败，恢复原状态，重新点击提示
        if (holder.unlockDialog != null) {
            holder.unlockDialog.unlockText.setText(R.string.key_add_one_key);
            holder.unlockDialog.watchVideoButton.setClickable(true);
            // The toast appears only if a reward was requested; the request flag is then cleared
            // either way, so the next tap starts over.
            if (holder.unlockDialog.rewardRequested) {
                Toast.makeText(holder.activity, holder.activity.getString(R.string.key_no_ads), Toast.LENGTH_SHORT).show();
            }
            holder.unlockDialog.rewardRequested = false;
        }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        Log.d("admobReward", "onAdLoaded");
        holder.rewardedAd = rewardedAd;
        // If no reward was requested, the ad waits in the manager until showRewardedAd is called.
        if (holder.unlockDialog != null && holder.unlockDialog.rewardRequested) {
            holder.showRewardedAd();
        }
    }
}
