package app.weather.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: WeatherViewModel.kt */
public final class ForecastErrorHandler extends Lambda implements Function2 {
    public final Context context;
    public final WeatherViewModel viewModel;

    public ForecastErrorHandler(WeatherViewModel weatherViewModel, Context context) {
        super(2);
        this.viewModel = weatherViewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A null error message throws here before any tip is shown.
        String str = (String) obj;
        Throwable th = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(str, "error");
        // The Throwable is dropped; only the message is shown.
        WeatherViewModel.showTips(this.viewModel, this.context, str);
        return Unit.INSTANCE;
    }
}
