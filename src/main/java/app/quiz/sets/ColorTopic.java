/*
 * Keeps eight color-swatch questions in a static table and lets a row become a QuizItem through
 * the constructor. Each colorRows row carries a drawable id, four string ids offered as choices
 * and an answer string id equal to one of them. Nothing in the class reads the table itself, and
 * because it is public, static and not final its contents can be changed from outside.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 2, 1, 4, 2, 1, 4, 1, 3; the brown row, for one, offers orange, pink,
 * red, brown and answers with column 4.
 */
public class ColorTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] colorRows = new int[][]{
            {R.drawable.color_red, R.string.word_color_target_gray, R.string.word_color_target_red, R.string.word_color_target_black, R.string.word_color_target_blue, R.string.word_color_target_red},
            {R.drawable.color_green, R.string.word_color_target_green, R.string.word_color_target_gray, R.string.word_color_target_white, R.string.word_color_target_black, R.string.word_color_target_green},
            {R.drawable.color_brown, R.string.word_color_target_orange, R.string.word_color_target_pink, R.string.word_color_target_red, R.string.word_color_target_brown, R.string.word_color_target_brown},
            {R.drawable.color_gray, R.string.word_color_target_pink, R.string.word_color_target_gray, R.string.word_color_target_red, R.string.word_color_target_purple, R.string.word_color_target_gray},
            {R.drawable.color_black, R.string.word_color_target_black, R.string.word_color_target_red, R.string.word_color_target_blue, R.string.word_color_target_pink, R.string.word_color_target_black},
            {R.drawable.color_orange, R.string.word_color_target_gray, R.string.word_color_target_green, R.string.word_color_target_white, R.string.word_color_target_orange, R.string.word_color_target_orange},
            {R.drawable.color_purple, R.string.word_color_target_purple, R.string.word_color_target_blue, R.string.word_color_target_red, R.string.word_color_target_brown, R.string.word_color_target_purple},
            {R.drawable.color_blue, R.string.word_color_target_orange, R.string.word_color_target_black, R.string.word_color_target_blue, R.string.word_color_target_pink, R.string.word_color_target_blue}
    };

    /**
     * All six ids go to QuizItem unchanged, in table column order.
     */
    public ColorTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
