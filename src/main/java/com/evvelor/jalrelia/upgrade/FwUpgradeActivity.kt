/*
 * Runs a device firmware upgrade screen. It reads upgrade info and device identifiers from the
 * intent and passes them to a view model chosen by device model. Progress and results arrive in
 * two ways: Nordic DFU callbacks through the registered listener, and LiveEventBus events for
 * device found, updater connected, percent, WL state and adapter state. Both feed
 * viewModel.updateFwProgressIndex, whose observer shows or updates a progress dialog. Once the
 * downloads finish, enterUpgrading starts the transfer. A type 1 completion rescans so the device
 * can reconnect for the next stage, and a type 2 completion shows success and finishes with
 * RESULT_OK.
 */
package com.evvelor.jalrelia.upgrade

import android.app.Dialog
import android.app.NotificationManager
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.icomon.icdevicemanager.model.other.ICConstant
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.dialog.BeProgressBarWithNumber
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.net.NetworkTool
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityFwUpgradeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * The runtime type of viewModel decides whether the WL path applies; onUpgradeFail and onDestroy
 * call stopUpgradeDevice only on WlFwUpgradeViewModel.
 */
class FwUpgradeActivity :
    BaseBVMActivity<ActivityFwUpgradeBinding, BaseFwUpgradeViewModel>() {

    /**
     * Registered in initData and unregistered in onDestroy. Only the connecting, started,
     * progress, completed and error callbacks affect the UI; the rest only log.
     */
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
            LogUtils.d("DFU--onDeviceConnecting:$deviceAddress")
            // Opens the dialog at 1 so it is visible before the first percent callback arrives.
            updateProgressDialog(1)
        }

        override fun onDeviceConnected(deviceAddress: String) {
            LogUtils.d("DFU--onDeviceConnected:$deviceAddress")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            LogUtils.d("DFU--onDfuProcessStarting:$deviceAddress")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            LogUtils.d("DFU--onDfuProcessStarted:$deviceAddress")
            showLoadingView(false)
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            LogUtils.d("DFU--onEnablingDfuMode:$deviceAddress")
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            LogUtils.d("DFU--onProgressChanged: deviceAddress = $deviceAddress, percent = $percent")
            // The percent is routed through the view model rather than the dialog directly, so the
            // fwProgressIndex observer is the single place that draws it; for example, 42 ends up
            // shown as "42 %".
            viewModel.updateFwProgressIndex(percent)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            LogUtils.d("DFU--onFirmwareValidating:$deviceAddress")
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            LogUtils.d("DFU--onDeviceDisconnecting:$deviceAddress")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            LogUtils.d("DFU--onDeviceDisconnected:$deviceAddress")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            LogUtils.d("DFU--onDfuCompleted:$deviceAddress")
            onDfuComplete(deviceAddress)
        }

        override fun onDfuAborted(deviceAddress: String) {
            LogUtils.d("DFU--onDfuAborted:$deviceAddress")
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            LogUtils.d("DFU--onError：$deviceAddress" + "message:$message" + error + errorType)
            // Any DFU error, whatever its code, ends in the same failure dialog, which closes the
            // activity when confirmed.
            onUpgradeFail(error, message)
        }
    }

    override fun createViewModel(): BaseFwUpgradeViewModel {
        // BabyFat models get WlFwUpgradeViewModel; every other model uses the base class.
        return if (BleControl.isBabyFat(appShareVM.curModel)) WlFwUpgradeViewModel() else BaseFwUpgradeViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_fw_upgrade

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0

    override fun setKeepScreenOn(): Boolean = true

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.firmware_version))

        val upgradeInfo = intent?.getParcelableExtra<FirmwareUpgradeInfo>("data")
        val dfuAddress = intent?.getStringExtra("device_mac")
        val dfuDeviceName = intent?.getStringExtra("device_name")
        val deviceType = intent?.getIntExtra("device_type", 0)

        // initUpgradeInfo returns false when the extras are unusable, and the activity then
        // finishes before any view, event, observer or DFU listener is set up.
        val bReInit = viewModel.initUpgradeInfo(upgradeInfo, deviceType, dfuAddress, dfuDeviceName)
        if (!bReInit) {
            LogUtils.e("address = ${viewModel.dfuAddress}, deviceName = ${viewModel.dfuDeviceName}")
            finish()
        } else {
            initView()
            initEvent()
            initObserver()
            initData()
            // 自动开始升级
            upgradeInfo?.let {
                // Only a forced upgrade starts without user action; otherwise the upgrade button
                // calls autoStart.
                if (it.forceUpgradeFlag) {
                    autoStart()
                }
            }
        }
    }

    private fun initEvent() {
        // 蓝牙广播 升级增加的蓝牙广播
        LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found").observe(this) { b ->
            LogUtils.d("updater...EventDeviceFound, viewModel.model = ${viewModel.model}, b = ${b}, ")
            // updaterAddress is set in onDfuComplete, so only the device that just finished a DFU
            // stage is reconnected here.
            if (viewModel.updaterAddress == b.macAddr) {
                LpBleUtil.connect(this.application, b, false, true)
            }
        }
        LiveEventBus.get<Any>("com.welsanex.ble.updater.ble.connected").observe(this) {
            LogUtils.d("updater connected")
            // Because the call runs in lifecycleScope, the delayed enterUpgrading is dropped if
            // the activity is destroyed within the 800 ms.
            lifecycleScope.launch {
                delay(800)
                viewModel.enterUpgrading()
            }
        }

        LiveEventBus.get<Int>("upgrade_percent").observe(this) {
            viewModel.updateFwProgressIndex(it)
        }

        LiveEventBus.get<ICConstant.ICUpgradeStatus>("upgrade_wl_state").observe(this) {
            // Each failure status passes error 0 with its own message; Upgrading only hides the
            // loading view, and any unlisted status is ignored.
            when (it) {
                ICConstant.ICUpgradeStatus.ICUpgradeStatusUpgrading -> {
                    showLoadingView(false)
                }

                ICConstant.ICUpgradeStatus.ICUpgradeStatusSuccess -> {
                    onWlUpgradeComplete()
                }

                ICConstant.ICUpgradeStatus.ICUpgradeStatusFail -> {
                    onUpgradeFail(0, getString(com.evvelor.common.R.string.upgrade_fail_long_msg))
                }

                ICConstant.ICUpgradeStatus.ICUpgradeStatusFailFileInvalid -> {
                    onUpgradeFail(0, getString(com.evvelor.common.R.string.file_invalid))
                }

                ICConstant.ICUpgradeStatus.ICUpgradeStatusFailNotSupport -> {
                    onUpgradeFail(0, getString(com.evvelor.common.R.string.please_try_again))
                }

                else -> {}
            }
        }

        LiveEventBus.get<Boolean>("BluetoothAdapterStateChanged").observe(this) {
            if (!it) {
                // 蓝牙关闭时，若升级进度不为 0 则判定升级失败
                if (viewModel.fwProgressIndex.value == null || viewModel.fwProgressIndex.value != 0) {
                    onUpgradeFail(0, getString(com.evvelor.common.R.string.upgrade_fail_long_msg))
                }
            }
        }
    }

    private fun initView() {
        // Current version and serial are shown only when a current device is set; otherwise the
        // layout's defaults remain.
        appShareVM.curDevice.value?.let { device ->
            binding.tvFwUpgradeCurrentVersion.text = device.softwareVer
            binding.tvFwUpgradeDeviceSn.text = device.deviceSn
        }

        binding.btnUpgrade.singleClick {
            autoStart()
        }
    }

    private fun autoStart() {
        // Order matters: a BLE connection is required first, SDK models then have their real-time
        // task stopped, and the download needs a network. The download's results reach the
        // bootFile and fwFile observers, which start the upgrade.
        if (appShareVM.isBleConnected(viewModel.model)) {
            if (LpBleUtil.sdkModels.contains(viewModel.model)) {
                LpBleUtil.stopRtTask(viewModel.model)
            } else if (BleControl.isBabyFat(viewModel.model)) {

            }
            viewModel.setByUpgradeInfo()
            if (NetworkTool.isNetworkConnected(this)) {
                viewModel.downloadFileByUpgradeInfo()
            } else {
                showToast(com.evvelor.common.R.string.network_unavailable)
            }
        } else {
            showToast(com.evvelor.common.R.string.ble_not_connected)
        }
    }

    /**
     * Android弹窗相关
     */
    lateinit var tvProIndex: TextView
    lateinit var fwProgress: BeProgressBarWithNumber
    var updateProgressDialog: Dialog? = null
    /**
     * The dialog is built once and reused. The first call, for example with 1, creates it with "1
     * %" and shows it only while the activity is active; a later call with 57, while it is
     * showing, just sets the text to "57 %" and the bar to 57 out of max 100.
     */
    private fun updateProgressDialog(dialogProgress: Int) {
        LogUtils.d("updateProgressDialog dialogProgress=$dialogProgress")
        // If the dialog exists but is not showing, it is shown again without changing its text or
        // bar.
        if (updateProgressDialog == null || !updateProgressDialog!!.isShowing) {
            if (updateProgressDialog == null) {
                updateProgressDialog = Dialog(this)
                updateProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                updateProgressDialog!!.setContentView(R.layout.fw_updating_progress)
                tvProIndex = updateProgressDialog!!.findViewById(R.id.fw_index)
                tvProIndex.text = "$dialogProgress %"
                fwProgress = updateProgressDialog!!.findViewById(R.id.fw_progress)
                fwProgress.max = 100
                fwProgress.progress = dialogProgress
                updateProgressDialog!!.setCancelable(false)
            }
            if (isActive) {
                updateProgressDialog!!.show()
            }
        } else {
            tvProIndex.text = "$dialogProgress %"
            fwProgress.progress = dialogProgress
        }
    }

    /**
     * Besides closing the dialog, this resets both stage indices and the progress value to 0, so
     * the next updateProgressDialog call builds a new dialog.
     */
    private fun dismissProgressDialog() {
        if (updateProgressDialog != null) {
            updateProgressDialog!!.dismiss()
            updateProgressDialog = null
        }
        viewModel.typeFwProIndex = 0
        viewModel.typeBootloaderProIndex = 0
        // Setting 0 does not reopen the dialog because the fwProgressIndex observer ignores 0.
        viewModel._fwProgressIndex.value = 0
    }

    private fun initObserver() {
        viewModel.fwUpgradeInfo.observe(this) { upgradeInfo ->
            upgradeInfo?.let {
                // finish() does not return, so the version and description below are still filled
                // in before the activity closes.
                if (!it.bootLoaderUpgradeFlag && !it.firmwareUpgradeFlag) {
                    LogUtils.e("不需要升级")
                    showToast("No need to upgrade")
                    finish()
                }
                binding.tvFwUpgradeNewVersion.text = it.firmwareVersion
                binding.tvUpgradeInfo.text = it.description
                viewModel.setByUpgradeInfo()
            }
        }

        viewModel.fwProgressIndex.observe(this) { index ->
            if (index == null || index != 0) {
                updateProgressDialog(index)
            }
        }

        viewModel.bootFile.observe(this) {
            // Both file observers run the same check, so whichever download finishes last triggers
            // enterUpgrading, and only once both are done.
            if (viewModel.checkDownloadZipOver()) {
                viewModel.enterUpgrading()
            }
        }

        viewModel.fwFile.observe(this) {
            if (viewModel.checkDownloadZipOver()) {
                viewModel.enterUpgrading()
            }
        }
    }

    private fun initData() {
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener)
    }

    /**
     * Reached from the DFU error callback, the WL failure states and the Bluetooth-off event. It
     * stops the WL device if needed, clears progress and offers only a confirm that closes the
     * activity.
     */
    fun onUpgradeFail(error: Int, message: String) {
        if (viewModel is WlFwUpgradeViewModel) {
            (viewModel as WlFwUpgradeViewModel).stopUpgradeDevice()
        }
        dismissProgressDialog()
        DialogUtils.showCustomizeConfirmVerticalDialog(
            this,
            getString(com.evvelor.common.R.string.upgrade_failed),
            message,
            null,
            getString(com.evvelor.common.R.string.ok),
            {
                finish()
            },
            null,
            true
        )
        showLoadingView(false)
    }

    fun onDfuComplete(address: String) {
        // Saving the address lets the device-found handler in initEvent reconnect to this device
        // after the rescan.
        viewModel.updaterAddress = address
        lifecycleScope.launch {
            // curUpgradeType 1 keeps the dialog open and rescans for the next stage; 2 ends the
            // flow with a success dialog; any other value only logs.
            when (viewModel.curUpgradeType.value) {
                1 -> {
                    LogUtils.d("UPGRADE_TYPE_BOOTLOADER 升级完成")
                    viewModel.typeBootloaderProIndex = 50
                    viewModel.typeFwProIndex = 0
                    cancelNotification()
                    LogUtils.d("deviceName = ${viewModel.dfuDeviceName}")
                    LpBleUtil.startScan(viewModel.model)
                }

                2 -> {
                    LogUtils.d("UPGRADE_TYPE_FIRMWARE 升级完成")
                    viewModel.typeBootloaderProIndex = 0
                    viewModel.typeFwProIndex = 0
                    cancelNotification()
                    dismissProgressDialog()
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        this@FwUpgradeActivity,
                        getString(com.evvelor.common.R.string.upgrade_success),
                        null,
                        null,
                        getString(com.evvelor.common.R.string.ok),
                        {
                            // Other screens listening on this key are told to close their upgrade
                            // dialog before the result is set and the activity finishes.
                            LiveEventBus.get<Boolean>("close_fw_upgrade_dialog")
                                .post(true)
                            setResult(RESULT_OK)
                            finish()
                        },
                        null,
                        true
                    )
                }

                else -> {
                    LogUtils.e("curUpgradeType error")
                }
            }
        }
    }

    private fun cancelNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Cancels whichever notification was posted under this fixed id; it is a no-op if none is
        // showing.
        notificationManager.cancel(283)
    }

    /**
     * Same outcome as onDfuComplete for the WL path, but it cancels no notification, and a type 1
     * completion only resets the indices without rescanning.
     */
    private fun onWlUpgradeComplete() {
        lifecycleScope.launch {
            when (viewModel.curUpgradeType.value) {
                1 -> {
                    LogUtils.d("UPGRADE_TYPE_BOOTLOADER 升级完成")
                    viewModel.typeBootloaderProIndex = 50
                    viewModel.typeFwProIndex = 0
                }

                2 -> {
                    LogUtils.d("UPGRADE_TYPE_FIRMWARE 升级完成")
                    viewModel.typeBootloaderProIndex = 0
                    viewModel.typeFwProIndex = 0
                    dismissProgressDialog()
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        this@FwUpgradeActivity,
                        getString(com.evvelor.common.R.string.upgrade_success),
                        null,
                        null,
                        getString(com.evvelor.common.R.string.ok),
                        {
                            LiveEventBus.get<Boolean>("close_fw_upgrade_dialog")
                                .post(true)
                            setResult(RESULT_OK)
                            finish()
                        },
                        null,
                        true
                    )
                }

                else -> {
                    LogUtils.e("curUpgradeType error")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops DFU callbacks from reaching this destroyed activity's dialog
        // and view model.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener)
        // Dismissing here closes the dialog together with the activity and clears the progress
        // state.
        dismissProgressDialog()
        if (viewModel is WlFwUpgradeViewModel) {
            (viewModel as WlFwUpgradeViewModel).stopUpgradeDevice()
        }
    }

}
