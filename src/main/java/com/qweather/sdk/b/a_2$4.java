package com.qweather.sdk.b;

import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.view.QWeather;

/**
 * This is the callback for position-based daily requests. It captures the day count for the later
 * call.
 */
class a_2$4 implements com.qweather.sdk.c.PositionHelper.PositionCallback {
    public final AirQualityRequest this$0;
    public final QWeather.OnResultAirDailyListener val$a;
    public final Lang val$b;
    public final int val$c;
    
    public a_2$4(AirQualityRequest outer, QWeather.OnResultAirDailyListener listener, Lang lang, int days) {
        this.this$0 = outer;
        this.val$a = listener;
        this.val$b = lang;
        this.val$c = days;
    }

    @Override
    public void onError(String message) {
        // A position failure is reported as a Throwable built from the message string.
        QWeather.OnResultAirDailyListener listener = this.val$a;
        if (listener != null) {
            listener.onError(new Throwable(message));
        }

    }

    @Override
    public void onPosition(double longitude, double latitude) {
        // Coordinates are formatted as "longitude,latitude" for the city lookup.
        QWeather.getGeoCityLookup(this$0.context, longitude + "," + latitude, new a_2$4$1(this));
    }
}
