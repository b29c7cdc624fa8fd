/*
 * Drives QuizActivity through getEntryIntent, where an entry index picks the topic and a string
 * sets the title. Questions are read from SessionStore.quizQuestions; the helpers find the option
 * holding the answer by comparing its text with the answer string. After each click the main
 * looper is advanced 650 ms, past the pause before the next question. The tests also cover how
 * each of the 15 entries builds its own topic set, and how the banner container is filled by
 * source and ad settings.
 */
package language.english.learn_english.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.PrefsManager;
import app.ads.dialog.FinishDialog;
import app.english.lesson.quiz.QuizItem;
import app.quiz.sets.*;
import app.vocabulary.category.WeatherCategory;
import language.english.learn_english.R;
import shared.state.session.SessionStore;

/**
 * The quiz screen, started as WordActivity starts it: a run to the end, right and wrong answers,
 * the topic sets (weather and the fallback among them) and the banner choice.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Four parallel arrays indexed 0..3 for options a..d: click target, label, tick mark and cross
     * mark.
     */
    private static final int[] OPTS = {R.id.opta, R.id.optb, R.id.optc, R.id.optd};
    private static final int[] TEXTS = {R.id.text_opta, R.id.text_optb, R.id.text_optc, R.id.text_optd};
    private static final int[] RIGHTS = {R.id.opta_right, R.id.optb_right, R.id.optc_right, R.id.optd_right};
    private static final int[] WRONGS = {R.id.opta_wrong, R.id.optb_wrong, R.id.optc_wrong, R.id.optd_wrong};

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        PrefsManager.instance = null;
        // Keys such as userFrom written to user_pref take effect in the activity, so this is the
        // file it reads.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_pref", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // The static flag is reset so that a failing load set in the banner test does not reach
        // other tests.
        MaxAdView.loadFails = false;
    }

    private QuizActivity start(int entry) {
        Context context = RuntimeEnvironment.getApplication();
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class,
                QuizActivity.getEntryIntent(context, entry, R.string.word_number)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(QuizActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Index (0..3) of the option showing the question's answer, or of a wrong one. */
    private int option(QuizActivity activity, boolean right) {
        // current_number counts from 1, so 1 is subtracted to index the session list. correctIndex
        // is a string resource id resolved with getString.
        QuizItem item = SessionStore.quizQuestions.get(Integer.parseInt(text(activity, R.id.current_number)) - 1);
        for (int i = 0; i < 4; i++) {
            // Returns the first option whose text matches the answer when right is true, or the
            // first one that does not match when it is false.
            if (text(activity, TEXTS[i]).equals(activity.getString(item.correctIndex)) == right) return i;
        }
        throw new AssertionError("no such option");
    }

    private static boolean answerAmongChoices(QuizItem q) {
        // The four options and correctIndex hold the same kind of value, so contains checks that
        // the answer is one of the four choices.
        return Arrays.asList(q.optionA, q.optionB, q.optionC, q.optionD).contains(q.correctIndex);
    }

    @Test
    public void quizRunsToItsEndAndTheFinishButtonLeaves() {
        QuizActivity activity = start(0);
        assertEquals(activity.getString(R.string.word_number), activity.getSupportActionBar().getTitle().toString());
        // Entry 0 is the number topic, so the quiz has one question per number row.
        int total = NumberTopic.numberRows.length;
        assertEquals(String.valueOf(total), text(activity, R.id.total_number));

        for (int n = 1; n <= total; n++) {
            assertEquals(String.valueOf(n), text(activity, R.id.current_number));
            activity.findViewById(OPTS[option(activity, true)]).performClick();
            // The 650 ms wait lets the pause after a right answer pass, which moves on to the next
            // question or, after the last one, opens the finish dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        }

        // The finish dialog's watch_video_btn leaves the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.watch_video_btn).performClick();
        assertTrue(activity.isFinishing());
        // The back path showed the interstitial (MAX, for the untrusted default source).
        assertTrue(prefs.getLong("show_interstitial_last_time", 0) > 0);
    }

    @Test
    public void leavingDuringTheLastPauseOpensNoFinishDialog() {
        QuizActivity activity = start(0);
        // Here the wait comes before each click, so the last answer's pause is still running when
        // back is pressed. The step still pending must not open a finish dialog after the screen
        // is left.
        for (int n = 1; n <= NumberTopic.numberRows.length; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
            activity.findViewById(OPTS[option(activity, true)]).performClick();
        }
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        assertFalse(ShadowDialog.getLatestDialog() instanceof FinishDialog);
    }

    @Test
    public void rightChoiceTicksThenNextQuestionAfterPause_wrongChoiceCrossesAndStays() {
        QuizActivity activity = start(0);
        int wrong = option(activity, false);
        activity.findViewById(OPTS[wrong]).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        // The wrong option shows its cross, and even after the pause the quiz stays on question 1.
        assertEquals(View.VISIBLE, activity.findViewById(WRONGS[wrong]).getVisibility());
        assertEquals("1", text(activity, R.id.current_number));

        int right = option(activity, true);
        activity.findViewById(OPTS[right]).performClick();
        activity.findViewById(OPTS[right]).performClick(); // a second tap moves on no further
        // idle runs only messages due now, so the pause has not ended and question 1 is still
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(RIGHTS[right]).getVisibility());
        assertEquals("1", text(activity, R.id.current_number));

        // Once the pause ends, question 2 appears with every tick and cross hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        assertEquals("2", text(activity, R.id.current_number));
        for (int i = 0; i < 4; i++) {
            assertEquals(View.INVISIBLE, activity.findViewById(RIGHTS[i]).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(WRONGS[i]).getVisibility());
        }
    }

    @Test
    public void everyTopicBuildsAQuizOfItsOwnSetWithAnswersAmongChoices_andAnyOtherEntryGivesAnimals() {
        // WordFragment's order of the 15 categories.
        Class<?>[] sets = {NumberTopic.class, ColorTopic.class, FoodTopic.class, FruitTopic.class,
                AnimalTopic.class, PlantTopic.class, FamilyTopic.class, TimeTopic.class, BodyTopic.class,
                CareerTopic.class, WeatherTopic.class, NatureTopic.class, TransportationTopic.class,
                ClothesTopic.class, SportTopic.class};
        // Entry 10, the weather quiz, asks with the weather category's pictures and words.
        List<Integer> weatherPictures = new ArrayList<>();
        List<Integer> weatherWords = new ArrayList<>();
        // Column 1 of each weather row is used as the word and column 2 as the picture.
        for (int[] row : WeatherCategory.mWeatherCategoryEntry) {
            weatherPictures.add(row[2]);
            weatherWords.add(row[1]);
        }
        for (int entry = 0; entry < sets.length; entry++) {
            start(entry);
            assertFalse("entry " + entry, SessionStore.quizQuestions.isEmpty());
            // The weather quiz has one question per weather row.
            if (entry == 10) assertEquals(WeatherTopic.weatherRows.length, SessionStore.quizQuestions.size());
            for (QuizItem q : SessionStore.quizQuestions) {
                // The exact class is compared, so a question of any other topic class fails.
                assertEquals("entry " + entry, sets[entry], q.getClass());
                assertTrue("entry " + entry, answerAmongChoices(q));
                if (entry == 10) {
                    assertTrue(weatherPictures.contains(q.imageRes));
                    assertTrue(weatherWords.containsAll(Arrays.asList(q.optionA, q.optionB, q.optionC, q.optionD)));
                }
            }
        }

        // Entry 99 matches no topic, so the quiz falls back to the animal set, one question per
        // animal row.
        start(99);
        assertEquals(AnimalTopic.animalRows.length, SessionStore.quizQuestions.size());
        for (QuizItem q : SessionStore.quizQuestions) assertTrue(q instanceof AnimalTopic);
    }

    @Test
    public void bannerIsAdMobForTrustedSource_maxOnlyOnceLoadedOtherwise_noneWhenAdsAreOff() {
        prefs.edit().putString("userFrom", "google play").commit();
        Context context = RuntimeEnvironment.getApplication();
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class,
                QuizActivity.getEntryIntent(context, 0, R.string.word_number)).create().get();
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        prefs.edit().remove("userFrom").commit();
        MaxAdView.loadFails = true;
        // With no source, a MAX banner is added only once it has loaded, so a failed load leaves
        // the container empty.
        assertEquals(0, ((ViewGroup) start(0).findViewById(R.id.ad_view_container)).getChildCount());
        MaxAdView.loadFails = false;
        container = start(0).findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof MaxAdView);

        // Removing ads for good leaves no banner of either kind.
        prefs.edit().putBoolean("isRemoveAdsForever", true).commit();
        assertEquals(0, ((ViewGroup) start(0).findViewById(R.id.ad_view_container)).getChildCount());
    }
}
