package com.welsanex.blepro.ble.cmd;

/**
 * Requests of the AED box beyond the common ones: it keeps the upload server like the BP2 Wi-Fi
 * devices do.
 */
public class AedBleCmd {
    public static final int GET_SERVER = 0x17;
    public static final int SET_SERVER = 0x18;

    public static byte[] getServer(byte[] key) {
        return LpBleCmd.getReq(GET_SERVER, new byte[]{}, key);
    }

    public static byte[] setServer(byte[] data, byte[] key) {
        return LpBleCmd.getReq(SET_SERVER, data, key);
    }
}
