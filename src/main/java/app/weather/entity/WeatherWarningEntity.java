/*
 * Holds one weather warning issued for a location: its warning id, sender, publication time,
 * title, start and end times, status, level, type, type name and text, plus timestamps. Every
 * field except updatedAt is final, so a warning's content is fixed once built. The class
 * implements Serializable, and all its fields are ints, Strings or Dates, which are themselves
 * serializable. equals and hashCode cover all fifteen fields.
 */
package app.weather.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public final class WeatherWarningEntity implements Serializable {
    public final int entityId;

    public final int locationId;

    /**
     * A String id kept separately from the int entityId. equals requires both to match, so the
     * same warningId under two different entityIds gives unequal entities.
     */
    public final String warningId;

    public final String sender;

    public final Date pubTime;

    public final String title;

    /**
     * Nothing in this class checks that startTime comes before endTime.
     */
    public final Date startTime;

    public final Date endTime;

    /**
     * Stored and compared as raw text, with no set of allowed values enforced here.
     */
    public final String status;

    public final String level;

    public final String type;

    public final String typeName;

    public final String text;

    public final Date createdAt;

    /**
     * The only reassignable field. Because it feeds equals and hashCode, updating it on an
     * instance held in a hash-based collection leaves that entry under its old hash.
     */
    public Date updatedAt;

    /**
     * Takes fifteen positional arguments in declaration order. Mixing up startTime and endTime, or
     * type and typeName, still compiles because each pair shares a type.
     */
    public WeatherWarningEntity(int entityId,
                                int locationId,
                                String warningId,
                                String sender,
                                Date pubTime,
                                String title,
                                Date startTime,
                                Date endTime,
                                String status,
                                String level,
                                String type,
                                String typeName,
                                String text,
                                Date createdAt,
                                Date updatedAt) {
        this.entityId = entityId;
        this.locationId = locationId;
        this.warningId = warningId;
        this.sender = sender;
        this.pubTime = pubTime;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.level = level;
        this.type = type;
        this.typeName = typeName;
        this.text = text;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WeatherWarningEntity)) {
            return false;
        } else {
            WeatherWarningEntity other = (WeatherWarningEntity)obj;
            // Checks the two ints first, then each object field in declaration order with
            // Objects.equals, which treats two nulls as equal.
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.warningId, other.warningId)) {
                return false;
            } else if (!Objects.equals(this.sender, other.sender)) {
                return false;
            } else if (!Objects.equals(this.pubTime, other.pubTime)) {
                return false;
            } else if (!Objects.equals(this.title, other.title)) {
                return false;
            } else if (!Objects.equals(this.startTime, other.startTime)) {
                return false;
            } else if (!Objects.equals(this.endTime, other.endTime)) {
                return false;
            } else if (!Objects.equals(this.status, other.status)) {
                return false;
            } else if (!Objects.equals(this.level, other.level)) {
                return false;
            } else if (!Objects.equals(this.type, other.type)) {
                return false;
            } else if (!Objects.equals(this.typeName, other.typeName)) {
                return false;
            } else if (!Objects.equals(this.text, other.text)) {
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
        // Starts from entityId and applies result*31+field for each remaining field, wrapping on
        // int overflow. For example, entityId 1 and locationId 0 give 31, then 31*31 = 961 plus
        // warningId's hash. Every reference field must be non-null here or this throws
        // NullPointerException.
        int result = this.entityId;
        result = result * 31 + this.locationId;
        result = result * 31 + this.warningId.hashCode();
        result = result * 31 + this.sender.hashCode();
        result = result * 31 + this.pubTime.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.startTime.hashCode();
        result = result * 31 + this.endTime.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.level.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.typeName.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        // Prints the full warning text inline, so a long text produces an equally long string.
        StringBuilder sb = new StringBuilder("WeatherWarningEntity(id=").append(this.entityId);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", warningId=").append(this.warningId);
        sb.append(", sender=").append(this.sender);
        sb.append(", pubTime=").append(this.pubTime);
        sb.append(", title=").append(this.title);
        sb.append(", startTime=").append(this.startTime);
        sb.append(", endTime=").append(this.endTime);
        sb.append(", status=").append(this.status);
        sb.append(", level=").append(this.level);
        sb.append(", type=").append(this.type);
        sb.append(", typeName=").append(this.typeName);
        sb.append(", text=").append(this.text);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
