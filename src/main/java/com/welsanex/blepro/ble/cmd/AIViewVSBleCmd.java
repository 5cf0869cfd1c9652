package com.welsanex.blepro.ble.cmd;

/**
 * Requests of the AIView vital-signs device: the common 0xA5 frame, custom data (0xE1) and the
 * file transfer of the ECN devices.
 */
public class AIViewVSBleCmd {
    public static final int CUSTOM_DATA = 0xE1;

    public static byte[] getCustomData() {
        return LpBleCmd.getReq(CUSTOM_DATA, new byte[]{});
    }

    public static byte[] readFileStart(byte[] name, int offset) {
        return EcnBleCmd.readFileStart(name, offset);
    }

    public static byte[] readFileData(int offset) {
        return EcnBleCmd.readFileData(offset);
    }

    public static byte[] readFileEnd() {
        return EcnBleCmd.readFileEnd();
    }
}
