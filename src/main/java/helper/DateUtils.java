package helper;

import org.joda.time.DateTime;

import java.util.Arrays;
import java.util.List;

/** Date helpers for the forecast list. */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    /** Weekday names, Monday first (Joda's day of week 1 is index 0). */
    public static final List<String> weekdayNames = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    private DateUtils() {
    }

    /** True when both instants fall on the same calendar day in the first one's zone. */
    public final boolean isSameDay(DateTime first, DateTime second) {
        // The second instant is shifted into the first one's zone before dates are compared. For
        // example, 23:00 UTC on one day is 01:00 of the next day at UTC+2, so it matches a first
        // value of 00:30 at UTC+2. A null argument throws.
        return first.toLocalDate().equals(second.withZone(first.getZone()).toLocalDate());
    }
}
