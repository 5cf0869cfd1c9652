package com.evvelor.remotelinkerlib.utils;

import android.util.Base64;

/**
 * Small helpers for text and the socket payload.
 */
public class JavaToolUtils {

    /**
     * Appends value in decimal, padded with leading zeros to at least width digits (9 with 2 gives "09").
     */
    public static void appendNumber(StringBuilder sb, int width, int value) {
        String s = Integer.toString(value);
        for (int i = s.length(); i < width; i++) {
            sb.append('0');
        }
        sb.append(s);
    }

    /**
     * Decodes a Base64 text; null or empty text gives an empty array.
     */
    public static byte[] getBase64Decode(String content) {
        if (content == null || content.isEmpty()) {
            return new byte[0];
        }
        return Base64.decode(content, Base64.DEFAULT);
    }
}
