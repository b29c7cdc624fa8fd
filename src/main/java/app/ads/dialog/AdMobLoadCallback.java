/*
 * Handles the outcome of a rewarded-ad load started by AdMobRewardDialog. On success it stores the
 * ad in the dialog and shows it if the user already tapped watch. On failure it closes the dialog,
 * tells a waiting user there are no ads, and opens a MaxRewardDialog instead.
 */
package app.ads.dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import language.english.learn_english.R;

public class AdMobLoadCallback extends RewardedAdLoadCallback {
    /**
     * The dialog whose rewardedAd and rewardPending fields this callback reads and writes.
     */
    public final AdMobRewardDialog dialog;

    public AdMobLoadCallback(AdMobRewardDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("admobReward", "onAdFailedToLoad");
        dialog.dismiss();
        // The toast appears only when a tap was waiting on this load, so a failed preload from the
        // constructor stays silent.
        if (dialog.rewardPending) {
            Toast.makeText(dialog.activity,
                    dialog.activity.getString(R.string.key_no_ads),
                    Toast.LENGTH_SHORT).show();
        }
        // Load another ad reward
        MaxRewardDialog fallback = new MaxRewardDialog(dialog.activity);
        // Closing the fallback clears its pending flag, so a load finishing afterwards only caches
        // the ad and does not show it.
        fallback.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.d("admobReward", "onDismiss");
                fallback.rewardPending = false;
            }
        });
        fallback.show();
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        Log.d("admobReward", "onAdLoaded");
        dialog.rewardedAd = rewardedAd;
        // A load from the constructor only caches the ad; a load started by a watch tap shows it
        // right away.
        if (dialog.rewardPending) {
            dialog.showRewardedAd();
        }
    }
}
