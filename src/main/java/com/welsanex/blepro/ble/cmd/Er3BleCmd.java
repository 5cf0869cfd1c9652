/*
 * Builds the byte frames sent to the device over BLE, one static method per command, each
 * returning a new array laid out as the class comment describes. Every builder fills the header,
 * copies any payload starting at index 7, writes the CRC8 from BleCRC into the last byte, then
 * advances the shared sequence counter through addNo. seqNo is static and is read before it is
 * advanced, so frames carry consecutive numbers in the order the builders are called, whatever the
 * command. The int constants name the command bytes, but the builders write the matching literals
 * instead of reading these constants.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.ble.data.TimeData;
import com.welsanex.blepro.utils.ByteArrayKt;
import com.welsanex.blepro.utils.LepuBleLog;

import java.util.Date;

/**
 * Frame layout: 0xA5, cmd, ~cmd, 0, seqNo, length (low, high), payload, CRC8.
 */
public class Er3BleCmd {
    /**
     * Command byte for setTime. It matches the 0xEC written at data[1].
     */
    public static final int SET_TIME = 0xEC;
    /**
     * Sequence number placed at data[4] of every frame. It is shared by all builders and only
     * addNo changes it.
     */
    private static int seqNo = 0x00;

    /**
     * Advances seqNo after a frame is built and keeps it within 0 to 254: from 254 it becomes 255,
     * which the check resets to 0.
     */
    private static void addNo() {
        seqNo++;
        if (seqNo >= 255) {
            seqNo = 0;
        }
    }
    /**
     * The payload is the current time as encoded by TimeData.convert2Data, so its length is
     * whatever that call returns.
     */
    public static byte[] setTime() {
        byte[] time = new TimeData(new Date()).convert2Data();
        // Seven header bytes plus one CRC byte, so the payload fills indexes 7 to length-2.
        byte[] data = new byte[8 + time.length];
        data[0] = (byte) 0xa5;
        data[1] = (byte) 0xec;
        // Byte 2 is the bitwise complement of the command byte, so 0xEC becomes 0x13.
        data[2] = (byte) 0x13;
        data[3] = 0;
        data[4] = (byte) seqNo;
        // The payload length is stored little-endian across bytes 5 and 6, so a 7-byte payload
        // gives 07 00.
        data[5] = (byte) (time.length&0xff);
        data[6] = (byte) ((time.length>>8)&0xff);
        System.arraycopy(time, 0, data, 7, time.length);
        // The CRC is written last, once the header and payload are in place, so it covers the
        // finished contents.
        data[data.length-1] = BleCRC.calCRC8(data);
        // The counter moves only after the frame holds the current value, so the next call uses
        // the following number.
        addNo();
        return data;
    }

    public static final int GET_MODE = 0x00;
    public static final int SET_MODE = 0x04;

    /**
     * One-byte payload with length field 01 00 and the mode in data[7]. Only the low 8 bits of
     * mode survive the cast, so 260 is sent as 4.
     */
    public static byte[] setMode(int mode) {
        byte[] data = new byte[9];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x04;
        data[2] = (byte) 0xFB;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x01;
        data[6] = (byte) 0x00;
        data[7] = (byte) mode;
        data[8] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }
    public static final int RESET = 0xE2;
    /**
     * Header-only frame with a zero length field. The other commands here that take no arguments
     * use the same eight-byte shape.
     */
    public static byte[] reset() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xE2;
        data[2] = (byte) 0x1D;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }
    public static final int FACTORY_RESET_ALL = 0xEE;
    /**
     * Command byte 0xEE with complement 0x11, matching FACTORY_RESET_ALL.
     */
    public static byte[] factoryResetAll() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xEE;
        data[2] = (byte) 0x11;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    public static final int FACTORY_RESET = 0xE3;
    public static byte[] factoryReset() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xE3;
        data[2] = (byte) 0x1C;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    public static final int GET_CONFIG = 0x09;
    public static final int SET_CONFIG = 0x0A;
    /**
     * Command byte 0x00 with complement 0xFF, matching GET_MODE.
     */
    public static byte[] getMode() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x00;
        data[2] = (byte) 0xFF;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    public static byte[] getConfig() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x09;
        data[2] = (byte) 0xF6;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    /**
     * The config bytes are copied as the payload. data[5] takes config.length cast to a byte,
     * while data[6] stays 0.
     */
    public static byte[] setConfig(byte[] config) {
        byte[] data = new byte[8 + config.length];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x0A;
        data[2] = (byte) 0xF5;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) config.length;
        data[6] = (byte) 0x00;
        System.arraycopy(config, 0, data, 7, config.length);
        data[data.length-1] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    public static final int GET_INFO = 0xE1;
    /**
     * Unlike most builders here, getInfo, getRtData and setTime return without logging the frame
     * in hex.
     */
    public static byte[] getInfo() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xE1;
        data[2] = (byte) 0x1E;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        return data;
    }

    public static final int RT_DATA = 0x06;
    public static byte[] getRtData() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x06;
        data[2] = (byte) 0xF9;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        return data;
    }
    public static final int STOP_ECG = 0x07;
    /**
     * Same layout as getRtData, with command 0x07 and complement 0xF8.
     */
    public static byte[] stopEcg() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x07;
        data[2] = (byte) 0xF8;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    public static final int READ_FILE_LIST = 0xF1;
    public static final int READ_FILE_START = 0xF2;
    public static final int READ_FILE_DATA = 0xF3;
    public static final int READ_FILE_END = 0xF4;

    /**
     * The file commands use command bytes 0xF1 to 0xF4, with complements 0x0E down to 0x0B.
     */
    public static byte[] getFileList() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xF1;
        data[2] = (byte) 0x0E;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    /**
     * Fixed 20-byte payload: the file name in bytes 7 to 22 and fileSize in bytes 23 to 26.
     */
    public static byte[] readFileStart(byte[] name, int fileSize) {
        byte[] data = new byte[8 + 20];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xF2;
        data[2] = (byte) 0x0D;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 20;
        data[6] = (byte) 0x00;
        // At most 16 name bytes are copied. A shorter name leaves the rest of the field as zero
        // bytes, and a longer name is cut to 16.
        System.arraycopy(name, 0, data, 7, Math.min(name.length, 16));
        // fileSize is written low byte first, so 0x12345678 becomes 78 56 34 12.
        data[23] = (byte) (fileSize);
        data[24] = (byte) (fileSize>>8);
        data[25] = (byte) (fileSize>>16);
        data[26] = (byte) (fileSize>>24);
        data[27] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    /**
     * Four-byte payload holding offset little-endian in bytes 7 to 10. An offset of 1024 (0x400)
     * is sent as 00 04 00 00.
     */
    public static byte[] readFileData(int offset) {
        byte[] data = new byte[8 + 4];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xF3;
        data[2] = (byte) 0x0C;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 4;
        data[6] = (byte) 0x00;
        data[7] = (byte) offset;
        data[8] = (byte) (offset>>8);
        data[9] = (byte) (offset>>16);
        data[10] = (byte) (offset>>24);
        data[11] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    /**
     * Header-only frame for command 0xF4 with complement 0x0B.
     */
    public static byte[] readFileEnd() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xF4;
        data[2] = (byte) 0x0B;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    public static final int BURN_FACTORY_INFO = 0xEA;
    public static final int BURN_LOCK_FLASH = 0xEB;

    /**
     * Same layout as setTime, with the caller's info bytes as payload and a two-byte little-endian
     * length.
     */
    public static byte[] burnFactoryInfo(byte[] info) {
        byte[] data = new byte[8 + info.length];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xEA;
        data[2] = (byte) 0x15;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) (info.length&0xff);
        data[6] = (byte) ((info.length>>8)&0xff);
        System.arraycopy(info, 0, data, 7, info.length);
        data[data.length-1] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }

    /**
     * Header-only frame for command 0xEB with complement 0x14, matching BURN_LOCK_FLASH.
     */
    public static byte[] burnLockFlash() {
        byte[] data = new byte[8];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0xEB;
        data[2] = (byte) 0x14;
        data[3] = 0;
        data[4] = (byte) seqNo;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        data[7] = BleCRC.calCRC8(data);
        addNo();
        LepuBleLog.d(ByteArrayKt.bytesToHex(data));
        return data;
    }


}
