/*
 * Formats the device's default time zone as a short name, a GMT offset string or a whole-hour
 * number. Each is built from the raw offset, so daylight saving is not applied.
 */
package com.evvelor.remotelinkerlib.utils;

import java.util.TimeZone;

public class JavaTimeUtils {

    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static String getCurrentGmtOffset() {
        return createGmtOffsetString(true, true, TimeZone.getDefault().getRawOffset());
    }

    public static int getCurrentTimeZoneNum(){
        TimeZone timeZone = TimeZone.getDefault();
        int offset = timeZone.getRawOffset();
        int minutes = offset / (60 * 1000);
        boolean signum = (minutes >= 0);
        if (minutes < 0)
            minutes = -minutes;
        // Hours truncate toward zero before the sign is restored, so +5:30 returns 5 and -3:30
        // returns -3.
        int hours = minutes / 60;
        return signum ? hours : -hours;
    }

    public static String createGmtOffsetString(boolean includeGmt,
                                               boolean includeMinuteSeparator, int offsetMillis) {
        // Leftover seconds are dropped. -12600000 ms gives -210 minutes, so the sign is '-' and
        // the value 210, which prints as GMT-03:30 when both flags are set.
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);

        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Left-pads with zeros up to count digits, and a longer value is appended whole.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }
}
