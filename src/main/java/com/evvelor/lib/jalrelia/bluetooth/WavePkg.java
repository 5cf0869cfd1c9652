/*
 * Builds a fixed 9-byte command frame, stamped with a sequence number from a static counter that
 * every instance shares; the counter runs 0 to 124.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;

public class WavePkg {
    private static byte packageNumber = 0; //包序号
    private byte[] buf = new byte[9];

    public WavePkg(byte hzCMD) {
        buf[0] = (byte) 0xAA;
        buf[1] = 0x1B;
        buf[2] = (byte) 0xE4;
        buf[3] = packageNumber;
        buf[4] = 0x00;
        // The length bytes, low byte first, hold 9 - 8 = 1, the single command byte.
        buf[5] = (byte) (buf.length - 8);
        buf[6] = (byte)((buf.length-8) >> 8);
        buf[7] = hzCMD;
        // The CRC8 is computed while the last byte is still 0.
        buf[buf.length-1] = CRCUtils.calCRC8(buf);
        packageNumber ++; //每次新建自动加1
        if( packageNumber >= 125) //达到125时重新置为0
            packageNumber = 0;
    }

    public byte[] getBuf() {
        return buf;
    }

}
