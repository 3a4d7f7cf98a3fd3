package com.qweather.sdk.b;

import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.view.QWeather;

/**
 * This is the callback for position-based current-data requests. It receives either an error
 * message or coordinates.
 */
class a_2$2 implements com.qweather.sdk.c.PositionHelper.PositionCallback {
    public final AirQualityRequest this$0;
    public final QWeather.OnResultAirNowListener val$a;
    public final Lang val$b;
    
    public a_2$2(AirQualityRequest outer, QWeather.OnResultAirNowListener listener, Lang lang) {
        this.this$0 = outer;
        this.val$a = listener;
        this.val$b = lang;
    }

    @Override
    public void onError(String message) {
        QWeather.OnResultAirNowListener listener = this.val$a;
        if (listener != null) {
            // A position error reaches the listener as a Throwable carrying only the message.
            listener.onError(new Throwable(message));
        }
    }

    @Override
    public void onPosition(double longitude, double latitude) {
        // The query is built as "longitude,latitude", with longitude first.
        QWeather.getGeoCityLookup(this$0.context, longitude + "," + latitude, new a_2$2$1(this));
    }
}
