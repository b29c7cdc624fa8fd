/*
 * Keeps the shopping phrases as a static table of resource ids, one row per phrase, with a
 * constructor that hands a row's three ids to Phrase unchanged.
 */
package app.phrases;

import language.english.learn_english.R;

public class ShoppingPhrases extends Phrase {
    /**
     * Twelve rows, each ordered original-language string, target-language string, raw audio clip.
     * Any code that reads a row by position depends on that order, and because the table is static
     * it is shared by all instances.
     */
    public static int[][] phrases = {
            {R.string.phrase_shopping_origin_just_looking, R.string.phrase_shopping_target_just_looking, R.raw.shopping_just_looking},
            {R.string.phrase_shopping_origin_looking_for, R.string.phrase_shopping_target_looking_for, R.raw.shopping_looking_for},
            {R.string.phrase_shopping_origin_how_much, R.string.phrase_shopping_target_how_much, R.raw.shopping_how_much},
            {R.string.phrase_shopping_origin_is_expensive, R.string.phrase_shopping_target_is_expensive, R.raw.shopping_is_expensive},
            {R.string.phrase_shopping_origin_give_a_discount, R.string.phrase_shopping_target_give_a_discount, R.raw.shopping_give_a_discount},
            {R.string.phrase_shopping_origin_try_it_on, R.string.phrase_shopping_target_try_it_on, R.raw.shopping_try_it_on},
            {R.string.phrase_shopping_origin_buy_watch, R.string.phrase_shopping_target_buy_watch, R.raw.shopping_buy_watch},
            {R.string.phrase_shopping_origin_show_me_one, R.string.phrase_shopping_target_show_me_one, R.raw.shopping_show_me_one},
            {R.string.phrase_shopping_origin_how_can_i_pay, R.string.phrase_shopping_target_how_can_i_pay, R.raw.shopping_how_can_i_pay},
            {R.string.phrase_shopping_origin_pay_credit_card, R.string.phrase_shopping_target_pay_credit_card, R.raw.shopping_pay_credit_card},
            {R.string.phrase_shopping_origin_take_that_one, R.string.phrase_shopping_target_take_that_one, R.raw.shopping_take_that_one},
            {R.string.phrase_shopping_origin_wrap_for_me, R.string.phrase_shopping_target_wrap_for_me, R.raw.shopping_wrap_for_me},
    };

    /**
     * Takes the three ids in the same order as a table row, so a row can be passed as row[0],
     * row[1], row[2].
     */
    public ShoppingPhrases(int originResId, int targetResId, int audioResId) {
        super(originResId, targetResId, audioResId);
    }
}
