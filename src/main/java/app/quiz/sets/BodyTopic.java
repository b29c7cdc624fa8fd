/*
 * Defines a table of eight body-part picture questions and a constructor that forwards a row's six
 * values to QuizItem. Each bodyRows row has a drawable id, four string ids and an answer id equal
 * to one of those four. Nothing in this class reads the table.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions across the eight rows run 2, 4, 1, 2, 1, 2, 4, 1, so the eye image's answer is
 * its second choice and the hair image's answer is its first.
 */
public class BodyTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] bodyRows = new int[][]{
            {R.drawable.body_eye, R.string.word_body_target_mouth, R.string.word_body_target_eye, R.string.word_body_target_ear, R.string.word_body_target_nose, R.string.word_body_target_eye},
            {R.drawable.body_mouth, R.string.word_body_target_ear, R.string.word_body_target_hand, R.string.word_body_target_hair, R.string.word_body_target_mouth, R.string.word_body_target_mouth},
            {R.drawable.body_ear, R.string.word_body_target_ear, R.string.word_body_target_eye, R.string.word_body_target_leg, R.string.word_body_target_hand, R.string.word_body_target_ear},
            {R.drawable.body_nose, R.string.word_body_target_eye, R.string.word_body_target_nose, R.string.word_body_target_hair, R.string.word_body_target_leg, R.string.word_body_target_nose},
            {R.drawable.body_hand, R.string.word_body_target_hand, R.string.word_body_target_head, R.string.word_body_target_hair, R.string.word_body_target_mouth, R.string.word_body_target_hand},
            {R.drawable.body_leg, R.string.word_body_target_ear, R.string.word_body_target_leg, R.string.word_body_target_nose, R.string.word_body_target_hair, R.string.word_body_target_leg},
            {R.drawable.body_head, R.string.word_body_target_eye, R.string.word_body_target_mouth, R.string.word_body_target_leg, R.string.word_body_target_head, R.string.word_body_target_head},
            {R.drawable.body_hair, R.string.word_body_target_hair, R.string.word_body_target_ear, R.string.word_body_target_mouth, R.string.word_body_target_nose, R.string.word_body_target_hair}
    };

    /**
     * Parameters line up with a bodyRows row's columns 0 to 5, so new BodyTopic(row[0], ...,
     * row[5]) builds one question.
     */
    public BodyTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
