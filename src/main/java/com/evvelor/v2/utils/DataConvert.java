package com.evvelor.v2.utils;

import java.util.Locale;

/**
 * Conversions for the v2 BLE protocol's logs.
 */
public class DataConvert {

    /** Two upper-case hex digits of a byte, e.g. (byte) 0xE1 gives "E1". */
    public static String getHexUppercase(byte b) {
        return String.format(Locale.ENGLISH, "%02X", b & 0xFF);
    }
}
