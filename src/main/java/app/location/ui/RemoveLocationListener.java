package app.location.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.viewdata.LocationSelectedItemViewData;
import app.weather.entity.WeatherLocationEntity;
import base.Pair;
import checks.Checks;
import support.EmptyListObject;
import support.Iterables;
import util.BundleUtils;

/**
 * Confirm handler for location removal. It sends the removed id together with all currently known
 * ids to the parent's result listener, then dismisses the dialog.
 */
public final class RemoveLocationListener implements DialogInterface.OnClickListener {
    public final LocationDialogFragment fragment;
    public final LocationSelectedItemViewData item;

    public RemoveLocationListener(LocationDialogFragment fragment, LocationSelectedItemViewData item) {
        this.fragment = fragment;
        this.item = item;
    }


    @Override
    public final void onClick(DialogInterface di, int which) {
        LocationDialogFragment fragment = this.fragment;
        LocationSelectedItemViewData item = this.item;

        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(item, "$item");
        LiveData<List<WeatherLocationEntity>> liveData = fragment.allWeatherLocationLiveData;
        Object idList = null;
        if (liveData == null) {
            Checks.throwUninitializedProperty("allWeatherLocationLiveData");
            throw null;
        }
        // If the LiveData holds no value yet, an empty list is sent instead of null.
        List<WeatherLocationEntity> entityList = liveData.d();
        if (entityList != null) {
            ArrayList<Integer> ids = new ArrayList<>(Iterables.collectionSizeOrDefault(entityList, 10));
            idList = ids;
            for (WeatherLocationEntity entity : entityList) {
                ids.add(Integer.valueOf(entity.id));
            }
        }
        Object allLocationIdList = idList == null ? EmptyListObject.INSTANCE : idList;
        Integer locationId = item.id;

        Bundle bundle = BundleUtils.bundleOf(
                new Pair<>("locationId", locationId),
                new Pair<>("allLocationIdList", allLocationIdList)
        );
        fragment.r()
                .e0("removeLocation", bundle);
        fragment.n0(false, false);
    }
}
