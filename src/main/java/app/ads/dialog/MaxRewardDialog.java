/*
 * Key-count dialog that works like AdMobRewardDialog but uses an AppLovin MaxRewardedAd;
 * AdMobLoadCallback opens it when an AdMob load fails. Loading, showing and rewarding go through
 * the MaxRewardedAdListener methods. onAdLoaded shows the ad when a tap is waiting, onUserRewarded
 * adds a key, onAdHidden starts the 60-second cooldown or unlocks, and the failure callbacks
 * unlock. watchEnabled, rewardPending and rewardGiven play the same roles as in the AdMob dialog,
 * and the key count and last reward time are kept in PrefsManager.
 */
package app.ads.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.PrefsManager;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import shared.state.session.SessionStore;
import language.english.learn_english.R;

public class MaxRewardDialog extends BaseDialog
        implements OfferwallListener, MaxRewardedAdListener {

    public Activity activity;
    public TextView watchText;
    public TextView keyAmount;
    public View watchButton;
    public View doTaskButton;

    public String logTag = "KeyDialog";
    public boolean watchEnabled;
    /**
     * Set by a watch tap. onAdLoaded shows the ad only while it is true; a reward, an ad closed
     * without reward, or a failure clears it.
     */
    public boolean rewardPending;
    public boolean rewardGiven;
    public Toast toast = null;
    /**
     * Replaced by each loadRewardedAd call; it can exist without being ready, which the watch tap
     * checks with isReady.
     */
    public MaxRewardedAd rewardedAd;

    /**
     * Message what 1, sent by MaxRewardUpdater after the offerwall closes, redraws the key count
     * from PrefsManager on this handler's looper thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
            }
        }
    };

    public MaxRewardDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_reward_key);

        watchEnabled = true;
        watchButton = findViewById(R.id.watch_video_btn);
        watchText = findViewById(R.id.watch_text);
        keyAmount = findViewById(R.id.key_amount);
        doTaskButton = findViewById(R.id.do_task_btn);

        keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
        // Preload while rewardPending is false, so onAdLoaded keeps the ad without showing it.
        loadRewardedAd();

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same throttle as in the AdMob dialog: toast is set back to null 1000 ms
                // after showing, which allows at most one toast per second.
                if (!watchEnabled) {
                    if (toast == null) {
                        toast = Toast.makeText(activity, activity.getString(R.string.key_toast), Toast.LENGTH_LONG);
                        toast.show();
                        SessionStore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toast = null;
                            }
                        }, 1000);
                    }
                    return;
                }

                rewardPending = true;
                watchEnabled = false;
                // isReady covers an instance that exists but has not finished loading; otherwise a
                // reload starts, and onAdLoaded shows it because rewardPending is set.
                if (rewardedAd != null && rewardedAd.isReady()) {
                    rewardedAd.showAd();
                } else {
                    watchText.setText("Loading...");
                    loadRewardedAd();
                }
            }
        });

        doTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IronSource.isOfferwallAvailable()) {
                    IronSource.showOfferwall();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.key_no_task), Toast.LENGTH_LONG).show();
                }
            }
        });

        // This dialog becomes the offerwall listener, and credits arrive in onOfferwallAdCredited.
        IronSource.setOfferwallListener(this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        findViewById(R.id.function_of_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(activity, new RemoveAdsDialog.OnRemovedListener() {
                    @Override
                    public void onRemoved() {
                        dismiss();
                    }
                });
                removeAdsDialog.show();
            }
        });

        startCooldown();
    }

    /**
     * Destroys any previous instance, gets one for the ad unit, attaches this dialog as its
     * listener and starts a load; the result arrives in onAdLoaded or onAdLoadFailed.
     */
    public final void loadRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    /**
     * Locks watching for the rest of the 60-second window since the last stored reward. Example: a
     * reward 10 000 ms ago gives a 50 000 ms countdown that shows the whole seconds left, then
     * restores the label and unlocks; after 60 000 ms or more, watching unlocks at once.
     */
    public final void startCooldown() {
        Log.d("rewardtime", "now: " + System.currentTimeMillis());
        Log.d("rewardtime", "last time: " + PrefsManager.getInstance(activity).getRewardKeyLastTime());
        long dt = System.currentTimeMillis() - PrefsManager.getInstance(activity).getRewardKeyLastTime();
        if (dt < 60 * 1000) {
            watchEnabled = false;
            new CountDownTimer(60 * 1000 - dt, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    watchText.setText(millisUntilFinished / 1000 + " s");
                    Log.d("rewardtime", "millisUntilFinished: " + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    watchText.setText(R.string.key_btn_watch);
                    watchEnabled = true;
                }
            }.start();
        } else {
            watchEnabled = true;
        }
    }

    @Override
    public void onOfferwallAvailable(boolean isAvailable) {
        Log.d(logTag, "onOfferwallAvailable: " + isAvailable);
    }

    @Override
    public void onOfferwallOpened() {
        Log.d(logTag, "onOfferwallOpened");
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError ironSourceError) {
        Log.d(logTag, "onOfferwallShowFailed " + ironSourceError);
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Log.d(logTag, "onOfferwallAdCredited " + credits);
        // Only positive credits are added to the stored key count. Returning true tells the
        // offerwall they were received, so it does not deliver them again.
        if (credits > 0) {
            Toast.makeText(activity, "+ " + credits + " keys!", Toast.LENGTH_LONG).show();
            PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() + credits);
        }
        return true;
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
        Log.d(logTag, "onGetOfferwallCreditsFailed: " + ironSourceError);
    }

    @Override
    public void onOfferwallClosed() {
        // Offerwall closed: a worker thread posts what 1 so the handler redraws the count with any
        // credits added.
        new Thread(new MaxRewardUpdater(this)).start();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shows the ad only when a tap is waiting; a preload, or a load that finishes after the
        // dialog was closed, is kept for the next tap.
        if (rewardPending) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Earned: announce the key, clear the flag, store the time so that reopening keeps the
        // cooldown, and count down 60 s before unlocking; onUserRewarded already cleared
        // rewardPending.
        if (rewardGiven) {
            Toast.makeText(activity, activity.getString(R.string.key_add_one_key), Toast.LENGTH_LONG).show();
            rewardGiven = !rewardGiven;

            PrefsManager.getInstance(activity).setRewardKeyLastTime(System.currentTimeMillis());

            // Wait 60 seconds before the next ad can be watched
            new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    watchText.setText(millisUntilFinished / 1000 + " s");
                }

                @Override
                public void onFinish() {
                    watchText.setText(R.string.key_btn_watch);
                    watchEnabled = true;
                }
            }.start();
        } else {
            // Closed without a reward: watching is unlocked at once.
            watchText.setText(R.string.key_btn_watch);
            watchEnabled = true;
            rewardPending = false;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load the user was waiting on unlocks watching and tells of it. Any other one
        // leaves the lock, a running cooldown, as it is.
        if (rewardPending) {
            watchText.setText(R.string.key_btn_watch);
            watchEnabled = true;
            Toast.makeText(activity, activity.getString(R.string.key_no_ads), Toast.LENGTH_SHORT).show();
        }
        // Cleared in every case, so no later load shows an ad without a new tap.
        rewardPending = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The user was waiting for this ad: as with a failed load, watching is unlocked.
        onAdLoadFailed(null, error);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Mark the reward for onAdHidden, add one key to the stored count, show the new count at
        // once, and end the pending tap.
        rewardGiven = true;
        PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() + 1);
        keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
        rewardPending = false;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void show() {
        // Reopening refreshes the count and rechecks the cooldown from the stored last reward
        // time.
        super.show();
        keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
        startCooldown();
    }
}
