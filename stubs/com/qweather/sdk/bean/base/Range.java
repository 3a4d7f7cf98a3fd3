// Stand-in for the QWeather Android SDK's city-search ranges (com.qweather.sdk.bean.base.Range).
package com.qweather.sdk.bean.base;

public enum Range {
    WORLD("world"),
    CN("cn");

    private final String code;

    Range(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
