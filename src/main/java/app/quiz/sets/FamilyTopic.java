/*
 * Lists four family-member picture questions and a constructor that hands a row's six ids to
 * QuizItem. Each familyRows row has a drawable id, four choice string ids and an answer id that is
 * one of those four.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * The table has four rows, with answers at choice positions 1, 4, 2, 3; the trailing comma after
 * the last row adds no row.
 */
public class FamilyTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] familyRows = new int[][]{
            {R.drawable.family_father, R.string.word_family_target_father, R.string.word_family_target_sister, R.string.word_family_target_brother, R.string.word_family_target_daughter, R.string.word_family_target_father},
            {R.drawable.family_mother, R.string.word_family_target_grandmother, R.string.word_family_target_father, R.string.word_family_target_sister, R.string.word_family_target_mother, R.string.word_family_target_mother},
            {R.drawable.family_grandmother, R.string.word_family_target_brother, R.string.word_family_target_grandmother, R.string.word_family_target_mother, R.string.word_family_target_sister, R.string.word_family_target_grandmother},
            {R.drawable.family_grandfather, R.string.word_family_target_daughter, R.string.word_family_target_sister, R.string.word_family_target_grandfather, R.string.word_family_target_son, R.string.word_family_target_grandfather},
    };

    /**
     * Parameters follow columns 0 to 5 of a row.
     */
    public FamilyTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
