/*
 * Defines five nature-picture questions and a constructor that forwards a row's six ids to
 * QuizItem. Each natureRows row holds a drawable id, four choice string ids and an answer id equal
 * to one choice.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 1, 2, 4, 1, 4; the trailing comma after the mars row adds no row, so
 * the table has five.
 */
public class NatureTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] natureRows = new int[][]{
            {R.drawable.nature_sun, R.string.word_nature_target_sun, R.string.word_nature_target_jupiter, R.string.word_nature_target_mars, R.string.word_nature_target_moon, R.string.word_nature_target_sun},
            {R.drawable.nature_earth, R.string.word_nature_target_sun, R.string.word_nature_target_earth, R.string.word_nature_target_star, R.string.word_nature_target_venus, R.string.word_nature_target_earth},
            {R.drawable.nature_moon, R.string.word_nature_target_mars, R.string.word_nature_target_earth, R.string.word_nature_target_jupiter, R.string.word_nature_target_moon, R.string.word_nature_target_moon},
            {R.drawable.nature_star, R.string.word_nature_target_star, R.string.word_nature_target_moon, R.string.word_nature_target_earth, R.string.word_nature_target_sun, R.string.word_nature_target_star},
            {R.drawable.nature_mars, R.string.word_nature_target_venus, R.string.word_nature_target_jupiter, R.string.word_nature_target_star, R.string.word_nature_target_mars, R.string.word_nature_target_mars},
    };

    /**
     * Parameters follow columns 0 to 5 and reach QuizItem unchanged.
     */
    public NatureTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
