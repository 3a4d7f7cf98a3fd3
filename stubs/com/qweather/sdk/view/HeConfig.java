// Stand-in for the QWeather Android SDK's configuration (com.qweather.sdk.view.HeConfig): keeps the
// account ids; the service address is the setting qweather.base.url.
package com.qweather.sdk.view;

import com.qweather.sdk.a.ApiAddress;

public class HeConfig {
    private static String key;

    public static void init(String publicId, String key) {
        HeConfig.key = key;
    }

    public static void switchToDevService() {
        ApiAddress.baseUrl = System.getProperty("qweather.base.url", "http://127.0.0.1:8787/v7/");
    }

    public static String getKey() {
        return key;
    }
}
