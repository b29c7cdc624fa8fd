package shared.state.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.english.lesson.quiz.QuizItem;
import app.phrases.Phrase;
import app.vocabulary.category.WordItem;

import java.util.ArrayList;

/**
 * Lists shared by the screens of the current session, and small helpers for posting work to the
 * main thread and starting other apps.
 */
public class SessionStore {
    public static ArrayList<QuizItem> quizQuestions;
    public static ArrayList<Phrase> currentPhrases;
    public static ArrayList<WordItem> wordList;

    /**
     * Runs the runnable on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Starts an activity for the action and uri, limited to packageName unless it is null. Returns
     * false when no installed app handles the intent.
     */
    public static boolean startActivityFor(Context context, String action, String uri, String packageName) {
        Intent intent = new Intent(action, Uri.parse(uri));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
