package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.dialog.ExitDialog;
import app.ads.dialog.OpenAdDialog;
import app.ads.interstitial.InterstitialManager;
import language.english.learn_english.MainActivity;
import language.english.learn_english.base.FeedbackActivity;
import language.english.learn_english.R;

/** Ads: interstitial choice, fallback and cooldown, the ad rules, the exit dialog and app-open ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String[] IDS = {"admob-unit", "max-unit"};
    private SharedPreferences prefs;
    private Activity activity;

    @Before
    public void setUp() {
        PrefsManager.instance = null;
        prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication()).prefs;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        InterstitialAd.loadFails = false;
        TTAdNative.failLoad = false;
    }

    private InterstitialManager load(String... weights) {
        InterstitialManager manager = new InterstitialManager(activity);
        manager.loadAds(weights, IDS);
        shadowOf(getMainLooper()).idle();
        return manager;
    }

    private void trusted() {
        prefs.edit().putString("userFrom", "google play").commit();
    }

    @Test
    public void weightsPickTheNetworkAndAnUntrustedSourceNeverGetsAdMob() {
        AdConfig.init(activity);
        InterstitialManager untrusted = load(AdConfig.adShowPercent);
        assertEquals("0", AdConfig.adShowPercent[0]);
        assertEquals("max", untrusted.lastAdType);
        assertNull(untrusted.currentHolder);

        trusted();
        for (int i = 0; i < 30; i++) {
            InterstitialManager manager = load("30", "70");
            assertEquals(manager.randomNum < 30 ? "admob" : "max", manager.lastAdType);
            assertEquals(manager.randomNum < 30, manager.currentHolder != null);
            assertEquals(manager.randomNum >= 30, manager.interstitialListener != null);
        }
    }

    @Test
    public void showsWhicheverIsReadyFallingBackToMaxAndRecordsTheTime() {
        trusted();
        InterstitialManager admob = load("1", "0");
        admob.showAd();
        assertTrue(prefs.getLong("show_interstitial_last_time", 0) > 0);

        InterstitialAd.loadFails = true;
        InterstitialManager fallback = load("1", "0");
        assertNull(fallback.currentHolder.ad);
        assertTrue(fallback.currentHolder.fallbackAd.interstitialAd.isReady());
        prefs.edit().putLong("show_interstitial_last_time", 0).commit();
        fallback.showAd();
        assertTrue(prefs.getLong("show_interstitial_last_time", 0) > 0);
    }

    @Test
    public void aReloadedManagerWeighsAfreshAndAShownAdMobAdGivesWayToMax() {
        trusted();
        InterstitialManager manager = load("1", "0");
        manager.loadAds(new String[]{"0", "1"}, IDS);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, manager.totalWeight);

        manager.showAd();
        assertTrue(manager.interstitialListener.interstitialAd.isReady());
        manager.showAd();
        assertFalse(manager.interstitialListener.interstitialAd.isReady());
    }

    @Test
    public void cooldownHoldsTwentySeconds() {
        assertTrue(InterstitialCooldown.isCooldownElapsed(activity));
        long now = System.currentTimeMillis();
        prefs.edit().putLong("show_interstitial_last_time", now - 15000).commit();
        assertFalse(InterstitialCooldown.isCooldownElapsed(activity));
        prefs.edit().putLong("show_interstitial_last_time", now - 21000).commit();
        assertTrue(InterstitialCooldown.isCooldownElapsed(activity));
    }

    @Test
    public void anyFlagStopsAdsAndOnlyListedSourcesAreTrusted() {
        assertTrue(RemoteConfigHelper.shouldShowAds(activity));
        for (String flag : new String[]{"isPremiumUser", "isRemoveAdsForever", "isRemoveAdsTemporary", "isFirebaseRemoveAds"}) {
            prefs.edit().putBoolean(flag, true).commit();
            assertFalse(flag, RemoteConfigHelper.shouldShowAds(activity));
            prefs.edit().putBoolean(flag, false).commit();
        }

        assertFalse(RemoteConfigHelper.isTrustedSource(activity));
        for (String source : new String[]{"google play", "samsung", "xiaomi", "oppo", "vivo", "amazon", "admobsupport"}) {
            prefs.edit().putString("userFrom", source).commit();
            assertTrue(source, RemoteConfigHelper.isTrustedSource(activity));
        }
    }

    private ExitDialog back(MainActivity main) {
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        return (ExitDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelStaysAndOkLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitDialog dialog = back(main);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.adContainer.getChildAt(0) instanceof MaxAdView);
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog = back(main);
        dialog.findViewById(R.id.exit_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogMrecIsAdMobWhenTrustedAndAbsentWithAdsOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        trusted();
        ExitDialog dialog = back(main);
        assertTrue(dialog.adContainer.getChildAt(0) instanceof AdView);
        dialog.dismiss();

        prefs.edit().putBoolean("isPremiumUser", true).commit();
        dialog = back(main);
        assertEquals(0, dialog.adContainer.getChildCount());
        assertNull(dialog.maxAdView);
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundAndClosingPreloads() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        MainActivity main = controller.get();
        View ad = main.appNativeManager.adView;
        assertNotNull(ad);
        assertFalse(ShadowDialog.getLatestDialog() instanceof OpenAdDialog);

        controller.pause().stop().restart().resume();
        OpenAdDialog dialog = (OpenAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(ad, dialog.adContainer.getChildAt(0));
        controller.pause().stop().restart().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog()); // one is showing

        dialog.findViewById(R.id.open_ad_top).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.appNativeManager.isAdShowing);
        assertNotSame(ad, main.appNativeManager.adView);
        assertNotNull(main.appNativeManager.adView);
        // Going to another screen of the app and back is no return to the foreground.
        ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class).setup();
        controller.pause().stop();
        controller.restart().resume();
        feedback.pause().stop().destroy();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Nor is a rotation, and none shows while ads are off.
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup();
        controller.pause().stop();
        feedback.recreate();
        feedback.pause();
        controller.restart().resume();
        feedback.stop().destroy();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        prefs.edit().putBoolean("isRemoveAdsTemporary", true).commit();
        controller.pause().stop().restart().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        prefs.edit().putBoolean("isRemoveAdsTemporary", false).commit();

        TTAdNative.failLoad = true;
        main.appNativeManager.loadTTAdNative(main);
        shadowOf(getMainLooper()).idle();
        controller.pause().stop().restart().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
