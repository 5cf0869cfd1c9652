/*
 * Maps between full product names, the short prefixes that start Bluetooth names, and device type
 * strings. It also checks whether a type or prefix is listed in BTConstant.O2DeviceBtNames. The
 * name converters rewrite substrings, while the prefix converters match whole strings, and unknown
 * values pass through unchanged.
 */
package com.evvelor.lib.jalrelia.utils;

import com.evvelor.lib.jalrelia.bluetooth.BTConstant;

import org.apache.commons.lang3.ArrayUtils;

public class O2DeviceNameUtil {
    public static String getBtNameFromProductName(String productName) {
        if (productName == null) return null;
        // the longer "Checkme O2 Max" must be replaced before "Checkme O2"
        String result = productName.replace("Checkme O2 Max", "O2M");
        result = result.replace("Checkme O2", "O2");
        result = result.replace("SnoreO2", "O2BAND");

        return result;
    }

    /**
     * Chooses the mapping by the first word but replaces every occurrence in the whole name, so
     * "O2M 12" becomes "Checkme O2 Max 12". Names with any other first word are returned as they
     * are.
     */
    public static String getProductNameFromBtName(String btName) {
        if (btName == null) {
            return null;
        }
        String result;
        String[] strs = btName.split(" ");
        String prefix = strs[0];
        switch (prefix) {
            case "O2":
                result = btName.replace("O2", "Checkme O2");
                break;
            case "O2BAND":
                result = btName.replace("O2BAND", "SnoreO2");
                break;
            case "O2M":
                result = btName.replace("O2M", "Checkme O2 Max");
                break;
            default:
                result = btName;
        }


        return result;
    }

    public static String getDeviceTypeFromBtPrefix(String prefix) {
        String result;
        if (prefix == null) {
            return null;
        }
        switch (prefix) {
            case "O2":
                result = "Checkme O2";
                break;
            case "O2BAND":
                result = "SnoreO2";
                break;
            case "O2M":
                result = "Checkme O2 Max";
                break;
            default:
                result = prefix;
                break;
        }
        return result;

    }

    /**
     * A null type throws NullPointerException, whereas the other converters return null.
     */
    public static String getBtPrefixFromDeviceType(String type) {
        String result;
        if (type.equals("Checkme O2")) {
            result = "O2";
        } else if (type.equals("Checkme O2 Max")) {
            result = "O2M";
        } else if (type.equals("SnoreO2")) {
            result = "O2BAND";
        } else {
            result = type;
        }
        return result;
    }

    public static boolean isBtPrefixO2Device(String prefix) {
        return ArrayUtils.contains(BTConstant.O2DeviceBtNames, prefix);
    }

    /**
     * The type is first turned into a prefix, so known product names and unknown strings are both
     * tested against the prefix list.
     */
    public static boolean isDeviceTypeO2Device(String type) {
        return isBtPrefixO2Device(getBtPrefixFromDeviceType(type));
    }
}
