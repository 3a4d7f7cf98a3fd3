/*
 * Runs WeatherViewModel.fetchWeatherInfo under Robolectric against a local WeatherServer and
 * checks what lands in the app database. Before each test the AppDataBase singleton is cleared,
 * the server is started and the QWeather SDK is pointed at the port it reports. fetch then starts
 * a fetch for location 7 and pumps the main looper until a readiness check holds, and first reads
 * the stored rows back with raw SQL. After each test the server is stopped, the properties are
 * cleared and the database is closed and dropped, so the next test opens its own.
 */
package app.weather.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import app.weather.entity.WeatherLocationEntity;

import com.galvono.weatherbase.repository.AppDataBase;
import com.qweather.sdk.view.HeConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchWeatherInfoTest {
    /**
     * These are the tables a complete fetch fills. Both allFilled and the unknown-location test
     * walk this list, so a new table the fetch writes belongs here too.
     */
    static final String[] TABLES = {"real_time_forecast", "real_time_aqi", "forecast_index", "hourly_forecast", "daily_forecast", "astronomy_sun", "weather_warning"};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects each entity handed to the fetch's completion callback; a non-empty list means the
     * callback has run.
     */
    final List<WeatherLocationEntity> done = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Dropping the singleton makes the app open a database for this test's application instead
        // of reusing an earlier one.
        AppDataBase.INSTANCE = null;
        System.setProperty("weather.server.port", "0");
        WeatherServer.start();
        // The URL is built only after start(), because the port is known only once the server runs
        // with the port property set to 0.
        System.setProperty("qweather.base.url", "http://127.0.0.1:" + WeatherServer.port() + "/v7/");
        HeConfig.switchToDevService();
    }

    @After
    public void stop() {
        WeatherServer.stop();
        System.clearProperty("weather.server.port");
        System.clearProperty("qweather.base.url");
        HeConfig.switchToDevService();
        // Closing and then nulling the instance leaves nothing open for the next test's @Before to
        // inherit.
        AppDataBase.INSTANCE.close();
        AppDataBase.INSTANCE = null;
    }

    /** Fetches for a city by its code and waits (main looper idled) until ready says so. */
    void fetch(String code, java.util.function.BooleanSupplier ready) throws Exception {
        // Location id 7 is the id that first() filters on; only the city code changes between
        // tests.
        WeatherLocationEntity city = new WeatherLocationEntity(7, false, "31.23", "121.47", "上海", "上海", "上海市", "中国", code, new Date(), new Date());
        // The callback returns Unit.INSTANCE because it implements a Kotlin function type.
        WeatherViewModel.fetchWeatherInfo(new WeatherViewModel(app), city, e -> { done.add(e); return Unit.INSTANCE; }, app);
        // Polls at most 200 times, sleeping 50 ms each time, so about 10 s of real time. It then
        // returns even when not ready, and the assertions that follow report the failure.
        for (int i = 0; i < 200 && !ready.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first value of column in table for location 7, and the row count. */
    static String[] first(String table, String column) {
        // The table and column are joined into the SQL as given, so callers backtick a keyword
        // column such as `desc`.
        try (Cursor c = AppDataBase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM " + table + " WHERE location_id = ?", new Object[]{7})) {
            // Returns the first row's value, or null when there are no rows, followed by the row
            // count as text. For example, the hourly table gives {"…", "24"}.
            return new String[]{c.moveToFirst() ? c.getString(0) : null, String.valueOf(c.getCount())};
        }
    }

    boolean allFilled() {
        for (String table : TABLES) {
            // A null first id is taken to mean the table has no row for location 7 yet.
            if (first(table, "id")[0] == null) {
                return false;
            }
        }
        return !done.isEmpty();
    }

    @Test
    public void fillsTheSevenTablesWithTheCitysWeather() throws Exception {
        fetch("101020100", this::allFilled);
        assertEquals("中雨", first("real_time_forecast", "`desc`")[0]);
        assertEquals("9", first("real_time_forecast", "temp")[0]);
        // Parsed by com.qweather.sdk.b.AirQualityRequest from the compact air answer.
        assertEquals("52", first("real_time_aqi", "aqi")[0]);
        assertEquals("良", first("real_time_aqi", "category")[0]);
        // Index 1 is the row count: 24 hourly rows for location 7.
        assertEquals("24", first("hourly_forecast", "id")[1]);
        assertEquals("中雨", first("hourly_forecast", "text")[0]);
        assertEquals("11", first("daily_forecast", "max_temp")[0]);
        assertEquals("较不宜", first("forecast_index", "category")[0]);
        assertEquals("上海中心气象台发布暴雨蓝色预警", first("weather_warning", "title")[0]);
        // Sunrise is stored as epoch millis and read at UTC+8, so "06:52" holds whatever the JVM's
        // default zone is.
        long sunrise = Long.parseLong(first("astronomy_sun", "sunrise")[0]);
        assertEquals("06:52", new org.joda.time.DateTime(sunrise, org.joda.time.DateTimeZone.forOffsetHours(8)).toString("HH:mm"));
        assertEquals(7, done.get(0).entityId);
    }

    @Test
    public void anUnknownLocationStoresNothingAndShowsTheNowWeatherTip() throws Exception {
        // Ready only once the callback has run and at least six toasts have been shown, so the
        // toast check below sees them all.
        fetch("999999999", () -> !done.isEmpty() && ShadowToast.shownToastCount() >= 6);
        for (String table : TABLES) {
            // Index 1 is the count, and the table name is the assertion message, so a failure
            // names the table that got rows.
            assertEquals(table, "0", first(table, "id")[1]);
        }
        assertTrue(ShadowToast.showedToast("获取实时天气失败, 错误代码:404, 详情:查询的数据或地区不存在"));
    }
}
