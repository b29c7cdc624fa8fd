/*
 * Stores the animal words as a fixed table of Android resource ids and lets one table row be
 * wrapped as a WordItem. Each of the 12 rows lists four ids in a fixed column order: origin
 * string, target string, drawable, raw resource. The constructor takes its arguments in that same
 * order and hands them to WordItem unchanged. The table is public, static and not final, so all
 * callers share one array and see any change made to it.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

/**
 * Adds no fields or behaviour of its own; the only thing it adds to WordItem is the animal table
 * and a matching constructor.
 */
public class AnimalCategory extends WordItem {

    /**
     * Columns are 0 origin string, 1 target string, 2 drawable, 3 raw. Rows run from the tiger
     * entry at index 0 to the snake entry at index 11. All four ids in a row describe the same
     * word, so rows must be moved or removed whole.
     */
    public static int[][] mAnimalCategroyEntry = {
            {
                    R.string.word_animal_origin_tiger,
                    R.string.word_animal_target_tiger,
                    R.drawable.animal_tiger,
                    R.raw.animal_tiger
            },
            {
                    R.string.word_animal_origin_lion,
                    R.string.word_animal_target_lion,
                    R.drawable.animal_lion,
                    R.raw.animal_lion
            },
            {
                    R.string.word_animal_origin_pig,
                    R.string.word_animal_target_pig,
                    R.drawable.animal_pig,
                    R.raw.animal_pig
            }
            , {
            R.string.word_animal_origin_horse,
            R.string.word_animal_target_horse,
            R.drawable.animal_horse,
            R.raw.animal_horse
    }, {
            R.string.word_animal_origin_sheep,
            R.string.word_animal_target_sheep,
            R.drawable.animal_sheep,
            R.raw.animal_sheep
    }, {
            R.string.word_animal_origin_deer,
            R.string.word_animal_target_deer,
            R.drawable.animal_deer,
            R.raw.animal_deer
    }, {
            R.string.word_animal_origin_cat,
            R.string.word_animal_target_cat,
            R.drawable.animal_cat,
            R.raw.animal_cat
    }, {
            R.string.word_animal_origin_dog,
            R.string.word_animal_target_dog,
            R.drawable.animal_dog,
            R.raw.animal_dog
    }, {
            R.string.word_animal_origin_bear,
            R.string.word_animal_target_bear,
            R.drawable.animal_bear,
            R.raw.animal_bear
    }, {
            R.string.word_animal_origin_monkey,
            R.string.word_animal_target_monkey,
            R.drawable.animal_monkey,
            R.raw.animal_monkey
    }, {
            R.string.word_animal_origin_bird,
            R.string.word_animal_target_bird,
            R.drawable.animal_bird,
            R.raw.animal_bird
    }, {
            R.string.word_animal_origin_snake,
            R.string.word_animal_target_snake,
            R.drawable.animal_snake,
            R.raw.animal_snake
    }
    };

    /**
     * Forwards the four ids to WordItem in table column order, so a row r becomes new
     * AnimalCategory(r[0], r[1], r[2], r[3]).
     */
    public AnimalCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }

}
