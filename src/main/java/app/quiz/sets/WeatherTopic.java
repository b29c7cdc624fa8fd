package app.quiz.sets;

import app.english.lesson.quiz.QuizItem;
import language.english.learn_english.R;

/**
 * Seven weather questions, one for each WeatherCategory word. Every answer id also appears among
 * that row's four choices, and choices use only word_weather_target strings.
 */
public class WeatherTopic extends QuizItem {

    /*
        {image, choice 1, choice 2, choice 3, choice 4, answer}
     */
    public static int[][] weatherRows = new int[][]{
            {R.drawable.weather_cold, R.string.word_weather_target_hot, R.string.word_weather_target_cold, R.string.word_weather_target_snow, R.string.word_weather_target_rain, R.string.word_weather_target_cold},
            {R.drawable.weather_hot, R.string.word_weather_target_hot, R.string.word_weather_target_cloudy, R.string.word_weather_target_cold, R.string.word_weather_target_sunny, R.string.word_weather_target_hot},
            {R.drawable.weather_sunny, R.string.word_weather_target_rain, R.string.word_weather_target_lightning, R.string.word_weather_target_cloudy, R.string.word_weather_target_sunny, R.string.word_weather_target_sunny},
            {R.drawable.weather_rain, R.string.word_weather_target_snow, R.string.word_weather_target_sunny, R.string.word_weather_target_rain, R.string.word_weather_target_hot, R.string.word_weather_target_rain},
            {R.drawable.weather_snow, R.string.word_weather_target_snow, R.string.word_weather_target_rain, R.string.word_weather_target_cold, R.string.word_weather_target_cloudy, R.string.word_weather_target_snow},
            {R.drawable.weather_lightning, R.string.word_weather_target_cloudy, R.string.word_weather_target_hot, R.string.word_weather_target_sunny, R.string.word_weather_target_lightning, R.string.word_weather_target_lightning},
            {R.drawable.weather_cloudy, R.string.word_weather_target_lightning, R.string.word_weather_target_cloudy, R.string.word_weather_target_rain, R.string.word_weather_target_cold, R.string.word_weather_target_cloudy}
    };

    /**
     * Six ids in column order are forwarded to QuizItem as they are.
     */
    public WeatherTopic(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        super(image, choice1, choice2, choice3, choice4, answer);
    }
}
