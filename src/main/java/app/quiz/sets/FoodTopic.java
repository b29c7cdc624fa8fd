/*
 * Provides eight food-picture questions as a static table, along with a constructor that forwards
 * one row's six ids to QuizItem. In each foodRows row the first value is a drawable id, the next
 * four are choice string ids and the last repeats one of the choices. FruitTopic and PlantTopic
 * reuse some of these word_food_target_* ids among their choices, so renaming or removing one
 * affects those tables too.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 3, 2, 1, 4, 1, 2, 1, 2; the water row offers milk, beef, water, bread
 * and answers with the third.
 */
public class FoodTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] foodRows = new int[][]{
            {R.drawable.food_water, R.string.word_food_target_milk, R.string.word_food_target_beef, R.string.word_food_target_water, R.string.word_food_target_bread, R.string.word_food_target_water},
            {R.drawable.food_bread, R.string.word_food_target_water, R.string.word_food_target_bread, R.string.word_food_target_vegetable, R.string.word_food_target_pork, R.string.word_food_target_bread},
            {R.drawable.food_vegetable, R.string.word_food_target_vegetable, R.string.word_food_target_fruit, R.string.word_food_target_chicken, R.string.word_food_target_hamburger, R.string.word_food_target_vegetable},
            {R.drawable.food_hamburger, R.string.word_food_target_water, R.string.word_food_target_egg, R.string.word_food_target_milk, R.string.word_food_target_hamburger, R.string.word_food_target_hamburger},
            {R.drawable.food_juice, R.string.word_food_target_juice, R.string.word_food_target_hamburger, R.string.word_food_target_fruit, R.string.word_food_target_bread, R.string.word_food_target_juice},
            {R.drawable.food_egg, R.string.word_food_target_pork, R.string.word_food_target_egg, R.string.word_food_target_beef, R.string.word_food_target_juice, R.string.word_food_target_egg},
            {R.drawable.food_fruit, R.string.word_food_target_fruit, R.string.word_food_target_water, R.string.word_food_target_milk, R.string.word_food_target_vegetable, R.string.word_food_target_fruit},
            {R.drawable.food_milk, R.string.word_food_target_fruit, R.string.word_food_target_milk, R.string.word_food_target_chicken, R.string.word_food_target_egg, R.string.word_food_target_milk}
    };

    public FoodTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
