/*
 * Holds eight fruit-picture questions and a constructor that passes a row's six ids to QuizItem.
 * Each fruitRows row has a drawable id, four choice string ids and an answer id that repeats one
 * choice. Several choices use word_food_target_* ids from the food strings, while every answer is
 * a word_fruit_target_* id.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 1, 3, 4, 1, 4, 1, 2, 4; the banana image row answers with
 * word_fruit_target_banner, its third choice, which comes after mango and word_food_target_bread.
 */
public class FruitTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] fruitRows = new int[][]{
            {R.drawable.fruit_apple, R.string.word_fruit_target_apple, R.string.word_fruit_target_banner, R.string.word_food_target_water, R.string.word_fruit_target_cherry, R.string.word_fruit_target_apple},
            {R.drawable.fruit_banana, R.string.word_fruit_target_mango, R.string.word_food_target_bread, R.string.word_fruit_target_banner, R.string.word_fruit_target_lemon, R.string.word_fruit_target_banner},
            {R.drawable.fruit_pear, R.string.word_fruit_target_strawberry, R.string.word_fruit_target_grape, R.string.word_fruit_target_peach, R.string.word_fruit_target_pear, R.string.word_fruit_target_pear},
            {R.drawable.fruit_grape, R.string.word_fruit_target_grape, R.string.word_fruit_target_apple, R.string.word_fruit_target_cherry, R.string.word_food_target_hamburger, R.string.word_fruit_target_grape},
            {R.drawable.fruit_cherry, R.string.word_food_target_juice, R.string.word_fruit_target_strawberry, R.string.word_fruit_target_watermelon, R.string.word_fruit_target_cherry, R.string.word_fruit_target_cherry},
            {R.drawable.fruit_mango, R.string.word_fruit_target_mango, R.string.word_food_target_egg, R.string.word_fruit_target_apple, R.string.word_fruit_target_pear, R.string.word_fruit_target_mango},
            {R.drawable.fruit_watermelon, R.string.word_fruit_target_cherry, R.string.word_fruit_target_watermelon, R.string.word_food_target_milk, R.string.word_food_target_vegetable, R.string.word_fruit_target_watermelon},
            {R.drawable.fruit_strawberry, R.string.word_fruit_target_mango, R.string.word_food_target_milk, R.string.word_fruit_target_pear, R.string.word_fruit_target_strawberry, R.string.word_fruit_target_strawberry}
    };

    /**
     * Parameter order is the table's column order, and values reach QuizItem unchanged.
     */
    public FruitTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
