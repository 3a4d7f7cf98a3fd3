/*
 * Immutable value holding one forecast day for display: the date, the high and low temperature
 * strings, an icon and a text. equals, hashCode and toString all cover the five fields in
 * declaration order, so two instances built from the same values behave the same as map keys or
 * list items.
 */
package app.viewdata;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class FutureDayDetailViewData {
    /**
     * 预报日期
     */
    public final DateTime fxDate;

    /**
     * 预报当天最高温度
     */
    public final String tempMax;

    /**
     * 预报当天最低温度
     */
    public final String tempMin;

    /**
     * 预报图标
     */
    public final String iconDay;

    /**
     * 预报文本
     */
    public final String textDay;

    public FutureDayDetailViewData(
            DateTime fxDate,
            String tempMax,
            String tempMin,
            String iconDay,
            String textDay
    ) {
        // Only iconDay and textDay are checked, and Intrinsics.checkNotNullParameter throws
        // NullPointerException naming the parameter when either is null; fxDate and the
        // temperatures are stored as given.
        Intrinsics.checkNotNullParameter(iconDay, "iconDay");
        Intrinsics.checkNotNullParameter(textDay, "textDay");
        this.fxDate = fxDate;
        this.tempMax = tempMax;
        this.tempMin = tempMin;
        this.iconDay = iconDay;
        this.textDay = textDay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FutureDayDetailViewData)) return false;

        FutureDayDetailViewData that = (FutureDayDetailViewData) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so dates
        // compare by Joda DateTime equality, which includes the chronology and zone.
        if (!Intrinsics.areEqual(fxDate, that.fxDate)) return false;
        if (!Intrinsics.areEqual(tempMax, that.tempMax)) return false;
        if (!Intrinsics.areEqual(tempMin, that.tempMin)) return false;
        if (!Intrinsics.areEqual(iconDay, that.iconDay)) return false;
        return Intrinsics.areEqual(textDay, that.textDay);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31-multiplier scheme, calling hashCode on each field
        // directly.
        int result = fxDate.hashCode();
        result = 31 * result + tempMax.hashCode();
        result = 31 * result + tempMin.hashCode();
        result = 31 * result + iconDay.hashCode();
        result = 31 * result + textDay.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FutureDayDetailViewData(" +
                "fxDate=" + fxDate +
                ", tempMax=" + tempMax +
                ", tempMin=" + tempMin +
                ", iconDay=" + iconDay +
                ", textDay=" + textDay +
                ')';
    }
}
