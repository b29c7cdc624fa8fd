/*
 * Holds the body-part words as a static table of Android resource ids, plus a constructor that
 * turns one row into a WordItem. Each of the 8 rows gives an origin string id, a target string id,
 * a drawable id and a raw resource id, in that column order. The constructor expects its arguments
 * in the same order and passes them unchanged to the superclass.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class BodyCategory extends WordItem {

    /**
     * Row order runs from the eye entry at index 0 to the hair entry at index 7. A row's four ids
     * belong together, so reordering must keep each row intact.
     */
    public static int[][] mBodyCategoryEntry = {
            {
                    R.string.word_body_origin_eye,
                    R.string.word_body_target_eye,
                    R.drawable.body_eye,
                    R.raw.body_eye
            },
            {
                    R.string.word_body_origin_mouth,
                    R.string.word_body_target_mouth,
                    R.drawable.body_mouth,
                    R.raw.body_mouth
            },
            {
                    R.string.word_body_origin_ear,
                    R.string.word_body_target_ear,
                    R.drawable.body_ear,
                    R.raw.body_ear
            },
            {
                    R.string.word_body_origin_nose,
                    R.string.word_body_target_nose,
                    R.drawable.body_nose,
                    R.raw.body_nose
            },
            {
                    R.string.word_body_origin_hand,
                    R.string.word_body_target_hand,
                    R.drawable.body_hand,
                    R.raw.body_hand
            },
            {
                    R.string.word_body_origin_leg,
                    R.string.word_body_target_leg,
                    R.drawable.body_leg,
                    R.raw.body_leg
            },
            {
                    R.string.word_body_origin_head,
                    R.string.word_body_target_head,
                    R.drawable.body_head,
                    R.raw.body_head
            },
            {
                    R.string.word_body_origin_hair,
                    R.string.word_body_target_hair,
                    R.drawable.body_hair,
                    R.raw.body_hair
            }
    };


    /**
     * Forwards the ids unchanged to WordItem; argument order must match columns 0 to 3 of a row.
     */
    public BodyCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
