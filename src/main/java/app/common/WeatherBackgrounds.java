/*
 * Maps each weather background type to the drawable resource shown behind the weather screen. The
 * map is built once in a static initializer and read through the static field. No method here
 * chooses a type; callers look the drawable up themselves.
 */
package app.common;

import com.galvono.weather.R;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import model.WeatherBackgroundType;

public final class WeatherBackgrounds {
    public static final WeatherBackgrounds instance = new WeatherBackgrounds();
    // Background drawable for each weather type
    public static final Map<WeatherBackgroundType, Integer> backgrounds;

    static {
        // RAIN_DAY and RAIN_NIGHT reuse the light-rain drawables, so both rain strengths look the
        // same. Kotlin's mapOf keeps insertion order and returns an immutable map. A lookup for a
        // type not listed here returns null, so callers must supply their own fallback, for
        // example the DEFAULT entry.
        backgrounds = MapsKt.mapOf(new Pair(WeatherBackgroundType.DEFAULT, Integer.valueOf(R.drawable.weather_bg_default)), new Pair(WeatherBackgroundType.SUNNY_DAY, Integer.valueOf(R.drawable.weather_bg_clear_day)), new Pair(WeatherBackgroundType.SUNNY_NIGHT, Integer.valueOf(R.drawable.weather_bg_clear_night)), new Pair(WeatherBackgroundType.LIGHT_RAIN_DAY, Integer.valueOf(R.drawable.weather_bg_light_rain_day)), new Pair(WeatherBackgroundType.LIGHT_RAIN_NIGHT, Integer.valueOf(R.drawable.weather_bg_light_rain_night)), new Pair(WeatherBackgroundType.RAIN_DAY, Integer.valueOf(R.drawable.weather_bg_light_rain_day)), new Pair(WeatherBackgroundType.RAIN_NIGHT, Integer.valueOf(R.drawable.weather_bg_light_rain_night)), new Pair(WeatherBackgroundType.OVERCAST, Integer.valueOf(R.drawable.weather_bg_overcast)), new Pair(WeatherBackgroundType.HAZE, Integer.valueOf(R.drawable.weather_bg_haze)), new Pair(WeatherBackgroundType.CLOUDY_DAY, Integer.valueOf(R.drawable.weather_bg_cloudy_day)), new Pair(WeatherBackgroundType.CLOUDY_NIGHT, Integer.valueOf(R.drawable.weather_bg_cloudy_night)), new Pair(WeatherBackgroundType.SNOW_DAY, Integer.valueOf(R.drawable.weather_bg_snow_day)), new Pair(WeatherBackgroundType.SNOW_NIGHT, Integer.valueOf(R.drawable.weather_bg_snow_night)));
    }
}
