package app.common;

import com.galvono.weather.R;

import java.util.Map;

import core.Pair;

import collections.MapsKt;

import weather.WeatherType;

public final class WeatherBackgrounds {
    public static final WeatherBackgrounds instance = new WeatherBackgrounds();
    // Background drawable for each weather type
    public static final Map<WeatherType, Integer> backgrounds;

    static {
        // RAIN_DAY and RAIN_NIGHT share the light rain drawables. Any weather type not listed here
        // has no entry, so a lookup for it returns null and callers must fall back themselves.
        backgrounds = MapsKt.mapOf(new Pair(WeatherType.DEFAULT, Integer.valueOf(R.drawable.weather_bg_default)), new Pair(WeatherType.SUNNY_DAY, Integer.valueOf(R.drawable.weather_bg_clear_day)), new Pair(WeatherType.SUNNY_NIGHT, Integer.valueOf(R.drawable.weather_bg_clear_night)), new Pair(WeatherType.LIGHT_RAIN_DAY, Integer.valueOf(R.drawable.weather_bg_light_rain_day)), new Pair(WeatherType.LIGHT_RAIN_NIGHT, Integer.valueOf(R.drawable.weather_bg_light_rain_night)), new Pair(WeatherType.RAIN_DAY, Integer.valueOf(R.drawable.weather_bg_light_rain_day)), new Pair(WeatherType.RAIN_NIGHT, Integer.valueOf(R.drawable.weather_bg_light_rain_night)), new Pair(WeatherType.OVERCAST, Integer.valueOf(R.drawable.weather_bg_overcast)), new Pair(WeatherType.HAZE, Integer.valueOf(R.drawable.weather_bg_haze)), new Pair(WeatherType.CLOUDY_DAY, Integer.valueOf(R.drawable.weather_bg_cloudy_day)), new Pair(WeatherType.CLOUDY_NIGHT, Integer.valueOf(R.drawable.weather_bg_cloudy_night)), new Pair(WeatherType.SNOW_DAY, Integer.valueOf(R.drawable.weather_bg_snow_day)), new Pair(WeatherType.SNOW_NIGHT, Integer.valueOf(R.drawable.weather_bg_snow_night)));
    }
}
