/*
 * Lists five sport-picture questions and a constructor that hands a row's six ids to QuizItem.
 * Each sportRows row has a drawable id, four choice string ids and an answer id equal to one of
 * them. The table is public, static and not final.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 1, 2, 3, 4, 2, so the first four rows step the answer through every
 * slot.
 */
public class SportTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] sportRows = new int[][]{
            {R.drawable.sport_basketball, R.string.word_sport_target_basketball, R.string.word_sport_target_baseball, R.string.word_sport_target_volleyball, R.string.word_sport_target_golf, R.string.word_sport_target_basketball},
            {R.drawable.sport_football, R.string.word_sport_target_golf, R.string.word_sport_target_football, R.string.word_sport_target_rugby, R.string.word_sport_target_badminton, R.string.word_sport_target_football},
            {R.drawable.sport_volleyball, R.string.word_sport_target_football, R.string.word_sport_target_baseball, R.string.word_sport_target_volleyball, R.string.word_sport_target_basketball, R.string.word_sport_target_volleyball},
            {R.drawable.sport_golf, R.string.word_sport_target_badminton, R.string.word_sport_target_volleyball, R.string.word_sport_target_basketball, R.string.word_sport_target_golf, R.string.word_sport_target_golf},
            {R.drawable.sport_badminton, R.string.word_sport_target_rugby, R.string.word_sport_target_badminton, R.string.word_sport_target_volleyball, R.string.word_sport_target_golf, R.string.word_sport_target_badminton}
    };

    /**
     * Parameters follow the table's column order.
     */
    public SportTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
