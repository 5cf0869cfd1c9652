/*
 * Holds shared limits as mutable static fields; for example, 17 + 1 gives a MAX_SN_LEN of 18.
 */
package com.evvelor.r1adapterlib;

public class ParamUtils {
    public static long waveOnePeriod = 5L;

    public static int MAX_SN_LEN = 17 + 1;
    public static int MAX_BLE_DEVICE_NAME_LEN = 64;
    public static int MAX_SSID_LEN = 64;
    public static int MAX_PWD_LEN = 64;
    public static int MAX_GMT_LEN = 2 + 1;

}
