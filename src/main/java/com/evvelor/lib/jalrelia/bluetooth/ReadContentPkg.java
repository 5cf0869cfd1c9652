/*
 * Builds an 8-byte request for one package number; a negative number is logged and leaves getBuf
 * returning null.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

public class ReadContentPkg {

    private byte[] buf;
    public ReadContentPkg( int pkgNum) {
        if (pkgNum < 0) {
            LogTool.d("ReadContentPkg package number error");
            return;
        }
        buf = new byte[8];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x04;
        buf[2] = (byte) 0xFB;
        // The package number goes little-endian into bytes 3–4, low 16 bits only: 300 gives 0x2C,
        // then 0x01.
        buf[3] = (byte) (pkgNum);
        buf[4] = (byte) (pkgNum >> 8);
        buf[5] = 0x00;
        buf[6] = 0x00;
        buf[buf.length-1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
