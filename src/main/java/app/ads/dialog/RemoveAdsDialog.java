/*
 * Lets the user spend stored reward keys on 7, 15 or 30 ad-free days, and shows how much ad-free
 * time is left. The three option views act as one choice held in selectedDays. The remove button
 * checks the key balance in PrefsManager and, if it is enough, deducts the price (7, 13 or 25
 * keys), grants time through grantAdFreeTime, logs analytics and dismisses; otherwise it opens
 * MaxRewardDialog with a toast. Ad-free time is kept in preferences as a start timestamp plus an
 * allowed duration, which updateTimeLeft reads at construction and on each show. The optional
 * OnRemovedListener runs after every press of the remove button, whether or not keys were spent.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.PrefsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import language.english.learn_english.R;

public class RemoveAdsDialog extends BaseDialog {

    public RelativeLayout sevenDayItem, fifteenDayItem, thirtyDayItem;
    /**
     * These values must stay equal to the case labels 7, 15 and 30 in the remove handler, or a
     * press matches no case and spends nothing.
     */
    public int sevenDays = 7, fifteenDays = 15, thirtyDays = 30;
    public int selectedDays;

    public View removeButton;
    public TextView timeLeftText;
    public FirebaseAnalytics analytics;
    public Activity activity;
    public OnRemovedListener listener;

    public RemoveAdsDialog(@NonNull Activity activityContext, OnRemovedListener listener) {
        super(activityContext);
        activity = activityContext;
        setContentView(R.layout.dialog_remove_ads);
        this.listener = listener;

        sevenDayItem = findViewById(R.id.item_7_day);
        // Preselecting the seven-day item keeps selectedDays valid before any tap.
        sevenDayItem.setSelected(true);
        selectedDays = sevenDays;
        fifteenDayItem = findViewById(R.id.item_15_day);
        thirtyDayItem = findViewById(R.id.item_30_day);
        removeButton = findViewById(R.id.remove_btn);
        timeLeftText = findViewById(R.id.text_time_left);

        // Needs timeLeftText, so it must run after the findViewById calls above.
        updateTimeLeft(activity);
        analytics = FirebaseAnalytics.getInstance(activity);

        sevenDayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option handler sets selectedDays and clears the other two items, so exactly
                // one item shows as selected.
                selectedDays = sevenDays;
                sevenDayItem.setSelected(true);
                fifteenDayItem.setSelected(false);
                thirtyDayItem.setSelected(false);
            }
        });

        fifteenDayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays = fifteenDays;
                sevenDayItem.setSelected(false);
                fifteenDayItem.setSelected(true);
                thirtyDayItem.setSelected(false);
            }
        });

        thirtyDayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays = thirtyDays;
                sevenDayItem.setSelected(false);
                fifteenDayItem.setSelected(false);
                thirtyDayItem.setSelected(true);
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (selectedDays) {
                    case 7:
                        // Seven days cost 7 keys; with fewer, nothing is deducted and this dialog
                        // stays open.
                        if (PrefsManager.getInstance(activity).getRewardKey()<7) {
                            showNotEnoughKeys(activity);
                        }
                        else {
                            // The balance is read once to check and again to compute the new
                            // value, e.g. 10 keys leaves 3.
                            PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() - 7);
                            Toast.makeText(activity,activity.getString(R.string.enjoy_7_days_ad_free), Toast.LENGTH_LONG).show();
                            grantAdFreeTime(selectedDays, activity);
                            logRemoveEvent(selectedDays);
                            RemoveAdsDialog.this.dismiss();
                        }
                        break;

                    case 15:
                        // Fifteen days cost 13 keys, e.g. a balance of 20 leaves 7 after the
                        // deduction below.
                        if (PrefsManager.getInstance(activity).getRewardKey()<13) {
                            showNotEnoughKeys(activity);
                        } else {
                            PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() - 13);
                            Toast.makeText(activity,activity.getString(R.string.enjoy_15_days_ad_free), Toast.LENGTH_LONG).show();
                            grantAdFreeTime(selectedDays, activity);
                            logRemoveEvent(selectedDays);
                            RemoveAdsDialog.this.dismiss();
                        }

                        break;

                    case 30:
                        // Thirty days cost 25 keys, so a balance of 24 still opens the
                        // not-enough-keys path.
                        if (PrefsManager.getInstance(activity).getRewardKey()<25) {
                            showNotEnoughKeys(activity);
                        } else {
                            PrefsManager.getInstance(activity).setRewardKey(PrefsManager.getInstance(activity).getRewardKey() - 25);
                            Toast.makeText(activity,activity.getString(R.string.enjoy_30_days_ad_free), Toast.LENGTH_LONG).show();
                            grantAdFreeTime(selectedDays, activity);
                            logRemoveEvent(selectedDays);
                            RemoveAdsDialog.this.dismiss();
                        }

                        break;

                }

                // Runs even when keys were short, so a listener cannot assume time was granted.
                if (listener!=null)
                    listener.onRemoved();
            }
        });

    }

    /**
     * Logs a general adRemove event with the day count, then a second event named for the option;
     * any other value logs only the general event.
     */
    public final void logRemoveEvent(int selectedDays) {
        Bundle bundle = new Bundle();
        bundle.putInt("removeDays", selectedDays);
        analytics.logEvent("adRemove", bundle);
        switch (selectedDays) {
            case 7 : analytics.logEvent("adRemove_7days", bundle);
                break;
            case 15 : analytics.logEvent("adRemove_15days", bundle);
                break;
            case 30 : analytics.logEvent("adRemove_30days", bundle);
                break;
        }
    }


    /**
     * The first grant writes both the start time and the duration and sets the temporary flag.
     * Later grants only extend the duration and keep the original start, so remaining time is
     * always allowed minus elapsed since that start.
     */
    public final void grantAdFreeTime(int days, Context context) {
        // one day in milliseconds
        long addedTimeInMS = days * DateUtils.DAY_IN_MILLIS;

        // The int days value is widened to long by the multiplication, e.g. 7 days stores
        // 604800000 ms from now.
        if (!PrefsManager.getInstance(context).isRemoveAdsTemporary()) {
            //if not removed, then it grant add free days
            PrefsManager.getInstance(context).prefs.edit().putLong("adFreeStartTime", System.currentTimeMillis()).commit();
            PrefsManager.getInstance(context).prefs.edit().putLong("removeAdTime", addedTimeInMS).commit();
            PrefsManager.getInstance(context).setRemoveAdsTemporary(true);
        } else {
            // if already removed ads, then add on the days left
            long newTimeLeft = PrefsManager.getInstance(context).getRemoveAdTime() + addedTimeInMS;
            // Example: with 2 days left of a stored 7-day allowance, adding 7 days gives 14 days
            // from the old start, so 9 days remain.
            PrefsManager.getInstance(context).prefs.edit().putLong("removeAdTime", newTimeLeft).commit();
        }

    }

    /**
     * Hides the label when no temporary period is flagged; otherwise shows allowed minus elapsed
     * time as whole days and leftover hours.
     */
    public final void updateTimeLeft(Context context) {
        if (!PrefsManager.getInstance(context).isRemoveAdsTemporary()) {
            timeLeftText.setVisibility(View.INVISIBLE);
        } else {
            long allowedTime = PrefsManager.getInstance(context).getRemoveAdTime();
            long currentTime = System.currentTimeMillis();
            // If no start time was stored, the 0L default makes spentTime the whole current time.
            long spentTime = currentTime - PrefsManager.getInstance(context).prefs.getLong("adFreeStartTime", 0L);
            long timeLeftInMS = allowedTime - spentTime;
            // Integer division truncates, e.g. 216000000 ms left shows 2 Days 12 Hours. Time that
            // has run out gives zero or negative figures, since nothing clamps it here.
            int days = (int) (timeLeftInMS / DateUtils.DAY_IN_MILLIS);
            int hours = (int) ((timeLeftInMS % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS);

            timeLeftText.setVisibility(View.VISIBLE);
            timeLeftText.setText(days + " Days " + hours + " Hours left");
        }
    }

    /**
     * Leaves this dialog open, so the user can come back and pick another option.
     */
    public final void showNotEnoughKeys(Activity activity) {
        new MaxRewardDialog(activity).show();
        Toast.makeText(activity,activity.getString(R.string.key_not_enough), Toast.LENGTH_LONG).show();
    }

    @Override
    public void show() {
        super.show();

        // Refreshes the label on every show, since remaining time changes while the dialog is
        // hidden.
        updateTimeLeft(activity);
    }


    /**
     * Called after each remove-button press; the constructor accepts null for it.
     */
    public interface OnRemovedListener {
        void onRemoved();
    }
}
