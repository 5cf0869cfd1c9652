package com.welsanex.blepro.ble.cmd;

/**
 * CRC-8 of a frame (polynomial x^8 + x^2 + x + 1, initial value 0), computed over every byte but
 * the last one, which is where the frame carries its CRC.
 */
public class BleCRC {

    public static byte calCRC8(byte[] buf) {
        if (buf == null || buf.length == 0) {
            return 0;
        }
        int crc = 0;
        for (int i = 0; i < buf.length - 1; i++) {
            crc ^= buf[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x80) != 0) {
                    crc = ((crc << 1) ^ 0x07) & 0xFF;
                } else {
                    crc = (crc << 1) & 0xFF;
                }
            }
        }
        return (byte) crc;
    }
}
