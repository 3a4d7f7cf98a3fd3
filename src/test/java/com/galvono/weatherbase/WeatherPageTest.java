/*
 * Drives WeatherActivity through Robolectric against a local WeatherServer, with the GPS fixed at
 * one position. Each test builds the activity through an ActivityController, and page() digs the
 * WeatherFragment out of its NavHostFragment. Waiting goes through settle, which polls a condition
 * for up to 20 s of real time. Meanwhile idle keeps feeding GPS fixes and advances the main looper
 * 100 ms at a time. Database reads go through onIo. close() tears down whatever activity a test
 * built and drops the database singleton.
 */
package com.galvono.weatherbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.common.SharedPrefsHelper;
import app.location.ui.WeatherCallback;
import app.weather.entity.AstronomySunEntity;
import app.weather.entity.RealTimeForecastEntity;
import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.WeatherViewModel;

import com.galvono.weather.R;
import com.galvono.weatherbase.repository.AppDataBase;
import com.galvono.weatherbase.ui.WeatherFragment;
import com.qweather.sdk.view.HeConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.WeatherServer;

/** The weather page as a user meets it, against the stand-in QWeather server; the device is in Guangzhou. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsStatusShadow.class)
public class WeatherPageTest {
    /**
     * One hour in milliseconds, used to age stored forecasts and to place sunrise and sunset
     * around now.
     */
    private static final long HOUR = 3600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single Location is reused; idle restamps its time before every feed so each fix looks
     * current.
     */
    private final Location position = new Location(LocationManager.GPS_PROVIDER);
    private ShadowLocationManager gps;
    /**
     * Each test assigns this, and close() destroys it only when it is set.
     */
    private ActivityController<WeatherActivity> controller;

    @Before
    public void device() throws Exception {
        WeatherServer.start();
        // The app asks the server started here, whatever port it took.
        System.setProperty("qweather.base.url", "http://127.0.0.1:" + WeatherServer.port() + "/v7/");
        HeConfig.switchToDevService();
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // firstRun waits for the location text to show the city for these coordinates.
        position.setLatitude(23.13);
        position.setLongitude(113.28);
    }

    @After
    public void close() {
        if (controller != null) {
            // Runs the activity through the rest of its lifecycle so it does not outlive the test.
            controller.pause().stop().destroy();
        }
        // The next test's app has a fresh data folder: it opens its own database.
        AppDataBase.INSTANCE = null;
    }

    @Test
    public void firstRunLocatesTheDeviceAndShowsItsCityAndWeather() {
        WeatherFragment page = firstRun();
        assertEquals(View.VISIBLE, page.binding.imageViewLocationPin.getVisibility());
        assertEquals(View.VISIBLE, page.binding.viewMain.getVisibility());
        // The page must show the temperature and humidity the server returns for this position.
        assertTrue(page.binding.forcastMain.textViewTemp.getText().toString().contains("24"));
        assertTrue(page.binding.forecastAddition.textViewHumidity.getText().toString().contains("55"));
        assertTrue(page.recentHourAdapter.getItemCount() > 0);
        // firstRun does not wait for the daily list, so it is waited for here instead of asserted
        // at once.
        settle(() -> page.futureForecastAdapter.getItemCount() > 0);
    }

    @Test
    public void restoredCityIsFetchedAgainOnlyWhenItsForecastIsStale() {
        WeatherFragment page = firstRun();
        WeatherViewModel vm = page.getViewModel();
        WeatherLocationEntity city = vm.selectedWeatherLocation;
        // The time of the first fetch, used to tell whether a relaunch fetched again.
        Date fetched = now(vm, city).updatedAt;
        // The selected location's id is saved in preferences, and a relaunch restores the city
        // from it.
        assertEquals(String.valueOf(city.entityId), SharedPrefsHelper.instance.getString(app, "weather_base", "selectedLocationId"));

        relaunch();
        settle(() -> page().binding.viewMain.getVisibility() == View.VISIBLE);
        idle(2000);
        // The forecast is under an hour old, so after the relaunch and 2 s more idling the stored
        // time is unchanged: nothing was fetched.
        assertEquals(fetched, now(vm, city).updatedAt);

        RealTimeForecastEntity stale = now(vm, city);
        // The row is now 3 hours old. The final settle accepts only a time under 1 hour old, so a
        // new fetch must replace it.
        stale.updatedAt = new Date(System.currentTimeMillis() - 3 * HOUR);
        // Writing the same entity back overwrites the stored row, as the check on the next line
        // confirms.
        onIo(() -> { vm.nowRepository.dao.insertAll(stale); return null; });
        assertEquals(stale.updatedAt, now(vm, city).updatedAt);
        relaunch();
        settle(() -> now(vm, city).updatedAt.getTime() > System.currentTimeMillis() - HOUR);
    }

    @Test
    public void pullToRefreshFetchesAgainAndStopsTheSpinner() {
        WeatherFragment page = firstRun();
        WeatherViewModel vm = page.getViewModel();
        Date fetched = now(vm, vm.selectedWeatherLocation).updatedAt;
        // Calls the refresh listener directly, as a pull gesture would.
        new WeatherCallback(page, 0).onRefresh();
        // The update is quick against the loopback server: the spinner is looked at task by task.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs one queued task at a time until the spinner turns on or the queue is empty. Idling
        // the whole looper could finish the fast fetch and hide the spinner before it is checked.
        while (!page.binding.swipeRefreshLayout.isRefreshing() && !main.isIdle()) {
            main.runOneTask();
        }
        assertTrue(page.binding.swipeRefreshLayout.isRefreshing());
        settle(() -> !page.binding.swipeRefreshLayout.isRefreshing());
        assertNotEquals(fetched, now(vm, vm.selectedWeatherLocation).updatedAt);
        assertEquals("广州", page.binding.textViewLocation.getText().toString());
    }

    @Test
    public void aDeviceWhoseLocaleWritesDecimalCommasIsLocatedToo() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with commas, and locating must still work under it.
        // The finally block restores the locale so later tests keep the old one.
        Locale.setDefault(Locale.GERMANY);
        try {
            firstRun();
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void backgroundFollowsTheWeatherAndDaylight() {
        // No location permission is granted here; the background is set directly on the page.
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        WeatherFragment page = page();
        long t = System.currentTimeMillis();
        // For day, now lies between the third and fourth dates (−2 h and +10 h). For night, now
        // lies before both (+2 h and +14 h).
        AstronomySunEntity day = new AstronomySunEntity(1, 1, new Date(t - 2 * HOUR), new Date(t + 10 * HOUR), new Date(t), new Date(t));
        AstronomySunEntity night = new AstronomySunEntity(1, 1, new Date(t + 2 * HOUR), new Date(t + 14 * HOUR), new Date(t), new Date(t));
        page.setWeatherBackground(weather("100"), day);
        // The chosen background is saved under weather/current_bg, which the restore test reads
        // back at launch.
        assertEquals("sunny_day", SharedPrefsHelper.instance.getString(app, "weather", "current_bg"));
        page.setWeatherBackground(weather("150"), night);
        assertEquals("sunny_night", SharedPrefsHelper.instance.getString(app, "weather", "current_bg"));
        page.setWeatherBackground(weather("306"), night);
        assertEquals("rain_night", SharedPrefsHelper.instance.getString(app, "weather", "current_bg"));
    }

    @Test
    public void aNewerVersionOffersTheStoreAndIsNotAskedAgainBeforeItsAnswerExpires() {
        // An empty expiry forces a version check when the activity starts.
        SharedPrefsHelper.instance.putString(app, "weather", "newVersionResultExpireAt", "", true);
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.new_version_dialog_title), shadowOf(offer).getTitle().toString());
        // The negative button is the one that opens the store, as the intent checks below show.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Answering stores a non-empty expiry, which stops the next launch from asking again.
        assertTrue(SharedPrefsHelper.instance.getString(app, "weather", "newVersionResultExpireAt").length() > 0);

        relaunch();
        idle(2000);
        // The latest dialog is still the same instance, so the relaunch offered no new version.
        assertTrue(offer == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theLastBackgroundIsRestoredBeforeThePageLoads() {
        SharedPrefsHelper.instance.putString(app, "weather", "current_bg", "snow_night", true);
        // Only create() runs, so the saved background must already be applied before the page
        // starts and loads.
        controller = Robolectric.buildActivity(WeatherActivity.class).create();
        Drawable background = controller.get().getWindow().getDecorView().getBackground();
        assertEquals(R.drawable.weather_bg_snow_night, shadowOf(background).getCreatedFromResId());
    }

    @Test
    public void backOnTheWeatherPageLeavesTheApp() {
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        // Back on the start page finishes the activity instead of navigating within it.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    private WeatherFragment firstRun() {
        // Granting both permissions before setup lets the page locate without waiting on a
        // permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        // Settled means the city name, a temperature, hourly items and a stopped spinner are all
        // shown.
        settle(() -> page().binding.textViewLocation.getText().toString().equals("广州")
                && page().binding.forcastMain.textViewTemp.length() > 0 && page().recentHourAdapter.getItemCount() > 0
                && !page().binding.swipeRefreshLayout.isRefreshing());
        return page();
    }

    private void relaunch() {
        // The new activity shares the same application, preferences and database singleton, so it
        // starts from what the previous one stored.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
    }

    private WeatherFragment page() {
        // Expects the nav host as the activity's first fragment and the weather page as the host's
        // first child.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        return (WeatherFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private static RealTimeForecastEntity weather(String icon) {
        // Only the icon varies; it is the part the background choice depends on in these tests.
        return new RealTimeForecastEntity(1, false, 1, new Date(), BigDecimal.TEN, BigDecimal.TEN, icon, "", "", "", "", "", new Date(), new Date());
    }

    private static RealTimeForecastEntity now(WeatherViewModel vm, WeatherLocationEntity city) {
        // Rows are looked up by the city's auto-located flag together with its entity id.
        return onIo(() -> vm.nowRepository.dao.getByLocationOption(city.autoLocated, city.entityId));
    }

    /** Room refuses the main thread; the app's database work runs on IO threads. */
    private static <T> T onIo(Callable<T> work) {
        try {
            // get() blocks until the work finishes. Any failure, including one thrown by the work,
            // is wrapped as an AssertionError so the test fails with its cause.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a while; the device keeps reporting its position, as a GPS does. */
    private void idle(long millis) {
        // The loop feeds at least once, so idle(0) means one fix and 100 ms of looper time.
        for (long end = System.currentTimeMillis() + millis; ; ) {
            position.setTime(System.currentTimeMillis());
            gps.simulateLocation(position);
            // idleFor advances the looper's clock and runs the tasks that fall due. The real sleep
            // between rounds lets network and database threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() >= end) {
                return;
            }
            sleep();
        }
    }

    private void settle(BooleanSupplier done) {
        // Checks the condition before each round and fails once 20 s of real time have passed
        // without it holding.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); ) {
            assertTrue("the page did not settle", System.currentTimeMillis() < end);
            idle(0);
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
