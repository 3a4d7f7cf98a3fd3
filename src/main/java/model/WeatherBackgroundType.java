package model;

/**
 * The window background kinds, by weather and day or night. {@code value} is what the "current_bg"
 * preference stores.
 */
public enum WeatherBackgroundType {
    DEFAULT("default"),
    SUNNY_DAY("sunny_day"),
    SUNNY_NIGHT("sunny_night"),
    LIGHT_RAIN_DAY("light_rain_day"),
    LIGHT_RAIN_NIGHT("light_rain_night"),
    RAIN_DAY("rain_day"),
    RAIN_NIGHT("rain_night"),
    OVERCAST("overcast"),
    HAZE("haze"),
    CLOUDY_DAY("cloudy_day"),
    CLOUDY_NIGHT("cloudy_night"),
    SNOW_DAY("snow_day"),
    SNOW_NIGHT("snow_night");

    /**
     * This string is what gets saved, so changing one leaves earlier saved values matching no
     * constant.
     */
    public final String value;

    WeatherBackgroundType(String value) {
        this.value = value;
    }
}
