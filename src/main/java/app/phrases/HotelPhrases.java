/*
 * Keeps the hotel phrases as a static table of resource ids, one row per phrase, with a
 * constructor that passes a row's three ids to Phrase.
 */
package app.phrases;

import language.english.learn_english.R;

public class HotelPhrases extends Phrase {
    /**
     * Nine rows, each ordered original-language string, target-language string, raw audio clip;
     * being static, the table is shared by all instances.
     */
    public static int[][] phrases = {
            {R.string.phrase_hotel_origin_book_a_room, R.string.phrase_hotel_target_book_a_room, R.raw.hotel_target_book_a_room},
            {R.string.phrase_hotel_origin_how_much_a_room, R.string.phrase_hotel_target_how_much_a_room, R.raw.hotel_target_how_much_a_room},
            {R.string.phrase_hotel_origin_send_blanket, R.string.phrase_hotel_target_send_blanket, R.raw.hotel_target_send_blanket},
            {R.string.phrase_hotel_origin_what_time_breakfast, R.string.phrase_hotel_target_what_time_breakfast, R.raw.hotel_target_what_time_breakfast},
            {R.string.phrase_hotel_origin_would_like_check_out, R.string.phrase_hotel_target_would_like_check_out, R.raw.hotel_target_would_like_check_out},
            {R.string.phrase_hotel_origin_bring_water, R.string.phrase_hotel_target_bring_water, R.raw.hotel_bring_water},
            {R.string.phrase_hotel_origin_would_like_a_room, R.string.phrase_hotel_target_would_like_a_room, R.raw.hotel_target_would_like_a_room},
            {R.string.phrase_hotel_origin_made_reservation, R.string.phrase_hotel_target_made_reservation, R.raw.hotel_target_made_reservation},
            {R.string.phrase_hotel_origin_may_i_see_room, R.string.phrase_hotel_target_may_i_see_room, R.raw.hotel_target_may_i_see_room},
    };

    /**
     * Stores the three ids unchanged through Phrase; nothing checks that they belong together.
     */
    public HotelPhrases(int originResId, int targetResId, int audioResId) {
        super(originResId, targetResId, audioResId);
    }
}
