/*
 * Turns each new list of saved WeatherLocationEntity rows into view data for the location picker
 * and hands it to the picker fragment's adapter. The fragment it updates is fixed when the
 * observer is built.
 */
package observers;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.location.ui.LocationDialogFragment;
import app.viewdata.LocationSelectedItemViewData;
import app.weather.entity.WeatherLocationEntity;

/**
 * Shows the saved locations in the picker's list, the auto-located one marked.
 */
public final class LocationObserver implements Observer<List<WeatherLocationEntity>> {
    public final LocationDialogFragment fragment;

    public LocationObserver(LocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WeatherLocationEntity> locations) {
        List<LocationSelectedItemViewData> items = new ArrayList<>(locations.size());
        for (WeatherLocationEntity location : locations) {
            items.add(new LocationSelectedItemViewData(location.entityId, location.locationName,
                    location.adm2, location.adm1, location.autoLocated));
        }
        // The whole list is handed over each time rather than only the changed rows.
        fragment.selectedResultAdapter.submitList(items);
    }
}
