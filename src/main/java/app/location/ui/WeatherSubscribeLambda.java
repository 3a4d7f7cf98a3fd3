package app.location.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.galvono.weatherbase.ui.WeatherFragment;

import java.util.List;

import app.weather.AstronomyDaoHolder;
import app.weather.ForecastRepository;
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
// (astronomy, current, indices, air, warnings, hourly, daily, sun), wires the UI callbacks and then runs the completion callback.
@DebugMetadata(c = "com.galvono.weatherbase.ui.WeatherFragment$subscribeModel$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
public final class WeatherSubscribeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherFragment this$0;
    public final Function0<Unit> onFinished;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs the body directly; the
        // body never suspends, so it always returns Unit.
        WeatherSubscribeLambda lambda = new WeatherSubscribeLambda(this.this$0, this.onFinished, (Continuation) obj2);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so none of the observers are
        // registered in that case.
        ResultKt.throwOnFailure(obj);
        WeatherFragment weatherFragment = this.this$0;
        WeatherViewModel viewModel2 = weatherFragment.getViewModel();
        AstronomyDaoHolder astronomyDaoHolder = viewModel2.locationStore;
        WeatherLocationEntity weatherLocationEntity = viewModel2.selectedWeatherLocation;
        if (weatherLocationEntity == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; an unset selectedWeatherLocation aborts the whole
            // subscription before any later source is observed.
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity = null;
        }
        LiveData liveData2 = astronomyDaoHolder.dao.observeByLocationId(weatherLocationEntity.entityId);
        LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment3 = this.this$0;
        // Every observer is bound to the view lifecycle owner, not the fragment, so observers are
        // removed when the view is destroyed and a recreated view needs this body run again;
        // calling it twice on the same view adds duplicate observers.
        liveData2.observe(viewLifecycleOwner, new WeatherCallback(weatherFragment3, 4));
        WeatherFragment weatherFragment4 = this.this$0;
        WeatherViewModel viewModel3 = weatherFragment4.getViewModel();
        RealTimeForecastRepository realTimeForecastRepository = viewModel3.nowRepository;
        WeatherLocationEntity weatherLocationEntity2 = viewModel3.selectedWeatherLocation;
        if (weatherLocationEntity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity2 = null;
        }
        boolean z = weatherLocationEntity2.autoLocated;
        // Current conditions are looked up by both the autoLocated flag and entityId, unlike the
        // other sources, which use entityId alone.
        weatherFragment4.currentWeatherLiveData = realTimeForecastRepository.dao.observeByLocationOption(z, weatherLocationEntity2.entityId);
        LiveData liveData3 = this.this$0.currentWeatherLiveData;
        // The field was assigned on the line before, so this check only fails if
        // observeByLocationOption returned null.
        Intrinsics.checkNotNull(liveData3);
        LifecycleOwner viewLifecycleOwner2 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment5 = this.this$0;
        liveData3.observe(viewLifecycleOwner2, new WeatherCallback(weatherFragment5, 5));
        WeatherViewModel viewModel4 = weatherFragment.getViewModel();
        ForecastIndexRepository forecastIndexRepository = viewModel4.indicesRepository;
        WeatherLocationEntity weatherLocationEntity4 = viewModel4.selectedWeatherLocation;
        if (weatherLocationEntity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity4 = null;
        }
        LiveData indices = forecastIndexRepository.dao.getByLocation(weatherLocationEntity4.entityId);
        LifecycleOwner viewLifecycleOwner3 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment6 = this.this$0;
        indices.observe(viewLifecycleOwner3, new WeatherCallback(weatherFragment6, 6));
        WeatherFragment weatherFragment7 = this.this$0;
        WeatherViewModel viewModel5 = weatherFragment7.getViewModel();
        RealTimeAqiRepository realTimeAqiRepository = viewModel5.airRepository;
        WeatherLocationEntity weatherLocationEntity5 = viewModel5.selectedWeatherLocation;
        if (weatherLocationEntity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity5 = null;
        }
        LiveData liveData4 = realTimeAqiRepository.dao.observeByLocation(weatherLocationEntity5.entityId);
        LifecycleOwner viewLifecycleOwner4 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment8 = this.this$0;
        liveData4.observe(viewLifecycleOwner4, new WeatherCallback(weatherFragment8, 7));
        WeatherFragment weatherFragment9 = this.this$0;
        WeatherViewModel viewModel6 = weatherFragment9.getViewModel();
        List<String> list = WeatherFragment.activeWarningStatuses;
        viewModel6.getClass();
        // Throws before any warning query is built if activeWarningStatuses is null.
        Intrinsics.checkNotNullParameter(list, "activeStatusList");
        ForecastRepository forecastRepository = viewModel6.warningRepository;
        WeatherLocationEntity weatherLocationEntity6 = viewModel6.selectedWeatherLocation;
        if (weatherLocationEntity6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity6 = null;
        }
        // Only warnings whose status is in WeatherFragment.activeWarningStatuses are returned; the
        // list is passed through as the query filter.
        weatherFragment9.warningsLiveData = forecastRepository.dao.observeByLocationAndStatuses(weatherLocationEntity6.entityId, list);
        LiveData liveData5 = this.this$0.warningsLiveData;
        if (liveData5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("warningsLiveData");
            liveData5 = null;
        }
        LifecycleOwner viewLifecycleOwner5 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment10 = this.this$0;
        liveData5.observe(viewLifecycleOwner5, new WeatherCallback(weatherFragment10, 8));
        WeatherFragment weatherFragment11 = this.this$0;
        WeatherViewModel viewModel7 = weatherFragment11.getViewModel();
        HourlyForecastRepository hourlyForecastRepository = viewModel7.hourlyRepository;
        WeatherLocationEntity weatherLocationEntity7 = viewModel7.selectedWeatherLocation;
        if (weatherLocationEntity7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity7 = null;
        }
        LiveData hourly = hourlyForecastRepository.dao.getByLocation(weatherLocationEntity7.entityId);
        LifecycleOwner viewLifecycleOwner6 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment12 = this.this$0;
        hourly.observe(viewLifecycleOwner6, new WeatherCallback(weatherFragment12, 9));
        WeatherFragment weatherFragment13 = this.this$0;
        WeatherViewModel viewModel8 = weatherFragment13.getViewModel();
        DailyForecastRepository dailyForecastRepository = viewModel8.forecastRepository;
        WeatherLocationEntity weatherLocationEntity8 = viewModel8.selectedWeatherLocation;
        if (weatherLocationEntity8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity8 = null;
        }
        LiveData daily = dailyForecastRepository.dao.getByLocation(weatherLocationEntity8.entityId);
        LifecycleOwner viewLifecycleOwner7 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment14 = this.this$0;
        daily.observe(viewLifecycleOwner7, new WeatherCallback(weatherFragment14, 10));
        WeatherFragment weatherFragment15 = this.this$0;
        WeatherViewModel viewModel9 = weatherFragment15.getViewModel();
        AstronomySunRepository astronomySunRepository = viewModel9.sunRepository;
        WeatherLocationEntity weatherLocationEntity9 = viewModel9.selectedWeatherLocation;
        if (weatherLocationEntity9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWeatherLocation");
            weatherLocationEntity9 = null;
        }
        // The sun LiveData is kept in sunLiveData; the air data observed above is not kept in a
        // field.
        weatherFragment15.sunLiveData = astronomySunRepository.sunDao.observeByLocation(weatherLocationEntity9.entityId);
        LiveData liveData6 = this.this$0.sunLiveData;
        Intrinsics.checkNotNull(liveData6);
        LifecycleOwner viewLifecycleOwner8 = this.this$0.getViewLifecycleOwner();
        final WeatherFragment weatherFragment16 = this.this$0;
        liveData6.observe(viewLifecycleOwner8, new WeatherCallback(weatherFragment16, 11));
        // Runs synchronously after all eight observe calls, so the completion callback sees every
        // source registered; LiveData may already have dispatched current values to observers by
        // this point if the view lifecycle is started.
        this.onFinished.invoke();

        return Unit.INSTANCE;
    }

    // Arity 2 matches the Function2 invoke signature of a suspend lambda taking a receiver and a
    // continuation.
    public WeatherSubscribeLambda(WeatherFragment weatherFragment, Function0<Unit> function0, Continuation<? super WeatherSubscribeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = weatherFragment;
        this.onFinished = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Called by the coroutine machinery to start a new run; the receiver argument is not used.
        return (Continuation<Unit>) (Continuation) new WeatherSubscribeLambda(this.this$0, this.onFinished, (Continuation) continuation);
    }

}
