/*
 * Holds eight fixed picture questions and builds quiz items from them. Each animalRows row holds
 * one drawable id, four string ids and an answer string id, and buildAll turns the rows, in order,
 * into AnimalTopic objects whose constructor hands all six values to QuizItem. The table is
 * public, static and not final, so buildAll uses whatever it holds at the moment it is called.
 */
package app.quiz.sets;

import java.util.ArrayList;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * In every row column 5 repeats one of columns 1 to 4, at a position that varies: row 0 (the tiger
 * image) repeats column 3, and row 2 (the cat image) repeats column 1.
 */
public class AnimalTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] animalRows = new int[][]{
            {R.drawable.animal_tiger, R.string.word_animal_target_pig, R.string.word_animal_target_snake, R.string.word_animal_target_tiger, R.string.word_animal_target_monkey, R.string.word_animal_target_tiger},
            {R.drawable.animal_horse, R.string.word_animal_target_lion, R.string.word_animal_target_horse, R.string.word_animal_target_sheep, R.string.word_animal_target_cat, R.string.word_animal_target_horse},
            {R.drawable.animal_cat, R.string.word_animal_target_cat, R.string.word_animal_target_tiger, R.string.word_animal_target_bird, R.string.word_animal_target_monkey, R.string.word_animal_target_cat},
            {R.drawable.animal_dog, R.string.word_animal_target_pig, R.string.word_animal_target_monkey, R.string.word_animal_target_bird, R.string.word_animal_target_dog, R.string.word_animal_target_dog},
            {R.drawable.animal_lion, R.string.word_animal_target_bird, R.string.word_animal_target_lion, R.string.word_animal_target_tiger, R.string.word_animal_target_monkey, R.string.word_animal_target_lion},
            {R.drawable.animal_monkey, R.string.word_animal_target_tiger, R.string.word_animal_target_cat, R.string.word_animal_target_sheep, R.string.word_animal_target_monkey, R.string.word_animal_target_monkey},
            {R.drawable.animal_bird, R.string.word_animal_target_bird, R.string.word_animal_target_dog, R.string.word_animal_target_sheep, R.string.word_animal_target_cat, R.string.word_animal_target_bird},
            {R.drawable.animal_sheep, R.string.word_animal_target_snake, R.string.word_animal_target_lion, R.string.word_animal_target_sheep, R.string.word_animal_target_pig, R.string.word_animal_target_sheep}
    };

    public AnimalTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }

    public static ArrayList<QuizItem> buildAll(){
        ArrayList<QuizItem> quizItemList = new ArrayList<>();
        // Each row needs six entries or the indexing below throws ArrayIndexOutOfBoundsException;
        // an empty table yields an empty list.
        for (int i = 0; i < animalRows.length; i++) {
            quizItemList.add(new AnimalTopic(
                    animalRows[i][0], animalRows[i][1], animalRows[i][2], animalRows[i][3], animalRows[i][4], animalRows[i][5]));
        }
        // Each call builds a new list of new items, in table order.
        return quizItemList;
    }
}
