/*
 * Decides whether the current device belongs to a fixed set. It reads the saved device name and
 * branch code from preferences, then matches the code exactly against a list or checks the name
 * for a substring.
 */
package com.evvelor.baselib.utils;

import android.content.Context;

public class BaseCustomUtils {
    private static final String BT_NAME_SNO2 = "O2BAND";
    /**
     * Branch codes are compared by exact equality, and the loop returns on the first equal entry.
     */
    private static final String[] lookeeSellingDevices = {
            "23010001",
            "23020001",
            "15060001",
            "26010002",
            "27010002",
            "24010002",
    };

    public static boolean isCurrentLookeDevice(Context context) {
        String btName = BasePrefUtils.readStrPreferences(context, "current_device_name", "");
        String deviceCode = BasePrefUtils.readStrPreferences(context, "current_device_branch_code", "");
        for (int i = 0; i < lookeeSellingDevices.length; i++) {
            if (deviceCode.equals(lookeeSellingDevices[i])) {
                return true;
            }
        }
        // This is a substring match, so any name containing O2BAND qualifies. If both reads return
        // the empty default, the result is false.
        if (btName.contains(BT_NAME_SNO2)) {
            return true;
        }
        return false;
    }
}
