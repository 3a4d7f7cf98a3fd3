/*
 * A no-argument callback that holds a weather fragment and, when invoked, reopens that fragment's
 * weather activity.
 */
package app.location.ui;

import com.galvono.weatherbase.ui.WeatherFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reload action passed to removeAllWeatherInfoByLocationId after the selected location is removed.
 */
public final class ReloadWeatherAction extends Lambda implements Function0 {
    public final WeatherFragment fragment;

    public ReloadWeatherAction(WeatherFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Runs after the new selectedLocationId has been saved, so the reopened screen can read
        // that id.
        this.fragment.openWeatherActivity();
        return Unit.INSTANCE;
    }
}
