package com.welsanex.blepro.ble.cmd;

/**
 * File transfer requests of the ECN devices (common 0xA5 frame, no encryption).
 */
public class EcnBleCmd {
    public static final int READ_FILE_START = 0xF2;
    public static final int READ_FILE_DATA = 0xF3;
    public static final int READ_FILE_END = 0xF4;

    /** 16-byte name field (cut or zero-padded) followed by the start offset (4, low first). */
    public static byte[] readFileStart(byte[] name, int offset) {
        byte[] data = new byte[20];
        System.arraycopy(name, 0, data, 0, Math.min(name.length, 16));
        data[16] = (byte) offset;
        data[17] = (byte) (offset >> 8);
        data[18] = (byte) (offset >> 16);
        data[19] = (byte) (offset >> 24);
        return LpBleCmd.getReq(READ_FILE_START, data);
    }

    public static byte[] readFileData(int offset) {
        byte[] data = new byte[]{(byte) offset, (byte) (offset >> 8), (byte) (offset >> 16), (byte) (offset >> 24)};
        return LpBleCmd.getReq(READ_FILE_DATA, data);
    }

    public static byte[] readFileEnd() {
        return LpBleCmd.getReq(READ_FILE_END, new byte[]{});
    }
}
