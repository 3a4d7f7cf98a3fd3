// Stand-in for the QWeather Android SDK's device-position helper: asks
// GpsLocator for the position on the main thread and reports it longitude first.
package com.qweather.sdk.c;

import android.content.Context;

import com.qweather.sdk.location.GpsLocator;
import com.qweather.sdk.location.TaskExecutor;

public class PositionHelper {
    public interface PositionCallback {
        void onError(String errorMessage);

        void onPosition(double longitude, double latitude);
    }

    public static void requestPosition(Context context, PositionCallback cb) {
        TaskExecutor.getInstance().execute(() -> GpsLocator.startLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                cb.onPosition(longitude, latitude);
            }

            @Override
            public void onError(String message) {
                cb.onError(message);
            }
        }));
    }
}
