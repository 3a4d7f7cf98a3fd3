/*
 * Runnable that covers three deferred UI actions in one class: kind picks the action, owner holds
 * the fragment and argument holds its input. Kind 0 runs a location search for a key. Kinds 1 and
 * 2 redraw a weather fragment's background when one of its two inputs changes, pairing the new
 * value with the latest value held by the other LiveData.
 */
package app.location.ui;

import androidx.lifecycle.LiveData;

import com.galvono.weatherbase.ui.WeatherFragment;

import app.weather.entity.AstronomySunEntity;
import app.weather.entity.RealTimeForecastEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {

    /**
     * Fixed by the constructor used: 0 for a search key, 1 for new forecast data, 2 for new sun
     * data.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LocationDialogFragment fragment = (LocationDialogFragment) this.owner;
                String searchKey = (String) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(searchKey, "$searchKey");
                LocationDialogFragment.searchLocation(fragment, searchKey);
                return;
            }
            case 1: {
                WeatherFragment fragment = (WeatherFragment) this.owner;
                RealTimeForecastEntity entity = (RealTimeForecastEntity) this.argument;

                // A null LiveData reference, or one with no value yet, gives null, so
                // setWeatherBackground is then called with a null sun value.
                LiveData<AstronomySunEntity> liveData = fragment.sunLiveData;
                AstronomySunEntity value = liveData == null ? null : liveData.getValue();

                fragment.setWeatherBackground(entity, value);
                return;
            }
            default: {
                WeatherFragment fragment = (WeatherFragment) this.owner;
                AstronomySunEntity sun = (AstronomySunEntity) this.argument;

                // Mirror of case 1: the new sun data is paired with the current forecast, which is
                // null when there is no LiveData or no value yet.
                LiveData<RealTimeForecastEntity> liveData = fragment.currentWeatherLiveData;
                RealTimeForecastEntity value = liveData == null ? null : liveData.getValue();

                fragment.setWeatherBackground(value, sun);
            }
        }
    }

    public DeferredAction(WeatherFragment fragment, AstronomySunEntity sun) {
        this.kind = 2;
        this.owner = fragment;
        this.argument = sun;
    }

    public DeferredAction(WeatherFragment fragment, RealTimeForecastEntity current) {
        this.kind = 1;
        this.owner = fragment;
        this.argument = current;
    }

    public DeferredAction(LocationDialogFragment fragment, String searchKey) {
        this.kind = 0;
        this.owner = fragment;
        this.argument = searchKey;
    }
}
