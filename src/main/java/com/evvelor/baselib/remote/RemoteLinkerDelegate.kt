package com.evvelor.baselib.remote

import android.app.Activity

import com.jalrelia.db.room.DeviceInfo

/**
 * 远程连接功能代理，由各APP自行提供实际功能
 */
interface RemoteLinkerDelegate {
    /**
     * 是否需要显示 设备支持远程连线对话框。
     * 返回该设备是否支持远程云盒连线功能
     */
    fun needShowSupportRemoteLinkerDialog(context: Activity, deviceInfo: DeviceInfo): Boolean

    /**
     * 保存此设备信息到指定远程连线模块里，不同的APP远程连线模块是不相同的。
     */
    fun saveDeviceInfoToRemoteLinkerModule(info: DeviceInfo)

    /**
     * activity：上下文。
     * deviceName：设备名称
     * isReset：是否通过机器按钮恢复。如果是，则需要重设。
     * 跳转到设备的Wifi连接热点的页面
     */
    fun jumpToWifiSetUpStartNowActivity(activity: Activity, deviceName: String, isReset: Boolean)

    /**
     * 跳转到输入分享码页面
     */
    fun jumpToAcceptShareCodeActivity(activity: Activity, requestCode: Int)
}
