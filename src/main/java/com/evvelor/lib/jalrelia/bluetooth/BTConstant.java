/*
 * Holds the protocol constants for the O2 BLE link: packet and field lengths, command words, ack
 * codes, the GATT service and characteristic UUIDs, and the device name lists that other code
 * matches against to pick supported models and features.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import java.util.UUID;

/**

 * BLE 设备的常量

 */

public class BTConstant {

    public static final int COMMON_PKG_LENGTH = 8;

    /**
     * A burn-SN reply is checked against this exact length, 12 bytes, before its head, command
     * word and CRC8 are read.
     */
    public static final int COMMON_ACK_PKG_LENGTH = 12;

    public static final int READ_CONTENT_ACK_PKG_FRONT_LENGTH = 8;

    /**
     * The front part plus the data part give 8 + 512 = 520 bytes, the same as
     * GET_INFO_ACK_PKG_LENGTH.
     */
    public static final int READ_CONTENT_ACK_DATA_LENGTH = 512;

    public static final int UPDATE_CONTENT_PKG_FRONT_LENGTH = 8;

    public static final int UPDATE_CONTENT_PKG_DATA_LENGTH = 512;

    public static final int APP_DATA_CHUNK_LENGTH = 4;

    public static final int FACTORY_RESET_DATA_LENGTH = 12;

    public static final int INSTANT_PARA_DATA_LENGTH = 13;

    public static final int FACTORY_CONFIG_LENGTH = 13;

    /**
     * 21 = COMMON_PKG_LENGTH 8 + INSTANT_PARA_DATA_LENGTH 13; FACTORY_CONFIG_LENGTH_CODE below has
     * the same sum with FACTORY_CONFIG_LENGTH.
     */
    public static final int INSTANT_PARA_ACK_PKG_LENGTH = 21;

    public static final int FACTORY_CONFIG_LENGTH_CODE = 21;

    public static final int GET_INFO_ACK_PKG_LENGTH = 520;


    /**
     * These strings are parsed into UUIDs during class initialisation below, so a malformed one
     * throws IllegalArgumentException and makes BTConstant fail to load.
     */
    public static final String O2_CHARACTERISTIC_READ = "0734594A-A8E7-4B1A-A6B1-CD5243059A57";
    public static final String O2_CHARACTERISTIC_WRITE = "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3";
    public static final String O2_SERVICE = "14839AC4-7D7E-415C-9A42-167340CF2339";
    /**
     * Command words fit in one byte; 0 to 15 cover file write, read, delete, list and update
     * transfers, and 20 to 27 the single-shot commands, which are declared out of numeric order.
     */
    public static final byte CMD_WORD_START_WRITE = 0;

    public static final byte CMD_WORD_WRITE_CONTENT = 1;

    public static final byte CMD_WORD_END_WRITE = 2;

    public static final byte CMD_WORD_START_READ = 3;

    public static final byte CMD_WORD_READ_CONTENT = 4;

    public static final byte CMD_WORD_END_READ = 5;

    public static final byte CMD_WORD_DEL_FILE = 6;
    public static final byte CMD_WORD_LIST_START = 7;
    public static final byte CMD_WORD_LIST_DATA = 8;
    public static final byte CMD_WORD_LIST_END = 9;

    public static final byte CMD_WORD_LANG_UPDATE_START = 10;
    public static final byte CMD_WORD_LANG_UPDATE_DATA = 11;
    public static final byte CMD_WORD_LANG_UPDATE_END = 12;

    public static final byte CMD_WORD_APP_UPDATE_START = 13;
    public static final byte CMD_WORD_APP_UPDATE_DATA = 14;
    public static final byte CMD_WORD_APP_UPDATE_END = 15;

    public static final byte CMD_WORD_FACTORY_RESET = 24;

    public static final byte CMD_WORD_INSTANT_PARA = 23;

    public static final byte CMD_WORD_LOCK_FLASH = 25;
    public static final byte CMD_WORD_BURN_SN = 26;
    public static final byte CMD_WORD_GET_INFO = 20;
    public static final byte CMD_WORD_PING = 21;
    public static final byte CMD_WORD_PARA_SYNC = 22;
    public static final byte CMD_WORD_WAVE = 27;


    public static final int ACK_CMD_OK = 0;

    public static final int ACK_CMD_BAD = 1;

    /**
     * The file name limit is 30 for both write and read commands.
     */
    public static final byte BT_WRITE_FILE_NAME_MAX_LENGTH = 30;

    public static final byte BT_READ_FILE_NAME_MAX_LENGTH = 30;


    public static final UUID READ = UUID
            .fromString(O2_CHARACTERISTIC_READ);

    public static final UUID WRITE = UUID
            .fromString(O2_CHARACTERISTIC_WRITE);

    public static final UUID SERVICE = UUID
            .fromString(O2_SERVICE);

    public static final String BOOTLOADER_NAME_KEYWORD = "Updater";

    /**
     * Bluetooth names or name prefixes used as matching keys in the lists below; PC-100 keeps its
     * trailing colon, and ER1 has two names, VBeat and ER1.
     */
    public static final String BT_NAME_O2 = "O2";

    public static final String BT_NAME_ER1 = "VBeat";

    public static final String BT_NAME_ER1_N = "ER1";

    public static final String BT_NAME_O2RING = "O2Ring";

    public static final String BT_NAME_OXYSMART = "OxySmart";

    public static final String BT_NAME_SNO2 = "O2BAND";

    public static final String BT_NAME_WEARO2 = "WearO2";

    public static final String BT_NAME_IXNEDEX_EX = "Ixnedex";

    public static final String BT_NAME_SPO2 = "SleepO2";

    public static final String BT_NAME_PC60FW = "PC-60F_SN";

    public static final String BT_NAME_TV221U = "VTM 20F";

    public static final String BT_NAME_SLEEPU = "SleepU";

    public static final String BT_NAME_PC100 = "PC-100:";

    public static final String BT_NAME_AOJ20A = "AOJ-20A";

    public static final String BT_NAME_ER2 = "DuoEK";  // ER2

    public static final String BT_NAME_OXY_LINK = "Oxylink";  // Oxylink

    public static final String BT_NAME_KIDS_O2 = "KidsO2";  // KidsO2

    public static final String BT_NAME_BABY_O2 = "BabyO2";  // BabyO2

    public static final String BT_NAME_OXYFIT = "Oxyfit";

    public static final String BT_NAME_O2M = "O2M";

    public static final String BT_NAME_BP2 = "BP2";

    /**
     * supportDeviceBtName and O2DeviceBtNames overlap but are not the same set. ER2 and Ixnedex
     * appear only in the first list. "O2" is also the start of O2Ring, O2BAND and O2M, so any
     * prefix match against these lists can hit several entries.
     */
    public static final String[] supportDeviceBtName = new String[]{
        BT_NAME_O2,
        BT_NAME_SNO2,
        BT_NAME_SPO2,
        BT_NAME_O2RING,
        BT_NAME_WEARO2,
        BT_NAME_SLEEPU,
        BT_NAME_ER2,
        BT_NAME_IXNEDEX_EX
    };

    /**
     * Adds Oxylink, KidsO2, BabyO2, Oxyfit and O2M to the models in supportDeviceBtName and leaves
     * out DuoEK and Ixnedex.
     */
    public static final String[] O2DeviceBtNames = new String[]{
            BT_NAME_O2,
            BT_NAME_SNO2,
            BT_NAME_SPO2,
            BT_NAME_O2RING,
            BT_NAME_WEARO2,
            BT_NAME_SLEEPU,
            BT_NAME_OXY_LINK,
            BT_NAME_KIDS_O2,
            BT_NAME_BABY_O2,
            BT_NAME_OXYFIT,
            BT_NAME_O2M
    };

    public static final String[] TouchLinkDeviceBtName = new String[]{
        BT_NAME_O2RING,
        BT_NAME_ER2,
        BT_NAME_KIDS_O2,
        BT_NAME_BABY_O2,
        BT_NAME_OXYFIT
    };

    /**
     * BUZZER_DEVICES and PI_DEVICES hold the same three models, Oxylink, KidsO2 and BabyO2, in the
     * same order.
     */
    public static final String[] BUZZER_DEVICES = new String[]{
        BT_NAME_OXY_LINK,
        BT_NAME_KIDS_O2,
        BT_NAME_BABY_O2
    };

    /**
     * O2Ring is in this list but not in the buzzer list.
     */
    public static final String[] APP_REMINDER_DEVICES = new String[]{
        BT_NAME_OXY_LINK,
        BT_NAME_KIDS_O2,
        BT_NAME_O2RING,
        BT_NAME_BABY_O2
    };

    public static final String[] HR_ALERT_DEVICES = new String[]{
        BT_NAME_OXY_LINK,
        BT_NAME_O2RING
    };

    public static final String[] PI_DEVICES = new String[]{
        BT_NAME_OXY_LINK,
        BT_NAME_KIDS_O2,
        BT_NAME_BABY_O2
    };

    /**
     * 脱离连接提醒固件
     */
    public static final String[] DEVICE_OFFLINE_REMINDER = new String[]{BT_NAME_OXYFIT};

    /**
     * Public and empty; every member is static, so instances carry no state.
     */
    public BTConstant() {
    }
}
