/*
 * Wraps a JSON object's text in a parameter-sync frame: 0xAA, command 0x16 with its complement
 * 0xE9, packet number 0, little-endian length, the text bytes and a CRC8.
 */
package com.evvelor.ixnedex.bluetooth;

import com.evvelor.ixnedex.utils.CRCUtils;
import com.evvelor.ixnedex.utils.LogUtils;

import org.json.JSONObject;

/**
 * 参数同步指令包类
 */
public class ParaSyncPkg {

    private byte[] buf;

    public ParaSyncPkg(JSONObject data) {

        // 将json字符串转换为char数组
        char[] jsonData = data.toString().toCharArray();
        LogUtils.d(data.toString());

        // 发送的包总长度为data长度加7字节头部和1字节crc校验
        buf = new byte[jsonData.length + 8];
        // 头部
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x16;
        buf[2] = (byte) 0xE9;
        buf[3] = (byte) 0x0;
        buf[4] = (byte) 0x0;

        // 包长度
        buf[5] = (byte) (buf.length - 8);
        // Length equals the text length; {"a":1} is 7 chars, which gives a 15-byte frame with 7
        // and 0 in these two bytes.
        buf[6] = (byte) ((buf.length - 8) >> 8);

        // Data域填充
        for (int i = 0; i < jsonData.length; i++) {
            // Each char keeps only its low 8 bits, so only characters up to U+00FF go through
            // unchanged.
            buf[i + 7] = (byte) jsonData[i];
        }

        // CRC8校验值
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }
}
