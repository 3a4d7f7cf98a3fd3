/*
 * Listener for the geo lookup started by the location dialog. A thrown error or a non-OK response
 * code is logged and shown in a short toast. On success, each returned location is mapped to a
 * search-result row, and the list is handed to a coroutine on the main dispatcher in the
 * fragment's lifecycle scope. A null location list becomes a single placeholder row that carries
 * the not-found message.
 */
package app.location.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvono.weather.R;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.viewdata.LocationSearchResultItemViewData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GeoSearchCallback implements QWeather.OnResultGeoListener {
    /**
     * Used only for the toasts, which are shown with its application context; that context
     * outlives the dialog.
     */
    public final Context context;
    public final LocationDialogFragment fragment;

    @Override
    public void onError(Throwable e) {
        // The exception is passed to Log.e so its stack trace reaches the log.
        Log.e(LocationDialogFragment.TAG, "查询城市信息异常", e);
        Context context = this.context;
        String msg = fragment.getString(R.string.weather_location_search_error);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.weather_location_search_error)");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Toast.makeText(
                context.getApplicationContext(),
                msg,
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess(GeoBean geo) {
        Intrinsics.checkNotNullParameter(geo, "geo");
        Code code = geo.getCode();
        // Only the OK code carries results; any other code falls through to the error toast below.
        if (code == Code.OK) {
            List<GeoBean.LocationBean> locationBeans = geo.getLocationBean();
            List<LocationSearchResultItemViewData> geoResult;
            if (locationBeans == null) {
                geoResult = null;
            } else {
                // Sized to the location list; collectionSizeOrDefault returns 10 only for
                // iterables that are not Collections.
                geoResult = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locationBeans, 10));
                for (GeoBean.LocationBean bean : locationBeans) {
                    String id = bean.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "searchResult.id");
                    String name = bean.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "searchResult.name");
                    String lat = bean.getLat();
                    Intrinsics.checkNotNullExpressionValue(lat, "searchResult.lat");
                    String lon = bean.getLon();
                    Intrinsics.checkNotNullExpressionValue(lon, "searchResult.lon");
                    String adm2 = bean.getAdm2();
                    Intrinsics.checkNotNullExpressionValue(adm2, "searchResult.adm2");
                    String adm1 = bean.getAdm1();
                    Intrinsics.checkNotNullExpressionValue(adm1, "searchResult.adm1");
                    String country = bean.getCountry();
                    Intrinsics.checkNotNullExpressionValue(country, "searchResult.country");
                    // Each location bean gives one row, in the order the response lists them.
                    geoResult.add(new LocationSearchResultItemViewData(id, name, lat, lon, adm2, adm1, country));
                }
            }
            if (geoResult == null) { // No match results
                String msg = fragment.getString(R.string.weather_location_search_not_found);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.weath\u2026ocation_search_not_found)");
                // The placeholder has empty strings in every field except the one holding the
                // message; ResultClickListener ignores clicks on rows whose locationCode is empty.
                // Only a null list gets this placeholder, and an empty non-null list is passed on
                // empty.
                geoResult = CollectionsKt.listOf(new LocationSearchResultItemViewData("", msg, "", "", "", "", ""));
            }

            LocationDialogFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            // Runs on the main dispatcher inside the fragment's lifecycle scope, so the update
            // happens on the UI thread and is cancelled once that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new SearchResultUpdateCoroutine(fragment, geoResult, null));
            return;
        }

        // The suffix holds the response's code and its text; the toast shows the search-error
        // string, a comma, then this suffix.
        String errMsg = "错误代码:" + code.getCode() +
                ", 详情:" + code.getTxt();

        Log.e(LocationDialogFragment.TAG, "查询城市信息失败");
        Context context = this.context;
        String msg = fragment.getString(R.string.weather_location_search_error) + ", " + errMsg;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Toast.makeText(
                context.getApplicationContext(),
                msg,
                Toast.LENGTH_SHORT
        ).show();
    }

    public GeoSearchCallback(Context context, LocationDialogFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }
}
