/*
 * Reads the buffer as little-endian signed 16-bit samples and writes, at each even index, the mean
 * of two neighbouring samples, followed by the later sample.
 */
package com.evvelor.baselib.realm.bleUtils;

public class EcgDataUtil {

    public static int[] ixnedexExTxtData(int paraLen, byte[] bPara) {
        int[] iPara = new int[paraLen - 2];
        for (int i = 0; i < paraLen - 3; i += 2) {
            int a1 = ((short) ((bPara[i] & 0xff) + ((bPara[i + 1] & 0xff) << 8)));
            int a2 = ((short) ((bPara[i + 2] & 0xff) + ((bPara[i + 3] & 0xff) << 8)));
            iPara[i] = (a1 + a2) / 2;
            iPara[i + 1] = a2;
        }
        return iPara;
    }
}
