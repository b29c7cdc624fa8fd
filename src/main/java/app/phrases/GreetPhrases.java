/*
 * Holds the greeting phrases as a static table of resource ids and turns it into Phrase objects.
 * Each row gives the original-language string, the target-language string and the raw audio clip.
 * getPhrases wraps every row, in table order, into a GreetPhrases instance.
 */
package app.phrases;

import java.util.ArrayList;

import language.english.learn_english.R;

public class GreetPhrases extends Phrase {

    /**
     * Eleven rows, and each must keep the order origin, target, audio, because getPhrases reads
     * columns 0, 1 and 2 by position.
     */
    public static int[][] phrases = {
            {R.string.phrase_greet_origin_hello, R.string.phrase_greet_target_hello, R.raw.greet_hello},
            {R.string.phrase_greet_origin_nice_to_see_you, R.string.phrase_greet_target_nice_to_see_you, R.raw.greet_nice_to_see_you},
            {R.string.phrase_greet_origin_what_is_you_name, R.string.phrase_greet_target_what_is_you_name, R.raw.greet_what_is_your_name},
            {R.string.phrase_greet_origin_my_name_is, R.string.phrase_greet_target_my_name_is, R.raw.greet_my_name_is},
            {R.string.phrase_greet_origin_how_are_you, R.string.phrase_greet_target_how_are_you, R.raw.greet_how_are_you},
            {R.string.phrase_greet_origin_i_am_fine, R.string.phrase_greet_target_i_am_fine, R.raw.greet_i_am_fine},
            {R.string.phrase_greet_origin_thank_you, R.string.phrase_greet_target_thank_you, R.raw.greet_thank_you},
            {R.string.phrase_greet_origin_you_are_welcome, R.string.phrase_greet_target_you_are_welcome, R.raw.greet_you_are_welcome},
            {R.string.phrase_greet_origin_excuse_me, R.string.phrase_greet_target_excuse_me, R.raw.greet_excuse_me},
            {R.string.phrase_greet_origin_can_you_help_me, R.string.phrase_greet_target_can_you_help_me, R.raw.greet_can_you_help_me},
            {R.string.phrase_greet_origin_good_luck, R.string.phrase_greet_target_good_luck, R.raw.greet_good_luck},
    };

    public GreetPhrases(int originResId, int targetResId, int audioResId) {
        super(originResId, targetResId, audioResId);
    }

    /**
     * Builds a new list on each call, so callers can change it freely; the local name shadows the
     * static field, which is why the table is read through the class name.
     */
    public static ArrayList<Phrase> getPhrases() {
        ArrayList<Phrase> phrases = new ArrayList<>();
        for (int i = 0; i < GreetPhrases.phrases.length; i++) {
            Phrase phrase = new GreetPhrases(GreetPhrases.phrases[i][0],
                    GreetPhrases.phrases[i][1], GreetPhrases.phrases[i][2]);

            phrases.add(phrase);
        }

        return phrases;
    }
}
