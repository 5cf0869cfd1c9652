/*
 * Routes calls from other modules into this one: some store device and account details in
 * CacheObject, others start this module's activities or dialogs. The support-dialog check passes
 * only when the device type supports remote linking, the user has not switched the prompt off and
 * a software version is present, leaving the final answer to DeviceTools.compareVersion. Several
 * older entry points forward to newer overloads, filling in the top activity or a share id of -1.
 */
package com.evvelor.remotelinkerlib.base

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.common.BaseLibCommonAccountInfo
import com.evvelor.baselib.common.BaseLibCommonDeviceInfo
import com.evvelor.baselib.common.RemoteLinkerSignInFunction
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.remote.RemoteLinkerDelegate
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.remotelinkerlib.activity.AcceptShareCodeActivity
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSettingActivity
import com.evvelor.remotelinkerlib.activity.WifiSettingStartNowActivity
import com.evvelor.remotelinkerlib.view.AddOtherRemoteViewDialog
import com.evvelor.remotelinkerlib.view.SupportRemoteLinkerDialog
import com.jalrelia.db.room.DeviceInfo

/**
 * Implements RemoteLinkerDelegate, and the older modules' com.evvelor.baselib.common.RemoteLinkerDelegate, using this
 * module's cache and activities. The older calls bring no activity: their screens start from the top one.
 */
class RemoteLinkerDelegateImp: RemoteLinkerDelegate, com.evvelor.baselib.common.RemoteLinkerDelegate {
    /**
     * Each failed check returns false at once; an empty softwareVer, for example, returns false
     * without reaching compareVersion.
     */
    override fun needShowSupportRemoteLinkerDialog(context: Activity, deviceInfo: DeviceInfo): Boolean {
        LogUtils.i("deviceInfo-> " + deviceInfo.toString())

        if (!DeviceTools.isSupportRemoteDeviceType(deviceInfo.deviceType)) {
            return false
        }

        if(!CacheObject.isShowSupporkLinkerEnable()) return false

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
        // "device_name" and "data" are the keys WifiSettingStartNowActivity is started with;
        // renaming one side alone loses the value.
        intent.putExtra("device_name",deviceName)
        intent.putExtra("data", isReset)
        activity.startActivity(intent)
    }

    override fun saveDeviceInfoToRemoteLinkerModule(info: DeviceInfo) {
        LogUtils.i("saveDeviceInfo ->"+ info)
        // Saving the SN here also moves CacheObject's per-device reminder keys to this device.
        CacheObject.saveDeviceSN(info.deviceSn)
        CacheObject.saveDeviceBranchCode(info.branchCode)
    }

    /** The linker in use, and the share it was reached by (-1: the user's own), opened on its settings. */
    override fun jumpToRemoteLinkerSetUpActivity(sn: Int) = jumpToRemoteLinkerSetUpActivity(sn, -1)

    override fun jumpToRemoteLinkerSetUpActivity(sn: Int, start: Int) {
        // Started from whatever activity is on top, since this call receives none; sn and start
        // travel as the "linkId" and "shareId" extras.
        ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), RemoteLinkerSettingActivity::class.java)
            .putExtra("linkId", sn).putExtra("shareId", start))
    }

    /** A linker just set up by its Wi-Fi configuration is the user's own. */
    override fun jumpToLinkerSetupByConfig(sn: Int) = jumpToRemoteLinkerSetUpActivity(sn)

    override fun saveDeviceInfoToRemoteLinkerModule(deviceInfo: BaseLibCommonDeviceInfo) {
        CacheObject.saveDeviceSN(deviceInfo.deviceSN)
        CacheObject.saveDeviceBranchCode(deviceInfo.branchCode)
        // Unlike the DeviceInfo overload, this one also stores the device name.
        CacheObject.deviceName = deviceInfo.deviceName
    }

    override fun saveUserAccountInfoToRemoteLinkerModule(accountInfo: BaseLibCommonAccountInfo) {
        // Null fields become empty strings, CacheObject's value for unset.
        CacheObject.accountName = accountInfo.userName ?: ""
        CacheObject.accountEmail = accountInfo.email ?: ""
    }

    override fun saveShareByUserName(userName: String?) {
        CacheObject.shareByUserName = userName ?: ""
    }

    override fun jumpToWifiSetUpStartNowActivity(virtualName: String, isFromWifiSetup: Boolean) =
        jumpToWifiSetUpStartNowActivity(ActivityUtils.getTopActivity(), virtualName, isFromWifiSetup)

    /** The older modules know the device by name only: the Wi-Fi setup starts for it, as for an unbound device. */
    override fun checkRemoteLinkerBind(context: Context, isMulti: Boolean, deviceSn: String) {
        // The deviceSn argument is stored as the device name, which isCurrentDeviceIsOxylink then
        // tests.
        CacheObject.RMVLinkDeviceName = deviceSn
        jumpToWifiSetUpStartNowActivity(deviceSn, false)
    }

    override fun showSupportRemoteLinkerDialog(context: Context, function: RemoteLinkerSignInFunction, title: String, content: String?) {
        // The title is also stored as the device name for isCurrentDeviceIsOxylink; the dialog's
        // callback yields function.isSignIn().
        CacheObject.RMVLinkDeviceName = title
        SupportRemoteLinkerDialog(title) { function.isSignIn() }.show()
    }

    override fun jumpToAcceptShareCodeActivity(context: Context) {
        // A plain start with no result, unlike the Activity overload that passes a requestCode.
        context.startActivity(Intent(context, AcceptShareCodeActivity::class.java))
    }

    override fun showAddOtherRemoteViewDialog() = AddOtherRemoteViewDialog().show()

    override fun isLoginInAccount(): Boolean = LoginHelper.hasLogin()
}
