/*
 * Captures one hourly forecast point for a location: the forecast time, the temperature as a
 * decimal, an icon and weather text, wind direction and strength, and humidity, plus timestamps.
 * The wind and humidity values are kept as strings, so they are compared and printed exactly as
 * supplied, with no unit handling. Only updatedAt can be reassigned; every other field is final
 * and set once by the constructor.
 */
package app.weather.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public final class HourlyForecastEntity {
    public final int entityId;

    public final int locationId;

    public final Date fxTime;

    /**
     * BigDecimal equality depends on scale, so temperatures of 18.5 and 18.50 make otherwise
     * identical entities unequal, and their hash codes differ too.
     */
    public final BigDecimal temp;

    public final String icon;

    public final String text;

    public final String windDirection;

    public final String windStrength;

    /**
     * Held as text, not a number, so values such as "80" and "80%" compare unequal.
     */
    public final String humidity;

    public final Date createdAt;

    /**
     * This is the only non-final field. Reassigning it changes the results of both equals and
     * hashCode, so it must not be changed while the instance is in a HashSet or used as a HashMap
     * key.
     */
    public Date updatedAt;

    /**
     * Takes eleven positional arguments in declaration order, several of them the same type.
     * Swapping windDirection and windStrength, both Strings, compiles without any error.
     */
    public HourlyForecastEntity(int entityId,
                                int locationId,
                                Date fxTime,
                                BigDecimal temp,
                                String icon,
                                String text,
                                String windDirection,
                                String windStrength,
                                String humidity,
                                Date createdAt,
                                Date updatedAt) {
        super();
        this.entityId = entityId;
        this.locationId = locationId;
        this.fxTime = fxTime;
        this.temp = temp;
        this.icon = icon;
        this.text = text;
        this.windDirection = windDirection;
        this.windStrength = windStrength;
        this.humidity = humidity;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HourlyForecastEntity)) {
            return false;
        } else {
            HourlyForecastEntity other = (HourlyForecastEntity)obj;
            // Returns at the first field that differs, testing the two ints before any object
            // comparison.
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.fxTime, other.fxTime)) {
                return false;
            } else if (!Objects.equals(this.temp, other.temp)) {
                return false;
            } else if (!Objects.equals(this.icon, other.icon)) {
                return false;
            } else if (!Objects.equals(this.text, other.text)) {
                return false;
            } else if (!Objects.equals(this.windDirection, other.windDirection)) {
                return false;
            } else if (!Objects.equals(this.windStrength, other.windStrength)) {
                return false;
            } else if (!Objects.equals(this.humidity, other.humidity)) {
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
        // Applies 31*result+field across all eleven fields, starting from entityId. For example,
        // entityId 2 and locationId 4 give 2*31+4 = 66 before fxTime is folded in. Every reference
        // field must be non-null or this throws NullPointerException.
        int result = this.entityId;
        result = result * 31 + this.locationId;
        result = result * 31 + this.fxTime.hashCode();
        result = result * 31 + this.temp.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.windDirection.hashCode();
        result = result * 31 + this.windStrength.hashCode();
        result = result * 31 + this.humidity.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, which makes two logged instances easy to line up and
        // compare.
        StringBuilder sb = new StringBuilder("HourlyForecastEntity(id=").append(this.entityId);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", fxTime=").append(this.fxTime);
        sb.append(", temp=").append(this.temp);
        sb.append(", icon=").append(this.icon);
        sb.append(", text=").append(this.text);
        sb.append(", windDirection=").append(this.windDirection);
        sb.append(", windStrength=").append(this.windStrength);
        sb.append(", humidity=").append(this.humidity);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
