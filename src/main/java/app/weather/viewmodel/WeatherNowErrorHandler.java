/*
 * Error callback for the current-weather request in fetchWeatherInfo. Given a message and a cause,
 * it forwards the message and its stored context to WeatherViewModel.showTips, which shows a short
 * toast on the main dispatcher.
 */
package app.weather.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: WeatherViewModel.kt */
public final class WeatherNowErrorHandler extends Lambda implements Function2 {
    public final Context context;
    public final WeatherViewModel viewModel;

    public WeatherNowErrorHandler(WeatherViewModel weatherViewModel, Context context) {
        super(2);
        this.viewModel = weatherViewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object message, Object cause) {
        String error = (String) message;
        Throwable throwable = (Throwable) cause;
        // This check throws on a null message before any toast is launched.
        Intrinsics.checkNotNullParameter(error, "error");
        WeatherViewModel.showTips(this.viewModel, this.context, error);
        return Unit.INSTANCE;
    }
}
