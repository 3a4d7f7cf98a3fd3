/*
 * Error callback that fetchWeatherInfo gives to the daily forecast listener. It takes a message
 * and a cause and shows the message as a short toast through WeatherViewModel.showTips, which runs
 * on the main dispatcher.
 */
package app.weather.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: WeatherViewModel.kt */
public final class DailyForecastErrorHandler extends Lambda implements Function2 {
    public final Context context;
    public final WeatherViewModel viewModel;

    public DailyForecastErrorHandler(WeatherViewModel weatherViewModel, Context context) {
        super(2);
        this.viewModel = weatherViewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object message, Object cause) {
        String error = (String) message;
        Throwable throwable = (Throwable) cause;
        // A null message throws here, before any toast is queued.
        Intrinsics.checkNotNullParameter(error, "error");
        WeatherViewModel.showTips(this.viewModel, this.context, error);
        return Unit.INSTANCE;
    }
}
