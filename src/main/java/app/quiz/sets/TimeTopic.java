/*
 * Defines five time-picture questions and a constructor that forwards a row's six ids to QuizItem.
 * Each timeRows row has a drawable id, four choice string ids and an answer id that repeats one
 * choice.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 2, 1, 1, 4, 1; across rows the choices mix ids such as hour, minute,
 * winter and summer.
 */
public class TimeTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] timeRows = new int[][]{
            {R.drawable.time_morning, R.string.word_time_target_hour, R.string.word_time_target_morning, R.string.word_time_target_minute, R.string.word_time_target_evening, R.string.word_time_target_morning},
            {R.drawable.time_afternoon, R.string.word_time_target_afternoon, R.string.word_time_target_hour, R.string.word_time_target_evening, R.string.word_time_target_winter, R.string.word_time_target_afternoon},
            {R.drawable.time_evening, R.string.word_time_target_evening, R.string.word_time_target_summer, R.string.word_time_target_spring, R.string.word_time_target_autumn, R.string.word_time_target_evening},
            {R.drawable.time_winter, R.string.word_time_target_evening, R.string.word_time_target_hour, R.string.word_time_target_autumn, R.string.word_time_target_winter, R.string.word_time_target_winter},
            {R.drawable.time_autumn, R.string.word_time_target_autumn, R.string.word_time_target_winter, R.string.word_time_target_spring, R.string.word_time_target_evening, R.string.word_time_target_autumn}
    };

    /**
     * Arguments reach QuizItem unchanged, in column order.
     */
    public TimeTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
