/*
 * Builds the home screen around the user's current device: it picks that device from the
 * repository, creates a home view model for its model, and wires BLE connection, download progress
 * and firmware-upgrade prompts to that view model. initialize first resolves the device in a
 * coroutine, and only then sets up navigation, the starting tab and the event-bus and shared-state
 * subscriptions. From then on, each emission of appShareVM.curDevice runs changeAppDevice, which
 * tears down the previous view model, sets up the new one and calls the subclass hooks in a fixed
 * order. The observeForever registrations on appShareVM are removed in onDestroy.
 */
package com.evvelor.jalrelia.home.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import cn.icomon.icdevicemanager.ICDeviceManagerDelegate

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.data.ble.BleDownloadFileSizeUM
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.device.copyDeviceParamForHardInfo
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.device.isSameDevice
import com.evvelor.bp.widget.BeProgressBarWithNumber
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.history.dialog.BleDownloadSizePopup
import com.evvelor.jalrelia.home.dialog.FwUpgradePopup
import com.evvelor.jalrelia.home.initHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.CkProMainViewModel
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.RemoteMainViewModel
import com.evvelor.jalrelia.home.viewmodel.T31MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.JumpEvent
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseNewHomeActivity<B : ViewDataBinding> : BaseBindActivity<B>(), BleChangeObserver {

    /**
     * Per-device home view model. changeAppDevice nulls it through clearOldDeviceParam before
     * initHomeViewModel runs, so it can be null between switches. If it is still null afterwards,
     * the subclass hooks are skipped.
     */
    @HomeVMScope(scopeName = "tag_home_view_model")
    var viewModel: BaseNewHomeViewModel? = null

    /**
     * Set from the launching intent's "type" extra, which becomes 0 when the extra is absent.
     * onCurDeviceUpdated resets it to -1, and the 10007 result sets it to 20003.
     */
    var enterType: Int = -1
    /**
     * Set from the intent's "data_1" extra, defaulting to -1.
     */
    var ckproBleMode: Int = -1 // ckpro进入的ble模式
    private var fwUpgradeDialog: FwUpgradePopup? = null
    private var bleDownloadSizePopup: BleDownloadSizePopup? = null
    private var bleDownloadProgressDialog: Dialog? = null
    /**
     * Flags 73 and 74 make the two global event-bus subscriptions register only once, although
     * changeAppDevice runs on every device switch.
     */
    private var appBleEventObserved = false
    private var closeFwDialogObserved = false
    /**
     * Assigned only when the download dialog is first built. The update branch touches these views
     * only while that dialog is showing.
     */
    private lateinit var bleDownloadTitle: TextView
    private lateinit var bleDownloadProgressBar: BeProgressBarWithNumber
    /**
     * Read from the "notification_jump_data" parcelable extra in initialize and left protected for
     * subclasses.
     */
    protected var jumpData: JumpEvent? = null

    //其中一个设备因某种原因断开/连接
    val bleConnectedObserver = Observer<MutableMap<Int, Boolean>> {
        // The previous map is captured before it is overwritten, so a reconnect can be detected by
        // comparing old and new values.
        val map = viewModel?.bleConnected
        viewModel?.bleConnected = it
        if (map != null) {
            for ((key, value) in map) {
                //重连
                if (it.keys.contains(key) && !value && it[key] == true) {
                    // Example: an old map {5=false} and a new map {5=true} reach this call once
                    // for key 5. A key that is new to the map, or that was already true, does not.
                    viewModel?.requestBuried(appShareVM, 3)
                }
            }
        }
    }


    /**
     * Computed once, at construction. Four tabs including HEALTH are used when the membership
     * end-time string is non-empty, otherwise three. changeAppDevice hands this list to every new
     * view model, and resetCurFragmentIndex uses it as the set of valid tabs.
     */
    var fragmentNames: ArrayList<FragmentName> = curFragmentNames()

    private fun curFragmentNames() : ArrayList<FragmentName> {
        // Without an application context the membership check is skipped and the three-tab list is
        // used.
        if (BaseApplication.context != null && MembershipServiceUtil.getMembershipEndTimeStr(BaseApplication.context).isNotEmpty()) {
            return arrayListOf(
                FragmentName.HISTORY,
                FragmentName.HEALTH,
                FragmentName.DASHBOARD,
                FragmentName.MINE
            )
        } else {
            return arrayListOf(
                FragmentName.HISTORY,
                FragmentName.DASHBOARD,
                FragmentName.MINE
            )
        }
    }

    /**
     * Fires for every current-device emission, including null when the user has no device.
     */
    val curDeviceObserver = Observer<DeviceInfo?> {
        onCurDeviceUpdated(it)
    }

    val curSubDeviceObserver = Observer<MutableMap<Int, SubDeviceInfo>> {
        // An empty sub-device map clears the sub-model list. Otherwise the view model takes
        // appShareVM.curSubModel directly.
        if (it.isEmpty()) {
            viewModel?.subModels?.clear()
        } else {
            viewModel?.subModels = appShareVM.curSubModel
        }
    }


    abstract fun onFragmentTabChanged(currentFragment: FragmentName, curFragmentIndex: Int, model: Int)


    /**
     * The home screen uses a transparent status bar, marks itself as the home activity and keeps
     * the screen on.
     */
    override fun setStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setIsHomeActivity(): Boolean {
        return true
    }

    override fun setKeepScreenOn(): Boolean {
        return true
    }


    override fun initialize(savedInstanceState: Bundle?) {
        // With no extra, enterType becomes 0, which resetCurFragmentIndex treats like any unmapped
        // value.
        enterType = intent?.getIntExtra("type",0) ?: 0
        ckproBleMode = intent?.getIntExtra("data_1",-1) ?: -1
        jumpData = intent?.getParcelableExtra("notification_jump_data")
        LogUtils.d("enterType ${intent?.getIntExtra("type",0)}")
        // Everything in this block runs only after the device has been resolved and written to
        // appShareVM. resetCurFragmentIndex runs before subAppShare, so the tab is chosen before
        // the first device observer call. If curDevice already holds a value, observeForever
        // delivers it at once, which starts changeAppDevice.
        setCurrentDevice(appShareVM) {
            //update ui
            initNavigationView()
            //刷新底部tab
            resetCurFragmentIndex(enterType)
            initDeviceEvent()
            subAppShare()

            initHomeEvent()
            initLiveEvent()
        }

    }

    abstract fun initLiveEvent()

    /**
     * Hardware details posted for the current device are merged into the existing DeviceInfo
     * object in place, and the view model is pointed at that object. Nothing happens while no
     * current device is set.
     */
    private fun initDeviceEvent() {
        LiveEventBus.get<DeviceInfo>("notify_set_app_share_vm_device_param")
            .observe(this) {
                val oldDevice = appShareVM.curDevice.value
                if (oldDevice != null) {
                    //branchCode由空变为非空时需要重新获取config
                    var needGetConfig = false
                    // This check runs before copyDeviceParamForHardInfo, so it compares the old
                    // device's branchCode with the incoming one.
                    if (oldDevice.deviceType == 77 && oldDevice.branchCode.isEmpty() && it.branchCode.isNotEmpty()) {
                        needGetConfig = true
                    }
                    oldDevice.copyDeviceParamForHardInfo(it)
                    viewModel?.device = oldDevice
                    if (needGetConfig) {
                        LogUtils.d("需要获取新的个性化配置信息")
                        // The config is re-fetched and published through _curDeviceConfig.
                        // branchCode is taken from the config only if it is still empty after the
                        // copy.
                        viewModel!!.getDevicePersonalConfig(oldDevice, true) {
                            appShareVM._curDeviceConfig.postValue(it)
                            if (oldDevice.branchCode.isEmpty() && it != null) {
                                oldDevice.branchCode = it.branchCode
                            }
                        }
                    }
                }
            }
    }

    private fun initHomeEvent() {
        LogUtils.d("initHomeEvent")
        //重连设备
        LiveEventBus.get<Boolean>("notify.to.reconnect.ble").observe(
            this
        ) {
            // A new BIOL lifecycle observer is added on every event, whether true or false. It
            // covers the current model plus the sub-models, filtered by availableBleModels.
            lifecycle.addObserver(
                BIOL(this, (intArrayOf(appShareVM.curModel).plus(appShareVM.curSubModel)).availableBleModels())
            )
            // Only a true event triggers a reconnect.
            if (it) {
                viewModel?.doReconnectDevice(
                    this, appShareVM.curDevice.value,
                    appShareVM.curSubModel, appShareVM.curSubDevice.value,
                    true,
                    true
                )
            }
        }
    }

    /**
     * Runs on the lifecycle scope, so the callback runs on the main thread and is dropped if the
     * activity is destroyed first.
     */
    private fun setCurrentDevice(appShareViewModel: AppShareViewModel, setCurDeviceSuccess : (DeviceInfo?) -> Unit) {
        LogUtils.d("enter setCurrentDevice...")
        lifecycleScope.launch {
            val userInfoId = LoginHelper.userId
            var deviceInfo: DeviceInfo? = NodeConfig.repository.getCurrentDeviceInfo(userInfoId)
            //检查过期情况
            val list = NodeConfig.repository.queryDeviceInfoList(userInfoId)
            // No saved devices means no current device, even if a current record exists.
            if (list.isEmpty()) {
                deviceInfo = null
            } else {
                val current = deviceInfo
                val isContain = if (current != null) list.any { it.isSameDevice(current) } else false
                // Example: the stored device is D and the list is [A, B, C] with no isCurrent
                // entry, so C is chosen. If B were isCurrent, B would be chosen. A null stored
                // device also falls into this branch.
                if (!isContain) {
                    //优先取isCurrent的设备，否则取最后一个
                    val cur = list.filter { it.isCurrent }
                    deviceInfo = if (cur.isEmpty()) list.last() else cur.first()
                }
            }
            LogUtils.d("当前设备： $deviceInfo")
            // The choice is written to the shared view model before the callback runs, so later
            // subscriptions see it.
            appShareViewModel.updateDBCurrentDevice(deviceInfo)
            setCurDeviceSuccess(deviceInfo)
        }
    }


    abstract fun initView()

    abstract fun initClick()

    abstract fun initNavigationView()

    /**
     * These observers are not bound to the lifecycle, so onDestroy must remove them or appShareVM
     * keeps this activity referenced.
     */
    private fun subAppShare() {
        LogUtils.d("subAppShare")
        //切换设备
        appShareVM.curDevice.observeForever(curDeviceObserver)
        //子设备
        appShareVM.curSubDevice.observeForever(curSubDeviceObserver)
        //蓝牙连接状态
        appShareVM.bleConnected.observeForever(bleConnectedObserver)
    }


    private fun onCurDeviceUpdated(it: DeviceInfo?) {
        LogUtils.d("appShareVM.curDevice.observe, enterType = $enterType, deviceInfo= $it")
        // Any upgrade prompt belongs to the previous device, so it is closed before switching.
        dismissFwUpgradeDialog()
        // A null device forces model 0. Otherwise the model already stored in appShareVM is kept.
        appShareVM.curModel = if (it == null) 0 else appShareVM.curModel
        changeAppDevice(appShareVM.curModel, it, appShareVM.curSubModel, appShareVM.curSubDevice.value)
        enterType = -1
    }


    /**
     * 切换设备UI
     */
    private fun changeAppDevice(model: Int, device: DeviceInfo?, subModel: MutableList<Int>, subDevice: MutableMap<Int, SubDeviceInfo>?) {
        // Order: release the old view model, create the new one, copy shared state into it, set up
        // the SDK and listeners for its type, reconnect, fetch config, then run the subclass
        // hooks.
        LogUtils.d("enter changeAppDevice, model = $model, device = $device")
        clearOldDeviceParam()
        //生成相应model 和 device的vm
        this.initHomeViewModel(device, model)
        // A local copy of the mutable property lets the is-checks below smart-cast.
        val viewModel = viewModel
        viewModel?.model = model
        viewModel?.device = device
        viewModel?.subModels = subModel
        viewModel?.subDevices = subDevice ?: mutableMapOf()

        // Requires appShareVM.bleConnected to already hold a map.
        viewModel?.bleConnected = appShareVM.bleConnected.value!!

        viewModel?.fragmentNames = fragmentNames

        LogUtils.d("device = $device")
        if (device != null) {
            //初始化sdk
            val models = if (appShareVM.curSubModel.isEmpty()) intArrayOf(model) else intArrayOf(model).plus(appShareVM.curSubModel)
            // Remote devices get only onEnterRemoteDevice. They skip BLE SDK setup and the
            // reconnect below.
            if (device.isRemoteDevice() && viewModel is RemoteMainViewModel) {
                LogUtils.d("切换到remote设备")
                viewModel.onEnterRemoteDevice(device, this)
            } else {
                // Only the first matching branch runs. The generic BLE branch applies to a
                // BaseBleHomeViewModel that none of the specific model checks matched.
                if (BleControl.isWlBodyFat(model) && viewModel is BaseWlFatHomeViewModel) {
                    //初始化sdk
                    LescaleBleUtils.initSdk(applicationContext, viewModel as ICDeviceManagerDelegate)
                } else if (BleControl.isF1Fat(model) && viewModel is F1FatHomeViewModel) {
                    //初始化sdk
                    viewModel.initVTSdk(applicationContext)
                }else if (BleControl.isT31(model) && viewModel is T31MainViewModel){
                    LogUtils.d("切换到T31")
                    viewModel.initBle(this)
                } else if (viewModel is BaseBleHomeViewModel) {
                    // Interfaces are registered only when none exist yet for this model.
                    if (LpBleUtil.getInterface(model) == null) {
                        LpBleUtil.setInterfaces(models, true)
                    }
                    // A new BIOL observer is added on each switch to this kind of device.
                    lifecycle.addObserver(BIOL(this, models))
                    BleControl.setBleDownloadListener(model, viewModel)
                    BleControl.setBleBindListener(models, viewModel)
                    // For these two models the view model must be a Bp2MainViewModel, or the cast
                    // throws.
                    if (BleControl.isBp2Pro(model) || BleControl.isBp3(model)) {
                        BleControl.setBleWriteListener(models, viewModel as Bp2MainViewModel)
                    }
                    //subscribe ble download dialog ui
                    subBleDownloadUI(viewModel)
                }
                // Runs for every non-remote device, including the SDK-specific branches above.
                viewModel?.doReconnectDevice(
                    this,
                    appShareVM.curDevice.value,
                    appShareVM.curSubModel,
                    appShareVM.curSubDevice.value,
                    true
                )
            }
            LogUtils.d("设备切换，数据已切换成功，接下来更新UI $device")
        }
        // The personal config is fetched for any non-null device, remote ones included.
        device?.let {
            viewModel?.getDevicePersonalConfig(it, true) { config ->
                appShareVM._curDeviceConfig.postValue(config)
                // The config's branchCode is copied only when the current device's branchCode is
                // empty.
                if (appShareVM.curDevice.value?.branchCode?.isEmpty() == true && config != null) {
                    appShareVM._curDevice.value?.branchCode =  config.branchCode
                }
            }
        }

        // The hooks run in this order on each switch: navigation reset, views, clicks, UI
        // subscriptions, BLE events, firmware data, then initData.
        if (viewModel != null) {
            resetNavigateBottomByDevice(model, viewModel)
            //初始化view
            initView()
            //设置监听
            initClick()
            //订阅设备状态等
            subUI()
            //订阅ble连接/断开
            initAppBleEvent()
            //固件升级
            initFwUpgradeData()

            initData(viewModel)
        } else {
            LogUtils.e("viewModel = null")
        }
    }

    /**
     * The close event is subscribed once. fwUpgradeInfo is observed on each new view model.
     */
    private fun initFwUpgradeData() {
        if (!closeFwDialogObserved) {
            closeFwDialogObserved = true
            LiveEventBus.get<Boolean>("close_fw_upgrade_dialog").observe(this) {
                if (it) dismissFwUpgradeDialog()
            }
        }

        viewModel?.fwUpgradeInfo?.observe(this) {
            LogUtils.d("info === $it")
            var flag = false
            // Trace: null info dismisses the prompt. Info with neither upgrade flag returns and
            // leaves any prompt as is. A matching name and serial shows the prompt. A mismatch
            // returns without dismissing. With no device on the view model, flag stays false and
            // the prompt is dismissed.
            if (it != null) {
                if (!it.firmwareUpgradeFlag && !it.bootLoaderUpgradeFlag) {
                    return@observe
                }
                viewModel?.device?.let { device ->
                    LogUtils.d("device == $device")
                    if (device.deviceName == it.deviceName && device.deviceSn == it.deviceSn) {
                        showUpgradeDialog(this, device.deviceType, it)
                        flag = true
                    }
                    else {
                        LogUtils.d("已经切换用户")
                        return@observe
                    }
                }
            }
            if (!flag) {
                dismissFwUpgradeDialog()
            }
        }
    }

    /**
     * Example: 20001 opens HISTORY, 20002 and 20003 open DASHBOARD, 20004 opens HEALTH. Any other
     * value keeps the remembered tab if it is in fragmentNames, otherwise HISTORY. For instance, a
     * remembered HEALTH tab without membership falls back to HISTORY.
     */
    private fun resetCurFragmentIndex(integer: Int) {
        val curFragmentName = when (integer) {
            20001 -> {
                FragmentName.HISTORY
            }

            20002 -> {
                FragmentName.DASHBOARD
            }

            20003 -> {
                FragmentName.DASHBOARD
            }

            20004 -> {
                FragmentName.HEALTH
            }

            else -> {
                if (fragmentNames.contains(BaseApplication.curFragmentName)) BaseApplication.curFragmentName else FragmentName.HISTORY
            }
        }
        BaseApplication.curFragmentName = curFragmentName
    }

    abstract fun subUI()

    abstract fun initData(viewModel: BaseNewHomeViewModel)


    /**
     * Without the super call, no view or fragment state is saved. A recreated activity rebuilds
     * everything from the intent and the repository.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    abstract fun setFragments(model: Int, viewModel: BaseNewHomeViewModel): ArrayList<Fragment>


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult, requestCode = $requestCode")
        when (requestCode) {
            // Each branch below reconnects the current device with the same arguments.
            10006 -> {
                viewModel?.doReconnectDevice(
                    this,
                    appShareVM.curDevice.value,
                    appShareVM.curSubModel,
                    appShareVM.curSubDevice.value,
                    true
                )
            }

            10007 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        // The tab comes from the returned "type". enterType is then set to 20003
                        // until the next device update resets it to -1.
                        val type = it.getIntExtra("type",0)
                        LogUtils.d("onActivityResult, enter home ="+ type)
                        resetCurFragmentIndex(type)
                        enterType = 20003
                        if (viewModel is CkProMainViewModel)  {
                            (viewModel as CkProMainViewModel)._curBleMode.value = data.getIntExtra("data_1",-1)
                        }
                    }
                } else if (resultCode != Activity.RESULT_OK) {
                    LogUtils.d("从扫描设备页返回， 重连")
                    viewModel?.doReconnectDevice(
                        this,
                        appShareVM.curDevice.value,
                        appShareVM.curSubModel,
                        appShareVM.curSubDevice.value,
                        true
                    )
                }
            }
            10008 -> {
                (viewModel as? BaseBleHomeViewModel)?.userMatchFinish(resultCode == 200)
            }
            10009 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel?.requestBuried(appShareVM, 11)
                }
            }
            10011 -> {
                //更新完成，清除更新标记
                if (resultCode == Activity.RESULT_OK) {
                    // Clearing the info makes the fwUpgradeInfo observer see null and dismiss the
                    // prompt.
                    viewModel?._fwUpgradeInfo?.value = null
                }
            }
        }
    }

    /**
     * Registered once for the activity's lifetime, independent of device switches.
     */
    private fun initAppBleEvent() {
        if (appBleEventObserved) return
        appBleEventObserved = true
        // 蓝牙开关状态变化
        LiveEventBus.get<Boolean>("BluetoothAdapterStateChanged").observe(this) {
            LogUtils.e("initBluetoothStateEvent,蓝牙已打开....")
            //蓝牙关闭，所有设备置为未连接
            if (!it) {
                // Example: curModel 5 with sub-models [7] replaces the whole map with {5=false,
                // 7=false}. Any other keys are dropped, and bleConnectedObserver receives the new
                // map.
                val mapTemp = appShareVM._bleConnected
                val newOne = hashMapOf<Int, Boolean>()
                newOne[appShareVM.curModel] = false
                for (sub in appShareVM.curSubModel) {
                    newOne[sub] = false
                }
                mapTemp.value = newOne
                viewModel?.onBleAdapterDisable(appShareVM.curDevice.value?.mac)
            }
            if (it) {
                viewModel?.doReconnectDevice(
                    this,
                    appShareVM.curDevice.value,
                    appShareVM.curSubModel,
                    appShareVM.curSubDevice.value,
                    true
                )
            }
        }
    }

    override fun onBleStateChanged(key: Int, event: Int) {
        LogUtils.d("onBleStateChanged..model= $key state = $event")

        // Events for the main model are ignored while appShareVM marks that same model as
        // connecting.
        if (viewModel != null && appShareVM.isDeviceConnecting == viewModel!!.model && viewModel!!.model == key) return

        LogUtils.d("onBleStateChanged..viewModel.model= ${viewModel?.model} sub = ${appShareVM.curSubModel}")
        // The && binds first: the key must be the main model (with a view model present) or a
        // sub-model, and the event must not be 3. Event 1 means connected; any other value counts
        // as disconnected.
        if ((viewModel != null && key == viewModel?.model || appShareVM.curSubModel.contains(key)) && event != 3) {
            val bleConnected = event == 1
            val temp = appShareVM.bleConnected.value!!
            //连接状态没有改变
            if (temp[key] == bleConnected) {
                LogUtils.d("onBleStateChanged..未改变")
                return
            }

            LogUtils.d("resetBleConnectStateForDevice")
            appShareVM.resetBleConnectStateForDevice(key, bleConnected)
            if (viewModel is BaseBleHomeViewModel) {
                (viewModel as BaseBleHomeViewModel).onBleStateChanged(appShareVM.bleConnected.value!!)
            }
        }

    }


    /**
     * ble下载
     */
    private fun subBleDownloadUI(viewModel: BaseBleHomeViewModel) {
        viewModel.bleDownloadCurProgress.observe(this) {
            bleDownloadUpdateProgress(
                viewModel,
                it,
                viewModel.bleDownloadCurIndex,
                viewModel.bleDownloadTotalSize
            )
        }
        viewModel.dismissDownloadProgress.observe(this) {
            LogUtils.d("bleDownloadFinished")
            lifecycleScope.launch {
                // The progress dialog stays up for one second after the view model signals
                // completion.
                delay(1000)
                bleDownloadDismissProgress()
            }
        }
        //实际下载数据过大时弹窗提示
        viewModel.bleDownloadOverData.observe(this) {
            if (it != null) {
                showBleDownloadSizePopup(this, it)
            }
        }
    }

    private fun bleDownloadUpdateProgress(
        bleVM: BaseBleHomeViewModel,
        dialogProgress: Int,
        curIndex: Int,
        totalSize: Int
    ) {
        // Zero total and zero progress means nothing to show, so any open dialog is dismissed but
        // kept for reuse.
        if (totalSize == 0 && dialogProgress == 0) {
            bleDownloadProgressDialog?.dismiss()
            return
        }
        var title = ""
        // Example: curIndex 0 and total 3 give "1 / 3". curIndex 3 and total 3 leave the title
        // empty.
        if (totalSize != 0 && totalSize > curIndex) {
            title = "${curIndex + 1} / $totalSize"
        }
        if (bleDownloadProgressDialog == null || !bleDownloadProgressDialog!!.isShowing) {
            if (bleDownloadProgressDialog == null) {
                bleDownloadProgressDialog = Dialog(this)
                bleDownloadProgressDialog?.setCancelable(false)
                bleDownloadProgressDialog?.requestWindowFeature(
                    Window.FEATURE_NO_TITLE
                )
                bleDownloadProgressDialog?.setContentView(com.evvelor.baselib.R.layout.be_dl_bar)
                bleDownloadTitle = bleDownloadProgressDialog!!.findViewById(com.evvelor.baselib.R.id.be_dl_title)
                bleDownloadTitle.text = title
                bleDownloadProgressBar =
                    bleDownloadProgressDialog!!.findViewById(com.evvelor.baselib.R.id.be_dl_progress)
                // The bar's maximum is 100, so dialogProgress is read as a percentage.
                bleDownloadProgressBar.max = 100 // horizontal progress bar max
                bleDownloadProgressBar.progress = dialogProgress // progress current value
            }
            // The dialog is shown only while the activity is active, a file-download fragment is
            // current and the view model's progress switch is on.
            if (isActive && bleVM.isBleFileDownloadFragment() && bleVM.bleDownloadProgressSwitch)
                bleDownloadProgressDialog?.show()
        } else {
            // While the dialog is showing, only its title and progress change.
            bleDownloadTitle.text = title
            bleDownloadProgressBar.progress = dialogProgress
        }

    }

    fun bleDownloadDismissProgress() {
        if (bleDownloadProgressDialog != null && bleDownloadProgressDialog!!.isShowing) {
            bleDownloadProgressDialog!!.dismiss()
            // Nulling the dialog makes the next progress update build a fresh one.
            bleDownloadProgressDialog = null
            LogUtils.d("bleDownloadDismissProgress  on_history_refreshed  false")
        }
        // The false event is posted even when no dialog was open.
        LiveEventBus.get<Boolean>("on_history_refreshed").post(false)
    }

    /**
     * Gives the current view model its matching teardown (leave remote, or clear measurements),
     * drops its fragments and detaches it from the activity. Does nothing when no view model is
     * set.
     */
    private fun clearOldDeviceParam() {
        val viewModel = viewModel
        if (viewModel == null) {
            return
        }
        if (viewModel is RemoteMainViewModel) {
            viewModel.onLeaveRemoteDevice(this)
        } else if (viewModel is BaseBleHomeViewModel) {
            viewModel.clearMeasureCorrelation()
        }
        viewModel.fragments = null
        this.viewModel = null
    }

    abstract fun resetNavigateBottomByDevice(model: Int, viewModel: BaseNewHomeViewModel)

    override fun onDestroy() {
        super.onDestroy()
        // The forever observers are removed first, then the device view model, the popups, the BLE
        // connection and the loaders are released.
        appShareVM.curDevice.removeObserver(curDeviceObserver)
        appShareVM.curSubDevice.removeObserver(curSubDeviceObserver)
        appShareVM.bleConnected.removeObserver(bleConnectedObserver)
        PermissionXUtil.clear()
        clearOldDeviceParam()
        dismissFwUpgradeDialog()
        dismissBleDownloadSizePopup()
        LpBleUtil.disconnect(true)
        BleControl.clearAllLoader(intArrayOf(0))
    }

    private fun showUpgradeDialog(
        context: Activity,
        deviceType: Int,
        info: FirmwareUpgradeInfo
    ) {
        // Returns while a prompt is already showing or when there is no current device.
        if (fwUpgradeDialog?.isShow == true) return
        val device = appShareVM.curDevice.value ?: return
        if (fwUpgradeDialog == null || fwUpgradeDialog!!.show() == null) {
            val builder = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
            // A forced upgrade also blocks closing with back.
            if (info.forceUpgradeFlag) {
                builder.dismissOnBackPressed(false)
            }
            fwUpgradeDialog = builder.asCustom(
                FwUpgradePopup(this, info, object : FwUpgradePopup.OnClickFwUpgrade {
                    override fun clickUpgrade() {
                        // Request code 10011 routes the result to onActivityResult, where success
                        // clears the upgrade info.
                        AppNavigateUtil.navigateFwUpgrade(context, deviceType, device.mac, device.deviceName, 10011, info)
                    }

                    override fun clickCancel(notShow: Boolean) {
                        if (notShow) {
                            // "Don't show again" stores false under a key built from this device.
                            dataStoreUtils.putData(
                                buildKeyWithDeviceInfo(device, "key_fw_upgrade_dialog_show"),
                                false
                            )
                        }
                        // Clearing the info lets the observer dismiss the prompt.
                        viewModel?._fwUpgradeInfo?.value = null
                    }

                }
                )
            ) as FwUpgradePopup
            fwUpgradeDialog!!.show()
        }

    }

    private fun showBleDownloadSizePopup(activity: FragmentActivity, data: List<BleDownloadFileSizeUM>) {
        LogUtils.d("showBleDownloadSizePopup, data = $data")
        // Any earlier size popup is closed first, so at most one is open.
        dismissBleDownloadSizePopup()
        bleDownloadSizePopup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(BleDownloadSizePopup(activity, data)) as BleDownloadSizePopup
        bleDownloadSizePopup!!.show()
    }

    private fun dismissFwUpgradeDialog() {
        LogUtils.d("dismissFwUpgradeDialog")
        if (fwUpgradeDialog != null) {
            fwUpgradeDialog?.dismiss()
            // Nulling after dismiss makes the next show build a new popup.
            fwUpgradeDialog = null
        }
    }

    private fun dismissBleDownloadSizePopup() {
        if (bleDownloadSizePopup != null) {
            bleDownloadSizePopup?.dismiss()
            // Nulling after dismiss makes the next showBleDownloadSizePopup build a new popup.
            bleDownloadSizePopup = null
        }
    }
}
