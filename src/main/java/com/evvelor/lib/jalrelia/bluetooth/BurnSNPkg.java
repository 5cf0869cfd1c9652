/*
 * Builds a fixed 21-byte frame with a FactoryConfig's burn flag, serial number and hardware
 * version, followed by a CRC8 byte.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;

class BurnSNPkg {
    private byte[] buf;

    public BurnSNPkg(FactoryConfig config) {
        buf = new byte[21];
        buf[0] = (byte) 0xAA;
        // Byte 2 is the bitwise complement of byte 1 (0x1A and 0xE5), as in every frame builder
        // here.
        buf[1] = (byte) 0x1A;
        buf[2] = (byte) 0xE5;
        buf[3] = (byte) 0x00;
        buf[4] = (byte) 0x00;
        buf[5] = (byte) (buf.length - 8);
        buf[6] = (byte) ((buf.length - 8) >> 8);
        char[] sn = config.getSn();
        // Payload bytes 7–19 hold the burn flag, then sn[0..10], then the hardware version, so sn
        // needs at least 11 elements.
        for (int i = 0; i < buf.length - 8; i++) {
            if (i == 0) {
                buf[i + 7] = (byte) config.getBurn_flag();
            } else if (i == 12) {
                buf[i + 7] = (byte) config.getHw_version();
            } else {
                buf[i + 7] = (byte) sn[i - 1];
            }
        }
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
