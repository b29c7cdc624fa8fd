/*
 * Keeps the time-of-day, season and time-unit words as a static table of resource ids, four per
 * row. Its constructor wraps one row as a WordItem. Each of the 9 rows is ordered origin string,
 * target string, drawable, raw resource. The constructor's parameters follow that order and are
 * forwarded unchanged.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class TimeCategory extends WordItem {

    /**
     * Rows 0 to 2 are the parts of the day, rows 3 to 6 the seasons, and rows 7 and 8 the hour and
     * minute entries. The drawable in row 4 is named differently from its strings. It is still
     * paired with them by sharing the row.
     */
    public static int[][] mTimeCategoryEntry = {
            {
                    R.string.word_time_origin_morning,
                    R.string.word_time_target_morning,
                    R.drawable.time_morning,
                    R.raw.time_morning
            },
            {
                    R.string.word_time_origin_afternoon,
                    R.string.word_time_target_afternoon,
                    R.drawable.time_afternoon,
                    R.raw.time_afternoon
            },
            {
                    R.string.word_time_origin_evening,
                    R.string.word_time_target_evening,
                    R.drawable.time_evening,
                    R.raw.time_evening
            },
            {
                    R.string.word_time_origin_spring,
                    R.string.word_time_target_spring,
                    R.drawable.time_spring,
                    R.raw.time_spring
            },
            {
                    R.string.word_time_origin_summer,
                    R.string.word_time_target_summer,
                    R.drawable.time_sumer,
                    R.raw.time_summer
            },
            {
                    R.string.word_time_origin_autumn,
                    R.string.word_time_target_autumn,
                    R.drawable.time_autumn,
                    R.raw.time_autumn
            },
            {
                    R.string.word_time_origin_winter,
                    R.string.word_time_target_winter,
                    R.drawable.time_winter,
                    R.raw.time_winter
            },
            {
                    R.string.word_time_origin_hour,
                    R.string.word_time_target_hour,
                    R.drawable.time_hour,
                    R.raw.time_hour
            },
            {
                    R.string.word_time_origin_minute,
                    R.string.word_time_target_minute,
                    R.drawable.time_minute,
                    R.raw.time_minute
            }
    };

    /**
     * Hands the ids to WordItem in column order; a row r maps to new TimeCategory(r[0], r[1],
     * r[2], r[3]).
     */
    public TimeCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
