/*
 * Robolectric tests of the city picker dialog, shown inside a plain host fragment, with the app's
 * weather requests sent to a local WeatherServer. openPicker resets the view model factory and
 * starts the server with port 0. It then puts the port it reports into the base URL property and
 * switches the SDK to its dev service, all before the dialog is shown. close undoes this, and
 * empties and drops the database. The host listens for the changeLocation and removeLocation
 * results and records them in results, so a test can see whether a choice reached the host. await
 * and onIo bridge the main looper and background threads.
 */
package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvono.weather.R;
import com.galvono.weatherbase.repository.AppDataBase;
import com.qweather.sdk.view.HeConfig;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.viewdata.LocationSearchResultItemViewData;
import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.WeatherViewModel;
import standin.WeatherServer;

/** The city picker, shown from a host fragment as the weather page shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LocationDialogFragmentTest {
    private LocationDialogFragment picker;
    /**
     * Keyed by result key; a later result for the same key replaces the earlier bundle. Empty
     * means nothing reached the host.
     */
    private final Map<String, Bundle> results = new HashMap<>();

    @Before
    public void openPicker() throws Exception {
        // Reset first so the view model this test obtains is built on the current application.
        PickerOnWeatherPageTest.forgetViewModelFactory();
        System.setProperty("weather.server.port", "0");
        WeatherServer.start();
        System.setProperty("qweather.base.url", "http://127.0.0.1:" + WeatherServer.port() + "/v7/");
        HeConfig.switchToDevService();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow attaches the host synchronously, so its child fragment manager is ready for
        // listeners and the dialog.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        for (String key : new String[]{"changeLocation", "removeLocation"}) {
            // The host is the lifecycle owner; results::put stores each key with its bundle.
            host.getChildFragmentManager().setFragmentResultListener(key, host, results::put);
        }
        picker = new LocationDialogFragment();
        picker.show(host.getChildFragmentManager(), "locationDialog");
        // Runs the posted show transaction, so the dialog's binding exists before a test touches
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() throws Exception {
        WeatherServer.stop();
        System.clearProperty("weather.server.port");
        System.clearProperty("qweather.base.url");
        HeConfig.switchToDevService();
        // The database may not have been opened in this test. It is cleared off the main thread,
        // then closed and nulled so the next test builds its own.
        if (AppDataBase.INSTANCE != null) {
            onIo(() -> { AppDataBase.INSTANCE.clearAllTables(); return null; });
            AppDataBase.INSTANCE.close();
            AppDataBase.INSTANCE = null;
        }
        PickerOnWeatherPageTest.forgetViewModelFactory();
    }

    @Test
    public void searchListsMatchesByPartOfTheName() throws Exception {
        // A single character, so a match may come from the name, adm2 or adm1; all three are
        // accepted below.
        String part = "广";
        picker.binding.searchView.setQuery(part, true);
        await(() -> picker.searchResultAdapter.getItemCount() > 0);
        LocationSearchResultItemViewData first = (LocationSearchResultItemViewData) picker.searchResultAdapter.getItem(0);
        assertTrue(first.name.contains(part) || first.adm2.contains(part) || first.adm1.contains(part));
        assertEquals(View.VISIBLE, picker.binding.recyclerViewSearchResult.getVisibility());

        // An empty query hides the list after the search delay.
        picker.binding.searchView.setQuery("", false);
        // search_delay is a string resource in milliseconds. Advancing the main looper clock by
        // that amount fires the delayed hide without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                Long.parseLong(picker.getString(R.string.search_delay))));
        assertEquals(View.GONE, picker.binding.recyclerViewSearchResult.getVisibility());
    }

    @Test
    public void noMatchShowsANotFoundRowThatCannotBeChosen() throws Exception {
        // No city matches this, so the adapter holds one placeholder row whose name is the
        // not-found text.
        picker.binding.searchView.setQuery("qqqzzz", true);
        await(() -> picker.searchResultAdapter.getItemCount() == 1);
        LocationSearchResultItemViewData row = (LocationSearchResultItemViewData) picker.searchResultAdapter.getItem(0);
        assertEquals(picker.getString(R.string.weather_location_search_not_found), row.name);
        // Clicking the placeholder must neither post a result nor close the picker.
        holder(picker.binding.recyclerViewSearchResult, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertTrue(picker.isAdded());
    }

    @Test
    public void aFailedLookupShowsATip() throws Exception {
        // With the server stopped before the query, the lookup fails, the error tip is shown and
        // the list stays empty.
        WeatherServer.stop();
        picker.binding.searchView.setQuery("广", true);
        String tip = picker.getString(R.string.weather_location_search_error);
        await(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, picker.searchResultAdapter.getItemCount());
    }

    @Test
    public void theLastCityCannotBeRemoved() throws Exception {
        save("广州", "101280101");
        // The selected list fills from the database asynchronously, so this waits for the one
        // saved row.
        await(() -> picker.selectedResultAdapter.getItemCount() == 1);
        // Edit mode shows the per-row remove buttons.
        picker.binding.textViewEditLocation.performClick();
        ((SelectedResultAdapter.SelectedViewHolder) holder(picker.binding.recyclerViewSelectedLocation, 0)).binding.imageViewRemove.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picker.getString(R.string.weather_location_remove_at_least_one_location), ShadowToast.getTextOfLatestToast());
        // No confirm dialog appears; the refusal comes first, as a toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(results.isEmpty());
    }

    private WeatherViewModel vm() {
        return (WeatherViewModel) picker.viewModel.getValue();
    }

    /** Saves a stand-in city as choosing it would, and returns its id. */
    private int save(String name, String code) throws Exception {
        // insertAll returns the new row ids as numbers, and the first one becomes the int id.
        WeatherLocationEntity e = new WeatherLocationEntity(0, false, "", "", name, name, "", "", code, new Date(), new Date());
        return onIo(() -> ((Number) vm().locationRepository.dao.insertAll(e).get(0)).intValue());
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Outside a real window the list lays out no rows by itself. A fixed 1080x1920 measure and
        // layout creates the holders, so findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static <T> T onIo(java.util.concurrent.Callable<T> work) throws Exception {
        // Runs the work on a new background thread and blocks for its result, because Room refuses
        // blocking queries on the main thread.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Runs posted main-thread work until the condition holds, while IO threads finish theirs. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit. On timeout the message prints both adapters' lists and the latest
        // toast, to show where it stopped.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles every round so work posted back from IO threads is delivered before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out: " + picker.searchResultAdapter.getCurrentList() + " " + picker.selectedResultAdapter.getCurrentList() + " " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }
}
