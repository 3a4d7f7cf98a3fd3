/*
 * Immutable value for one location search hit: code, name, latitude and longitude as text, two
 * administrative-level names and the country. Nothing is checked for null, so any field may be
 * null, and equals, hashCode and toString all tolerate that.
 */
package app.viewdata;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSearchResultItemViewData {
    /**
     * 位置id
     */
    public final String locationCode;

    /**
     * 位置名称
     */
    public final String name;

    /**
     * 纬度
     */
    public final String lat;

    /**
     * 经度
     */
    public final String lng;

    /**
     * 二级行政区名称
     */
    public final String adm2;

    /**
     * 一级行政区名称
     */
    public final String adm1;

    /**
     * 国家
     */
    public final String country;

    /**
     * No null checks run, so a null from any argument is stored as is.
     */
    public LocationSearchResultItemViewData(
            String locationCode, String name, String lat, String lng, String adm2, String adm1, String country) {
        this.locationCode = locationCode;
        this.name = name;
        this.lat = lat;
        // lat and lng stay strings, so equality is textual: 39.9 and 39.90 are different values
        // here.
        this.lng = lng;
        this.adm2 = adm2;
        this.adm1 = adm1;
        this.country = country;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationSearchResultItemViewData)) return false;

        LocationSearchResultItemViewData that = (LocationSearchResultItemViewData) o;

        // Intrinsics.areEqual returns true for two nulls and false when only one side is null, so
        // the field-by-field comparison never throws.
        if (!Intrinsics.areEqual(locationCode, that.locationCode))
            return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(lat, that.lat)) return false;
        if (!Intrinsics.areEqual(lng, that.lng)) return false;
        if (!Intrinsics.areEqual(adm2, that.adm2)) return false;
        if (!Intrinsics.areEqual(adm1, that.adm1)) return false;
        return Intrinsics.areEqual(country, that.country);
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0; for example, a null locationCode followed by a name of
        // "a" gives 31*0 + 97 = 97.
        int result = locationCode != null ? locationCode.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (lat != null ? lat.hashCode() : 0);
        result = 31 * result + (lng != null ? lng.hashCode() : 0);
        result = 31 * result + (adm2 != null ? adm2.hashCode() : 0);
        result = 31 * result + (adm1 != null ? adm1.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationSearchResultItemViewData(" +
                "locationCode=" + locationCode +
                ", name=" + name +
                ", lat=" + lat +
                ", lng=" + lng +
                ", adm2=" + adm2 +
                ", adm1=" + adm1 +
                ", country=" + country +
                ')';
    }
}
