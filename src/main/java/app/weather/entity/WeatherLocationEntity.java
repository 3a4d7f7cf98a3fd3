/*
 * Describes a weather location: whether it was auto-located, lat and lng, a display name, adm2,
 * adm1, country and a location code, plus timestamps. entityId, autoLocated, locationCode and
 * createdAt are final, while lat, lng, the name, adm2, adm1, country and updatedAt can be
 * reassigned. It has no locationId field; equals and hashCode run over all eleven fields it does
 * have.
 */
package app.weather.entity;

import java.util.Date;
import java.util.Objects;

public final class WeatherLocationEntity {
    public final int entityId;

    public final boolean autoLocated;

    /**
     * Kept as text, like lng, so equality is a string comparison and "31.2" and "31.20" count as
     * different.
     */
    public String lat;

    public String lng;

    public String locationName;

    public String adm2;

    public String adm1;

    public String country;

    /**
     * Final, unlike the name and coordinates, so a different code needs a new instance.
     */
    public final String locationCode;

    public final Date createdAt;

    public Date updatedAt;

    /**
     * Takes eleven positional arguments, seven of them consecutive Strings, so swapping adm2 with
     * adm1, or lat with lng, compiles without any error. The references are stored as given.
     */
    public WeatherLocationEntity(int entityId,
                                 boolean autoLocated,
                                 String lat,
                                 String lng,
                                 String locationName,
                                 String adm2,
                                 String adm1,
                                 String country,
                                 String locationCode,
                                 Date createdAt,
                                 Date updatedAt) {
        this.entityId = entityId;
        this.autoLocated = autoLocated;
        this.lat = lat;
        this.lng = lng;
        this.locationName = locationName;
        this.adm2 = adm2;
        this.adm1 = adm1;
        this.country = country;
        this.locationCode = locationCode;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WeatherLocationEntity)) {
            return false;
        } else {
            WeatherLocationEntity other = (WeatherLocationEntity)obj;
            // Compares the int and the boolean first, then the seven Strings and two Dates with
            // Objects.equals, and returns at the first difference.
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.autoLocated != other.autoLocated) {
                return false;
            } else if (!Objects.equals(this.lat, other.lat)) {
                return false;
            } else if (!Objects.equals(this.lng, other.lng)) {
                return false;
            } else if (!Objects.equals(this.locationName, other.locationName)) {
                return false;
            } else if (!Objects.equals(this.adm2, other.adm2)) {
                return false;
            } else if (!Objects.equals(this.adm1, other.adm1)) {
                return false;
            } else if (!Objects.equals(this.country, other.country)) {
                return false;
            } else if (!Objects.equals(this.locationCode, other.locationCode)) {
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
        // The flag adds 1 or 0. For example, entityId 4 with autoLocated false gives 4*31+0 = 124
        // before lat is mixed in. Every String and Date field must be non-null here or hashing
        // throws NullPointerException, and reassigning lat, lng or the name changes the hash.
        result = result * 31 + (this.autoLocated ? 1 : 0);
        result = result * 31 + this.lat.hashCode();
        result = result * 31 + this.lng.hashCode();
        result = result * 31 + this.locationName.hashCode();
        result = result * 31 + this.adm2.hashCode();
        result = result * 31 + this.adm1.hashCode();
        result = result * 31 + this.country.hashCode();
        result = result * 31 + this.locationCode.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        // Coordinates print exactly as stored, since they are plain Strings.
        StringBuilder sb = new StringBuilder("WeatherLocationEntity(id=").append(this.entityId);
        sb.append(", autoLocated=").append(this.autoLocated);
        sb.append(", lat=").append(this.lat);
        sb.append(", lng=").append(this.lng);
        sb.append(", locationName=").append(this.locationName);
        sb.append(", adm2=").append(this.adm2);
        sb.append(", adm1=").append(this.adm1);
        sb.append(", country=").append(this.country);
        sb.append(", locationCode=").append(this.locationCode);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
