/*
 * Keeps the restaurant phrases as a static table of resource ids, one row per phrase, with a
 * constructor that hands a row's three ids to Phrase unchanged.
 */
package app.phrases;

import language.english.learn_english.R;

public class RestaurantPhrases extends Phrase {
    /**
     * Ten rows, each ordered original-language string, target-language string, raw audio clip. The
     * seventh source line carries two rows, so count braces rather than lines when adding or
     * removing entries.
     */
    public static int[][] phrases = {
            {R.string.phrase_restaurant_origin_need_table_two, R.string.phrase_restaurant_target_need_table_two, R.raw.restaurant_target_need_table_two},
            {R.string.phrase_restaurant_origin_can_i_take_seat, R.string.phrase_restaurant_target_can_i_take_seat, R.raw.restaurant_target_can_i_take_seat},
            {R.string.phrase_restaurant_origin_may_i_have_menu, R.string.phrase_restaurant_target_may_i_have_menu, R.raw.restaurant_target_may_i_have_menu},
            {R.string.phrase_restaurant_origin_what_kind_of_dish, R.string.phrase_restaurant_target_what_kind_of_dish, R.raw.restaurant_target_what_kind_of_dish},
            {R.string.phrase_restaurant_origin_i_would_like_hamburger, R.string.phrase_restaurant_target_i_would_like_hamburger, R.raw.restaurant_target_i_would_like_hamburger},
            {R.string.phrase_restaurant_origin_we_are_ready_order, R.string.phrase_restaurant_target_we_are_ready_order, R.raw.restaurant_target_we_are_ready_order},
            {R.string.phrase_restaurant_origin_it_taste_good, R.string.phrase_restaurant_target_it_taste_good, R.raw.restaurant_target_it_taste_good}, {R.string.phrase_restaurant_origin_may_i_have_fork, R.string.phrase_restaurant_target_may_i_have_fork, R.raw.restaurant_target_may_i_have_fork},
            {R.string.phrase_restaurant_origin_some_local_food, R.string.phrase_restaurant_target_some_local_food, R.raw.restaurant_target_some_local_food},
            {R.string.phrase_restaurant_origin_pass_me_salt, R.string.phrase_restaurant_target_pass_me_salt, R.raw.restaurant_target_pass_me_salt},
    };

    /**
     * Takes the ids in the order a row stores them: origin first, then target, then audio.
     */
    public RestaurantPhrases(int originResId, int targetResId, int audioResId) {
        super(originResId, targetResId, audioResId);
    }
}
