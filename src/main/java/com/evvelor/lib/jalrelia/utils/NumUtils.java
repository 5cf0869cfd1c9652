/*
 * Converts raw bytes to unsigned ints, joining a low and a high byte in little-endian order.
 */
package com.evvelor.lib.jalrelia.utils;

public class NumUtils {
    public static int bToi(byte value) {
        return value & 0xff;
    }

    public static int bbToi(byte low, byte high) {
        return (low & 0xff) + ((high & 0xff) << 8);
    }

    /**
     * The high byte keeps only seven bits, so the result stays within 0..32767: low 0x34 with high
     * 0xFF gives 0x7F34.
     */
    public static short bbTos(byte low, byte high) {
        return (short) ((low & 0xff) + ((high & 0x7f) << 8));
    }
}
