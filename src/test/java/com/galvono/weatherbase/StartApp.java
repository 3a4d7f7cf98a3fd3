package com.galvono.weatherbase;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import standin.WeatherServer;

/**
 * The start: runs the app as the host would. Not a test (surefire's default names leave it out):
 * <pre>mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dcity=ID|NAME] [-Dpermission=denied]</pre>
 * It starts the stand-in QWeather server, puts the device in the city (default: the data file's
 * first) and its time zone, grants or refuses the location permission, launches WeatherActivity through the
 * manifest, lets the main looper settle, writes the window to target/start-CITY.png and prints the
 * texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GpsStatusShadow.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before the app is launched, since the app asks it for weather during start-up.
        WeatherServer.start();
        JSONObject city = city(System.getProperty("city", ""));
        // A device in the city keeps the city's time.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + city.getString("tz")));
        // Joda keeps its own default zone, separate from java.util's.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        Application app = RuntimeEnvironment.getApplication();
        // Any other value of permission, or none, grants.
        boolean denied = "denied".equals(System.getProperty("permission"));
        if (!denied) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(city.getDouble("lat"));
        position.setLongitude(city.getDouble("lon"));
        position.setAccuracy(10);

        // setup() runs create, start and resume and makes the activity visible.
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        WeatherActivity activity = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answered only when the activity did ask; asked is null when it requested nothing.
        if (denied && asked != null) {
            // The user refuses the system's permission dialog.
            int[] refused = new int[asked.requestedPermissions.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        }
        // Let the page settle: the device keeps reporting its position, like a GPS does.
        for (long end = System.currentTimeMillis() + Long.getLong("settle.millis", 8000); System.currentTimeMillis() < end; ) {
            // Each report carries the current time.
            position.setTime(System.currentTimeMillis());
            gps.simulateLocation(position);
            // idleFor advances the looper's clock by 100 ms; the sleep gives background threads
            // real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        // What the app logged on the way (start-up steps, push, version check).
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // INFO and above only, without Robolectric's and the framework's own tags.
            if (item.type >= android.util.Log.INFO && !item.tag.matches("Shadow.*|SystemFonts|OverlayConfig")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        String name = city.getString("id");
        View window = activity.getWindow().getDecorView();
        System.out.println("---- " + shot(window, "start-" + name + ".png"));
        printTexts(window);
        // Only the most recent dialog is captured.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogWindow = dialog.getWindow().getDecorView();
            System.out.println("---- dialog " + shot(dialogWindow, "start-" + name + "-dialog.png"));
            printTexts(dialogWindow);
        }
        // Torn down only after everything has been written and printed.
        controller.pause().stop().destroy();
        WeatherServer.stop();
    }

    /** The data file's city with this id or name; the first one when none is given. */
    private static JSONObject city(String wanted) throws Exception {
        // The path is relative to the working directory unless weather.server.data names another
        // file.
        String file = System.getProperty("weather.server.data", "stubs/standin/weather-data.json");
        JSONArray cities = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            // An empty id matches the first city; with duplicate ids or names, the first match
            // wins.
            if (wanted.isEmpty() || wanted.equals(city.getString("id")) || wanted.equals(city.getString("name"))) {
                return city;
            }
        }
        throw new IllegalArgumentException("no stand-in city " + wanted);
    }

    private static String shot(View window, String fileName) throws Exception {
        // The window must be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // target must already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target", fileName);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getAbsolutePath();
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Depth first, in child order, so texts print in layout order; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
