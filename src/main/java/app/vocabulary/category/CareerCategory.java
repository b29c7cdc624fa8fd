/*
 * Lists the career words as a table of Android resource ids and wraps a single row as a WordItem
 * subclass. Each of the 9 rows holds four ids in a fixed order: origin string, target string,
 * drawable, raw resource. The constructor takes the same four values in that order and passes them
 * to WordItem without change. The static array is shared by every user of the class and is not
 * final, so any code can edit it.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class CareerCategory extends WordItem {

    /**
     * Rows run from the policeman entry at index 0 to the reporter entry at index 8. Each row's
     * ids are linked only by sharing the row, so adding a word means adding all four ids together.
     */
    public static int[][] mCareerCategoryEntry = {
            {
                    R.string.word_career_origin_policeman,
                    R.string.word_career_target_policeman,
                    R.drawable.career_policeman,
                    R.raw.career_policeman
            },
            {
                    R.string.word_career_origin_doctor,
                    R.string.word_career_target_doctor,
                    R.drawable.career_doctor,
                    R.raw.career_doctor
            },
            {
                    R.string.word_career_origin_teacher,
                    R.string.word_career_target_teacher,
                    R.drawable.career_teacher,
                    R.raw.career_teacher
            },
            {
                    R.string.word_career_origin_farmer,
                    R.string.word_career_target_farmer,
                    R.drawable.career_farmer,
                    R.raw.career_farmer
            },
            {
                    R.string.word_career_origin_worker,
                    R.string.word_career_target_worker,
                    R.drawable.career_worker,
                    R.raw.career_worker
            },
            {
                    R.string.word_career_origin_student,
                    R.string.word_career_target_student,
                    R.drawable.career_student,
                    R.raw.career_student
            },
            {
                    R.string.word_career_origin_nurse,
                    R.string.word_career_target_nurse,
                    R.drawable.career_nurse,
                    R.raw.career_nurse
            },
            {
                    R.string.word_career_origin_waiter,
                    R.string.word_career_target_waiter,
                    R.drawable.career_waiter,
                    R.raw.career_waiter
            },
            {
                    R.string.word_career_origin_reporter,
                    R.string.word_career_target_reporter,
                    R.drawable.career_reporter,
                    R.raw.career_reporter
            }
    };


    /**
     * Hands the four ids to WordItem in column order: origin string, target string, drawable, raw.
     */
    public CareerCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
