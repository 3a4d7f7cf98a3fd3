// Stand-in for the QWeather Android SDK's sunrise and sunset answer (com.qweather.sdk.bean.sunmoon.SunBean).
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.base.Code;

public class SunBean {
    private Code code;
    private String sunrise;
    private String sunset;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
