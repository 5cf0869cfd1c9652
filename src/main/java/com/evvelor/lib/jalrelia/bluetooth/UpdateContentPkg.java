package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;

/**
 * App-update content frame: 0xAA, 0x0E, 0xF1, the package number (little-endian), the payload
 * length (little-endian), the payload and the CRC.
 */
public class UpdateContentPkg {
    private byte[] buf;

    public UpdateContentPkg(byte[] dataBuf, int pkgNum) {
        int length = dataBuf == null ? 0 : dataBuf.length;
        buf = new byte[BTConstant.UPDATE_CONTENT_PKG_FRONT_LENGTH + length];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x0E;
        buf[2] = (byte) 0xF1;
        buf[3] = (byte) (pkgNum);
        buf[4] = (byte) (pkgNum >> 8);
        buf[5] = (byte) (length);
        buf[6] = (byte) (length >> 8);
        if (length > 0) {
            System.arraycopy(dataBuf, 0, buf, 7, length);
        }
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
