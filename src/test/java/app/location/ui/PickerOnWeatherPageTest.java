/*
 * Robolectric tests that start the full WeatherActivity and drive the weather page through its
 * city picker and warning dialog, with weather requests answered by a local WeatherServer.
 * startServer resets the view model factory and points the base URL at the server. close destroys
 * the activity, clears and closes the database, empties the preferences cache and stops the
 * server, so no state carries into the next test. The helpers work through the page and its parent
 * fragment manager. page() finds the WeatherFragment in the nav host, picker() waits for the
 * dialog tagged locationDialog, reopened() follows the activity restart that a city change causes,
 * and settle() bridges the main looper and background work.
 */
package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvono.weather.R;
import com.galvono.weatherbase.WeatherActivity;
import com.galvono.weatherbase.repository.AppDataBase;
import com.galvono.weatherbase.ui.WeatherFragment;
import com.qweather.sdk.view.HeConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.common.SharedPrefsHelper;
import app.weather.entity.WeatherLocationEntity;
import listener.SingleClickListener;
import standin.WeatherServer;

/** The city picker and the warning dialog on the weather page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PickerOnWeatherPageTest {
    /**
     * The application Robolectric gives this test; it is used for the database and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<WeatherActivity> controller;

    /**
     * lifecycle keeps its first AndroidViewModelFactory for the whole run, and with it the first
     * test's Application, which the view model (and so the GPS helper) would use in later tests.
     */
    static void forgetViewModelFactory() throws Exception {
        // sInstance is the private static field holding the cached factory. Nulling it makes the
        // next lookup create a factory for the current application.
        Field first = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        first.setAccessible(true);
        first.set(null, null);
    }

    @Before
    public void startServer() throws Exception {
        forgetViewModelFactory();
        System.setProperty("weather.server.port", "0");
        WeatherServer.start();
        System.setProperty("qweather.base.url", "http://127.0.0.1:" + WeatherServer.port() + "/v7/");
        HeConfig.switchToDevService();
    }

    @After
    public void close() throws Exception {
        if (controller != null) {
            // Tests that never started the activity leave controller null.
            controller.pause().stop().destroy();
        }
        // Cleared on a background thread; INSTANCE is then closed and nulled so the next test
        // opens a database on its own application.
        onIo(() -> { AppDataBase.Companion.getDatabase(app).clearAllTables(); return null; });
        AppDataBase.INSTANCE.close();
        AppDataBase.INSTANCE = null;
        // The helper's in-memory cache would otherwise keep values such as selectedLocationId
        // across tests.
        SharedPrefsHelper.cache.clear();
        forgetViewModelFactory();
        WeatherServer.stop();
        System.clearProperty("weather.server.port");
        System.clearProperty("qweather.base.url");
        HeConfig.switchToDevService();
    }

    @Test
    public void refusedPermissionOpensThePickerUntilACityIsChosen() {
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        // The page asks for permissions after it starts; this waits until Robolectric has recorded
        // the request.
        settle(() -> shadowOf(controller.get()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        // Every requested permission is refused, one result per permission, in the order asked.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        shadowOf(controller.get()).clearNextStartedActivities(); // the system's permission screen
        LocationDialogFragment picker = picker();
        // With no city chosen yet, the picker cannot be cancelled, and its back button leaves it
        // open.
        assertFalse(picker.isCancelable());
        picker.binding.imgBack.performClick();
        // settle(() -> true) just runs the posted main-thread work once.
        settle(() -> true);
        assertTrue(picker.isAdded());

        picker.binding.searchView.setQuery("上海", true);
        settle(() -> picker.searchResultAdapter.getItemCount() > 0);
        // Choosing the first result saves the city and restarts the page on it.
        item(picker.binding.recyclerViewSearchResult, 0).performClick();
        reopened("上海");
    }

    @Test
    public void switchToASavedCityThenRemoveAnotherAndTheCurrentOne() throws Exception {
        // Stored in this order, so in the selected list Guangzhou is row 0, Shanghai row 1 and
        // Harbin row 2.
        int guangzhou = save("广州", "101280101", "23.13", "113.28");
        int shanghai = save("上海", "101020100", "31.23", "121.47");
        int harbin = save("哈尔滨", "101050101", "45.75", "126.63");
        open(guangzhou, "广州");
        // Choosing row 1, Shanghai, restarts the page on that city.
        item(openPicker(3).binding.recyclerViewSelectedLocation, 1).performClick();
        reopened("上海");

        // Removing Harbin, which is not the current city, keeps the page on Shanghai. The test
        // waits only for the row to leave the database.
        remove(openPicker(3), 2);
        settle(() -> onIo(() -> AppDataBase.Companion.getDatabase(app).weatherLocationDao().findByLocationId(harbin)) == null);
        assertEquals("上海", page().binding.textViewLocation.getText().toString());

        // With two cities left, removing row 1, the current Shanghai, restarts the page on
        // Guangzhou, and Shanghai's row is gone.
        remove(openPicker(2), 1);
        reopened("广州");
        assertNull(onIo(() -> AppDataBase.Companion.getDatabase(app).weatherLocationDao().findByLocationId(shanghai)));
    }

    /** Edit mode, the row's remove button, then confirm (the dialog's negative button). */
    private static void remove(LocationDialogFragment picker, int position) {
        picker.binding.textViewEditLocation.performClick();
        ((SelectedResultAdapter.SelectedViewHolder) holder(picker.binding.recyclerViewSelectedLocation, position)).binding.imageViewRemove.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void aCityWithAWarningListsItAndBackClosesTheList() throws Exception {
        open(save("上海", "101020100", "31.23", "121.47"), "上海");
        // The warning icon shows once the city's warnings have loaded from the server.
        settle(() -> page().binding.forcastMain.imageViewWarning.getVisibility() == View.VISIBLE);
        page().binding.forcastMain.constraintLayout.performClick();
        settle(() -> page().getParentFragmentManager().findFragmentByTag("warningDetailDialog") != null);
        controller.recreate(); // a rotation: the system builds the dialog again
        // The dialog is found again under the same tag, and the assertions below run on this
        // rebuilt instance.
        settle(() -> page().getParentFragmentManager().findFragmentByTag("warningDetailDialog") != null);
        WarningDetailDialog dialog = (WarningDetailDialog) page().getParentFragmentManager().findFragmentByTag("warningDetailDialog");
        assertEquals("上海", dialog.binding.textViewWarningDialogTitle.getText().toString());
        View row = item(dialog.binding.recycleViewWarning, 0);
        // Title text as WeatherServer serves it for Shanghai.
        assertEquals("上海中心气象台发布暴雨蓝色预警", ((TextView) row.findViewById(R.id.textViewWarningTitle)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.textViewPubTime)).length() > 0);
        assertTrue(((TextView) row.findViewById(R.id.textViewWarningContent)).length() > 0);
        dialog.binding.imageViewBack.performClick();
        // Back closes the dialog itself while the page stays.
        settle(() -> !dialog.isAdded());
    }

    @Test
    public void aCityWithoutWarningsShowsNoWarningIcon() throws Exception {
        open(save("广州", "101280101", "23.13", "113.28"), "广州");
        // Waits for the warnings LiveData to hold a value, even an empty one, so the GONE check
        // comes after loading instead of before it.
        settle(() -> page().warningsLiveData != null && page().warningsLiveData.getValue() != null);
        assertEquals(View.GONE, page().binding.forcastMain.imageViewWarning.getVisibility());
    }

    private int save(String name, String code, String lat, String lng) throws Exception {
        // Unlike the picker-only test, coordinates are filled in, latitude before longitude as the
        // constructor takes them.
        WeatherLocationEntity city = new WeatherLocationEntity(0, false, lat, lng, name, name, "", "", code, new Date(), new Date());
        return onIo(() -> ((Number) AppDataBase.Companion.getDatabase(app).weatherLocationDao().insertAll(city).get(0)).intValue());
    }

    /** Starts the page on a saved city, as a later launch does. */
    private void open(int id, String name) {
        // Stored as a string id under weather_base, where the page looks for the city to show at
        // start.
        SharedPrefsHelper.instance.putString(app, "weather_base", "selectedLocationId", String.valueOf(id), true);
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        settle(() -> name.equals(page().binding.textViewLocation.getText().toString()));
    }

    /** The page started itself again; start the activity it asked for and wait for the city. */
    private void reopened(String name) {
        // The app restarts by starting a new WeatherActivity. The intent is taken and the old
        // activity torn down before a new one is built from that intent.
        settle(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(WeatherActivity.class, next).setup();
        settle(() -> name.equals(page().binding.textViewLocation.getText().toString()));
    }

    private LocationDialogFragment openPicker(int saved) {
        // A later tap: the name ignores a second tap within SingleClickListener.INTERVAL_MILLIS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SingleClickListener.INTERVAL_MILLIS));
        // Tapping the location name opens the picker.
        page().binding.linearLayoutLocationName.performClick();
        LocationDialogFragment picker = picker();
        // Waits for the expected saved-city count, so rows clicked by position match the database.
        settle(() -> picker.selectedResultAdapter.getItemCount() == saved);
        return picker;
    }

    private LocationDialogFragment picker() {
        settle(() -> page().getParentFragmentManager().findFragmentByTag("locationDialog") != null);
        return (LocationDialogFragment) page().getParentFragmentManager().findFragmentByTag("locationDialog");
    }

    private WeatherFragment page() {
        // The nav host is the activity's first fragment and the page its first child. Dialogs live
        // in the page's parent manager, which is the nav host's child manager.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        return (WeatherFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Fixed measure and layout so the detached list creates its holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static View item(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    private static <T> T onIo(Callable<T> work) {
        try {
            // Checked exceptions are rethrown as AssertionError, so lambdas passed to settle can
            // call this.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs posted main-thread work until done holds, while the app's IO threads finish theirs. */
    private static void settle(BooleanSupplier done) {
        // Twenty-second limit, polled every 50 ms with the main looper idled each round.
        for (long end = System.currentTimeMillis() + 20_000; ; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
