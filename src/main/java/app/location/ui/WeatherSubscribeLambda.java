/*
 * Registers LiveData observers for one selected weather location, all tied to the fragment's view
 * lifecycle, then runs a completion callback. The body runs in a fixed order: location, current
 * conditions, indices, air quality, warnings, hourly, daily and sun data. Each step re-reads the
 * view model's selected location and queries that repository's DAO by the location's entityId. The
 * current, warning and sun streams are also stored on the fragment, so other fragment code can
 * reach them after this body returns. The body never suspends, so one call does the whole
 * sequence.
 */
package app.location.ui;

import androidx.lifecycle.LiveData;

import com.galvono.weatherbase.ui.WeatherFragment;

import java.util.List;

import app.weather.WeatherWarningRepository;
import app.weather.DailyForecastRepository;
import app.weather.ForecastIndexRepository;
import app.weather.HourlyForecastRepository;
import app.weather.RealTimeAqiRepository;
import app.weather.RealTimeForecastRepository;
import app.weather.AstronomySunRepository;
import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.WeatherViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

// Coroutine body of WeatherFragment.subscribeModel; observes the selected location's weather LiveData
// (location, current, indices, air, warnings, hourly, daily, sun), wires the UI callbacks and then runs the completion callback.
@DebugMetadata(c = "com.galvono.weatherbase.ui.WeatherFragment$subscribeModel$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
public final class WeatherSubscribeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the view model and the view lifecycle owner, receives the three stored LiveData
    // fields, and is handed to every WeatherCallback.
    public final WeatherFragment fragment;
    // Called once, at the very end, and only if every query and observe call before it returned
    // without throwing.
    public final Function0<Unit> onFinished;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion and runs the body directly; the
        // body never suspends, so it always returns Unit.
        WeatherSubscribeLambda lambda = new WeatherSubscribeLambda(this.fragment, this.onFinished, (Continuation) completion);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // If any step throws, the observers registered in earlier steps stay registered and onFinished
    // is not called.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure. Through invoke the result is always
        // Unit, so this passes.
        ResultKt.throwOnFailure(result);
        // The view model is fetched again before each block rather than once, so each block reads
        // selectedWeatherLocation at the moment it runs.
        WeatherViewModel viewModel = this.fragment.getViewModel();
        WeatherLocationEntity weatherLocationEntity = viewModel.selectedWeatherLocation;
        // An unset selectedWeatherLocation makes the intrinsic throw
        // UninitializedPropertyAccessException, which stops the whole sequence here, before any
        // observer exists.
        if (weatherLocationEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity = null;
        }
        LiveData locationLiveData = viewModel.locationRepository.dao.observeByLocationId(weatherLocationEntity.entityId);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed. Each WeatherCallback gets the fragment plus a distinct integer, 4 here and 11
        // for the last.
        locationLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 4));
        WeatherViewModel viewModelForCurrent = this.fragment.getViewModel();
        RealTimeForecastRepository realTimeForecastRepository = viewModelForCurrent.nowRepository;
        WeatherLocationEntity weatherLocationForCurrent = viewModelForCurrent.selectedWeatherLocation;
        if (weatherLocationForCurrent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForCurrent = null;
        }
        // The current-conditions query is keyed by both this flag and the entityId, unlike the
        // other queries, which use the id alone.
        boolean autoLocated = weatherLocationForCurrent.autoLocated;
        this.fragment.currentWeatherLiveData = realTimeForecastRepository.dao.observeByLocationOption(autoLocated, weatherLocationForCurrent.entityId);
        LiveData currentWeatherLiveData = this.fragment.currentWeatherLiveData;
        // The field was assigned on the line before, so this check only fails if
        // observeByLocationOption returned null.
        Intrinsics.checkNotNull(currentWeatherLiveData);
        currentWeatherLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 5));
        WeatherViewModel viewModelForIndices = this.fragment.getViewModel();
        ForecastIndexRepository forecastIndexRepository = viewModelForIndices.indicesRepository;
        WeatherLocationEntity weatherLocationForIndices = viewModelForIndices.selectedWeatherLocation;
        if (weatherLocationForIndices == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForIndices = null;
        }
        LiveData indicesLiveData = forecastIndexRepository.dao.observeByLocation(weatherLocationForIndices.entityId);
        indicesLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 6));
        WeatherViewModel viewModelForAir = this.fragment.getViewModel();
        RealTimeAqiRepository realTimeAqiRepository = viewModelForAir.airRepository;
        WeatherLocationEntity weatherLocationForAir = viewModelForAir.selectedWeatherLocation;
        if (weatherLocationForAir == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForAir = null;
        }
        LiveData airLiveData = realTimeAqiRepository.dao.observeByLocation(weatherLocationForAir.entityId);
        airLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 7));
        WeatherViewModel viewModelForWarnings = this.fragment.getViewModel();
        // A static list on the fragment class, read here at call time, so changes made to it
        // before this runs affect the warning filter.
        List<String> activeStatuses = WeatherFragment.activeWarningStatuses;
        // Dereferences the view model, so a null from getViewModel fails with NullPointerException
        // before the status list is checked.
        viewModelForWarnings.getClass();
        // Throws before any warning query is built if activeWarningStatuses is null.
        Intrinsics.checkNotNullParameter(activeStatuses, "activeStatusList");
        WeatherWarningRepository warningRepository = viewModelForWarnings.warningRepository;
        WeatherLocationEntity weatherLocationForWarnings = viewModelForWarnings.selectedWeatherLocation;
        if (weatherLocationForWarnings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForWarnings = null;
        }
        // Only warnings whose status is in WeatherFragment.activeWarningStatuses are returned; the list is
        // passed through as the query filter.
        this.fragment.warningsLiveData = warningRepository.dao.observeByLocationAndStatuses(weatherLocationForWarnings.entityId, activeStatuses);
        LiveData warningsLiveData = this.fragment.warningsLiveData;
        // The field was assigned just above, so this only throws if the DAO returned null. That
        // case is reported as an uninitialized warningsLiveData property.
        if (warningsLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("warningsLiveData");
            warningsLiveData = null;
        }
        // Integer 8 marks the warnings observer. Values 4 to 11 follow the registration order one
        // by one.
        warningsLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 8));
        WeatherViewModel viewModelForHourly = this.fragment.getViewModel();
        HourlyForecastRepository hourlyForecastRepository = viewModelForHourly.hourlyRepository;
        WeatherLocationEntity weatherLocationForHourly = viewModelForHourly.selectedWeatherLocation;
        if (weatherLocationForHourly == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForHourly = null;
        }
        LiveData hourlyLiveData = hourlyForecastRepository.dao.observeByLocation(weatherLocationForHourly.entityId);
        hourlyLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 9));
        WeatherViewModel viewModelForDaily = this.fragment.getViewModel();
        DailyForecastRepository dailyForecastRepository = viewModelForDaily.dailyRepository;
        WeatherLocationEntity weatherLocationForDaily = viewModelForDaily.selectedWeatherLocation;
        if (weatherLocationForDaily == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForDaily = null;
        }
        LiveData dailyLiveData = dailyForecastRepository.dao.observeByLocation(weatherLocationForDaily.entityId);
        dailyLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 10));
        WeatherViewModel viewModelForSun = this.fragment.getViewModel();
        AstronomySunRepository astronomySunRepository = viewModelForSun.sunRepository;
        WeatherLocationEntity weatherLocationForSun = viewModelForSun.selectedWeatherLocation;
        if (weatherLocationForSun == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationForSun = null;
        }
        // The sun LiveData is kept in sunLiveData; the air data observed above is not kept in a
        // field.
        this.fragment.sunLiveData = astronomySunRepository.dao.observeByLocation(weatherLocationForSun.entityId);
        LiveData sunLiveData = this.fragment.sunLiveData;
        // Throws NullPointerException only if the sun query returned null, since the field was set
        // on the previous line.
        Intrinsics.checkNotNull(sunLiveData);
        sunLiveData.observe(this.fragment.getViewLifecycleOwner(), new WeatherCallback(this.fragment, 11));
        // Runs synchronously in this body, after all eight observe calls have returned.
        this.onFinished.invoke();

        // Returning Unit instead of a suspension marker completes the coroutine right away.
        return Unit.INSTANCE;
    }

    // The arity of 2 passed to the superclass matches the two-argument invoke this lambda
    // implements.
    public WeatherSubscribeLambda(WeatherFragment weatherFragment, Function0<Unit> onFinished, Continuation<? super WeatherSubscribeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = weatherFragment;
        this.onFinished = onFinished;
    }

    // Ignores value and builds a new instance that shares fragment and onFinished but is bound to
    // the given continuation. The coroutine machinery calls this to start a run.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WeatherSubscribeLambda(this.fragment, this.onFinished, (Continuation) continuation);
    }

}
