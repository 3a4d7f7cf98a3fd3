package app.location.ui;

import java.util.Date;

import app.viewdata.LocationSearchResultItemViewData;
import app.weather.entity.WeatherLocationEntity;
import dispatch.Dispatchers;
import support.Builders;
import util.ViewUtils;

/**
 * Turns a chosen search result into a new location row. Id 0 and autoLocated false mark it as
 * manual, and both timestamps are set to now.
 */
public final class SearchResultSelectListener implements SearchResultAdapter.SearchResultListener {
    public final LocationDialogFragment fragment; // this$0

    @Override
    public void onLocationSelected(LocationSearchResultItemViewData result) {
        WeatherLocationEntity entityFromSearchResult = new WeatherLocationEntity(
                0, false,
                result.lat, result.lng,
                result.name, result.adm2, result.adm1, result.country,
                result.locationCode, new Date(), new Date()
        );

        // Saves the location on the IO dispatcher
        Builders.launch(ViewUtils.lifecycleScope(fragment), Dispatchers.IO, 0,
                new SaveLocationCoroutine(fragment, entityFromSearchResult, result, null), 2, null);
    }

    public SearchResultSelectListener(LocationDialogFragment fragment) {
        this.fragment = fragment;
    }
}
