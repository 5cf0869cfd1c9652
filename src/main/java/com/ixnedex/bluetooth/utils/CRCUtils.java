package com.ixnedex.bluetooth.utils;

public class CRCUtils {
    private final static char[] Table_CRC8 = new char[]{

    };

    public static byte calCRC8(byte[] buf) {
        if (buf == null || buf.length == 0)
            return 0x00;
        byte crc = 0;
        // the last byte is left out of the checksum
        for (int i = 0; i < (buf.length - 1); i++) {
            crc = (byte) Table_CRC8[(crc ^ buf[i]) & 0x00FF];
        }
        return crc;
    }
}
