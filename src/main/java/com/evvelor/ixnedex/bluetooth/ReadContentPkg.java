/*
 * Builds the fixed 8-byte frame that requests one numbered data packet of a file being read, with
 * an empty payload.
 */
package com.evvelor.ixnedex.bluetooth;

import com.evvelor.ixnedex.utils.CRCUtils;
import com.evvelor.ixnedex.utils.LogUtils;

public class ReadContentPkg {
    private byte[] buf;

    public ReadContentPkg(int pkgNum) {
        // A negative packet number leaves buf null.
        if (pkgNum < 0) {
            LogUtils.d("ReadContentPkg package number error");
            return;
        }

        // 7字节头部+1字节CRC校验
        buf = new byte[8];
        // 头部
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x4;
        buf[2] = (byte) ~buf[1];
        // 数据包序号，第4byte为低字节，第5byte为高字节
        buf[3] = (byte) pkgNum;
        // Only the low 16 bits are sent, so packet 300 becomes 0x2C then 0x01.
        buf[4] = (byte) (pkgNum >> 8);

        // 数据域长度
        buf[5] = (byte) 0x0;
        buf[6] = (byte) 0x0;

        // CRC8校验值
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
