/*
 * String helpers for device names, date and duration text, version comparison, battery values and
 * MAC addresses. The methods are static and independent, except that makeNewMacAddress chains
 * newMacAddress and getMac. Several methods parse text at fixed character positions or with
 * Integer.valueOf, so malformed input surfaces as an exception. fileNameToDate differs: a wrong
 * length gives null. recordDateToFileName also differs: a parse failure falls back to the current
 * time. Dates are read and written in the default time zone and locale.
 */
package com.evvelor.lib.duoek.utils;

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
     * 将外接设备名字修改
     */
    public static String changeDeviceName(String s) {
        // Every occurrence is replaced, and the match is case-sensitive. A null s throws
        // NullPointerException at contains.
        if (s.contains("VBeat")) {
            return s.replace("VBeat", "VisualBeat");
        }
        return s;
    }

    /**
     * 获取string的前缀
     */
    public static String getBtNamePrefix(String s) {
        if (s == null) {
            return null;
        }
        // Splitting on a single space keeps only the text before the first space, so "ABC 12"
        // gives "ABC". A string with no space comes back whole, and a leading space gives an empty
        // prefix.
        String[] strings = s.split(" ");
        return strings[0];
    }

    /**
     * 将小写设备名字转换为标准写法
     */
    public static String transferDeviceName(String s) {
        // Each replace matches exact lowercase text and rewrites every occurrence, so input that
        // is already capitalized passes through unchanged.
        s = s.replace("ceo2", "O2")
                .replace("snoreo2", "SnoreO2")
                .replace("sleepo2", "SleepO2")
                .replace("wearo2", "WearO2")
                .replace("o2ring", "O2Ring")
                .replace("sleepu", "SleepU");
        return s;
    }

    /**
     * 由文件名string转成时间
     *
     * @param name yyyyMMddHHmmss
     */
    public static Date fileNameToDate(String name) {
        // Only the length is checked here. A 14-character string containing a non-digit still
        // throws NumberFormatException below, and lenient GregorianCalendar rolls over
        // out-of-range months or days. A month pair of "07" becomes Calendar month 6.
        if (name.length() != 14) {
            LogUtils.d("字符串错误！");
            return null;
        }
        int year = Integer.valueOf(name.substring(0, 4));
        int month = Integer.valueOf(name.substring(4, 6));
        int day = Integer.valueOf(name.substring(6, 8));
        int hour = Integer.valueOf(name.substring(8, 10));
        int minute = Integer.valueOf(name.substring(10, 12));
        int second = Integer.valueOf(name.substring(12, 14));
        Calendar calendar = new GregorianCalendar(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }


    /**
     * 由蓝牙名字转为网络设备名
     * 如id为O2Ring，则为o2ring
     *
     * @param name 默认为使用蓝牙名字前缀即为左边第空格前一段
     */
    public static String btNameToNetDeviceName(String name) {
        // Unlike getBtNamePrefix, this lowercases first and throws on a null name instead of
        // returning null.
        return name.toLowerCase().split(" ")[0];
    }

    /**
     * 日期yyyy-MM-dd HH:mm:ss转换文件名yyyyMMddHHmmss
     */
    public static String recordDateToFileName(String s) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        try {
            // If parsing fails, date keeps the new Date() value, so the result is the current time
            // in the output pattern.
            date = inputFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return String.valueOf(outputFormat.format(date));
    }

    public static String makeRecordDateString(Date date) {
        // Z appends the numeric zone offset, such as +0800.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault());
        return outputFormat.format(date);
    }

    public static String makeDateString(Date date) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return outputFormat.format(date);
    }

    public static String makeDataDateString(Date date) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat outputFormat2 = new SimpleDateFormat("MMM dd", Locale.getDefault());
        // The weekday abbreviation and the date are joined by a comma with no space.
        return outputFormat.format(date) + "," + outputFormat2.format(date);
    }

    public static String makeTimeString(Date date1, Date date2) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return outputFormat.format(date1) + "-" + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date2);
    }

    /***
     * 秒转化为时分秒展示
     */
    public static String makeSecondToMinute(int seconds) {
        // Parts are not padded, and minutes are always written. 125 gives "2m5s", 5 gives "0m5s"
        // and 3725 gives "1h2m5s".
        int m = seconds / 60;
        int s = seconds % 60;
        if (m < 60) {
            return m + "m" + s + "s";
        } else {
            return m / 60 + "h" + m % 60 + "m" + s + "s";
        }
    }

    /***
     * 秒转化为时分
     */
    public static String secondToMinute(int seconds) {
        // Leftover seconds are dropped, so 59 gives "0m" and 3725 gives "1h2m".
        int m = seconds / 60;
        if (m < 60) {
            return m + "m";
        } else {
            return m / 60 + "h" + m % 60 + "m";
        }
    }

    public static String makeTimeString(Date date) {
        // The Date getters read the default time zone, and %02d pads each part, so 9:05 gives
        // "09:05".
        String hour = String.format("%02d", date.getHours()) + ":";
        String minute = String.format("%02d", date.getMinutes());
        return hour + minute;
    }

    /**
     * 判断是否有新版本
     */
    public static boolean isUpdateAvailable(String newVer, String curVer) {
        boolean flag = false;
        if (newVer == null) return false;
        if (newVer.length() == 0) return false;
        if (curVer == null) return false;
        if (curVer.length() == 0) return false;

        // Compares up to three dot-separated numeric parts, so "1.10.0" is newer than "1.9.3".
        // When the first parts are equal, a missing second part throws and a missing third part
        // gives false.
        String[] strNew = newVer.split("\\.");
        String[] strCur = curVer.split("\\.");
        LogUtils.d("" + strNew.length);
        int hNew = Integer.valueOf(strNew[0]);
        int hCur = Integer.valueOf(strCur[0]);
        if (hNew > hCur) {
            flag = true;
        } else if (strNew[0].equals(strCur[0])) {
            int sNew = Integer.valueOf(strNew[1]);
            int sCur = Integer.valueOf(strCur[1]);
            if (sNew > sCur) {
                flag = true;
            } else if (strNew[1].equals(strCur[1]) && strNew.length > 2 && strCur.length > 2) {
                int tNew = Integer.valueOf(strNew[2]);
                int tCur = Integer.valueOf(strCur[2]);
                if (tNew > tCur) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 由获取到的BAT字符串获取电量，去掉最后一个字符
     */
    public static int getBAT(String newBAT) {
        // The last character is dropped before parsing, so a string like "85%" yields 85. An empty
        // string throws StringIndexOutOfBoundsException.
        return Integer.valueOf(newBAT.substring(0, newBAT.length() - 1));
    }

    /**
     * return true,设置时间
     *
     * @param oldTime yyyy-MM-dd HH:mm:ss
     */
    public static boolean isSetTimeAvailable(String oldTime) {
        // Returns true when now differs from oldTime in year, month, day, hour or minute; within
        // the same minute it returns false. oldTime must match the yyyy-MM-dd HH:mm:ss offsets, or
        // substring or parsing throws.
        Time todayTime = new Time();
        todayTime.setToNow();
        LogUtils.d(todayTime.toString() + "====");
        int y = Integer.valueOf(oldTime.substring(0, 4));
        int m = Integer.valueOf(oldTime.substring(5, 7));
        int d = Integer.valueOf(oldTime.substring(8, 10));
        int h = Integer.valueOf(oldTime.substring(11, 13));
        int mi = Integer.valueOf(oldTime.substring(14, 16));
        int s = Integer.valueOf(oldTime.substring(17, 19));
        // Time.month is 0-based
        if (todayTime.year != y || todayTime.month + 1 != m || todayTime.monthDay != d ||
                todayTime.hour != h || todayTime.minute != mi) {
            return true;
        }
        return false;
    }

    /**
     * 设置时间
     *
     * @return yyyy-MM-dd,HH:mm:ss
     */
    public static String makeSetTimeString() {
        Date date = new Date();
        // This pattern has a comma between date and time, unlike the space used by
        // recordDateToFileName.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
        String s = outputFormat.format(date);
        LogUtils.d(s);
        return s;
    }

    /**
     * 时间戳转为时间字符串
     *
     * @return yyyy-MM-dd,HH:mm:ss
     */
    public static String makeTimeString(Long time) {
        // time counts milliseconds since the epoch, and a null Long throws when it is unboxed.
        Date date = new Date(time);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault());
        return outputFormat.format(date);
    }

    public static String makeStartTimeString(Long time) {
        Date date = new Date(time);
        // Writes the same 14-digit layout that fileNameToDate reads.
        // fileNameToDate(makeStartTimeString(t)) therefore returns t truncated to the whole
        // second.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return outputFormat.format(date);
    }

    /**
     * 从string值得到数值，去掉最后一个字符
     */
    public static int makeBATVal(String val) {
        return Integer.valueOf(val.substring(0, val.length() - 1));
    }

    /**
     * Convert byte[] to hex
     * 将byte转换为16进制
     */
    public static String byte2hex(byte[] b) {
        String tmp;
        String tmp2 = "";
        if (b == null) {
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        }
        for (int n = 0; n < b.length; n++) {
            // & 0xFF maps a signed byte to 0..255, so -1 becomes "ff". A single hex digit gets a
            // leading zero, and the result is uppercased at the end: {10, -1} gives "0AFF".
            tmp = Integer.toHexString(b[n] & 0XFF);
            if (tmp.length() == 1) {
                tmp2 += "0" + tmp;
            } else {
                tmp2 += tmp;
            }
        }
        return tmp2.toUpperCase();
    }

    /**
     * 加一替换
     */
    public static String makeNewMacAddress(String macAddress) {
        LogUtils.d(macAddress + "========old address");
        // newMacAddress returns 12 hex digits with no colons, and getMac puts the colons back. The
        // result therefore keeps the colon-separated form of its input.
        String address = getMac(newMacAddress(macAddress, 1));
        LogUtils.d(address + "========new address");
        return address;
    }

    /**
     * The address is treated as one hex number, so a carry crosses bytes: AA:BB:CC:DD:EE:FF + 1 →
     * "AABBCCDDEF00". Leading zeros are kept, so the result has 12 digits.
     */
    private static String newMacAddress(String oldMacAddress, int value) {
        String newStr = oldMacAddress.replace(":", "");
        // Long.valueOf with radix 16 throws NumberFormatException if anything other than hex
        // digits remains after the colons are removed.
        long ll = Long.valueOf(newStr, 16);
        ll += value;
        LogUtils.d(ll + "newMacAddress");
        return String.format("%012X", ll);
    }

    /**
     * 获取Mac地址
     *
     * @param macAddress 字符串mac地址
     */
    public static String getMac(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return null;
        }
        String result = "";
        // Works as a toggle. Input with colons has all of them removed. Otherwise the first 12
        // characters are read as six pairs and joined with colons; characters after the twelfth
        // are ignored, and shorter input throws StringIndexOutOfBoundsException.
        if (macAddress.contains(":")) {
            result = macAddress.replace(":", "");
        } else {
            String[] strMac = new String[6];
            for (int i = 0; i <= 5; i++) {
                strMac[i] = macAddress.substring(i * 2, i * 2 + 2);
            }
            result = strMac[0];
            for (int i = 1; i <= 5; i++) {
                result += ":" + strMac[i];
            }
        }
        return result;
    }
}
