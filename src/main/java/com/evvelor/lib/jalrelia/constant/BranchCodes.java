/*
 * Answers feature questions about the connected device from static state in O2Constant by matching
 * type names, membership in BTConstant lists, and firmware version thresholds. Most checks read
 * O2Constant.deviceType. isBuzzer(), isWearO2Style() and the version checks read
 * O2Constant.sO2Device instead. Checks that use isCurNewVersion, and hasOxiSwitch, need sO2Device
 * set first.
 */
package com.evvelor.lib.jalrelia.constant;

import android.text.TextUtils;

import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTConstant;
import com.evvelor.lib.jalrelia.mesurement.O2Device;

import org.apache.commons.lang3.ArrayUtils;

public class BranchCodes {
    public static final String O2RING_THR_ALTER_VERSION = "1.3.0";
    private static final String OXYLINK_HR_ALERT_VERSION = "1.1.1";
    public static final String O2RING_WITH_PI_VERSION = "1.4.0";

    /**
     * A null device gives false; otherwise the device's own type is looked up in
     * BTConstant.BUZZER_DEVICES.
     */
    public static boolean isBuzzer(O2Device o2Device) {
        if (o2Device == null) {
            return false;
        }
        return ArrayUtils.contains(BTConstant.BUZZER_DEVICES, o2Device.getDeviceType());
    }

    public static boolean hasAppReminder(){
        return ArrayUtils.contains(BTConstant.APP_REMINDER_DEVICES, O2Constant.deviceType);
    }

    public static boolean hasOfflineReminder() {
        return ArrayUtils.contains(BTConstant.DEVICE_OFFLINE_REMINDER, O2Constant.deviceType);
    }

    public static boolean isDashboardFirst() {
        return "BabyO2".equals(O2Constant.deviceType) || "Oxyfit".equals(O2Constant.deviceType);
    }

    public static boolean isOxyfit() {
        return "Oxyfit".equals(O2Constant.deviceType);
    }

    public static boolean isBuzzer() {
        return isBuzzer(O2Constant.sO2Device);
    }

    public static boolean isWearO2Style() {
        if (O2Constant.sO2Device == null) {
            return false;
        }
        String type = O2Constant.sO2Device.getDeviceType();
        return "WearO2".equals(type) || "Oxylink".equals(type);
    }

    public static boolean showHrAndOxy() {
        return isWearO2Style() || isBabyO2() || isOxyfit();
    }

    /**
     * Oxylink depends on firmware 1.1.1 or later. A null deviceType throws NullPointerException
     * from the string switch.
     */
    public static boolean hasAlarmSwitch(){
        switch (O2Constant.deviceType){
            case "O2Ring":
            case "Oxyfit":
            case "BabyO2":
                return true;
            case "Oxylink":
                return isOxylinkWithHrAlert();
            default:
                return false;
        }
    }


    /**
     * Compares numeric segments only up to the shorter array and treats an equal prefix as equal.
     * For example, "1.4.0" vs "1.3.0" gives true at 4 > 3, "1.2.9" vs "1.3.0" gives false at 2 <
     * 3, "1.3" vs "1.3.0" gives true, and "1.10.0" beats "1.9.0". A non-numeric segment throws
     * NumberFormatException.
     */
    private static boolean equalOrHigherVersion(String cur, String target) {
        String[] curArr = cur.split("\\.");
        String[] targetArr = target.split("\\.");
        // compare segment by segment
        int minLen = Math.min(curArr.length, targetArr.length);
        for (int i = 0; i < minLen; ++i) {
            int curNum = Integer.parseInt(curArr[i]);
            int targetNum = Integer.parseInt(targetArr[i]);
            if (curNum > targetNum) {
                return true;
            } else if (curNum < targetNum) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the software version of sO2Device, so a null device throws NullPointerException.
     */
    private static boolean isCurNewVersion(String version) {
        return equalOrHigherVersion(O2Constant.sO2Device.getSoftwareVer(), version);
    }

    /**
     * Follows the same segment loop: it returns true unless some segment of cur is smaller, so
     * "1.2" vs "1.3" gives false and equal versions give true.
     */
    private static boolean lowerVersion(String cur, String target) {
        String[] curArr = cur.split("\\.");
        String[] targetArr = target.split("\\.");
        // compare segment by segment
        int minLen = Math.min(curArr.length, targetArr.length);
        for (int i = 0; i < minLen; ++i) {
            int curNum = Integer.parseInt(curArr[i]);
            int targetNum = Integer.parseInt(targetArr[i]);
            if (curNum > targetNum) {
                return true;
            } else if (curNum < targetNum) {
                return false;
            }
        }
        return true;
    }

    public static boolean isO2RingChangeHrThr() {
        return isCurNewVersion(O2RING_THR_ALTER_VERSION);
    }

    public static boolean isOxylinkWithHrAlert() {
        return isCurNewVersion(OXYLINK_HR_ALERT_VERSION);
    }

    public static boolean hasOxiSwitch() {
        return O2Constant.sO2Device.getOxiSwitch() != null;
    }

    /**
     * Types listed in BTConstant.PI_DEVICES always qualify. O2Ring qualifies only from firmware
     * 1.4.0. Every other type gives false.
     */
    public static boolean hasPi() {
        if (ArrayUtils.contains(BTConstant.PI_DEVICES, O2Constant.deviceType)) {
            return true;
        } else if ("O2Ring".equals(O2Constant.deviceType)) {
            return isCurNewVersion(O2RING_WITH_PI_VERSION);
        }
        return false;
    }

    public static boolean isBabyO2() {
        return "BabyO2".equals(O2Constant.deviceType);
    }

    public static float getMaxHrOnGraph() {
        return isBabyO2() ? 255.0F : 180.0F;
    }

    public static boolean isO2PlusDevice() {
        String devType = O2Constant.deviceType;
        return !TextUtils.isEmpty(devType) && devType.equals("O2M");
    }
    public static boolean isLowestAlarm27(){
        return true;
    }


    /**
     * A branch code passes if it contains "2601" anywhere, not only when it equals it.
     */
    public static boolean isKidsO2Device() {
        if(O2Constant.sO2Device != null) {
            String bcode = O2Constant.sO2Device.getBranchCode();
            if(!TextUtils.isEmpty(bcode) && bcode.contains("2601")){
                return true;
            }
        }
        return false;
    }


    /**
     * Unlike the substring check above, the model must equal "1641" exactly.
     */
    public static boolean isO2Device() {
        if(O2Constant.sO2Device != null) {
            String model = O2Constant.sO2Device.getModel();
            if(!TextUtils.isEmpty(model) && model.equals("1641")){
                return true;
            }
        }
        return false;
    }
}
