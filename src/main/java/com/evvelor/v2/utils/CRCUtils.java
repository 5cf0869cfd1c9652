package com.evvelor.v2.utils;

public class CRCUtils {

    private static final char[] Table_CRC8 = {

    };

    //CRC8
    public static byte calCRC8(byte[] buf) {
        if (buf == null || buf.length == 0) return 0;
        int i = 0;
        byte CRC8 = 0x00;
        while (i < buf.length-1) {
            CRC8 = (byte) Table_CRC8[(CRC8 ^ buf[i++]) & 0xff];
        }
        return CRC8;
    }
}
