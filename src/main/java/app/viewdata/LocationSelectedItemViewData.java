/*
 * Immutable value for one saved location entry: an integer id, a name, two administrative-level
 * names and whether the location came from automatic locating. The constructor rejects null
 * strings, which lets hashCode call hashCode on them directly.
 */
package app.viewdata;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSelectedItemViewData {
    /**
     * 位置id
     */
    public final int id;

    /**
     * 位置名称
     */
    public final String name;

    /**
     * 二级行政区名称
     */
    public final String adm2;

    /**
     * 一级行政区名称
     */
    public final String adm1;

    /**
     * 是否为自动定位
     */
    public final boolean autoLocated;

    public LocationSelectedItemViewData(
            int id, String name, String adm2, String adm1, boolean autoLocated
    ) {
        // Throws NullPointerException naming the parameter when name, adm2 or adm1 is null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(adm2, "adm2");
        Intrinsics.checkNotNullParameter(adm1, "adm1");
        this.id = id;
        this.name = name;
        this.adm2 = adm2;
        this.adm1 = adm1;
        this.autoLocated = autoLocated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationSelectedItemViewData)) return false;

        LocationSelectedItemViewData that = (LocationSelectedItemViewData) o;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(adm2, that.adm2)) return false;
        if (!Intrinsics.areEqual(adm1, that.adm1)) return false;
        return autoLocated == that.autoLocated;
    }

    @Override
    public int hashCode() {
        // Worked example: id 1, with name, adm2 and adm1 all "a" (hash 97) and autoLocated true,
        // gives 128, then 4065, then 126112, then 126112*31 + 1 = 3909473.
        int result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + adm2.hashCode();
        result = 31 * result + adm1.hashCode();
        // true adds 1 and false adds 0, so two entries that differ only in this flag still hash
        // differently.
        result = 31 * result + (autoLocated ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationSelectedItemViewData(" + "id=" + id + ", name=" + name
                + ", adm2=" + adm2 + ", adm1=" + adm1
                + ", autoLocated=" + autoLocated + ')';
    }
}
