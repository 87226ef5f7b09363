package util;

/** Time-of-day helpers. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Seconds since midnight of a "HH:mm:ss" (or "HH:mm") time, or null when it is not one. */
    public static Integer timeToSeconds(String time) {
        if (time == null) return null;
        String[] parts = time.trim().split(":");
        if (parts.length < 2 || parts.length > 3) return null;
        try {
            int seconds = 0;
            for (int i = 0; i < 3; i++) {
                // "01:02" gives (1*60+2)*60 = 3720, because missing seconds count as 0; values are
                // not range-checked.
                seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i]) : 0);
            }
            return seconds;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
