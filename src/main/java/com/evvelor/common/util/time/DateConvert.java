/*
 * Builds and formats dates with Calendar and SimpleDateFormat, and turns minute or second counts
 * into zero-padded clock strings or h/m/s labels. Every formatting method uses Locale.US, so month
 * and day names stay English whatever the device language. Each call creates its own Calendar and
 * formatter, so no state is shared between calls.
 */
package com.evvelor.common.util.time;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateConvert {
    /**
     * 获取时间格式字符串
     */
    public static String getDateTime(Date date, String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取时间格式字符串
     */
    public static String getDateTime(int year, int month, int day, int  hour, int minute, int second, String format){
        // The Calendar starts at the current instant, so milliseconds keep their current value.
        // Month is 1-based here and shifted to Calendar's 0-based value, so 12 becomes 11. The
        // Calendar is lenient by default, so out-of-range values roll over: day 32 of January
        // gives 1 February.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 根据年月日时分秒获取日期
     */
    public static Date getCurrentDate(int year, int month, int day, int hour, int minute, int second){
        // Uses the same field setup as the formatting overload but returns the Date itself instead
        // of a string.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTime();
    }


    /**
     * 获取HMS时间格式字符串
     */
    public static String getDateTime(int  hour, int minute, int second, String format){
        // Year, month and day stay those of today; only the time of day is replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }


    /**
     * field is a Calendar constant; for example, Calendar.DAY_OF_MONTH with -1 gives the previous
     * day, and larger fields such as month and year adjust as needed.
     */
    public static Date offset(Date date, int field, int units) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, units);
        return calendar.getTime();
    }

    /**
     * 分钟转格式化时间
     */
    public static String getFormatTime(int min, char c) {
        // Expects min >= 0: 90 with ':' gives "01:30". Hours are padded only below 10, so 6000
        // gives "100:00".
        int h = min / 60;
        int m = min % 60;
        StringBuilder time = new StringBuilder();
        String sh = String.valueOf(h);
        String sm = String.valueOf(m);
        sh = h < 10 ? "0" + sh : sh;
        sm = m < 10 ? "0" + sm : sm;
        return time.append(sh).append(c).append(sm).toString();
    }

    /**
     *
     * @param second
     * @return 如 1h2m3s
     */
    public static String getRecordTime(int second){
        int h = second / 3600;
        second %= 3600;
        int m = second / 60;
        second %= 60;
        String sh = String.valueOf(h);
        String sm = String.valueOf(m);
        String ss = String.valueOf(second);
        StringBuilder rec = new StringBuilder();
        if (h > 0){
            rec.append(sh+"h");
        }
        // Once hours are written, minutes are always shown: 3603 gives "1h0m3s", while 63 gives
        // "1m3s" and 5 gives "5s".
        if (m > 0 || !TextUtils.isEmpty(rec.toString())){
            rec.append(sm+"m");
        }
        rec.append(ss+"s");
        return rec.toString();
    }

    public static String getRecordTime(int second, String split){
        return getRecordTime(second,split,false);
    }

    public static String getRecordTime(int second, String split, boolean isHideHourIfZero){
        // Negative input gives zeroed hours, minutes and seconds joined by split, even when
        // isHideHourIfZero is set.
        if (second < 0){
            return "00".concat(split).concat("00").concat(split).concat("00");
        }
        int h = second / 3600;
        second %= 3600;
        int m = second / 60;
        second %= 60;
        String sh = String.valueOf(h);
        sh = h < 10 ? "0" + sh : sh;
        String sm = String.valueOf(m);
        sm = m < 10 ? "0" + sm : sm;
        String ss = String.valueOf(second);
        ss = second < 10 ? "0" + ss : ss;
        StringBuilder rec = new StringBuilder();
        // 3723 with ":" gives "01:02:03"; with isHideHourIfZero set and under an hour, 123 gives
        // "02:03".
        if (h > 0 || !isHideHourIfZero) {
            rec.append(sh + split);
        }
        rec.append(sm + split).append(ss);
        return rec.toString();
    }

}
