/*
 * Converts raw bytes into unsigned ints, into chars (one per byte through ISO-8859-1) and, from
 * byte pairs, into little-endian shorts.
 */
package com.evvelor.common.util.inform;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class InformConvert {
    /**
     * byte数组转成int数组 取整数低位
     * @param octets byte数组
     */
    public static int[] convertToIntArray(byte[] octets){
        if (null == octets){
            return new int[0];
        }
        int[] ints = new int[octets.length];
        for (int i = 0; i < octets.length; i++){
            // Masking removes sign extension, so byte -1 becomes 255 and every value lies in 0 to
            // 255.
            ints[i] = octets[i] & 0xFF;
        }
        return ints;
    }

    /**
     * byte数组按 ISO-8859-1 转成char数组
     * @param octets byte数组
     */
    public static char[] byteToChar(byte[] octets){
        Charset charset = Charset.forName("ISO-8859-1");
        ByteBuffer buffer = ByteBuffer.allocate(octets.length);
        buffer.put(octets);
        ((Buffer) buffer).flip();
        return charset.decode(buffer).array();
    }

    public static short byte2short(byte b0,byte b1){
        if (b0 == -1 && b1 == 127){
            return 0;
        }
        // b0 is the low byte and b1 the high byte, so 0x34, 0x12 gives 0x1234; the pair 0xFF, 0x7F
        // returns 0 instead of 32767.
        return (short) (b0 & 0xff | b1 << 8);
    }




}
