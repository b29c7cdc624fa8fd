/*
 * Lists the food and drink words as a static table of Android resource ids and turns a row into a
 * WordItem through its constructor. Each of the 11 rows has four ids: origin string, target
 * string, drawable, raw resource. The constructor takes them in that order and forwards them
 * unchanged. The array is shared, static and writable, so edits made anywhere are seen by every
 * later reader.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class FoodCategory extends WordItem {

    /**
     * The comma after the last row is allowed by Java and adds no empty element, so the length
     * stays 11. Rows run from the water entry at index 0 to the milk entry at index 10. Each row
     * must keep its four ids together.
     */
    public static int[][] mFoodCategoryEntry = {
            {
                    R.string.word_food_origin_water,
                    R.string.word_food_target_water,
                    R.drawable.food_water,
                    R.raw.food_water
            },
            {
                    R.string.word_food_origin_bread,
                    R.string.word_food_target_bread,
                    R.drawable.food_bread,
                    R.raw.food_bread
            },
            {
                    R.string.word_food_origin_beef,
                    R.string.word_food_target_beef,
                    R.drawable.food_beef,
                    R.raw.food_beef
            },
            {
                    R.string.word_food_origin_chicken,
                    R.string.word_food_target_chicken,
                    R.drawable.food_chicken,
                    R.raw.food_chicken
            },
            {
                    R.string.word_food_origin_pork,
                    R.string.word_food_target_pork,
                    R.drawable.food_pork,
                    R.raw.food_pork
            },
            {
                    R.string.word_food_origin_hamburger,
                    R.string.word_food_target_hamburger,
                    R.drawable.food_hamburger,
                    R.raw.food_hamburger
            },
            {
                    R.string.word_food_origin_juice,
                    R.string.word_food_target_juice,
                    R.drawable.food_juice,
                    R.raw.food_juice
            },
            {
                    R.string.word_food_origin_egg,
                    R.string.word_food_target_egg,
                    R.drawable.food_egg,
                    R.raw.food_egg
            },
            {
                    R.string.word_food_origin_fruit,
                    R.string.word_food_target_fruit,
                    R.drawable.food_fruit,
                    R.raw.food_fruit
            },
            {
                    R.string.word_food_origin_vegetable,
                    R.string.word_food_target_vegetable,
                    R.drawable.food_vegetable,
                    R.raw.food_vegetable
            },
            {
                    R.string.word_food_origin_milk,
                    R.string.word_food_target_milk,
                    R.drawable.food_milk,
                    R.raw.food_milk
            },
    };


    /**
     * Forwards the ids to WordItem in column order 0 to 3, so a table row maps directly onto the
     * arguments.
     */
    public FoodCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
