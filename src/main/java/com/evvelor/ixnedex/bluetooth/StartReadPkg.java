/*
 * Builds the open-read frame: 0xAA, command 0x03 with its complement 0xFC, packet number 0,
 * little-endian length, the name, a zero byte and a CRC8.
 */
package com.evvelor.ixnedex.bluetooth;

import com.evvelor.ixnedex.utils.CRCUtils;
import com.evvelor.ixnedex.utils.LogUtils;

public class StartReadPkg {
    private byte[] buf;

    /**
     * 构造开始读文件指令包
     *
     * @param fileName 读取档案名称
     */
    public StartReadPkg(String fileName) {

        // 判断文件名是否正确
        if ((fileName == null) || (fileName.length() > 30)) {
            // Reached for a null or over-30-character name, which leaves buf null; an empty name
            // passes.
            LogUtils.d("File name error");
            return;
        }

        // 8字节头部+Data长度+1字节CRC校验
        buf = new byte[8 + fileName.length() + 1];
        // 头部
        buf[0] = (byte) 0xAA;
        buf[1] = 0x3;
        buf[2] = (byte) 0xFC;

        // 包序号
        buf[3] = 0;
        buf[4] = 0;
        // 包长度
        buf[5] = (byte) (buf.length - 8);
        // Length is the name length plus 1 for the zero byte before the CRC, so "a.dat" gives a
        // 14-byte frame and length 6.
        buf[6] = (byte) ((buf.length - 8) >> 8);

        // Data域填充
        char[] names = fileName.toCharArray();
        for (int i = 0; i < names.length; i++) {
            buf[i + 7] = (byte) names[i];
        }

        // CRC8校验值
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
