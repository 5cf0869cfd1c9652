/*
 * Static helpers that turn bytes into hex text and back, format and parse times, compare dotted
 * version strings, step a MAC address to the next value, and shorten device names. The methods
 * keep no state beyond a constant digit table, so each can be called on its own from any thread.
 * Only the MAC helpers depend on each other: makeNewMacAddress adds one to the address in
 * newMacAddress, then passes the colon-free result to getMac to put the colons back.
 */
package com.evvelor.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    /**
     * Lookup table that maps a nibble from 0 to 15 to its uppercase hex digit.
     */
    final private static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Writes each byte as two uppercase digits, high nibble first, so 0xA5 gives "A5"; an empty
     * array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -91 into 165, so both nibble indexes fall in
            // 0..15.
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_ARRAY[v >>> 4];
            hexChars[i * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Formats epoch milliseconds as a 14-digit timestamp in the device time zone; string2time
     * parses the same pattern back.
     */
    public static String makeFileName(long datetime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(datetime);
    }

    /**
     * Turns seconds into compact text, e.g. 3725 gives 3725/3600=1 h, 125/60=2 m and 5 s, so
     * "1h2m5s"; exactly 60 stays "60s" because the first test is <=.
     */
    public static String makeDurationFormat(int duration) {
        String result;
        if (duration <= 60)
            result = duration + "s";
        else if (duration < 3600) {
            result = (duration / 60) + "m" +
                    (duration % 60) + "s";
        } else {
            result = (duration / 3600) + "h" +
                    (duration % 3600 / 60) + "m" +
                    (duration % 60) + "s";
        }
        return result;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 == 1) {
            throw new IllegalArgumentException(
                    "hexToBytes requires an even-length String parameter");
        }
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // High digit shifted left by 4 plus low digit, so "A5" gives 160+5=165, stored as byte
            // -91; lowercase digits parse too.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Parses the pattern makeFileName writes; on a parse failure it prints the stack trace and
     * returns 0.
     */
    public static long string2time(String timeString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        long timeStamp = 0;
        try {
            Date date = formatter.parse(timeString);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String dateToString(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(data);
    }

    public static String dateToString(long data) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss MMM dd, yyyy", Locale.US);
        return formatter.format(data);
    }

    public static String dateToNewString(long data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return formatter.format(data);
    }

    public static String dateToDay(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        return formatter.format(data);
    }

    public static String dateToMin(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
        return formatter.format(data);
    }


    /**
     * Uses the device locale, so month abbreviations follow its language, unlike the Locale.US
     * formatters above.
     */
    public static String dateTodate(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm dd-MMM-yyyy", Locale.getDefault());
        return formatter.format(data);
    }


    /**
     * True only if newVersion is strictly higher, comparing major, then minor, then patch, with a
     * missing patch counted as 0; "1.2" against "1.2.1" gives true. Both strings need at least two
     * numeric parts.
     */
    public static boolean isNewVersion(String curVersion, String newVersion) {
        if (curVersion == null || curVersion.length() == 0)
            return false;
        if (newVersion == null || newVersion.length() == 0)
            return false;

        String v1s[] = curVersion.split("\\.");
        String v2s[] = newVersion.split("\\.");
        if (Integer.valueOf(v1s[0]) < Integer.valueOf(v2s[0]))
            return true;
        else if (Integer.valueOf(v1s[0]).equals(Integer.valueOf(v2s[0]))
                && Integer.valueOf(v1s[1]) < Integer.valueOf(v2s[1]))
            return true;
        else
            return Integer.valueOf(v1s[0]).equals(Integer.valueOf(v2s[0]))
                    && Integer.valueOf(v1s[1]).equals(Integer.valueOf(v2s[1]))
                    && (v1s.length > 2 ? Integer.valueOf(v1s[2]) : 0) < (v2s.length > 2 ? Integer.valueOf(v2s[2]) : 0);
    }

    /**
     * Arguments run new then old. The part count of new_firmware sets how deep to compare: "2.1"
     * against "2.0.9" takes case 2, and 2==2 with 1>0 gives true. A new version with more than
     * three parts falls through to false.
     */
    public static boolean isUpdateAvailable(String new_firmware, String old_firmware){
        if (new_firmware == null || new_firmware.length() == 0
                || old_firmware == null || old_firmware.length() == 0)
            return false;

        String v1s[] = new_firmware.split("\\.");
        String v2s[] = old_firmware.split("\\.");
        LogUtils.d(v1s.length+"");
        switch (v1s.length){
            case 3:
                if (Integer.valueOf(v1s[0]) > Integer.valueOf(v2s[0])) {
                    return true;
                } else if (Integer.valueOf(v1s[0]).equals(Integer.valueOf(v2s[0]))
                        && Integer.valueOf(v1s[1]) > Integer.valueOf(v2s[1])) {
                    return true;
                } else
                    return Integer.valueOf(v1s[0]).equals(Integer.valueOf(v2s[0]))
                            && Integer.valueOf(v1s[1]).equals(Integer.valueOf(v2s[1]))
                            && Integer.valueOf(v1s[2]) > (v2s.length > 2 ? Integer.valueOf(v2s[2]) : 0);

            case 2:
                if (Integer.valueOf(v1s[0]) > Integer.valueOf(v2s[0])) {
                    return true;
                } else{
                    return Integer.valueOf(v1s[0]).equals(Integer.valueOf(v2s[0]))
                            && Integer.valueOf(v1s[1]) > Integer.valueOf(v2s[1]);
                }
            case 1:
                return Integer.valueOf(v1s[0]) > Integer.valueOf(v2s[0]);
        }
        return false;

    }

    /**
     * Reads the address without colons as one hex number, adds count and writes 12 zero-padded
     * uppercase digits, so "00:11:22:33:44:FF" plus 1 gives "001122334500".
     */
    private static String newMacAddress(String in, int count) {
        long macL = Long.valueOf(in.replace(":", ""), 16);
        macL += count;
        LogUtils.d(macL + "newMacAddress");
        return String.format(Locale.US, "%012X", macL);
    }

    /**
     * Works both ways: input with colons loses them; input without colons has its first 12
     * characters split into six colon-separated pairs, so it must be at least 12 long.
     */
    public static String getMac(String macString) {

        if (TextUtils.isEmpty(macString)) {
            return null;
        }

        StringBuilder mMacBuilder = new StringBuilder();
        String mMacGroups[] = new String[6];

        // A colon-separated address is returned with its colons stripped
        if (macString.contains(":")) {
            return macString.replace(":", "");
        }

        for (int mNum = 0; mNum <= 5; mNum++) {
            int sIndex = mNum * 2;
            String mGroup = macString.substring(sIndex, sIndex + 2);
            mMacGroups[mNum] = mGroup;
        }

        mMacBuilder.append(mMacGroups[0]);
        for (int mNum = 1; mNum <= 5; mNum++) {
            mMacBuilder.append(":").append(mMacGroups[mNum]);
        }
        return mMacBuilder.toString();
    }

    public static String makeNewMacAddress(String macAddr) {
        // newMacAddress returns no colons, so getMac adds them back: "00:11:22:33:44:FF" becomes
        // "00:11:22:33:45:00".
        String newAddress = getMac(newMacAddress(macAddr, 1));
        LogUtils.d("old: " + macAddr + "==== new:" + newAddress);
        return newAddress;
    }

    /**
     * Replaces the first seven characters with a fixed prefix, so a ten-character name keeps only
     * its last three; names shorter than eight get the prefix alone.
     */
    public static String makeNewName(String oriName) {
        if (oriName.length() < 8) {
            return "AirBP";
        }
        String newName = "AirBP";
        newName += oriName.substring(7);
        return newName;
    }


    /**
     * Names up to 8 characters pass through unchanged. Otherwise ASCII characters weigh 1 and
     * others 2, and the character that pushes the weight past 16 is kept before "..." is added: 20
     * ASCII characters give the first 17 plus "...", while a 12-character ASCII name comes back
     * whole.
     */
    public static String shortenName(String oriName) {
        String name = "";
        int len = 0;
        if (oriName.length() <= 8)
            return oriName;
        for (int i = 0; i < oriName.length(); i++) {
            char tmp = oriName.charAt(i);
            if (tmp < 128) {
                len++;
            } else {
                len += 2;
            }
            name += tmp;
            if (len > 16) {
                name += "...";
                break;
            }
        }
        return name;
    }

}
