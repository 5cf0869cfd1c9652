/*
 * Parses compact yyyyMMddHHmmss timestamps into epoch milliseconds in the default time zone,
 * returning 0 when parsing fails. Formats dates as hour:minute day-month-year, with month
 * abbreviations in the device language.
 */
package com.evvelor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static long string2time(String string) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            return simpleDateFormat.parse(string).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String dateToDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm dd-MMM-yyyy", Locale.getDefault());
        return formatter.format(date);
    }
}
