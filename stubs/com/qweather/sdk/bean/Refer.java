// Stand-in for the QWeather Android SDK's answer sources and licences (com.qweather.sdk.bean.Refer).
package com.qweather.sdk.bean;

import java.util.List;

public class Refer {
    private List<String> sourcesList;
    private List<String> licenseList;

    public void setSourcesList(List<String> sourcesList) {
        this.sourcesList = sourcesList;
    }

    public void setLicenseList(List<String> licenseList) {
        this.licenseList = licenseList;
    }
}
