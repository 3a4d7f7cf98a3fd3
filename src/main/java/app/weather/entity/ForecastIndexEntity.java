/*
 * Holds one forecast index entry for a location, identified by a date string and a type, with its
 * name, level, category and descriptive text. Every field, updatedAt included, is final, so an
 * instance cannot be reassigned after construction. Its Date objects can still be mutated through
 * their references, though. equals and hashCode cover all ten fields, so two entries with the same
 * ids but different text are not equal.
 */
package app.weather.entity;

import java.util.Date;
import java.util.Objects;

public final class ForecastIndexEntity {
    public final int entityId;

    public final int locationId;

    /**
     * Kept as a String rather than a Date, so equality is textual and two spellings of the same
     * day compare unequal.
     */
    public final String date;

    public final String type;

    public final String name;

    public final String level;

    public final String category;

    public final String text;

    public final Date createdAt;

    /**
     * Because this is final, recording a new update time means building a fresh instance with
     * every other field copied over.
     */
    public final Date updatedAt;

    /**
     * Performs no validation, so null or empty strings are accepted. A null only shows up later,
     * as a NullPointerException from hashCode.
     */
    public ForecastIndexEntity(int entityId,
                               int locationId,
                               String date,
                               String type,
                               String name,
                               String level,
                               String category,
                               String text,
                               Date createdAt,
                               Date updatedAt) {
        this.entityId = entityId;
        this.locationId = locationId;
        this.date = date;
        this.type = type;
        this.name = name;
        this.level = level;
        this.category = category;
        this.text = text;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ForecastIndexEntity)) {
            return false;
        } else {
            // The class is final, so an object that passes the instanceof test is exactly this
            // type. The cast therefore cannot fail, and equals stays symmetric.
            ForecastIndexEntity other = (ForecastIndexEntity)obj;
            if (this.entityId != other.entityId) {
                return false;
            } else if (this.locationId != other.locationId) {
                return false;
            } else if (!Objects.equals(this.date, other.date)) {
                return false;
            } else if (!Objects.equals(this.type, other.type)) {
                return false;
            } else if (!Objects.equals(this.name, other.name)) {
                return false;
            } else if (!Objects.equals(this.level, other.level)) {
                return false;
            } else if (!Objects.equals(this.category, other.category)) {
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
        // Mixes all ten fields with factor 31, wrapping on overflow. For example, entityId 0 and
        // locationId 7 give 7, then 7*31 = 217 plus date's hash, and so on. A null in any
        // reference field throws NullPointerException.
        int result = this.entityId;
        result = result * 31 + this.locationId;
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.level.hashCode();
        result = result * 31 + this.category.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        return result * 31 + this.updatedAt.hashCode();
    }

    @Override
    public String toString() {
        // Strings are appended without quotes, so an empty text shows as nothing after "text=" and
        // a null one shows as the word null.
        StringBuilder sb = new StringBuilder("ForecastIndexEntity(id=").append(this.entityId);
        sb.append(", locationId=").append(this.locationId);
        sb.append(", date=").append(this.date);
        sb.append(", type=").append(this.type);
        sb.append(", name=").append(this.name);
        sb.append(", level=").append(this.level);
        sb.append(", category=").append(this.category);
        sb.append(", text=").append(this.text);
        sb.append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
