/*
 * Builds request frames for a device's BLE commands: each static method pairs one of five command
 * codes with a payload and the caller's sn, then returns whatever LpBleCmd.getReq produces. Reads
 * of configuration and real-time data or attitude send an empty payload, while setting
 * configuration and finding the device pass caller-supplied bytes. ConfigType lists configuration
 * item codes.
 */
package com.welsanex.blepro.ble.cmd;

public class BbsmP1BleCmd {

    public static final int GET_CONFIG = 0;

    public static final int SET_CONFIG = 1;

    public static final int RT_DATA = 2;

    public static final int RT_ATTITUDE = 3;

    public static final int FIND_DEVICE = 4;

    /**
     * ALL takes code 0, and the ten individual items follow as codes 1 through 10.
     */
    public static class ConfigType {
        public static final int ALL = 0;
        public static final int LAMP_SWITCH = 1;    // 指示灯光开关
        public static final int BEEP_SWITCH = 2;    // 蜂鸣器开关
        public static final int REMIND_SWITCH = 3;    // 温度遗忘提醒开关
        public static final int TEMP_LOW = 4;       // 脸温低阈值
        public static final int TEMP_HIGH = 5;       // 脸温高阈值
        public static final int RR_LOW = 6;       // 呼吸低阈值
        public static final int RR_HIGH = 7;       // 呼吸高阈值
        public static final int WARNING_SENSITIVE = 8;       // 报警灵敏度
        public static final int LAMP_WORK_TIME = 9;       // 灯光工作时间
        public static final int DROP_TEMP = 10;       // 降温

    }


    public static byte[] getConfig(byte[] sn) {
        // A zero-length array, not null, is passed as the payload for each query.
        return LpBleCmd.getReq(GET_CONFIG, new byte[]{}, sn);
    }

    /**
     * The caller builds the data bytes; this method only tags them with SET_CONFIG.
     */
    public static byte[] setConfig(byte[] data, byte[] sn) {
        return LpBleCmd.getReq(SET_CONFIG, data, sn);
    }

    public static byte[] findDevice(byte[] data, byte[] sn) {
        return LpBleCmd.getReq(FIND_DEVICE, data, sn);
    }

    public static byte[] getRtData(byte[] sn) {
        return LpBleCmd.getReq(RT_DATA, new byte[]{}, sn);
    }

    public static byte[] getRtAttitude(byte[] sn) {
        return LpBleCmd.getReq(RT_ATTITUDE, new byte[]{}, sn);
    }

}
