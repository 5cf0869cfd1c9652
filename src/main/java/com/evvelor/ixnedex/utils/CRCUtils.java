package com.evvelor.ixnedex.utils;

public class CRCUtils {

    private static final char[] Table_CRC8 = {

    };

    public static byte calCRC8(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {//检查参数是否有效
            return 0;
        } else {
            byte crc = 0x00;//定义变量的初始值为0x00（十进制为0）
            for (int i = 0; i < bytes.length - 1; ++i) {
                crc = (byte) Table_CRC8[((crc ^ bytes[i]) & 0xFF)];//计算CRC校验值
            }
            return crc;
        }
    }
}
