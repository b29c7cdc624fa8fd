/*
 * Holds five clothing-picture questions and a constructor that passes a row's six ids on to
 * QuizItem. Each clothesRows row has a drawable id, four choice string ids and an answer id that
 * repeats one choice. The table is public and not final, so readers see any edits made before they
 * read it.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row are 1, 2, 3, 4, 2, so the skirt row answers with its fourth choice.
 */
public class ClothesTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] clothesRows = new int[][]{
            {R.drawable.clothes_hat, R.string.word_clothes_target_hat, R.string.word_clothes_target_sweater, R.string.word_clothes_target_glove, R.string.word_clothes_target_stocking, R.string.word_clothes_target_hat},
            {R.drawable.clothes_glove, R.string.word_clothes_target_skirt, R.string.word_clothes_target_glove, R.string.word_clothes_target_trouser, R.string.word_clothes_target_hat, R.string.word_clothes_target_glove},
            {R.drawable.clothes_stocking, R.string.word_clothes_target_skirt, R.string.word_clothes_target_hat, R.string.word_clothes_target_stocking, R.string.word_clothes_target_sweater, R.string.word_clothes_target_stocking},
            {R.drawable.clothes_skirt, R.string.word_clothes_target_hat, R.string.word_clothes_target_trouser, R.string.word_clothes_target_glove, R.string.word_clothes_target_skirt, R.string.word_clothes_target_skirt},
            {R.drawable.clothes_trouser, R.string.word_clothes_target_sweater, R.string.word_clothes_target_trouser, R.string.word_clothes_target_hat, R.string.word_clothes_target_stocking, R.string.word_clothes_target_trouser}
    };

    /**
     * Parameters match columns 0 to 5 of a table row.
     */
    public ClothesTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
