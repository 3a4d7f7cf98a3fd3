/*
 * Holds one sunrise and sunset record for a location id, with creation and update timestamps, as a
 * plain value object whose public fields are read and written directly. The ids and createdAt are
 * final, while sunrise, sunset and updatedAt can be reassigned after construction. equals,
 * hashCode and toString each cover every field in declaration order.
 */
package app.weather.entity;

import java.util.Date;
import java.util.Objects;

public final class AstronomySunEntity {
    public final int entityId;

    public final int locationId;

    /**
     * Reassignable and part of equals and hashCode, so changing it on an instance held in a
     * HashSet, or used as a HashMap key, leaves that entry filed under its old hash.
     */
    public Date sunrise;

    public Date sunset;

    public final Date createdAt;

    public Date updatedAt;

    /**
     * Stores each reference exactly as passed, with no checks and no copying, so a caller that
     * later mutates a passed Date changes this entity too.
     */
    public AstronomySunEntity(int entityId,
                              int locationId,
                              Date sunrise,
                              Date sunset,
                              Date createdAt,
                              Date updatedAt) {
        this.entityId = entityId;
        this.locationId = locationId;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AstronomySunEntity)) {
            return false;
        } else {
            AstronomySunEntity other = (AstronomySunEntity)obj;
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.sunrise, other.sunrise)) {
                return false;
            } else if (!Objects.equals(this.sunset, other.sunset)) {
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
        // Uses the usual multiply-by-31 scheme, and int overflow wraps silently. For example,
        // entityId 1 and locationId 2 give 1*31+2 = 33 before the Date hashes are mixed in. Each
        // Date's hashCode is called directly, so every Date field must be non-null here or this
        // throws NullPointerException.
        int result = this.entityId;
        result = result * 31 + this.locationId;
        result = result * 31 + this.sunrise.hashCode();
        result = result * 31 + this.sunset.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AstronomySunEntity(id=").append(this.entityId);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", sunrise=").append(this.sunrise);
        sb.append(", sunset=").append(this.sunset);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
