/*
 * Static string and date helpers that turn second counts into hour and minute text, cut and recase
 * device names, and convert between a 14-digit yyyyMMddHHmmss form and Date values. They also
 * build several date and time display strings, compare dotted version strings, read percent
 * battery values, hex-encode bytes and step MAC addresses. The MAC helpers chain:
 * makeNewMacAddress strips the colons, adds one to the value as a 12-digit hex number, and getMac
 * puts the colons back. Every formatter is created inside its call, so no SimpleDateFormat is
 * shared between calls.
 */
package com.evvelor.bp.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class MyStringUtils {
    /**
     * 秒数转换为时分秒字符串
     *
     * @param timeSecond 时间以秒为单位
     * @return 时间字符串
     */
    public static String makeSecondToMinute(int timeSecond) {
        // Worked example: 3725 s gives 62 min and 5 s, which prints as "1h2m5s"; 125 s stays under
        // an hour and prints as "2m5s".
        int mmin = timeSecond / 60;
        int sec = timeSecond % 60;
        if (mmin < 60) {
            return mmin + "m" + sec + "s";
        } else {
            return (mmin / 60) + "h" + (mmin % 60) + "m" + sec + "s";
        }
    }

    /**
     * 秒数转换为时分字符串
     *
     * @param timeSecond 时间以秒为单位
     * @return 时间字符串
     */
    public static String secondToMinute(int timeSecond) {
        // Leftover seconds are dropped, so 3599 gives "59m" and 3600 gives "1h0m".
        int mmin = timeSecond / 60;
        if (mmin < 60) {
            return mmin + "m";
        } else {
            return (mmin / 60) + "h" + (mmin % 60) + "m";
        }
    }

    /**
     * 取蓝牙名第一个空格前的前缀
     *
     * @param spString 蓝牙名
     * @return String
     */
    public static String getBtNamePrefix(String spString) {
        String[] btName;
        if (spString == null) {
            return null;
        }
        // Splits on a single space; a name without spaces comes back whole.
        btName = spString.split(" ");
        return btName[0];
    }

    public static String btNameToNetDeviceName(String name) {
        // Unlike getBtNamePrefix, this lowercases first and has no null check, so name must be
        // non-null.
        String[] deviceNameAndID = name.toLowerCase().split(" ");
        return deviceNameAndID[0];
    }

    public static String transferDeviceName(String oldName){
        // Replacements run in the listed order on every occurrence and are case-sensitive, so only
        // lowercase fragments, such as the output of btNameToNetDeviceName, are matched.
        String deviceName = oldName.replace("ceo2","O2")
                .replace("snoreo2","SnoreO2")
                .replace("sleepo2","SleepO2")
                .replace("wearo2", "WearO2")
                .replace("o2ring","O2Ring")
                .replace("sleepu", "SleepU");
        return deviceName;
    }

    /**
     * 日期的转换
     *
     * @param fileName yyyyMMddHHmmss
     * @return Date
     */
    public static Date fileNameToDate(String fileName) {
        // Only exactly 14 characters are accepted; a non-digit inside throws NumberFormatException
        // from Integer.valueOf.
        if (fileName.length() != 14) {
            LogUtils.d("字符串错误！");
            return null;
        }
        int year = Integer.valueOf(fileName.substring(0, 4));
        int month = Integer.valueOf(fileName.substring(4, 6));
        int day = Integer.valueOf(fileName.substring(6, 8));
        int hour = Integer.valueOf(fileName.substring(8, 10));
        int minute = Integer.valueOf(fileName.substring(10, 12));
        int second = Integer.valueOf(fileName.substring(12, 14));

        // The month is reduced by one because GregorianCalendar months start at 0, so the text 08
        // becomes 7; the fields are read in the device zone.
        Calendar GregorianCal = new GregorianCalendar(year, month - 1, day,
                hour, minute, second);
        return GregorianCal.getTime();
    }

    /**
     * 把记录日期转换为文件名
     *
     * @param strDate 时间日期如2020-08-03 14:04:00
     * @return String
     */
    public static String recordDateToFileName(String strDate) {
        SimpleDateFormat df;
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        // If parsing fails, date keeps its initial value of the current time, so the file name for
        // now is returned.
        try {
            date = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return String.valueOf(df.format(date));
    }

    public static String makeRecordDateString(Date date) {
        // The Z pattern appends the numeric zone offset, for example +0800.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault());
        return df.format(date);
    }

    public static String makeDateString(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return df.format(date);
    }

    //Mon,Oct 20
    public static String makeDataDateString(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.getDefault());
        // The weekday and the month-day are joined by a comma with no space between them.
        return df.format(date)+","+new SimpleDateFormat("MMM dd", Locale.getDefault()).format(date);
    }

    public static String makeTimeString(Date start, Date end) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return df.format(start) + "-" + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(end);
    }

    public static String makeTimeString(Date date) {
        String mHours;
        String mMin;

        // Hours and minutes come from Date's getters in the device zone and are zero-padded to two
        // digits, so 9:05 prints as 09:05.
        mHours = String.format("%02d", date.getHours());
        mHours = mHours + ":";
        mMin = String.format("%02d", date.getMinutes());
        return mHours + mMin;
    }

    /**
     * Versions are compared part by part: major numerically, minor only when the major texts are
     * equal, and patch only when both have at least three parts; "1.10.0" against "1.9.3" gives
     * true because 10 > 9. A null or empty string on either side gives false.
     */
    public static boolean isUpdateAvailable(String onlineVersion, String curVersion) {
        boolean available = false;
        if (onlineVersion != null && onlineVersion.length() != 0) {
            if (curVersion != null && curVersion.length() != 0) {
                String[] onlineTemp = onlineVersion.split("\\.");
                String[] curTemp = curVersion.split("\\.");
                LogUtils.d(onlineTemp.length + "");
                if (Integer.valueOf(onlineTemp[0]) > Integer.valueOf(curTemp[0])) {
                    available = true;
                } else if (onlineTemp[0].equals(curTemp[0])) {
                    if (Integer.valueOf(onlineTemp[1]) > Integer.valueOf(curTemp[1])) {
                        available = true;
                    } else if (onlineTemp[1].equals(curTemp[1]) && onlineTemp.length > 2 && curTemp.length > 2) {
                        if (Integer.valueOf(onlineTemp[2]) > Integer.valueOf(curTemp[2])) {
                            available = true;
                        }
                    }
                }
                return available;
            } else {
                return available;
            }
        } else {
            return available;
        }
    }

    public static int getBAT(String curBAT) {
        // Drops the last character and parses the rest, so "85%" gives 85; makeBATVal does the
        // same.
        return Integer.valueOf(curBAT.substring(0, curBAT.length() - 1));
    }

    public static boolean isSetTimeAvailable(String curTime) {
        Time time = new Time();
        time.setToNow();
        LogUtils.d(time.toString() + "====");
        // The fixed positions match the yyyy-MM-dd,HH:mm:ss layout that makeSetTimeString
        // produces.
        int year = Integer.valueOf(curTime.substring(0, 4));
        int month = Integer.valueOf(curTime.substring(5, 7));
        int day = Integer.valueOf(curTime.substring(8, 10));
        int hour = Integer.valueOf(curTime.substring(11, 13));
        int minute = Integer.valueOf(curTime.substring(14, 16));
        int second = Integer.valueOf(curTime.substring(17, 19));

        // Time.month 从0开始
        return time.year != year || time.month + 1 != month || time.monthDay != day
                || time.hour != hour || time.minute != minute;

    }

    public static String makeSetTimeString() {
        // This pattern has no explicit locale, so the default locale applies; makeTimeString(Long)
        // uses the same layout with Locale.getDefault() set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
        String returnString = sdf.format(new Date());
        LogUtils.d(returnString);
        return returnString;
    }

    public static String makeTimeString(Long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    public static String makeStartTimeString(Long time) {
        Date date = new Date(time);
        // The output has the same 14-digit form that fileNameToDate reads back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 把电量字符串xx%转换为数值
     *
     * @param curBAT String
     * @return int
     */
    public static int makeBATVal(String curBAT) {
        return Integer.valueOf(curBAT.substring(0, curBAT.length() - 1));
    }

    public static String byte2hex(byte[] b) {
        String hs = "";
        String tmp;
        if (b == null) {
            throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        }

        for (int n = 0; n < b.length; n++) {
            // Masking with 0xff makes the byte unsigned and single hex digits get a leading zero,
            // so bytes 0x0A and 0xFF give "0AFF".
            tmp = Integer.toHexString(b[n] & 0xff);
            if (tmp.length() == 1) {
                hs += "0" + tmp;
            } else {
                hs += tmp;
            }
        }
        return hs.toUpperCase();
    }

    /**
     * 把设备的mac地址在原来的基础上加一
     *
     * @param address 原来的address
     * @return 新的addres
     */
    public static String makeNewMacAddress(String address) {
        LogUtils.d(address + "========old address");
        // newMacAddress returns 12 hex digits without colons, so getMac adds them back:
        // "00:11:22:33:44:FF" becomes "00:11:22:33:45:00".
        String newAddress = getMac(newMacAddress(address, 1));
        LogUtils.d(newAddress + "========new address");
        return newAddress;
    }

    /**
     * 把mac加某个数值
     *
     * @param address mac地址
     * @param num     想加的值
     * @return 加之后的mac
     */
    private static String newMacAddress(String address, int num) {

        address = address.replace(":", "");
        // For example "AA:BB:CC:DD:EE:FF" plus 1 gives "AABBCCDDEF00". The result is padded with
        // leading zeros to 12 digits.
        long value = Long.valueOf(address, 16) + num;
        LogUtils.d(value + "newMacAddress");
        String newAddress = String.format("%012X", value);
        return newAddress;
    }

    /**
     * mac地址与十六进制字符串的转换
     *
     * @param macStr mac地址
     * @return 含":"时去掉":"，否则每两位之间插入":"
     */
    public static String getMac(String macStr) {
        // Null or empty input gives null. Input with colons has them removed; otherwise the first
        // 12 characters are split into 6 pairs and joined with colons, so "AABBCCDDEEFF" becomes
        // "AA:BB:CC:DD:EE:FF".
        if (TextUtils.isEmpty(macStr)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (macStr.contains(":")) {
            macStr = macStr.replace(":", "");
            return macStr;
        } else {
            String[] strs = null;
            strs = new String[6];
            for (int i = 0; i <= 5; i++) {
                strs[i] = macStr.substring(i * 2, i * 2 + 2);
            }
            stringBuilder.append(strs[0]);
            for (int i = 1; i < 6; i++) {
                stringBuilder.append(":").append(strs[i]);
            }
            macStr = stringBuilder.toString();
            return macStr;
        }
    }
}
