/*
 * Builds a file-name command frame: 0xAA, command 0x06 with its complement 0xF9, packet number 0,
 * little-endian payload length, four fixed bytes, the name, a zero byte and a CRC8.
 */
package com.evvelor.ixnedex.bluetooth;

import com.evvelor.ixnedex.utils.CRCUtils;
import com.evvelor.ixnedex.utils.LogUtils;

public class DelInfoPkg {

    byte[] buf;

    public DelInfoPkg(String fileName) {

        // On a null or over-30-character name, buf stays null.
        if (fileName == null || fileName.length() > 30) {
            LogUtils.d("File name or file length error");
            return;
        }

        buf = new byte[8 + fileName.length() + 1 + 4];
        buf[0] = (byte) 0xAA;
        buf[1] = 0x6;
        buf[2] = (byte) 0xF9;

        // package number
        buf[3] = 0;
        buf[4] = 0;

        // package length
        buf[5] = (byte) (buf.length - 8);
        // Payload length is the name length plus 5, so "a.dat" gives an 18-byte frame and 10 here.
        buf[6] = (byte) ((buf.length - 8) >> 8);

        buf[7] = 1;

        buf[8] = 0;
        buf[9] = 0;
        buf[10] = 0;

        // file name
        char[] names = fileName.toCharArray();
        for (int i = 0; i < names.length; i++) {
            buf[11 + i] = (byte) names[i];
        }

        // CRC8 value
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
