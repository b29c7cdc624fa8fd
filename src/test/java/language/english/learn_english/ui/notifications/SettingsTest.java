/*
 * Drives the Settings tab of MainActivity through Robolectric. Each test stores a key count,
 * builds the activity, selects the settings tab, then clicks views or dialog buttons and runs
 * queued main-looper work after each click. Effects are checked in the shared PrefsManager, in the
 * labels, toasts and dialogs shown, and in the event names and parameters kept by the
 * FirebaseAnalytics instance. Static switches on MaxRewardedAd and IronSource decide whether the
 * ad loads, whether its reward is skipped and whether the offerwall is available. Tests set them
 * before opening a dialog, and tearDown puts them back.
 */
package language.english.learn_english.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.ads.PrefsManager;
import app.ads.RemoteConfigHelper;
import app.ads.dialog.MaxRewardDialog;
import app.ads.dialog.RemoveAdsDialog;
import language.english.learn_english.MainActivity;
import language.english.learn_english.R;
import language.english.learn_english.base.FeedbackActivity;

/**
 * The Settings tab (NotificationsFragment) of MainActivity: the key count, spending keys on
 * ad-free days (RemoveAdsDialog), earning keys (MaxRewardDialog) and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PrefsManager prefs;
    private FirebaseAnalytics analytics;

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a new PrefsManager for this test, so no
        // cached state from an earlier test carries over.
        PrefsManager.instance = null;
        prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Emptied here and again in tearDown so assertions on eventNames and eventParams count
        // only what the current test logs.
        analytics.eventNames.clear();
        analytics.eventParams.clear();
    }

    @After
    public void tearDown() {
        // These flags are static and outlive a test, so each is returned to its default: the load
        // succeeds, the reward is granted, the offerwall is available.
        MaxRewardedAd.loadFails = false;
        MaxRewardedAd.rewardSkipped = false;
        IronSource.offerwallAvailable = true;
        analytics.eventNames.clear();
        analytics.eventParams.clear();
    }

    private static void idle() {
        // Runs tasks already posted to the main looper without advancing its clock; delayed ones,
        // such as a countdown step, wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openSettings(int keys) {
        // Stored before the activity is built so the tab reads this count when it first shows.
        prefs.setRewardKey(keys);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.main_nav_view)).setSelectedItemId(R.id.navigation_settings);
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String keyLabel() {
        return ((TextView) activity.findViewById(R.id.setting_my_key_number)).getText().toString();
    }

    private RemoveAdsDialog openRemoveAds() {
        click(R.id.setting_remove_ad);
        // Casts whatever dialog was shown last; if the click opened none or a different kind, the
        // cast throws.
        return (RemoveAdsDialog) ShadowDialog.getLatestDialog();
    }

    private MaxRewardDialog openMyKey() {
        click(R.id.setting_my_key);
        return (MaxRewardDialog) ShadowDialog.getLatestDialog();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void tabShowsStoredKeysAndRefreshesOnResume() {
        openSettings(4);
        assertEquals("4", keyLabel());

        prefs.setRewardKey(9);
        // Pausing and resuming is what makes the tab read the stored count again; without it the
        // label would still read 4.
        controller.pause().resume();
        assertEquals("9", keyLabel());
    }

    @Test
    public void eachTierIsMarkedWhenChosenCostsItsKeysAndStopsAds() {
        openSettings(0);
        // Each row is {item view id, ad-free days, key cost, toast string id}; the costs are 7, 13
        // and 25 keys.
        int[][] tiers = {{R.id.item_7_day, 7, 7, R.string.enjoy_7_days_ad_free},
                {R.id.item_15_day, 15, 13, R.string.enjoy_15_days_ad_free},
                {R.id.item_30_day, 30, 25, R.string.enjoy_30_days_ad_free}};
        for (int[] tier : tiers) {
            // One more key than the cost, so a purchase leaves exactly 1: for the 30-day tier, 26
            // − 25 = 1.
            prefs.setRewardKey(tier[2] + 1);
            analytics.eventNames.clear();
            analytics.eventParams.clear();
            RemoveAdsDialog dialog = openRemoveAds();
            assertTrue(dialog.isShowing());
            // The seven-day item is selected on every opening, whichever tier was bought before.
            assertTrue(dialog.sevenDayItem.isSelected());
            // Time left is hidden only before the first purchase; later rounds open while the
            // previous ad-free period still runs.
            assertEquals(tier == tiers[0] ? View.INVISIBLE : View.VISIBLE, dialog.timeLeftText.getVisibility());
            tap(dialog.findViewById(tier[0]));
            for (int[] other : tiers) {
                assertEquals(other == tier, dialog.findViewById(other[0]).isSelected());
            }

            tap(dialog.removeButton);

            assertEquals(1, prefs.getRewardKey());
            assertEquals("1", keyLabel());
            assertEquals(activity.getString(tier[3]), ShadowToast.getTextOfLatestToast());
            assertFalse(RemoteConfigHelper.shouldShowAds(activity));
            assertFalse(dialog.isShowing());
            // One purchase logs a general event and one naming the tier, and the first event
            // carries the day count as removeDays.
            assertEquals(Arrays.asList("adRemove", "adRemove_" + tier[1] + "days"), analytics.eventNames);
            assertEquals(tier[1], analytics.eventParams.get(0).getInt("removeDays"));
        }
    }

    @Test
    public void reopeningShowsTimeLeftAndASecondPurchaseExtendsIt() {
        openSettings(20);
        // With the seven-day tier preselected this spends 7 of the 20 keys, leaving 13.
        tap(openRemoveAds().removeButton);
        // As if 2 days 11.5 hours of the 7 days had passed.
        long start = prefs.prefs.getLong("adFreeStartTime", 0) - (59 * 60 + 30) * 60000L;
        prefs.prefs.edit().putLong("adFreeStartTime", start).commit();

        RemoveAdsDialog dialog = openRemoveAds();
        assertEquals(View.VISIBLE, dialog.timeLeftText.getVisibility());
        // Of the 168 hours, 59.5 are gone, leaving 108.5 hours, which shows as 4 days and 12 hours
        // with the half hour dropped.
        assertEquals("4 Days 12 Hours left", dialog.timeLeftText.getText().toString());

        tap(dialog.findViewById(R.id.item_15_day));
        tap(dialog.removeButton);

        assertEquals(0, prefs.getRewardKey());
        // The start time is unchanged, so the 15-day purchase extends the period instead of
        // restarting it: 108.5 + 360 = 468.5 hours, shown as 19 Days 12 Hours, and the keys go 13
        // − 13 = 0.
        assertEquals(start, prefs.prefs.getLong("adFreeStartTime", 0));
        assertEquals("19 Days 12 Hours left", openRemoveAds().timeLeftText.getText().toString());
    }

    @Test
    public void tooFewKeysSpendNothingAndOpenTheKeyDialog() {
        openSettings(24);
        RemoveAdsDialog dialog = openRemoveAds();
        // 24 keys are one short of the 25 the 30-day tier costs.
        tap(dialog.thirtyDayItem);
        tap(dialog.removeButton);

        assertEquals(24, prefs.getRewardKey());
        assertEquals("24", keyLabel());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaxRewardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.key_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(RemoteConfigHelper.shouldShowAds(activity));
        // Nothing is logged when the purchase is refused.
        assertTrue(analytics.eventNames.isEmpty());
    }

    @Test
    public void watchingARewardedAdAddsAKeyAndLocksWatchForAMinute() {
        openSettings(2);
        MaxRewardDialog dialog = openMyKey();
        assertEquals("2", dialog.keyAmount.getText().toString());

        tap(dialog.watchButton);

        assertEquals(3, prefs.getRewardKey());
        assertEquals("3", dialog.keyAmount.getText().toString());
        assertEquals(activity.getString(R.string.key_add_one_key), ShadowToast.getTextOfLatestToast());
        // The watch button becomes a countdown from 60 seconds and stays disabled until it ends.
        assertEquals("60 s", dialog.watchText.getText().toString());
        assertFalse(dialog.watchEnabled);

        // Advancing the main looper clock by 60 s lets every posted countdown step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(activity.getString(R.string.key_btn_watch), dialog.watchText.getText().toString());
        assertTrue(dialog.watchEnabled);
    }

    @Test
    public void closingTheAdBeforeItsRewardAddsNoKeyAndFreesWatch() {
        // Set before the dialog opens so the ad it shows closes without granting the reward.
        MaxRewardedAd.rewardSkipped = true;
        openSettings(2);
        MaxRewardDialog dialog = openMyKey();
        tap(dialog.watchButton);

        assertEquals(2, prefs.getRewardKey());
        assertTrue(dialog.watchEnabled);
        assertFalse(dialog.rewardPending);
        assertEquals(activity.getString(R.string.key_btn_watch), dialog.watchText.getText().toString());
    }

    @Test
    public void lockSurvivesReopeningAndWaitMessageShowsAtMostOncePerSecond() {
        openSettings(0);
        MaxRewardDialog first = openMyKey();
        tap(first.watchButton);
        // The lock must outlive this dialog; the next openMyKey returns a new instance.
        first.dismiss();

        MaxRewardDialog dialog = openMyKey();
        assertFalse(dialog.watchEnabled);
        // Either 59 or 60 s, depending on whether a second has ticked since the watch.
        assertTrue(dialog.watchText.getText().toString().matches("(59|60) s"));

        int toasts = ShadowToast.shownToastCount();
        tap(dialog.watchButton);
        tap(dialog.watchButton);
        // Two taps within the same second show the wait toast once.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.key_toast), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(dialog.watchButton);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Only the first watch granted a key: 0 + 1.
        assertEquals(1, prefs.getRewardKey());
    }

    @Test
    public void failedLoadShowsNoAdsAndFreesWatch_noOfferwallShowsNoTask() {
        MaxRewardedAd.loadFails = true;
        IronSource.offerwallAvailable = false;
        openSettings(1);
        MaxRewardDialog dialog = openMyKey();
        // The failed load is reported only when watch is tapped, not when the dialog opens.
        assertNull(ShadowToast.getLatestToast());

        tap(dialog.watchButton);

        assertEquals(activity.getString(R.string.key_no_ads), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.watchEnabled);
        assertEquals(activity.getString(R.string.key_btn_watch), dialog.watchText.getText().toString());
        assertEquals(1, prefs.getRewardKey());

        tap(dialog.doTaskButton);
        assertEquals(activity.getString(R.string.key_no_task), ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getRewardKey());
    }

    @Test
    public void doTaskCreditsOfferwallKeysAndRefreshesTheCountWhenItCloses() throws InterruptedException {
        openSettings(1);
        MaxRewardDialog dialog = openMyKey();

        tap(dialog.doTaskButton);
        assertEquals(1 + IronSource.offerwallCredits, prefs.getRewardKey());
        // The count is redrawn by a message posted from MaxRewardUpdater's worker thread.
        String expected = String.valueOf(1 + IronSource.offerwallCredits);
        // Polls up to 100 times at 20 ms, about 2 s in all, idling the looper each time so the
        // posted update can run.
        for (int i = 0; i < 100 && !expected.contentEquals(dialog.keyAmount.getText()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(expected, dialog.keyAmount.getText().toString());
        // Credits the dialog took come no second time.
        tap(dialog.doTaskButton);
        // The second task adds another batch, giving 1 + 2 × offerwallCredits in total.
        assertEquals(1 + 2 * IronSource.offerwallCredits, prefs.getRewardKey());
    }

    @Test
    public void keyFunctionLinkOpensRemoveAds() {
        openSettings(0);
        MaxRewardDialog dialog = openMyKey();
        tap(dialog.findViewById(R.id.function_of_key));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackHandsWrittenTextToAMailApp() {
        openSettings(0);
        click(R.id.setting_feedback);
        // Feedback opens as a separate activity, which the test then builds from the intent the
        // tab started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("Nice app");
        feedback.findViewById(R.id.feedback_send_btn).performClick();

        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("   ");
        feedback.findViewById(R.id.feedback_send_btn).performClick();

        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
    }
}
