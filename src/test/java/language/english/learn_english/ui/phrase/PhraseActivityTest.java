/*
 * Tests the Phrases tab of MainActivity and the PhraseActivity it opens. setUp selects the tab and
 * lays out its RecyclerView. tap clicks a topic row and returns the intent it started, and build
 * sets up PhraseActivity from that intent. Tests then check the listed strings against the
 * app.phrases tables and follow MediaPlayer and audio-focus state through Robolectric shadows.
 * They also drive the unlock sheet for locked topics, and they read the stored interstitial time
 * to see whether leaving showed an ad.
 */
package language.english.learn_english.ui.phrase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.ads.PrefsManager;
import app.ads.dialog.MaxRewardDialog;
import app.phrases.GreetPhrases;
import app.phrases.HotelPhrases;
import app.phrases.RestaurantPhrases;
import app.phrases.ShoppingPhrases;
import app.phrases.TravelPhrases;
import language.english.learn_english.MainActivity;
import language.english.learn_english.R;

/**
 * The Phrases tab: its five topics open PhraseActivity, which lists, plays and unlocks phrases.
 */
@RunWith(RobolectricTestRunner.class)
public class PhraseActivityTest {

    private MainActivity main;
    private RecyclerView tab;

    @Before
    public void setUp() {
        // Drops the cached PrefsManager so keys and unlocked topics start fresh in each test.
        PrefsManager.instance = null;
        // Every sound reports a 100 ms duration and no preparation delay, so idling 200 ms is
        // enough to play one to its end.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_nav_view)).setSelectedItemId(R.id.navigation_phrases);
        shadowOf(getMainLooper()).idle();
        tab = main.findViewById(R.id.phrase_recycle_view);
        layout(tab);
    }

    private static void layout(View list) {
        // A fixed 480 by 4000 size lets every row be laid out, so child i is item i; with fewer
        // rows laid out, getChildAt would not match positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Taps the topic in the Phrases tab and builds the activity from the intent it started. */
    private Intent tap(int position) {
        tab.getChildAt(position).performClick();
        // Null if the click started nothing, so the row's click must launch an activity for
        // callers to use the result.
        return shadowOf(main).getNextStartedActivity();
    }

    private static PhraseActivity build(Intent intent) {
        ActivityController<PhraseActivity> controller = Robolectric.buildActivity(PhraseActivity.class, intent).setup();
        // Runs work posted during setup, such as showing the unlock sheet for a locked topic,
        // before the test inspects the activity.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Each table row holds the origin and target string ids at indexes 0 and 1; the table length
     * must equal the laid-out child count.
     */
    private static void assertPhrases(PhraseActivity activity, int[][] table) {
        RecyclerView list = activity.findViewById(R.id.phrase_recycle_view);
        layout(list);
        assertEquals(table.length, list.getChildCount());
        for (int i = 0; i < table.length; i++) {
            assertEquals(activity.getString(table[i][0]), text(list.getChildAt(i), R.id.text_origin));
            assertEquals(activity.getString(table[i][1]), text(list.getChildAt(i), R.id.text_target));
        }
    }

    private static long lastShow() {
        // Zero when nothing has been stored; a positive value means an interstitial was shown.
        return PrefsManager.instance.prefs.getLong("show_interstitial_last_time", 0);
    }

    @Test
    public void tabListsFiveTopicsAndEachOpensWithItsPhrases() {
        int[] names = {R.string.phrase_greeting, R.string.phrase_travel, R.string.phrase_shopping,
                R.string.phrase_restaurant, R.string.phrase_hotel};
        int[] banners = {R.drawable.banner_greeting, R.drawable.banner_travel, R.drawable.banner_shopping,
                R.drawable.banner_restautant, R.drawable.banner_hotel};
        int[][][] tables = {GreetPhrases.phrases, TravelPhrases.phrases, ShoppingPhrases.phrases,
                RestaurantPhrases.phrases, HotelPhrases.phrases};
        assertEquals(5, tab.getChildCount());
        for (int i = 0; i < 5; i++) {
            View item = tab.getChildAt(i);
            assertEquals(main.getString(names[i]), text(item, R.id.phrase_item_text));
            // Checks the drawable resource each row's background was created from, in topic order.
            assertEquals(banners[i], shadowOf(item.findViewById(R.id.phrase_content_item).getBackground()).getCreatedFromResId());

            Intent intent = tap(i);
            assertEquals(PhraseActivity.class.getName(), intent.getComponent().getClassName());
            // The intent carries the row position as PHRASE_ID; -1 would mean the extra is
            // missing.
            assertEquals(i, intent.getIntExtra(PhraseActivity.PHRASE_ID, -1));
            PhraseActivity activity = build(intent);
            assertEquals(main.getString(names[i]), activity.getSupportActionBar().getTitle().toString());
            assertPhrases(activity, tables[i]);
        }
    }

    @Test
    public void unknownEntryShowsTheGreetings() {
        // Id 9 names no topic, and the activity falls back to the greeting phrases.
        assertPhrases(build(PhraseActivity.getEntryIntent(main, 9, R.string.phrase_greeting, 0)), GreetPhrases.phrases);
    }

    @Test
    public void tapPlaysThePhraseAndCompletionReleasesIt() {
        PhraseActivity activity = build(tap(0));
        RecyclerView list = activity.findViewById(R.id.phrase_recycle_view);
        layout(list);
        list.getChildAt(1).performClick();

        ShadowAudioManager audio = shadowOf(activity.audioManager);
        // Playback requests transient audio focus before starting.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        MediaPlayer first = activity.mediaPlayer;
        // Column 2 of a phrase row is the raw sound resource that is played.
        assertEquals(GreetPhrases.phrases[1][2], shadowOf(first).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        // a second tap replaces the playing phrase, then the sound runs to its end
        list.getChildAt(2).performClick();
        // Starting a new phrase releases the player of the one still playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = activity.mediaPlayer;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // 200 ms covers the 100 ms sound, so completion releases the player, clears the field and
        // abandons focus with the same listener used for the request.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertNull(activity.mediaPlayer);
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());

        // focus refused: nothing plays
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        list.getChildAt(1).performClick();
        // When focus is refused, no player is created.
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void focusLossAndStopReleaseThePlayer() {
        ActivityController<PhraseActivity> controller = Robolectric.buildActivity(PhraseActivity.class, tap(0)).setup();
        PhraseActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.phrase_recycle_view);
        layout(list);
        list.getChildAt(0).performClick();
        MediaPlayer player = activity.mediaPlayer;
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(activity.audioManager).getLastAudioFocusRequest().listener;

        // A transient loss pauses and a regain resumes the same player; a permanent loss releases
        // it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(activity.mediaPlayer);

        list.getChildAt(0).performClick();
        player = activity.mediaPlayer;
        // Stopping the activity releases a sound that is still playing.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void lockedTopicIsUnlockedWithAKey() {
        // One key; the unlock leaves 0, so it costs exactly 1.
        PrefsManager.getInstance(main).setRewardKey(1);
        PhraseActivity activity = build(tap(2));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.unlock_btn).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(0, PrefsManager.getInstance(main).getRewardKey());
        // Unlocked topic ids are stored joined by '#', with 2 now following 0 and 1.
        assertEquals("0#1#2", PrefsManager.instance.prefs.getString("unlockPhraseId", ""));
        // After a successful unlock the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lockedTopicWithNoKeyOpensTheKeyDialog() {
        // No key is stored in this test, so the unlock button opens the key dialog while the sheet
        // stays up.
        build(tap(3));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.unlock_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaxRewardDialog);
        assertTrue(sheet.isShowing());
        assertFalse(PrefsManager.getInstance(main).getUnlockPhraseIds().contains("3"));
    }

    @Test
    public void closeAndBackOnTheUnlockSheetLeave() {
        PhraseActivity closed = build(tap(4));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        assertTrue(closed.isFinishing());

        PhraseActivity backed = build(tap(4));
        // Back on the sheet leaves the activity, just as the close button does.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(backed.isFinishing());
    }

    @Test
    public void upLeavesWithTheInterstitial() {
        PhraseActivity activity = build(tap(1));
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        // Leaving by the up button stores a show time, so the interstitial ran.
        assertTrue(lastShow() > 0);
    }

    @Test
    public void backSkipsTheInterstitialInItsCooldownOrWithAdsOff() {
        build(tap(1)).onBackPressed();
        // One millisecond before the last show is still inside the cooldown.
        long cooling = lastShow() - 1;
        PrefsManager.instance.prefs.edit().putLong("show_interstitial_last_time", cooling).commit();
        PhraseActivity activity = build(tap(1));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The stored time is unchanged, so no interstitial was shown on this exit.
        assertEquals(cooling, lastShow());

        PrefsManager.instance.prefs.edit().putLong("show_interstitial_last_time", 0)
                .putBoolean("isRemoveAdsForever", true).commit();
        build(tap(1)).onBackPressed();
        assertEquals(0, lastShow());
    }
}
