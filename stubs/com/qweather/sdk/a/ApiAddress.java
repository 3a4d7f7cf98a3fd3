// Stand-in for the QWeather Android SDK's base-address holder: the address
// every request path is appended to, taken from the setting qweather.base.url.
package com.qweather.sdk.a;

public class ApiAddress {
    public static String baseUrl = System.getProperty("qweather.base.url", "http://127.0.0.1:8787/v7/");
}
