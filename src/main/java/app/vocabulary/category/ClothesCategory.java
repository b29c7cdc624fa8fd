/*
 * Keeps the clothing words as a static table of resource ids, four per row, and a constructor that
 * turns one row into a WordItem. There are 6 rows, and each is ordered origin string, target
 * string, drawable, raw resource.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class ClothesCategory extends WordItem {

    /**
     * The sweater entry is row 0 and the stocking entry is row 5. A row's columns line up with the
     * constructor parameters.
     */
    public static int[][] mClothesCategoryEntry = {
            {
                    R.string.word_clothes_origin_sweater,
                    R.string.word_clothes_target_sweater,
                    R.drawable.clothes_sweater,
                    R.raw.clothes_sweater
            },
            {
                    R.string.word_clothes_origin_skirt,
                    R.string.word_clothes_target_skirt,
                    R.drawable.clothes_skirt,
                    R.raw.clothes_skirt
            },
            {
                    R.string.word_clothes_origin_trouser,
                    R.string.word_clothes_target_trouser,
                    R.drawable.clothes_trouser,
                    R.raw.clothes_trouser
            },
            {
                    R.string.word_clothes_origin_glove,
                    R.string.word_clothes_target_glove,
                    R.drawable.clothes_glove,
                    R.raw.clothes_glove
            },
            {
                    R.string.word_clothes_origin_hat,
                    R.string.word_clothes_target_hat,
                    R.drawable.clothes_hat,
                    R.raw.clothes_hat
            },
            {
                    R.string.word_clothes_origin_stocking,
                    R.string.word_clothes_target_stocking,
                    R.drawable.clothes_stocking,
                    R.raw.clothes_stocking
            }
    };


    /**
     * Passes the ids to WordItem unchanged, in table column order.
     */
    public ClothesCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }


}
