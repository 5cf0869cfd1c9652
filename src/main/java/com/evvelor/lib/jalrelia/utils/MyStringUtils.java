/*
 * Static helpers that convert between date strings, Date objects and epoch milliseconds in several
 * fixed patterns, format durations and clock values, map device names between display and network
 * forms, compare dotted version strings, and convert MAC addresses and byte arrays to text. Most
 * date methods build a fresh SimpleDateFormat per call, and only longToTimeStr shares the static
 * mDate and dateFormat between calls. Methods that catch ParseException fall back to the current
 * time instead of failing. The substring-based parsers throw on non-numeric or too-short text,
 * except fileNameToDate, which returns null when the length is not 14.
 */
package com.evvelor.lib.jalrelia.utils;

import android.text.TextUtils;
import android.text.format.Time;

import com.xtremeprog.sdk.ble.LogUtils;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class MyStringUtils {

    // 获取时间字符串
    private static Date mDate;
    // 时间日期格式化

    private static SimpleDateFormat dateFormat;

    /**
     * Reads a year-month-day string and renders it as the abbreviated month name, day and year in
     * the default locale. When parsing fails, the stack trace is printed and the current date is
     * formatted instead.
     */
    public static String makeExpireDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date dateValue = new Date();
        try {
            dateValue = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        return String.valueOf(dateFormat.format(dateValue));
    }

    /**
     * Returns the text before the first space, or the whole name when it has no space; null passes
     * through as null.
     */
    public static String getBtNamePrefix(String strName) {
        if (strName == null) {
            return null;
        }
        String[] strs = strName.split(" ");
        return strs[0];
    }

    /**
     * Maps lowercase network device names to their display spelling by plain substring
     * replacement, so "o2ring" becomes "O2Ring". Text that matches none of the keys comes back
     * unchanged, and a null source throws.
     */
    public static String transferDeviceName(String source) {
        String result;
        result = source.replace("ceo2", "O2");
        result = result.replace("snoreo2", "O2BAND");
        result = result.replace("sleepo2", "SleepO2");
        result = result.replace("wearo2", "WearO2");
        result = result.replace("o2ring", "O2Ring");
        result = result.replace("sleepu", "SleepU");
        return result;
    }

    /**
     * Inverse of recordDateToFileName: reads the fixed layout year(4) month(2) day(2) hour(2)
     * minute(2) second(2) into a Date in the default time zone. Any other length returns null, and
     * a non-digit throws NumberFormatException.
     */
    public static Date fileNameToDate(String record) {
        if (record.length() != 14) {
            LogTool.d("字符串错误！");
            return null;
        }
        int y = Integer.valueOf(record.substring(0, 4));
        // GregorianCalendar months are zero-based, so a stored 01 becomes 0.
        int m = Integer.valueOf(record.substring(4, 6)) - 1;
        int d = Integer.valueOf(record.substring(6, 8));
        int h = Integer.valueOf(record.substring(8, 10));
        int min = Integer.valueOf(record.substring(10, 12));
        int sec = Integer.valueOf(record.substring(12, 14));
        GregorianCalendar gc = new GregorianCalendar(y, m, d, h, min, sec);
        return gc.getTime();
    }

    /**
     * Reverses transferDeviceName for two names, then lowercases and keeps the first word. For
     * example, "Checkme O2 1234" becomes "ceo2 1234" and then "ceo2".
     */
    public static String btNameToNetDeviceName(String btName) {
        // The replacements are case-sensitive, so they must run before toLowerCase or the
        // upper-case keys would no longer match.
        String result = btName.replace("O2BAND", "snoreo2");
        result = result.replace("Checkme O2", "ceo2");

        result = result.toLowerCase();
        return result.split(" ")[0];
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in GMT; makeLocalOrderDate reads this
     * layout back.
     */
    public static String makeOrderDateString(Long time) {
        SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Set UTC time zone
        serverDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("GMT"));

        Date dateValue = new Date();
        dateValue.setTime(time);
        return String.valueOf(serverDateFormat.format(dateValue));
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to the 14-digit form that fileNameToDate reads. Both sides
     * use the default zone, so the round trip keeps the wall-clock fields. Unparsable input yields
     * the current time's digits.
     */
    public static String recordDateToFileName(String date) {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date dateValue = new Date();
        try {
            dateValue = readFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // get the format of the date
        SimpleDateFormat saveFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        return String.valueOf(saveFormat.format(dateValue));
    }

    public static String makeRecordDateString(Date time) {
        // The trailing Z appends the numeric zone offset, such as +0000 for UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.ENGLISH);
        String result = dateFormat.format(time);
        LogTool.d("recordDate String" + result);
        return result;
    }

    public static String makeDateString(Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return dateFormat.format(time);
    }

    /**
     * Produces the weekday abbreviation, then a comma with no space, then the month abbreviation
     * and two-digit day, all in the default locale.
     */
    public static String makeDataDateString(Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        String result = dateFormat.format(time) + ",";
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMM dd", Locale.getDefault());
        result += dateFormat2.format(time);
        return result;
    }

    /**
     * Renders a range as "HH:mm-HH:mm" with the start first; the two formatters are identical.
     */
    public static String makeTimeString(Date start, Date end) {
        String result = "";
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        result += timeFormat.format(start) + "-";
        SimpleDateFormat timeFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        result += timeFormat1.format(end);
        return result;
    }

    public static String makeDateHms(Date date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return timeFormat.format(date);
    }

    public static String makeDateHm(Date date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return timeFormat.format(date);
    }

    /**
     * Formats a number of seconds as "XmYs", or "XhYmZs" from one hour on.
     */
    public static String makeSecondToMinute(int second) {
        // Example: 3725 gives minute 62 and sec 5; because 62 is not below 60 it splits into 1 h 2
        // m, giving "1h2m5s". An input of 125 gives "2m5s".
        int minute = second / 60;
        int hour = 0;
        int sec = second % 60;
        if (minute < 60)
            return minute + "m" + sec + "s";
        else {
            hour = minute / 60;
            minute %= 60;
            return hour + "h" + minute + "m" + sec + "s";
        }
    }

    /**
     * Same split as makeSecondToMinute but without seconds: 3725 gives "1h2m" and 59 gives "0m".
     */
    public static String secondToMinute(int second) {
        int minute = second / 60;
        int hour = 0;
        if (minute < 60) {
            return minute + "m";
        } else {
            hour = minute / 60;
            minute %= 60;
            return hour + "h" + minute + "m";
        }
    }

    /**
     * Advances an hour-minute-second triple in place and returns the same array, so the caller's
     * array changes too. Example with interval 4: {23, 59, 58} reaches second 62, which wraps to
     * 2; minute 60 wraps to 0 and hour 24 wraps to 0, giving {0, 0, 2}.
     */
    public static int[] getNextPointers(int[] pointers, long interval) {
        int[] next = pointers;
        next[2] += interval;
        if (next[2] >= 60) {
            next[2] -= 60;
            next[1]++;
            if (next[1] == 60) {
                next[1] = 0;
                next[0] += 1;
                if (next[0] == 24) {
                    next[0] = 0;
                }
            }
        }
        return next;
    }

    /**
     * Returns the time of the date as "HH:mm".
     */
    public static String makeTimeString(Date date) {
        // Uses the Date's hour and minute in the default zone with zero padding, so 9:05 prints as
        // "09:05".
        String dateStr = "";
        dateStr += String.format("%02d", date.getHours()) + ":";
        dateStr += String.format("%02d", date.getMinutes());
        return dateStr;
    }


    /**
     * Like makeTimeString(Date) with seconds added, for example "09:05:07".
     */
    public static String makeTriTimeString(Date date) {
        String dateStr = "";
        dateStr += String.format("%02d", date.getHours()) + ":";
        dateStr += String.format("%02d", date.getMinutes()) + ":";
        dateStr += String.format("%02d", date.getSeconds());
        return dateStr;
    }


    /**
     * Reuses the shared mDate and dateFormat, creating them on first use. isType true selects
     * "HH:mm" and false selects "HH:mm:ss". The pattern is reapplied on every call because the
     * shared formatter keeps the previous one.
     */
    public static String longToTimeStr(Long time, boolean isType) {
        if (mDate == null) {
            mDate = new Date();
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat();
        }
        mDate.setTime(time);
        // 设置时间日期格式
        if (isType)
            dateFormat.applyPattern("HH:mm");
        else {
            dateFormat.applyPattern("HH:mm:ss");
        }
        return dateFormat.format(mDate);

    }

    /**
     * Returns true only when strLast is a higher version than strCur, comparing the dotted parts
     * as integers; null or empty input returns false. Example: "1.2.10" against "1.2.9" ties on 1
     * and 2 and wins 10 > 9, so the result is true, while "2.0" against "2.0" gives false.
     */
    public static boolean isUpdateAvailable(String strLast, String strCur) {
        boolean result = false;
        if (strCur == null || strCur.length() == 0 || strLast == null || strLast.length() == 0) {
            return result;
        }
        String[] strVersionLastArr = strLast.split("\\.");
        String[] strVersionCurArr = strCur.split("\\.");

        LogTool.d("" + strVersionLastArr.length);
        // Each level is read only when the levels before it tie; a missing third part gives false.
        if (Integer.valueOf(strVersionLastArr[0]) > Integer.valueOf(strVersionCurArr[0])) {
            result = true;
        } else if (strVersionLastArr[0].equals(strVersionCurArr[0])) {
            if (Integer.valueOf(strVersionLastArr[1]) > Integer.valueOf(strVersionCurArr[1])) {
                result = true;
            } else if (strVersionLastArr[1].equals(strVersionCurArr[1]) && strVersionLastArr.length > 2 && strVersionCurArr.length > 2) {
                if (Integer.valueOf(strVersionLastArr[2]) > Integer.valueOf(strVersionCurArr[2])) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Drops one trailing character and parses the rest, so "57" followed by any single character
     * gives 57. An empty string throws.
     */
    public static int getBAT(String str) {
        return Integer.valueOf(str.substring(0, str.length() - 1));
    }

    /**
     * Reads fixed offsets that match the "yyyy-MM-dd,HH:mm:ss" layout of makeSetTimeString.
     * Returns false when year, month, day, hour and minute all equal the current local time, and
     * true otherwise; shorter text throws.
     */
    public static boolean isSetTimeAvailable(String strTime) {
        Time now = new Time();
        now.setToNow();
        LogTool.d(now.toString() + "====");
        int year, month, day, hour, minute, second;
        year = Integer.valueOf(strTime.substring(0, 4));
        month = Integer.valueOf(strTime.substring(5, 7));
        day = Integer.valueOf(strTime.substring(8, 10));
        hour = Integer.valueOf(strTime.substring(11, 13));
        minute = Integer.valueOf(strTime.substring(14, 16));
        second = Integer.valueOf(strTime.substring(17, 19));
        // Time.month is zero-based, the parsed month is one-based
        if (now.year == year && now.month + 1 == month && now.monthDay == day
                && now.hour == hour && now.minute == minute) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Formats the current time as "yyyy-MM-dd,HH:mm:ss" in the default locale and zone;
     * isSetTimeAvailable parses this layout.
     */
    public static String makeSetTimeString() {
        String result = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
        result = dateFormat.format(new Date());
        LogTool.d(result);
        return result;
    }

    /**
     * Same comma layout as makeSetTimeString, applied to a given epoch-millisecond value.
     */
    public static String makeTimeString(Long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss",
                Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Produces the 14-digit form that fileNameToDate parses, from epoch milliseconds in the
     * default zone.
     */
    public static String makeStartTimeString(Long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Gives the same result as getBAT.
     */
    public static int makeBATVal(String str) {
        int result = 0;
        result = Integer.valueOf(str.substring(0, str.length() - 1));
        return result;
    }

    /*
     * 以十六进制数等效表示二进制数 , Convert a byte array to a HEX string.
     * 即十六进制数字字符串
     * @param b
     *            byte array
     * @return upper-case HEX string; throws IllegalArgumentException if b is null.
     */
    public static String byte2hex(byte b[])
    {
        if (b == null)
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");

        // Each byte is masked with 0xFF so negative bytes map to 00..FF, and single digits get a
        // leading zero: -1 gives "ff" and 10 gives "0a".
        String str = "";
        for (int n = 0; n < b.length; n++) {
            String stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1) {
                str = str + "0" + stmp;
            } else {
                str = str + stmp;
            }

        }
        return (str).toUpperCase();
    }

    /**
     * Adds one to the address and returns it in colon form. newMacAddress returns twelve bare hex
     * digits, and getMac, finding no colon, splits them into six pairs.
     */
    public static String makeNewMacAddress(String oldAddress) {
        LogUtils.d(oldAddress + "========old address");
        String newAddress = getMac(newMacAddress(oldAddress, 1));
        LogUtils.d(newAddress + "========new address");
        return newAddress;
    }

    /**
     * Strips colons, parses the digits as one hex number, adds num, and zero-pads back to twelve
     * upper-case digits. A last byte of FF therefore rolls to 00 and carries into the byte before
     * it.
     */
    private static String newMacAddress(String oldAddress, int num) {
        oldAddress = oldAddress.replace(":", "");
        long oldTen = Long.valueOf(oldAddress, 16);
        oldTen = oldTen + num;
        LogUtils.d(oldTen + "newMacAddress");
        return String.format("%012X", oldTen);
    }

    /**
     * Toggles between the two forms. Null or empty input returns null, text containing colons has
     * them removed, and otherwise the first twelve characters are split into six pairs joined by
     * colons; shorter bare input throws.
     */
    public static String getMac(String macString) {
        String MACaddress = null;
        if (TextUtils.isEmpty(macString)) {
            return MACaddress;
        } else if (macString.contains(":")) {
            MACaddress = macString.replace(":", "");
            return MACaddress;
        } else {
            String[] macArrey = new String[6];
            for (int i = 0; i <= 5; i++) {
                macArrey[i] = macString.substring(0 + 2 * i, 2 + 2 * i);
            }
            MACaddress = macArrey[0];
            for (int j = 1; j < macArrey.length; j++) {
                MACaddress = MACaddress + ":" + macArrey[j];
            }
            return MACaddress;
        }
    }

    /**
     * Reads a GMT "yyyy-MM-dd HH:mm:ss" string, as written by makeOrderDateString, and rewrites it
     * in the default time zone. A parse failure formats the current time instead.
     */
    public static String makeLocalOrderDate(String time) {
        SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Set UTC time zone
        serverDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("GMT"));

        Date dateValue = new Date();
        try {
            dateValue = serverDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //displayed by local time zone
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long ms = dateValue.getTime();
        Date displayDate = new Date();
        displayDate.setTime(ms);
        return String.valueOf(displayDateFormat.format(displayDate));
    }

}
