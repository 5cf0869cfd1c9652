/*
 * Builds the open-write frame for a caller-chosen command: 0xAA, cmd and its complement, packet
 * number 0, little-endian length, a 4-byte little-endian size, the name, a zero byte and a CRC8.
 */
package com.evvelor.ixnedex.bluetooth;

import com.evvelor.ixnedex.utils.CRCUtils;
import com.evvelor.ixnedex.utils.LogUtils;

public class StartWritePkg {
    private byte[] buf;

    /**
     * 构造开始写文件指令包
     *
     * @param fileName 写档名称
     * @param fileSize 本档大小
     * @param cmd      指令类型
     */
    public StartWritePkg(String fileName, int fileSize, byte cmd) {

        // 判断文件名是否正确
        if ((fileName.length() > 30) || (fileName.length() == 0)) {
            // Reached for an empty or over-30-character name, which leaves buf null; a null name
            // throws NullPointerException before this check.
            LogUtils.d("File name error");
            return;
        }

        // 8字节头部+Data长度+1字节CRC校验
        buf = new byte[8 + fileName.length() + 1 + 4];
        // 头部
        buf[0] = (byte) 0xAA;
        buf[1] = cmd;
        buf[2] = (byte) ~cmd;

        // 包序号
        buf[3] = 0;
        buf[4] = 0;
        // 包长度
        buf[5] = (byte) (buf.length - 8);
        // Length is the name length plus 5, so "a.dat" gives an 18-byte frame and 10 here.
        buf[6] = (byte) ((buf.length - 8) >> 8);

        // 文件大小
        buf[7] = (byte) fileSize;
        // Together with byte 7, size 70000 (0x00011170) goes out as 0x70, 0x11, 0x01, 0x00.
        buf[8] = (byte) (fileSize >> 8);
        buf[9] = (byte) (fileSize >> 16);
        buf[10] = (byte) (fileSize >> 24);

        // Data域填充
        char[] names = fileName.toCharArray();
        for (int i = 0; i < names.length; i++) {
            buf[i + 11] = (byte) names[i];
        }

        // CRC8校验值
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
