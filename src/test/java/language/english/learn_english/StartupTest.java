/*
 * Exercises the app's start path. This covers MyApplication.onCreate, the remote config fetch that
 * sets the ad-removal flag and may schedule an update prompt two seconds later, and the temporary
 * ad-free period checked at start. Remote values come from a temporary file named by the
 * remote.config.file system property. State lives in PrefsManager's SharedPreferences. The main
 * looper is advanced by hand, so every delay is simulated time.
 */
package language.english.learn_english;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.PrefsManager;
import app.ads.RemoteConfigHelper;
import app.ads.dialog.UpdateDialog;
import language.english.learn_english.base.MyApplication;

/** The start: application, remote config's ad switch, the update prompt and the ad-free period. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * One day in milliseconds, used to backdate the first install by two days, past the one-day
     * gate.
     */
    private static final long DAY = 86400000L;
    private static final String URL = "https://example.com/app";

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Dropping the singleton makes getInstance build a new one on this test's application, so
        // prefs is the object the app code reads.
        PrefsManager.instance = null;
        prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    @After
    public void tearDown() {
        // Clearing the property keeps a file from this test, deleted with the temporary folder,
        // from being named in the next test.
        System.clearProperty("remote.config.file");
    }

    /** Values for the next fetches (the app's versionCode is 1). */
    private void remote(String adSwitch, String update) throws Exception {
        File file = tmp.newFile();
        // ad_version_switch holds two comma-separated numbers and app_update_config five (version,
        // limit, force, url, channel). The update log text is what the dialog is expected to show.
        Files.write(file.toPath(), ("ad_version_switch=" + adSwitch + "\napp_update_config=" + update
                + "\napp_update_log=New words\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config.file", file.getPath());
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle runs only messages that are due now, so a prompt delayed by two seconds is still
        // pending afterwards.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Fetches as the start does, waits 2 s; the update dialog it showed, or null. */
    private UpdateDialog fetch(MainActivity activity) {
        // The dialog shown before the fetch is kept so that a dialog from an earlier round is not
        // taken for a new one; the two are compared by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        RemoteConfigHelper.fetchRemoteConfig(activity);
        shadowOf(getMainLooper()).idle();
        // Advancing 2 s of simulated time reaches the delayed prompt.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog after = ShadowDialog.getLatestDialog();
        // Null when no new dialog appeared or when the new one is of another kind.
        return after != before && after instanceof UpdateDialog ? (UpdateDialog) after : null;
    }

    @Test
    public void applicationSetsContextInitsSdksAndKeepsTheFirstInstallTime() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Run again on this test's fresh prefs (the sandbox's start wrote through an older PrefsManager).
        app.onCreate();
        // Lets posted init callbacks run, so the init log line exists before it is read.
        shadowOf(getMainLooper()).idle();
        assertSame(app, MyApplication.appContext);
        assertEquals("applovin init ok", ShadowLog.getLogsForTag("init11").get(0).msg);
        assertTrue(prefs.getLong("first_install_millis", 0) > 0);

        // A stored time of 5 survives a second onCreate, so the first install time is written only
        // when it is absent.
        prefs.edit().putLong("first_install_millis", 5).commit();
        app.onCreate();
        assertEquals(5, prefs.getLong("first_install_millis", 0));
    }

    @Test
    public void adSwitchFollowsRemoteVersionForUntrustedSourcesAndIsClearedForStores() throws Exception {
        // With versionCode 1, the switch 1,0 sets the flag and ads are off. The loop then shows
        // that 2,0 (another version) and 1,1 (second field 1) both clear it.
        remote("1,0", "1,3,1," + URL + ",0");
        MainActivity activity = start();
        assertTrue(prefs.getBoolean("isFirebaseRemoveAds", false));
        assertFalse(RemoteConfigHelper.shouldShowAds(activity));

        for (String keeps : new String[]{"2,0", "1,1"}) {
            // The flag is preset to true and read with true as default, so only a fetch that
            // cleared it passes.
            prefs.edit().putBoolean("isFirebaseRemoveAds", true).commit();
            remote(keeps, "1,3,1," + URL + ",0");
            fetch(activity);
            assertFalse(keeps, prefs.getBoolean("isFirebaseRemoveAds", true));
        }

        remote("1,0", "1,3,1," + URL + ",0");
        // With 1,0 still in place, either store source clears the flag, so stores get ads whatever
        // the remote version says.
        for (String store : new String[]{"google play", "samsung"}) {
            prefs.edit().putString("userFrom", store).putBoolean("isFirebaseRemoveAds", true).commit();
            fetch(activity);
            assertFalse(store, prefs.getBoolean("isFirebaseRemoveAds", true));
        }
    }

    @Test
    public void updatePromptComesTwoSecondsAfterTheFetchOnceInstalledOverADay() throws Exception {
        // Remote version 2 is newer than 1, with a limit of 3, force 1 and channel 0, and 1000,1
        // keeps ads on. The fresh install time still blocks the prompt for 3 s.
        remote("1000,1", "2,3,1," + URL + ",0");
        MainActivity activity = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        prefs.edit().putLong("first_install_millis", System.currentTimeMillis() - 2 * DAY).commit();
        RemoteConfigHelper.fetchRemoteConfig(activity);
        shadowOf(getMainLooper()).idle();
        // No prompt at 1.9 s, then one at 2.0 s, which pins the delay after the fetch at 2 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New words", ((TextView) dialog.findViewById(R.id.update_log)).getText().toString());
        // Force 1 leaves the cancel button visible; in the next test, force 2 hides it.
        assertEquals(View.VISIBLE, dialog.cancelButton.getVisibility());
        // The first showing of version 2 sets the count to 1.
        assertEquals(1, prefs.getInt("remindTimes", 0));

        // The update button opens a VIEW intent on the configured URL.
        dialog.findViewById(R.id.update_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
    }

    @Test
    public void updatePromptPassesEachGate() throws Exception {
        // The install time is backdated before start, so at start only the version gate, remote 1
        // against versionCode 1, blocks the prompt.
        prefs.edit().putLong("first_install_millis", System.currentTimeMillis() - 2 * DAY).commit();
        remote("1000,1", "1,3,1," + URL + ",0");
        MainActivity activity = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("remote version not newer", ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Force 0 never prompts. Channel 1 prompts only for installer gp, channel 5 only for other
        // installers, and channel 0 for any installer. Version 2 shows in rows 3, 5 and 6, which
        // reaches the limit of 3 so row 7 stays silent. Version 3 restarts the count at 1 and is
        // stored as versionRemote.
        String[][] cases = {
                // remote version,limit,force,url,channel; installer; shown?
                {"2,3,0," + URL + ",0", "gp", "no"},
                {"2,3,1," + URL + ",1", "not set", "no"},
                {"2,3,1," + URL + ",1", "gp", "yes"},
                {"2,3,1," + URL + ",5", "gp", "no"},
                {"2,3,1," + URL + ",5", "other", "yes"},
                {"2,3,2," + URL + ",0", "gp", "yes"},
                {"2,3,1," + URL + ",0", "gp", "no"},  // limit 3 reached
                {"3,3,1," + URL + ",0", "gp", "yes"}, // counted afresh
        };
        for (String[] c : cases) {
            remote("1000,1", c[0]);
            prefs.edit().putString("installer", c[1]).commit();
            UpdateDialog dialog = fetch(activity);
            assertEquals(c[0] + " " + c[1], c[2].equals("yes"), dialog != null);
            if (dialog != null) {
                assertEquals(c[0].startsWith("2,3,2") ? View.INVISIBLE : View.VISIBLE, dialog.cancelButton.getVisibility());
                // Each shown dialog is dismissed so that dialogs do not pile up across rounds.
                dialog.dismiss();
            }
        }
        assertEquals(1, prefs.getInt("remindTimes", 0));
        assertEquals("3", prefs.getString("versionRemote", ""));
    }

    @Test
    public void emptyOrShortValuesKeepAdsOnAndPromptNothing_norDoesAClosedScreen() throws Exception {
        prefs.edit().putLong("first_install_millis", System.currentTimeMillis() - 2 * DAY).commit();
        // Empty values, then values too short to parse (one switch field, three update fields),
        // leave ads on and show no prompt.
        remote("", "");
        MainActivity activity = start();
        assertNull(fetch(activity));
        assertFalse(prefs.getBoolean("isFirebaseRemoveAds", true));
        remote("1", "2,3,1");
        assertNull(fetch(activity));
        assertFalse(prefs.getBoolean("isFirebaseRemoveAds", true));

        remote("1000,1", "2,3,1," + URL + ",0");
        RemoteConfigHelper.fetchRemoteConfig(activity);
        shadowOf(getMainLooper()).idle();
        // The screen is finished before the 2 s delay ends, and no prompt may appear for a closed
        // screen.
        activity.finish();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void adFreePeriodEndsAtStartOnceItsTimeIsUp() {
        long now = System.currentTimeMillis();
        // The ad-free period started 60 s ago and lasts 120 s, so at start it is still running and
        // ads stay hidden.
        prefs.edit().putLong("adFreeStartTime", now - 60000).putLong("removeAdTime", 120000).commit();
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).setRemoveAdsTemporary(true);
        assertFalse(RemoteConfigHelper.shouldShowAds(start()));

        // At 30 s the 60 s already elapsed exceeds the period, so the next start ends it and ads
        // show.
        prefs.edit().putLong("removeAdTime", 30000).commit();
        assertTrue(RemoteConfigHelper.shouldShowAds(start()));
    }
}
