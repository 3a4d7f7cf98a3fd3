/*
 * Immutable value for one hourly forecast row: the time, the current temperature, optional
 * neighbouring-hour and max/min temperatures, and strings for icon, text, wind direction and wind
 * scale. The constructor rejects null only for the four strings; equals, hashCode and toString
 * cover all ten fields in declaration order.
 */
package app.viewdata;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class HourlyDetailViewData {
    /**
     * 预报时间
     */
    public final DateTime fxTime;

    /**
     * 温度
     */
    public final int temp;

    /**
     * 上一个小时温度
     * 可能为空
     */
    public final Integer preTemp;

    /**
     * 下一个小时温度
     * 可能为空
     */
    public final Integer nextTemp;

    /**
     * 最高温度
     */
    public final Integer maxTemp;

    /**
     * 最低温度
     */
    public final Integer minTemp;

    /**
     * 天气状况和图标的代码
     */
    public final String icon;

    /**
     * 天气状况的文字描述，包括阴晴雨雪等天气状态的描述
     */
    public final String text;

    /**
     * 风向
     */
    public final String windDir;

    /**
     * 风力等级
     */
    public final String windScale;

    public HourlyDetailViewData(
            DateTime fxTime,
            int temp,
            Integer preTemp,
            Integer nextTemp,
            Integer maxTemp,
            Integer minTemp,
            String icon,
            String text,
            String windDir,
            String windScale
    ) {
        // Each check throws NullPointerException naming the parameter, so a null string stops
        // construction before any field is assigned.
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(windDir, "windDir");
        Intrinsics.checkNotNullParameter(windScale, "windScale");
        this.fxTime = fxTime;
        this.temp = temp;
        this.preTemp = preTemp;
        this.nextTemp = nextTemp;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.icon = icon;
        this.text = text;
        this.windDir = windDir;
        this.windScale = windScale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HourlyDetailViewData)) return false;

        HourlyDetailViewData that = (HourlyDetailViewData) o;

        if (!Intrinsics.areEqual(fxTime, that.fxTime)) return false;
        // temp is a primitive int, so it is compared with != rather than through
        // Intrinsics.areEqual like the boxed Integer fields.
        if (temp != that.temp) return false;
        // Boxed temperatures compare by value: null matches only null, and two Integer objects
        // holding 5 are equal even when they are distinct instances.
        if (!Intrinsics.areEqual(preTemp, that.preTemp)) return false;
        if (!Intrinsics.areEqual(nextTemp, that.nextTemp)) return false;
        if (!Intrinsics.areEqual(maxTemp, that.maxTemp)) return false;
        if (!Intrinsics.areEqual(minTemp, that.minTemp)) return false;
        if (!Intrinsics.areEqual(icon, that.icon)) return false;
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(windDir, that.windDir)) return false;
        return Intrinsics.areEqual(windScale, that.windScale);
    }

    @Override
    public int hashCode() {
        int result = fxTime.hashCode();
        // The primitive temp is added as is; for example, a running hash of 10 and a temp of 21
        // give 31*10 + 21 = 331.
        result = 31 * result + temp;
        // A null preTemp contributes 0, the same as a preTemp of 0, because an Integer's hash is
        // its value; equals still tells the two apart, so only the hash collides.
        result = 31 * result + (preTemp != null ? preTemp.hashCode() : 0);
        result = 31 * result + (nextTemp != null ? nextTemp.hashCode() : 0);
        result = 31 * result + (maxTemp != null ? maxTemp.hashCode() : 0);
        result = 31 * result + (minTemp != null ? minTemp.hashCode() : 0);
        result = 31 * result + icon.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + windDir.hashCode();
        result = 31 * result + windScale.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Null optional temperatures print as the text null through string concatenation.
        return "HourlyDetailViewData(" +
                "fxTime=" + fxTime +
                ", temp=" + temp +
                ", preTemp=" + preTemp +
                ", nextTemp=" + nextTemp +
                ", maxTemp=" + maxTemp +
                ", minTemp=" + minTemp +
                ", icon=" + icon +
                ", text=" + text +
                ", windDir=" + windDir +
                ", windScale=" + windScale +
                ')';
    }
}
