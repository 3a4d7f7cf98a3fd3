/*
 * Coroutine body that refreshes the weather of the view model's selected city. invokeSuspend reads
 * the selected location. A saved city goes straight to fetchWeatherInfo. The auto-located one is
 * first resolved through a position request and then a geo lookup, and their callbacks launch a
 * further IO coroutine with the place found. Failures at either step are shown through showTips
 * instead of being thrown. create and invoke each build a fresh instance carrying only the same
 * view model and callback.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.c.PositionHelper;
import com.qweather.sdk.view.QWeather;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.UpdateWeatherInfoSuspend;
import app.weather.viewmodel.WeatherViewModel;
import location.LocationInfo;

/* compiled from: WeatherViewModel.kt */
@DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$updateAllWeatherInfo$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAllWeatherInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<WeatherLocationEntity, Unit> callback;
    public final WeatherViewModel viewModel;

    public UpdateAllWeatherInfoSuspend(WeatherViewModel weatherViewModel, Function1<? super WeatherLocationEntity, Unit> callback, Continuation<? super UpdateAllWeatherInfoSuspend> continuation) {
        // The 2 is the lambda's arity, matching the Function2 it implements (scope, completion).
        super(2, (Continuation) continuation);
        this.viewModel = weatherViewModel;
        this.callback = (Function1<WeatherLocationEntity, Unit>) callback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument (the scope) is not kept; the copy shares the view model and callback.
        return (Continuation<Unit>) (Continuation) new UpdateAllWeatherInfoSuspend(this.viewModel, this.callback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object completion) {
        // invoke runs the body on a fresh copy and returns Unit. For the auto-located city that
        // return comes before any position arrives, because the rest happens in callbacks.
        UpdateAllWeatherInfoSuspend updateAllWeatherInfoSuspend = new UpdateAllWeatherInfoSuspend(this.viewModel, this.callback, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updateAllWeatherInfoSuspend.invokeSuspend(unit);
        return unit;
    }

    // A saved city is fetched as stored. The auto-located one is first placed: the device position,
    // then the city found there, go into the stored row before the fetch (UpdateWeatherInfoSuspend).
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failed resumption value is rethrown here, before any work starts.
        ResultKt.throwOnFailure(result);
        final WeatherViewModel weatherViewModel = this.viewModel;
        final Application context = weatherViewModel.getApplication();
        WeatherLocationEntity selected = weatherViewModel.selectedWeatherLocation;
        // selectedWeatherLocation is set later than construction. Reading it unset throws
        // UninitializedPropertyAccessException, so a refresh must follow a selection.
        if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            throw null;
        }
        if (!selected.autoLocated) {
            WeatherViewModel.fetchWeatherInfo(weatherViewModel, selected, this.callback, context);
            return Unit.INSTANCE;
        }
        // Copied into a final local so the anonymous callbacks below can capture it.
        final Function1<WeatherLocationEntity, Unit> callback = this.callback;
        // The position arrives on the main thread, longitude first.
        PositionHelper.requestPosition(context, new PositionHelper.PositionCallback() {
            @Override
            public void onError(String errorMessage) {
                WeatherViewModel.showTips(weatherViewModel, context, errorMessage);
            }

            @Override
            public void onPosition(final double longitude, final double latitude) {
                // The lookup takes one "longitude,latitude" string; for example 116.4 and 39.9
                // give "116.4,39.9".
                QWeather.getGeoCityLookup(context, longitude + "," + latitude, new QWeather.OnResultGeoListener() {
                    @Override
                    public void onError(Throwable error) {
                        WeatherViewModel.showTips(weatherViewModel, context, String.valueOf(error.getMessage()));
                    }

                    @Override
                    public void onSuccess(GeoBean geoBean) {
                        // A non-OK code and an empty match list both end here with the code's text
                        // as the tip. So get(0) below is only reached with at least one match.
                        if (geoBean.getCode() != Code.OK || geoBean.getLocationBean().isEmpty()) {
                            WeatherViewModel.showTips(weatherViewModel, context, geoBean.getCode().getTxt());
                            return;
                        }
                        // Only the first match is used. Its name, adm2, adm1 and country, together
                        // with the device coordinates, make the LocationInfo.
                        GeoBean.LocationBean city = geoBean.getLocationBean().get(0);
                        LocationInfo info = new LocationInfo(latitude, longitude, city.getName(), city.getAdm2(), city.getAdm1(), city.getCountry());
                        // Storing and fetching run on Dispatchers.IO in the view model's scope, so
                        // they are cancelled if the view model is cleared. The caller's callback
                        // is passed through.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(weatherViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateWeatherInfoSuspend(weatherViewModel, info, callback, context, null));
                    }
                });
            }
        });
        // Returns at once; the refresh completes later inside the callbacks.
        return Unit.INSTANCE;
    }
}
