/*
 * Shows live SpO2, pulse-rate, PI and temperature readings from the device, switching between a
 * guide slideshow and a realtime panel. Packets reach rtDataReceived through an observer on the
 * view model's rtData. Each packet feeds the OxySmartRtData trace arrays and updates the text
 * views. It also drives a two-step save: a "measuring" state sets saveArmed, and a later "done"
 * state clears it and calls one of three save methods on the shared home view model, whose
 * callback hint() resets the measurement. When viewModel.isWellue is true, each packet also runs
 * the reminder check, which blinks values and plays an alarm that the alarm icon can mute for a
 * countdown.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmePodBleResponse
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.device.sp.oxyReminderBubbleKey
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.jalrelia.R
import com.evvelor.common.R as CommonR
import com.evvelor.baselib.R as BaseR
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.CkPodDashBoardViewModel
import com.evvelor.jalrelia.databinding.FragmentCkPodDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.CkPodMainViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CkPodDashboardFragment :
    BaseDashboardFragment<FragmentCkPodDashboardBinding, CkPodDashBoardViewModel>() {
    /**
     * Main-looper handler created in initialize; the completion dialog's confirm action posts the
     * switch back to the guide layout through it, so it must not be touched before initialize
     * runs.
     */
    lateinit var mHandler: Handler
    /**
     * Time of the first packet in the current measurement that carries any nonzero value; null
     * between measurements and reset by hint(). Save durations are measured from it, and no save
     * runs while it is null.
     */
    private var startTime: Date? = null
    /**
     * 0 selects Celsius text and the Celsius symbol; any other value selects Fahrenheit.
     */
    private var tempUnit: Int = 0

    /**
     * A non-null animator means that value is currently blinking; the null checks in
     * spo2AndPrPolice use this so each packet does not start another animator.
     */
    var spo2AlphaAnimator: ObjectAnimator? = null
    var prAlphaAnimator: ObjectAnimator? = null

    /**
     * Set when the user mutes through the alarm icon; while it is true, spo2AndPrPolice does not
     * show the alarm text or start the sound again. restoreInitial clears it.
     */
    private var SPO2_POLICE: Boolean = false
    /**
     * True while the mute countdown runs; set by startCountdownTimer, cleared by restoreInitial's
     * countdown branch and by the timer's onFinish.
     */
    private var isCountdownState = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * The view model's model is later used as the key into the connection map and for the
     * LpBleUtil interface lookup.
     */
    override fun createViewModel(): CkPodDashBoardViewModel {
        return CkPodDashBoardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        // Provides the shared CkPodMainViewModel under this tag; this class casts homeVM to that
        // type for battery updates, saves and the fragment name used by reminders.
        injectShareViewModel(CkPodMainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int = R.layout.fragment_ck_pod_dashboard

    override fun setLogoView(): AppCompatImageView  = binding.beLogo

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    @SuppressLint("WrongConstant", "RestrictedApi")
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        // observeForever is not bound to any lifecycle, so packets keep arriving while the
        // fragment is stopped; onDestroy removes the same observer instance, and without that the
        // destroyed fragment would keep handling packets.
        viewModel.rtData.observeForever(rtDataObserver)
        // The SpO2 chart's y-axis follows the shared view model, bound to this fragment's
        // lifecycle.
        appShareVM.oxyYAxisValues.observe(this) {
            binding.oxySpo2View.refreshYAxis(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(activity: FragmentActivity) {
        // Starts on the guide; the realtime panel appears only after a packet with a nonzero SpO2,
        // PR or temperature arrives.
        binding.generalGuideLayout.root.visibility = View.VISIBLE
        binding.ckPodRealtimeLayout.visibility = View.GONE
        binding.groupAlarm.visibility = View.GONE

        binding.generalGuideLayout.guideText1.text =
            getString(CommonR.string.general_guide_value)

        binding.generalGuideLayout.guideText2.text = null

        // Images and descriptions are paired by index (first image with mode_1, second with
        // mode_2), so both arrays must keep the same length and order.
        val item = arrayOf(
            R.drawable.checkpod_adult_guide,
            R.drawable.checkpod_baby_guide
        )
        val description = arrayOf(getString(CommonR.string.mode_1), getString(CommonR.string.mode_2))

        // The slideshow starts only while a context is available; otherwise no slides play.
        context?.let {
            viewModel.playSlide(
                it, item, description, binding.generalGuideLayout
            )
        }

        // 这里先设置默认值
        binding.oxySpo2View.setDataTime(5 * 60)
        // 5 * 60 = 300, so all three charts start with the same window value.
        binding.oxyPrView.setDataTime(5 * 60)
        binding.tempView.setDataTime(5 * 60)
    }

    override fun initClick(activity: FragmentActivity) {
        // Besides opening the help page from the device config, this records isWellue from the
        // branch code, and that flag gates checkReminder on every packet; with no config only a
        // log line is written.
        binding.generalGuideLayout.tvMoreNote.singleClick {
            appShareVM.curDeviceConfig.value?.let {
                viewModel.intentFAQWeb(activity,it.myPageHelpUrl)
                viewModel.isWellue = BranchCodeUtil.isWellueCheckmePod(it.branchCode)
            } ?: run{
                LogUtils.d("url == null")
            }
        }

        binding.alarmIcon.singleClick {
            // The icon acts only while the alarm text is visible; other taps are ignored.
            if(binding.tvState.visibility !=View.VISIBLE) return@singleClick

            // Muting stops the sound and hides the text but leaves any blinking animators running;
            // the countdown keeps the alarm muted until it ends or restoreInitial cancels it.
            SPO2_POLICE = true
            O2ReminderAudioTool.stopAlarmVolume()
            binding.tvState.visibility = View.GONE

            binding.alarmIcon.setImageResource(BaseR.drawable.oxy_alarm_5)
            context?.let {
                startCountdownTimer(it)
            }
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // A model missing from the map counts as disconnected. The previous conState is kept in
        // preState so the check below can see the transition.
        val curState = connectMap[viewModel.model] ?: false
        preState = conState
        conState = curState
        if (!curState) {
            // On disconnect the panel and alarm group are hidden and the guide returns.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.generalGuideLayout.root.visibility = View.VISIBLE
                binding.ckPodRealtimeLayout.visibility = View.GONE
                binding.groupAlarm.visibility = View.GONE
            }

        }
        // The charts redraw only while connected.
        binding.oxySpo2View.setRedraw(curState)
        binding.oxyPrView.setRedraw(curState)
        binding.tempView.setRedraw(curState)

        // With no interface for the model, auto-reconnect counts as off.
        val flag = LpBleUtil.getInterface(viewModel.model)?.isAutoReconnect ?: false
        LogUtils.d("ble connect preState=${preState} curState=${conState}  flag= $flag")
        // Fires only on a connected-to-disconnected change with auto-reconnect on. For example,
        // reports true then false fire once; another false report finds preState false and is
        // skipped.
        if (preState && !conState && flag) {
            context?.let {
                appShareVM.curDevice.value?.let { deviceData ->
                    viewModel.offlineIsRealTimeReminder(
                        it,
                        homeVM as CkPodMainViewModel,
                        deviceData
                    )
                }
            }
        }

    }

    private var recordState: Boolean = false
    /**
     * Set when the device reports a measuring state (oxyState 2 or tempState 1) and cleared as
     * soon as a save starts, so one measurement starts one save until a new measuring state sets
     * it again.
     */
    private var saveArmed: Boolean = false
    private var conState: Boolean = false
    private var preState: Boolean = false

    /**
     * Held in a field so onDestroy can remove exactly this instance.
     */
    private val rtDataObserver = Observer<CheckmePodBleResponse.RtData> {
        rtDataReceived(it)
    }

    @SuppressLint("SetTextI18n")
    private fun rtDataReceived(data: CheckmePodBleResponse.RtData) {
        // Battery info is forwarded for every packet, before any validity check, so it updates
        // even when all readings are zero.
        LogUtils.d("rtDataReceived=${data.param}")
        (homeVM as CkPodMainViewModel).batteryInfoChanged(
            BatteryInfo(
                data.param.battery,
                data.param.batteryState
            )
        )

        // 只要收到其中一个有效值就存储
        if (data.param.spo2 > 0 || data.param.pr > 0 || data.param.temp > 0) {
            // All three values are appended together when any one is nonzero, so zeros enter the
            // arrays and the averages below include them; for example, SpO2 readings [0, 98]
            // average 49.
            OxySmartRtData.addSpo2(data.param.spo2.toByte())
            OxySmartRtData.addPr(data.param.pr)
            OxySmartRtData.addTemp(data.param.temp)
            OxySmartRtData.receive(data.param.bytes)
            // Observers run on the main thread, so this launch only defers the panel switch; the
            // text updates below happen first in this packet.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.generalGuideLayout.root.visibility = View.GONE
                binding.ckPodRealtimeLayout.visibility = View.VISIBLE
                binding.alarmIcon.visibility = View.VISIBLE
            }

            // Set once per measurement, at its first valid packet.
            if (startTime == null) {
                startTime = Date(System.currentTimeMillis())

            }
        }

        data.param.spo2.let {
            // A zero reading shows "--" instead of a number.
            binding.tvSpo2Value.text = if (it != 0) it.toString() else "--"
        }
        data.param.pr.let {
            binding.tvPrValue.text = if (it != 0) it.toString() else "--"
        }

        binding.tvPiValue.text = if (data.param.pi == 0f) "--" else data.param.pi.toString()

        if (data.param.temp == 0f) {
            binding.tvTemp.text = "--"
        } else {
            binding.tvTemp.text =
                if (tempUnit == 0) "${TempUtils.getCelsiusTemp(data.param.temp)} " else "${
                    TempUtils.getCelsiusToFahrenheit(
                        data.param.temp
                    )
                } "
        }

        binding.tvTempUnit.text = if (tempUnit == 0) "\u2103" else "\u2109"
        // oxyState 2 sets saveArmed; 0 or 1 saves only when armed and both the PR and SpO2
        // averages are positive; other states do nothing. The temperature average picks the save.
        // For example, temps [0, 0, 36.6] average 12.2, and toInt gives 12, so the combined save
        // runs; all zeros run the oxygen-only save.
        when (data.param.oxyState) {
            0, 1 -> {
                // 测量过程存储成功之后再显示
                if (OxySmartRtData.prArray.average() > 0 && OxySmartRtData.spo2Array.average() > 0 && saveArmed) {
                    // Cleared before saving so that later packets in the same state do not start a
                    // second save while the first runs.
                    saveArmed = false

                    showLoadingView(true)

                    startTime?.let {
                        // Whole seconds by integer division; 95 400 ms gives 95.
                        val duration = (System.currentTimeMillis() - it.time) / 1000

                        // temp可为0参与计算
                        if (OxySmartRtData.tempArray.average().toInt() > 0) {
                            (homeVM as CkPodMainViewModel).saveCkPodData(
                                it, duration.toInt(), appShareVM.curMember.value,
                                { this.hint() })
                        } else if (OxySmartRtData.tempArray.average().toInt() == 0) {
                            (homeVM as CkPodMainViewModel).saveCkPodOxyData(
                                it, duration.toInt(), appShareVM.curMember.value,
                                { this.hint() })
                        }
                    }
                }
            }
            2 -> {
                saveArmed = true
            }
        }
        // tempState 1 sets saveArmed; 0 runs a temperature-only save when armed, when both oxygen
        // averages are exactly 0.0 and when the temperature average is positive. Both when-blocks
        // share saveArmed, so either measuring state can arm either save.
        when (data.param.tempState) {
            0 -> {
                // 测量过程存储成功之后再显示
                if (OxySmartRtData.prArray.average() == 0.0 && OxySmartRtData.spo2Array.average() == 0.0
                    && OxySmartRtData.tempArray.average().toInt() > 0 && saveArmed
                ) {
                    // Keeps readings between 30 and 44 inclusive; [0, 0, 36.5] keeps [36.5], while
                    // [25.0, 0] keeps nothing and returns below.
                    var listTemp = OxySmartRtData.tempArray.filter { it in 30f..44f }

                    // The early return leaves the save armed, so the check repeats on the next
                    // packet. It also skips the reminder check at the end of this method for that
                    // packet.
                    if (listTemp.isEmpty()) return

                    saveArmed = false

                    showLoadingView(true)

                    startTime?.let {
                        val duration = (System.currentTimeMillis() - it.time) / 1000

                        (homeVM as CkPodMainViewModel).saveCkPodTempData(
                            it, duration.toInt(), appShareVM.curMember.value,
                            { this.hint() })

                    }
                }
            }
            1 -> {
                saveArmed = true
            }
            else -> {
            }
        }

        // Reminders are checked only while isWellue is true, and after the saves above have had
        // their turn on this packet.
        if (viewModel.isWellue) {
            checkReminder(data.param.spo2, data.param.pr)
        }
    }


    private fun checkReminder(spo2: Int, pr: Int) {
        // If either value is in its invalid set, no alarm is raised, and any existing alarm state
        // is reset when app reminders are supported.
        if (InvalidValue.SPO2.contains(spo2) || InvalidValue.PR.contains(pr)) {
            if (viewModel.isSupportAppPolice) {
                restoreInitial()
            }
        } else {
            if (recordState) {
                recordState = false
                BloodOxyDataHelper.addTraceData()
            }

            if (viewModel.isSupportAppPolice) {
                spo2AndPrPolice(spo2, pr)
            }
        }
    }

    private var spo2State = false
    private var prState = false

    /**
     * Returns the alarm UI to idle: stops the sound, hides the text, resets the icon through
     * setDashVolumeImg and cancels both animators, whose cancel listeners restore full alpha.
     * During a countdown it also cancels the timer and hides its digits, so a normal or invalid
     * reading ends a mute early. Clearing SPO2_POLICE lets the next out-of-range reading alarm
     * again.
     */
    private fun restoreInitial() {
        LogUtils.d("restoreInitial isCountdownState:" + isCountdownState)

        if (isCountdownState || viewModel.isAllAppReminderClosed(appShareVM.curDevice.value)) {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null

                binding.dashTimerVal.visibility = View.GONE
            }

            isCountdownState = false
        }

        SPO2_POLICE = false

        O2ReminderAudioTool.stopAlarmVolume()
        binding.tvState.visibility = View.GONE

        viewModel.setDashVolumeImg(binding.alarmIcon,appShareVM.curDevice.value)
        spo2AlphaAnimator?.cancel()
        spo2AlphaAnimator = null
        prAlphaAnimator?.cancel()
        prAlphaAnimator = null
    }

    /**
     * Callback of all three saves: clears startTime so the next valid packet starts a new
     * measurement, and clears the trace so the averages restart from empty. The dialog runs on the
     * main dispatcher, and confirming posts the switch back to the guide.
     */
    private fun hint() {
        showLoadingView(false)
        startTime = null
        OxySmartRtData.clearTrace()

        CoroutineScope(Dispatchers.Main).launch {
            context?.let {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    it,
                    message = CommonR.string.record_state_complete,
                    okMess = CommonR.string.ok,
                    onConfirmClick = {
                        mHandler.post {
                            binding.generalGuideLayout.root.visibility = View.VISIBLE
                            binding.ckPodRealtimeLayout.visibility = View.GONE
                            binding.groupAlarm.visibility = View.GONE
                        }
                    },
                    isHideCancel = true)
            }
        }
    }

    /**
     * Runs the SpO2 and PR reminder checks with the home view model's current fragment name and
     * device. If neither fires, it resets through restoreInitial; otherwise each firing value
     * blinks, and a value that stops firing stops blinking.
     */
    private fun spo2AndPrPolice(spo2: Int, pr: Int) {

        activity?.let {
            spo2State = viewModel.isSpo2Reminder(
                it,
                spo2,
                (homeVM as CkPodMainViewModel).curFragmentName,
                appShareVM.curDevice.value,
            )

            prState = viewModel.isPrReminder(
                it,
                pr,
                (homeVM as CkPodMainViewModel).curFragmentName,
                appShareVM.curDevice.value,
            )

            LogUtils.d(this, "血氧报警：$spo2State")
            LogUtils.d(this, "脉率报警：$prState")

            if (!spo2State && !prState) {
                restoreInitial()
            } else {
                if (spo2State) {
                    if (spo2AlphaAnimator == null) {
                        binding.tvSpo2Value.let { it1 ->
                            spo2AlphaAnimator = ObjectAnimator.ofFloat(it1, "alpha", 1f, 0f, 1f).also { oa ->
                                oa.duration = 600
                                oa.repeatCount = -1
                                oa.repeatMode = ObjectAnimator.RESTART
                                oa.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(p0: Animator) {}
                                    override fun onAnimationEnd(p0: Animator) {
                                    }

                                    override fun onAnimationCancel(p0: Animator) {
                                        it1.alpha = 1f
                                    }

                                    override fun onAnimationRepeat(p0: Animator) {}
                                })
                                oa.start()
                            }
                        }
                    }
                } else {
                    // Only this value's blinking stops; the other value's animator is handled
                    // separately below.
                    spo2AlphaAnimator?.let {
                        it?.cancel()
                        this.spo2AlphaAnimator = null

                    }
                }

                if (prState) {
                    if (prAlphaAnimator == null) {

                        binding.tvPrValue?.let { it1 ->
                            prAlphaAnimator = ObjectAnimator.ofFloat(it1, "alpha", 0f).also {
                                it.setDuration(600)
                                it.repeatCount = -1
                                it.repeatMode = ObjectAnimator.RESTART
                                it.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(p0: Animator) {}
                                    override fun onAnimationEnd(p0: Animator) {

                                    }

                                    override fun onAnimationCancel(p0: Animator) {
                                        it1.alpha = 1f
                                    }

                                    override fun onAnimationRepeat(p0: Animator) {}
                                })
                                it.start()
                            }
                        }
                    }
                } else {
                    prAlphaAnimator?.let {
                        it?.cancel()
                        this.prAlphaAnimator = null
                    }
                }

            }

            if (spo2State || prState) {
                // The alarm text, sound and animated icon appear only when the user has not muted
                // and no countdown runs. The sound and GIF start only if the alarm is not already
                // sounding, so repeated packets do not restart them.
                if (!SPO2_POLICE && !isCountdownState) {
                    binding.tvState.visibility = View.VISIBLE
                    LogUtils.d("startAlarmVolume")

                    if (!O2ReminderAudioTool.isAlarming) {
                        O2ReminderAudioTool.startAlarm(it, true)
                        CoilHelper.gifImageLoader().enqueue(
                            ImageRequest.Builder(binding.alarmIcon.context)
                                .data(BaseR.drawable.oxy_alarm)
                                .target(binding.alarmIcon)
                                .build()
                        )
                    }

                    // The bubble appears once per user: the stored flag defaults to true and is
                    // set to false after the first display.
                    if (dataStoreUtils.getData(oxyReminderBubbleKey(LoginHelper.userId),true)) {
                        binding.deviceManager.reminderBubble.visibility = View.VISIBLE
                        dataStoreUtils.putData(oxyReminderBubbleKey(LoginHelper.userId),false)
                    }

                    return@let
                }
            }
        }
    }

    /**
     * Cancels any earlier timer so two never overlap. A 121 000 ms run with 1000 ms ticks shows
     * whole seconds rounded down; 120 500 ms left shows "120".
     */
    private fun startCountdownTimer(it: Context) {
        countDownTimer?.cancel()

        isCountdownState = true
        countDownTimer = object : CountDownTimer(121000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.dashTimerVal.visibility = View.VISIBLE
                binding.dashTimerVal.text = (millisUntilFinished / 1000).toString()
            }

            // restoreInitial runs while isCountdownState is still true, so it clears the timer and
            // hides the digits before the flag is reset.
            override fun onFinish() {
                restoreInitial()
                isCountdownState = false
            }
        }.start()
    }

    override fun onBubbleDismiss() {
        super.onBubbleDismiss()
        // Hides the reminder bubble only if it is showing.
        if (binding.deviceManager.reminderBubble.isVisible) {
            binding.deviceManager.reminderBubble.visibility = View.GONE
        }
    }

    /**
     * Stops the timer, sound and blinking, then removes the observer added with observeForever,
     * which nothing else removes.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        O2ReminderAudioTool.stopAlarmVolume()
        spo2AlphaAnimator?.cancel()
        spo2AlphaAnimator = null
        prAlphaAnimator?.cancel()
        prAlphaAnimator = null
        super.onDestroy()
        viewModel.rtData.removeObserver(rtDataObserver)
    }

}
