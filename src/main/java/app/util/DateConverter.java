package app.util;

import java.util.Date;

/**
 * Room type converter between Date and its epoch-millisecond timestamp; null stays null both ways.
 */
public final class DateConverter {
    public Long toTimestamp(Date date) {
        // For example, a Date one second after the epoch gives 1000L.
        return date == null ? null : date.getTime();
    }

    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
