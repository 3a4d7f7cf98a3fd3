/*
 * Confirm handler of the remove dialog. It sends the id of the location to remove, together with
 * the entity ids of all currently loaded locations, to the parent fragment manager under the
 * removeLocation key, then dismisses the location dialog.
 */
package app.location.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.viewdata.LocationSelectedItemViewData;
import app.weather.entity.WeatherLocationEntity;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveLocationListener implements DialogInterface.OnClickListener {
    public final LocationDialogFragment fragment;
    public final LocationSelectedItemViewData item;

    public RemoveLocationListener(LocationDialogFragment fragment, LocationSelectedItemViewData item) {
        this.fragment = fragment;
        this.item = item;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationDialogFragment fragment = this.fragment;
        LocationSelectedItemViewData item = this.item;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        LiveData<List<WeatherLocationEntity>> liveData = fragment.allWeatherLocationLiveData;
        Object idList = null;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allWeatherLocationLiveData");
            throw null;
        }
        // The LiveData's latest value may be null if nothing has loaded yet; an empty id list is
        // then sent instead.
        List<WeatherLocationEntity> entityList = liveData.getValue();
        if (entityList != null) {
            // Collects the entityId of each entity in list order, so entities with ids 3 and 7
            // give [3, 7].
            ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entityList, 10));
            idList = ids;
            for (WeatherLocationEntity entity : entityList) {
                ids.add(Integer.valueOf(entity.entityId));
            }
        }
        Object allLocationIdList = idList == null ? CollectionsKt.emptyList() : idList;

        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("locationId", item.id),
                new Pair<>("allLocationIdList", allLocationIdList)
        );
        fragment.getParentFragmentManager()
                .setFragmentResult("removeLocation", bundle);
        // Dismissed right after the result is set, so the dialog closes whether or not the parent
        // acts on it.
        fragment.dismiss();
    }
}
