/*
 * Base screen for the settings of the current device. Subclasses supply the binding type, one
 * device-specific view and the settings view model, and this class wires the shared rows.
 * initialize sets viewModel.model from appShareVM, then runs initView, subUI, initClick and
 * initData in that order, because later steps read viewModel.model and viewModel.hasBattery set by
 * earlier ones. LiveData from appShareVM, homeVM and viewModel drive the device name, image,
 * firmware text, battery, connection state and which rows are shown. onDestroy dismisses the guide
 * popup and removes the BLE setting listener that initView registered.
 */
package com.evvelor.jalrelia.settings.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.mvvm.observeNonNull
import com.evvelor.baselib.xpopup.showCustomizeConfirmHoriDialog
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.ui.settings.FirmwareUpdateActivity
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.oxy.dialog.BbsmUseGuidePopup
import com.evvelor.measure.util.media.MediaFileNet
import com.evvelor.jalrelia.home.initHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.Er3MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseDeviceSettingActivity<B : BaseGeneralDeviceSettingsBinding> : BaseBindActivity<B>() {

    /**
     * Settings view model tagged with its scope name. It is lateinit, so any read before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    /**
     * Home view model that supplies battery info, the personal device config and the reconnect
     * calls used after a factory reset.
     */
    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    /**
     * The subclass returns its own settings section, and initialize makes it visible. Returning
     * null adds nothing.
     */
    abstract fun getDeviceSelfLayout(): View?

    abstract fun injectDeviceSettingVM()

    /**
     * Firmware version text as shown on screen. It is set from the device's softwareVer or after a
     * successful upgrade, and it is passed on to FirmwareUpdateActivity when no upgrade is
     * offered.
     */
    private var firmwareData = ""

    override fun setStatusBarColor(): Int = 0

    override fun setIsHomeActivity(): Boolean = false

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // The home view model is set up before the subclass injects the settings view model, and
        // initialize then reads both right away.
        initHomeViewModel(this, appShareVM.curDevice.value, appShareVM.curModel)
        injectDeviceSettingVM()
    }

    override fun getLayoutId(): Int = com.jalrelia.device.R.layout.base_general_device_settings

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(
            binding.toolbar,
            title = getString(com.evvelor.common.R.string.device)
        )

        // This must come before initView and subUI, which branch on viewModel.model to pick the
        // guide rows, the guide observers and the battery rules.
        viewModel.model = appShareVM.curModel
        LogUtils.d("viewModel.modle = ${viewModel.model}")

        getDeviceSelfLayout()?.isVisible = true
        initView()
        subUI()
        initClick()
        initData()

        // The loading observer is registered last, after initData may already have started
        // requests.
        initInternalObserver()
    }

    private fun initInternalObserver() {
        observeNonNull(viewModel._loadingEvent, this) { loading ->
            showLoadingView(loading)
        }
    }

    private fun initView() {
        // The list holds the main model followed by every sub-model. It is filtered by
        // availableBleModels, and viewModel is registered as the BLE setting listener for the
        // result.
        val ble = availableBleModels(intArrayOf(appShareVM.curModel) + appShareVM.curSubModel.toIntArray())
        BleControl.setBleSettingListener(ble, viewModel)

        // This must be set before subUI starts observing battery info, because setBattery reads it
        // on each update.
        viewModel.hasBattery = DeviceTools.settingHasBatteryInfo(appShareVM.curDeviceType)

        childInitView()
    }

    open fun childInitView() {
        LogUtils.d("childInitView, ${appShareVM.curModel}")
        val model = appShareVM.curModel
        // The branches are tested top to bottom and the first match wins. Each one sets only the
        // rows it names: for example, the M12 branch leaves restoreFactorySettings at the layout
        // default, and deviceOtherTitle is hidden only by the first two branches.
        when {
            BleControl.isPc80B(model) || BleControl.isOldFingerOxyBlood(model) || BleControl.isPC100(model)
                    || BleControl.isBabyTone(model) || BleControl.isBabyFat(model) ||
                    BleControl.isAoj20a(model) || BleControl.isLem(model) || BleControl.isIxneDex(model) ||
                    BleControl.isFingerOxyBlood(model) -> {
                binding.restoreFactorySettings.isVisible = false
                binding.deviceOtherTitle.isVisible = false
            }
            BleControl.isLPM311(model) ||
                    BleControl.isPoctorM3102(model) ||
                    BleControl.isBiolandBGM(model) -> {
                binding.restoreFactorySettings.isVisible = false
                binding.deviceOtherTitle.isVisible = false
                binding.firmwareVersion.isVisible = false
            }
            BleControl.isPc300(model) ||
                    BleControl.isPc200(model) ||
                    BleControl.isBp3C(model) -> {
                binding.restoreFactorySettings.isVisible = false
                binding.firmwareVersion.isVisible = false
            }
            BleControl.isBpm(model) -> {
                binding.restoreFactorySettings.isVisible = false
                binding.firmwareVersion.isVisible = true
            }
            BleControl.isLepodPro(model) -> {
                binding.firmwareVersion.isVisible = true
                binding.restoreFactorySettings.isVisible = true
            }
            BleControl.isM12(model) -> {
                binding.firmwareVersion.isVisible = true
            }
            BleControl.isVentilator(model) -> {
                binding.restoreFactorySettings.isVisible = false
                binding.firmwareVersion.isVisible = true
            }
            BleControl.isT31(model) -> {
                binding.restoreFactorySettings.isVisible = false
                binding.firmwareVersion.isVisible = false
            }
            else -> {
                binding.restoreFactorySettings.isVisible = true
                binding.firmwareVersion.isVisible = true
            }
        }

        // The same model list (29, 13, 199, 64, 65) is used by the rlOperationGuide click in
        // initClick. Changing one list without the other shows a row that does nothing, or hides a
        // working one.
        val isShowOperationGuide = when (viewModel.model) {
            29, 13, 199, 64, 65 -> true
            else -> false
        }
        binding.rlOperationGuide.isVisible = isShowOperationGuide
    }

    /**
     * Open so that subclasses can replace how connection changes are watched. The default passes
     * the whole model-to-connected map to refreshDeviceConnectState.
     */
    open fun setDeviceConnectChangeObserve() {
        appShareVM.bleConnected.observe(this) { map ->
            refreshDeviceConnectState(map)
        }
    }

    open fun subUI() {
        setDeviceConnectChangeObserve()
        subOperationGuideUI()
        appShareVM.curDevice.observe(this) { data ->
            if (data != null) {
                binding.tvCurrentDevice.text = DeviceTools.getProductNameAndSn(
                    this, appShareVM.curModel,
                    data
                )
                binding.ivCurrentDeviceImage.setImageResource(
                    DeviceTools.getDevicePng(
                        appShareVM.curModel,
                        data
                    )
                )

                // An empty softwareVer keeps the previous firmwareData and text rather than
                // clearing them.
                if (data.softwareVer.isNotEmpty()) {
                    firmwareData = viewModel.setDisplayFirmwareVersion(data.softwareVer)
                    binding.firmwareVersionValue.text = firmwareData
                }

                // An empty branch code is shown as "--".
                binding.branchCodeValue.text = "${data.branchCode}".ifEmpty { "--" }
            }
        }

        LogUtils.d("injectShareViewModel = $homeVM")

        homeVM.batteryInfo.observe(this) { batteryInfo ->
            setBattery(batteryInfo)
        }

        appShareVM.curDeviceConfig.observe(this) { config ->
            LogUtils.d("curDeviceConfig=${config}")
            if (config != null) {
                binding.helpCenter.isVisible = config.myPageHelpFlag
                binding.website.isVisible = config.visitWebsiteFlag
            }
        }
        // The emitted value is ignored. canUpgradeFw decides whether the new-firmware mark on the
        // firmware row is shown.
        viewModel.fwUpgradeInfo.observe(this) {
            val canUpdate = viewModel.canUpgradeFw()
            binding.firmWareIvNew.isVisible = canUpdate
        }
    }

    /**
     * Returns true when the device has no battery section and false otherwise. Both battery views
     * are hidden when hasBattery is false or batteryInfo is null.
     */
    private fun setBattery(batteryInfo: BatteryInfo?): Boolean {
        if (!viewModel.hasBattery) {
            binding.bvDashBattery.isVisible = false
            binding.ivDeviceCharge.isVisible = false
            return true
        }

        if (batteryInfo != null) {
            // Charging, or an empty report from devices other than models 94 and 55
            if (batteryInfo.batteryState == 1 || batteryInfo.batteryState == 0 && batteryInfo.batteryPower == 0 && viewModel.model != 94 && viewModel.model != 55) {
                binding.bvDashBattery.setCharging(true)
                binding.ivDeviceCharge.isVisible = true
            } else {
                binding.ivDeviceCharge.isVisible = false
                binding.bvDashBattery.setCharging(false)
                binding.bvDashBattery.setPower(batteryInfo.batteryPower)
            }
            binding.bvDashBattery.isVisible = true
        } else {
            binding.bvDashBattery.isVisible = false
            binding.ivDeviceCharge.isVisible = false
        }
        return false
    }

    private fun subOperationGuideUI() {
        // Only models 64, 65 and 199 get an observer. When the guide list arrives, the popup
        // opens, which covers the fetch started by the rlOperationGuide click.
        when (viewModel.model) {
            64, 65 -> {
                viewModel.operationGuideUrls.observe(this) {
                    if (it != null) {
                        // Without a current device or branch code the observer returns and no
                        // popup is shown.
                        val sn = appShareVM.curDevice.value?.branchCode ?: return@observe
                        showBbsmGuideDialog(this, it, sn)
                    }
                }
            }

            199-> {
                viewModel.operationGuideUrls.observe(this) {
                    if (it != null) {
                        val sn = appShareVM.curDevice.value?.branchCode ?: return@observe
                        showBbsmGuideDialog(this, it, sn)
                    }
                }
            }
        }

    }

    open fun initClick() {
        binding.helpCenter.singleClick {
            appShareVM.curDeviceConfig.value?.let {
                enterWebViewActivity(this, it.myPageHelpUrl, "")
            }
        }
        binding.website.singleClick {
            appShareVM.curDeviceConfig.value?.let {
                enterWebViewActivity(this, it.websiteUrl, "")
            }
        }
        // When an upgrade is available, the upgrade screen opens with request code 10012, which
        // onActivityResult handles. Otherwise FirmwareUpdateActivity gets the current display
        // string. With no current device, nothing happens.
        binding.firmwareVersion.singleClick {
            if (viewModel.canUpgradeFw()) {
                appShareVM.curDevice.value?.let {
                    AppNavigateUtil.navigateFwUpgrade(
                        this, it.deviceType, it.mac, it.deviceName,
                        10012, viewModel.fwUpgradeInfo.value
                    )
                }
            } else {
                navigate(FirmwareUpdateActivity::class.java, firmwareData)
            }

        }
        binding.restoreFactorySettings.singleClick {
            // Factory reset needs a BLE connection for the current model. Otherwise a toast is
            // shown and no dialog opens.
            if (!switchActionByBle()) return@singleClick

            showCustomizeConfirmHoriDialog(this,
                com.evvelor.common.R.string.device_restore_factory_setting,
                0, 0, 0,
                {
                    // The loading view stays up until refreshDeviceConnectState sees the model
                    // connected again or a loading event turns it off.
                    showLoadingView(true)
                    viewModel.factoryReset(this)
                    lifecycleScope.launch {
                        // Only an Er3MainViewModel runs the reconnect after a reset. With other
                        // home view models, nothing follows factoryReset here.
                        when (homeVM) {
                            is Er3MainViewModel -> {
                                (homeVM as Er3MainViewModel).reconnectByFactoryReset(viewModel.model) {
                                    homeVM.doReconnectDevice(
                                        this@BaseDeviceSettingActivity,
                                        appShareVM.curDevice.value,
                                        appShareVM.curSubModel,
                                        appShareVM.curSubDevice.value,
                                        true,
                                        true
                                    )
                                }
                            }
                        }
                    }
                },
                {})
        }
        binding.deleteDevice.singleClick {
            showCustomizeConfirmHoriDialog(this,
                com.evvelor.common.R.string.delete_device,
                com.evvelor.common.R.string.ask_sure_delete_device,
                com.evvelor.common.R.string.cancel, com.evvelor.common.R.string.sure, {
                    showLoadingView(true)
                    // The result is handled on the main dispatcher, so the loading view and
                    // finish() run on the UI thread whichever thread calls back. On failure the
                    // screen stays open.
                    viewModel.toDeleteDevice(appShareVM) { success ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            showLoadingView(false)
                            if (success) finish()
                        }
                    }
                })
        }

        binding.rlOperationGuide.singleClick {
            val curModel: Int = viewModel.model
            when (curModel) {
                29, 13, 199, 64, 65 -> {
                    // Cached guide URLs open the popup at once. Otherwise the config is fetched,
                    // and for models 64, 65 and 199 the observer in subOperationGuideUI shows the
                    // popup when it arrives.
                    viewModel.operationGuideUrls.value?.let {
                        appShareVM.curDevice.value?.branchCode?.let { sn ->
                            showBbsmGuideDialog(this, it, sn)
                        }
                    } ?: run {
                        // The request always uses the socks guide type, whichever model matched.
                        viewModel.getBbsmOperationGuideVideoConfig(MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.type)
                    }
                }
            }
        }
    }

    open fun initData() {
        getDevicePersonalConfig()
        getDeviceBleConfig()
    }

    private fun refreshDeviceConnectState(connMap: Map<Int, Boolean>) {
        LogUtils.d("enter refreshDeviceConnectState")
        // A model missing from the map counts as disconnected, the same as an explicit false.
        val connect: Boolean = connMap[appShareVM.curModel] == true
        if (connect) {
            showLoadingView(false)
            binding.tvCurrentDeviceBleState.text =
                getString(com.evvelor.common.R.string.connected)
            binding.tvCurrentDeviceBleState.setTextColor(
                ContextCompat.getColor(
                    binding.tvCurrentDeviceBleState.context,
                    com.evvelor.baselib.R.color.color_connect_state_connected
                )
            )
        } else {
            binding.tvCurrentDeviceBleState.text =
                getString(com.evvelor.common.R.string.unconnected)
            binding.tvCurrentDeviceBleState.setTextColor(
                ContextCompat.getColor(
                    binding.tvCurrentDeviceBleState.context,
                    com.evvelor.baselib.R.color.color_connect_state_unconnected
                )
            )
        }
        if (!connect) {
            // The home view model gets null battery info. setBattery hides both battery views
            // whenever it receives null.
            homeVM.batteryInfoChanged(null)
        }
    }

    open fun getDeviceBleConfig() {
        try {
            // Any exception from the time sync is caught and printed, so the screen still opens
            // when syncing fails.
            LpBleUtil.syncTime(viewModel.model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getDevicePersonalConfig() {
        appShareVM.curDevice.value?.let { device ->
            LogUtils.d("initDeviceConfig appShareVM.getDevicePersonalConfig ")
            homeVM.getDevicePersonalConfig(device, false) {
                // postValue is used so the config can be delivered from any thread. The
                // curDeviceConfig observer in subUI then toggles the help center and website rows.
                appShareVM._curDeviceConfig.postValue(it)
            }
            // The upgrade check runs only for device types 19, 21 and 51. Its result drives
            // fwUpgradeInfo, and with it the new-firmware mark and the firmware row click.
            if (device.deviceType == 19 || device.deviceType == 21 || device.deviceType == 51) {
                viewModel.checkUpgradeInfo(device)
            }
        }
    }

    private fun startUrl(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(path)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        clearBbsmGuideDialog()

        // This removes by the current model only, while initView registered for the list built
        // from the model and its sub-models.
        BleControl.removeBleSettingListener(appShareVM.curModel)
    }

    /**
     * Holds at most one guide popup at a time. clearBbsmGuideDialog dismisses it and resets it to
     * null in onDestroy.
     */
    private var bbsmGuideDialog: BbsmUseGuidePopup? = null

    private fun showBbsmGuideDialog(
        ctx: FragmentActivity,
        config: List<OperationGuideVideoConfig>,
        code: String
    ) {
        // If a popup already exists, this condition calls show() on it. A new popup is built only
        // when none exists or show() returns null.
        if (bbsmGuideDialog == null || bbsmGuideDialog?.show() == null) {
            bbsmGuideDialog = XPopup.Builder(ctx)
                .dismissOnTouchOutside(false)
                .asCustom(BbsmUseGuidePopup(ctx, code)) as BbsmUseGuidePopup
            bbsmGuideDialog?.setListener(object : BbsmUseGuidePopup.BbsmUseGuideClickListener {
                override fun onClickSock(dialog: BbsmUseGuidePopup) {
                    // Each button picks the first config entry whose type and caseId match its
                    // MediaFileNet entry. With no match, no video opens, but the popup is still
                    // dismissed.
                    config.filter { it.type == MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.type && it. caseId == MediaFileNet.BBSM_SOCKS_OPERATION_GUIDE_VIDEO.caseId}.firstOrNull()?.let {
                        AppNavigateUtil.navigateVideoPlayActivity(
                            ctx,
                            it.url,
                            getString(
                                com.evvelor.common.R.string.operation_guide
                            )
                        )
                    }
                    dialog.dismiss()
                }

                override fun onClickOnePieceWrap(dialog: BbsmUseGuidePopup) {
                    // Same lookup as the sock button, keyed by the one-piece wrap guide entry.
                    config.filter { it.type == MediaFileNet.BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO.type && it. caseId == MediaFileNet.BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO.caseId}.firstOrNull()?.let {
                        AppNavigateUtil.navigateVideoPlayActivity(
                            ctx,
                            it.url,
                            getString(
                                com.evvelor.common.R.string.operation_guide
                            )
                        )
                    }
                    dialog.dismiss()
                }

                override fun onClickSplitWrap(dialog: BbsmUseGuidePopup) {
                    // Same lookup, keyed by the split wrap guide entry.
                    config.filter { it.type == MediaFileNet.BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO.type && it. caseId == MediaFileNet.BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO.caseId}.firstOrNull()?.let {
                        AppNavigateUtil.navigateVideoPlayActivity(
                            ctx,
                            it.url,
                            getString(
                                com.evvelor.common.R.string.operation_guide
                            )
                        )
                    }
                    dialog.dismiss()
                }

                override fun onClickVideo(dialog: BbsmUseGuidePopup) {
                    // Same lookup, keyed by the BBSM_CODE_0000_0001 entry.
                    config.filter { it.type == MediaFileNet.BBSM_CODE_0000_0001.type && it. caseId == MediaFileNet.BBSM_CODE_0000_0001.caseId}.firstOrNull()?.let {
                        AppNavigateUtil.navigateVideoPlayActivity(
                            ctx,
                            it.url,
                            getString(
                                com.evvelor.common.R.string.operation_guide
                            )
                        )
                    }
                    dialog.dismiss()
                }
            })
            bbsmGuideDialog?.show()
        }
    }

    private fun clearBbsmGuideDialog() {
        bbsmGuideDialog?.dismiss()
        bbsmGuideDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult, requestCode = $requestCode")
        // Result of the firmware upgrade screen opened from initClick
        if (requestCode == 10012 && resultCode == RESULT_OK) {
            // A missing upgrade info gives an empty version string, which is stored and formatted
            // as is.
            val fwVersion = viewModel._fwUpgradeInfo.value?.firmwareVersion ?: ""
            // This changes the current device object in place, so curDevice observers are not
            // notified.
            appShareVM.curDevice.value?.softwareVer = fwVersion
            firmwareData = viewModel.setDisplayFirmwareVersion(fwVersion)
            binding.firmwareVersionValue.text = firmwareData
            // The flags are cleared on the stored object in place, and no new value is posted to
            // _fwUpgradeInfo.
            viewModel._fwUpgradeInfo.value?.let {
                it.bootLoaderUpgradeFlag = false
                it.firmwareUpgradeFlag = false
            }
        }
    }

    /**
     * The default argument is read from viewModel.model at call time. The method shows a toast and
     * returns false when that model is not connected over BLE.
     */
    fun switchActionByBle(model: Int = viewModel.model): Boolean {
        if (!appShareVM.isBleConnected(model)) {
            showToast(com.evvelor.common.R.string.ble_not_connected)
            return false
        }
        return true
    }
}
