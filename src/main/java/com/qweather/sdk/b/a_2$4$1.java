package com.qweather.sdk.b;

import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;

/**
 * This callback passes the first matching city id on to the daily request.
 */
class a_2$4$1 implements QWeather.OnResultGeoListener {
    public final a_2$4 this$1;
    
    public a_2$4$1(a_2$4 callback) {
        this.this$1 = callback;
    }

    @Override
    public void onError(Throwable error) {
        QWeather.OnResultAirDailyListener listener = this$1.val$a;
        if (listener != null) {
            // The original lookup error becomes the cause of the Throwable sent to the listener.
            listener.onError(new Throwable(error));
        }

    }

    @Override
    public void onSuccess(GeoBean bean) {
        // An empty location list throws here, and the daily listener gets no callback.
        String id = ((GeoBean.LocationBean) bean.getLocationBean().get(0)).getId();
        a_2$4 callback = this$1;
        // The captured day count goes through unchanged, so 5 still selects the 5-day endpoint.
        callback.this$0.getAirDaily(id, callback.val$b, callback.val$c, callback.val$a);
    }
}
