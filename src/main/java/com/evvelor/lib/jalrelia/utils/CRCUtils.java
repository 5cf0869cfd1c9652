package com.evvelor.lib.jalrelia.utils;

public class CRCUtils {
    private static final char Table_CRC8[] = {};

    public static byte calCRC8(byte[] data) {
        int result = 0;

        if (data == null || data.length == 0) {
            return 0;
        }
        for (int i = 0; i < data.length - 1; i++) {
            result = Table_CRC8[(data[i] ^ result) & 0xff];
        }
        return (byte) result;
    }
}
