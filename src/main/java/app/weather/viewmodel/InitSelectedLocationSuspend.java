/*
 * Coroutine body that loads one stored location by id and makes it the view model's selected
 * location. When no row matches, it leaves the selection unchanged, shows a localized not-found
 * toast and never calls the callback.
 */
package app.weather.viewmodel;

import android.app.Application;

import com.galvono.weather.R;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.weather.entity.WeatherLocationEntity;

/* compiled from: WeatherViewModel.kt */
@DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$initSelectedWeatherLocation$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitSelectedLocationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<WeatherLocationEntity, Unit> callback;
    public final int locationId;
    public final WeatherViewModel viewModel;

    public InitSelectedLocationSuspend(WeatherViewModel weatherViewModel, int locationId, Function1<? super WeatherLocationEntity, Unit> callback, Continuation<? super InitSelectedLocationSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = weatherViewModel;
        this.locationId = locationId;
        this.callback = (Function1<WeatherLocationEntity, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a new instance carrying the same view model, id and callback.
        return (Continuation<Unit>) (Continuation) new InitSelectedLocationSuspend(this.viewModel, this.locationId, this.callback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        InitSelectedLocationSuspend initSelectedLocationSuspend = new InitSelectedLocationSuspend(this.viewModel, this.locationId, this.callback, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so invoke runs it straight through and returns Unit.
        initSelectedLocationSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The DAO lookup is a direct call that runs on whatever dispatcher launched this
        // coroutine.
        WeatherLocationEntity location = this.viewModel.locationRepository.dao.findByLocationId(this.locationId);
        if (location == null) {
            Application application = this.viewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            // The text comes from the application context, but the toast itself goes through
            // showTips on the main dispatcher.
            String message = application.getString(R.string.weather_location_not_found);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…ather_location_not_found)");
            WeatherViewModel.showTips(this.viewModel, application, message);
        } else {
            // Both fields are set before the callback runs, so the callback can already read the
            // selection and hasSelectedLocation as true.
            this.viewModel.selectedWeatherLocation = location;
            this.viewModel.hasSelectedLocation = true;
            this.callback.invoke(location);
        }
        return Unit.INSTANCE;
    }
}
