package app.ads.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.ads.PrefsManager;
import language.english.learn_english.MainActivity;
import language.english.learn_english.R;

/** The dialogs other code opens, each built and shown on the app's MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OfferedDialogsTest {
    private static final String ONE_KEY = "+1 key";
    private static final String NO_ADS = "No ads available now, try later";
    private MainActivity activity;
    private PrefsManager prefs;

    @Before
    public void setUp() {
        PrefsManager.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        prefs = PrefsManager.getInstance(activity);
    }

    @After
    public void tearDown() {
        RewardedAd.loadFails = false;
        RewardedAd.showFails = false;
        MaxRewardedAd.loadFails = false;
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void adMobRewardDialogShowsCountRewardsAKeyAndLocksWatching() {
        prefs.setRewardKey(2);
        AdMobRewardDialog dialog = new AdMobRewardDialog(activity);
        dialog.show();
        assertEquals("2", dialog.keyAmount.getText().toString());

        dialog.watchButton.performClick();
        assertEquals("Loading...", dialog.watchText.getText().toString());
        idle();
        assertEquals(3, prefs.getRewardKey());
        assertEquals("3", dialog.keyAmount.getText().toString());
        assertEquals(ONE_KEY, ShadowToast.getTextOfLatestToast());
        assertTrue(System.currentTimeMillis() - prefs.getRewardKeyLastTime() < 1000);
        assertTrue(dialog.watchText.getText().toString().endsWith(" s"));

        // Locked for 60 s: a tap only tells the user to wait, even with an ad held.
        dialog.watchButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.key_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs.getRewardKey());
    }

    @Test
    public void adMobRewardDialogFreesWatchWhenTheAdFailsToShow_offerwallCreditsCountOnce() {
        RewardedAd.showFails = true;
        AdMobRewardDialog dialog = new AdMobRewardDialog(activity);
        dialog.show();
        idle();
        click(dialog, R.id.watch_video_btn);
        assertTrue(dialog.watchEnabled);
        assertEquals(activity.getString(R.string.key_btn_watch), dialog.watchText.getText().toString());
        RewardedAd.showFails = false;
        click(dialog, R.id.watch_video_btn);
        assertEquals(1, prefs.getRewardKey());

        click(dialog, R.id.do_task_btn);
        click(dialog, R.id.do_task_btn);
        assertEquals(1 + 2 * IronSource.offerwallCredits, prefs.getRewardKey());
    }

    @Test
    public void adMobRewardDialogFailedLoadOpensMaxRewardDialogSayingNoAdsOnlyToAWaitingUser() {
        RewardedAd.loadFails = true;
        AdMobRewardDialog unasked = new AdMobRewardDialog(activity);
        unasked.show();
        idle();
        assertFalse(unasked.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaxRewardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());

        AdMobRewardDialog waiting = new AdMobRewardDialog(activity);
        waiting.show();
        waiting.watchButton.performClick();
        idle();
        assertFalse(waiting.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaxRewardDialog);
        assertEquals(NO_ADS, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardAdDialogRewardsOneKeyThroughAdMobWhenTrustedElseMax() {
        prefs.prefs.edit().putString("userFrom", "google play").commit();
        RewardAdDialog admob = new RewardAdDialog(activity);
        admob.show();
        admob.watchVideoButton.performClick();
        assertEquals("Loading...", admob.unlockText.getText().toString());
        assertFalse(admob.watchVideoButton.isClickable());
        idle();
        assertNull(admob.maxRewardedAdLoader);
        assertEquals(1, prefs.getRewardKey());
        assertFalse(admob.isShowing());
        assertEquals(ONE_KEY, ShadowToast.getTextOfLatestToast());
        // The second load is kept and shown on the next tap, though the source is untrusted now.
        prefs.prefs.edit().putString("userFrom", "gp").commit();
        admob.show();
        click(admob, R.id.watch_video_btn);
        assertEquals(2, prefs.getRewardKey());

        RewardAdDialog max = new RewardAdDialog(activity);
        max.show();
        idle();
        assertNull(max.rewardedAdLoader);
        assertEquals("YOUR_APPLOVIN_AD_UNIT_ID", max.maxRewardedAdLoader.rewardedAd.getAdUnitId());
        // A source trusted after the build still watches through MAX.
        prefs.prefs.edit().putString("userFrom", "google play").commit();
        click(max, R.id.watch_video_btn);
        assertEquals(3, prefs.getRewardKey());
        assertFalse(max.isShowing());
        assertEquals(ONE_KEY, ShadowToast.getTextOfLatestToast());

        click(max, R.id.function_of_key);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdsDialog);
    }

    @Test
    public void rewardAdDialogFailedLoadFreesTheButtonAndCloseResetsIt() {
        RewardedAd.loadFails = true;
        MaxRewardedAd.loadFails = true;
        for (String from : new String[]{"google play", "gp"}) {
            prefs.prefs.edit().putString("userFrom", from).commit();
            ShadowToast.reset();
            RewardAdDialog dialog = new RewardAdDialog(activity);
            dialog.show();
            idle();
            assertEquals(0, ShadowToast.shownToastCount());

            click(dialog, R.id.watch_video_btn);
            assertTrue(dialog.watchVideoButton.isClickable());
            assertEquals(ONE_KEY, dialog.unlockText.getText().toString());
            assertEquals(NO_ADS, ShadowToast.getTextOfLatestToast());

            dialog.watchVideoButton.performClick();
            click(dialog, R.id.myworkout_dialog_close_btn);
            assertFalse(dialog.isShowing());
            assertTrue(dialog.watchVideoButton.isClickable());
            assertEquals(ONE_KEY, dialog.unlockText.getText().toString());
            // The load that fails after the close no longer tells of it.
            assertEquals(from, 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void rateOpensTheStoreAppElseAnyAppElseTheWebPage() {
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        String id = "details?id=" + activity.getPackageName();
        String[][] handlers = {{"browser", "https"}, {"other", "market"}, {"com.android.vending", "market"}};
        String[][] expected = {{"https://play.google.com/store/apps/" + id, null},
                {"market://" + id, null}, {"market://" + id, "com.android.vending"}};
        for (int i = 0; i < 3; i++) {
            ComponentName app = new ComponentName(handlers[i][0], handlers[i][0] + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(handlers[i][1]);
            pm.addActivityIfNotPresent(app);
            pm.addIntentFilterForActivity(app, filter);

            RateDialog dialog = new RateDialog(activity);
            dialog.show();
            click(dialog, R.id.rate_dialog_rate_btn);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][0], started.getDataString());
            assertEquals(expected[i][1], started.getPackage());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void buttonsCloseTheirDialogsAndBackOrOutsideLeaveRateOpen() {
        RateDialog rate = new RateDialog(activity);
        rate.show();
        idle();
        rate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        rate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -100, -100, 0));
        idle();
        assertTrue(rate.isShowing());
        for (int id : new int[]{R.id.rate_dialog_close_btn, R.id.rate_dialog_feedback_btn}) {
            rate.show();
            click(rate, id);
            assertFalse(rate.isShowing());
        }

        FinishDialog finish = new FinishDialog(activity);
        finish.show();
        click(finish, R.id.watch_video_btn);
        assertFalse(finish.isShowing());

        RemoveAdTipDialog tip = new RemoveAdTipDialog(activity);
        tip.show();
        click(tip, R.id.myworkout_dialog_close_btn);
        assertFalse(tip.isShowing());
        tip.show();
        click(tip, R.id.watch_video_btn);
        assertFalse(tip.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
