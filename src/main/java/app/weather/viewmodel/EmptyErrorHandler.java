/*
 * Error callback that drops both the message and the cause and shows nothing. fetchWeatherInfo
 * passes the shared INSTANCE for air-quality requests, so their failures stay silent.
 */
package app.weather.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: WeatherViewModel.kt */
public final class EmptyErrorHandler extends Lambda implements Function2 {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    public EmptyErrorHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object message, Object cause) {
        String error = (String) message;
        Throwable throwable = (Throwable) cause;
        // Even though nothing is shown, a null message is still rejected.
        Intrinsics.checkNotNullParameter(error, "error");
        return Unit.INSTANCE;
    }
}
