package app.weather.viewmodel;

import android.content.Context;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.weather.WeatherLocationRepository;
import app.weather.entity.WeatherLocationEntity;
import location.LocationInfo;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: WeatherViewModel.kt */
@DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$updateAllWeatherInfo$1$1$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateWeatherInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<WeatherLocationEntity, Unit> callback;
    public final Context context;
    public final LocationInfo info;
    public final WeatherViewModel viewModel;

    public UpdateWeatherInfoSuspend(WeatherViewModel weatherViewModel, LocationInfo locationInfo, Function1<? super WeatherLocationEntity, Unit> function1, Context context, Continuation<? super UpdateWeatherInfoSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = weatherViewModel;
        this.info = locationInfo;
        this.callback = (Function1<WeatherLocationEntity, Unit>) function1;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateWeatherInfoSuspend(this.viewModel, this.info, this.callback, this.context, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        UpdateWeatherInfoSuspend updateWeatherInfoSuspend = new UpdateWeatherInfoSuspend(this.viewModel, this.info, this.callback, this.context, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateWeatherInfoSuspend.invokeSuspend(unit);
        return unit;
    }

    // The location fields are overwritten before the entity is stored. If selectedWeatherLocation
    // is null, it throws before anything is stored or fetched.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // copy the located place into the selected location, store it, then refresh all weather data
        WeatherLocationEntity weatherLocationEntity = this.viewModel.selectedWeatherLocation;
        if (weatherLocationEntity != null) {
            // The coordinates are kept as text. fetchWeatherInfo parses them back with
            // Double.parseDouble, so they must stay numeric.
            String valueOf = String.valueOf(this.info.lat);
            Intrinsics.checkNotNullParameter(valueOf, "<set-?>");
            weatherLocationEntity.lat = valueOf;
            WeatherLocationEntity weatherLocationEntity2 = this.viewModel.selectedWeatherLocation;
            if (weatherLocationEntity2 != null) {
                String valueOf2 = String.valueOf(this.info.lng);
                Intrinsics.checkNotNullParameter(valueOf2, "<set-?>");
                weatherLocationEntity2.lng = valueOf2;
                WeatherLocationEntity weatherLocationEntity3 = this.viewModel.selectedWeatherLocation;
                if (weatherLocationEntity3 != null) {
                    // name and the adm1, adm2 and country values below must be non-null, or the
                    // assignment throws and nothing is stored.
                    String str = this.info.name;
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    weatherLocationEntity3.locationName = str;
                    WeatherLocationEntity weatherLocationEntity4 = this.viewModel.selectedWeatherLocation;
                    if (weatherLocationEntity4 != null) {
                        String str2 = this.info.adm2;
                        Intrinsics.checkNotNullParameter(str2, "<set-?>");
                        weatherLocationEntity4.adm2 = str2;
                        WeatherLocationEntity weatherLocationEntity5 = this.viewModel.selectedWeatherLocation;
                        if (weatherLocationEntity5 != null) {
                            String str3 = this.info.adm1;
                            Intrinsics.checkNotNullParameter(str3, "<set-?>");
                            weatherLocationEntity5.adm1 = str3;
                            WeatherLocationEntity weatherLocationEntity6 = this.viewModel.selectedWeatherLocation;
                            if (weatherLocationEntity6 != null) {
                                String str4 = this.info.country;
                                Intrinsics.checkNotNullParameter(str4, "<set-?>");
                                weatherLocationEntity6.country = str4;
                                WeatherViewModel weatherViewModel = this.viewModel;
                                WeatherLocationRepository af = weatherViewModel.locationStore;
                                WeatherLocationEntity weatherLocationEntity7 = weatherViewModel.selectedWeatherLocation;
                                if (weatherLocationEntity7 != null) {
                                    Objects.requireNonNull(af);
                                    // The same entity object is inserted again. Whether this
                                    // replaces the stored row or adds a new one depends on the
                                    // DAO's conflict rule.
                                    af.dao.insertAll(weatherLocationEntity7);
                                    WeatherViewModel weatherViewModel2 = this.viewModel;
                                    WeatherLocationEntity weatherLocationEntity8 = weatherViewModel2.selectedWeatherLocation;
                                    if (weatherLocationEntity8 != null) {
                                        // The refresh starts only after the store succeeds, so the
                                        // requests use the new coordinates.
                                        WeatherViewModel.fetchWeatherInfo(weatherViewModel2, weatherLocationEntity8, this.callback, this.context);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
