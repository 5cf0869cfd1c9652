/*
 * Shows live SpO2, pulse rate and PI from a remote linker on a dashboard, along with its
 * connection status and alarm state. After the view is laid out, a countdownCoroutines loop in
 * lifecycleScope checks the socket on every tick and advances two PeroidTimer counters. Each time
 * a counter reaches its max value, it posts STEP_1000_MS or STEP_500_MS on EventBus, and this
 * fragment receives its own events. The 1000 event recomputes a status string
 * (createCurrentStatus, then refreshCurrentRealWaveStatus, then refreshCurrentAlarmStatus). Wave
 * packets from RemoteLinkerWaveEvent update the value views and queue samples in
 * OxyDataController, which feedWaveDataInTask drains. EventBus registration in onActivityCreated
 * is paired with unregistration in onDestroyView.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.R
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.events.EventBusUtils
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.countDownCoroutines
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.r1adapterlib.ParamUtils
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.data.RemoteLinkerData
import com.evvelor.remotelinkerlib.data.RemoteLinkerWavedata
import com.evvelor.remotelinkerlib.event.RemoteLinkerEvent
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveEvent
import com.evvelor.remotelinkerlib.utils.PeroidTimer
import com.evvelor.remotelinkerlib.utils.RealtimeDataManager
import com.evvelor.remotelinkerlib.utils.VolumeChangeObserver
import com.evvelor.remotelinkerlib.utils.isAbnormalState
import com.evvelor.remotelinkerlib.utils.isNormalState
import com.evvelor.remotelinkerlib.view.MuteCount
import com.evvelor.remotelinkerlib.view.RemoteLinkerStatusChangeTipDialog
import com.evvelor.jalrelia.dashboard.base.BaseSpo2DashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.RemoteSpo2DashboardViewModel
import com.evvelor.jalrelia.home.viewmodel.RemoteMainViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteLinkerDashboardFragment : BaseSpo2DashboardFragment<RemoteSpo2DashboardViewModel>() {

    /**
     * Latches true the first time the socket manager reports a connected socket and is never set
     * back to false in this class, so later socket drops no longer yield CONNECTING_REMOTE_SERVER.
     */
    private var isSocketConnectYet: Boolean = false
    /**
     * Last values pushed to the home view model, kept so _bleConnect and _wifiConnect are written
     * only when a value actually changes.
     */
    private var lastBleConnect: Boolean = false
    private var lastWifiConnect: Boolean = false
    /**
     * Job of the tick loop; null means no loop, which lets setLoopSwitch start at most one loop.
     */
    private var loopDis: Job? = null
    private var volumeChangeObserver: VolumeChangeObserver? = null
    /**
     * Created lazily on the first status transition, because requireActivity is only valid while
     * attached.
     */
    private val statusChangeTipDialog by lazy {
        RemoteLinkerStatusChangeTipDialog(requireActivity() as Context)
    }
    private val realtimeDataManager by lazy { RealtimeDataManager() }
    private var isKeepReDraw = true
    /**
     * Status strings produced by createCurrentStatus; "INIT" in lastRealWaveStatus means no status
     * has been computed yet, and both refreshCurrentRealWaveStatus and isExceptionReminder
     * special-case it.
     */
    private var currentRealWaveStatus = "NORMAL_WORK"
    private var lastRealWaveStatus = "INIT"

    /**
     * Progress value restored on the SpO2 bar whenever readings are cleared by resetTv.
     */
    private val defaultPbSppo2 by lazy { 79 }
    private val step1000ms by lazy { PeroidTimer(1000,ParamUtils.waveOnePeriod) }
    private val step500ms by lazy { PeroidTimer(500,ParamUtils.waveOnePeriod) }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed for both @Subscribe handlers below to receive events; undone in onDestroyView.
        EventBusUtils.register(this)

    }
    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    /**
     * Starts or stops the tick loop; starting twice is a no-op while loopDis is non-null.
     */
    private fun setLoopSwitch(isStart: Boolean = true) {
        if (isStart) {
            if (loopDis == null) {
                loopDis = countDownCoroutines(
                    Int.MAX_VALUE,
                    lifecycleScope,
                    onTick = {
                        (homeVM as RemoteMainViewModel).socketConn.socketManager?.checkCurrentSocket()
                        if (step1000ms.addOne().isMaxValue()){
                            // Consumed by onRemoteLinkerEvent in this same fragment, on the main
                            // thread.
                            EventBus.getDefault().post(RemoteLinkerEvent("STEP_1000_MS"))
                        }
                        if (step500ms.addOne().isMaxValue()){
                            EventBus.getDefault().post(RemoteLinkerEvent("STEP_500_MS"))
                        }

                    },
                    5L,
                    onStart = {
                    },
                    onFinish = {
                    })
            }
        } else {
            // Clearing the reference after cancel allows a later setLoopSwitch(true) to build a
            // fresh job; it also makes onEventBus drop wave packets.
            loopDis?.cancel()
            loopDis = null
        }
    }

    /**
     * Chooses ringing and the alarm icon by priority with early returns: off the dashboard, stop;
     * both reminders off, icon 1; mute countdown running, icon 5; new exception, sample alarm and
     * icon 4; a flashing value, ring and icon 4; volume 0 to 29, icon 3; otherwise icon 2.
     */
    private fun refreshCurrentAlarmStatus() {

        if (BaseApplication.curFragmentName != FragmentName.DASHBOARD) {
            LogUtils.d("切换到非实时页就要停下来")
            viewModel.linkerAlarmConn.service?.vibeAndRing(false)
            return
        }
        if (!CacheObject.getIsOpenBloodOxyReminder() && !CacheObject.getIsOpenHRReminder()) {
            LogUtils.d("两个开关都没有开")
            viewModel.linkerAlarmConn.service?.vibeAndRing(false)
            binding.alarmIconRemote.setReminderStatus(1)
            return
        }

        if (MuteCount.isRuning) {
            LogUtils.d("还在120秒内的禁止倒计时")
            viewModel.linkerAlarmConn.service?.vibeAndRing(false)
            binding.alarmIconRemote.setReminderStatus(5)
            return
        }
        LogUtils.d("没有禁止倒计时,获取当前音量")
        // With no observer the -1 fallback lies outside 0..29, so a missing reading never shows
        // the low-volume icon.
        var volume = volumeChangeObserver?.currentMusicVolumePercent ?: -1

        if (isExceptionReminder(currentRealWaveStatus)) {
            LogUtils.d("从正常状态切换到异常状态，停止阈值报警，开启异常报警")
            // Copying the current state into lastRealWaveStatus means a repeat call sees the
            // abnormal state as the previous one, so the same transition is not treated as new
            // again.
            lastRealWaveStatus = currentRealWaveStatus
            if (viewModel.getCurExceptionReminderSwitch(appShareVM.curDevice.value as DeviceInfo?)) {
                viewModel.linkerAlarmConn.service?.vibeAndRing(false)
                viewModel.linkerAlarmConn.service?.sampleAlarm()
                binding.alarmIconRemote.setReminderStatus(4)
            }

        } else if (binding.tvSpo2Value.isFlashing() or binding.tvPrValue.isFlashing()) {
            LogUtils.d("有阈值警报")
            viewModel.linkerAlarmConn.service?.vibeAndRing(true)
            binding.alarmIconRemote.setReminderStatus(4)
        } else if (volume in 0..29) {  //音量保持在30以上
            LogUtils.d("音量过低")
            viewModel.linkerAlarmConn.service?.vibeAndRing(false)
            binding.alarmIconRemote.setReminderStatus(3)
        } else {
            LogUtils.d("没有阈值警报，也没有异常警报，音量正常")
            viewModel.linkerAlarmConn.service?.vibeAndRing(false)
            binding.alarmIconRemote.setReminderStatus(2)
        }

    }


    /**
     * Updates the SpO2, PR and PI views from one packet, forwards battery data, and queues the
     * wave samples; values are blanked whenever the status is not NORMAL_WORK.
     */
    fun analysisWaveData(data: RemoteLinkerWavedata) {

        LogUtils.d("enter analysisWaveData")
        if ((currentRealWaveStatus != "NORMAL_WORK") or data.isSpo2InvaildValue) { //无效血氧值或异常状态
            binding.tvSpo2Value.text = "--"
            binding.tvSpo2Value.setTextColor(binding.tvSpo2Value.resources.getColor(R.color.color_48a5e3))
            binding.tvSpo2Value.resetAllStatus()
        } else {
            //正常血氧值
            val isOpenBloodOxyReminder = CacheObject.getIsOpenBloodOxyReminder()
            val bloodOxyReminder = CacheObject.bloodOxyReminder
            // Recorded before the threshold test so isValueRising compares this sample with the
            // previous one.
            binding.tvSpo2Value.refreshDirectionByNewValue(data.spo2.toInt())
            //判断血氧阈值：
            if (isOpenBloodOxyReminder && bloodOxyReminder > 0) {
                val isSpo2BelowThreshold = bloodOxyReminder > data.spo2
                // The alarm holds at the edge while recovering: with threshold 90, a reading of 89
                // alarms and a rise to 90 still alarms. A reading of 90 that is not rising is
                // normal.
                val isTurnToValueEdge =
                    binding.tvSpo2Value.isValueRising() and (data.spo2 == bloodOxyReminder)
                if (isSpo2BelowThreshold || isTurnToValueEdge) { //超阈值
                    binding.tvSpo2Value.setTextColor(resources.getColor(R.color.color_e23534))
                    binding.tvSpo2Value.enableToggleVisiable(true)
                } else {
                    binding.tvSpo2Value.setTextColor(resources.getColor(R.color.color_48a5e3))
                    binding.tvSpo2Value.resetVisiable()
                }
            } else {   //否则恢复状态
                binding.tvSpo2Value.setTextColor(resources.getColor(R.color.color_48a5e3))
                binding.tvSpo2Value.resetVisiable()
            }

            binding.tvSpo2Value.text = data.spo2.toString()

        }

        if ((currentRealWaveStatus != "NORMAL_WORK") or data.isPrInvaildValue ) { //无效脉率值或异常状态
            binding.tvPrValue.text = "--"
            binding.tvPrValue.setTextColor(binding.tvPrValue.resources.getColor(R.color.color_52ddbe))
            binding.tvPrValue.resetAllStatus()
        } else {
            //脉率值
            binding.tvPrValue.refreshDirectionByNewValue(data.pr)
            val isOpenHRReminder = CacheObject.getIsOpenHRReminder()
            val hrReminderLowThreshold = CacheObject.hRReminderLowThreshold
            val hrReminderHeighThreshold = CacheObject.hRReminderHeighThreshold
            if (isOpenHRReminder) {
                // With low 50 and high 120, a PR of 49 or 121 alarms. So does 50 while rising or
                // 120 while falling. A threshold of 0 disables only its strict comparison.
                val isPrBelowLowThreshold = hrReminderLowThreshold > 0 && data.pr < hrReminderLowThreshold
                val isTurnToLowValueEdge =
                    binding.tvPrValue.isValueRising() and (data.pr == hrReminderLowThreshold)
                val isPrOverHeighThreshold = hrReminderHeighThreshold > 0 && data.pr > hrReminderHeighThreshold
                val isTurnToHeighValueEdge =
                    binding.tvPrValue.isValueFalling() and (data.pr == hrReminderHeighThreshold)
                if (isPrBelowLowThreshold || isTurnToLowValueEdge || isPrOverHeighThreshold || isTurnToHeighValueEdge) { //超阈值
                    binding.tvPrValue.setTextColor(resources.getColor(R.color.color_e23534))
                    binding.tvPrValue.enableToggleVisiable(true)
                } else {
                    binding.tvPrValue.setTextColor(resources.getColor(R.color.color_52ddbe))
                    binding.tvPrValue.resetVisiable()
                }


            } else { //否则恢复状态
                binding.tvPrValue.setTextColor(resources.getColor(R.color.color_52ddbe))
                binding.tvPrValue.resetVisiable()
            }
            binding.tvPrValue.text = data.pr.toString()
        }

        // A PI of exactly 0 is shown as "--" instead of 0.0.
        binding.tvPiValue.text = if (data.pi == 0f) "--" else data.pi.toString()

        LogUtils.i("data.pi->${data.pi} data.pr->${data.pr} data.spo2->${data.spo2}")
        (homeVM as RemoteMainViewModel).batteryInfoChanged(BatteryInfo(data.battery, data.chargeState))

        // Narrowed to Byte and Short to fit the OxySmartRtData fields.
        OxySmartRtData.spo2Value = data.spo2.toByte()
        OxySmartRtData.prValue = data.pr.toShort()

        // Samples wait in dataRec until feedWaveDataInTask draws them; the size of this backlog
        // also sets the draw period in changeWavePeriodInTask.
        OxyDataController.receive(data.waveData)


    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
    }

    override fun initClick(activity: FragmentActivity) {
        super.initClick(activity)
        // When a mute countdown ends, the alarm state is recomputed at once instead of waiting for
        // the next STEP_1000_MS.
        binding.alarmIconRemote.setOnMuteFinishListener {
            refreshCurrentAlarmStatus()
        }
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        initRemoteUIByDeviceType()
        // Deferred with View.post so the loop and timer start only once the view is attached and
        // its message queue runs.
        deviceManagerBinding.clDbOffline.post {
            setLoopSwitch(true)
            startTimer()
        }

        // The listener is empty; volume is read on demand through currentMusicVolumePercent in
        // refreshCurrentAlarmStatus.
        volumeChangeObserver = VolumeChangeObserver(this.activity)
        volumeChangeObserver!!.registerReceiver()
        volumeChangeObserver?.setVolumeChangeListener {
        }
        // The alarm service is reached through a nullable reference, which is why every
        // vibeAndRing call uses ?.
        viewModel.linkerAlarmConn.bindService(activity)
        binding.alarmIconRemote.visibility = View.VISIBLE
    }

    /**
     * Remote devices show the linker status view and hide both motion views; other devices get the
     * reverse.
     */
    fun initRemoteUIByDeviceType(){
        val isRemote = DeviceTools.isRemoteDevice(appShareVM.curDeviceType)
        binding.remoteLinkerConnectStatusView.visibility = if(isRemote) View.VISIBLE else View.GONE
        binding.oxyMotionView.visibility = if(isRemote) View.GONE else View.VISIBLE
        binding.oxyDashboardMotion.visibility = if(isRemote) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteLinkerEvent(event: RemoteLinkerEvent) {
        LogUtils.d("onRemoteLinkerEvent = ${event.type}")
        when (event.type) {
            "STEP_1000_MS" -> {
                refreshStateChange()
            }
            "STEP_500_MS" -> {
                // Flips both value views every half-second event, which makes the values marked
                // out of range blink.
                binding.tvSpo2Value.toggleVisiable()
                binding.tvPrValue.toggleVisiable()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: RemoteLinkerWaveEvent) {
        when (event.type) {
            RemoteLinkerWaveEvent.TYPE.TYPE_SOCKET_DATA -> {
                // Packets are ignored until the posted loop start runs and after onDestroyView
                // cancels the loop.
                if (loopDis?.isActive == true) {
                    // The non-null cast throws if the map or its "waveData" entry is missing.
                    val data = event.map?.get("waveData") as RemoteLinkerWavedata
                    analysisWaveData(data)

                }

            }
            else -> {}
        }

    }

    /**
     * Each observer pairs its new value with the other LiveData's current value, so the shared
     * state always reflects both links.
     */
    override fun setDeviceConnectChangeObserve() {
        (homeVM as RemoteMainViewModel).bleConnect.observe(this) {
            appShareVM.resetBleConnectStateForRemote(
                it == true,
                (homeVM as RemoteMainViewModel).wifiConnect.value == true
            )
        }
        (homeVM as RemoteMainViewModel).wifiConnect.observe(this) {
            appShareVM.resetBleConnectStateForRemote(
                (homeVM as RemoteMainViewModel).bleConnect.value == true,
                it == true
            )

        }


    }

    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.blood_oxygen_dash_fragment
    /**
     * Finger-contact values from the current and previous STEP_1000_MS, used for edge detection in
     * refreshStateChange.
     */
    private var curState = false
    private var preState = false
    override fun onResume() {
        super.onResume()
        // Re-syncs the shared connection state, because LiveData changes made while paused may not
        // have been applied.
        appShareVM.resetBleConnectStateForRemote(
            (homeVM as RemoteMainViewModel).bleConnect.value == true,
            (homeVM as RemoteMainViewModel).wifiConnect.value == true
        )
    }

    /**
     * Runs once per STEP_1000_MS. It reads the link flags, derives a status, mirrors connectivity
     * into the home view model and the connect icon, and fires connect or disconnect UI only on
     * finger-contact edges.
     */
    private fun refreshStateChange() {
        LogUtils.i("刷新状态信息显示")
        activity?.runOnUiThread {
            // A null socket manager counts as every link being down.
            val isLinkerNetConnected = (homeVM as RemoteMainViewModel).socketConn.socketManager?.isLinkerNetConnected ?: false
            val isLinkerBleConnected = (homeVM as RemoteMainViewModel).socketConn.socketManager?.isBLEConnected ?: false
            val isFingerConnected = (homeVM as RemoteMainViewModel).socketConn.socketManager?.isFingerConnected ?: false
            LogUtils.i("isLinkerNetConnected->$isLinkerNetConnected  isLinkerBleConnected->$isLinkerBleConnected isFingerConnected-> $isFingerConnected")
            // The BLE link counts only when the linker's own network is also up.
            val isShowBleIcon = isLinkerNetConnected and isLinkerBleConnected
            val currentStatus = createCurrentStatus(
                isLinkerNetConnected,
                isLinkerBleConnected,
                isFingerConnected,
                isShowBleIcon
            )
            // Writing only on change keeps the bleConnect and wifiConnect observers from re-firing
            // every second.
            if(lastWifiConnect != isLinkerNetConnected){
                lastWifiConnect = isLinkerNetConnected
                (homeVM as RemoteMainViewModel)._wifiConnect.value = lastWifiConnect
            }
            if(lastBleConnect != isShowBleIcon){
                lastBleConnect = isShowBleIcon
                (homeVM as RemoteMainViewModel)._bleConnect.value = lastBleConnect
            }
            val isShowBleStateIcon = !(lastBleConnect and lastWifiConnect)
            doRefreshUIByBleChanged(isShowBleStateIcon)
            if (isShowBleStateIcon) {
                if (lastBleConnect and !lastWifiConnect) {
                    //只有蓝牙没有网络
                    deviceManagerBinding.ivConnect.setImageResource(com.evvelor.jalrelia.R.mipmap.ic_remote_unwifi)
                } else if (!lastBleConnect and lastWifiConnect) {
                    deviceManagerBinding.ivConnect.setImageResource(com.evvelor.jalrelia.R.mipmap.ic_remote_unble)
                } else {
                    deviceManagerBinding.ivConnect.setImageResource(com.evvelor.jalrelia.R.mipmap.ic_remote_unconnect)
                }
            }
            doRefreshUIByBleChanged(lastWifiConnect and lastBleConnect) //三种图标 wifi，ble，wifi+ble
            val currentDevice = appShareVM.curDevice.value as DeviceInfo?
            if (currentDevice != null) {
                // Without a current device, the status is neither applied nor alarmed.
                refreshCurrentRealWaveStatus(
                    currentStatus,
                    appShareVM.curDeviceType,
                    currentDevice.deviceSn
                )
            }
            preState = curState
            curState = isFingerConnected
            // Edges only: false then true shows the wave, true then false clears it, and a steady
            // state makes no call.
            if (!preState and curState) {  //从无到有
                doRefreshDeviceConStateChangeUI(true)
            } else if (preState and !curState) {
                doRefreshDeviceConStateChangeUI(false)
            }


        }
    }

    /**
     * Maps link flags to a status by priority: phone offline, then connecting (config entry
     * without data, or socket never up), then linker network down, then BLE down, then finger out,
     * else NORMAL_WORK.
     */
    private fun createCurrentStatus(
        isLinkerNetConnected: Boolean,
        isLinkerBleConnected: Boolean,
        isFingerConnected: Boolean,
        isShowBleIcon: Boolean
    ): String {
        //手机网络是否连接
        val isAppNetConnected = NetworkUtils.isConnected()
        if (!isAppNetConnected) {
            return "APP_NET_DISCONNECT"
        }
        //socket是否成功连接上并运行起来了，只有运行的socket才允许后续的状态判断
        if((homeVM as RemoteMainViewModel).socketConn.socketManager?.isSocketConnected() == true){
            isSocketConnectYet = true
        }
        LogUtils.d("(homeVM as RemoteMainViewModel).socketConn = ${(homeVM as RemoteMainViewModel).socketConn}")
        LogUtils.d("(homeVM as RemoteMainViewModel).socketConn.socketManager = ${(homeVM as RemoteMainViewModel).socketConn.socketManager}")
        LogUtils.d("isSocketConnectYet = ${isSocketConnectYet}")
        if((homeVM as RemoteMainViewModel).isJumpByConfig){ //配置蓝牙流程进来
            LogUtils.i("isTempArrayHasDataYet->${realtimeDataManager.isTempArrayHasDataYet()}")
            // On the config path, a linker network that is down before any data arrived is shown
            // as still connecting instead of LINK_NET_DISCONNECT.
            if(!isLinkerNetConnected && !realtimeDataManager.isTempArrayHasDataYet()){
                LogUtils.i("是从配置流程进来的，电视棒网络断开，电视棒蓝牙断开，还没有数据过来，就显示正在连接remote服务器")
                return "CONNECTING_REMOTE_SERVER"
            }
        }
        //socket 还没启动起来，就显示连接remote服务器
        if (!isSocketConnectYet) {
            return "CONNECTING_REMOTE_SERVER"
        }

        //三种判断，房间内网络是否断开 网关和指脉仪BLE是否断开 指脉仪和手指是否脱落
        return if (!isLinkerNetConnected) {   //房间内网络是否断开
            "LINK_NET_DISCONNECT"
        } else if (isShowBleIcon){
            if (isFingerConnected) { //手指没有脱落
                "NORMAL_WORK"
            } else {
                "FINGER_OUT"
            }
        } else {
            "DISCONNECT_BLE"
        }
    }

    /**
     * An unchanged status only refreshes the alarm. On a change, it shifts current into last and
     * applies the new status. The first call (INIT) sets both to the new status, so the initial
     * status is not treated as a transition.
     */
    private fun refreshCurrentRealWaveStatus(
        newState: String,
        deviceType: Int,
        deviceSn: String
    ) {
        if ("INIT" != lastRealWaveStatus && currentRealWaveStatus == newState) {
            refreshCurrentAlarmStatus() //状态不变时只刷新报警状态
            return
        }
        lastRealWaveStatus = if ("INIT" == lastRealWaveStatus) {
            newState
        } else {
            // For example, NORMAL_WORK followed by FINGER_OUT leaves last as NORMAL_WORK and
            // current as FINGER_OUT; isExceptionReminder then sees an abnormal state after a
            // normal one.
            currentRealWaveStatus
        }
        currentRealWaveStatus = newState
        binding.remoteLinkerConnectStatusView.setCurrentStatus(
            currentRealWaveStatus,
            deviceType,
            deviceSn
        )
        statusChangeTipDialog.setCurrentStatus(currentRealWaveStatus, lastRealWaveStatus)
        refreshCurrentAlarmStatus()
        // Every status except NORMAL_WORK hides the SpO2 bar and clears readings; DISCONNECT_BLE
        // also clears the charging state.
        when (newState) {
            "FINGER_OUT" -> {
                binding.clPb.visibility = View.GONE
                resetTv()
            }
            "APP_NET_DISCONNECT" -> {
                binding.clPb.visibility = View.GONE
                resetTv()
            }
            "LINK_NET_DISCONNECT" -> {
                binding.clPb.visibility = View.GONE
                resetTv()
            }
            "CONNECTING_REMOTE_SERVER" -> {
                binding.clPb.visibility = View.GONE
                resetTv()
            }
            "DISCONNECT_BLE"->{
                binding.clPb.visibility = View.GONE
                (homeVM as RemoteMainViewModel).batteryUpdateChargingState(false)
                resetTv()
            }

            "NORMAL_WORK" -> {
                binding.clPb.visibility = View.VISIBLE
            }
        }
    }


    private fun isExceptionReminder(newstate: String): Boolean {
        // No exception is reported until at least one real transition has filled both fields.
        if ("INIT" == currentRealWaveStatus || "INIT" == lastRealWaveStatus) {
            return false
        }
        return newstate.isAbnormalState() and lastRealWaveStatus.isNormalState()
    }


    /**
     * Blanks all readings, restores default colours, flashing state and bar progress, and reports
     * battery 0 with charge state 0.
     */
    private fun resetTv() {
        binding.tvPrValue.text = "--"
        binding.tvPrValue.setTextColor(binding.tvPrValue.resources.getColor(R.color.color_52ddbe))

        binding.tvPrValue.resetAllStatus()
        binding.tvPiValue.text = "--"

        binding.tvSpo2Value.text = "--"
        binding.tvSpo2Value.setTextColor(binding.tvSpo2Value.resources.getColor(R.color.color_48a5e3))
        binding.tvSpo2Value.resetAllStatus()
        binding.pbSpo2Values.setProgress(defaultPbSppo2)
        (homeVM as RemoteMainViewModel).batteryInfoChanged(BatteryInfo(0,0))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loop is cancelled before the observer and service are released and the fragment
        // leaves EventBus.
        isKeepReDraw = false
        setLoopSwitch(false)
        stopTimer()

        volumeChangeObserver?.unregisterReceiver()
        context?.let { viewModel.linkerAlarmConn.unBindService(it) }
        RemoteLinkerData.clearTrace()
        EventBusUtils.unregister(this)
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // The map is keyed by the view model's model; a missing key counts as disconnected.
        val isConnected: Boolean = connectMap.get(viewModel.model) ?: false
        LogUtils.d("refreshDeviceConStateChangeUI isConnected=$isConnected")
        // 通知RemoteLinker 设备断链连
        doRefreshDeviceConStateChangeUI(isConnected)

    }


    /**
     * On connect, it empties the sample buffer, starts tracing and drawing, and shows the wave and
     * data containers. On disconnect, it stops drawing and clears the traces.
     */
    fun doRefreshDeviceConStateChangeUI(isConnected: Boolean) {

        if (isConnected) {
            OxyDataController.clear()
            BloodOxyDataHelper.addTraceData()
            waveViewDrawKeep(true)
            lifecycleScope.launch(Dispatchers.Main) {
                binding.oxyViewContainer.visibility = View.VISIBLE
                binding.oxyDashboardRtDataLl.visibility = View.VISIBLE
            }
        } else {
            waveViewDrawKeep(false)
            OxySmartRtData.clearTrace()
            BloodOxyDataHelper.cancelTraceData()
        }

    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun createViewModel(): RemoteSpo2DashboardViewModel {
        // The view model is bound to the model current when the fragment creates it.
        return RemoteSpo2DashboardViewModel(appShareVM.curModel)
    }


    override fun createDeviceHomeVM() {
        // Shares the home view model under this tag; homeVM is cast to RemoteMainViewModel
        // throughout.
        injectShareViewModel(RemoteMainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    override fun setOxyViewYAxis(cur: OxyYAxisValue) {
    }

    override fun refreshRtUI(activity: FragmentActivity, data: Any, brancode: String) {

    }

    /**
     * Wave sample rate and the default draw period; 45 also matches the slowest value in
     * changeWavePeriodInTask.
     */
    override fun initSampleRate(): Int = 125
    override fun initPeriod(): Long = 45
    /**
     * Drawing speeds up as the backlog grows. For example, 250 queued samples give 35, 160 give
     * 40, and 100 give the base 45.
     */
    override fun changeWavePeriodInTask(): Long {
        return if (OxyDataController.dataRec.size > 300)
            30
        else if (OxyDataController.dataRec.size > 200)
            35
        else if (OxyDataController.dataRec.size > 150)
            40
        else
            45
    }

    override fun feedWaveDataInTask() {
        // draw(5) may return null, in which case nothing is posted for this tick.
        val temp = OxyDataController.draw(5)
        temp?.let {
            LogUtils.d("temp = ${it.joinToString(" ")}")
            // postValue lets this run off the main thread; feed merges the new samples into the
            // current wave data.
            viewModel.waveDataSrc.postValue(
                OxyDataController.feed(
                    viewModel.waveDataSrc.value, it
                )
            )
            // The fifth sample is read, so at least five values are required. It is subtracted
            // from 200 to give the SpO2 bar progress, so a sample of 80 gives 120.
            viewModel.pbSpoValue.postValue(200 - it[4])
        }

    }
}
