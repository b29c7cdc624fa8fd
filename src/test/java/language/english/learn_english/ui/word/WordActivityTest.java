/*
 * Robolectric tests that drive WordActivity, the screen listing one vocabulary category, from the
 * tile grid of MainActivity through playback, unlocking, the quiz and leaving. Each test builds
 * the activity with open(), which uses WordActivity.getEntryIntent and then drains the main
 * looper, so that posted work such as the ad SDK callbacks has run before anything is asserted.
 * State shared with the app lives in PrefsManager (reward keys, unlocked ids, the last
 * interstitial time), and setUp detaches it from any earlier test. Playback is checked through the
 * activity's own audioManager, mediaPlayer and onAudioFocusChangeListener fields, so these must
 * stay readable from this package.
 */
package language.english.learn_english.ui.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.ads.PrefsManager;
import app.ads.dialog.MaxRewardDialog;
import app.vocabulary.category.*;
import language.english.learn_english.MainActivity;
import language.english.learn_english.R;
import language.english.learn_english.quiz.QuizActivity;

/**
 * The Words tab: a category opens from its tile, lists its words, plays them, unlocks with a key
 * and leads to its quiz; back leaves, showing an interstitial when allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {

    @Before
    public void setUp() {
        // Drops the PrefsManager cached by an earlier test, so that prefs() and the app build a
        // new one from this test's application.
        PrefsManager.instance = null;
        // Every data source reports a 100 ms length and no preparation delay, so a started player
        // reaches completion once the looper is moved 200 ms forward, which the playback test
        // relies on.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Runs every task already due on the main looper; the ad SDK classes post their load and init
     * answers there, so a test that skips this sees them unanswered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView binds view holders only during layout, and findViewHolderForAdapterPosition
     * gives null for an unbound row; the exact 480 by 8000 pixel size leaves room for rows far
     * down a category, so the loops over every row find each one.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /**
     * setup() runs create through resume; the looper is drained afterwards so that the unlock
     * sheet, the ad loads and other posted work are in place before the caller asserts.
     */
    private static ActivityController<WordActivity> open(int entry, int title, int wordId) {
        Intent intent = WordActivity.getEntryIntent(RuntimeEnvironment.getApplication(), entry, title, wordId);
        ActivityController<WordActivity> controller = Robolectric.buildActivity(WordActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static PrefsManager prefs() {
        return PrefsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * row is one entry of a category table: index 0 is the word's string, 1 its translation, 2 its
     * picture's drawable, and 3, its sound, is checked only in the playback test. The list must be
     * laid out first, or the holder lookup gives null.
     */
    private static void assertRow(RecyclerView list, int position, int[] row) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        ImageView picture = item.findViewById(R.id.word_pic);
        assertEquals(row[2], shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(item.getContext().getString(row[0]), ((TextView) item.findViewById(R.id.text_origin)).getText().toString());
        assertEquals(item.getContext().getString(row[1]), ((TextView) item.findViewById(R.id.text_target)).getText().toString());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row need two starts;
     * the -1 defaults make a missing extra fail the check.
     */
    private static void assertOpensQuiz(WordActivity activity, int entry, int title) {
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(entry, quiz.getIntExtra("entry", -1));
        assertEquals(title, quiz.getIntExtra(QuizActivity.TITLE, -1));
    }

    @Test
    public void eachTileOpensItsCategoryListingItsWords() {
        // WordFragment's order of the 15 categories.
        int[][][] tables = {NumberCategory.mNumberCategoryEntry, ColorCategory.mColorCategpryEntry,
                FoodCategory.mFoodCategoryEntry, FruitCategory.mFruitCategoryEntry, AnimalCategory.mAnimalCategroyEntry,
                PlantCategory.mPlantCategoryEntry, FamilyCategory.mFamilycategoryEntry, TimeCategory.mTimeCategoryEntry,
                BodyCategory.mBodyCategoryEntry, CareerCategory.mCareerCategoryEntry, WeatherCategory.mWeatherCategoryEntry,
                NatureCategory.mNatureCategoryEntry, TransportationCategory.mTransportCategoryEntry,
                ClothesCategory.mClothesCategoryEntry, SportCategory.mSportCategoryEntry};
        // The tiles are bound only after laidOut, just as the word list is.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView tiles = laidOut(main.findViewById(R.id.word_recycle_view));
        assertEquals(2, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals(tables.length, tiles.getAdapter().getItemCount());
        View colorTile = tiles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(main.getString(R.string.word_color), ((TextView) colorTile.findViewById(R.id.word_text)).getText().toString());
        assertEquals(R.drawable.word_color, shadowOf(((ImageView) colorTile.findViewById(R.id.word_pic)).getDrawable()).getCreatedFromResId());

        // For each tile, the intent its click starts is replayed into a fresh WordActivity; the
        // intent carries the tile position both as "entry" and as WORD_ID, and the new action bar
        // title must equal the tile's caption.
        for (int entry = 0; entry < tables.length; entry++) {
            View tile = tiles.findViewHolderForAdapterPosition(entry).itemView;
            tile.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(entry, intent.getIntExtra("entry", -1));
            assertEquals(entry, intent.getIntExtra(WordActivity.WORD_ID, -1));
            WordActivity activity = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
            idle();

            assertEquals(((TextView) tile.findViewById(R.id.word_text)).getText().toString(),
                    activity.getSupportActionBar().getTitle().toString());
            // The first six categories open without the unlock sheet.
            assertEquals("entry " + entry, entry > 5, ShadowDialog.getLatestDialog() != null);
            RecyclerView list = laidOut(activity.findViewById(R.id.word_recycle_view1));
            assertEquals("entry " + entry, tables[entry].length, list.getAdapter().getItemCount());
            for (int i = 0; i < tables[entry].length; i++) {
                assertRow(list, i, tables[entry][i]);
            }
        }
    }

    @Test
    public void tapPlaysTheWordAndThePlayerIsReleasedOnCompletionFocusLossAndStop() {
        ActivityController<WordActivity> controller = open(0, R.string.word_number, 0);
        WordActivity activity = controller.get();
        RecyclerView list = laidOut(activity.findViewById(R.id.word_recycle_view1));
        ShadowAudioManager audio = shadowOf(activity.audioManager);

        // Tapping row 2 must ask for transient focus with the activity's own listener and start a
        // player on that row's sound, index 3 of its table row.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        MediaPlayer first = activity.mediaPlayer;
        assertSame(activity.onAudioFocusChangeListener, audio.getLastAudioFocusRequest().listener);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        assertEquals(NumberCategory.mNumberCategoryEntry[2][3], shadowOf(first).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        // With the 100 ms length from setUp, 200 ms is enough to reach completion, after which the
        // activity must release the player, clear its field and abandon focus with the same
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertSame(activity.onAudioFocusChangeListener, audio.getLastAbandonedAudioFocusListener());

        // A transient loss pauses and rewinds; regaining focus plays again; a full loss releases.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MediaPlayer second = activity.mediaPlayer;
        activity.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(second).getState());
        // Position 0 shows that the transient loss rewound the player and did not merely pause it.
        assertEquals(0, second.getCurrentPosition());
        activity.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());
        activity.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MediaPlayer third = activity.mediaPlayer;
        // Pause comes before stop as in the Android lifecycle; by the end of both, the playing
        // player must be released and the field cleared.
        controller.pause().stop();
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(third).getState());
    }

    @Test
    public void refusedFocusPlaysNothing() {
        WordActivity activity = open(0, R.string.word_number, 0).get();
        // The shadow answers the next focus request with failure, and the tap must then create no
        // player at all.
        shadowOf(activity.audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        laidOut(activity.findViewById(R.id.word_recycle_view1)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void lockedCategoryUnlocksWithAKeyAndThenOpensWithoutTheSheet() {
        // Two keys are stored so that spending one on the unlock leaves exactly 1.
        prefs().setRewardKey(2);
        // Entry 6 is the first category that opens with the unlock bottom sheet.
        WordActivity activity = open(6, R.string.word_family, 6).get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.unlock_btn).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals(1, prefs().getRewardKey());
        // Unlocked ids are saved as one "#"-joined string; besides the new 6, it must list 0 to 5,
        // the categories that open without the sheet.
        assertEquals("0#1#2#3#4#5#6", prefs().prefs.getString("unlockWordId", null));
        assertFalse(activity.isFinishing());

        // Opening entry 6 again must show no new dialog, so the latest dialog is still the closed
        // sheet.
        open(6, R.string.word_family, 6);
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAKeyTheKeyDialogOpensAndTheSheetStaysUntilCloseOrBack() {
        // No key is set in this test, so the unlock button opens MaxRewardDialog over the sheet
        // instead of unlocking entry 9.
        WordActivity activity = open(9, R.string.word_career, 9).get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.unlock_btn).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaxRewardDialog);
        assertTrue(sheet.isShowing());
        assertFalse(prefs().getUnlockWordIds().contains("9"));
        assertFalse(activity.isFinishing());
        // Closing the sheet while the category is still locked leaves the screen by finishing the
        // activity.
        sheet.findViewById(R.id.dialog_close).performClick();
        assertTrue(activity.isFinishing());

        WordActivity other = open(9, R.string.word_career, 9).get();
        // Back on a fresh sheet does the same; the key event goes to the dialog, not to the
        // activity.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void quizButtonAndMenuItemOpenTheQuizForTheSameEntryAndTitle() {
        // The floating button and the menu item must both pass the same entry and title resource
        // on to QuizActivity.
        WordActivity activity = open(3, R.string.word_fruit, 3).get();
        activity.findViewById(R.id.float_quiz_btn).performClick();
        assertOpensQuiz(activity, 3, R.string.word_fruit);
        shadowOf(activity).clickMenuItem(R.id.menu_quiz);
        assertOpensQuiz(activity, 3, R.string.word_fruit);
    }

    @Test
    public void unknownEntryShowsTheNumbers() {
        // Entry 99 matches no category, so the list falls back to the number table; the title
        // passed in does not decide the words.
        WordActivity activity = open(99, R.string.word_number, 0).get();
        RecyclerView list = laidOut(activity.findViewById(R.id.word_recycle_view1));
        assertEquals(NumberCategory.mNumberCategoryEntry.length, list.getAdapter().getItemCount());
        assertRow(list, 0, NumberCategory.mNumberCategoryEntry[0]);
    }

    @Test
    public void backLeavesAndShowsTheInterstitialWhenAllowedAndCooledDown() {
        WordActivity activity = open(0, R.string.word_number, 0).get();
        // Taken before back, so the time saved when the ad is shown can be no earlier than this.
        long before = System.currentTimeMillis();
        // No show time is stored yet in this test, so the cooldown does not block the
        // interstitial.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The MAX stand-in hides the shown ad at once, and its listener stamps the show time.
        assertTrue(prefs().prefs.getLong("show_interstitial_last_time", 0) >= before);
    }

    @Test
    public void upLeavesWithoutAnInterstitialWithinTheCooldownOrWithAdsOff() {
        // Five seconds ago is still within the cooldown, so leaving by the up button must show
        // nothing and leave the stored time untouched.
        long recent = System.currentTimeMillis() - 5000;
        prefs().setShowInterstitialLastTime(recent);
        WordActivity activity = open(0, R.string.word_number, 0).get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(recent, prefs().prefs.getLong("show_interstitial_last_time", 0));

        // With the time reset to 0 the cooldown no longer blocks, so only the temporary ad-free
        // flag keeps back from showing an interstitial, and the time stays 0.
        prefs().setShowInterstitialLastTime(0);
        prefs().setRemoveAdsTemporary(true);
        WordActivity adFree = open(0, R.string.word_number, 0).get();
        adFree.onBackPressed();
        assertTrue(adFree.isFinishing());
        assertEquals(0, prefs().prefs.getLong("show_interstitial_last_time", 0));
    }
}
