/*
 * Drives a live oximetry screen from one RxJava interval that starts after 500 ms and repeats
 * every ParamUtils.waveOnePeriod. Each tick advances the scrolling wave, checks the socket and,
 * through counting timers, posts STEP_1000_MS and STEP_500_MS events back through EventBus. Socket
 * frames arrive as RemoteLinkerWaveEvent and are parsed only while that loop runs; they update
 * SpO2, pulse rate, PI, battery and the wave buffers. The 1000 ms event rebuilds a status string
 * from network, socket, BLE and finger flags, and a changed status switches panel visibility, the
 * status view, the tip dialog and the alarm state. onDestroyView stops the loop before it releases
 * the wave, the volume receiver and the alarm service.
 */
package com.evvelor.remotelinkerlib.fragment

import androidx.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.evvelor.r1adapterlib.ParamUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSettingActivity
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.data.RemoteLinkerData
import com.evvelor.remotelinkerlib.data.RemoteLinkerWavedata
import com.evvelor.remotelinkerlib.event.RemoteLinkerEvent
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveEvent
import com.evvelor.remotelinkerlib.service.LinkerAlarmConn
import com.evvelor.remotelinkerlib.service.LinkerSocketConn
import com.evvelor.remotelinkerlib.utils.PeroidTimer
import com.evvelor.remotelinkerlib.utils.RealtimeDataManager
import com.evvelor.remotelinkerlib.utils.VolumeChangeObserver
import com.evvelor.remotelinkerlib.utils.WaveController
import com.evvelor.remotelinkerlib.utils.getImageDrawableByDeviceType
import com.evvelor.remotelinkerlib.utils.isAbnormalState
import com.evvelor.remotelinkerlib.utils.isNormalState
import com.evvelor.remotelinkerlib.view.MuteCount
import com.evvelor.remotelinkerlib.view.RemoteLinkerOxiView
import com.evvelor.remotelinkerlib.view.RemoteLinkerStatusChangeTipDialog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.remote_linker_real_time.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteLinkerRealtimeFramgent : BaseRemoteLinkerFragment<ViewDataBinding>() {

    /**
     * Created in initView and unregistered in onDestroyView. While it is null,
     * refreshCurrentAlarmStatus reads the volume as -1, which skips the low-volume branch.
     */
    private var volumeChangeObserver: VolumeChangeObserver? = null
    /**
     * Holds the drawing loop's subscription; null or disposed means the loop is stopped.
     * setLoopSwitch uses this to avoid a second subscription, and onEventBus uses it to drop
     * incoming frames.
     */
    private var loopDis: Disposable? = null

    // Whether the web socket has connected yet or not
    private var isSocketConnectYet = false

    /**
     * Bound in initView and unbound in onDestroyView. Its service can be null until binding
     * completes, so every call goes through ?. and does nothing meanwhile.
     */
    private val linkerAlarmConn: LinkerAlarmConn by lazy {
        LinkerAlarmConn()
    }

    private val statusChangeTipDialog: RemoteLinkerStatusChangeTipDialog by lazy {
        // Uses activity!!, so the first access must happen while the fragment is attached or it
        // throws.
        RemoteLinkerStatusChangeTipDialog(this.activity!!)
    }
    /**
     * Read once from the host intent and false when there is no activity or intent. When true,
     * createCurrentStatus reports CONNECTING_REMOTE_SERVER while the linker network is down and no
     * frame has arrived yet.
     */
    private val isJumpByConfig: Boolean by lazy {
        if (this.activity?.intent != null) {
            this.activity?.intent?.getBooleanExtra("isJumpByConfig", false) ?: false
        } else {
            false
        }
    }
    /**
     * Receives every parsed frame through addMember and is polled on each 500 ms event for the top
     * wave. Its temp-array check also feeds createCurrentStatus.
     */
    private val realtimeDataManager: RealtimeDataManager by lazy {
        RealtimeDataManager()
    }

    //是否重绘波形
    private var isKeepReDraw: Boolean = true

    //当前真实波形状态
    private var currentRealWaveStatus = "NORMAL_WORK"

    //上一个状态切换,默认为INIT
    private var lastRealWaveStatus = "INIT"

    /** default PB of SPO2 */
    private val defaultPbSppo2 = 79
    /** 波形图 view */
    private val oxiView: RemoteLinkerOxiView by lazy {
        // The lazy instance lives as long as the fragment object, not the view, so initView
        // detaches it from any earlier parent before adding it again.
        RemoteLinkerOxiView(context)
    }
    /** websocket conn */
    private val socketConn: LinkerSocketConn by lazy {
        (this@RemoteLinkerRealtimeFramgent.activity as RemoteLinkerSettingActivity).socketConn
    }

    /**
     * 1000毫秒的定时器
     */
    private val step1000ms: PeroidTimer by lazy {
        // Built with 1000 and the loop period; the loop posts STEP_1000_MS each time addOne()
        // reports isMaxValue().
        PeroidTimer(1000L, ParamUtils.waveOnePeriod)
    }

    private val step500ms: PeroidTimer by lazy {
        // Same pattern as step1000ms, with 500 as its first argument, driving STEP_500_MS.
        PeroidTimer(500L, ParamUtils.waveOnePeriod)
    }

    /**
     * 当前波形间隔计数, 每次+1, 直到到达指定的数
     */
    private val currentWaveIntervalNum: PeroidTimer by lazy {
        // Its limit comes from computeWaveInterval and is recomputed every time it is reached, so
        // the wave step rate follows the buffered backlog.
        PeroidTimer(computeWaveInterval(), ParamUtils.waveOnePeriod)
    }

    /**
     * realtime top wave
     */
    private fun drawTopWaveView() {
        // Called from the main-thread STEP_500_MS handler, so runOnUiThread runs the block at
        // once. Passing the current status lets the top wave follow it, and a detached fragment
        // skips the block.
        this.activity?.runOnUiThread {
            realtimeDataManager.pollOneForUI(currentRealWaveStatus)
            wave_view.invalidate()
        }
    }

    /**
     * compute wave interval
     */
    private fun computeWaveInterval(): Long {
        // A bigger backlog gives a smaller limit. For example, 250 buffered samples give 35 and
        // 100 give 45; exactly 300 gives 35 because every comparison is strict.
        return if (WaveController.dataRec.size > 300) {
            30
        } else if (WaveController.dataRec.size > 200) {
            35
        } else if (WaveController.dataRec.size > 150) {
            40
        } else {
            45
        }
    }

    /**
     * 循环画波形
     */
    private fun drawWaveInOneCycler() {
        // Becomes false in onDestroyView, so a tick already in flight does no drawing.
        if (!isKeepReDraw) {
            return
        }
        // Every tick increments the counter, but a wave step is taken only on the tick where it
        // reports its limit.
        if (currentWaveIntervalNum.addOne().isMaxValue()) {
            currentWaveIntervalNum.setMaxValue(computeWaveInterval())

            // draw can return null; that case sets the bar to defaultPbSppo2 instead of indexing
            // the points.
            val wavePoints = WaveController.draw(5)

            WaveController.feed(wavePoints)

            this.activity?.runOnUiThread {
                oxiView.invalidate()

                // Synthetic view lookups can be null once the view is gone, hence ?.let.
                pb_spo2_values?.let {
                    // A non-null result must hold at least five points. For example, wavePoints[4]
                    // = 120 gives progress 80, and null gives 79.
                    it.progress = if (wavePoints == null) {
                        defaultPbSppo2
                    } else {
                        200 - wavePoints[4]
                    }
                }
            }
        }
    }

    /**
     * 定时轮询, 画波形图并检查socket
     */
    private fun setLoopSwitch(isStart: Boolean = true) {
        // Calling with true while running only logs. Calling with false disposes the loop and
        // resets the interval counter, so a restart begins counting from zero.
        if (isStart) {
            if (loopDis == null || loopDis!!.isDisposed) {
                LogUtils.i("启动轮播")
                // Observable.interval emits on RxJava's computation scheduler, which is why UI
                // work inside the loop goes through runOnUiThread or through EventBus MAIN
                // subscribers.
                loopDis = Observable.interval(500L, ParamUtils.waveOnePeriod, TimeUnit.MILLISECONDS)
                    .subscribe {
                        drawWaveInOneCycler()

                        // 检查当前socket
                        socketConn.socketManager?.checkCurrentSocket()

                        // Posted from the timer thread. onRemoteLinkerEvent is marked
                        // ThreadMode.MAIN, so it receives these on the main thread.
                        if (step1000ms.addOne().isMaxValue()) {
                            // 发射两个事件出去,1个是1000ms,一个是500ms,分别用来刷新状态、闪烁显示AlarmTextView
                            EventBus.getDefault().post(RemoteLinkerEvent("STEP_1000_MS"))
                        }

                        if (step500ms.addOne().isMaxValue()) {
                            EventBus.getDefault().post(RemoteLinkerEvent("STEP_500_MS"))
                        }
                    }
            } else {
                LogUtils.i("没有启动轮播")
            }
        } else {
            if (loopDis != null && !loopDis!!.isDisposed) {
                loopDis?.dispose()
            }
            // Resetting here means the first wave step after a restart waits a full interval
            // again.
            currentWaveIntervalNum.resetCount()
        }
    }

    /**
     * stop wave draw
     */
    private fun stopWave() {
        // Clearing the buffer and then invalidating leaves the wave view drawn empty.
        WaveController.clear()

        this.activity?.runOnUiThread {
            oxiView.invalidate()
        }
    }

    override fun getLayoutId(): Int = R.layout.remote_linker_real_time

    override fun initData() {
        wave_view.setRedraw(true)
    }

    /**
     * 1. 切换到设置页面,就要停止震动和声音的播放
     * 2. 血氧和心率提醒开关都没有开,显示关闭状态
     * 3. 处于禁止倒计时中,显示静音状态
     * 4. 否则
     *    4.1从正常状态切换到异常状态,显示异常报警
     *    4.2有阈值警报,播放声音和震动
     *    4.3音量小于30%,显示声音过低
     *    4.4其他情况显示正常
     */
    private fun refreshCurrentAlarmStatus() {
        // When the host activity's currentPosition is 1, sound and vibration stop and the reminder
        // view is left unchanged.
        if ((this@RemoteLinkerRealtimeFramgent.activity as RemoteLinkerSettingActivity).currentPosition == 1) {
            LogUtils.d("切换到设置页面就要停下来")
            // 切换到其他页面,就要停止震动和声音的播放
            linkerAlarmConn.service?.vibeAndRing(false)
        } else {
            // 看开没开
            val isTurnOff = !(CacheObject.getIsOpenBloodOxyReminder() or CacheObject.getIsOpenHRReminder())
            // isTurnOff is true only when both the SpO2 and heart-rate reminder switches are off.
            if (isTurnOff) {
                LogUtils.d("两个开关都没有开")
                // 没有打开心率或者血氧的开关,只显示文本
                linkerAlarmConn.service?.vibeAndRing(false)
                reminder_view.setReminderStatus(1)
            } else {
                // 处于禁止倒计时中
                if (MuteCount.isRuning) {
                    LogUtils.d("还在120秒内的禁止倒计时")
                    // 倒计时中
                    // do not play the music or vibe
                    linkerAlarmConn.service?.vibeAndRing(false)
                    // Status 5 stays while MuteCount runs. When the countdown ends, the listener
                    // set in initListener calls this method again.
                    reminder_view.setReminderStatus(5)
                } else {
                    LogUtils.d("没有禁止倒计时,获取当前音量")
                    // -1 means no observer, and the low-volume check requires a value of at least
                    // 0.
                    val currentVolume = volumeChangeObserver?.getCurrentMusicVolumePercent() ?: -1
                    // 从正常状态切换到异常状态时,显示异常状态预警
                    if (isExceptionReminder(currentRealWaveStatus)) {
                        // Copying the current status into lastRealWaveStatus makes later calls
                        // under the same status compare it with itself rather than with the
                        // earlier normal one, so sampleAlarm fires on the transition call.
                        LogUtils.d("从正常状态切换到异常状态，停止阈值报警，开启异常报警")
                        // 发现当前的提醒状态和上次提醒状态不同,
                        lastRealWaveStatus = currentRealWaveStatus
                        // stop music and vibe, then play the sample alarm
                        linkerAlarmConn.service?.vibeAndRing(false)
                        linkerAlarmConn.service?.sampleAlarm()
                        reminder_view.setReminderStatus(4)
                    } else {
                        // 血氧和脉率如果处于闪烁状态,也就等于阈值预警
                        if (tv_spo2_value.isFlashing() or tv_pr_value.isFlashing()) {
                            // Blinking values come from enableToggleVisiable in analysisWaveData,
                            // so either value blinking counts as a threshold alarm.
                            LogUtils.d("有阈值警报")
                            // play ring or vibe
                            linkerAlarmConn.service?.vibeAndRing(true)
                            reminder_view.setReminderStatus(4)
                        } else {
                            // Example: a volume of 25 gives status 3, while 30 or -1 fall through
                            // to status 2.
                            if (currentVolume < 30 && currentVolume >= 0) {
                                LogUtils.d("音量过低")
                                // 音量过低,显示报警,不播放
                                linkerAlarmConn.service?.vibeAndRing(false)
                                reminder_view.setReminderStatus(3)
                            } else {
                                LogUtils.d("没有阈值警报，也没有异常警报，音量正常")
                                // 不播放
                                linkerAlarmConn.service?.vibeAndRing(false)
                                reminder_view.setReminderStatus(2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * analysis data
     */
    fun analysisWaveData(data: RemoteLinkerWavedata) {
        //如果当前处于除了NORMAL_WORK之外的情况,那么直接显示--
        if (currentRealWaveStatus.equals("NORMAL_WORK").not().or(data.isSpo2InvaildValue())) {
            // Any status other than NORMAL_WORK, or an invalid SpO2 value, shows "--" and clears
            // colour and blink state.
            tv_spo2_value.setText("--")
            // 重置其他参数,防止走错
            tv_spo2_value.setTextColor(resources.getColor(R.color.color48A5E3))
            tv_spo2_value.resetAllStatus()
        } else {
            val isOpenBloodOxyReminder = CacheObject.getIsOpenBloodOxyReminder()
            // get spo2threshold
            val bloodOxyThreshold = CacheObject.bloodOxyReminder

            // The direction is updated before the comparisons, so isValueRising compares this
            // value with the previous one.
            tv_spo2_value.refreshDirectionByNewValue(data.getSpo2())
            if (isOpenBloodOxyReminder && bloodOxyThreshold > 0) {
                // Example with threshold 90: 88 alarms, 90 alarms only while rising, and 91 does
                // not. A threshold of 0 or less turns off the whole check.
                val isLevelLow = bloodOxyThreshold > data.getSpo2()
                val isEdgeState = tv_spo2_value.isValueRising() && (data.getSpo2() == bloodOxyThreshold)
                // 处于风险值
                if (isLevelLow || isEdgeState) {
                    tv_spo2_value.setTextColor(resources.getColor(R.color.colorE23534))
                    // enable show visiable
                    tv_spo2_value.enableToggleVisiable(true)
                } else {
                    // 无风险
                    tv_spo2_value.setTextColor(resources.getColor(R.color.color48A5E3))
                    tv_spo2_value.resetVisiable()
                }
            } else {
                // 无风险
                tv_spo2_value.setTextColor(resources.getColor(R.color.color48A5E3))
                tv_spo2_value.resetVisiable()
            }

            // update UI
            tv_spo2_value.setText(data.getSpo2().toString())
        }

        // Pulse rate follows the same rule as SpO2, with its own colour.
        if (currentRealWaveStatus.equals("NORMAL_WORK").not() or data.isPrInvaildValue()) {
            tv_pr_value.setText("--")
            // 重置其他参数,防止走错
            tv_pr_value.setTextColor(resources.getColor(R.color.color52DDBE))
            tv_pr_value.resetAllStatus()
        } else {
            tv_pr_value
                    .refreshDirectionByNewValue(data.getPr())
            if (CacheObject.getIsOpenHRReminder()) {
                val lLow = CacheObject.getHRReminderLowThreshold()
                val lHeight = CacheObject.getHRReminderHeighThreshold()

                // Example with low 50 and high 120: 45 and 125 alarm, 50 alarms only while rising
                // and 120 only while falling. A bound of 0 or less disables only that side's
                // strict comparison.
                val isHRTipState = (lLow > 0 && data.getPr() < lLow) || (tv_pr_value.isValueRising() && data.getPr() == lLow) || (lHeight > 0 && data.getPr() > lHeight) || (tv_pr_value.isValueFalling() && data.getPr() == lHeight)
                if (!isHRTipState) {
                    // 无风险
                    tv_pr_value.setTextColor(resources.getColor(R.color.color52DDBE))
                    tv_pr_value.resetVisiable()
                } else {
                    // 处于风险值
                    tv_pr_value.setTextColor(resources.getColor(R.color.colorE23534))
                    tv_pr_value.enableToggleVisiable(true)
                }
            } else {
                // 无风险
                tv_pr_value.setTextColor(resources.getColor(R.color.color52DDBE))
                tv_pr_value.resetVisiable()
            }

            tv_pr_value.text = data.getPr().toString()
        }

        // A PI of exactly 0f is shown as "--".
        tv_pi_value.text = if (data.getPi() == 0f) {
            "--"
        } else {
            data.getPi().toString()
        }

        // set battery
        bv_dash_battery.setCharging(data.getChargeState() == 1)
        // The battery is updated on every frame. A DISCONNECT_BLE status additionally clears the
        // charging flag, and resetTv sets the power to 0.
        bv_dash_battery.setPower(data.getBattery())

        // feed it in buffer
        WaveController.receive(data.getWaveData())
        // Wave samples go into WaveController's buffer, whose size drives computeWaveInterval. The
        // whole frame goes to realtimeDataManager for the top wave and its has-data check.
        realtimeDataManager.addMember(data)
    }

    override fun initListener() {
        // 设置静音倒计时结束监听器
        reminder_view.setOnMuteFinishListener {
            // When the mute countdown ends, the alarm state is re-evaluated at once rather than on
            // the next 1000 ms event.
            refreshCurrentAlarmStatus()
        }
    }

    override fun initView() {
        // set device picture
        iv_device.setImageResource(CacheObject.deviceName.getImageDrawableByDeviceType())
        // set last pb of spo2
        pb_spo2_values.progress = defaultPbSppo2

        oxi_view_container.measure(0, 0)
        (oxiView.parent as? ViewGroup)?.removeView(oxiView)
        // The view is added even if removeView found no parent, so the container always holds
        // exactly this instance.
        oxi_view_container.addView(oxiView)

        // 初始化禁止倒计时
        MuteCount.init()

        /** begin draw wave */
        iv_wifi_status.post {
            // configuration
            WaveController.maxIndex = oxiView.width / 2

            // start wave loop
            isKeepReDraw = true
            // Inside post the block runs after layout, so oxiView.width is measured; for example,
            // a width of 720 px gives maxIndex 360. The loop, and with it frame parsing, starts
            // only then.
            setLoopSwitch(true)
        }

        // 注册音量广播监听
        volumeChangeObserver = VolumeChangeObserver(activity).also {
            // Registered here and unregistered in onDestroyView, which keeps registration and
            // release paired per view.
            it.registerReceiver()
            it.setVolumeChangeListener {
            }
        }

        // 绑定报警服务
        linkerAlarmConn.bindService(activity!!)
    }

    // 接收1000和500ms的事件，就是接收定时器轮询的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteLinkerEvent(event: RemoteLinkerEvent) {
        // Both event types come only from the drawing loop, so these refreshes stop whenever the
        // loop is disposed.
        if ("STEP_1000_MS".equals(event.type)) {
            // 刷新状态显示, 因为有可能会变了
            // 主要刷新从初始化到正常或其他显示等
            refreshStateChange()
        } else if ("STEP_500_MS".equals(event.type)) {
            // 刷新波形图
            drawTopWaveView()

            // Toggling every 500 ms is what makes values flagged by enableToggleVisiable blink.
            tv_spo2_value.toggleVisiable()
            tv_pr_value.toggleVisiable()
        }
    }

    /**
     * 接收socket数据, 轮询启动时才解析
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: RemoteLinkerWaveEvent) {
        if (event.type == RemoteLinkerWaveEvent.TYPE.TYPE_SOCKET_DATA) {
            // Frames are dropped before the post in initView starts the loop and after
            // onDestroyView disposes it.
            if (loopDis == null || loopDis!!.isDisposed) {
                return
            }

            // The map must hold a RemoteLinkerWavedata under "waveData"; anything else makes the
            // cast throw.
            val data = event.map?.get("waveData") as RemoteLinkerWavedata
            analysisWaveData(data)
        }
    }

    // 网络连接状态
    private var lastWifiConnect = false

    // 蓝牙连接状态
    private var lastBleConnect = false

    /**
     * 页面状态刷新,显示wifi和蓝牙是否连接成功,并刷新当前波形状态
     */
    private fun refreshStateChange() {
        LogUtils.i("刷新状态信息显示")
        this@RemoteLinkerRealtimeFramgent.activity?.runOnUiThread {
            // A null socketManager makes every flag false, which leads to a disconnected status.
            val isLinkerNetConnected = socketConn.socketManager?.isLinkerNetConnected ?: false
            val isLinkerBleConnected = socketConn.socketManager?.isBLEConnected ?: false
            val isFingerConnected = socketConn.socketManager?.isFingerConnected ?: false
            LogUtils.i("isLinkerNetConnected->$isLinkerNetConnected  isLinkerBleConnected->$isLinkerBleConnected isFingerConnected-> $isFingerConnected")

            // The BLE icon counts as connected only while the linker network is also up.
            val isShowBleIcon = isLinkerNetConnected && isLinkerBleConnected
            // 构建当前状态信息
            val createCurrentStatus = createCurrentStatus(isLinkerNetConnected, isLinkerBleConnected, isFingerConnected, isShowBleIcon)
            // 连接状态改变时才刷新图标
            if (lastWifiConnect != isLinkerNetConnected) {
                // Icons are changed only when a flag flips. Both fields start false, so a first
                // check that finds everything disconnected keeps the layout's initial icons.
                lastWifiConnect = isLinkerNetConnected
                iv_wifi_status.setImageResource(if (lastWifiConnect) {
                    R.drawable.remote_linker_wifi_icon
                } else {
                    R.drawable.remote_linker_wifi_exception_icon
                })
            }
            if (lastBleConnect != isShowBleIcon) {
                lastBleConnect = isShowBleIcon
                iv_ble_status.setImageResource(if (lastBleConnect) {
                    R.drawable.remote_linker_ble_icon
                } else {
                    R.drawable.remote_linker_ble_exception_icon
                })
            }

            // Runs after the icons are updated, still on the UI thread.
            refreshCurrentRealWaveStatus(createCurrentStatus)
        }
    }

    /**
     * 构建当前状态信息
     * 1. App网络断开: APP_NET_DISCONNECT
     * 2. 从配置流程进来的,linker网络断开且还没有数据过来: CONNECTING_REMOTE_SERVER
     * 3. web socket还没有连接过: CONNECTING_REMOTE_SERVER
     * 4. linker网络断开: LINK_NET_DISCONNECT
     * 5. ble断开: DISCONNECT_BLE
     * 6. 手指脱落: FINGER_OUT
     * 7. 其他: NORMAL_WORK
     *
     * @return 返回当前状态
     */
    private fun createCurrentStatus(isLinkerNetConnected: Boolean, isLinkerBleConnected: Boolean, isFingerConnected: Boolean, isShowBleIcon: Boolean): String {
        // create current status
        if (!NetworkUtils.isConnected()) {
            // The app's own connectivity is checked first and overrides every other state.
            return "APP_NET_DISCONNECT"
        }
        if (socketConn.socketManager?.isSocketConnected() == true) {
            // The flag never goes back to false, so once any check sees a connected socket, later
            // drops report link, BLE or finger states instead of CONNECTING_REMOTE_SERVER.
            isSocketConnectYet = true
        }
        if (isJumpByConfig) {
            LogUtils.i("isTempArrayHasDataYet->${realtimeDataManager.isTempArrayHasDataYet()}")
            // 是从配置流程进来的，没有连接上的话，就显示正在连接
            if (!isLinkerNetConnected and !realtimeDataManager.isTempArrayHasDataYet()) {
                LogUtils.i("是从配置流程进来的，电视棒网络断开，电视棒蓝牙断开，还没有数据过来，就显示正在连接remote服务器")
                return "CONNECTING_REMOTE_SERVER"
            }
        }
        // Example: socket connected once, linker network up, BLE up, no finger gives FINGER_OUT.
        return if (!isSocketConnectYet) {
            "CONNECTING_REMOTE_SERVER"
        } else {
            if (!isLinkerNetConnected) {
                "LINK_NET_DISCONNECT"
            } else {
                if (isShowBleIcon) {
                    if (isFingerConnected) {
                        "NORMAL_WORK"
                    } else {
                        "FINGER_OUT"
                    }
                } else {
                    "DISCONNECT_BLE"
                }
            }
        }
    }

    private fun refreshCurrentRealWaveStatus(createCurrentStatus: String) {
        // 初始状态或者当前和上次波形状态不一样时,才更换显示
        if ("INIT".equals(lastRealWaveStatus) || !currentRealWaveStatus.equals(createCurrentStatus)) {
            // On the first refresh, last is set to the new status itself, so isExceptionReminder
            // does not treat start-up as a normal-to-abnormal transition.
            lastRealWaveStatus = if ("INIT".equals(lastRealWaveStatus)) createCurrentStatus else currentRealWaveStatus
            // 然后显示的
            currentRealWaveStatus = createCurrentStatus
            remote_linker_connect_status_view.setCurrentStatus(currentRealWaveStatus)

            // Gets both the new and the previous status, for example FINGER_OUT and NORMAL_WORK
            // after a finger is removed.
            statusChangeTipDialog.setCurrentStatus(currentRealWaveStatus, lastRealWaveStatus)
            // Runs after both status fields are updated, because the alarm logic reads them.
            refreshCurrentAlarmStatus()
            // 状态不是正常状态,处于故障当中,全部恢复成最低水平
            when (createCurrentStatus) {
                "FINGER_OUT" -> {
                    // 状态不为正常,就不显示血氧、心率、pr的视图
                    rl_spo2_values.visibility = View.GONE
                    oxi_view_container.visibility = View.GONE
                    resetTv()
                }
                "APP_NET_DISCONNECT" -> {
                    rl_spo2_values.visibility = View.GONE
                    oxi_view_container.visibility = View.GONE
                    resetTv()
                }
                "LINK_NET_DISCONNECT" -> {
                    rl_spo2_values.visibility = View.GONE
                    oxi_view_container.visibility = View.GONE
                    resetTv()
                }
                "CONNECTING_REMOTE_SERVER" -> {
                    rl_spo2_values.visibility = View.GONE
                    oxi_view_container.visibility = View.GONE
                    resetTv()
                }
                "DISCONNECT_BLE" -> {
                    rl_spo2_values.visibility = View.GONE
                    oxi_view_container.visibility = View.GONE
                    // Only the BLE-disconnect case also clears the charging indicator.
                    bv_dash_battery.setCharging(false)
                    resetTv()
                }
                "NORMAL_WORK" -> {
                    rl_spo2_values.visibility = View.VISIBLE
                    oxi_view_container.visibility = View.VISIBLE
                }
            }
        } else {
            // An unchanged status still re-evaluates the alarm every second, which keeps threshold
            // ringing and the low-volume warning current.
            refreshCurrentAlarmStatus()
        }
    }

    private fun isExceptionReminder(newstate: String): Boolean {
        // Returns false while either status field is still INIT.
        return if ("INIT".equals(currentRealWaveStatus) or ("INIT".equals(lastRealWaveStatus))) {
            false
        } else {
            isAbnormalState(newstate) and isNormalState(lastRealWaveStatus)
        }
    }

    /**
     * 重置文本显示
     */
    private fun resetTv() {
        tv_pr_value.setText("--")
        // 重置其他参数,防止走错
        tv_pr_value.setTextColor(resources.getColor(R.color.color52DDBE))
        tv_pr_value.resetAllStatus()

        tv_pi_value.text = "--"
        tv_spo2_value.setText("--")
        // 重置其他参数,防止走错
        tv_spo2_value.setTextColor(resources.getColor(R.color.color48A5E3))
        tv_spo2_value.resetAllStatus()

        // Restores the bar to 79 and the battery to 0, so stale readings do not show during a
        // fault.
        pb_spo2_values.progress = defaultPbSppo2
        bv_dash_battery.setPower(0)
    }

    override fun onDestroyView() {
        // Cleared first so that a loop tick still running skips drawing before the loop is
        // disposed and the buffer cleared.
        isKeepReDraw = false
        // Drops the MuteCount listener so a countdown ending later cannot reach this destroyed
        // view.
        MuteCount.setMuteCountListener(null)
        // 关闭轮播
        setLoopSwitch(false)
        stopWave()

        volumeChangeObserver?.unregisterReceiver()
        // 解除service
        linkerAlarmConn.unBindService(activity!!)

        // Runs before super.onDestroyView, after the loop and the alarm service are released.
        RemoteLinkerData.clearTrace()

        super.onDestroyView()
    }

    override fun isRegisterEventBus() = true
}
