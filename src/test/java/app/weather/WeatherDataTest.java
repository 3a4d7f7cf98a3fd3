/*
 * Robolectric tests of the view model's repositories against Room. store() writes one location
 * with one row of each weather kind and two warnings, rows() reads them back through the DAOs, and
 * the tests compare the lists with equals. The database instance is process-wide, so openDatabase
 * drops it before building a new view model and closeDatabase closes it afterwards. Blocking DAO
 * calls run through io() on a worker thread, and LiveData reads through observe() on the main
 * looper.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import app.weather.viewmodel.WeatherViewModel;

import com.galvono.weatherbase.repository.AppDataBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherDataTest {
    /**
     * One fixed instant fills every date field, so rows read back equal the stored ones.
     */
    static final Date T = new Date(1700000000000L);
    /**
     * The warning statuses the query keeps. The cancelled warning's "cancel" is not among them, so
     * it is stored but not expected back.
     */
    static final List<String> SHOWN = Arrays.asList("active", "update");
    WeatherViewModel vm;

    /** The database is process-wide: each test opens its own on its own application. */
    @Before
    public void openDatabase() {
        AppDataBase.INSTANCE = null;
        vm = new WeatherViewModel(RuntimeEnvironment.getApplication());
    }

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
        // observeForever needs no lifecycle owner; only the first value is used.
        data.observeForever(seen::add);
        // Up to 300 rounds of 10 ms, about three seconds. If nothing arrives, seen.get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 300 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.get(0);
    }

    /** Stores a location (id given) with one row of each kind and a cancelled warning; returns what rows() should read. */
    List<Object> store(int id) throws Exception {
        // The other rows get ids id*10+k; id 3 gives 31 to 38, so the rows of locations 1 and 2
        // (11–18, 21–28) never collide.
        WeatherLocationEntity city = new WeatherLocationEntity(id, false, "39.90", "116.40", "City" + id, "A2", "A1", "China", "10101010" + id, T, T);
        RealTimeForecastEntity now = new RealTimeForecastEntity(id * 10 + 1, false, id, T, new BigDecimal("21.50"), new BigDecimal("20"), "100", "Sunny", "N", "3", "40", "10", T, T);
        RealTimeAqiEntity air = new RealTimeAqiEntity(id * 10 + 2, id, T, "42", "1", "Good", T, T);
        // The second date is 12 hours (43200000 ms) after T.
        AstronomySunEntity sun = new AstronomySunEntity(id * 10 + 3, id, T, new Date(T.getTime() + 43200000L), T, T);
        HourlyForecastEntity hour = new HourlyForecastEntity(id * 10 + 4, id, T, new BigDecimal("18"), "101", "Cloudy", "E", "2", "55", T, T);
        DailyForecastEntity day = new DailyForecastEntity(id * 10 + 5, id, T, new BigDecimal("25"), new BigDecimal("12.0"), "100", "Sunny", T, T);
        ForecastIndexEntity index = new ForecastIndexEntity(id * 10 + 6, id, "2023-11-14", "1", "Sport", "2", "Fit", "Go out", T, T);
        WeatherWarningEntity active = new WeatherWarningEntity(id * 10 + 7, id, "w1", "Office", T, "Gale", T, T, "active", "Blue", "1006", "Gale", "Wind", T, T);
        WeatherWarningEntity cancelled = new WeatherWarningEntity(id * 10 + 8, id, "w2", "Office", T, "Fog", T, T, "cancel", "Yellow", "1014", "Fog", "Fog", T, T);
        io(() -> {
            vm.locationRepository.dao.insertAll(city);
            vm.nowRepository.dao.insertAll(now);
            vm.airRepository.dao.insertAll(air);
            vm.sunRepository.dao.insert(sun);
            vm.hourlyRepository.dao.insertAll(hour);
            vm.dailyRepository.dao.insertAll(day);
            vm.indicesRepository.dao.insertAll(index);
            // Both warnings are stored; only the active one is in the expected list.
            vm.warningRepository.dao.insert(active, cancelled);
            return null;
        });
        // Single objects for the three single-row reads and for sun, one-element lists for the
        // list queries, in the same order as rows().
        return Arrays.asList(city, now, air, sun, Collections.singletonList(hour), Collections.singletonList(day), Collections.singletonList(index), Collections.singletonList(active));
    }

    /** What the view model's repositories read back for one location: the blocking reads and the LiveData queries. */
    List<Object> rows(int id) throws Exception {
        // Order matches store(): location, now, air and sun, then the hourly, daily, index and
        // warning lists.
        return Arrays.asList(io(() -> vm.locationRepository.dao.findByLocationId(id)),
                io(() -> vm.nowRepository.dao.getByLocation(id)),
                io(() -> vm.airRepository.dao.getByLocation(id)),
                observe(vm.sunRepository.dao.observeByLocation(id)),
                observe(vm.hourlyRepository.dao.observeByLocation(id)),
                observe(vm.dailyRepository.dao.observeByLocation(id)),
                observe(vm.indicesRepository.dao.observeByLocation(id)),
                observe(vm.warningRepository.dao.observeByLocationAndStatuses(id, SHOWN)));
    }

    @Test
    public void storesALocationAndItsWeatherAndReadsThemBack() throws Exception {
        List<Object> stored = store(3);
        assertEquals(stored, rows(3));
        // The only stored location is the first element of observeAll.
        assertEquals(stored.get(0), observe(vm.locationRepository.dao.observeAll()).get(0));
        // The blocking and LiveData queries with the same option and id give equal results.
        assertEquals(io(() -> vm.nowRepository.dao.getByLocationOption(false, 3)), observe(vm.nowRepository.dao.observeByLocationOption(false, 3)));
        assertEquals(stored.get(3), io(() -> vm.sunRepository.dao.getByLocation(3)));
        assertEquals(stored.get(2), observe(vm.airRepository.dao.observeByLocation(3)));
    }

    @Test
    public void removingALocationLeavesNoneOfItsRowsAndKeepsAnothers() throws Exception {
        store(1);
        List<Object> other = store(2);
        boolean[] done = {false};
        // Removal finishes asynchronously and signals through this callback; the loop below waits
        // up to about three seconds for it.
        vm.removeAllWeatherInfoByLocationId(1, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 300 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        // For the removed id the single-row reads give null and the list queries give empty lists.
        assertEquals(Arrays.asList(null, null, null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList()), rows(1));
        // Location 2's rows are untouched by removing location 1.
        assertEquals(other, rows(2));
    }
}
