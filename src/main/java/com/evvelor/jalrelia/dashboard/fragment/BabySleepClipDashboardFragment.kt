/*
 * Shows live readings from a baby sleep clip (wear state, body position, temperature, respiratory
 * rate, battery and alarms) and records the raw realtime packets into DataCache while a Timer
 * runs. Each RtParam from viewModel.rtData reaches rtObserver, which redraws the readings and
 * alarms, checks the battery, and appends the packet bytes while the timer reports READY or
 * RUNNING. Recording ends through resetRecording, which saves through the shared
 * BabySleepClipMainViewModel before clearing DataCache. The timer, DataCache, the lead-off flag
 * and the delayed lead-off job are shared by the click handlers, the observer and the connection
 * callback. The observer is added in subUI and must be removed in onDestroyView.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse.RtParam
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.measure.police.AlarmController
import com.evvelor.measure.util.DataCache
import com.evvelor.measure.util.Timer
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.BbClipEventPopup
import com.evvelor.jalrelia.dashboard.viewmodel.BabySleepClipDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentBbSleepClipDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.BabySleepClipMainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.config.BabySleepClipConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

class BabySleepClipDashboardFragment :
    BaseDashboardFragment<FragmentBbSleepClipDashboardBinding, BabySleepClipDashboardViewModel>() {

    /**
     * Both limits use the same unit as recordingTimer.getTime(). canSave also turns each limit
     * into an expected packet count by multiplying by 1000 and dividing by 3000, which means one
     * packet every three seconds: 300 gives 100 packets.
     */
    private val minRecordingDuration = 300 // 最少记录5分钟
    /**
     * 86400 here gives an expected count of 86400000 / 3000 = 28800 packets in canSave(true).
     */
    private val maxRecordingDuration = 24 * 60 * 60 // 最多记录24小时

    /**
     * On every tick the label is refreshed first, and then the upper limit is checked. Once a full
     * day is reached and enough packets exist, the recording is saved and reset.
     */
    internal val recordingTimer = Timer { currentTime ->
        // 更新 UI 上的计时器文本
        binding.tvStartRecording.text = TimeUtils.getRecordTime(currentTime, ":", false)

        // 检查是否应该停止记录
        if (canSave(true)) {
            // canSave(true) can only be true once getTime() reaches 86399 and at least 28800
            // packets are cached. If the data falls short, the timer keeps running.
            resetRecording(true)
        }
    }

    /**
     * Set while the device reports lead-off during a recording and cleared when the clip is
     * reattached or the recording resets. The delayed save job checks it again, so reattaching
     * within five minutes prevents the save.
     */
    private var isLeadOffForRecording: Boolean = false
    /**
     * The pending five-minute lead-off job. It is kept so that repeated lead-off packets can see
     * it is still active instead of starting another one. It is cancelled on reattach, on reset
     * and in onDestroyView.
     */
    private var saveRecordingForLeadOff: Job? = null

    /**
     * The popups are kept so their isShow checks stop duplicates from stacking and onDestroyView
     * can dismiss them.
     */
    private var lieDownPopup: BbClipEventPopup? = null
    private var offlinePopup: BbClipEventPopup? = null
    private var lowBatteryDialog: BasePopupView? = null

    /**
     * Registers the shared main view model under this tag. Later code casts homeVM to
     * BabySleepClipMainViewModel, and that cast depends on this type.
     */
    override fun createDeviceHomeVM() {
        injectShareViewModel(
            BabySleepClipMainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    override fun initView(activity: FragmentActivity) {
        // Loads a single guide picture with an empty caption. With only one page, the indicator
        // below has nothing to show.
        viewModel.playSlide(
            activity,
            arrayOf(R.mipmap.pic_bb_clip_guide),
            arrayOf(""),
            binding.generalGuideLayout,
        )
        // 隐藏指示器
        binding.generalGuideLayout.indicator.visibility = View.GONE
    }

    /**
     * 根据是否充电及蓝牙连接状态来刷新界面
     */
    private fun refreshGuideUi(connect: Boolean, isCharging: Boolean) {
        // 连接状态
        if (isCharging || !connect) {
            // The guide replaces the measuring panel and alarm area whenever the device is
            // charging or disconnected. Callers pass different charging signals: deviceStatus == 2
            // from the connection callback and battery.state == 1 from rtObserver.
            LogUtils.d("$isCharging, $connect")
            binding.generalGuideLayout.root.visibility = View.VISIBLE
            binding.measuring.visibility = View.GONE
            binding.alarm.root.visibility = View.GONE
        } else {
            binding.generalGuideLayout.root.visibility = View.GONE
            binding.measuring.visibility = View.VISIBLE
            binding.alarm.root.visibility = View.VISIBLE
        }
        // 充电状态
        if (isCharging) {
            // The charging text wins even when the device is also disconnected.
            binding.generalGuideLayout.guideText1.text =
                getString(CommonR.string.bb_clip_guide_value_charging)
        } else {
            // Indexing a one-element array at 0 simply yields the find-tips string.
            binding.generalGuideLayout.guideText1.text = arrayOf(
                getString(CommonR.string.bb_clip_find_tips),
            )[0]
        }
    }

    override fun initClick(activity: FragmentActivity) {
        with(binding) {
            // The respiratory-rate and temperature rows open the same settings screen.
            clRr.singleClick {
                AppNavigateUtil.enterBabyPatchDeviceSettingActivity(activity)
            }
            clTemp.singleClick {
                AppNavigateUtil.enterBabyPatchDeviceSettingActivity(activity)
            }
            generalGuideLayout.tvMoreNote.singleClick {
                // The FAQ link comes from the current device config. When the config is null, the
                // tap only logs.
                val config = appShareVM.curDeviceConfig.value
                if (null != config) viewModel.intentFAQWeb(activity, config.websiteUrl)
                else LogUtils.d("url == null")
            }

            ivQuest.singleClick {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    activity,
                    title = CommonR.string.tips,
                    content = CommonR.string.bb_clip_record_tip,
                    confirmBtn = CommonR.string.ok,
                    isHideCancel = true,
                )
            }

            clStartRecording.singleClick {
                // While RUNNING, a tap stops the recording. In RESET, a tap arms the timer and
                // repaints the button. Any other state, such as armed but not yet started, ignores
                // taps.
                when (recordingTimer.currentState) {
                    Timer.TimerState.RUNNING -> {
                        LogUtils.d("已经录制 ${recordingTimer.getTime()}")
                        // For example, at 299 on the timer with at least 100 cached packets, the
                        // recording is saved immediately.
                        if (canSave(false)) {
                            resetRecording(true)
                        } else {
                            // Below the minimum, confirming discards the data through
                            // resetRecording(false), and cancelling leaves the timer running.
                            DialogUtils.showCustomizeConfirmHoriDialog(
                                context = requireContext(),
                                title = CommonR.string.measure_less_5_min,
                                content = CommonR.string.data_will_not_be_saved,
                                confirmBtn = CommonR.string.confirm,
                                cancelBtn = CommonR.string.keep_measuring,
                                confirm = {
                                    resetRecording(false)
                                }
                            )
                        }
                    }
                    // 尚未开始记录
                    Timer.TimerState.RESET -> {
                        LogUtils.d("等待录制数据")
                        // standby only repaints the button. Counting begins in rtObserver when it
                        // sees READY, so the next packet becomes the recording's second zero.
                        recordingTimer.standby {
                            tvStartRecording.text = "00:00:00"
                            ivStartRecording.setImageResource(R.mipmap.icon_recording_2)
                            tvStartRecording.setTextColor(
                                colorCompat(activity, BaseR.color.color_black)
                            )
                            clStartRecording.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    BaseR.drawable.com_ripple_btn_light_blue_24,
                                    null
                                )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 判断是否达到最小（或最大）记录时长且缓存数据量足够
     */
    private fun canSave(isMaxDuration: Boolean): Boolean {
        // 一条数据的长度为28
        if (isMaxDuration) {
            // 达到最大记录时长
            if (recordingTimer.getTime() >= maxRecordingDuration - 1) {
                // Worked example: when getTime() reaches 86399, maxSize is 86400000 / 3000 =
                // 28800, and the recording is saved only if at least that many 28-byte packets are
                // cached. The "- 1" lets the check pass one tick early.
                val maxSize = (maxRecordingDuration * 1000) / 3000L
                // Integer division discards a trailing partial packet, so for example 2799 bytes
                // count as 99 packets.
                val curSize = DataCache.cacheOriginalData.size / 28
                LogUtils.d("${recordingTimer.getTime()}, curSize = $curSize, maxSize= $maxSize")
                return curSize >= maxSize
            }
            // Before the threshold, the result is false however much data is cached.
            return false
        } else {
            // 达到最小记录时长
            if (recordingTimer.getTime() >= minRecordingDuration - 1) {
                // Worked example: minSize is 300000 / 3000 = 100, so at 299 with 2800 cached bytes
                // (100 packets) the result is true.
                val minSize = (minRecordingDuration * 1000) / 3000L
                val curSize = DataCache.cacheOriginalData.size / 28
                LogUtils.d("${recordingTimer.getTime()}, curSize = $curSize, minSize= $minSize")
                return curSize >= minSize
            }
            return false
        }
    }

    private fun resetRecording(isSave: Boolean) {
        // The lead-off flag is cleared and the pending job cancelled first, so a five-minute save
        // cannot fire again after this reset.
        LogUtils.d("resetRecording")
        isLeadOffForRecording = false
        saveRecordingForLeadOff?.cancel()
        lifecycleScope.launch {
            // The save runs before timer.reset, so startTimestamp and the cache still hold this
            // recording when they are passed on.
            if (isSave) {
                // If the fragment is detached, neither the save nor the toast happens, yet the
                // reset below still clears the cache.
                activity?.let {
                    (homeVM as BabySleepClipMainViewModel).saveRecordingData(
                        it,
                        recordingTimer.startTimestamp,
                        DataCache.cacheOriginalData
                    )
                    ToastUtils.showShort(CommonR.string.data_saved)
                }
            }
            // The reset callback clears the cached packets and restores the idle button look:
            // white text, the first icon and the blue background.
            recordingTimer.reset {
                DataCache.clear()
                binding.tvStartRecording.text =
                    getString(CommonR.string.start_recording)
                activity?.let { activity ->
                    binding.tvStartRecording.setTextColor(
                        colorCompat(
                            activity,
                            BaseR.color.color_white
                        )
                    )
                }
                binding.ivStartRecording.setImageResource(R.mipmap.icon_recording_1)
                binding.clStartRecording.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        BaseR.drawable.com_ripple_btn_blue_28,
                        null
                    )
            }
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        // Shows or hides the FAQ link under the guide.
        if (show) binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        else binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // A model missing from the map counts as disconnected. Charging is read from the last
        // realtime packet, where deviceStatus 2 means charging.
        val isBleConnected = connectMap[viewModel.model] ?: false
        val bleCharging = viewModel.rtData.value?.deviceStatus == 2
        refreshGuideUi(isBleConnected, bleCharging)

        if (!isBleConnected) {
            // Any alarm countdown is stopped once the link is gone.
            AlarmController.recycle(binding.alarm.tvCountdown, binding.alarm.ivAlarm)
            // 展示报警
            if (isPassiveDisconnectBle(connectMap, viewModel.model)) {
                showOfflineAlarm()
                // 检查并保存录制数据
                LogUtils.d("蓝牙断开，检查并保存录制数据")
                if (recordingTimer.currentState == Timer.TimerState.RUNNING) {
                    resetRecording(canSave(false))
                }
            }
        } else {
            // On reconnect, the offline popup is dismissed and the low-battery reminder is
            // re-armed, so it can fire once more during this connection.
            dismissOfflineAlarm()
            viewModel.resetLowBatteryAlarm(true)
        }
    }

    private fun showOfflineAlarm() {
        // 如果配置中离线报警未开启，就禁用本次报警
        val offlineReminder =
            (homeVM as BabySleepClipMainViewModel).bbClipConfig.value?.offlineReminder ?: run {
                LogUtils.d("config is null")
                return
            }
        if (!offlineReminder) return

        val activity = activity ?: run {
            LogUtils.d("config is null")
            return
        }

        // An offline popup that is already visible is not stacked again.
        if (offlinePopup?.isShow == true) return

        // A type 0 popup that ignores outside taps and has an empty callback, followed by the
        // audio alarm.
        offlinePopup = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(
                BbClipEventPopup(activity, type = 0) {}
            ) as BbClipEventPopup
        offlinePopup?.show()
        O2ReminderAudioTool.startAlarm(activity, intervalLow = false)
    }

    private fun dismissOfflineAlarm() {
        offlinePopup?.dismiss()
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun createViewModel(): BabySleepClipDashboardViewModel {
        // The view model is built from the model currently selected in the shared app view model.
        return BabySleepClipDashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bb_sleep_clip_dashboard
    }

    /**
     * 电量低于15%且未充电时，显示低电量提醒弹窗（每次连上蓝牙后弹窗只提醒1次）
     */
    private fun showLowBatteryAlarm(rtData: RtParam) {
        // All four conditions must hold. For example, at 14% with deviceStatus 1 the dialog shows,
        // while at 15%, or while charging, it does not.
        LogUtils.d("${rtData.battery.percent}, ${rtData.deviceStatus}, ${viewModel.needLowBatteryAlarm()}")
        if (rtData.battery.percent < 15
            && rtData.deviceStatus != 2
            && viewModel.needLowBatteryAlarm()
            && lowBatteryDialog?.isShow != true
        ) {
            val activity = activity ?: return
            // The reminder is disarmed before showing, so later packets skip it until
            // refreshDeviceConStateChangeUI re-arms it on reconnect.
            viewModel.resetLowBatteryAlarm(false)
            val content = StringBuilder().apply {
                append(getString(CommonR.string.device_battery_low))
                append(getString(CommonR.string.please_charge_in_time))
            }.toString()
            lowBatteryDialog =
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    activity,
                    content = content,
                    confirmBtn = CommonR.string.ok,
                    isHideCancel = true
                )
        }
    }

    private fun refreshRtUi(rtData: RtParam, config: BabySleepClipConfig) {
        LogUtils.d(recordingTimer.currentState.toString())
        LogUtils.d("rtData = $rtData")
        // 佩戴状态
        when (rtData.deviceStatus) {
            // 未检测到
            0 -> {
                binding.ivPosition.setImageResource(R.mipmap.bb_clip_not_worn)
                binding.tvPosition.text = getString(CommonR.string.not_worn)
                binding.tvRrValue.text = "--"
                binding.tvTempValue.text = "--"
                when (recordingTimer.currentState) {
                    // While recording, the button stays visible so the user can still stop it, and
                    // both tips are hidden.
                    Timer.TimerState.RUNNING -> {
                        // 记录中
                        binding.clStartRecording.visibility = View.VISIBLE
                        binding.ivQuest.visibility = View.VISIBLE
                        binding.tvNotWornTip.visibility = View.GONE
                        binding.tvLeadOff.visibility = View.GONE
                    }
                    else -> {
                        binding.clStartRecording.visibility = View.GONE
                        binding.ivQuest.visibility = View.GONE
                        LogUtils.d("rtData.duration == 0 ${rtData.duration == 0}")
                        // When not recording, the not-worn tip appears only when duration is 0,
                        // and the lead-off tip only when lead-off is reported with a positive
                        // duration.
                        binding.tvNotWornTip.visibility =
                            if (rtData.duration == 0) View.VISIBLE else View.GONE
                        binding.tvLeadOff.visibility =
                            if (rtData.leadOff && rtData.duration > 0) View.VISIBLE else View.GONE
                    }
                }
            }
            // 检测到佩戴
            1 -> {
                val isCelsius = appShareVM.isCelsius()
                // 体温
                if (InvalidValue.TEMP.contains(rtData.temp) || rtData.temp !in 4.0f..45.0f) {
                    binding.tvTempValue.text = "--"
                } else {
                    binding.tvTempValue.text =
                        if (isCelsius) rtData.temp.toString()
                        else TempUtils.getCelsiusToFahrenheit(rtData.temp).toString()
                }
                binding.tvTempUnit.text = if (isCelsius) "℃" else "℉"
                // 体位状态
                when (rtData.attitude) {
                    0 -> {
                        binding.ivPosition.setImageResource(R.mipmap.bb_clip_on_back)
                        binding.tvPosition.text =
                            getString(CommonR.string.on_back)
                    }

                    1 -> {
                        binding.ivPosition.setImageResource(R.mipmap.bb_clip_right_side)
                        binding.tvPosition.text =
                            getString(CommonR.string.on_right_side)
                    }

                    2 -> {
                        binding.ivPosition.setImageResource(R.mipmap.bb_clip_left_side)
                        binding.tvPosition.text =
                            getString(CommonR.string.on_left_side)
                    }

                    3 -> {
                        binding.ivPosition.setImageResource(R.mipmap.bb_clip_on_stomach)
                        binding.tvPosition.text =
                            getString(CommonR.string.on_stomach)
                    }
                    // 坐姿
                    4 -> {
                        binding.ivPosition.setImageResource(R.mipmap.bb_clip_sit_up)
                        binding.tvPosition.text =
                            getString(CommonR.string.sitting_up)
                    }
                }
                // Lying on the stomach (3) is drawn in red, and every other position in blue.
                activity?.let {
                    binding.tvPosition.setTextColor(
                        colorCompat(
                            it,
                            if (rtData.attitude == 3) {
                                BaseR.color.color_ff2727
                            } else {
                                BaseR.color.color_3784fb
                            }
                        )
                    )
                }

                binding.tvNotWornTip.visibility = View.GONE
                binding.clStartRecording.visibility = View.VISIBLE
                binding.ivQuest.visibility = View.VISIBLE
            }
        }
        // 脱落状态
        if (rtData.duration > 0) {
            // While recording, the lead-off tip stays hidden and a lead-off instead arms a delayed
            // save.
            if (recordingTimer.currentState == Timer.TimerState.RUNNING) {
                // 录制中
                binding.tvLeadOff.visibility = View.GONE
                if (rtData.leadOff) {
                    isLeadOffForRecording = true
                    // 已在等待中的任务不重新启动，保证从脱落开始计时
                    if (saveRecordingForLeadOff?.isActive != true) {
                        // The job waits 300000 ms and then saves only if lead-off is still
                        // reported and the minimum data exists. Otherwise the recording continues.
                        saveRecordingForLeadOff = lifecycleScope.launch {
                            delay(5 * 60 * 1000)
                            if (isLeadOffForRecording && canSave(false)) {
                                LogUtils.d("录制中持续脱落5分钟，去保存数据")
                                resetRecording(true)
                            }
                        }
                    }
                } else {
                    // A reattached clip cancels the pending save, so a later lead-off starts a
                    // fresh five minutes.
                    isLeadOffForRecording = false
                    saveRecordingForLeadOff?.cancel()
                }

            } else {
                // 未录制
                isLeadOffForRecording = false
                // When not recording, there is no delayed save to keep, so it is cancelled.
                saveRecordingForLeadOff?.cancel()
                if (rtData.leadOff) {
                    val tips =
                        if (rtData.duration >= 600)
                            CommonR.string.bb_clip_lead_off_10_tip
                        else CommonR.string.bb_clip_lead_off_less_10_tip
                    binding.tvLeadOff.visibility = View.VISIBLE
                    binding.tvLeadOff.text = getString(tips)
                    binding.clRecording.visibility = View.GONE
                } else {
                    binding.tvLeadOff.visibility = View.GONE
                    binding.clRecording.visibility = View.VISIBLE
                }
            }
        } else binding.tvLeadOff.visibility = View.GONE

        // 呼吸率
        binding.rrOn.visibility = if (config.rrMonitoring) View.VISIBLE else View.INVISIBLE
        binding.tvRrOff.visibility = if (config.rrMonitoring) View.GONE else View.VISIBLE
        // A sentinel respiratory rate shows "--". The number is shown even when monitoring is off,
        // because only the on/off labels change.
        binding.tvRrValue.text =
            if (InvalidValue.RR.contains(rtData.respiratoryRate)) "--" else rtData.respiratoryRate.toString()
    }


    /**
     * 检查报警开关状态和报警情况，刷新报警显示，俯卧报警时弹出popup
     */
    private fun refreshAlarmSwitchAndCondition(rtData: RtParam, config: BabySleepClipConfig) {
        // switchState is true when any reminder is enabled. condition below is set only when an
        // enabled reminder's alarm is active, so a value can turn red without sounding anything.
        val switchState =
            config.rrDashReminder || config.tempDashReminder
                    || config.lieDownDashReminder || config.lightSwitchKickOff
        // 报警情况
        var condition = false
        // 呼吸
        if (rtData.breathAlarm != 0) {
            // The respiratory-rate value turns red on any non-zero breath alarm, whether or not
            // its reminder is enabled.
            activity?.let {
                binding.tvRrValue.setTextColor(colorCompat(it, BaseR.color.color_ff2727))
            }
            if (config.rrDashReminder) {
                LogUtils.d("呼吸报警")
                condition = true
            }
        } else {
            activity?.let {
                binding.tvRrValue.setTextColor(colorCompat(it, BaseR.color.color_3784fb))
            }
        }
        // 俯卧
        if (rtData.attitudeAlarm) {
            // The stomach-sleeping popup only shows when its reminder is on.
            if (config.lieDownDashReminder) {
                LogUtils.d("俯卧报警")
                activity?.let {
                    showLieDownAlarmDialog(it)
                }
                condition = true
            }
        }
        // 体温
        val tempInRange = rtData.temp in 4.0f..45.0f
        // A temperature alarm is ignored when the reading is outside the 4 to 45 range, which
        // keeps it consistent with the "--" shown by refreshRtUi.
        if (rtData.tempAlarm != 0 && tempInRange) {
            activity?.let {
                binding.tvTempValue.setTextColor(colorCompat(it, BaseR.color.color_ff2727))
            }
            if (config.tempDashReminder) {
                LogUtils.d("温度报警")
                condition = true
            }
        } else {
            activity?.let {
                binding.tvTempValue.setTextColor(colorCompat(it, BaseR.color.color_3784fb))
            }
        }
        // 踢被
        if (config.lightSwitchKickOff && rtData.kickQuiltAlarm) {
            LogUtils.d("踢被报警")
            condition = true
            binding.ivKickAlarm.visibility = View.VISIBLE
        } else binding.ivKickAlarm.visibility = View.GONE

        LogUtils.d("switchState = $switchState, condition = $condition")
        activity?.let {
            // The combined switch and condition are passed to AlarmController, which drives the
            // alarm icon and countdown text.
            AlarmController.setAlarmCondition(
                it,
                switchState, condition,
                null, binding.alarm.ivAlarm, binding.alarm.tvCountdown, null,
            )
        }
    }

    private fun showLieDownAlarmDialog(activity: FragmentActivity) {
        LogUtils.d("showLieDownAlarmDialog ${AlarmController.isInCountdown}, ${AlarmController.countDownType}")
        // Skips the popup while a countdown of type 1 is already running, or while the popup is
        // still visible.
        if (AlarmController.isInCountdown && AlarmController.countDownType == 1) {
            return
        }
        if (lieDownPopup?.isShow == true) return
        // The popup cannot be closed by tapping outside or pressing back. Its callback starts the
        // countdown only if the device is still connected and the latest attitude is still 3.
        lieDownPopup = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                BbClipEventPopup(activity, 1) {
                    if (appShareVM.isBleConnected()
                        && viewModel.rtData.value?.attitude == 3
                    ) {
                        // 开始报警倒计时
                        AlarmController.startCountdownByAction(
                            binding.alarm.ivAlarm,
                            binding.alarm.tvCountdown,
                            null,
                        )
                    }
                }
            ) as BbClipEventPopup
        lieDownPopup?.show()
    }

    override fun subUI() {
        super.subUI()
        // observeForever is not tied to a lifecycle, so onDestroyView must remove this observer
        // before the binding goes away.
        viewModel.rtData.observeForever(rtObserver)
        // 温度单位
        appShareVM.tempUnit.observe(this) {
            binding.tvTempUnit.text = if (appShareVM.isCelsius()) "℃" else "℉"
        }
    }

    /**
     * The readings and alarms refresh only once the clip config has loaded, while battery, guide,
     * low-battery and recording logic run for every packet.
     */
    private val rtObserver = Observer<RtParam> { rtData ->
        val viewModel = (homeVM as BabySleepClipMainViewModel)
        val config = viewModel.bbClipConfig.value
        if (config != null) {
            refreshRtUi(rtData, config)
            refreshAlarmSwitchAndCondition(rtData, config)
        }
        // 电池信息
        with(rtData.battery) {
            viewModel.batteryInfoChanged(BatteryInfo(percent, state))
            // 蓝牙连接状态
            refreshGuideUi(appShareVM.isBleConnected(), state == 1)
        }
        // 低电量
        showLowBatteryAlarm(rtData)
        // READY starts the timer and stores the first packet. Each RUNNING packet is appended, and
        // packets in any other state are dropped. At one packet every three seconds, 300 gives the
        // 100 packets that canSave expects.
        when (recordingTimer.currentState) {
            Timer.TimerState.READY -> {
                LogUtils.d("开始录制数据, 添加第0秒的数据")
                recordingTimer.start {
                    LogUtils.d("开始时间 ${recordingTimer.startTimestamp}")
                    LogUtils.d("计时 ${recordingTimer.getTime()}")
                    DataCache.putOriginalData(rtData.bytes)
                }
            }
            Timer.TimerState.RUNNING -> {
                LogUtils.d("计时 ${recordingTimer.getTime()}")
                DataCache.putOriginalData(rtData.bytes)
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is removed first so that no packet touches the binding after the view is
        // gone.
        viewModel.rtData.removeObserver(rtObserver)
        // The reset callback only clears the cache here, so the button UI is not touched.
        recordingTimer.reset { DataCache.clear() }
        // The lie-down popup, offline popup, pending lead-off save and low-battery dialog are all
        // closed, so none outlives the view. Any unsaved recording was already discarded by the
        // reset above.
        lieDownPopup?.dismiss()
        dismissOfflineAlarm()
        saveRecordingForLeadOff?.cancel()
        lowBatteryDialog?.dismiss()
    }
}
