/*
 * Coroutine body that copies a freshly resolved place onto the view model's selected location,
 * saves it, and then starts every weather request for it. It writes lat, lng, name, adm2, adm1 and
 * country from the LocationInfo into selectedWeatherLocation, turning the coordinates into
 * strings. It then stores that entity through the location DAO and calls fetchWeatherInfo with the
 * caller's callback and context. selectedWeatherLocation must already be set; if it is null at any
 * step, the body throws instead of writing the remaining fields.
 */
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
    // Source of the coordinates and names. Each string it supplies must be non-null, or the
    // matching check below throws.
    public final LocationInfo info;
    public final WeatherViewModel viewModel;

    public UpdateWeatherInfoSuspend(WeatherViewModel weatherViewModel, LocationInfo locationInfo, Function1<? super WeatherLocationEntity, Unit> callback, Context context, Continuation<? super UpdateWeatherInfoSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = weatherViewModel;
        this.info = locationInfo;
        this.callback = (Function1<WeatherLocationEntity, Unit>) callback;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets its own instance with the same view model, place, callback and context.
        return (Continuation<Unit>) (Continuation) new UpdateWeatherInfoSuspend(this.viewModel, this.info, this.callback, this.context, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        UpdateWeatherInfoSuspend updateWeatherInfoSuspend = new UpdateWeatherInfoSuspend(this.viewModel, this.info, this.callback, this.context, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it to completion inline and returns Unit.
        updateWeatherInfoSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any field of the selected location is
        // touched.
        ResultKt.throwOnFailure(result);
        // copy the located place into the selected location, store it, then refresh all weather data
        WeatherLocationEntity selectedForLat = this.viewModel.selectedWeatherLocation;
        if (selectedForLat != null) {
            // Coordinates are stored as text. For example, a lat of 39.9 becomes "39.9", which
            // fetchWeatherInfo later parses back with Double.parseDouble.
            String lat = String.valueOf(this.info.lat);
            Intrinsics.checkNotNullParameter(lat, "<set-?>");
            selectedForLat.lat = lat;
            WeatherLocationEntity selectedForLng = this.viewModel.selectedWeatherLocation;
            if (selectedForLng != null) {
                String lng = String.valueOf(this.info.lng);
                Intrinsics.checkNotNullParameter(lng, "<set-?>");
                selectedForLng.lng = lng;
                WeatherLocationEntity selectedForName = this.viewModel.selectedWeatherLocation;
                if (selectedForName != null) {
                    String name = this.info.name;
                    // A null name throws here after lat and lng have already been written, so the
                    // entity is left partly updated and is not saved.
                    Intrinsics.checkNotNullParameter(name, "<set-?>");
                    selectedForName.locationName = name;
                    WeatherLocationEntity selectedForAdm2 = this.viewModel.selectedWeatherLocation;
                    if (selectedForAdm2 != null) {
                        // adm2 and adm1 are copied as given, with no fallback for null.
                        String adm2 = this.info.adm2;
                        Intrinsics.checkNotNullParameter(adm2, "<set-?>");
                        selectedForAdm2.adm2 = adm2;
                        WeatherLocationEntity selectedForAdm1 = this.viewModel.selectedWeatherLocation;
                        if (selectedForAdm1 != null) {
                            String adm1 = this.info.adm1;
                            Intrinsics.checkNotNullParameter(adm1, "<set-?>");
                            selectedForAdm1.adm1 = adm1;
                            WeatherLocationEntity selectedForCountry = this.viewModel.selectedWeatherLocation;
                            if (selectedForCountry != null) {
                                String country = this.info.country;
                                Intrinsics.checkNotNullParameter(country, "<set-?>");
                                selectedForCountry.country = country;
                                // Saving happens only after all six fields are set, so the stored
                                // row holds the new place as a whole.
                                WeatherLocationRepository locationRepository = this.viewModel.locationRepository;
                                WeatherLocationEntity selectedToStore = this.viewModel.selectedWeatherLocation;
                                if (selectedToStore != null) {
                                    Objects.requireNonNull(locationRepository);
                                    // The write is a direct DAO call on whatever dispatcher runs
                                    // this coroutine, and it returns before any weather request is
                                    // started.
                                    locationRepository.dao.insertAll(selectedToStore);
                                    WeatherLocationEntity selectedToFetch = this.viewModel.selectedWeatherLocation;
                                    if (selectedToFetch != null) {
                                        // The requests start from the entity that was just stored,
                                        // so every WeatherLocation they build uses the new
                                        // coordinates and name. The callback reaches the caller
                                        // later through LaunchLocationUpdateLambda.
                                        WeatherViewModel.fetchWeatherInfo(this.viewModel, selectedToFetch, this.callback, this.context);
                                    } else {
                                        // Reached only when the selection is null at the fetch
                                        // step. The exception reports selectedWeatherLocation as
                                        // an uninitialized property, so the throw after it is
                                        // never reached.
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
            // The selection was null at the very first step, so nothing has been written yet when
            // this throws.
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            throw null;
        }
        // Only reached when every step succeeded, because each else branch above ends in a throw.
        return Unit.INSTANCE;
    }
}
