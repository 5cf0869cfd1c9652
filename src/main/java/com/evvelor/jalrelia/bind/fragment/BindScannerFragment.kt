/*
 * Runs the device-binding scanner screen. It shows the scanned Bluetooth list held in the
 * activity-scoped BindHomeViewModel, switches between the scanning animation and the no-device
 * state, and starts a bind when a list item is tapped. A tap stores the device as
 * toConnectBluetooth, then connects it directly, connects it through T31BleUtils, or opens a
 * separate scan screen. After connection, LiveEventBus handlers for each device family walk the
 * device through a chain of commands and replies. The last reply of each chain calls
 * saveAndEnterDevice, which passes the model and the info event to the home view model.
 */
package com.evvelor.jalrelia.bind.fragment

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.rensavik.t31sdk.helper.IBleOptionHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeBleCmd
import com.welsanex.blepro.ble.cmd.VentilatorBleResponse
import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.ble.t31.T31BleUtils
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.adapter.BindScannerAdapter
import com.evvelor.jalrelia.bind.viewmodel.BindHomeViewModel
import com.evvelor.jalrelia.bind.viewmodel.BindScannerViewModel
import com.evvelor.jalrelia.databinding.ActivityHomeScannerBinding
import com.evvelor.jalrelia.settings.viewmodel.VentilatorBleSettingsViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import kotlinx.coroutines.launch

/**
 * Implements the connection-state listener so that doBind can pass this fragment to
 * T31BleUtils.connect; connected and disconnected receive the outcome of that connection only.
 */
class BindScannerFragment :
    BaseBVMFragment<ActivityHomeScannerBinding, BindScannerViewModel>(),
    IBleOptionHelper.OnConnectionStateChangeListener {
    /**
     * Scoped to the host activity, so the scan list, the device being connected, configEvent and
     * ckproBleMode live in one instance shared by every fragment of that activity.
     */
    val homeViewModel: BindHomeViewModel by activityViewModels()
    val ventilatorSettingViewModel: VentilatorBleSettingsViewModel by activityViewModels()
    /**
     * Assigned in initAdapter. The bluetoothList observer in subscribeUi calls adapter.setList, so
     * initAdapter has to run before subscribeUi, and initialize keeps that order.
     */
    private lateinit var adapter: BindScannerAdapter

    /**
     * Epoch milliseconds of the last item tap that was accepted. Starting at 0 lets the first tap
     * always pass the 3000 ms window.
     */
    private var lastClickTime = 0L

    override fun getLayoutId() = R.layout.activity_home_scanner

    override fun createViewModel() = BindScannerViewModel()

    /**
     * Order matters: views are configured first, then the adapter is created, and only then are
     * observers attached that write into it; event and click wiring come last.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initAdapter()
        subscribeUi()
        initEvent()
        initClickListener()
    }

    /**
     * When appShareVM.curDevice is null the remote-share button keeps its layout visibility. The
     * back button shows only for enterReqCode 10007 and the skip button only for -1, so any other
     * code hides both.
     */
    private fun initView() {
        appShareVM.curDevice.value?.apply {
            // 远程共享按钮处理
            binding.homeScannerAddRemoteview.visibility =
                if (BranchCodeUtil.isLookee(this.branchCode, appShareVM.curModel)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // 返回按钮处理
        binding.homeBackImg.visibility = if (homeViewModel.enterReqCode == 10007) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //跳过按钮处理
        binding.btnHomeSkip.visibility =
            if (homeViewModel.enterReqCode == -1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * All three observers use the fragment as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    private fun subscribeUi() {
        // 设备列表
        homeViewModel.bluetoothList.observe(this) {
            LogUtils.d("homeViewModel.bluetoothList.observe, bleList= ${it.joinToString()}")
            // Each emission replaces the whole adapter content rather than appending to it.
            adapter.setList(it)
            // Once at least one device is listed, the mutable backing _showScanAnima is set to
            // false, which fires the showScanAnima observer below and stops the animation through
            // setAnimVisible(false).
            if (it.isNotEmpty() && homeViewModel.showScanAnima.value == true) {
                homeViewModel._showScanAnima.value = false
            }
            if (homeViewModel.showScanAnima.value == true && it.isNotEmpty()) {
                homeViewModel.refreshShowScanAgain(true)
            }
            // An empty list hides the grid so that the scanning or no-device views underneath are
            // the only content.
            binding.homeScannerRecycler.visibility = if (it.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // 未找到设备，再次扫描
        homeViewModel.showScanAgain.observe(this) {
            // Null emissions are ignored; true switches to the no-device state and false restores
            // the search prompt.
            it?.let { it1 -> refreshUIScanNoDevice(it1) }
        }
        // 是否开启扫描动画
        homeViewModel.showScanAnima.observe(this) { showAnima ->
            context?.let { ctx ->
                showAnima?.let {
                    setAnimVisible(showAnima, ctx)
                }
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListener() {
        // 顶部返回按钮
        binding.homeBackImg.singleClick {
            activity?.let {
                homeViewModel.onBindFinish(it, false, true)
            }
        }
        // 顶部跳过按钮
        binding.btnHomeSkip.singleClick {
            activity?.let {
                homeViewModel.onBindFinish(it, true)
            }
        }
        // 远程共享
        binding.homeScannerAddRemoteview.singleClick {
            activity?.let {
                AppNavigateUtil.enterBindRemoteSharedActivity(
                    it
                )
            }
        }
        // 其他设备
        binding.homeScannerOthersDevice.singleClick {
            activity?.let {
                AppNavigateUtil.enterHelpFindDeviceActivity(
                    it,
                    10003
                )
            }
        }
        // 未找到设备，重新扫描
        binding.ivNoDeviceFound.singleClick {
            activity?.let {
                homeViewModel.startBleScanning(it)
            }
        }
        // 背景点击
        binding.homeScannerBgImg.singleClick {
            activity?.let {
                homeViewModel.startBleScanning(it)
            }
        }
    }

    /**
     * Registers every device-family chain once during initialize. Two general listeners follow:
     * device-ready, which sends the first command after a connection, and updater-connected, which
     * hands off to the firmware upgrade screen.
     */
    private fun initEvent() {
        // 加密设备事件
        initEncryptEvent()
        // o2 event
        initO2Event()
        // oxy event
        initOxyEvent()
        // bp event
        initBp()
        // bp3c event
        initBp3C()
        // pc80b event
        initPc80bDeviceEvent()
        // ixnedex event
        initIxnedexExEvent()
        // checkme pod event
        initCheckMePodEvent()
        // aoj-20a
        initAoj20aEvent()
        // lem event
        initLemEvent()
        // pc-300
        initPc300Event()
        // checkme pro event
        initCheckmeProEvent()
        // checkme le event
        initCheckmeLiteEvent()
        // pf10 event
        initPf10IIEvent()
        // er3 event
        initEr3Event()
        // sleep clip event
        initBabySleepClipEvent()
        // bioland bgm blood glucose
        initBiolandBgmEvent()
        // bandwu clip event
        initBandWuEvent()
        // r20 event
        initR20Event()
        initA606()
        // The event carries a model number. It is handled only when it equals the model of
        // toConnectBluetooth. For example, with device model 15 an event of 15 saves at once,
        // while an event of 17 does nothing.
        LiveEventBus
            .get<Int>("com.welsanex.ble.device.ready")
            .observe(this) {
                LogUtils.d("EventBleDeviceReady device ready $it")
                (homeViewModel.toConnectBluetooth.value)?.model?.let { model ->
                    if (it == model) {
                        // Branches are tested in order, so a model that matches several predicates
                        // takes the first one. A model that matches none gets no command here.
                        when {
                            BleControl.isBabyTone(it)
                                    || BleControl.isLPM311(it)
                                    || BleControl.isPoctorM3102(it)
                                    || it == 15 -> {
                                // These models need no further exchange, so they are saved with no
                                // info event and with history download on.
                                saveAndEnterDevice(it)
                            }

                            BleControl.isA606(it) -> {
                                saveAndEnterDevice(it, null)
                            }

                            // The remaining branches only send a first command (syncTime,
                            // tmbRegister or getInfo) and do not save. Saving waits for a later
                            // reply handled in the init methods.
                            BleControl.isCheckmePro(it) -> {
                                LpBleUtil.syncTime(it)
                            }

                            BleControl.isBp3C(it) -> {
                                LpBleUtil.tmbRegister(it)
                            }

                            BleControl.isBiolandBGM(it) -> {
                                LpBleUtil.getInfo(it)
                            }

                            BleControl.isFingerOxyBlood(it)
                                    || BleControl.isPc80B(it)
                                    || BleControl.isPc300(it)
                                    || it == 17
                                    || BleControl.isPc200(it)
                                    || it == 27
                                    || BleControl.isBabySleepClip(it) -> {
                                // getInfo for these families runs inside lifecycleScope, which
                                // ties the call to the fragment's lifecycle.
                                lifecycleScope.launch {
                                    LpBleUtil.getInfo(it)
                                }
                            }

                        }
                    }
                }
            }
        // Fires when a device is connected in updater mode. Its type is worked out from the device
        // name by DeviceTools. The firmware upgrade screen opens with request code 10010 and this
        // page is finished, but only while an activity is attached.
        LiveEventBus
            .get<BluetoothDevice>("com.welsanex.ble.updater.ble.connected")
            .observe(this) { device ->
                showLoadingView(false)
                LogUtils.d("updater connected")
                activity?.let {
                    AppNavigateUtil.navigateFwUpgrade(
                        it,
                        DeviceTools.deviceNameToType(device.name),
                        device.address,
                        device.name,
                        10010,
                        null
                    )
                    finishPage(null)
                }
            }
    }

    /**
     * When history glucose data arrives during binding, the handler replies with a606UploadAsk
     * using an empty string and false, which the log calls a negative ack.
     */
    private fun initA606() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.zhsg.get.Glu")
            .observe(this){ event ->
                LogUtils.d("EventZHSGGluData, 绑定时候收到历史数据,ack false")
                LpBleUtil.a606UploadAsk(event.model, "", false)
            }
    }

    /**
     * R20 chain: set-UTC-time asks for info only when BleControl.bleBindLoaderList holds no entry
     * for the model. The info reply is checked with checkR20BindInfo. Only canBind == 1 asks for
     * the file list, and any other value ends the chain without saving.
     */
    private fun initR20Event() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ventilator.set.utc.time")
            .observe(this) { event ->
                if (BleControl.bleBindLoaderList[event.model] == null) {
                    LpBleUtil.getInfo(event.model)
                }
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ventilator.get.info").observe(
            this
        ) { event ->
            homeViewModel.toConnectBluetooth.value?.let { bluetooth ->
                activity?.let {
                    // The check combines the logged-in user id, the name of toConnectBluetooth and
                    // the info event. Nothing runs when no device is pending or no activity is
                    // attached.
                    viewModel.checkR20BindInfo(
                        LoginHelper.userId,
                        bluetooth.name,
                        event, it
                    ) { canBind ->
                        if (canBind == 1) {
                            LpBleUtil.getFileList(event.model)
                        }
                    }
                }

            }
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ventilator.get.file.list").observe(
            this
        ) { interfaceEvent ->
            val recordList = interfaceEvent.data as VentilatorBleResponse.RecordList
            LogUtils.d("设备历史数据 ${recordList.list.map { it.recordName }}")
            // Both branches save with viewModel.infoEvent, not with this file-list event. An empty
            // list saves with history download on. Otherwise the user chooses: "no" saves with
            // isDownHistory false and "yes" with true.
            if (recordList.list.isEmpty()) {
                saveAndEnterDevice(interfaceEvent.model, viewModel.infoEvent)
            } else {
                activity?.let {
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        it,
                        content = com.evvelor.common.R.string.device_has_hostory_tips,
                        btnLeftText = com.evvelor.common.R.string.no,
                        btnRightText = com.evvelor.common.R.string.yes,
                        btnLeftOnClick = {
                            saveAndEnterDevice(interfaceEvent.model, viewModel.infoEvent, false)
                        }, btnRightOnClick = {
                            saveAndEnterDevice(interfaceEvent.model, viewModel.infoEvent)
                        }
                    )
                }
            }
        }
    }

    /**
     * oxy2 chain: set-time, then getConfig, then the config reply is stored on homeViewModel, then
     * getInfo, then the info reply saves. Because the config is stored before info is requested,
     * configEvent is already set when the save runs.
     */
    private fun initBandWuEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy2.set.utc.time")
            .observe(this) { event ->
                LpBleUtil.getConfig(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy2.get.config")
            .observe(this) { event ->
                homeViewModel.configEvent = event
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy2.get.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    private fun initBiolandBgmEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.device.info")
            .observe(this) { event ->
                saveAndEnterDevice(event.model, event)
            }
    }

    /**
     * Same config-then-info chain as above. Only the set-time step checks isCurrentDeviceEvent, so
     * set-time events from other models are dropped there.
     */
    private fun initBabySleepClipEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bbsm.p1.set.time")
            .observe(this) { event ->
                if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
                LpBleUtil.getConfig(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bbsm.p1.get.config")
            .observe(this) { event ->
                homeViewModel.configEvent = event
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bbsm.p1.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * Holds two chains. lepod goes set-time, getConfig, configEvent stored, getInfo, save. er3
     * skips the config step and goes set-time, getInfo, save.
     */
    private fun initEr3Event() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.set.time")
            .observe(this) { event ->
                if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
                LpBleUtil.getConfig(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.get.config")
            .observe(this) { event ->
                homeViewModel.configEvent = event
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }


        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er3.set.time")
            .observe(this) { event ->
                if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er3.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * Two steps: a set-time event from the current device requests info, and the info reply saves.
     */
    private fun initCheckmeLiteEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkmele.set.time")
            .observe(this) { event ->
                if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkmele.device.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * This family can be saved by two routes. A device-info reply resets ckproBleMode to 0 and
     * saves with the info event. Real-time data saves with no info event.
     */
    private fun initCheckmeProEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.set.time")
            .observe(this) { event ->
                if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.device.info").observe(this) { event ->
            homeViewModel.ckproBleMode = 0
            saveAndEnterDevice(event.model, event)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.rt.data").observe(this) { event ->
            if (homeViewModel.ckproBleMode != 1) {
                homeViewModel.ckproBleMode = 1
                saveAndEnterDevice(event.model, null)
            }
        }
        // Retries a timed-out command only while the pending device has model 91. An info timeout
        // resends getInfo and a sync timeout resends syncTime. Other commands and other models are
        // ignored.
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout")
            .observe(this) { cmd ->
                (homeViewModel.toConnectBluetooth.value)?.let { device ->
                    if (device.model == 91) {
                        LogUtils.e("check me pro cmd timeout!, cmd=$cmd")
                        when (cmd) {
                            CheckmeBleCmd.OXY_CMD_INFO -> {
                                LpBleUtil.getInfo(device.model)
                            }

                            CheckmeBleCmd.OXY_CMD_PARA_SYNC -> {
                                LpBleUtil.syncTime(device.model)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Returns for any payload other than the Boolean true, including null. After that, only model
     * 130 is sent syncTime here.
     */
    private fun initEncryptEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.encrypt").observe(this) { event ->
            if (event.data != true) {
                return@observe
            }
            if (event.model == 130) {
                LpBleUtil.syncTime(event.model)
            }
        }
    }

    /**
     * oxy chain: a sync event from the current device requests info, and the info reply saves.
     * Response-byte events are only cast to ResponseBytes and logged.
     */
    private fun initO2Event() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync")
            .observe(this) { event ->
                if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.response.bytes").observe(this) { event ->
            val bytes = (event.data as ResponseBytes)
            LogUtils.d("EventOxyResponseBytes: ${bytes.dataType}, ${bytes.data}")
        }
    }

    /**
     * Set-time from the current device requests info, and the device-info reply saves.
     */
    private fun initIxnedexExEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ixnedex.set.time").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LpBleUtil.getInfo(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ixnedex.device.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * pc60fw and pc68b save straight from their info reply. ap20 and sp20 first need a set-time
     * event from the current device, which requests info.
     */
    private fun initOxyEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.device.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ap20.set.time").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LpBleUtil.getInfo(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ap20.device.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.sp20.set.time").observe(this) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LpBleUtil.getInfo(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.sp20.device.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc68b.device.info").observe(this) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * These observers use viewLifecycleOwner, so they are removed when the view is destroyed
     * rather than the fragment. bpm checks the current device at both steps, while a pc100 info
     * reply saves without a check.
     */
    private fun initBp() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bpm.sync.time").observe(viewLifecycleOwner) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("BPM", "EventBpmSyncTime")
            LpBleUtil.getInfo(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bpm.info").observe(viewLifecycleOwner) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("BPM", "EventBpmInfo")
            saveAndEnterDevice(event.model, event)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc100.device.info").observe(viewLifecycleOwner) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * Each handler, after checking the current device, sends the next command: login leads to
     * syncTime, set-time to tmbBinding, binding to getInfo, and the info reply to a save.
     */
    private fun initBp3C() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.login").observe(viewLifecycleOwner) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3C", "EventTmbLogin")
            LpBleUtil.syncTime(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.set.time").observe(viewLifecycleOwner) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3C", "EventTmbSetTime")
            LpBleUtil.tmbBinding(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.binding").observe(viewLifecycleOwner) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3C", "EventTmbSetTime")
            LpBleUtil.getInfo(event.model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.get.info").observe(viewLifecycleOwner) { event ->
            if (!homeViewModel.isCurrentDeviceEvent(event.model)) return@observe
            LogUtils.d("Bp3C", "EventTmbGetInfo")
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * This family saves on its set-time event, with that event as the info event; there is no
     * separate info request.
     */
    private fun initAoj20aEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.set.time").observe(viewLifecycleOwner) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * Single step: the pc80b device-info reply saves directly.
     */
    private fun initPc80bDeviceEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc80b.device.info")
            .observe(viewLifecycleOwner) { event ->
                saveAndEnterDevice(event.model, event)
            }
    }

    /**
     * Set-time from the current device requests info, and the device-info reply saves.
     */
    private fun initCheckMePodEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.pod.set.time")
            .observe(viewLifecycleOwner) {
                if (!homeViewModel.isCurrentDeviceEvent(it.model)) return@observe
                LpBleUtil.getInfo(it.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.pod.device.info")
            .observe(viewLifecycleOwner) {
                saveAndEnterDevice(it.model, it)
            }
    }

    /**
     * Single step: the device-info reply saves with no device check.
     */
    private fun initLemEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lem.device.info")
            .observe(viewLifecycleOwner) {
                saveAndEnterDevice(it.model, it)
            }
    }

    /**
     * Single step: the pc300 device-info reply saves with no device check.
     */
    private fun initPc300Event() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc300.device.info")
            .observe(viewLifecycleOwner) {
                saveAndEnterDevice(it.model, it)
            }
    }

    /**
     * Same config-then-info chain as oxy2: set-UTC-time, getConfig, configEvent stored, getInfo,
     * save.
     */
    private fun initPf10IIEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pf10aw1.set.utc.time")
            .observe(viewLifecycleOwner) { event ->
                LpBleUtil.getConfig(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pf10aw1.get.config")
            .observe(viewLifecycleOwner) { event ->
                homeViewModel.configEvent = event
                LpBleUtil.getInfo(event.model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pf10aw1.get.info").observe(viewLifecycleOwner) { event ->
            saveAndEnterDevice(event.model, event)
        }
    }

    /**
     * 设置搜索UI效果
     */
    private fun setAnimVisible(isVisible: Boolean, context: Context) {
        // Only the visible branch restarts the sweep, hides the no-device image, re-tints the
        // search image and shows clSearch. The hidden branch only clears the animation and leaves
        // clSearch and ivNoDeviceFound as they are.
        if (isVisible) {
            val scanAnimation =
                AnimationUtils.loadAnimation(context, com.evvelor.baselib.R.anim.home_scanner_anim)
            // Replaces whatever interpolator the animation resource defines, so the sweep runs at
            // a constant speed.
            scanAnimation.interpolator = LinearInterpolator() // 设置动画的插入器为线性变化
            binding.ivSearchingLine.startAnimation(scanAnimation)
            binding.ivNoDeviceFound.visibility = View.GONE
            // If the drawable cannot be loaded, ivSearch keeps its current image.
            context.getDrawable(com.evvelor.baselib.R.drawable.home_scanner_large_img)?.also {
                DrawableCompat.setTint(
                    it,
                    context.getColor(com.evvelor.baselib.R.color.color_half_white)
                )
                binding.ivSearch.setImageDrawable(it)
            }
            binding.clSearch.visibility = View.VISIBLE
        } else {
            binding.ivSearchingLine.clearAnimation()
        }
        binding.ivSearchingLine.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The tip becomes INVISIBLE rather than GONE, so its space in the layout is kept. The
        // start-search text is hidden in both states.
        binding.tvSearchingTip.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.homeScannerBgImg.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvStartSearch.visibility = View.GONE
    }

    private fun initAdapter() {
        context?.let {
            // Three-column grid. Without a context no layout manager is set.
            val manager: RecyclerView.LayoutManager = GridLayoutManager(it, 3)
            binding.homeScannerRecycler.layoutManager = manager
        }
        // Starts from the list value at creation time, which may still be null; later emissions
        // arrive through setList in subscribeUi.
        adapter = BindScannerAdapter(
            R.layout.item_select_device_layout,
            homeViewModel.bluetoothList.value
        )
        adapter.setOnItemClickListener { _, _, position ->
            LogUtils.d("setOnItemClickListener setOnItemClickListener")
            LogUtils.d("8888888888")
            val currentTime = System.currentTimeMillis()
            // Taps within 3000 ms of the last accepted tap are dropped, and only accepted taps
            // move lastClickTime. For example, taps at 10000, 12500 and 13000 ms: the first is
            // accepted, the second is dropped (2500 < 3000), the third is accepted (3000 is not <
            // 3000).
            if (currentTime - lastClickTime < 3000) {
                return@setOnItemClickListener
            }
            lastClickTime = currentTime
            activity?.let {
                // The device is read from the view model's list rather than from the adapter.
                homeViewModel.bluetoothList.value?.let { bleList ->
                    try {
                        val clickedDevice = bleList[position]
                        onClickDevice(clickedDevice, it)

                    } catch (e: Exception) {
                        // 列表变化时 position 可能越界
                        LogUtils.e("连接错误 ${e.message}")
                        e.printStackTrace()
                    }
                }
            }
        }
        binding.homeScannerRecycler.adapter = adapter
    }

    private fun onClickDevice(b: Bluetooth, activity: FragmentActivity) {
        LogUtils.d("click device = $b")
        LogUtils.d("00000000")
        // doBind is a plain function, so it runs straight through inside the coroutine; the
        // coroutine only ties the call to the fragment's lifecycle.
        lifecycleScope.launch {
            doBind(activity, b)
        }
    }

    fun doBind(activity: FragmentActivity, b: Bluetooth){
        LogUtils.d("doBind..." + b.name)
        // Set first, because the device-ready, R20 and timeout handlers compare incoming events
        // with this device's model and name.
        homeViewModel._toConnectBluetooth.value = b
        val bleModel = b.model
        val deviceName = b.name
        // Models that are not direct-connect are handed to a separate scan screen with their model
        // and name.
        if (DeviceTools.settingIsDirectConnect(bleModel)) {
            // BabyFat is saved without a connection. The loading view is shown and hidden within
            // the same synchronous call.
            if (BleControl.isBabyFat(bleModel)) {
                // BABYFAT don't need connect simply enter
                showLoadingView(true)
                saveAndEnterDevice(bleModel, null)
                showLoadingView(false)
            } else if (BleControl.isT31(bleModel)) {
                // The loading view stays up until the T31 connected or disconnected callback hides
                // it.
                showLoadingView(true)
                T31BleUtils.connect(activity, b.macAddr, this)
            } else {
                LogUtils.d("去连接设备")
                homeViewModel.toConnectDevice(activity, bleModel, b, appShareVM)
            }
        } else {
            AppNavigateUtil.startScanFragment(activity, bleModel, deviceName)
        }
    }

    /**
     * Adds the attached activity and appShareVM to the call. Nothing happens when no activity is
     * attached. In this file, isDownHistory is false only on the R20 history-dialog "no" path.
     */
    fun saveAndEnterDevice(
        model: Int,
        infoEvent: InterfaceEvent? = null,
        isDownHistory: Boolean = true
    ) {
        activity?.let {
            homeViewModel.saveAndEnterDevice(model, it, infoEvent, appShareVM, isDownHistory)
        }
    }

    /**
     * 设置扫描没有结果的时候的UI显示
     */
    private fun refreshUIScanNoDevice(showAgain: Boolean) {
        // getString needs an attached context, so emissions that arrive while the fragment is not
        // added are dropped.
        if (!isAdded) {
            return
        }
        if (showAgain) {
            binding.ivNoDeviceFound.visibility = View.VISIBLE
            binding.clSearch.visibility = View.GONE
            binding.homeHint.text = getString(com.evvelor.common.R.string.ble_scan_tip)
            binding.homeTitle.text = getString(com.evvelor.common.R.string.no_device_found)
            binding.tvSearchingTip.visibility = View.INVISIBLE
        } else {
            // The false branch leaves tvSearchingTip alone, because setAnimVisible controls it.
            binding.ivNoDeviceFound.visibility = View.GONE
            binding.clSearch.visibility = View.VISIBLE
            binding.homeHint.text = getString(com.evvelor.common.R.string.please_turn_on_your_device)
            binding.homeTitle.text = getString(com.evvelor.common.R.string.add_your_device)
        }
    }

    /**
     * The model is worked out from the connected device's name and saved with no info event. The
     * loading view is hidden even when device is null.
     */
    override fun connected(device: BluetoothDevice?) {
        LogUtils.d("T31 contented ${device?.name}")
        device?.apply {
            saveAndEnterDevice(
                Bluetooth.getDeviceModel(this.name)
            )
        }
        showLoadingView(false)
    }

    /**
     * Only hides the loading view, so after a failed T31 connection the list stays and the device
     * can be tapped again.
     */
    override fun disconnected(device: BluetoothDevice?) {
        LogUtils.d("t31 disconnected")
        showLoadingView(false)
    }
}
