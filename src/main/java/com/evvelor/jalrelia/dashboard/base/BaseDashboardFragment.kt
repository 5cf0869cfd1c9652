/*
 * Base dashboard fragment that drives the top device bar: current device name and image, BLE
 * connection state, battery indicator, logo and help entry, plus the membership redemption and VIP
 * ad popups. initShareViewModel lets the subclass create the home view model first. initialize
 * then registers the view model for realtime BLE data and, with an activity attached, takes the
 * top-bar binding from the subclass before any code reads it, wires device switching and settings,
 * then lets the subclass build its own views and clicks and finally calls subUI to attach
 * observers. The BLE observer is registered with observeForever and removed in onDestroyView; each
 * emission starts realtime tasks, refreshes the bar and stores a snapshot in lastBleState that
 * isPassiveDisconnectBle compares against.
 */
package com.evvelor.jalrelia.dashboard.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.ble.t31.T31BleUtils
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.events.PageNavEventData
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.StatusBarUtils
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.putString
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.baselib.xpopup.VipAdPopup
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.viewmodel.DeviceListViewModel
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.BleRealtimeListener
import com.evvelor.measure.police.AlarmController
import com.evvelor.jalrelia.home.dialog.MembershipPopup
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.user.login.RegisterEnterActivity
import com.jalrelia.user.mine.dialog.MembershipSignUpPopup
import com.jalrelia.user.mine.dialog.MembershipSuccessPopup

/**
 * Subclasses supply the top-bar binding, logo views, their own views and clicks and the home view
 * model; connection, battery, device and popup handling stay here.
 */
abstract class BaseDashboardFragment<B : ViewDataBinding, VM : BaseDashboardViewModel> : BaseBVMFragment<B, VM>() {

    /**
     * Assigned in initialize from setDeviceManagerBinding; any read before that, or when no
     * activity was attached, throws UninitializedPropertyAccessException.
     */
    open lateinit var deviceManagerBinding: BaseDashboardTopLayoutBinding
    /**
     * Loading popup reused by showReconnectDialog, dismissed once the device reports connected,
     * and cleared in onDestroyView.
     */
    var reconnectDialog: BasePopupView? = null
    /**
     * Copy of the last connection map seen by bleChangeObserver, keyed by model; it stays unset
     * until the first emission, which isPassiveDisconnectBle checks.
     */
    lateinit var lastBleState: Map<Int, Boolean>
    /**
     * Scoped to the host activity, so fragments of the same activity share this device list.
     */
    val deviceVM: DeviceListViewModel by activityViewModels()

    /**
     * Read by subUI, bleChangeObserver and doRefreshUIByBleChanged, so it must be assigned before
     * initialize reaches subUI.
     */
    @HomeVMScope("tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    /**
     * 没有 logo 时是否隐藏 logo 的父布局
     * - true 隐藏
     * - false 不处理，不隐藏
     */
    var logoGroupViewGone: Boolean = false

    /**
     * Invoked from initShareViewModel right after the base shared view models are set up.
     */
    abstract fun createDeviceHomeVM()

    /**
     * Called once per initialize; the result is stored in deviceManagerBinding.
     */
    abstract fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding
    abstract fun initClick(activity: FragmentActivity)
    abstract fun initView(activity: FragmentActivity)
    /**
     * May return null; a logo URL then only produces a log line.
     */
    abstract fun setLogoView(): ImageView?

    /**
     * Determines whether to show or hide more notes on the dashboard.
     *
     * @param show a boolean value indicating whether to show or hide the more notes view.
     *             If true, the more notes view will be shown. If false, it will be hidden.
     */
    abstract fun onDashboardMoreNoteShow(show: Boolean)
    /**
     * Called by bleChangeObserver before lastBleState is replaced, so an override calling
     * isPassiveDisconnectBle with the new map compares it against the previous state.
     */
    open fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {}

    /**
     * 如果host项目有用到气泡提示，那就需要实现 onBubbleDismiss 方法
     */
    open fun onBubbleDismiss() {}

    /**
     * Hidden only when the config has no logo URL and logoGroupViewGone is true.
     */
    open fun getLogoParentView(): View? = null

    override fun initShareViewModel() {
        super.initShareViewModel()
        createDeviceHomeVM()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The stored model list is filtered down to models the BLE layer can handle.
        val bleModels = appShareVM.allBleModels().availableBleModels()
        // listener viewModel
        BleControl.setBleRealtimeListener(bleModels, viewModel as BleRealtimeListener)
        // Without an attached activity no binding is set and no UI wiring or observer is added.
        activity?.let { activity ->
            deviceManagerBinding = setDeviceManagerBinding()
            initDeviceManager()
            initBattery()
            initView(activity)
            initClick(activity)
            subUI()
        }
    }

    /**
     * Sets the flag that the battery observer checks before showing any battery UI.
     */
    private fun initBattery() {
        viewModel.hasBattery = DeviceTools.settingHasBatteryInfo(appShareVM.curDeviceType)
    }

    /**
     * 初始化页面UI
     */
    open fun subUI() {
        // Observers here use viewLifecycleOwner, except the BLE connection observer, which is
        // registered forever and removed in onDestroyView.
        LogUtils.d("subUI")
        setDeviceConnectChangeObserve()
        // 电池状态显示
        homeVM.batteryInfo.observe(viewLifecycleOwner) { info ->
            LogUtils.d("batteryInfo $info")
            // Device types without battery info always hide both battery views, whatever value
            // arrives.
            if (!viewModel.hasBattery) {
                deviceManagerBinding.bvDashBattery.visibility = View.GONE
                deviceManagerBinding.ivDeviceCharge.visibility = View.GONE
                return@observe
            }
            // Out-of-range readings hide the indicator; for example -1 or 101 hides it, while 0
            // and 100 are shown.
            if (info == null || info.batteryPower < 0 || info.batteryPower > 100) {
                deviceManagerBinding.bvDashBattery.visibility = View.GONE
                deviceManagerBinding.ivDeviceCharge.visibility = View.GONE
            } else {
                // Charging when state is 1, or state is 0 with power 0 unless the model is 94 or
                // 55; so state 0 at 0% shows charging on model 10 but a 0% level on model 94.
                if (info.batteryState == 1 || (info.batteryState == 0 && info.batteryPower == 0 && viewModel.model != 94 && viewModel.model != 55)) {
                    // battery charging
                    deviceManagerBinding.bvDashBattery.setCharging(true)
                    deviceManagerBinding.ivDeviceCharge.visibility = View.VISIBLE
                } else {
                    deviceManagerBinding.ivDeviceCharge.visibility = View.GONE
                    deviceManagerBinding.bvDashBattery.setCharging(false)
                    deviceManagerBinding.bvDashBattery.setPower(info.batteryPower)
                }
                // Reached from both branches, so any in-range reading makes the indicator visible.
                deviceManagerBinding.bvDashBattery.visibility = View.VISIBLE
            }
        }
        //当前设备情况
        appShareVM.curDevice.observe(viewLifecycleOwner) { info ->
            val activity = activity ?: return@observe
            // A null device shows the no-device text and hides settings, leaving the old name and
            // image in place.
            if (info != null) {
                deviceManagerBinding.tvCurrentNoDevice.visibility = View.GONE
                deviceManagerBinding.ivDeviceSettings.visibility = View.VISIBLE
                deviceManagerBinding.tvCurrentDevice.text =
                    DeviceTools.getProductName(activity, appShareVM.curModel, info)
                deviceManagerBinding.ivCurrentDeviceImage.setImageResource(
                    DeviceTools.getDevicePng(
                        appShareVM.curModel,
                        info
                    )
                )

                // The redemption query needs a serial; its result arrives through
                // homeVM.mRedemption below.
                if (info.deviceSn.isNotEmpty()) {
                    homeVM.deviceRedemptionQuery(info.deviceSn)
                }

                // Device type 90 gets a maximum count of 300 and every other type 120, reapplied
                // on each device change.
                if (info.deviceType == 90) {
                    AlarmController.setMaxCount(300L)
                } else {
                    AlarmController.setMaxCount(120L)
                }
            } else {
                deviceManagerBinding.tvCurrentNoDevice.visibility = View.VISIBLE
                deviceManagerBinding.ivDeviceSettings.visibility = View.GONE
            }
        }
        // A null config hides the help entry but leaves the logo as it was.
        appShareVM.curDeviceConfig.observe(viewLifecycleOwner) { config ->
            if (config != null) {
                LogUtils.d("config= $config")
                val view = setLogoView()
                //判断并且显示
                if (config.realTimeLogoUrl.isNotEmpty()) {
                    if (view != null) {
                        view.visibility = View.VISIBLE
                        // Coil loads the image asynchronously into the view once the request is
                        // enqueued.
                        Coil.imageLoader(view.context).enqueue(
                            ImageRequest.Builder(view.context).data(config.realTimeLogoUrl)
                                .target(view).build()
                        )?.let {
                        } ?: kotlin.run {
                            LogUtils.d("logo view == null")
                        }
                    } else {
                        LogUtils.d("logo view == null")
                    }
                } else {
                    // The parent view is hidden only when the subclass set logoGroupViewGone.
                    view?.let { it.visibility = View.GONE }
                    getLogoParentView()?.let {
                        if (logoGroupViewGone) {
                            it.visibility = View.GONE
                        }
                    }
                }

                // The help entry is shown only when a help URL exists and the branch code is not
                // Wearpulse.
                if (!TextUtils.isEmpty(config.myPageHelpUrl)
                    && !BranchCodeUtil.isWearpulse(config.branchCode)
                ) {
                    onDashboardMoreNoteShow(true)
                } else {
                    onDashboardMoreNoteShow(false)
                }
            } else {
                LogUtils.d("configUrl == null")
                onDashboardMoreNoteShow(false)
            }
        }

        viewModel.vipAdData.observe(viewLifecycleOwner) { info ->
            LogUtils.d("vipAdData -> $info")
            // Only items flagged as popup and of type 9 are shown.
            if (info.isPopup && info.type == 9) {
                activity?.let {
                    handleAd(it, info)
                }
            }
        }
        viewModel.getDevicePopup(homeVM)

        homeVM.mRedemption.observe(viewLifecycleOwner) { info ->
            info?.let {
                // The popup is built again for a redemption result whenever it is not already
                // showing. It is shown again only when it is not already showing.
                if (membershipPopup == null || membershipPopup?.isShow == false) {
                    // With no activity attached, no popup is built and the show step below does
                    // nothing.
                    activity?.let { activity ->
                        membershipPopup =
                            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                                .asCustom(
                                    MembershipPopup(
                                        activity,
                                        info
                                    )
                                ) as MembershipPopup
                        membershipPopup?.apply {
                            // Logged-out users get a sign-up popup; logged-in users start the
                            // exchange, whose result is handled by the mExchange observer.
                            onEnterClick = {
                                if (LoginHelper.userId.isEmpty()) {
                                    val membershipSignUpPopup =
                                        XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                                            .asCustom(MembershipSignUpPopup(activity)) as MembershipSignUpPopup
                                    // The first listener opens registration with REQ_CODE 5; the
                                    // second does nothing.
                                    membershipSignUpPopup.setOnSelectListener({
                                        val intent =
                                            Intent(
                                                requireContext(),
                                                RegisterEnterActivity::class.java
                                            )
                                        intent.putExtra("REQ_CODE", 5)
                                        startActivity(intent)
                                    }, {

                                    }).show()
                                } else {
                                    // The loading view is hidden again when mExchange emits.
                                    showLoadingView(true)
                                    homeVM.deviceRedemptionExchange(LoginHelper.userId, info.sn)
                                }
                            }
                        }
                    }
                }

                // Shows the popup whether it was just built or kept from an earlier emission, as
                // long as it is not already on screen.
                if (membershipPopup?.isShow == false) {
                    membershipPopup?.show()
                }
            }
        }

        // Loading is hidden for every result, null included; only a non-null membership leads to
        // the success popup.
        homeVM.mExchange.observe(viewLifecycleOwner) {
            showLoadingView(false)
            activity?.let { activity ->
                if (it != null) {
                    hint(activity, it)
                }
            }
        }
    }

    /**
     * Stores the membership times in preferences keyed by the user ID, then shows the success
     * popup. A null time is stored as an empty string.
     */
    private fun hint(activity: FragmentActivity, membership: Membership) {
        sp(LoginHelper.userId).putString(
            "membership_openTime",
            membership.openTime ?: ""
        )

        sp(LoginHelper.userId).putString(
            "membership_endTime",
            membership.endTime ?: ""
        )

        val membershipSuccessPopup =
            XPopup.Builder(activity).dismissOnTouchOutside(false)
                .asCustom(MembershipSuccessPopup(activity)) as MembershipSuccessPopup
        membershipSuccessPopup.setText(getString(com.evvelor.common.R.string.exchange_success))
            .setOnSelectListener {
                // openTime is read as epoch milliseconds: opened 90,000 ms ago gives 90,000 ≤
                // 120,000, so the events post; a null openTime counts as 0, so the difference is
                // far larger and nothing posts.
                if (System.currentTimeMillis() - (membership.openTime?.toLong() ?: 0) <= 2 * 60 * 1000) {
                    LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity").post(
                        PageNavEventData(
                            20004,
                            1
                        )
                    )

                    LiveEventBus.get<Boolean>("when_open_membership_first").post(true)
                    sp(LoginHelper.userId).putBoolean(
                        "first_vip_guide",
                        true
                    )
                }
            }.show()
    }

    /**
     * Kept across mRedemption emissions so a showing popup is not rebuilt; dismissed in
     * onDestroyView.
     */
    var membershipPopup: MembershipPopup? = null

    /**
     * Clicking the ad navigates and reports buried event 28; dismissing it reports event 29.
     */
    private fun handleAd(activity: FragmentActivity, vipAdInfo: VipAdInfo) {
        val builder =
            XPopup.Builder(activity).dismissOnTouchOutside(false).customHostLifecycle(lifecycle)
        val vipAdPopup = VipAdPopup(activity)
        vipAdPopup.setData(
            vipAdInfo.pictureUrl,
            null,
            {
                //跳转
                AppNavigateUtil.navigateInviteMembershipActivity(
                    activity,
                    vipAdInfo.jumpUrl, 1
                )
                viewModel.requestBuried(
                    appShareVM,
                    28
                )
            }, {
                //消失
                viewModel.requestBuried(
                    appShareVM,
                    29
                )
            })
        builder.asCustom(vipAdPopup).show()
    }

    /**
     * Loads devices first so the switch dialog can read the device list when the image is tapped.
     */
    private fun initDeviceManager() {
        deviceVM.loadAllDevice()
        deviceManagerBinding.ivCurrentDeviceImage.singleClick {
            context?.let { context ->
                val dialog = DeviceChangeDialog(
                    context,
                    deviceVM._deviceList.value as MutableList<DeviceInfo>?,
                    appShareVM.curDevice.value
                ).onAddDevice(object : DeviceChangeDialog.AddDeviceCallBack {
                    // The dialog stays open when no activity is attached.
                    override fun onClickAddDevice(dialog: DeviceChangeDialog) {
                        activity?.let {
                            AppNavigateUtil.navigateToBindHomeActivity(
                                it,
                                10007
                            )
                            dialog.dismiss()
                        }
                    }
                }).onSelectDevice(object : DeviceChangeDialog.SelectDeviceCallBack {
                    override fun onSelectDevice(
                        dialog: DeviceChangeDialog,
                        position: Int,
                        device: DeviceInfo
                    ) {
                        // The dialog is dismissed from the completion callback of
                        // changeToNextDevice, not right away.
                        onBubbleDismiss()
                        deviceVM.changeToNextDevice(context, appShareVM, device) {
                            dialog.dismiss()
                        }
                    }
                })
                dialog.show(context, deviceManagerBinding.ivCurrentDeviceImage)
            }
        }

        // Settings open only when a current device exists, but onBubbleDismiss runs on every tap.
        deviceManagerBinding.ivDeviceSettings.singleClick {
            activity?.let {
                appShareVM.curDevice.value?.let { dbDevice ->
                    AppNavigateUtil.enterDeviceSettingActivity(
                        it,
                        appShareVM.curModel,
                        dbDevice.isRemoteDevice()
                    )
                }
            }

            onBubbleDismiss()
        }

        // Tied to the view lifecycle, so no toast is shown after the view is destroyed.
        LiveEventBus.get<Int>("com.welsanex.ble.device.found.error").observe(viewLifecycleOwner) {
            showToast(com.evvelor.common.R.string.please_restart_phone_ble)
        }
    }

    /**
     * Registered with observeForever, so it also runs while the fragment is stopped; onDestroyView
     * removes it.
     */
    private val bleChangeObserver = Observer<Map<Int, Boolean>> { map ->
        LogUtils.d("bleChangeObserver, $map")
        // Combines the current model with its sub models and keeps the ones the BLE layer
        // supports.
        val curModels = intArrayOf(appShareVM.curModel).plus(appShareVM.curSubModel)
            .availableBleModels()
        for (entry in map.entries) {
            // Registers the realtime listener again when any model reports connected and none is
            // registered for the current models.
            if (entry.value && !BleControl.hasBleRealtimeListener(curModels)) {
                BleControl.setBleRealtimeListener(
                    curModels,
                    viewModel as BleRealtimeListener
                )
            }

            // True only for a BLE home view model whose download progress is 0; progress 45, or
            // any other home view model, blocks realtime start.
            val unDownloading =
                if (homeVM is BaseBleHomeViewModel) {
                    (homeVM as BaseBleHomeViewModel).bleDownloadCurProgress.value == 0
                } else {
                    false
                }

            if (entry.value && unDownloading) {
                // Starts realtime only for the model of this entry.
                BleControl.startRtTask(intArrayOf(entry.key))
            } else {
                LogUtils.d("未开启实时，ble = ${entry.value} unDownloading = $unDownloading ")
            }

        }

        LogUtils.d("bleConnected changed, $map")
        // The base UI refresh runs before the subclass hook, and both run before the snapshot
        // update.
        refreshDeviceManageUIByConnectState(map)
        refreshDeviceConStateChangeUI(map)
        // A copy keeps the stored snapshot independent of the emitted map object.
        val lastBle = LinkedHashMap<Int, Boolean>()
        lastBle.putAll(map)
        lastBleState = lastBle
        LogUtils.d("bleConnected lastBleState, $lastBleState, cur = $map")
    }


    /**
     * dashboard can set observer to these bleConnectedLiveData
     */
    open fun setDeviceConnectChangeObserve() {
        LogUtils.d("setDeviceConnectChangeObserve ${appShareVM.bleConnected.value}")
        // Not tied to a lifecycle owner; it relies on the removeObserver call in onDestroyView.
        appShareVM.bleConnected.observeForever(bleChangeObserver)
    }

    /**
     * True only when the model was connected in the last snapshot, is disconnected now and
     * auto-reconnect is on; for example last true, current false, auto true gives true. Returns
     * false before the first emission.
     */
    fun isPassiveDisconnectBle(curBle: Map<Int, Boolean>, model: Int): Boolean {
        if (!this::lastBleState.isInitialized) {
            LogUtils.d("isPassiveDisconnectBle isInitialized false")
            return false
        }
        val lastBle = lastBleState[model] ?: false
        val curBleConneted = curBle[model] ?: false
        // T31 models need an activity to check auto-reconnect; other models use their LpBle
        // interface, and a missing interface counts as false.
        val autoReconnected = if (BleControl.isT31(model)) {
            activity?.let {
                T31BleUtils.isNeedAutoReconnect(it)
            } ?: false
        } else {
            LpBleUtil.getInterface(model)?.isAutoReconnect ?: false
        }
        LogUtils.d("last = $lastBle cur = $curBle $autoReconnected")

        LogUtils.d("res = ${lastBle && !curBleConneted && autoReconnected}")
        return lastBle && !curBleConneted && autoReconnected
    }

    fun refreshDeviceManageUIByConnectState(connectMap: Map<Int, Boolean>) {
        // A model missing from the map counts as disconnected.
        doRefreshUIByBleChanged(connectMap[viewModel.model] ?: false)
    }

    fun doRefreshUIByBleChanged(connected: Boolean) {
        LogUtils.d("doRefreshUIByBleChanged $connected")
        // refresh connect device ui
        if (connected) {
            deviceManagerBinding.tvCurrentDeviceBleState.apply {
                context?.let {
                    text = getString(com.evvelor.common.R.string.connected)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.evvelor.baselib.R.color.color_connect_state_connected
                        )
                    )

                }
            }
            // Closes any reconnect popup once the connection is back.
            reconnectDialog?.dismiss()
        } else {
            deviceManagerBinding.tvCurrentDeviceBleState.apply {
                context?.let {
                    text = getString(com.evvelor.common.R.string.unconnected)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.evvelor.baselib.R.color.color_connect_state_unconnected
                        )
                    )

                }
            }
        }

        if (!connected) {
            // Runs on every disconnected emission, not only when the state changes from connected.
            homeVM.batteryInfoChanged(null)
        }

        deviceManagerBinding.clDbOffline.visibility = if (!connected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        deviceManagerBinding.tvReconnect.apply {
            // The reconnect button is visible only for models in LpBleUtil.sdkModels; its click
            // handler is set again on each refresh.
            visibility = if ((LpBleUtil.sdkModels).contains(viewModel.model)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            singleClick {
                activity?.let { activity ->
                    homeVM.doReconnectDevice(
                        activity,
                        appShareVM.curDevice.value,
                        appShareVM.curSubModel,
                        appShareVM.curSubDevice.value, true
                    ) {
                        // The callback given to doReconnectDevice shows the reconnect popup.
                        showReconnectDialog()
                    }
                }
            }
        }
    }

    /**
     * Reuses a single popup: a showing one is left alone; otherwise it is shown and closed after
     * 5000 ms. The first call creates it with the current status bar mode.
     */
    fun showReconnectDialog() {
        if (reconnectDialog != null) {
            if (reconnectDialog?.isShow == true) {
                return
            }
            reconnectDialog?.show()
            reconnectDialog?.delayDismiss(5000L)
        } else {
            activity?.let {
                reconnectDialog = DialogUtils.showLoadingDialog(
                    it, com.evvelor.baselib.R.layout.loading_dialog, false,
                    statusBarLightMode = StatusBarUtils.isLightStatusBars(it)
                )
                reconnectDialog?.delayDismiss(5000L)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while curModel is 0; otherwise realtime restarts for all models once it is
        // stopped for the current one.
        if (appShareVM.curModel != 0 && LpBleUtil.isRtStop(appShareVM.curModel)) {
            BleControl.startRtTask(appShareVM.allBleModels())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A forever observer is not removed by the lifecycle, so it must be removed here, while
        // the fragment may still outlive its view.
        appShareVM.bleConnected.removeObserver(bleChangeObserver)
        reconnectDialog?.dismiss()
        reconnectDialog = null

        membershipPopup?.dismiss()
        AlarmController.recycle(null, null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The timer is closed in onDestroy, not onDestroyView, so it keeps running when only the
        // view is recreated.
        viewModel.closeTimer()
    }
}
