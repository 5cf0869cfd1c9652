/*
 * Base view model for device setting screens: it receives BLE setting callbacks, deletes the
 * current device, formats firmware versions for display, and loads operation guide videos and
 * firmware upgrade info into LiveData that screens observe. The model field selects the device
 * family for every BleControl call and every version rule, so it must be set before factoryReset
 * or setDisplayFirmwareVersion. Deletion flows from toDeleteDevice to netDeleteDevice when the
 * device was uploaded and the user is logged in, then to localDeleteDeviceAndChangeCurDevice,
 * which picks a replacement current device before removing the row. Upgrade info published by
 * checkUpgradeInfo is what canUpgradeFw reads later.
 */
package com.evvelor.jalrelia.settings.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.setting.BleSettingListener
import com.evvelor.jalrelia.bind.viewmodel.getSWVersion
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.launch

/**
 * Scope name under which the setting activities share this view model;
 * BaseOxyItemBleSettingActivity uses it in its HomeVMScope annotation.
 */
const val TAG_SETTING_VIEW_MODEL = "tag_setting_view_model"

abstract class BaseDeviceSettingViewModel : BaseViewModel(), BleSettingListener {

    var hasBattery = false

    /**
     * Device model code handed to BleControl; it stays 0 until an activity assigns
     * appShareVM.curModel in initialize.
     */
    var model = 0

    val _operationGuideUrls: MutableLiveData<List<OperationGuideVideoConfig>> by lazy { MutableLiveData() }

    var operationGuideUrls: LiveData<List<OperationGuideVideoConfig>> = _operationGuideUrls

    /**
     * Holds the last upgrade info that checkUpgradeInfo accepted; canUpgradeFw reads it through
     * fwUpgradeInfo.
     */
    val _fwUpgradeInfo = MutableLiveData<FirmwareUpgradeInfo>()

    var fwUpgradeInfo: LiveData<FirmwareUpgradeInfo> = _fwUpgradeInfo

    var selectedPosition = ""


    /**
     * The factory reset result callbacks only log and hide the loading view. The reset-all and
     * reset callbacks below do nothing here and can be overridden by subclasses.
     */
    override fun onReceiveFactoryResetSuccess(model: Int) {
        (LogUtils.d("onReceiveFactoryResetSuccess"))
        showLoadingView(false)
    }

    override fun onReceiveFactoryResetFail(model: Int) {
        (LogUtils.d("onReceiveFactoryResetFail"))
        showLoadingView(false)
    }

    override fun onReceiveFactoryResetAllSuccess(model: Int) {


    }

    override fun onReceiveFactoryResetAllFail(model: Int) {

    }

    override fun onReceiveResetSuccess(model: Int) {

    }

    override fun onReceiveResetFail(model: Int) {

    }

    /**
     * The result arrives asynchronously through onReceiveFactoryResetSuccess or
     * onReceiveFactoryResetFail.
     */
    fun factoryReset(context: Context) {
        BleControl.factoryReset(model)
    }

    fun toDeleteDevice(appShareVM: AppShareViewModel, onComplete: (Boolean) -> Unit) {
        LogUtils.d("toDeleteDevice...")
        // With no current device nothing is deleted and onComplete is not invoked.
        val curDevice = appShareVM.curDevice.value
        curDevice?.let {
            // 已经登陆, 且设备已上传至服务器,则先调接口删除
            if (LoginHelper.hasLogin() && it.uploadDeviceId.isNotEmpty()) {
                netDeleteDevice(appShareVM, it, onComplete)
            } else {
                // 未登录或设备未上传时只删除本地数据
                localDeleteDeviceAndChangeCurDevice(appShareVM, it, onComplete)
            }
        }
    }

    /**
     * The server copy is deleted first, and the local row is removed only after a Success, so a
     * server Error or a thrown exception (second lambda) reports false and keeps the device
     * locally. A null result or another Response type invokes neither path.
     */
    open fun netDeleteDevice(
        appShareVM: AppShareViewModel,
        curDevice: DeviceInfo,
        onComplete: (Boolean) -> Unit
    ) {
        launch(
            {
                repository.delDevice(LoginHelper.userId, curDevice.uploadDeviceId)?.let {
                    when (it) {
                        is Response.Success -> {
                            LogUtils.d("网络删除完成")
                            localDeleteDeviceAndChangeCurDevice(appShareVM, curDevice, onComplete)
                        }

                        is Response.Error -> {

                            onComplete(false)
                        }

                        else -> {}
                    }
                }
            },
            {
                onComplete(false)
            }
        )
    }

    open fun localDeleteDeviceAndChangeCurDevice(
        appShareVM: AppShareViewModel,
        curDevice: DeviceInfo,
        onComplete: (Boolean) -> Unit
    ) {
        LogUtils.d("localDeleteDeviceAndChangeCurDevice")
        viewModelScope.launch {
            val deviceList = repository.queryDeviceInfoList(LoginHelper.userId)
            // 从列表末尾找最后一个非当前设备作为新的当前设备
            val it = deviceList.listIterator(deviceList.size)
            var next: DeviceInfo? = null
            while (it.hasPrevious()) {
                val previous = it.previous()
                if (previous.isCurrent) {
                    continue
                }
                next = previous
                break
            }

            LogUtils.d("next Device = $next")
            appShareVM.updateDBCurrentDevice(next)

            // 删除本地数据
            LogUtils.d("curDevice $curDevice")
            // The old row is deleted only after the replacement current device has been stored.
            repository.deleteDevice(curDevice)
            LogUtils.d("本地删除设备 已完成")
            onComplete(true)
        }
    }


    /**
     * Turns a raw firmware string into display form. The rule depends on the family of the current
     * model.
     */
    fun setDisplayFirmwareVersion(firmware: String): String {
        var fw = firmware
        val aa = buildString {
            if (BleControl.isBp2(model) || BleControl.isBp3C(model) || BleControl.isBpm(model) || BleControl.isEr1(
                    model
                ) || BleControl.isOxyII(model) || BleControl.isEr2(model) || BleControl.isBp3(model)
            ) {
                val split = fw.split(".")
                when (split.size) {
                    3 -> {
                        append("1.")
                        append(fw)
                    }

                    4 -> {
                        if (fw.split(".").first() == "0") {
                            append(fw).replace(0, 1, "1")
                        } else {
                            append(fw)
                        }
                    }

                    else -> {
                        append(fw)
                    }
                }
            } else if (BleControl.isIxneDex(model)) {
                // A six-character version is split into two-digit parts and leading zeros are
                // dropped (010203 → 1.2.3). fw is reassigned only after all three parts parse, so
                // a non-numeric string is shown raw.
                try {
                    //6位版本号，前两位是主版本号，中间两位是次版本号，后两位是修订版本号。
                    if (fw.length == 6) {
                        val mainVersion = fw.substring(0, 2).toInt()
                        val minorVersion = fw.substring(2, 4).toInt()
                        val revisionVersion = fw.substring(4).toInt()
                        fw = "$mainVersion.$minorVersion.$revisionVersion"
                    }

                } catch (e: NumberFormatException) {

                }
                append(fw)
            } else {
                // Dotted strings are shown as they are; anything else goes through getSWVersion.
                if (fw.contains(".")) {
                    append(fw)
                } else {
                    append(getSWVersion(fw))
                }
            }
        }
        return aa
    }

    /**
     * 获取bbsm模型的操作配置指引
     */
    fun getBbsmOperationGuideVideoConfig(type: Int) {
        // Publishes a copy of the list only on Success with non-null data, so an Error keeps the
        // previous list. Loading is hidden on both the normal and the exception path.
        showLoadingView(true)
        launch(
            {

                repository.getVideoConfig(type, null)?.also {
                    when (it) {
                        is Response.Success -> {
                            it.data?.let { list ->
                                _operationGuideUrls.value = list.toMutableList()
                            }
                        }

                        is Response.Error -> {

                        }

                        else -> {

                        }
                    }
                }
                showLoadingView(false)
            },
            {
                showLoadingView(false)
            }
        )
    }

    /**
     * Requests upgrade info for this device's type, bootloader and software versions, branch code,
     * serial and name. Failures and exceptions leave fwUpgradeInfo unchanged.
     */
    fun checkUpgradeInfo(curDevice: DeviceInfo) {
        launch(
            {

                repository.getFirmwareUpgrade(
                    curDevice.deviceType, curDevice.bootloaderVer,
                    curDevice.softwareVer, curDevice.branchCode, curDevice.deviceSn, curDevice.deviceName
                )?.also {
                    when (it) {
                        is Response.Success -> {
                            // A flagged upgrade with an empty matching URL is rejected with an
                            // error toast, so this method never publishes such info. Accepted info
                            // is stamped with the device's name and serial before it is published.
                            it.data?.let { firmwareUpgradeInfo ->
                                if (
                                    (firmwareUpgradeInfo.firmwareUpgradeFlag && firmwareUpgradeInfo.firmwareUrl.isEmpty())
                                    ||
                                    (firmwareUpgradeInfo.bootLoaderUpgradeFlag && firmwareUpgradeInfo.bootLoaderUrl.isEmpty())
                                ) {
                                    LogUtils.d("接口配置信息错误")
                                    showToast(R.string.error)
                                } else {
                                    _fwUpgradeInfo.value = firmwareUpgradeInfo
                                        .apply {
                                            deviceName = curDevice.deviceName
                                            deviceSn = curDevice.deviceSn
                                        }
                                }
                            }
                        }

                        is Response.Error -> {

                        }

                        else -> {

                        }
                    }

                }


            },
            {

            }
        )
    }

    /**
     * True when the last published info flags either a bootloader or a firmware upgrade. False
     * before any info has been published.
     */
    fun canUpgradeFw(): Boolean {
        fwUpgradeInfo.value?.apply {
            return bootLoaderUpgradeFlag || firmwareUpgradeFlag
        } ?: return false
    }
}
