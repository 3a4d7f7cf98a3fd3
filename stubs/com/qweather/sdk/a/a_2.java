// Stand-in for the QWeather Android SDK's base-address holder (com.qweather.sdk.a.a_2): the address
// every request path is appended to, taken from the setting qweather.base.url.
package com.qweather.sdk.a;

public class a_2 {
    public static String a = System.getProperty("qweather.base.url", "http://127.0.0.1:8787/v7/");
}
