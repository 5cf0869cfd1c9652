/*
 * Pushes one device setting over Bluetooth per function. The string value goes into a single-key
 * JSON object and is copied into a static O2Constant field and the matching property of
 * O2Constant.sO2Device. The JSON is then handed to BTWriteUtils.writeParaSyncPkg with the stored
 * device address, O2Constant.iBle and an integer that differs per command. The cached copies are
 * assigned before the write call is made.
 */
package com.evvelor.lib.jalrelia.utils

import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils
import org.json.JSONObject

class BleSendUtils {
    companion object {
        fun bloodOxygenSwitch(values: String) {
            val jCmd = JSONObject()
            jCmd.put("SetOxiSwitch", values)
            O2Constant.sOxiSwitch = values
            O2Constant.sO2Device.oxiSwitch = values
            BTWriteUtils.writeParaSyncPkg(jCmd, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 20)
        }

        fun voicePatterns(values: String) {
            val jCmd = JSONObject()
            jCmd.put("SetBuzzer", values)
            O2Constant.sCurBuzzer = values
            O2Constant.sO2Device.curBuzzer = values
            BTWriteUtils.writeParaSyncPkg(jCmd, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 23)
        }

        fun intensityPatterns(values: String) {
            val jCmd = JSONObject()
            jCmd.put("SetMotor", values)
            O2Constant.sCurMotor = values
            O2Constant.sO2Device.curMotor = values
            BTWriteUtils.writeParaSyncPkg(jCmd, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 8 )

        }

        /**
         * Sends the value under the SetHRSwitch key and caches it as the heart-rate switch;
         * GeneralUtils passes it the same "0" to "3" codes it sends for SetOxiSwitch.
         */
        fun upperLowerThreshold(values: String) {
            LogUtils.e("心率：$values")
            val jCmd = JSONObject()
            jCmd.put("SetHRSwitch", values)
            O2Constant.sHeartRateSwitch = values
            O2Constant.sO2Device.heartRateSwitch = values
            BTWriteUtils.writeParaSyncPkg(jCmd, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 16)
        }
        // 设置屏幕模式
        fun setScreenMode(values: String) {
            LogUtils.e("模式：$values")
            val jCmd = JSONObject()
            jCmd.put("SetLightingMode", values)
            O2Constant.sLightingMode = values
            O2Constant.sO2Device.lightingMode = values
            BTWriteUtils.writeParaSyncPkg(jCmd, O2Constant.sDeviceAddress, O2Constant.iBle, "write para sync", 15)
        }
    }
}
