// Stand-in for the QWeather Android SDK's device-position helper (com.qweather.sdk.c.c_2): asks
// GpsLocator for the position on the main thread and reports it longitude first.
package com.qweather.sdk.c;

import android.content.Context;

import com.qweather.sdk.location.GpsLocator;
import com.qweather.sdk.location.TaskExecutor;

public class c_2 {
    public interface a_2 {
        void a(String errorMessage);

        void a(double longitude, double latitude);
    }

    public static void a(Context context, a_2 cb) {
        TaskExecutor.getInstance().execute(() -> GpsLocator.startLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                cb.a(longitude, latitude);
            }

            @Override
            public void onError(String message) {
                cb.a(message);
            }
        }));
    }
}
