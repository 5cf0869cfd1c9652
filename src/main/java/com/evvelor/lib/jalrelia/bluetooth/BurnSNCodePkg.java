/*
 * Builds a fixed 29-byte frame carrying a FactoryConfig's burn flag, serial number, hardware
 * version and branch code, closed by a CRC8 byte; getBuf returns the internal array.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;

class BurnSNCodePkg {
    private byte[] buf;

    public BurnSNCodePkg(FactoryConfig factoryConfig) {
        buf = new byte[29];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x1A;
        buf[2] = (byte) 0xE5;
        buf[3] = (byte) 0x00;
        buf[4] = (byte) 0x00;
        buf[5] = (byte) (buf.length - 8);
        buf[6] = (byte) ((buf.length - 8) >> 8);
        char[] sn = factoryConfig.getSn();
        char[] branch_code = factoryConfig.getBranch_code();
        // Payload index i lands in byte i+7: 0 is the burn flag, 1–11 take sn[0..10], 12 the
        // hardware version and 13–20 branch_code[0..7]; each char keeps only its low 8 bits.
        for (int i = 0; i < buf.length - 8; i++) {
            if (i == 0) {
                buf[i + 7] = (byte) factoryConfig.getBurn_flag();
            } else if (i == 12) {
                buf[i + 7] = (byte) factoryConfig.getHw_version();
            } else if (i < 12) {
                buf[i + 7] = (byte) sn[i - 1];
            } else {
                buf[i + 7] = (byte) branch_code[i - 13];
            }

        }
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }

}
