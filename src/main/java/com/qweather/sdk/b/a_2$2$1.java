package com.qweather.sdk.b;

import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;

/**
 * This callback turns the geo lookup result into a current-data request for the first matching
 * city.
 */
class a_2$2$1 implements QWeather.OnResultGeoListener {
    public final a_2$2 this$1;
    
    public a_2$2$1(a_2$2 callback) {
        this.this$1 = callback;
    }

    @Override
    public void onError(Throwable error) {
        QWeather.OnResultAirNowListener listener = this$1.val$a;
        if (listener != null) {
            // The lookup error is wrapped as the cause of a new Throwable, not passed on as it is.
            listener.onError(new Throwable(error));
        }

    }

    @Override
    public void onSuccess(GeoBean bean) {
        // Only the first match is used. An empty list throws IndexOutOfBoundsException inside this
        // callback, and the listener is never told.
        String id = ((GeoBean.LocationBean) bean.getLocationBean().get(0)).getId();
        a_2$2 callback = this$1;
        // The call goes through the location-based overload, which reuses the request and parsing
        // path.
        callback.this$0.getAirNow(id, callback.val$b, callback.val$a);
    }
}
