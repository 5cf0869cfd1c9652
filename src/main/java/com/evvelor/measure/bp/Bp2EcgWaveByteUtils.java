/*
 * Converts a byte stream of little-endian 16-bit samples into ints or into floats scaled by
 * 0.00309, one value per byte pair. Null or fewer than two bytes give null, and an odd trailing
 * byte is ignored.
 */
package com.evvelor.measure.bp;

public class Bp2EcgWaveByteUtils {
    public static float[] bytes2mvs(byte[] data) {
        if (data == null || data.length < 2) {
            return null;
        } else {
            float[] mv = new float[data.length / 2];
            for (int i = 0; i < mv.length; i++)
                mv[i] = (byteTomV(data[i * 2], data[i * 2 + 1]));
            return mv;
        }
    }

    public static int[] bytes2ints(byte[] data) {
        if (data == null || data.length < 2) {
            return null;
        } else {
            int[] mv = new int[data.length / 2];
            // The high byte is shifted without masking, so it sign-extends; for example, 0x00,0xFF
            // gives −256, as a signed short would.
            for (int i = 0; i < mv.length; i++)
                mv[i] = (data[i * 2] & 0xFF) | (data[i * 2 + 1] << 8);
            return mv;
        }
    }

    private static float byteTomV(byte data0, byte data1) {
        // little-endian sample; 0x7FFF marks an invalid point
        if (data0==(byte)0xff&&data1==(byte)0x7F)
        {
            return 0f;
        }
        short adu = (short) ((data0 & 0xFF) | (data1 << 8));

        return (float) (adu * 0.00309);
    }


}
