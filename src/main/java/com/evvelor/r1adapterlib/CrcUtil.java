package com.evvelor.r1adapterlib;

public class CrcUtil {
    private static final char[] Table_CRC8 = {};


    public static byte calCRC8(byte[] cmd) {
        byte crc8 = 0;
        if (cmd == null || cmd.length == 0) {
            return crc8;
        }
        for (int i = 0; i < cmd.length - 1; i++) {
            crc8 = (byte) Table_CRC8[(crc8 ^ cmd[i]) & 0xFF];

        }
        return crc8;
    }

}
