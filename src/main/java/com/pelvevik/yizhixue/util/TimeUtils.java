/*
 * Converts between time text and numbers: date strings become epoch milliseconds as text, and
 * second or millisecond counts become clock-style strings.
 */
package com.pelvevik.yizhixue.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to a millisecond string; a millisecond string stays as is. */
    public static String dateToStamp(String date) throws ParseException {
        // All-digit input is taken as already converted, so converting one value twice gives the
        // same result.
        if (date != null && date.matches("\\d+")) {
            return date; // HomeFragment converts the ad's times before HomeDataClass converts them again
        }
        // Ten characters or fewer after trimming means a date alone; anything longer must carry
        // the time part, and parsing uses the default time zone.
        String pattern = date != null && date.trim().length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
    }

    /** Milliseconds as "mm:ss" (or "h:mm:ss"). */
    public static String formatMusicTime(int ms) {
        // Example: 1500 ms is 1.5 s, shown as "00:01".
        return timeParse(ms / 1000.0);
    }

    /** Seconds as "mm:ss" (or "h:mm:ss"). */
    public static String timeParse(double seconds) {
        // Fractions of a second are dropped, never rounded.
        long s = (long) seconds;
        long h = s / 3600;
        if (h > 0) {
            // Example: 3725 s is 1 h, 2 min, 5 s, so "1:02:05".
            return String.format(Locale.CHINA, "%d:%02d:%02d", h, s % 3600 / 60, s % 60);
        }
        // Under an hour: 125 s gives "02:05".
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
