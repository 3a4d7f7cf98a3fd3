// Stand-in for the QWeather Android SDK's answer basics (com.qweather.sdk.bean.Basic).
package com.qweather.sdk.bean;

public class Basic {
    private String updateTime;
    private String fxLink;

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }
}
