/*
 * Builds a 12-byte frame carrying a file size, with a fixed payload length of 4 and a CRC8 in the
 * last byte.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;

public class StartUpdatePkg {
    private byte[] buf;

    public StartUpdatePkg(int fileSize) {
        buf = new byte[12];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x0D;
        buf[2] = (byte) 0xF2;
        buf[3] = 0x00;
        buf[4] = 0x00;
        buf[5] = (byte) (4);
        buf[6] = (byte) (4 >> 8);
        // fileSize goes in little-endian, so 0x00012345 gives 45 23 01 00.
        buf[7] = (byte) (fileSize);
        buf[8] = (byte) (fileSize >> 8);
        buf[9] = (byte) (fileSize >> 16);
        buf[10] = (byte) (fileSize >> 24);
        buf[11] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
