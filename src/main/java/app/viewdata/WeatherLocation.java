/*
 * Immutable value describing the location that weather is shown for: whether it was found
 * automatically, its numeric id and code, its coordinates as doubles and a display name. Equality
 * and hashing cover all six fields, with the coordinates compared as boxed Double values.
 */
package app.viewdata;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherLocation {
    /**
     * 是否为自动定位
     */
    public final boolean autoLocated;

    /**
     * 当前地址ID
     */
    public final int locationId;

    /**
     * 当前地址代码
     */
    public final String locationCode;

    /**
     * 当前地址纬度
     */
    public final double lat;

    /**
     * 当前地址经度
     */
    public final double lng;

    /**
     * 当前地址名称
     */
    public final String locationName;

    public WeatherLocation(
            boolean autoLocated,
            int locationId,
            String locationCode,
            double lat,
            double lng,
            String locationName
    ) {
        // Only the two strings are checked, since the primitive fields cannot be null.
        Intrinsics.checkNotNullParameter(locationCode, "locationCode");
        Intrinsics.checkNotNullParameter(locationName, "locationName");
        this.autoLocated = autoLocated;
        this.locationId = locationId;
        this.locationCode = locationCode;
        this.lat = lat;
        this.lng = lng;
        this.locationName = locationName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeatherLocation)) return false;

        WeatherLocation that = (WeatherLocation) o;

        if (autoLocated != that.autoLocated) return false;
        if (locationId != that.locationId) return false;
        if (!Intrinsics.areEqual(locationCode, that.locationCode)) return false;
        // Boxing means Double.equals is used, which compares bit patterns: NaN equals NaN, while
        // 0.0 and -0.0 are unequal, unlike with the == operator.
        if (!Intrinsics.areEqual((Object) lat, (Object) that.lat)) return false;
        if (!Intrinsics.areEqual((Object) lng, (Object) that.lng)) return false;
        return Intrinsics.areEqual(locationName, that.locationName);
    }

    @Override
    public int hashCode() {
        // Starts from 1 for an automatically located place and from 0 otherwise.
        int result = (autoLocated ? 1 : 0);
        result = 31 * result + locationId;
        result = 31 * result + locationCode.hashCode();
        // Double.hashCode is also built from the bit pattern, so it agrees with the boxed
        // comparison in equals; 0.0 hashes to 0 whereas -0.0 hashes to -2147483648.
        result = 31 * result + Double.hashCode(lat);
        result = 31 * result + Double.hashCode(lng);
        result = 31 * result + locationName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WeatherLocation(" +
                "autoLocated=" + autoLocated +
                ", locationId=" + locationId +
                ", locationCode=" + locationCode +
                ", lat=" + lat +
                ", lng=" + lng +
                ", locationName=" + locationName +
                ')';
    }
}
