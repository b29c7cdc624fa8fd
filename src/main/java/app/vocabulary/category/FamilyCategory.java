/*
 * Holds the family-member words as a static table of resource ids and a constructor that wraps one
 * row as a WordItem. Each of the 8 rows gives, in order, the origin string, the target string, a
 * drawable and a raw resource. The constructor's arguments follow that column order and go
 * unchanged to the superclass.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class FamilyCategory extends WordItem {

    /**
     * Rows run from the father entry at index 0 to the grandmother entry at index 7. The blank
     * line before the closing brace adds no element.
     */
    public static int[][] mFamilycategoryEntry = {
            {
                    R.string.word_family_origin_father,
                    R.string.word_family_target_father,
                    R.drawable.family_father,
                    R.raw.family_father
            },
            {
                    R.string.word_family_origin_mother,
                    R.string.word_family_target_mother,
                    R.drawable.family_mother,
                    R.raw.family_mother
            },
            {
                    R.string.word_family_origin_son,
                    R.string.word_family_target_son,
                    R.drawable.family_son,
                    R.raw.family_son
            },
            {
                    R.string.word_family_origin_daughter,
                    R.string.word_family_target_daughter,
                    R.drawable.family_daughter,
                    R.raw.family_daughter
            },
            {
                    R.string.word_family_origin_brother,
                    R.string.word_family_target_brother,
                    R.drawable.family_brother,
                    R.raw.family_brother
            },
            {
                    R.string.word_family_origin_sister,
                    R.string.word_family_target_sister,
                    R.drawable.family_sister,
                    R.raw.family_sister
            },
            {
                    R.string.word_family_origin_grandfather,
                    R.string.word_family_target_grandfather,
                    R.drawable.family_grandfather,
                    R.raw.family_grandfather
            },
            {
                    R.string.word_family_origin_grandmother,
                    R.string.word_family_target_grandmother,
                    R.drawable.family_grandmother,
                    R.raw.family_grandmother
            }

    };

    /**
     * The first parameter is named index, yet it is passed in the first superclass position. Other
     * categories fill that position with the origin string id, which is column 0 of a row. The
     * remaining three arguments follow the columns: target string, drawable, raw.
     */
    public FamilyCategory(int index, int resourceTarget, int imageResource, int raw) {
        super(index, resourceTarget, imageResource, raw);
    }
}
