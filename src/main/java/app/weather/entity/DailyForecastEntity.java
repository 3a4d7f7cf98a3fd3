/*
 * Represents one day's forecast for a location: the forecast date, maximum and minimum
 * temperatures as decimals, a day icon and text, plus timestamps. Every field except updatedAt is
 * final, so the forecast content is fixed once built and only the update time can be reassigned.
 * equals, hashCode and toString each walk all nine fields in declaration order.
 */
package app.weather.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public final class DailyForecastEntity {
    public final int entityId;

    public final int locationId;

    public final Date fxDate;

    /**
     * Compared with BigDecimal.equals, which counts scale, so maxima of 25.0 and 25.00 make two
     * entities unequal and also give them different hash codes.
     */
    public final BigDecimal maxTemp;

    public final BigDecimal minTemp;

    public final String iconDay;

    public final String textDay;

    public final Date createdAt;

    public Date updatedAt;

    /**
     * Stores the references as given, including the mutable fxDate and createdAt Dates. Here final
     * fixes only the reference, not the contents of the Date it points to.
     */
    public DailyForecastEntity(int entityId,
                               int locationId,
                               Date fxDate,
                               BigDecimal maxTemp,
                               BigDecimal minTemp,
                               String iconDay,
                               String textDay,
                               Date createdAt,
                               Date updatedAt) {
        super();
        this.entityId = entityId;
        this.locationId = locationId;
        this.fxDate = fxDate;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.iconDay = iconDay;
        this.textDay = textDay;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DailyForecastEntity)) {
            return false;
        } else {
            DailyForecastEntity other = (DailyForecastEntity)obj;
            // The cheap int comparisons come first, so entities with mismatched ids return before
            // any object field is examined. The later Objects.equals calls treat two nulls as
            // equal.
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.fxDate, other.fxDate)) {
                return false;
            } else if (!Objects.equals(this.maxTemp, other.maxTemp)) {
                return false;
            } else if (!Objects.equals(this.minTemp, other.minTemp)) {
                return false;
            } else if (!Objects.equals(this.iconDay, other.iconDay)) {
                return false;
            } else if (!Objects.equals(this.textDay, other.textDay)) {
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
        // Calls hashCode on each reference field directly, so all of them must be non-null. For
        // example, entityId 3 and locationId 5 give 3*31+5 = 98, which is then multiplied by 31
        // before fxDate's hash is added.
        int result = this.entityId;
        result = result * 31 + this.locationId;
        result = result * 31 + this.fxDate.hashCode();
        result = result * 31 + this.maxTemp.hashCode();
        result = result * 31 + this.minTemp.hashCode();
        result = result * 31 + this.iconDay.hashCode();
        result = result * 31 + this.textDay.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM default time zone, so the same
        // entity can render differently on machines set to different zones.
        StringBuilder sb = new StringBuilder("DailyForecastEntity(id=").append(this.entityId);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", fxDate=").append(this.fxDate);
        sb.append(", maxTemp=").append(this.maxTemp);
        sb.append(", minTemp=").append(this.minTemp);
        sb.append(", iconDay=").append(this.iconDay);
        sb.append(", textDay=").append(this.textDay);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
