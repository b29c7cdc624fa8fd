/*
 * Keeps the travel phrases as a static table of resource ids, one row per phrase, with a
 * constructor that hands a row's three ids to Phrase unchanged.
 */
package app.phrases;

import language.english.learn_english.R;

public class TravelPhrases extends Phrase {
    /**
     * Nine rows, each ordered original-language string, target-language string, raw audio clip;
     * being static, the table is shared by all instances.
     */
    public static int[][] phrases = {
            {R.string.phrase_travel_origin_where_is_toilet, R.string.phrase_travel_target_where_is_toilet, R.raw.travel_where_is_toilet},
            {R.string.phrase_travel_origin_what_time, R.string.phrase_travel_target_what_time, R.raw.travel_what_time_is_it},
            {R.string.phrase_travel_origin_where_get_baggage, R.string.phrase_travel_target_where_get_baggage, R.raw.travel_where_get_baggage},
            {R.string.phrase_travel_origin_how_long_stay_here, R.string.phrase_travel_target_how_long_stay_here, R.raw.travel_how_long_stay_here},
            {R.string.phrase_travel_origin_where_change_money, R.string.phrase_travel_target_where_change_money, R.raw.travel_where_change_money},
            {R.string.phrase_travel_origin_could_you_favor, R.string.phrase_travel_target_could_you_favor, R.raw.travel_could_you_favor},
            {R.string.phrase_travel_origin_make_hotel_reservation, R.string.phrase_travel_target_make_hotel_reservation, R.raw.travel_make_hotel_reservation},
            {R.string.phrase_travel_origin_room_2_night, R.string.phrase_travel_target_room_2_night, R.raw.travel_room_2_night},
            {R.string.phrase_travel_origin_room_of_one, R.string.phrase_travel_target_room_of_one, R.raw.travel_room_of_one},
    };

    /**
     * Takes the ids in row order, origin, target, audio, and stores them through Phrase without
     * any check.
     */
    public TravelPhrases(int originResId, int targetResId, int audioResId) {
        super(originResId, targetResId, audioResId);
    }
}
