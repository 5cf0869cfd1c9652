package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;

/**
 * Factory-reset command frame with no payload: 0xAA, command word, its complement, package number 0,
 * length 0 and the CRC, 8 bytes in all.
 */
public class FactoryResetPkg {
    private byte[] buf;

    public FactoryResetPkg() {
        buf = new byte[BTConstant.COMMON_PKG_LENGTH];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x18;
        buf[2] = (byte) 0xE7;
        buf[3] = 0x00;
        buf[4] = 0x00;
        buf[5] = 0x00;
        buf[6] = 0x00;
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
