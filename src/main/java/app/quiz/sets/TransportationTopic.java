/*
 * Keeps seven vehicle-picture questions in a static table and offers a constructor that passes one
 * row's six ids to QuizItem. Each transportationRows row carries a drawable id, four string ids
 * used as choices and an answer string id equal to one of those four. The table is public, static
 * and not final, so any code can replace or edit its rows before use.
 */
package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Answer positions by row: 1, 2, 4, 1, 4, 1, 3; the bike row lists bike, truck, train, taxi and
 * answers with the first.
 */
public class TransportationTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] transportationRows = new int[][]{
            {R.drawable.transportation_bus, R.string.word_transportation_target_bus, R.string.word_transportation_target_car, R.string.word_transportation_target_taxi, R.string.word_transportation_target_boat, R.string.word_transportation_target_bus},
            {R.drawable.transportation_car, R.string.word_transportation_target_subway, R.string.word_transportation_target_car, R.string.word_transportation_target_plane, R.string.word_transportation_target_motorbike, R.string.word_transportation_target_car},
            {R.drawable.transportation_plane, R.string.word_transportation_target_boat, R.string.word_transportation_target_truck, R.string.word_transportation_target_subway, R.string.word_transportation_target_plane, R.string.word_transportation_target_plane},
            {R.drawable.transportation_bike, R.string.word_transportation_target_bike, R.string.word_transportation_target_truck, R.string.word_transportation_target_train, R.string.word_transportation_target_taxi, R.string.word_transportation_target_bike},
            {R.drawable.transportation_train, R.string.word_transportation_target_boat, R.string.word_transportation_target_motorbike, R.string.word_transportation_target_bike, R.string.word_transportation_target_train, R.string.word_transportation_target_train},
            {R.drawable.transportation_subway, R.string.word_transportation_target_subway, R.string.word_transportation_target_bus, R.string.word_transportation_target_taxi, R.string.word_transportation_target_car, R.string.word_transportation_target_subway},
            {R.drawable.transportation_boat, R.string.word_transportation_target_truck, R.string.word_transportation_target_motorbike, R.string.word_transportation_target_boat, R.string.word_transportation_target_plane, R.string.word_transportation_target_boat}
    };

    /**
     * The six parameters map to columns 0 to 5 and are forwarded unchanged.
     */
    public TransportationTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
