/*
 * Android view model that keeps the selected weather location and drives the weather data for it.
 * The constructor builds a location repository plus one repository for each kind of weather data.
 * fetchWeatherInfo fires the QWeather requests for one stored location and hands each result to a
 * listener tied to its repository; failures from most of them surface as toasts through showTips,
 * while air-quality failures are dropped. removeAllWeatherInfoByLocationId deletes a location and
 * its cached rows on the IO dispatcher and then calls back on the main dispatcher.
 */
package app.weather.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.galvono.weather.R;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.view.QWeather;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.viewdata.WeatherLocation;
import app.weather.WeatherLocationRepository;
import app.weather.AstronomySunRepository;
import app.weather.DailyForecastRepository;
import app.weather.ForecastIndexRepository;
import app.weather.WeatherWarningRepository;
import app.weather.HourlyForecastRepository;
import app.weather.RealTimeAqiRepository;
import app.weather.RealTimeForecastRepository;
import app.weather.DailyForecastListener;
import app.weather.HourlyForecastListener;
import app.weather.IndicesListener;
import app.weather.NowWeatherCallback;
import app.weather.RealTimeAqiUpdateListener;
import app.weather.SunResultListener;
import app.weather.WarningListener;
import app.weather.entity.WeatherLocationEntity;

/* compiled from: WeatherViewModel.kt */
public final class WeatherViewModel extends AndroidViewModel {
    public final RealTimeAqiRepository airRepository;
    public final ForecastIndexRepository indicesRepository;
    /**
     * Set to true together with selectedWeatherLocation when InitSelectedLocationSuspend finds a
     * stored location.
     */
    public boolean hasSelectedLocation;
    public final WeatherLocationRepository locationRepository;
    public final DailyForecastRepository dailyRepository;
    public final HourlyForecastRepository hourlyRepository;
    public final RealTimeForecastRepository nowRepository;
    public final AstronomySunRepository sunRepository;
    public final WeatherWarningRepository warningRepository;
    /**
     * The current selection. It stays null until a location is loaded or assigned, and
     * UpdateWeatherInfoSuspend throws if it is still null.
     */
    public WeatherLocationEntity selectedWeatherLocation;

    public WeatherViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Only the location repository is built without a scope and dispatcher. The seven weather
        // repositories below each take viewModelScope and Dispatchers.IO.
        this.locationRepository = new WeatherLocationRepository(application);
        this.nowRepository = new RealTimeForecastRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
        this.indicesRepository = new ForecastIndexRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
        this.airRepository = new RealTimeAqiRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
        this.hourlyRepository = new HourlyForecastRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
        this.dailyRepository = new DailyForecastRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
        this.sunRepository = new AstronomySunRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
        this.warningRepository = new WeatherWarningRepository(application, ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
    }

    /**
     * Starts seven requests for one location: current weather, daily indices, current air quality,
     * the 24-hour forecast, the multi-day forecast, today's sunrise and sunset, and warnings. None
     * of these calls waits for a result before the next starts. Each block builds its own
     * WeatherLocation from the entity, so lat and lng must parse as doubles. An empty or
     * non-numeric string throws NumberFormatException, and any request after that point is never
     * sent.
     */
    public static final void fetchWeatherInfo(WeatherViewModel weatherViewModel, WeatherLocationEntity weatherLocationEntity, Function1<? super WeatherLocationEntity, Unit> callback, Context context) {
        RealTimeForecastRepository realTimeForecastRepository = weatherViewModel.nowRepository;
        WeatherLocation nowLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        Objects.requireNonNull(realTimeForecastRepository);
        // auto-located entries are queried by "lng,lat", the others by their location code
        String query = nowLocation.autoLocated ? nowLocation.lng + "," + nowLocation.lat : nowLocation.locationCode;
        // Only the current-weather callback receives LaunchLocationUpdateLambda, so the caller's
        // callback is tied to this request and not to the other six.
        QWeather.getWeatherNow(realTimeForecastRepository.context, query, new NowWeatherCallback(new WeatherNowErrorHandler(weatherViewModel, context), new LaunchLocationUpdateLambda(callback, weatherViewModel, weatherLocationEntity), realTimeForecastRepository, nowLocation));
        ForecastIndexRepository forecastIndexRepository = weatherViewModel.indicesRepository;
        WeatherLocation indicesLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        IndicesErrorHandler indicesErrorHandler = new IndicesErrorHandler(weatherViewModel, context);
        Objects.requireNonNull(forecastIndexRepository);
        String indicesQuery = indicesLocation.autoLocated ? indicesLocation.lng + "," + indicesLocation.lat : indicesLocation.locationCode;
        // The index type codes come from a comma-separated string resource. split keeps empty
        // pieces, so "1,,2" yields three codes, one of them empty.
        List<String> typeCodes = StringsKt.split(forecastIndexRepository.context.getString(R.string.weather_index_types), new String[]{","}, false, 0);
        // The capacity matches the number of codes; 10 is used only when the size of the input is
        // unknown.
        ArrayList<IndicesType> indicesTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeCodes, 10));
        for (String typeCode : typeCodes) {
            // first IndicesType with a matching code, or null when none matches
            IndicesType[] types = IndicesType.values();
            int length = types.length;
            int index = 0;
            // Exactly one entry is added for each code, either the first matching type or null, so
            // the list keeps the same length and order as the resource codes.
            while (true) {
                IndicesType type;
                if (index < length) {
                    type = types[index];
                    index++;
                    if (!Intrinsics.areEqual(type.getCode(), typeCode)) {
                        continue;
                    }
                } else {
                    type = null;
                }
                indicesTypes.add(type);
                break;
            }
        }
        // Indices are requested in simplified Chinese for the types gathered above, including any
        // null entries.
        QWeather.getIndices1D(forecastIndexRepository.context, indicesQuery, Lang.ZH_HANS, indicesTypes, new IndicesListener(indicesErrorHandler, forecastIndexRepository, indicesLocation));
        RealTimeAqiRepository realTimeAqiRepository = weatherViewModel.airRepository;
        WeatherLocation airLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        // Air-quality errors use the shared EmptyErrorHandler, so a failed air request shows no
        // toast.
        EmptyErrorHandler emptyErrorHandler = EmptyErrorHandler.INSTANCE;
        Objects.requireNonNull(realTimeAqiRepository);
        QWeather.getAirNow(realTimeAqiRepository.context, airLocation.autoLocated ? airLocation.lng + "," + airLocation.lat : airLocation.locationCode, Lang.ZH_HANS, new RealTimeAqiUpdateListener(emptyErrorHandler, realTimeAqiRepository, airLocation));
        HourlyForecastRepository hourlyForecastRepository = weatherViewModel.hourlyRepository;
        WeatherLocation hourlyLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        Hourly24ErrorHandler hourly24ErrorHandler = new Hourly24ErrorHandler(weatherViewModel, context);
        Objects.requireNonNull(hourlyForecastRepository);
        String hourlyQuery = hourlyLocation.autoLocated ? hourlyLocation.lng + "," + hourlyLocation.lat : hourlyLocation.locationCode;
        QWeather.getWeather24Hourly(hourlyForecastRepository.context, hourlyQuery, new HourlyForecastListener(hourly24ErrorHandler, hourlyForecastRepository, hourlyLocation));
        DailyForecastRepository dailyForecastRepository = weatherViewModel.dailyRepository;
        WeatherLocation dailyLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        DailyForecastErrorHandler dailyForecastErrorHandler = new DailyForecastErrorHandler(weatherViewModel, context);
        Objects.requireNonNull(dailyForecastRepository);
        String dailyQuery = dailyLocation.autoLocated ? dailyLocation.lng + "," + dailyLocation.lat : dailyLocation.locationCode;
        // The number of forecast days comes from a string resource and must parse as an int.
        // Otherwise this throws, and the sun and warning requests below are never sent.
        String daysText = dailyForecastRepository.context.getString(R.string.future_forecast_days);
        Intrinsics.checkNotNullExpressionValue(daysText, "context.getString(R.string.future_forecast_days)");
        int days = Integer.parseInt(daysText);
        DailyForecastListener dailyForecastListener = new DailyForecastListener(dailyForecastErrorHandler, dailyForecastRepository, dailyLocation);
        Context dailyContext = dailyForecastRepository.context;
        // A value of 3 selects the 3-day call and 10 the 10-day call. Any other number, such as 7
        // or 15, falls through to the 15-day call.
        if (days == 3) {
            QWeather.getWeather3D(dailyContext, dailyQuery, dailyForecastListener);
        } else if (days != 10) {
            QWeather.getWeather15D(dailyContext, dailyQuery, dailyForecastListener);
        } else {
            QWeather.getWeather10D(dailyContext, dailyQuery, dailyForecastListener);
        }
        AstronomySunRepository astronomySunRepository = weatherViewModel.sunRepository;
        WeatherLocation sunLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        SunErrorHandler sunErrorHandler = new SunErrorHandler(weatherViewModel, context);
        Objects.requireNonNull(astronomySunRepository);
        // The sun request uses today's date from a Joda DateTime in the default time zone,
        // formatted as eight digits: year, month, day.
        QWeather.getSun(astronomySunRepository.context, sunLocation.autoLocated ? sunLocation.lng + "," + sunLocation.lat : sunLocation.locationCode, new DateTime().toString("yyyyMMdd"), new SunResultListener(sunErrorHandler, astronomySunRepository, sunLocation));
        WeatherWarningRepository weatherWarningRepository = weatherViewModel.warningRepository;
        WeatherLocation warningLocation = new WeatherLocation(weatherLocationEntity.autoLocated, weatherLocationEntity.entityId, weatherLocationEntity.locationCode, Double.parseDouble(weatherLocationEntity.lat), Double.parseDouble(weatherLocationEntity.lng), weatherLocationEntity.locationName);
        WarningErrorHandler warningErrorHandler = new WarningErrorHandler(weatherViewModel, context);
        Objects.requireNonNull(weatherWarningRepository);
        QWeather.getWarning(weatherWarningRepository.context, warningLocation.autoLocated ? warningLocation.lng + "," + warningLocation.lat : warningLocation.locationCode, new WarningListener(warningErrorHandler, weatherWarningRepository, warningLocation));
    }

    /**
     * Launches ShowTipsSuspend in the view model scope on the main dispatcher and returns its Job,
     * so callers may run on any thread. If the view model has already been cleared, the scope is
     * cancelled and the toast never shows.
     */
    public static final Job showTips(WeatherViewModel weatherViewModel, Context context, String message) {
        Objects.requireNonNull(weatherViewModel);
        return BuildersKt.launch(ViewModelKt.getViewModelScope(weatherViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowTipsSuspend(context, message, null));
    }

    /**
     * Makes sure an auto-located row exists. If none exists, it first inserts a placeholder
     * with id 0 and empty strings, then reads it back. The placeholder's empty lat and lng would
     * make fetchWeatherInfo throw until real coordinates are stored.
     */
    public final WeatherLocationEntity ensureAutoLocatedLocation() {
        if (this.locationRepository.dao.findAutoLocated(true) == null) {
            WeatherLocationRepository locationRepository = this.locationRepository;
            Objects.requireNonNull(locationRepository);
            locationRepository.dao.insertAll(new WeatherLocationEntity(0, true, "", "", "", "", "", "", "", new Date(), new Date()));
        }
        // Both branches end in this lookup, so the returned entity always comes from the DAO and
        // not from the object built above.
        WeatherLocationEntity autoLocated = this.locationRepository.dao.findAutoLocated(true);
        // If the lookup still finds nothing, this throws a NullPointerException instead of
        // returning null.
        Intrinsics.checkNotNull(autoLocated);
        return autoLocated;
    }

    /**
     * Deletes the location row and its cached rows in all seven weather tables on the IO
     * dispatcher, then hands the optional callback to the main dispatcher. The returned Job is the
     * IO coroutine's; the callback coroutine is launched in the view model scope and is not its
     * child.
     */
    public final Job removeAllWeatherInfoByLocationId(int locationId, Function0<Unit> callback) {
        // Local coroutine body that captures locationId, callback and the enclosing view model's
        // repositories.
        @DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$removeAllWeatherInfoByLocationId$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
        final class RemoveAllWeatherSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
            RemoveAllWeatherSuspend(Continuation<? super RemoveAllWeatherSuspend> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new RemoveAllWeatherSuspend((Continuation) continuation);
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object scope, Object completion) {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                // No suspension occurs, so invoke runs the deletes inline and returns Unit.
                RemoveAllWeatherSuspend removeAllWeatherSuspend = new RemoveAllWeatherSuspend((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                removeAllWeatherSuspend.invokeSuspend(unit);
                return unit;
            }

            @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // The location row goes first, then each table's rows for the same id. If any
                // delete throws, the rest of the deletes and the callback are skipped.
                locationRepository.dao.deleteByLocationId(locationId);
                nowRepository.dao.deleteByLocation(locationId);
                indicesRepository.dao.deleteByLocation(locationId);
                airRepository.dao.deleteByLocation(locationId);
                hourlyRepository.dao.deleteByLocation(locationId);
                dailyRepository.dao.deleteByLocation(locationId);
                sunRepository.dao.deleteByLocation(locationId);
                warningRepository.dao.deleteByLocation(locationId);
                // The callback is launched only after every delete has returned, and it runs on
                // the main dispatcher through RemoveAllCallbackSuspend.
                BuildersKt.launch(ViewModelKt.getViewModelScope(WeatherViewModel.this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RemoveAllCallbackSuspend(callback, null));
                return Unit.INSTANCE;
            }
        }
        // The null continuation is replaced when launch calls create, which binds a new instance
        // to the real continuation.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveAllWeatherSuspend(null));
    }
}
