/*
 * Stores the vehicle words as a table of Android resource ids and a constructor that turns a row
 * into a WordItem. Each of the 10 rows holds origin string, target string, drawable and raw
 * resource ids in that order. The constructor forwards them in the same order, unchanged. The
 * static array is not final, so every user of the class shares one writable table.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class TransportationCategory extends WordItem {
    /**
     * The raw ids carry a prefix that differs from the drawable prefix, so entries are linked only
     * by sharing a row, not by matching names. Rows run from the bus entry at index 0 to the boat
     * entry at index 9.
     */
    public static int[][] mTransportCategoryEntry = {
            {
                    R.string.word_transportation_origin_bus,
                    R.string.word_transportation_target_bus,
                    R.drawable.transportation_bus,
                    R.raw.transportaton_bus
            },
            {
                    R.string.word_transportation_origin_car,
                    R.string.word_transportation_target_car,
                    R.drawable.transportation_car,
                    R.raw.transportaton_car
            },
            {
                    R.string.word_transportation_origin_plane,
                    R.string.word_transportation_target_plane,
                    R.drawable.transportation_plane,
                    R.raw.transportaton_plane
            }
            , {
            R.string.word_transportation_origin_bike,
            R.string.word_transportation_target_bike,
            R.drawable.transportation_bike,
            R.raw.transportaton_bike
    }, {
            R.string.word_transportation_origin_motorbike,
            R.string.word_transportation_target_motorbike,
            R.drawable.transportation_motorbike,
            R.raw.transportaton_motorbike
    }, {
            R.string.word_transportation_origin_train,
            R.string.word_transportation_target_train,
            R.drawable.transportation_train,
            R.raw.transportaton_train
    }, {
            R.string.word_transportation_origin_truck,
            R.string.word_transportation_target_truck,
            R.drawable.transportation_truck,
            R.raw.transportaton_truck
    }, {
            R.string.word_transportation_origin_taxi,
            R.string.word_transportation_target_taxi,
            R.drawable.transportation_taxi,
            R.raw.transportaton_taxi
    }, {
            R.string.word_transportation_origin_subway,
            R.string.word_transportation_target_subway,
            R.drawable.transportation_subway,
            R.raw.transportaton_subway
    }, {
            R.string.word_transportation_origin_boat,
            R.string.word_transportation_target_boat,
            R.drawable.transportation_boat,
            R.raw.transportaton_boat
    }};

    /**
     * Passes the four ids to WordItem unchanged, in the same column order as a table row.
     */
    public TransportationCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
