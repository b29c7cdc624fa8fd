/*
 * Shows the stored key count and lets the user earn keys by watching an AdMob rewarded ad or by
 * completing offerwall tasks. The constructor preloads an ad through AdMobLoadCallback, which
 * writes it back into rewardedAd. A watch tap either shows the cached ad or starts a new load and
 * sets rewardPending so the callback shows the ad when it arrives. Three flags hold the shared
 * state: watchEnabled locks the button, rewardPending marks a tap waiting for an ad, and
 * rewardGiven carries an earned reward to the close callback, which starts a 60-second cooldown.
 * The key count and the last reward time are kept in PrefsManager.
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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.safedk.android.internal.special.SpecialsBridge;

import shared.state.session.SessionStore;

import language.english.learn_english.R;

public class AdMobRewardDialog extends BaseDialog implements OfferwallListener {
    public Activity activity;
    /**
     * Cached loaded ad, set by AdMobLoadCallback and cleared once shown or when showing fails;
     * null means the next tap must load one.
     */
    public RewardedAd rewardedAd;
    public TextView watchText;
    public TextView keyAmount;
    public View watchButton;
    public View doTaskButton;

    public String logTag = "KeyDialog";
    /**
     * False while a cooldown runs or an ad is loading or playing; taps then only show a toast.
     */
    public boolean watchEnabled;
    /**
     * True from a watch tap until the reward is earned or showing fails; AdMobLoadCallback reads
     * it to decide whether a freshly loaded ad is shown.
     */
    public boolean rewardPending;
    /**
     * Set when the reward is earned, then read and cleared when the ad closes, to choose between
     * starting the cooldown and unlocking at once.
     */
    public boolean rewardGiven;
    /**
     * Non-null while the locked-button toast is recent, so repeated taps do not stack toasts.
     */
    public Toast toast = null;

    /**
     * Bound to the looper of the thread that builds the dialog; message what 1, sent by
     * AdMobRewardUpdater after the offerwall closes, redraws the key count on that thread.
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

    public AdMobRewardDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_reward_key);

        watchEnabled = true;
        watchButton = findViewById(R.id.watch_video_btn);
        watchText = findViewById(R.id.watch_text);
        keyAmount = findViewById(R.id.key_amount);
        doTaskButton = findViewById(R.id.do_task_btn);

        // Show the stored count before any reward arrives.
        keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Preload so a later tap can show the ad at once; rewardPending is still false here, so
        // the callback only caches the result.
        RewardedAd.load(activity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                adRequest, new AdMobLoadCallback(AdMobRewardDialog.this));

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, a tap gives at most one toast per second, because toast stays
                // non-null for 1000 ms after it is shown.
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

                // Lock before loading or showing so repeated taps cannot start a second load or
                // show.
                rewardPending = true;
                watchEnabled = false;
                if (rewardedAd != null) {
                    showRewardedAd();
                } else {
                    // No cached ad, so load one; because rewardPending is now true, the callback
                    // shows it as soon as it arrives.
                    watchText.setText("Loading...");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedAd.load(activity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                            adRequest, new AdMobLoadCallback(AdMobRewardDialog.this));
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

        // Offerwall events come back to this dialog's OfferwallListener methods; credits are added
        // in onOfferwallAdCredited.
        IronSource.setOfferwallListener(this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        findViewById(R.id.function_of_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remove-ads dialog closes this one once it reports onRemoved.
                RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(activity, new RemoveAdsDialog.OnRemovedListener() {
                    @Override
                    public void onRemoved() {
                        dismiss();
                    }
                });
                removeAdsDialog.show();
            }
        });

        // Resume any cooldown left from a reward in the last minute; the last time comes from
        // PrefsManager, so it also holds across dialog instances.
        startCooldown();
    }

    /**
     * Locks watching for whatever is left of the 60-second window since the last reward. Example:
     * a reward 45 000 ms ago gives dt = 45 000, so a 15 000 ms timer ticks each second, showing 15
     * s, 14 s and so on, then restores the label and unlocks. With dt at 60 000 or more, watching
     * is unlocked at once.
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
                    // Integer division floors, so 14 500 ms left shows as 14 s.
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

    /**
     * Does nothing when no ad is cached. Otherwise it sets the full-screen callbacks before
     * showing, so closing, failure and display are all handled; the earn listener adds one key,
     * and the close handler then starts the cooldown or unlocks.
     */
    public void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("admobReward", "onAdDismissedFullScreenContent");
                    // Earned: announce the key, clear the flag for the next ad, and store the time
                    // so startCooldown also honours this reward after the dialog is reopened.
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
                        // Closed without earning: unlock at once, with no cooldown.
                        watchText.setText(R.string.key_btn_watch);
                        watchEnabled = true;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show. The ad is dropped, so the
                    // next tap loads a fresh one, and watching is unlocked.
                    rewardedAd = null;
                    rewardPending = false;
                    watchText.setText(R.string.key_btn_watch);
                    watchEnabled = true;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Log.d("admobReward", "onAdShowedFullScreenContent");
                    // Dropping the reference makes the next tap load a new ad instead of reusing
                    // this one.
                    rewardedAd = null;
                }
            });
            SpecialsBridge.rewardedAdShow(rewardedAd, activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d("admobReward", "onUserEarnedReward");
                    rewardGiven = true;
                    // Adds one key to the stored count and shows the new count right away, before
                    // the ad closes.
                    PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() + 1);
                    keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
                    // Cleared so that an ad loaded later is only cached and is not shown without a
                    // new tap.
                    rewardPending = false;
                }
            });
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
        new Thread(new AdMobRewardUpdater(AdMobRewardDialog.this)).start();
    }

    /**
     * Reopening refreshes the count and rechecks the cooldown, because keys or the last reward
     * time may have changed while the dialog was hidden.
     */
    @Override
    public void show() {
        super.show();
        keyAmount.setText(PrefsManager.getInstance(activity).getRewardKey() + "");
        startCooldown();
    }
}
