/*
 * Holds the current air-quality reading for a location: the publication time, the aqi value, its
 * level and its category, plus timestamps. The ids and createdAt are final, while the reading
 * fields and updatedAt are public and reassignable, so one instance can be refreshed in place.
 * equals, hashCode and toString all cover every field.
 */
package app.weather.entity;

import java.util.Date;
import java.util.Objects;

public final class RealTimeAqiEntity {
    public final int entityId;

    public final int locationId;

    public Date pubTime;

    /**
     * Kept as a String, so comparison is textual and "50" and "050" count as different values.
     */
    public String aqi;

    public String level;

    public String category;

    public final Date createdAt;

    public Date updatedAt;

    /**
     * Stores each argument directly, with no checks. A null is accepted here but makes hashCode
     * throw NullPointerException later.
     */
    public RealTimeAqiEntity(int entityId,
                             int locationId,
                             Date pubTime,
                             String aqi,
                             String level,
                             String category,
                             Date createdAt,
                             Date updatedAt) {
        this.entityId = entityId;
        this.locationId = locationId;
        this.pubTime = pubTime;
        this.aqi = aqi;
        this.level = level;
        this.category = category;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RealTimeAqiEntity)) {
            return false;
        } else {
            RealTimeAqiEntity other = (RealTimeAqiEntity)obj;
            // The ints are compared first. After that, Objects.equals treats two nulls as equal.
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.pubTime, other.pubTime)) {
                return false;
            } else if (!Objects.equals(this.aqi, other.aqi)) {
                return false;
            } else if (!Objects.equals(this.level, other.level)) {
                return false;
            } else if (!Objects.equals(this.category, other.category)) {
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
        // Mixes the fields in order with factor 31. For example, entityId 1 and locationId 1 give
        // 32, then 32*31 = 992 plus pubTime's hash. Because aqi, level and category are mutable
        // and included, refreshing a reading changes the hash code.
        int result = this.entityId;
        result = result * 31 + this.locationId;
        result = result * 31 + this.pubTime.hashCode();
        result = result * 31 + this.aqi.hashCode();
        result = result * 31 + this.level.hashCode();
        result = result * 31 + this.category.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RealTimeAqiEntity(id=").append(this.entityId);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", pubTime=").append(this.pubTime);
        sb.append(", aqi=").append(this.aqi);
        sb.append(", level=").append(this.level);
        sb.append(", category=").append(this.category);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
