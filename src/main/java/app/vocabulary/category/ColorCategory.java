/*
 * Defines the colour words as a table of Android resource ids and lets one row be wrapped as a
 * WordItem. Each of the 10 rows holds four ids in a fixed order: origin string, target string,
 * drawable, raw resource. The constructor passes its four arguments straight to the superclass in
 * that order.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class ColorCategory extends WordItem {

    /**
     * The raw ids use a different prefix from the drawable ids, so entries are tied together only
     * by sharing a row. Rows run from red at index 0 to orange at index 9.
     */
    public static int[][] mColorCategpryEntry = {
            {
                    R.string.word_color_origin_red,
                    R.string.word_color_target_red,
                    R.drawable.color_red,
                    R.raw.colors_red
            },
            {
                    R.string.word_color_origin_green,
                    R.string.word_color_target_green,
                    R.drawable.color_green,
                    R.raw.colors_green
            },
            {
                    R.string.word_color_origin_brown,
                    R.string.word_color_target_brown,
                    R.drawable.color_brown,
                    R.raw.colors_brown
            }, {
            R.string.word_color_origin_gray,
            R.string.word_color_target_gray,
            R.drawable.color_gray,
            R.raw.colors_gray
    }, {
            R.string.word_color_origin_black,
            R.string.word_color_target_black,
            R.drawable.color_black,
            R.raw.colors_black
    }, {
            R.string.word_color_origin_white,
            R.string.word_color_target_white,
            R.drawable.color_white,
            R.raw.colors_white
    }, {
            R.string.word_color_origin_purple,
            R.string.word_color_target_purple,
            R.drawable.color_purple,
            R.raw.colors_purple
    }, {
            R.string.word_color_origin_blue,
            R.string.word_color_target_blue,
            R.drawable.color_blue,
            R.raw.colors_blue
    }, {
            R.string.word_color_origin_pink,
            R.string.word_color_target_pink,
            R.drawable.color_pink,
            R.raw.colors_pink
    }, {
            R.string.word_color_origin_orange,
            R.string.word_color_target_orange,
            R.drawable.color_orange,
            R.raw.colors_orange
    }
    };

    /**
     * The first parameter is named index here, but it fills the same superclass slot that other
     * categories fill with the origin string id. That id is column 0 of a row.
     */
    public ColorCategory(int index, int resourceTarget, int imageResource, int raw) {
        super(index, resourceTarget, imageResource, raw);
    }

}
