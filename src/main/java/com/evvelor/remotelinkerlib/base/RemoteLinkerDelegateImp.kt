package com.evvelor.remotelinkerlib.base

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.remote.RemoteLinkerDelegate
import com.evvelor.remotelinkerlib.activity.AcceptShareCodeActivity
import com.evvelor.remotelinkerlib.activity.WifiSettingStartNowActivity
import com.jalrelia.db.room.DeviceInfo

/**
 * Implements RemoteLinkerDelegate using this module's cache and activities.
 */
class RemoteLinkerDelegateImp: RemoteLinkerDelegate {
    /**
     * True only when the device type is supported, the prompt is still enabled, a software version
     * is known, and compareVersion accepts it.
     */
    override fun needShowSupportRemoteLinkerDialog(context: Activity, deviceInfo: DeviceInfo): Boolean {
        LogUtils.i("deviceInfo-> " + deviceInfo.toString())

        if (!DeviceTools.isSupportRemoteDeviceType(deviceInfo.deviceType)) {
            return false
        }

        if(!CacheObject.isShowSupporkLinkerEnable()) return false

        // An empty version returns false before compareVersion is called.
        if(deviceInfo.softwareVer.isEmpty()) return false

        return  DeviceTools.compareVersion(deviceInfo.softwareVer, false)
    }

    override fun jumpToAcceptShareCodeActivity(activity: Activity, requestCode: Int) {
        LogUtils.d("jumpToAcceptShareCodeActivity")
        activity.startActivityForResult(Intent(activity, AcceptShareCodeActivity::class.java),requestCode)
    }

    override fun jumpToWifiSetUpStartNowActivity(
        activity: Activity,
        deviceName: String,
        isReset: Boolean
    ) {
        val intent = Intent(activity, WifiSettingStartNowActivity::class.java)
        intent.putExtra("device_name",deviceName)
        // The reset flag travels under the "data" key, so the receiving activity must read that
        // key.
        intent.putExtra("data", isReset)
        activity.startActivity(intent)
    }

    override fun saveDeviceInfoToRemoteLinkerModule(info: DeviceInfo) {
        LogUtils.i("saveDeviceInfo ->"+ info)
        // Overwrites the single cached SN, so per-device reminder settings now follow this device.
        CacheObject.saveDeviceSN(info.deviceSn)
        CacheObject.saveDeviceBranchCode(info.branchCode)
    }
}
