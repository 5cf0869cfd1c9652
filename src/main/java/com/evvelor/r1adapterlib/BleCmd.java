/*
 * Builds the byte frames sent to a device over BLE: query frames for configuration, status and
 * update state, and write frames that carry Wi-Fi credentials, BLE name, serial number and a time
 * value. It also has helpers that convert MAC addresses and UTF-8 text. Every frame shares one
 * header layout and ends with a CRC8 byte. Each builder stamps the shared static seqNo into byte 4
 * and then advances it with addNo, so frames built one after another carry consecutive numbers.
 */
package com.evvelor.r1adapterlib;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.remotelinkerlib.utils.ToolUtilsKt;

import java.util.Arrays;

public class BleCmd {


    /**
     * Sequence number shared by all frame builders; it stays within 0 to 124, so the byte cast
     * never turns it negative.
     */
    private static int seqNo = 0;

    /**
     * Called only after a frame is complete, so the number just written is the one used; after 124
     * it wraps back to 0.
     */
    private static void addNo() {
        seqNo++;
        if (seqNo >= 125) {
            seqNo = 0;
        }
    }


    /**
     * Splits on ':' and parses each part as hex, so "0a:1B" fills 0x0A, 0x1B; fewer than six parts
     * leave trailing zero bytes, more than six throw ArrayIndexOutOfBoundsException, and a non-hex
     * part throws NumberFormatException.
     */
    public static byte[] getMacBytesByString(String mac) {
        byte[] mBytes = new byte[6];
        // 拆分地址
        String[] macAddress = mac.split(":");
        // 转换为字节，放入mac数组
        for (int i = 0; i < macAddress.length; i++) {
            mBytes[i] = (byte) Integer.parseInt(macAddress[i], 16);
        }
        return mBytes;
    }

    public static String getMacStringByBytes(byte[] bytes) {
        StringBuilder iot = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF keeps a negative byte from becoming eight hex digits, so
            // (byte)0xFF gives "ff" and {0x0A, (byte)0xFF} yields "0a:ff".
            String add = Integer.toHexString(0xFF & bytes[i]);
            if (add.length() == 1) {
                iot.append("0").append(add).append(":");
            } else {
                iot.append(add).append(":");
            }
        }
        // Drops the trailing ':'; an empty array throws here because lastIndexOf returns -1.
        return iot.substring(0, iot.lastIndexOf(":"));
    }

    public static String getStringByBytes(byte[] bytes) {
        // Any exception, including one from a null argument, yields an empty string instead of
        // propagating.
        try {
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] getBytesByString(String string) {
        // Any exception, including one from a null argument, yields an empty array.
        try {
            return string.getBytes("UTF-8");
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * 获取当前WiFi配置信息
     */
    public static byte[] getWifiConfigInfo() {
        return getConfigInfo(0);
    }

    /**
     * 获取当前BLE配置信息
     */
    public static byte[] getBLEConfigInfo() {
        return getConfigInfo(1);
    }

    /**
     * 获取当前WiFi和BLE配置信息
     */
    public static byte[] getWifiAndBLEConfigInfo() {
        return getConfigInfo(2);
    }


    /**
     * 获取当前更新状态
     */
    public static byte[] getUpdateStatus() {
        // Query frames are 9 bytes: header in bytes 0 to 4, content length 1 stored low byte first
        // in bytes 5 and 6, one content byte at 7, and the CRC8 at 8.
        byte[] bytes = new byte[9];
        bytes[0] = (byte) 0xA5;
        bytes[1] = 3;
        bytes[2] = (byte) 0xFC;
        bytes[3] = 0;
        bytes[4] = (byte) seqNo;
        bytes[5] = 1;
        bytes[6] = 0;
        bytes[7] = 1;
        // The CRC is computed on the whole array while byte 8 is still 0, then written into that
        // byte.
        bytes[8] = CrcUtil.calCRC8(bytes);

        addNo();
        return bytes;
    }

    /**
     * 获取当前状态
     */
    public static byte[] getStatusInfo() {
        byte[] bytes = new byte[9];
        bytes[0] = (byte) 0xA5;
        bytes[1] = 2;
        bytes[2] = (byte) 0xFD;
        bytes[3] = 0;
        bytes[4] = (byte) seqNo;
        bytes[5] = 1;
        bytes[6] = 0;
        bytes[7] = 1;
        bytes[8] = CrcUtil.calCRC8(bytes);

        addNo();
        return bytes;
    }

    /**
     * 获取当前配置信息
     *
     * @param type 0:wifi;1:ble;2:ble&wifi
     */
    public static byte[] getConfigInfo(int type) {
        byte[] bytes = new byte[9];
        bytes[0] = (byte) 0xA5;
        bytes[1] = 1;
        bytes[2] = (byte) 0xFE;
        bytes[3] = 0;
        bytes[4] = (byte) seqNo;
        bytes[5] = 1;
        bytes[6] = 0;
        // The int is cast with no range check, so only its low 8 bits are sent.
        bytes[7] = (byte) type;
        bytes[8] = CrcUtil.calCRC8(bytes);

        addNo();
        return bytes;
    }

    /**
     * 发送无线连接和蓝牙信息
     */
    public static byte[] sendWifiAndBLEConfigInfo(String ssid, String pwd, String name, String sn) {

        byte[] ssidBytes = getBytesByString(ssid);
        byte[] pwdBytes = getBytesByString(pwd);
        byte[] nameBytes = getBytesByString(name);
        byte[] snBytes = getBytesByString(sn);

        byte[] gmtBytes = ToolUtilsKt.getGMTBytes();


        // Content length counts from byte 8 through the CRC byte: the byte at 8, four length
        // bytes, the CRC, and every field at its maximum size; the 8 header bytes are added on
        // top.
        int conentLen = ParamUtils.MAX_SSID_LEN + ParamUtils.MAX_PWD_LEN + ParamUtils.MAX_BLE_DEVICE_NAME_LEN + ParamUtils.MAX_SN_LEN + ParamUtils.MAX_GMT_LEN + 6;

        // Fields are fixed width, and bytes past a shorter string stay zero because a new array is
        // zero-filled; each encoded string has to fit within its MAX_*_LEN for the later offsets
        // to hold.
        byte[] bytes = new byte[conentLen + 8];
        bytes[0] = (byte) 0xA5;
        bytes[1] = 0;
        bytes[2] = (byte) 0xFF;
        bytes[3] = 0;
        bytes[4] = (byte) seqNo;
        // Length is stored low byte first; for example, 300 puts 0x2C in byte 5 and 0x01 in byte
        // 6.
        bytes[5] = (byte) conentLen;
        bytes[6] = (byte) ((conentLen) >> 8);
        // Byte 7 follows the getConfigInfo numbering: 2 here, 0 in the Wi-Fi-only frame, 1 in the
        // BLE-only frame.
        bytes[7] = 2;

        bytes[8] = 3;


        // Each string is written as a one-byte length followed by its bytes; the cast keeps only
        // the low 8 bits of the length.
        bytes[9] = (byte) (ssidBytes.length);
        System.arraycopy(ssidBytes, 0, bytes, 10, ssidBytes.length);

        bytes[10 + ParamUtils.MAX_SSID_LEN] = (byte) (pwdBytes.length);
        System.arraycopy(pwdBytes, 0, bytes, 10 + ParamUtils.MAX_SSID_LEN + 1, pwdBytes.length);

        bytes[10 + ParamUtils.MAX_SSID_LEN + 1 + ParamUtils.MAX_PWD_LEN] = (byte) (nameBytes.length);
        System.arraycopy(nameBytes, 0, bytes, 10 + ParamUtils.MAX_SSID_LEN + 1 + ParamUtils.MAX_PWD_LEN + 1, nameBytes.length);

        bytes[10 + ParamUtils.MAX_SSID_LEN + 1 + ParamUtils.MAX_PWD_LEN + 1 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN] = (byte) (snBytes.length);
        System.arraycopy(snBytes, 0, bytes, 10 + ParamUtils.MAX_SSID_LEN + 1 + ParamUtils.MAX_PWD_LEN + 1 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN + 1, snBytes.length);

        // Only the first three bytes of the GMT value are copied, at the start of its MAX_GMT_LEN
        // field.
        System.arraycopy(gmtBytes, 0, bytes, 10 + ParamUtils.MAX_SSID_LEN + 1 + ParamUtils.MAX_PWD_LEN + 1 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN + 1 + ParamUtils.MAX_SN_LEN, 3);


        // The CRC goes in the last byte, which is still zero when the array is passed to calCRC8.
        bytes[bytes.length - 1] = CrcUtil.calCRC8(bytes);

        addNo();
        // only the header is logged, the payload carries the password
        LogUtils.i(" 配置信息" + ByteArrayKt.toHex(Arrays.copyOf(bytes, 9)));
        return bytes;
    }

    /**
     * 发送无线连接信息
     */
    public static byte[] sendWIFIConfigInfo(String ssid, String pwd) {

        byte[] ssidBytes = getBytesByString(ssid);
        byte[] pwdBytes = getBytesByString(pwd);
        byte[] gmtBytes = ToolUtilsKt.getGMTBytes();

        // Four extra bytes: the byte at 8, the two length bytes and the CRC.
        int conentLen = ParamUtils.MAX_SSID_LEN + ParamUtils.MAX_PWD_LEN + ParamUtils.MAX_GMT_LEN + 4;

        byte[] bytes = new byte[conentLen + 8];
        bytes[0] = (byte) 0xA5;
        bytes[1] = 0;
        bytes[2] = (byte) 0xFF;
        bytes[3] = 0;
        bytes[4] = (byte) seqNo;
        bytes[5] = (byte) conentLen;
        bytes[6] = (byte) ((conentLen) >> 8);
        bytes[7] = 0;

        bytes[8] = 3;


        bytes[9] = (byte) (ssidBytes.length);
        System.arraycopy(ssidBytes, 0, bytes, 10, ssidBytes.length);

        bytes[10 + ParamUtils.MAX_SSID_LEN] = (byte) (pwdBytes.length);
        System.arraycopy(pwdBytes, 0, bytes, 10 + ParamUtils.MAX_SSID_LEN + 1, pwdBytes.length);

        // The GMT field follows the password field directly with no length byte, and MAX_GMT_LEN
        // bytes are copied, so getGMTBytes has to return at least that many.
        System.arraycopy(gmtBytes, 0, bytes, 10 + ParamUtils.MAX_SSID_LEN + 1 + ParamUtils.MAX_PWD_LEN, ParamUtils.MAX_GMT_LEN);


        bytes[bytes.length - 1] = CrcUtil.calCRC8(bytes);

        addNo();
        // only the header is logged, the payload carries the password
        LogUtils.i(" 配置信息" + ByteArrayKt.toHex(Arrays.copyOf(bytes, 9)));
        return bytes;
    }

    /**
     * 发送蓝牙信息
     */
    public static byte[] sendBLEConfigInfo(String name, String sn) {

        byte[] nameBytes = getBytesByString(name);
        byte[] snBytes = getBytesByString(sn);


        // Three extra bytes: the two length bytes and the CRC; there is no marker byte and no GMT
        // field, so the name length sits at byte 8.
        int conentLen = ParamUtils.MAX_SN_LEN + ParamUtils.MAX_BLE_DEVICE_NAME_LEN + 3;

        byte[] bytes = new byte[conentLen + 8];
        bytes[0] = (byte) 0xA5;
        bytes[1] = 0;
        bytes[2] = (byte) 0xFF;
        bytes[3] = 0;
        bytes[4] = (byte) seqNo;
        bytes[5] = (byte) conentLen;
        bytes[6] = (byte) ((conentLen) >> 8);
        bytes[7] = 1;


        bytes[8] = (byte) (nameBytes.length);
        System.arraycopy(nameBytes, 0, bytes, 9, nameBytes.length);

        bytes[9 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN] = (byte) (snBytes.length);
        // The serial number starts right after its length byte, which sits at 9 plus the name
        // field size.
        System.arraycopy(snBytes, 0, bytes, 10 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN, snBytes.length);


        bytes[bytes.length - 1] = CrcUtil.calCRC8(bytes);

        addNo();
        return bytes;
    }


}
