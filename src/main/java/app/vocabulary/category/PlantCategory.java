/*
 * Holds the plant and vegetable words as a static table of resource ids and a constructor that
 * wraps one row as a WordItem. Each of the 8 rows lists origin string, target string, drawable and
 * raw resource ids in that order. The constructor accepts them in the same order and passes them
 * to the superclass unchanged.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class PlantCategory extends WordItem {

    /**
     * Rows run from the flower entry at index 0 to the mushroom entry at index 7. The four ids in
     * a row are tied together only by position, so rows must be edited whole.
     */
    public static int[][] mPlantCategoryEntry = {
            {
                    R.string.word_plant_origin_flower,
                    R.string.word_plant_target_flower,
                    R.drawable.plant_flower,
                    R.raw.plant_flower
            },
            {
                    R.string.word_plant_origin_tree,
                    R.string.word_plant_target_tree,
                    R.drawable.plant_tree,
                    R.raw.plant_tree
            },
            {
                    R.string.word_plant_origin_bamboo,
                    R.string.word_plant_target_bamboo,
                    R.drawable.plant_bamboo,
                    R.raw.plant_bamboo
            }
            , {
            R.string.word_plant_origin_tomato,
            R.string.word_plant_target_tomato,
            R.drawable.plant_tomato,
            R.raw.plant_tomato
    }, {
            R.string.word_plant_origin_cucumber,
            R.string.word_plant_target_cucumber,
            R.drawable.plant_cucumber,
            R.raw.plant_cucumber
    }, {
            R.string.word_plant_origin_potato,
            R.string.word_plant_target_potato,
            R.drawable.plant_potato,
            R.raw.plant_potato
    }, {
            R.string.word_plant_origin_carrot,
            R.string.word_plant_target_carrot,
            R.drawable.plant_carrot,
            R.raw.plant_carrot
    }, {
            R.string.word_plant_origin_mushroom,
            R.string.word_plant_target_mushroom,
            R.drawable.plant_mushroom,
            R.raw.plant_mushroom
    }};

    /**
     * Forwards the ids to WordItem in table column order.
     */
    public PlantCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }
}
