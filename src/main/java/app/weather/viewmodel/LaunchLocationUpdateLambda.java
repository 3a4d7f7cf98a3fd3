/*
 * No-argument callback that fetchWeatherInfo hands to NowWeatherCallback. When it runs, it
 * launches DoUpdateAllWeatherInfoSuspend in the view model scope on the main dispatcher, so the
 * caller's callback receives the location entity on the UI thread.
 */
package app.weather.viewmodel;

import app.weather.entity.WeatherLocationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/* compiled from: WeatherViewModel.kt */
public final class LaunchLocationUpdateLambda extends Lambda implements Function0 {
    public final Function1<WeatherLocationEntity, Unit> callback;
    public final WeatherLocationEntity location;
    public final WeatherViewModel viewModel;

    public LaunchLocationUpdateLambda(Function1<? super WeatherLocationEntity, Unit> callback, WeatherViewModel viewModel, WeatherLocationEntity location) {
        super(0);
        this.callback = (Function1<WeatherLocationEntity, Unit>) callback;
        this.viewModel = viewModel;
        this.location = location;
    }

    @Override
    public Object invoke() {
        // A null callback makes this a no-op and nothing is launched. Because the coroutine
        // belongs to viewModelScope, it is cancelled if the view model is cleared before it runs.
        if (this.callback != null) {
            // hand the updated location to the callback on the main thread
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DoUpdateAllWeatherInfoSuspend(this.callback, this.location, null));
        }
        return Unit.INSTANCE;
    }
}
