/*
 * Supplies five number-picture questions and a constructor that hands a row's six ids to QuizItem.
 * Each numberRows row has a drawable id, four choice string ids and an answer id that is one of
 * the four.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Rows are not in numeric order (nine, two, five, eight, one), and the answers sit at positions 3,
 * 4, 1, 2, 3.
 */
public class NumberTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] numberRows = new int[][]{
            {R.drawable.number_nine, R.string.word_number_target_two, R.string.word_number_target_five, R.string.word_number_target_nine, R.string.word_number_target_seven, R.string.word_number_target_nine},
            {R.drawable.number_two, R.string.word_number_target_five, R.string.word_number_target_ten, R.string.word_number_target_three, R.string.word_number_target_two, R.string.word_number_target_two},
            {R.drawable.number_five, R.string.word_number_target_five, R.string.word_number_target_ten, R.string.word_number_target_six, R.string.word_number_target_eight, R.string.word_number_target_five},
            {R.drawable.number_eight, R.string.word_number_target_nine, R.string.word_number_target_eight, R.string.word_number_target_one, R.string.word_number_target_six, R.string.word_number_target_eight},
            {R.drawable.number_one, R.string.word_number_target_six, R.string.word_number_target_four, R.string.word_number_target_one, R.string.word_number_target_three, R.string.word_number_target_one}
    };

    /**
     * Arguments map to a row's columns 0 to 5.
     */
    public NumberTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
