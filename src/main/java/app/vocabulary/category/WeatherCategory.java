/*
 * Holds the weather words as a static table of resource ids and a constructor that wraps one row
 * as a WordItem. Each of the 7 rows gives origin string, target string, drawable and raw resource
 * ids in that order. The constructor takes the same order and hands them to the superclass.
 */
package app.vocabulary.category;

import language.english.learn_english.R;

public class WeatherCategory extends WordItem {
    /**
     * Rows run from the cold entry at index 0 to the cloudy entry at index 6. Each row's four ids
     * describe one word and must move together.
     */
    public static int[][] mWeatherCategoryEntry = {
            {
                    R.string.word_weather_origin_cold,
                    R.string.word_weather_target_cold,
                    R.drawable.weather_cold,
                    R.raw.weather_cold
            },
            {
                    R.string.word_weather_origin_hot,
                    R.string.word_weather_target_hot,
                    R.drawable.weather_hot,
                    R.raw.weather_hot
            },
            {
                    R.string.word_weather_origin_sunny,
                    R.string.word_weather_target_sunny,
                    R.drawable.weather_sunny,
                    R.raw.weather_sunny
            },
            {
                    R.string.word_weather_origin_rain,
                    R.string.word_weather_target_rain,
                    R.drawable.weather_rain,
                    R.raw.weather_rain
            },
            {
                    R.string.word_weather_origin_snow,
                    R.string.word_weather_target_snow,
                    R.drawable.weather_snow,
                    R.raw.weather_snow
            },
            {
                    R.string.word_weather_origin_lightning,
                    R.string.word_weather_target_lightning,
                    R.drawable.weather_lightning,
                    R.raw.weather_lightning
            },
            {
                    R.string.word_weather_origin_cloudy,
                    R.string.word_weather_target_cloudy,
                    R.drawable.weather_cloudy,
                    R.raw.weather_cloudy
            }
    };

    /**
     * Forwards the ids to WordItem unchanged; its argument order matches columns 0 to 3 of a row.
     */
    public WeatherCategory(int resourceOrigin, int resourceTarget, int imageResource, int raw) {
        super(resourceOrigin, resourceTarget, imageResource, raw);
    }


}
