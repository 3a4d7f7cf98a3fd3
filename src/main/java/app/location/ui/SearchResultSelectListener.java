/*
 * Turns a chosen search result into a new location entity and hands it to SaveLocationCoroutine on
 * the IO dispatcher in the fragment's lifecycle scope.
 */
package app.location.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Date;

import app.viewdata.LocationSearchResultItemViewData;
import app.weather.entity.WeatherLocationEntity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchResultSelectListener implements SearchResultAdapter.SearchResultListener {
    public final LocationDialogFragment fragment;

    @Override
    public void onLocationSelected(LocationSearchResultItemViewData result) {
        // Both timestamps are set to the moment of selection.
        WeatherLocationEntity entityFromSearchResult = new WeatherLocationEntity(
                0, false,
                result.lat, result.lng,
                result.name, result.adm2, result.adm1, result.country,
                result.locationCode, new Date(), new Date()
        );

        // Saves the location on the IO dispatcher
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SaveLocationCoroutine(fragment, entityFromSearchResult, result, null));
    }

    public SearchResultSelectListener(LocationDialogFragment fragment) {
        this.fragment = fragment;
    }
}
