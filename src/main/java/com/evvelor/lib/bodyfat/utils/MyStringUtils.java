/*
 * Static helpers that convert between Bluetooth device names, timestamps, version strings, battery
 * strings and MAC addresses and the text forms the app shows or sends to a device. The methods
 * share no state, and each builds a fresh SimpleDateFormat on every call. Dates move between two
 * main layouts: the record form "yyyy-MM-dd HH:mm:ss" and the 14-digit form "yyyyMMddHHmmss",
 * which recordDateToFileName and makeStartTimeString produce and fileNameToDate reads back.
 * makeNewMacAddress chains newMacAddress and getMac to turn a colon-separated address into the
 * next address, again colon-separated.
 */
package com.evvelor.lib.bodyfat.utils;

import android.text.TextUtils;
import android.text.format.Time;

import com.evvelor.baselib.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class MyStringUtils {
    /**
     * Returns the text before the first space, or the whole name when it has no space. A null name
     * is passed through as null.
     */
    public static String getBtNamePrefix(String btName) {
        if (btName == null) {
            return null;
        }
        String[] btNameStr = btName.split(" ");
        return btNameStr[0];
    }


    /**
     * The replacements are case-sensitive and run in order, so only lowercase fragments change;
     * for example "o2ring 1234" becomes "O2Ring 1234". A null name throws.
     */
    public static String transferDeviceName(String name) {
        return name.replace("ceo2", "O2")
                .replace("snoreo2", "SnoreO2")
                .replace("sleepo2", "SleepO2")
                .replace("wearo2", "WearO2")
                .replace("o2ring", "O2Ring")
                .replace("sleepu", "SleepU");
    }

    /**
     * Reads the 14-character yyyyMMddHHmmss form in local time, and any other length gives null.
     * Non-digit text throws NumberFormatException.
     */
    public static Date fileNameToDate(String fileName) {
        if (fileName.length() != 14) {
            return null;
        }
        int year = Integer.valueOf(fileName.substring(0, 4));
        int month = Integer.valueOf(fileName.substring(4, 6));
        int day = Integer.valueOf(fileName.substring(6, 8));
        int hour = Integer.valueOf(fileName.substring(8, 10));
        int min = Integer.valueOf(fileName.substring(10, 12));
        int second = Integer.valueOf(fileName.substring(12, 14));
        // GregorianCalendar months are zero-based, hence month - 1. The calendar is lenient, so a
        // day of 30 in a 28-day month rolls into the next month instead of failing.
        return new GregorianCalendar(year, month - 1, day, hour, min, second).getTime();
    }

    /**
     * Lowercases first, so the result is the lowercase text before the first space. Unlike
     * getBtNamePrefix, a null name throws here.
     */
    public static String btNameToNetDeviceName(String btName) {
        String name = btName.toLowerCase();
        String[] line = name.split(" ");
        return line[0];
    }

    /**
     * Turns a record date into the 14-digit file-name form, for example "2024-01-05 08:03:09"
     * becomes "20240105080309".
     */
    public static String recordDateToFileName(String recordDate) {
        SimpleDateFormat dfrom = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // This is the fallback value. If parsing fails, the stack trace is printed and the current
        // time is formatted instead, so bad input yields the present moment rather than an error.
        Date dt = new Date();
        try {
            dt = dfrom.parse(recordDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dto = new SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.getDefault());
        return String.valueOf(dto.format(dt));
    }

    /**
     * The Z pattern appends the numeric zone offset, such as "+0100", directly after the seconds
     * with no space.
     */
    public static String makeRecordDateString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss" + "Z", Locale.getDefault());
        return format.format(date);
    }

    public static String makeDateString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Joins the weekday abbreviation and the month-day with a comma and no space. Names follow the
     * default locale.
     */
    public static String makeDataDateString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        String weekday = format.format(date);
        format = new SimpleDateFormat("MMM dd", Locale.getDefault());
        String monthday = format.format(date);
        return weekday + "," + monthday;
    }

    public static String makeTimeString(Date start, Date end) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String startString = format.format(start);
        format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String endString = format.format(end);
        return startString + "-" + endString;
    }

    /**
     * Example: 3725 seconds gives 62 minutes with 5 seconds left over, and since 62 is at least 60
     * the result is "1h2m5s". Under an hour the hour part is left out, so 125 gives "2m5s".
     */
    public static String makeSecondToMinute(int second) {
        int minute = second / 60;
        int remainSecond = second % 60;
        if (minute < 60) {
            return minute + "m" + remainSecond + "s";
        } else {
            int hour = minute / 60;
            return hour + "h" + (minute % 60) + "m" + remainSecond + "s" ;
        }
    }

    /**
     * Uses the same split as makeSecondToMinute but drops the leftover seconds, so 119 gives "1m"
     * and 3725 gives "1h2m".
     */
    public static String secondToMinute(int second) {
        int minute = second / 60;
        if (minute < 60) {
            return minute + "m";
        } else {
            int hour = minute / 60;
            return hour + "h" + (minute % 60) + "m";
        }
    }

    /**
     * The deprecated Date getters read hours and minutes in the default time zone. Each is
     * zero-padded to two digits, for example "07:05".
     */
    public static String makeTimeString(Date date) {
        @SuppressWarnings("deprecation")
        String h = String.format("%02d", date.getHours()) + ":";
        h += String.format("%02d", date.getMinutes());
        return h;
    }

    /**
     * Compares the first three dot-separated parts as integers, so "1.2.10" is newer than "1.2.9".
     * A missing third part gives false when the first two tie. Null or empty input gives false.
     */
    public static boolean isUpdateAvailable(String serVersion, String curVersion) {
        if (serVersion != null && serVersion.length() != 0) {
            if (curVersion != null && curVersion.length() != 0) {
                String[] ser = serVersion.split("\\.");
                String[] cur = curVersion.split("\\.");
                LogUtils.d(ser.length + "");
                // Parts are compared as numbers, but ties are checked by string equality. Example:
                // "1.3" against "1.2.9" is true at the second part, while "1.2" against "1.2.9" is
                // false because the length check fails. A single-part version throws
                // ArrayIndexOutOfBoundsException once the first parts tie, and non-numeric parts
                // throw NumberFormatException.
                return Integer.valueOf(ser[0]) > Integer.valueOf(cur[0]) ||
                        (ser[0].equals(cur[0]) &&
                                (Integer.valueOf(ser[1]) > Integer.valueOf(cur[1]) ||
                                        (ser[1].equals(cur[1]) && ser.length > 2 && cur.length > 2 &&
                                                Integer.valueOf(ser[2]) > Integer.valueOf(cur[2]))));
            } else {

                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Drops the final character and parses the rest, so "85%" gives 85. An empty string throws
     * StringIndexOutOfBoundsException.
     */
    public static int getBAT(String str) {

        String s = str.substring(0, str.length() - 1);
        return Integer.valueOf(s);
    }


    /**
     * Returns true when the year, month, day, hour or minute differ from the phone's local clock.
     * Seconds do not affect the result, so a device clock inside the same minute counts as
     * matching.
     */
    public static boolean isSetTimeAvailable(String devTime) {
        Time time = new Time();
        time.setToNow();
        LogUtils.d(time.toString() + "====");


        // Fields are read at fixed offsets 0, 5, 8, 11, 14 and 17, which fits the
        // "yyyy-MM-dd,HH:mm:ss" text from makeSetTimeString. Input shorter than 19 characters
        // throws.
        int devYear = Integer.valueOf(devTime.substring(0, 4));
        int devMonth = Integer.valueOf(devTime.substring(5, 7));
        int devDay = Integer.valueOf(devTime.substring(8, 10));

        int devHour = Integer.valueOf(devTime.substring(11, 13));
        int devMin = Integer.valueOf(devTime.substring(14, 16));
        int devSecond = Integer.valueOf(devTime.substring(17, 19));
        // Time.month is zero-based, the device month is one-based
        if (time.year != devYear
                || time.month + 1 != devMonth
                || time.monthDay != devDay
                || time.hour != devHour
                || time.minute != devMin) {
            return true;
        }
        return false;
    }

    /**
     * The comma between date and time puts the hour at offset 11, where isSetTimeAvailable reads
     * it. Without an explicit locale the default locale applies.
     */
    public static String makeSetTimeString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
        Date date = new Date();
        String dt = format.format(date);
        LogUtils.d(dt);
        return dt;
    }


    /**
     * Same layout as makeSetTimeString, but for a millisecond timestamp. A null Long throws
     * NullPointerException when it is unboxed.
     */
    public static String makeTimeString(Long time) {
        Date date = new Date(time);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault());
        return df.format(date);
    }

    /**
     * Produces the 14-digit form that fileNameToDate parses back, to the second.
     */
    public static String makeStartTimeString(Long time) {
        Date date = new Date(time);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return df.format(date);
    }


    /**
     * Parses the same way as getBAT: the last character is dropped and the rest read as an int.
     */
    public static int makeBATVal(String str) {
        String s = str.substring(0, str.length() - 1);
        return (int) Integer.valueOf(s);
    }

    /**
     * Builds two uppercase hex digits per byte, so a byte array of 0x0A and 0xFF gives "0AFF". A
     * null array throws IllegalArgumentException.
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        if (b == null) {
            throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        }
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xff stops negative bytes from sign-extending into eight hex digits.
            // Single digits are then padded with a leading 0.
            stmp = Integer.toHexString(b[n] & 0xff);
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }

        }
        return hs.toUpperCase();
    }

    /**
     * Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEF00" after adding 1, and getMac then gives
     * "AA:BB:CC:DD:EF:00". For the highest address the sum has 13 digits, and getMac keeps only
     * the first 12.
     */
    public static String makeNewMacAddress(String MacAddress) {
        LogUtils.d(MacAddress + "========old address");

        String newMac = getMac(newMacAddress(MacAddress, 1));

        LogUtils.d(newMac + "========new address");
        return newMac;
    }

    /**
     * Returns uppercase hex without separators, padded with leading zeros to 12 digits.
     */
    private static String newMacAddress(String MacAddress, int add) {

        String macStr = MacAddress.replace(":", "");
        // Parsing the address as one 48-bit number lets the added value carry across octets, so a
        // last octet of FF rolls over into the one before it.
        Long oldMac = Long.valueOf(macStr, 16);
        Long newAddress = oldMac + add;
        LogUtils.d(newAddress + "newMacAddress");
        return String.format("%012X", newAddress);
    }

    /**
     * Switches between the two formats: input with colons comes back with them removed. Otherwise
     * the first 12 characters are split into six pairs joined by colons. Null or empty input gives
     * null, and colon-free input shorter than 12 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getMac(String macString) {

        if (TextUtils.isEmpty(macString)) {
            return null;
        }
        if (macString.contains(":")) {
            return macString.replace(":", "");
        }
        String[] macAddressParts = new String[6];
        // round one separate the mac address.
        for (int i = 0; i <= 5; i++) {
            // Pair i covers characters 2i up to 2i+2, for example "AABB…" gives "AA" and then
            // "BB".
            String macAddressPart = macString.substring(2 * i, 2 * (i + 1));
            macAddressParts[i] = macAddressPart;
        }
        String macAddress = "";
        // round two concat by ":"
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                macAddress = macAddressParts[0];
            } else {
                macAddress = macAddress + ":" + macAddressParts[i];
            }
        }
        return macAddress;
    }

}
