/*
 * Loads and shows an AppLovin MAX rewarded ad for a RewardAdDialog, and grants one reward key when
 * the user earns the reward. loadAd starts a load. If the dialog has already set rewardRequested,
 * onAdLoaded shows the ad at once, while onAdLoadFailed resets the dialog's text and button and
 * clears the request. onUserRewarded adds one to the stored key count and sets rewarded, which
 * onAdHidden consumes to show a single toast after the ad closes.
 */
package app.ads.applovin;

import android.app.Activity;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.ads.PrefsManager;
import app.ads.dialog.RewardAdDialog;

import language.english.learn_english.R;

public class RewardedListener implements MaxRewardedAdListener {

    public Activity activity;
    public MaxRewardedAd rewardedAd;
    public RewardAdDialog buttonHolder;
    public String adUnitId;

    public boolean adLoaded, rewarded;


    public RewardedListener(Activity activity, String adUnitId, RewardAdDialog buttonHolder) {
        this.activity = activity;
        this.buttonHolder = buttonHolder;
        this.adUnitId = adUnitId;
    }

    /**
     * Destroys any earlier ad object before requesting a new one and registering this listener on
     * it.
     */
    public void loadAd() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }

        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(this);

        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        adLoaded = true;

        // The dialog may have asked for the reward before loading finished; in that case the ad
        // plays immediately instead of waiting for another tap.
        if (buttonHolder != null && buttonHolder.rewardRequested) {
            rewardedAd.showAd();
        }
    }


    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // rewarded is reset here so the toast appears once per earned reward, even if more hide
        // events arrive.
        if (rewarded) {
            Toast.makeText(activity, activity.getString(R.string.key_add_one_key), Toast.LENGTH_LONG).show();
            rewarded = false;
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        adLoaded = false;
        if (buttonHolder != null) {
            buttonHolder.unlockText.setText(R.string.key_add_one_key);
            buttonHolder.watchVideoButton.setClickable(true);

            if (buttonHolder.rewardRequested) {
                Toast.makeText(activity, activity.getString(R.string.key_no_ads), Toast.LENGTH_SHORT).show();
            }
            buttonHolder.rewardRequested = false;
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }


    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (buttonHolder != null) {
            buttonHolder.dismiss();
        }

        rewarded = true;

        PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() + 1);
        PrefsManager.getInstance(activity).setRewardKeyLastTime(System.currentTimeMillis());
    }
}
