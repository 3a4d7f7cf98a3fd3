/*
 * Holds the current observed weather for a location: the publish time, temperature and feels-like
 * values as decimals, an icon code, a description, wind, humidity and visibility, plus timestamps.
 * entityId, autoLocated, locationId and createdAt are final, while every reading field and
 * updatedAt is public and reassignable, so one instance can be refreshed in place. equals compares
 * all fourteen fields and hashCode mixes the same fourteen in the same order, so the two stay
 * consistent for non-null values.
 */
package app.weather.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public final class RealTimeForecastEntity {
    public final int entityId;

    /**
     * This flag takes part in equals and hashCode, so two entities that differ only here are
     * distinct.
     */
    public final boolean autoLocated;

    public final int locationId;

    public Date publishDateTime;

    /**
     * A BigDecimal, so equality is scale-sensitive: 20.0 and 20.00 differ, which matters when
     * comparing a refreshed value with the stored one.
     */
    public BigDecimal temp;

    public BigDecimal feelsLike;

    public String iconCode;

    public String desc;

    public String windDirection;

    public String windStrength;

    public String humidity;

    /**
     * Stored as supplied text; this class does no unit handling or numeric parsing.
     */
    public String visibility;

    public final Date createdAt;

    public Date updatedAt;

    /**
     * Takes fourteen positional arguments in declaration order, with the boolean second, between
     * entityId and locationId. Any two of the six adjacent String parameters can be swapped
     * without a compile error.
     */
    public RealTimeForecastEntity(int entityId,
                                  boolean autoLocated,
                                  int locationId,
                                  Date publishDateTime,
                                  BigDecimal temp,
                                  BigDecimal feelsLike,
                                  String iconCode,
                                  String desc,
                                  String windDirection,
                                  String windStrength,
                                  String humidity,
                                  String visibility,
                                  Date createdAt,
                                  Date updatedAt) {
        this.entityId = entityId;
        this.autoLocated = autoLocated;
        this.locationId = locationId;
        this.publishDateTime = publishDateTime;
        this.temp = temp;
        this.feelsLike = feelsLike;
        this.iconCode = iconCode;
        this.desc = desc;
        this.windDirection = windDirection;
        this.windStrength = windStrength;
        this.humidity = humidity;
        this.visibility = visibility;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RealTimeForecastEntity)) {
            return false;
        } else {
            RealTimeForecastEntity other = (RealTimeForecastEntity)obj;
            // The two ints and the boolean are checked before any object field, so cheap
            // mismatches end the comparison early.
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.autoLocated != other.autoLocated) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.publishDateTime, other.publishDateTime)) {
                return false;
            } else if (!Objects.equals(this.temp, other.temp)) {
                return false;
            } else if (!Objects.equals(this.feelsLike, other.feelsLike)) {
                return false;
            } else if (!Objects.equals(this.iconCode, other.iconCode)) {
                return false;
            } else if (!Objects.equals(this.desc, other.desc)) {
                return false;
            } else if (!Objects.equals(this.windDirection, other.windDirection)) {
                return false;
            } else if (!Objects.equals(this.windStrength, other.windStrength)) {
                return false;
            } else if (!Objects.equals(this.humidity, other.humidity)) {
                return false;
            } else if (!Objects.equals(this.visibility, other.visibility)) {
                return false;
            } else if (!Objects.equals(this.createdAt, other.createdAt)) {
                return false;
            } else {
                return Objects.equals(this.updatedAt, other.updatedAt);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.entityId;
        // The boolean contributes 1 or 0. For example, entityId 5 with autoLocated true gives
        // 5*31+1 = 156, and with locationId 2 that becomes 156*31+2 = 4838.
        result = result * 31 + (this.autoLocated ? 1 : 0);
        result = result * 31 + this.locationId;
        // From here on, each reference field's hashCode is called directly, so a null in any of
        // them throws NullPointerException.
        result = result * 31 + this.publishDateTime.hashCode();
        result = result * 31 + this.temp.hashCode();
        result = result * 31 + this.feelsLike.hashCode();
        result = result * 31 + this.iconCode.hashCode();
        result = result * 31 + this.desc.hashCode();
        result = result * 31 + this.windDirection.hashCode();
        result = result * 31 + this.windStrength.hashCode();
        result = result * 31 + this.humidity.hashCode();
        result = result * 31 + this.visibility.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order. Dates print through Date.toString in the JVM
        // default time zone.
        StringBuilder sb = new StringBuilder("RealTimeForecastEntity(id=").append(this.entityId);
        sb.append(", autoLocated=").append(this.autoLocated);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", publishDateTime=").append(this.publishDateTime);
        sb.append(", temp=").append(this.temp);
        sb.append(", feelsLike=").append(this.feelsLike);
        sb.append(", iconCode=").append(this.iconCode);
        sb.append(", desc=").append(this.desc);
        sb.append(", windDirection=").append(this.windDirection);
        sb.append(", windStrength=").append(this.windStrength);
        sb.append(", humidity=").append(this.humidity);
        sb.append(", visibility=").append(this.visibility);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
