package app.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.weather.entity.AstronomySunEntity;
import app.weather.entity.DailyForecastEntity;
import app.weather.entity.ForecastIndexEntity;
import app.weather.entity.HourlyForecastEntity;
import app.weather.entity.RealTimeAqiEntity;
import app.weather.entity.RealTimeForecastEntity;
import app.weather.entity.WeatherLocationEntity;
import app.weather.entity.WeatherWarningEntity;

import com.galvono.weatherbase.repository.AppDataBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherDataTest {
    static final Date T = new Date(1700000000000L);

    @After
    public void closeDatabase() {
        AppDataBase.INSTANCE.close();
        AppDataBase.INSTANCE = null;
    }

    /** Blocking DAO calls are refused on the main thread, as in the app. */
    static <V> V io(Callable<V> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    static <V> V observe(LiveData<V> data) throws Exception {
        List<V> seen = new ArrayList<>();
        data.observeForever(seen::add);
        for (int i = 0; i < 300 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.get(0);
    }

    @Test
    public void storesALocationAndItsWeatherAndReadsThemBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AstronomyDaoHolder locations = new AstronomyDaoHolder(app);
        RealTimeForecastRepository now = new RealTimeForecastRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());
        HourlyForecastRepository hourly = new HourlyForecastRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());
        DailyForecastRepository daily = new DailyForecastRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());
        ForecastIndexRepository indices = new ForecastIndexRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());
        RealTimeAqiRepository air = new RealTimeAqiRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());
        AstronomySunRepository sun = new AstronomySunRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());
        ForecastRepository warnings = new ForecastRepository(app, CoroutineScopeKt.MainScope(), Dispatchers.getIO());

        WeatherLocationEntity city = new WeatherLocationEntity(0, false, "39.90", "116.40", "Beijing", "Beijing", "Beijing", "China", "101010100", T, T);
        int id = io(() -> (Long) locations.dao.insertAll(city).get(0)).intValue();
        RealTimeForecastEntity nowRow = new RealTimeForecastEntity(3, false, id, T, new BigDecimal("21.50"), new BigDecimal("20"), "100", "Sunny", "N", "3", "40", "10", T, T);
        HourlyForecastEntity hourRow = new HourlyForecastEntity(4, id, T, new BigDecimal("18"), "101", "Cloudy", "E", "2", "55", T, T);
        DailyForecastEntity dayRow = new DailyForecastEntity(5, id, T, new BigDecimal("25"), new BigDecimal("12.0"), "100", "Sunny", T, T);
        ForecastIndexEntity indexRow = new ForecastIndexEntity(6, id, "2023-11-14", "1", "Sport", "2", "Fit", "Go out", T, T);
        RealTimeAqiEntity airRow = new RealTimeAqiEntity(7, id, T, "42", "1", "Good", T, T);
        AstronomySunEntity sunRow = new AstronomySunEntity(8, id, T, new Date(T.getTime() + 43200000L), T, T);
        WeatherWarningEntity active = new WeatherWarningEntity(9, id, "w1", "Office", T, "Gale", T, T, "active", "Blue", "1006", "Gale", "Wind", T, T);
        WeatherWarningEntity cancelled = new WeatherWarningEntity(10, id, "w2", "Office", T, "Fog", T, T, "cancel", "Yellow", "1014", "Fog", "Fog", T, T);
        io(() -> {
            now.dao.insertAll(nowRow);
            hourly.dao.insertAll(hourRow);
            daily.dao.insertAll(dayRow);
            indices.dao.insertAll(indexRow);
            air.dao.insertAll(airRow);
            sun.sunDao.insert(sunRow);
            warnings.dao.insert(active, cancelled);
            return null;
        });

        assertEquals(new WeatherLocationEntity(id, false, "39.90", "116.40", "Beijing", "Beijing", "Beijing", "China", "101010100", T, T), io(() -> locations.dao.findByLocationId(id)));
        assertEquals(nowRow, io(() -> now.dao.getByLocationOption(false, id)));
        assertEquals(airRow, io(() -> air.dao.getByLocation(id)));
        assertEquals(sunRow, io(() -> sun.sunDao.getByLocation(id)));
        assertEquals(1, observe(locations.dao.observeAll()).size());
        assertEquals(nowRow, observe(now.dao.observeByLocationOption(false, id)));
        assertEquals(Collections.singletonList(hourRow), observe(hourly.dao.getByLocation(id)));
        assertEquals(Collections.singletonList(dayRow), observe(daily.dao.getByLocation(id)));
        assertEquals(Collections.singletonList(indexRow), observe(indices.dao.getByLocation(id)));
        assertEquals(airRow, observe(air.dao.observeByLocation(id)));
        assertEquals(sunRow, observe(sun.sunDao.observeByLocation(id)));
        assertEquals(Collections.singletonList(active), observe(warnings.dao.observeByLocationAndStatuses(id, Arrays.asList("active", "update"))));
    }
}
