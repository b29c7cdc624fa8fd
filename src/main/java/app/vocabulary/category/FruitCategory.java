/*
 * Holds the fruit words as a table of resource ids and a constructor that turns a row into a
 * WordItem. Each of the 11 rows is ordered origin string, target string, drawable, raw resource,
 * and the constructor uses the same order. It passes them to the superclass unchanged.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class FruitCategory extends WordItem {

    /**
     * Entries are linked by row position only. Row 1 combines a drawable and string and raw ids
     * whose names differ, and they still describe one word because they share that row. Rows run
     * from the apple entry at index 0 to the peach entry at index 10.
     */
    public static int[][] mFruitCategoryEntry = {
            {
                    R.string.word_fruit_origin_apple,
                    R.string.word_fruit_target_apple,
                    R.drawable.fruit_apple,
                    R.raw.fruit_apple
            }
            , {
            R.string.word_fruit_origin_banner,
            R.string.word_fruit_target_banner,
            R.drawable.fruit_banana,
            R.raw.fruit_banner
    }, {
            R.string.word_fruit_origin_orange,
            R.string.word_fruit_target_orange,
            R.drawable.fruit_orange,
            R.raw.fruit_orange
    }, {
            R.string.word_fruit_origin_pear,
            R.string.word_fruit_target_pear,
            R.drawable.fruit_pear,
            R.raw.fruit_pear
    }, {
            R.string.word_fruit_origin_grape,
            R.string.word_fruit_target_grape,
            R.drawable.fruit_grape,
            R.raw.fruit_grape
    }, {
            R.string.word_fruit_origin_cherry,
            R.string.word_fruit_target_cherry,
            R.drawable.fruit_cherry,
            R.raw.fruit_cherry
    }, {
            R.string.word_fruit_origin_mango,
            R.string.word_fruit_target_mango,
            R.drawable.fruit_mango,
            R.raw.fruit_mango
    }, {
            R.string.word_fruit_origin_watermelon,
            R.string.word_fruit_target_watermelon,
            R.drawable.fruit_watermelon,
            R.raw.fruit_watermelon
    }, {
            R.string.word_fruit_origin_lemon,
            R.string.word_fruit_target_lemon,
            R.drawable.fruit_lemon,
            R.raw.fruit_lemon
    }, {
            R.string.word_fruit_origin_strawberry,
            R.string.word_fruit_target_strawberry,
            R.drawable.fruit_strawberry,
            R.raw.fruit_strawberry
    }, {
            R.string.word_fruit_origin_peach,
            R.string.word_fruit_target_peach,
            R.drawable.fruit_peach,
            R.raw.fruit_peach
    }
    };

    /**
     * Hands the four ids to WordItem in column order without changing them.
     */
    public FruitCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }


}
