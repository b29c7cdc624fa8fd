/*
 * Holds six plant-picture questions and a constructor that forwards a row's six ids to QuizItem.
 * Each plantRows row has a drawable id, four choice string ids and an answer id that repeats one
 * choice. Some choices borrow word_food_target_* ids, but every answer is a word_plant_target_*
 * id.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 2, 4, 1, 2, 1, 4; the tomato row offers tomato plus three food ids and
 * answers with the first.
 */
public class PlantTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] plantRows = new int[][]{
            {R.drawable.plant_flower, R.string.word_plant_target_bamboo, R.string.word_plant_target_flower, R.string.word_plant_target_tree, R.string.word_plant_target_cucumber, R.string.word_plant_target_flower},
            {R.drawable.plant_tree, R.string.word_plant_target_carrot, R.string.word_plant_target_mushroom, R.string.word_food_target_vegetable, R.string.word_plant_target_tree, R.string.word_plant_target_tree},
            {R.drawable.plant_bamboo, R.string.word_plant_target_bamboo, R.string.word_food_target_fruit, R.string.word_plant_target_tomato, R.string.word_plant_target_potato, R.string.word_plant_target_bamboo},
            {R.drawable.plant_cucumber, R.string.word_food_target_water, R.string.word_plant_target_cucumber, R.string.word_plant_target_flower, R.string.word_plant_target_mushroom, R.string.word_plant_target_cucumber},
            {R.drawable.plant_tomato, R.string.word_plant_target_tomato, R.string.word_food_target_hamburger, R.string.word_food_target_fruit, R.string.word_food_target_bread, R.string.word_plant_target_tomato},
            {R.drawable.plant_mushroom, R.string.word_plant_target_bamboo, R.string.word_food_target_egg, R.string.word_plant_target_tree, R.string.word_plant_target_mushroom, R.string.word_plant_target_mushroom},
    };

    /**
     * Values pass through unchanged, in column order.
     */
    public PlantTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
