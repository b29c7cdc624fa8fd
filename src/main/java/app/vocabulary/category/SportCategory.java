/*
 * Lists the sport words as a table of Android resource ids and lets one row be turned into a
 * WordItem. Each of the 7 rows gives origin string, target string, drawable and raw resource ids
 * in that order. The constructor takes them in the same order and hands them unchanged to the
 * superclass.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class SportCategory extends WordItem {
    /**
     * Some raw ids are named differently from the string and drawable ids in the same row. They
     * belong together because they share the row. Rows run from the basketball entry at index 0 to
     * the badminton entry at index 6.
     */
    public static int[][] mSportCategoryEntry = {
            {
                    R.string.word_sport_origin_basketball,
                    R.string.word_sport_target_basketball,
                    R.drawable.sport_basketball,
                    R.raw.sport_basketball
            },
            {
                    R.string.word_sport_origin_football,
                    R.string.word_sport_target_football,
                    R.drawable.sport_football,
                    R.raw.sport_football
            },
            {
                    R.string.word_sport_origin_volleyball,
                    R.string.word_sport_target_volleyball,
                    R.drawable.sport_volleyball,
                    R.raw.sport_velleyball
            },
            {
                    R.string.word_sport_origin_golf,
                    R.string.word_sport_target_golf,
                    R.drawable.sport_golf,
                    R.raw.sport_golf
            },
            {
                    R.string.word_sport_origin_baseball,
                    R.string.word_sport_target_baseball,
                    R.drawable.sport_baseball,
                    R.raw.sport_baseball
            },
            {
                    R.string.word_sport_origin_rugby,
                    R.string.word_sport_target_rugby,
                    R.drawable.sport_rugby,
                    R.raw.sport_rugby
            },
            {
                    R.string.word_sport_origin_badminton,
                    R.string.word_sport_target_badminton,
                    R.drawable.sport_badminton,
                    R.raw.sport_baminton
            }
    };

    /**
     * Passes the four ids to WordItem in column order 0 to 3 without changing them.
     */
    public SportCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
