package com.evvelor.lib.duoek.utils;

import android.content.Context;

import com.evvelor.baselib.utils.Er2DataConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions of device data: hex text, advertising records, compressed ECG and unit sizes.
 */
public class DataConvert {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex of the bytes, two digits each.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(chars);
    }

    /**
     * One byte as two upper-case hex digits.
     */
    public static String getHexUppercase(byte b) {
        return String.format(Locale.US, "%02X", b & 0xFF);
    }

    /**
     * Splits a BLE advertising record into its AD structures: each AD type (as a signed byte, so
     * manufacturer data is -1) maps to the upper-case hex of its data. A malformed tail is ignored.
     */
    public static Map<Integer, String> parseRecord(byte[] scanRecord) {
        Map<Integer, String> map = new HashMap<>();
        if (scanRecord == null) {
            return map;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1];
            byte[] data = new byte[length - 1];
            System.arraycopy(scanRecord, index + 2, data, 0, length - 1);
            map.put(type, bytesToHex(data));
            index += length + 1;
        }
        return map;
    }

    /**
     * The bytes as unsigned values 0..255.
     */
    public static int[] convertToIntArray(byte[] bytes) {
        if (bytes == null) {
            return new int[0];
        }
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = bytes[i] & 0xFF;
        }
        return ints;
    }

    /**
     * Decodes the device's compressed ECG stream (see Er2DataConvert) into samples.
     */
    public static int[] unCompressAlgECG(byte[] data) {
        if (data == null) {
            return new int[0];
        }
        Er2DataConvert convert = new Er2DataConvert();
        int[] samples = new int[data.length];
        int n = 0;
        for (byte b : data) {
            short sample = convert.unCompressAlgECG(b);
            if (sample != Short.MIN_VALUE) {
                samples[n++] = sample;
            }
        }
        int[] result = new int[n];
        System.arraycopy(samples, 0, result, 0, n);
        return result;
    }

    /**
     * The whole numbers from min to max, both included.
     */
    public static List<Integer> range(int min, int max) {
        List<Integer> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
