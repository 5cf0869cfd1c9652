/*
 * Static helpers with no shared state: hex conversion of byte arrays, timestamp formatting and
 * parsing, readable durations, dotted version comparison, MAC address rewriting and display-name
 * trimming. Each date method builds its own SimpleDateFormat on every call. makeNewMacAddress
 * chains newMacAddress, which strips colons and increments the address, with getMac, which puts
 * the colons back.
 */
package com.evvelor.ixnedex.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    final private static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte is masked to 0–255, then its high nibble and its low nibble index the digit table;
     * for example, 0x3C gives '3' then 'C'. The output is uppercase and twice the input length.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads two characters per byte: the high digit shifted left 4 plus the low digit, so "1F"
     * gives (1 << 4) + 15 = 31. Odd lengths throw before any parsing.
     */
    public static byte[] hexToBytes(String s) {
        if (s.length() % 2 == 1)
            throw new IllegalArgumentException("hexToBytes requires an even-length String parameter");
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Gives a 14-digit stamp with no separators in the default time zone; string2time parses the
     * same pattern back.
     */
    public static String makeFileName(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(date);
    }

    public static String makeDurationFormat(int duration) {
        String str = "";
        // Exactly 60 stays in seconds, so 60 gives "60s" while 61 gives "1m1s".
        if (duration <= 60) { //less equal than 1 min
            str = duration+"s";
        } else {
            if (duration<3600) { //less than 1 hour
                str = ""+duration/60+"m"+(duration%60)+"s";
            } else {    //more than 1 hour
                // Example: 3725 gives 3725/3600 = 1 hour, (3725%3600)/60 = 2 minutes and 3725%60 =
                // 5 seconds, i.e. "1h2m5s".
                str = ""+(duration/3600)+"h"+((duration%3600)/60)+"m"+(duration%60)+"s";
            }
        }

        return str;
    }

    /**
     * Returns 0 after printing the stack trace when the text does not match the 14-digit pattern.
     */
    public static long string2time(String timeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            Date date = simpleDateFormat.parse(timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * This overload formats with the default locale, while the long overload and dateToNewString
     * fix the US locale.
     */
    public static String dateToString(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    public static String dateToString(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss MMM dd, yyyy", Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String dateToNewString(long date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String dateToDay(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String dateToMin(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return simpleDateFormat.format(date);
    }
    /**
     * Uses the default locale, so the month abbreviation follows the device language.
     */
    public static String dateTodate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd-MMM-yyyy", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Compares the first three dot-separated parts numerically and stops at the first difference;
     * "1.10.0" against "1.9.5" gives false since 10 > 9. Each string needs at least three numeric
     * parts, or the indexing or Integer.valueOf throws. Parts past the third are ignored.
     */
    public static boolean isNewVersion(String oldVersion, String newVersion) {
        if (oldVersion == null || oldVersion.length() == 0 ||
                newVersion == null || newVersion.length() == 0) {
            return false;
        } else {
            String[] oldStrs = oldVersion.split("\\.");
            String[] newStrs = newVersion.split("\\.");

            if (Integer.valueOf(oldStrs[0]) < Integer.valueOf(newStrs[0])) {
                return true;
            } else if (Integer.valueOf(oldStrs[0]) > Integer.valueOf(newStrs[0])) {
                return false;
            } else {
                if (Integer.valueOf(oldStrs[1]) < Integer.valueOf(newStrs[1])) {
                    return true;
                } else if (Integer.valueOf(oldStrs[1]) > Integer.valueOf(newStrs[1])) {
                    return false;
                } else {
                    return Integer.valueOf(oldStrs[2]) < Integer.valueOf(newStrs[2]);
                }
            }
        }
    }

    /**
     * Branches on how many parts currentVersion has and returns true only when it compares greater
     * than newVersion within that many parts. For example, "2.1" against "2.0" gives true, equal
     * versions give false, and four or more parts fall through to false. newVersion needs at least
     * as many parts as currentVersion.
     */
    public static boolean isUpdateAvailable(String currentVersion, String newVersion) {
        if (currentVersion == null || currentVersion.length() == 0 ||
                newVersion == null || newVersion.length() == 0) {
            return false;
        } else {
            String[] oldStrs = currentVersion.split("\\.");
            String[] newStrs = newVersion.split("\\.");

            LogUtils.d(oldStrs.length+"");

            switch (oldStrs.length) {
                case 1:
                    if( (Integer.valueOf(oldStrs[0]) > Integer.valueOf(newStrs[0])) ) {
                        return true;
                    }
                    break;
                case 2:
                    // Integer objects are compared with equals rather than ==, so the check tests
                    // value, not reference.
                    if( (Integer.valueOf(oldStrs[0]) > Integer.valueOf(newStrs[0])) ||
                        (Integer.valueOf(oldStrs[0]).equals(Integer.valueOf(newStrs[0])) &&
                        Integer.valueOf(oldStrs[1]) > Integer.valueOf(newStrs[1])) ) {
                        return true;
                    }
                    break;
                case 3:
                    if( (Integer.valueOf(oldStrs[0]) > Integer.valueOf(newStrs[0])) ||
                            (Integer.valueOf(oldStrs[0]).equals(Integer.valueOf(newStrs[0]))&&
                                    Integer.valueOf(oldStrs[1]) > Integer.valueOf(newStrs[1]))||
                            (Integer.valueOf(oldStrs[0]).equals(Integer.valueOf(newStrs[0]))&&
                                    Integer.valueOf(oldStrs[1]).equals(Integer.valueOf(newStrs[1]))
                                    &&Integer.valueOf(oldStrs[2]) > Integer.valueOf(newStrs[2]))) {
                        return true;
                    }
                    break;
                default:
            }
        }

        return false;
    }

    /**
     * Strips the colons, parses the 12 hex digits as a long and adds offset. It prints the result
     * back as 12 zero-padded uppercase hex digits without colons, so 00:00:00:00:00:FF with offset
     * 1 gives 000000000100.
     */
    private static String newMacAddress(String oldMac, int offset) {
        oldMac = oldMac.replace(":", ""); //Convert 10:20:30:40:50:60 to 102030405060
        long macValue = Long.valueOf(oldMac, 16) + offset; //parse as hex value, and add offset
        LogUtils.d(macValue+"newMacAddress");
        return String.format(Locale.US, "%012X", macValue);
    }

    /**
     * Switches between the two forms. Colon-separated input loses its colons, while bare input is
     * cut into six 2-character pairs joined with colons and so needs at least 12 characters. Null
     * or empty input returns null.
     */
    public static String getMac(String oldMac){
        String mac = null;
        if(TextUtils.isEmpty(oldMac)){
            return mac;
        }
        if(oldMac.contains(":")){
            mac = oldMac.replace(":","");
        }else {
            String[] strings = new String[6];
            for(int i = 0;i<=5;i++){
                strings[i] = oldMac.substring(i*2,i*2+2);
            }
            mac = strings[0];
            for(int i = 1;i<6;i++){
                mac = mac+":"+strings[i];
            }
        }
        return mac;
    }

    public static String makeNewMacAddress(String oldMac) {
        // newMacAddress returns the bare form, so getMac turns it back into colon form; for
        // example, 00:00:00:00:00:FF becomes 00:00:00:00:01:00.
        String newMac = StringUtils.getMac(newMacAddress(oldMac, 1));
        LogUtils.d("old: " + oldMac+ "==== new:"+newMac);
        return newMac;
    }

    /**
     * Keeps everything from index 7 onward after the fixed prefix; names shorter than 8 characters
     * yield the prefix alone.
     */
    public static String makeNewName(String name) {
        if (name.length() < 8) {
            return "AirBP";
        } else {
            return "AirBP" + name.substring(7);
        }
    }

    /**
     * Names of at most 8 characters are returned as they are. Longer ones are copied one character
     * at a time, with ASCII counting 1 and other characters 2. The character that pushes the width
     * past 16 is kept before "..." is added, so a 20-letter ASCII name becomes its first 17
     * letters plus "...".
     */
    public static String shortenName(String name) {
        if (name.length() <= 8) {
            return name;
        }

        int maxLen = 16;
        int length = 0;
        String aim = "";

        for(int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // non-ASCII characters count as double width
            if (c >= 128) {
                length+=2;
            } else {
                length++;
            }

            aim += c;
            if (length > maxLen) {
                return aim+"...";
            }
        }

        // Reached only when the whole name's width stays at most 16, so the name comes back
        // unchanged.
        return aim;
    }

}
