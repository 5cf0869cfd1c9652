/*
 * Decides which device-specific features and help content to show, based on the current device's
 * branch code and name and on the default locale's country. The Context overloads read the branch
 * code, and sometimes the device name, from preferences under current_device_branch_code and
 * current_device_name, then pass them to the String overloads. Other checks read the global
 * O2Constant.sO2Device instead. Most checks test whether the branch code is in a list kept in
 * O2Constant or in this class, using ArrayUtils.contains, which treats a null array as empty.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.mesurement.O2Device;

import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class CustomerUtil {

    private final static String[] NO_HELP_CENTER_DEVICE = new String[]{
            "", "", "", ""
    };
    private final static String[] EU_ISO_CODES = new String[]{"", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "EE", "", ""
    };

    public static boolean isLookeeDevice(Context context) {
        String branchCode = PreferenceUtils.readStrPreferences(context, "current_device_branch_code");
        String deviceName = PreferenceUtils.readStrPreferences(context, "current_device_name");
        return isLookeeDevice(deviceName, branchCode);
    }

    public static boolean isWebsiteVis(Context ct) {
        String branchCode = PreferenceUtils.readStrPreferences(ct, "current_device_branch_code");
        LogUtils.e("branchCode：" + branchCode);
        return isWebsiteVis(branchCode);
    }

    public static boolean isSoundVibration(Context ct) {
        String branchCode = PreferenceUtils.readStrPreferences(ct, "current_device_branch_code");
        return isSoundVibration(branchCode);
    }

    /**
     * isType true selects the O2Constant.DONTSHOW list and false selects O2Constant.BUILTLINKS;
     * either way the result is true only when the branch code matches an entry exactly.
     */
    public static boolean isSleepDataVisHelp(Context ct, boolean isType) {
        String branchCode = PreferenceUtils.readStrPreferences(ct, "current_device_branch_code");
        LogUtils.e("curBranchCode：" + branchCode);
        if (isType) {
            return questionMark(branchCode);
        } else {
            return link(branchCode);
        }
    }

    public static boolean questionMark(String branchCode) {
        if (ArrayUtils.contains(O2Constant.DONTSHOW, branchCode))
            return true;
        return false;
    }

    public static boolean link(String branchCode) {
        if (ArrayUtils.contains(O2Constant.BUILTLINKS, branchCode))
            return true;
        return false;
    }

    /**
     * A missing or empty stored branch code counts as a no-help device, as do listed codes and
     * "00000000". A device that isLookeeDevice accepts is never reported as a no-help device,
     * whatever its code.
     */
    public static boolean isNoHelpCenterDevice(Context mContext) {
        String branchCode = PreferenceUtils.readStrPreferences(mContext, "current_device_branch_code");
        boolean isNoHelp = false;
        if (!TextUtils.isEmpty(branchCode)) {
            isNoHelp = ArrayUtils.contains(NO_HELP_CENTER_DEVICE, branchCode) || "00000000".equals(branchCode);
        } else {
            isNoHelp = true;
        }
        return !isLookeeDevice(mContext) && isNoHelp;
    }


    /**
     * o2Device must be non-null; its name and branch code are passed to the String overload.
     */
    public static boolean isLookeeDevice(O2Device o2Device) {
        return isLookeeDevice(o2Device.getDeviceName(), o2Device.getBranchCode());
    }

    public static boolean isLookeeDevice(String curDeviceName, String branchCode) {
        // A listed branch code is enough on its own; otherwise the result depends on the device
        // name check, which is skipped when the name is null.
        if (ArrayUtils.contains(O2Constant.lookeeSellingDevices, branchCode)) return true;
        if (curDeviceName != null && curDeviceName.contains("")) {
            return true;
        }
        return false;
    }

    public static boolean isWebsiteVis(String branchCode) {
        if (ArrayUtils.contains(O2Constant.isWebsiteVisDevices, branchCode))
            return true;
        return false;
    }

    // 判断是否是带声音 振动报警的版本
    public static boolean isSoundVibration(String branchCode) {
        // The name comes from O2Constant.sO2Device, while the Context overload passes a branch
        // code read from preferences.
        String deviceName = O2Constant.sO2Device == null ? null : O2Constant.sO2Device.getDeviceName();
        LogUtils.e("isSoundVibration：" + branchCode);
        LogUtils.e("isSoundVibration：" + deviceName);
        if (ArrayUtils.contains(O2Constant.isSoundVibrations, branchCode)) {
            return true;
        } else if (!TextUtils.isEmpty(deviceName) && deviceName.contains("") && TextUtils.isEmpty(branchCode)) {
            return true;
        }
        return false;
    }

    public static boolean isEuUser(){
        LogTool.wtf("ISO3166", Locale.getDefault().getCountry());
        // Compares the default locale's country code, which Locale.getCountry returns in upper
        // case, against EU_ISO_CODES.
        return ArrayUtils.contains(EU_ISO_CODES, Locale.getDefault().getCountry());
    }

    public static boolean isCnUser(){
        return "".equals(Locale.getDefault().getCountry());
    }

    /**
     * Returns true only when the device's lowercased name contains "oxylink" and its software
     * version is strictly above 1.1.0. isEqual is passed as false, so version 1.1.0 itself returns
     * false; a missing version also returns false, after logging.
     */
    public static boolean isLinkSupportThisTypeDevice(Context mContext) {
        if (O2Constant.sO2Device == null || StringUtils.isEmpty(O2Constant.sO2Device.getDeviceName())) {
            return false;
        }
        String deviceName = O2Constant.sO2Device.getDeviceName();
        if (StringUtils.isEmpty(deviceName)) {
            return false;
        }
        if (deviceName.toLowerCase().contains("oxylink") ) {
            if (O2Constant.sO2Device == null || StringUtils.isEmpty(O2Constant.sO2Device.getSoftwareVer()) ) {
                LogUtils.i("==null");
            } else {
                if(compareVersion(O2Constant.sO2Device.getSoftwareVer(),false)){
                    LogUtils.i("compareVersion true");
                    return true;
                }else {
                    LogUtils.i("return false;");
                    return false;
                }

            }
        }
        return false;
    }

    /**
     * 将版本号与1.1.0比较,大于则返回true,等于返回isEqual,小于或格式不对返回false
     *
     * @param isEqual  如果版本号相等返回的结果
     */
    public static boolean compareVersion(String version1, boolean isEqual) {
        LogUtils.i("compareVersion version " + version1);
        if (StringUtils.isEmpty(version1) || !version1.contains(".")) {
            return false;
        }
        if (version1.contains(".")) {
            LogUtils.i("version contain .");
        }
        String[] versionArr = version1.split("\\.");
        LogUtils.i("versionArr  length " + versionArr.length);
        if (versionArr.length < 3) {
            return false;
        }
        String num_0 = versionArr[0];
        String num_1 = versionArr[1];
        String num_2 = versionArr[2];
        if (!isNumeric(num_0) || !isNumeric(num_1) || !isNumeric(num_2)) {
            return false;
        }
        int bigVersion = Integer.parseInt(num_0);
        int minVersion = Integer.parseInt(num_1);
        int revision = Integer.parseInt(num_2);
        LogUtils.i("num0->" + bigVersion + " num1->" + minVersion + " num2->" + revision);
        // The parts are compared from major to revision, and the first one that differs from 1.1.0
        // decides the result: "2.0.0", "1.2.0" and "1.1.3" give true, while "0.9.9" and "1.0.9"
        // give false.
        if (bigVersion > 1) {
            return true;
        } else if (bigVersion < 1) {
            return false;
        }
        if (minVersion > 1) {
            return true;
        } else if (minVersion < 1) {
            return false;
        }
        if (revision > 0) {
            return true;
        } else if (revision < 0) {
            return false;
        }
        if (revision == 0) {
            return isEqual;
        }
        return false;
    }

    public static boolean isNumeric(String content) {
        // Matches digits only, and the * also accepts the empty string; signs, spaces and decimal
        // points fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(content).matches();
    }
}
