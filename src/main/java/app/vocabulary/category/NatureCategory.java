/*
 * Keeps the nature and sky words as a static table of resource ids, four per row, and wraps one
 * row as a WordItem. The 7 rows each list origin string, target string, drawable and raw resource
 * in that order. The constructor passes them on unchanged.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class NatureCategory extends WordItem {

    /**
     * Rows run from the sun entry at index 0 to the jupiter entry at index 6. A row's ids stay
     * together when rows are reordered.
     */
    public static int[][] mNatureCategoryEntry = {
            {
                    R.string.word_nature_origin_sun,
                    R.string.word_nature_target_sun,
                    R.drawable.nature_sun,
                    R.raw.nature_sun
            },
            {
                    R.string.word_nature_origin_earth,
                    R.string.word_nature_target_earth,
                    R.drawable.nature_earth,
                    R.raw.nature_earth
            },
            {
                    R.string.word_nature_origin_moon,
                    R.string.word_nature_target_moon,
                    R.drawable.nature_moon,
                    R.raw.nature_moon
            }
            , {
            R.string.word_nature_origin_star,
            R.string.word_nature_target_star,
            R.drawable.nature_star,
            R.raw.nature_star
    }, {
            R.string.word_nature_origin_venus,
            R.string.word_nature_target_venus,
            R.drawable.nature_venus,
            R.raw.nature_venus
    }, {
            R.string.word_nature_origin_mars,
            R.string.word_nature_target_mars,
            R.drawable.nature_mars,
            R.raw.nature_mars
    }, {
            R.string.word_nature_origin_jupiter,
            R.string.word_nature_target_jupiter,
            R.drawable.nature_jupiter,
            R.raw.nature_jupiter
    }};

    /**
     * Argument order matches columns 0 to 3 of a row; the values go straight to WordItem.
     */
    public NatureCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }


}
