/*
 * Formats times and dates in the device's default locale, and advances a clock held as an hour,
 * minute, second array.
 */
package com.welromex.fetaldoppler.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Used to display the time on the device
 */
public class MyStringUtils {

    /**
     * The time format
     */
    public static String makeRecordDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss MMM dd, yyyy", Locale.getDefault());
        String str = sdf.format(date);
        LogTool.d("recordDate String" + str);

        return str;
    }

    /**
     * show date format
     */
    public static String getRecordDateInMinute(Long timeInMillS) {

        // Two spaces separate the time from the date.
        return getDateStringFromTime(timeInMillS, "HH:mm:ss  MM/dd/yyyy");
    }

    /**
     * show date format
     */
    public static String getDateStringFromTime(Long purchaseTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date();

        // Unboxing a null Long here throws NullPointerException.
        date.setTime(purchaseTime);

        return sdf.format(date);
    }

    /**
     * 3 digit time
     */
    public static String makeTriTimeString(Date date) {
        // 2 digit format
        String str = "";
        // Reads the hour in the default time zone; %02d pads, so 9 becomes 09.
        str += String.format("%02d", date.getHours()) + ":";
        str += String.format("%02d", date.getMinutes()) + ":";
        str += String.format("%02d", date.getSeconds());
        return str;

    }

    /**
     * Adds delta seconds to {hour, minute, second} in place and returns the same array, carrying
     * at most one minute: {23, 59, 58} with delta 3 gives seconds 61, then 1; minutes reach 60 and
     * wrap to 0; hours reach 24 and wrap to 0, so the result is {0, 0, 1}.
     */
    public static int[] getNextPointers(int[] formerPointers, long delta) {

        formerPointers[2] += delta;
        if (formerPointers[2] >= 60) {
            formerPointers[2] -= 60;
            formerPointers[1] = formerPointers[1] + 1;
            if (formerPointers[1] == 60) {
                formerPointers[1] = 0;
                formerPointers[0] = formerPointers[0] + 1;
                if (formerPointers[0] == 24) {
                    formerPointers[0] = 0;
                }
            }
        }
        return formerPointers;

    }

}
