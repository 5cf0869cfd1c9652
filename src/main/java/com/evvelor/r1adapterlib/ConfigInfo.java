/*
 * Persists the latest Wi-Fi and BLE settings, taken from WIFIConfigOrder and BLEConfigOrder
 * objects, as Gson JSON strings in the "cache" SPUtils store, and reads them back into WIFIConfig
 * and BLEConfig. Each save overwrites the single stored entry for its kind. Each read returns null
 * until a save has written a non-empty string.
 */
package com.evvelor.r1adapterlib;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

public class ConfigInfo {

    /**
     * Name of the SPUtils store used by every read and write here; the keys below select entries
     * within it.
     */
    private static String cache = "cache";
    private static String bleConfigBean = "bleConfigBean";
    private static String wifiConfigBean = "wifiConfigBean";
    private static String configBean = "configBean";

    /**
     * 持久化无线网络信息到本地
     */
    public static void saveWIFIConfig(WIFIConfigOrder wifiOrder) {
        WIFIConfig wifiConfig = new WIFIConfig();
        // Each value becomes text by concatenation, so a null getter result is stored as the
        // string "null" and numeric lengths become decimal strings.
        wifiConfig.ssidLen = wifiOrder.getSsid_len() + "";
        wifiConfig.ssid = wifiOrder.getSsid() + "";
        wifiConfig.pwdLen = wifiOrder.getPwd_len() + "";
        wifiConfig.pwd = wifiOrder.getPwd() + "";
        wifiConfig.cipherType = wifiOrder.getCipher_type() + "";
        Gson gson = new Gson();
        String wifiConfigStr = gson.toJson(wifiConfig);
        // Replaces any earlier Wi-Fi entry, so only the latest save is kept.
        SPUtils.getInstance(cache).put(wifiConfigBean, wifiConfigStr);
    }

    /**
     * 获取无线数据
     */
    public static WIFIConfig getWIFIConfig() {
        String wifiConfigStr = SPUtils.getInstance(cache).getString(wifiConfigBean, "");
        // A missing entry and an empty one both map to null, so callers must handle a config that
        // was never saved.
        if (StringUtils.isEmpty(wifiConfigStr)) {
            return null;
        } else {
            Gson gson = new Gson();
            WIFIConfig wifiConfig = gson.fromJson(wifiConfigStr, WIFIConfig.class);
            return wifiConfig;
        }
    }

    /**
     * 持久化配置信息到本地
     */
    public static void saveBLEConfig(BLEConfigOrder bleConfigOrder) {
        BLEConfig bleConfig = new BLEConfig();
        bleConfig.deviceNameLen = bleConfigOrder.getBle_name_len() + "";
        bleConfig.deviceName = bleConfigOrder.getBle_name() + "";
        bleConfig.snLen = bleConfigOrder.getSn_len() + "";
        bleConfig.sn = bleConfigOrder.getSn() + "";
        Gson gson = new Gson();
        String bleConfigStr = gson.toJson(bleConfig);
        LogUtils.json(bleConfigStr);
        // Replaces any earlier BLE entry under its own key, separate from the Wi-Fi entry.
        SPUtils.getInstance(cache).put(bleConfigBean, bleConfigStr);
    }

    /**
     * 获取配置数据
     */
    public static BLEConfig getBLEConfig() {
        String bleConfigStr = SPUtils.getInstance(cache).getString(bleConfigBean, "");
        // As with the Wi-Fi read, a missing or empty entry returns null rather than a BLEConfig
        // with default fields.
        if (StringUtils.isEmpty(bleConfigStr)) {
            return null;
        } else {
            Gson gson = new Gson();
            BLEConfig bleConfig = gson.fromJson(bleConfigStr, BLEConfig.class);
            return bleConfig;
        }

    }
}
