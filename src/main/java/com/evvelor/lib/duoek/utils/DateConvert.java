/*
 * Builds Date values and formatted strings from separate clock fields, and turns second counts
 * into short duration text. The field-based methods start from Calendar.getInstance(). Any field
 * they don't set keeps its value from the current moment, such as milliseconds, or the date in the
 * four-argument getDateTime. Formatting uses Locale.US. The methods share no state, so each can be
 * called on its own.
 */
package com.evvelor.lib.duoek.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateConvert {

    /**
     * newMonth is 1-based and is shifted to Calendar's 0-based month, so 1 becomes
     * Calendar.JANUARY (0). Calendar is lenient by default, so out-of-range values roll over; a
     * newDay of 32 lands in the following month.
     */
    public static String getDateTime(int newYear, int newMonth, int newDay, int hour, int minute, int second, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, newYear);
        calendar.set(Calendar.MONTH, newMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, newDay);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the same field setup as the seven-argument getDateTime but returns the Date.
     * Milliseconds keep the current moment's value, so two calls with equal arguments can give
     * Dates a few milliseconds apart.
     */
    public static Date getCurrentDate(int newYear, int newMonth, int newDay, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, newYear);
        calendar.set(Calendar.MONTH, newMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, newDay);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTime();
    }

    /**
     * Only the time of day is replaced; year, month and day stay as today's in the default time
     * zone.
     */
    public static String getDateTime(int hour, int minute, int second, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取时间偏移
     * 偏移hour/minute/second的时间
     *
     * @param type       Calendar字段
     * @param value      需要增加的值
     */
    public static Date offset(Date base, int type, int value) {
        // Calendar.add carries into larger fields, so adding 90 to Calendar.MINUTE on a 10:00 base
        // gives 11:30. A negative value moves backwards.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        calendar.add(type, value);
        return calendar.getTime();
    }

    public static String getDateTime(Date date, String format) {
        SimpleDateFormat format2 = new SimpleDateFormat(format, Locale.US);
        return format2.format(date);
    }

    /***
     * 时间展示格式
     *
     * @param recordingTime s
     */
    public static String getFormatTime(int recordingTime, char delimiter) {
        // Minutes are not capped at 60. With ':' as the delimiter, 125 gives "02:05" and 3725
        // gives "62:05"; only parts below 10 get a leading zero.
        int minute = recordingTime / 60;
        int second = recordingTime % 60;
        String minute_str = String.valueOf(minute);
        String second_str = String.valueOf(second);

        if (minute < 10) minute_str = "0" + minute_str;
        if (second < 10) second_str = "0" + second_str;

        minute_str += delimiter;
        minute_str += second_str;

        return minute_str;
    }

    public static String getRecordTime(int recordingTime) {
        // Zero parts are dropped from the left only. 3725 gives "1h2m5s", 65 gives "1m5s" and 5
        // gives "5s". 3605 keeps its zero minute as "1h0m5s", because minutes are written once an
        // hour part exists.
        int hour = recordingTime / 3600;
        int remain = recordingTime % 3600;
        int minute = remain / 60;
        int second = remain % 60;
        String str = "";
        String hour_str = String.valueOf(hour);
        String minute_str = String.valueOf(minute);
        String second_str = String.valueOf(second);

        if (hour > 0) {
            str += hour_str + "h";
        }
        if (minute > 0 || !TextUtils.isEmpty(str)) {
            str += minute_str + "m";
        }
        str += second_str + "s";

        return str;
    }

    public static String getRecordTime(int recordingTime, String delimiter) {
        return getRecordTime(recordingTime, delimiter, false);
    }

    public static String getRecordTime(int recordingTime, String delimiter, boolean force) {
        // A negative count shows as three zero pairs joined by the delimiter, and the arithmetic
        // below is skipped.
        if (recordingTime < 0) {
            return "00" + delimiter + "00" + delimiter + "00";
        }
        int hour = recordingTime / 3600;
        int remain = recordingTime % 3600;
        int minute = remain / 60;
        int second = remain % 60;
        String str = "";

        String hour_str = String.valueOf(hour);
        String minute_str = String.valueOf(minute);
        String second_str = String.valueOf(second);

        if (hour < 10) {
            hour_str = "0" + hour_str;
        }
        if (minute < 10) {
            minute_str = "0" + minute_str;
        }
        if (second < 10) {
            second_str = "0" + second_str;
        }

        // force drops a zero hour. With ":", 125 gives "02:05" when force is true and "00:02:05"
        // when it is false. Hours of 100 or more print all their digits.
        if (hour > 0 || !force) {
            str += hour_str + delimiter;
        }
        str += minute_str + delimiter;
        str += second_str;

        return str;
    }
}
