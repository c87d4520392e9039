package com.velbetix.foundationmoudle.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server sends times as ISO-8601 UTC text, e.g. "2017-06-10T12:00:00Z" (fraction of seconds
 * allowed). They are shown in the device's time zone. Text that is not such a time (null, a
 * period code like "1H") shows as "".
 */
public class TimeUtil {

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The time in the server's form, e.g. 0 gives "1970-01-01T00:00:00Z". Fields are zero-padded,
     * so two such strings compare in time order.
     */
    public static String formatMillisUtc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_PATTERN + "'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd", e.g. "2017-06-10". A birth, stored and sent as "yyyy-MM-dd HH:mm:ss" with no
     * zone, shows its own day.
     */
    public static String toDateString(String serverTime) {
        if (serverTime != null && serverTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return serverTime.substring(0, 10);
        }
        return format(serverTime, "yyyy-MM-dd", Locale.US);
    }

    /**
     * "HH:mm", e.g. "20:00".
     */
    public static String toTimeString(String serverTime) {
        return format(serverTime, "HH:mm", Locale.US);
    }

    /**
     * The day of the week in Chinese, e.g. "星期六".
     */
    public static String getWeekDayName(String serverTime) {
        return format(serverTime, "EEEE", Locale.CHINA);
    }

    private static String format(String serverTime, String pattern, Locale locale) {
        if (serverTime == null) {
            return "";
        }
        SimpleDateFormat parser = new SimpleDateFormat(SERVER_PATTERN, Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = parser.parse(serverTime);
            return new SimpleDateFormat(pattern, locale).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
