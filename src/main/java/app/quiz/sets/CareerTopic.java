/*
 * Supplies eight job-picture questions as a static table, plus a constructor that forwards a row's
 * six ids to QuizItem. Each careerRows row holds one drawable id, four string ids for the choices
 * and a last string id that repeats one of them. The table is public, static and not final, so any
 * code can swap or edit rows before they are read.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * The answer's position among the four choices, row by row: 1, 2, 4, 2, 1, 2, 1, 3; for example
 * the teacher row lists nurse, worker, policeman, teacher and answers with column 4.
 */
public class CareerTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] careerRows = new int[][]{
            {R.drawable.career_policeman, R.string.word_career_target_policeman, R.string.word_career_target_doctor, R.string.word_career_target_teacher, R.string.word_career_target_farmer, R.string.word_career_target_policeman},
            {R.drawable.career_doctor, R.string.word_career_target_reporter, R.string.word_career_target_doctor, R.string.word_career_target_nurse, R.string.word_career_target_student, R.string.word_career_target_doctor},
            {R.drawable.career_teacher, R.string.word_career_target_nurse, R.string.word_career_target_worker, R.string.word_career_target_policeman, R.string.word_career_target_teacher, R.string.word_career_target_teacher},
            {R.drawable.career_farmer, R.string.word_career_target_teacher, R.string.word_career_target_farmer, R.string.word_career_target_reporter, R.string.word_career_target_doctor, R.string.word_career_target_farmer},
            {R.drawable.career_worker, R.string.word_career_target_worker, R.string.word_career_target_teacher, R.string.word_career_target_doctor, R.string.word_career_target_policeman, R.string.word_career_target_worker},
            {R.drawable.career_waiter, R.string.word_career_target_nurse, R.string.word_career_target_waiter, R.string.word_career_target_reporter, R.string.word_career_target_student, R.string.word_career_target_waiter},
            {R.drawable.career_nurse, R.string.word_career_target_nurse, R.string.word_career_target_reporter, R.string.word_career_target_student, R.string.word_career_target_doctor, R.string.word_career_target_nurse},
            {R.drawable.career_reporter, R.string.word_career_target_teacher, R.string.word_career_target_farmer, R.string.word_career_target_reporter, R.string.word_career_target_policeman, R.string.word_career_target_reporter}
    };

    /**
     * Values pass through unchanged to QuizItem, in the table's column order.
     */
    public CareerTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
