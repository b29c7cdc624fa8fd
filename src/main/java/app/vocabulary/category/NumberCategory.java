/*
 * Stores the number words one to ten as a table of Android resource ids and builds the WordItem
 * list for them. Each row holds origin string, target string, drawable and raw resource ids.
 * createWordList walks the rows in order and feeds each row's four columns, in the same order, to
 * the constructor. The constructor forwards them unchanged to WordItem. It is the only category
 * shown here with its own list builder.
 */
package app.vocabulary.category;

import java.util.ArrayList;

import language.english.learn_english.R;

/**
 * Has no fields of its own; it holds the number table and the list builder.
 */
public class NumberCategory extends WordItem {

    /**
     * Row i holds the word for i + 1, so the one entry is at index 0 and the ten entry at index 9.
     * createWordList relies on every row having at least four columns.
     */
    public static int[][] mNumberCategoryEntry = {
            {
                    R.string.word_number_origin_one,
                    R.string.word_number_target_one,
                    R.drawable.number_one,
                    R.raw.numbers_one
            },
            {
                    R.string.word_number_origin_two,
                    R.string.word_number_target_two,
                    R.drawable.number_two,
                    R.raw.numbers_two
            },
            {
                    R.string.word_number_origin_three,
                    R.string.word_number_target_three,
                    R.drawable.number_three,
                    R.raw.numbers_three
            },
            {
                    R.string.word_number_origin_four,
                    R.string.word_number_target_four,
                    R.drawable.number_four,
                    R.raw.numbers_four
            },
            {
                    R.string.word_number_origin_five,
                    R.string.word_number_target_five,
                    R.drawable.number_five,
                    R.raw.numbers_five
            },
            {
                    R.string.word_number_origin_six,
                    R.string.word_number_target_six,
                    R.drawable.number_six,
                    R.raw.numbers_six
            },
            {
                    R.string.word_number_origin_seven,
                    R.string.word_number_target_seven,
                    R.drawable.number_seven,
                    R.raw.numbers_seven
            },
            {
                    R.string.word_number_origin_eight,
                    R.string.word_number_target_eight,
                    R.drawable.number_eight,
                    R.raw.numbers_eight
            },
            {
                    R.string.word_number_origin_nine,
                    R.string.word_number_target_nine,
                    R.drawable.number_nine,
                    R.raw.numbers_nine
            },
            {
                    R.string.word_number_origin_ten,
                    R.string.word_number_target_ten,
                    R.drawable.number_ten,
                    R.raw.numbers_ten
            }

    };


    /**
     * Forwards the four ids to WordItem unchanged; createWordList supplies them straight from a
     * row.
     */
    public NumberCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }

    /**
     * Returns a new list on each call, holding one NumberCategory per table row in row order. With
     * the current 10 rows it returns 10 items, and list index i matches row i. An empty table
     * would give an empty list.
     */
    public static ArrayList<WordItem> createWordList() {
        ArrayList<WordItem> list = new ArrayList<>();
        // Walks the current table, so rows added to or removed from the shared array change the
        // list length. A row with fewer than four entries makes the column reads below throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mNumberCategoryEntry.length; i++) {
            // Typed as WordItem so it can be added to a list of the base type; the object built is
            // a NumberCategory.
            WordItem item =
                    new NumberCategory(mNumberCategoryEntry[i][0],
                            mNumberCategoryEntry[i][1],
                            mNumberCategoryEntry[i][2],
                            mNumberCategoryEntry[i][3]
                    );
            list.add(item);
        }

        return list;
    }


}
