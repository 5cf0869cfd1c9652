/*
 * Shows live readings from a T31 thermometer: current, highest and lowest temperature, a chart,
 * and a status image, plus a recording button. The shared home view model (T31MainViewModel)
 * pushes each reading through rtObserver. rtObserver colours every value against the per-device
 * low/high thresholds, picks the chart's y range, and adds the reading to the recording buffer
 * while the timer allows it. A tap on a reset timer calls standby, and the observer starts the
 * timer only when it reports READY. A recording is then saved, or dropped, by a second tap, by
 * reaching maxRecordingDuration, or by a passive disconnect.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.data.temp.T31TempData
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.utils.cel2FahTempFormat1
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.measure.oxy.data.TempCacheData
import com.evvelor.measure.util.Timer
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.T31DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentT31DashboardBinding
import com.evvelor.jalrelia.home.viewmodel.T31MainViewModel

import kotlinx.coroutines.launch

class T31DashboardFragment : BaseDashboardFragment<FragmentT31DashboardBinding, T31DashboardViewModel>() {
    /** 最短录制时长 */
    private val minRecordingDuration = 30
    /**
     * Same unit as minRecordingDuration; canSave(true) needs both the buffered data length and the
     * timer time to reach it.
     */
    private val maxRecordingDuration = 28800

    /**
     * Called on each timer tick. It updates the button label with the elapsed time, then ends the
     * recording automatically once the maximum duration is reached.
     */
    private val recordingTimer = Timer { time ->
        binding.tvStartRecording.text = TimeUtils.getRecordTime(time, ":", false)

        // canSave(true) passes, for example, with data length 28800 and timer 28799, because the
        // timer may lag by one.
        if (canSave(true)) {
            resetRecording(isSave = true)
        }
    }

    /**
     * Every later cast of homeVM to T31MainViewModel in this class depends on the home view model
     * being of that type.
     */
    override fun createDeviceHomeVM() {
        this.injectShareViewModel(T31MainViewModel::class.java, "tag_home_view_model")
    }

    /**
     * Thresholds are read only when a current device exists. Otherwise the chart keeps its own
     * values until the first reading reapplies them.
     */
    override fun initView(activity: FragmentActivity) {
        initGuideUi()

        // 设置温度阈值
        appShareVM.curDevice.value?.let { device ->
            val thLow = dataStoreUtils.getData(
                buildKeyWithDeviceInfo("t31_th_low_value", device),
                CommonConstant.T31_TH_LOW_DEFAULT
            )
            val thHigh = dataStoreUtils.getData(
                buildKeyWithDeviceInfo("t31_th_high_value", device),
                CommonConstant.T31_TH_HIGH_DEFAULT
            )
            // The thresholds are passed as a (low, high) pair, the same order tempLevel expects.
            binding.tempView.setDrawDelay(2000).setUnit(appShareVM.isCelsius())
                .setThresholdValue(thLow to thHigh)
        }
    }

    override fun subUI() {
        super.subUI()

        (homeVM as T31MainViewModel).rtTemp.observeForever(rtObserver)

        // Only the chart and the unit labels change here. The numeric texts switch units on the
        // next reading from rtObserver.
        appShareVM.tempUnit.observe(this) {
            binding.tempView.setUnit(appShareVM.isCelsius()).postInvalidate()

            val unitStr = (if (appShareVM.isCelsius()) {
                "℃"
            } else {
                "℉"
            })

            binding.tvUnit.text = unitStr
            binding.tvHUnit.text = unitStr
            binding.tvLUnit.text = unitStr
        }
    }

    /**
     * Returns early when the fragment is detached or no device is selected. The thresholds are
     * re-read on every reading, so changes saved elsewhere apply at once.
     */
    private val rtObserver: Observer<T31TempData> = Observer { tempData ->
        val activity = activity ?: return@Observer
        val device = appShareVM.curDevice.value ?: return@Observer

        val temp = tempData.temp
        // 获取保存的阈值
        val thLow = dataStoreUtils.getData(
            buildKeyWithDeviceInfo("t31_th_low_value", device),
            CommonConstant.T31_TH_LOW_DEFAULT
        )
        val thHigh = dataStoreUtils.getData(
            buildKeyWithDeviceInfo("t31_th_high_value", device),
            CommonConstant.T31_TH_HIGH_DEFAULT
        )

        val isCelsius = appShareVM.isCelsius()

        // Readings and thresholds stay in Celsius. Only the displayed text is converted.
        binding.tvTempValue.text = if (isCelsius) {
            temp.toString()
        } else {
            cel2FahTempFormat1(temp).toString()
        }

        // maxAndMin is false here, so a normal reading gets the green colour.
        val tempLevel = tempLevel(activity, temp, thLow, thHigh, false)
        // The level index (0 low, 1 normal, anything else high) picks the status image.
        val tempImage = when (tempLevel.first) {
            0 -> R.drawable.pic_temp_l
            1 -> R.drawable.pic_temp_n
            else -> R.drawable.pic_temp_h
        }
        // Coil loads the drawable into ivTemp asynchronously.
        Coil.imageLoader(binding.ivTemp.context).enqueue(
            ImageRequest.Builder(binding.ivTemp.context).data(tempImage).target(binding.ivTemp).build()
        )
        binding.tvTempValue.setTextColor(tempLevel.second)

        val curHighest = (homeVM as T31MainViewModel).rtHighestTemp
        // 0f means "no value yet": refreshDeviceConStateChangeUI resets both extremes to 0f on
        // disconnect.
        if (curHighest == 0f) {
            binding.tvHValue.text = "- -"
            binding.tvHValue.setTextColor(
                ContextCompat.getColor(requireContext(), com.evvelor.baselib.R.color.color_111827)
            )
        } else {
            // maxAndMin is true, so an in-range extreme shows dark text instead of green.
            val hTemp = tempLevel(activity, curHighest, thLow, thHigh, true)
            binding.tvHValue.text = if (isCelsius) {
                curHighest.toString()
            } else {
                cel2FahTempFormat1(curHighest).toString()
            }
            binding.tvHValue.setTextColor(hTemp.second)
        }

        val curLowest = (homeVM as T31MainViewModel).rtLowestTemp
        if (curLowest == 0f) {
            binding.tvLValue.text = "- -"
            binding.tvLValue.setTextColor(
                ContextCompat.getColor(requireContext(), com.evvelor.baselib.R.color.color_111827)
            )
        } else {
            val lTemp = tempLevel(activity, curLowest, thLow, thHigh, true)
            binding.tvLValue.text = if (isCelsius) {
                curLowest.toString()
            } else {
                cel2FahTempFormat1(curLowest).toString()
            }
            binding.tvLValue.setTextColor(lTemp.second)
        }

        // The checks run on Celsius values. Highest 45.2 gives a 30–50 axis. Lowest 0 counts as
        // unset and does not widen the axis, so highest 38 with lowest 0 gives 34–44.
        if (curHighest > 44 || (curLowest > 0 && curLowest < 30)) {
            binding.tempView.refreshYLabels(minY = 30, maxY = 50)
        } else {
            binding.tempView.refreshYLabels(minY = 34, maxY = 44)
        }
        binding.tempView.setThresholdValue(thLow to thHigh)

        // Readings are buffered only in READY (the first reading starts the timer inside its start
        // callback) and RUNNING. Any other state ignores them.
        when (recordingTimer.currentState) {
            Timer.TimerState.READY -> {
                // 开始录制数据
                LogUtils.d("开始录制数据, 添加第0秒的数据")
                recordingTimer.start {
                    LogUtils.d("计时器开始时间 ${recordingTimer.startTimestamp}")
                    // 添加第一个数据
                    (homeVM as T31MainViewModel).putRecordData(tempData)
                }
            }
            Timer.TimerState.RUNNING -> {
                // 录制数据中...
                (homeVM as T31MainViewModel).putRecordData(tempData)
            }
            else -> {}
        }
    }

    /**
     * 温度等级
     *
     * @param temp 闭区间
     * @return 等级与要显示的颜色
     */
    fun tempLevel(
        context: Context,
        temp: Float,
        tLow: Float,
        tHigh: Float,
        maxAndMin: Boolean
    ): Pair<Int, Int> {
        // Bounds: temp <= tLow is low (blue), tLow < temp < tHigh is normal, and temp >= tHigh is
        // high (red). With thresholds 35.5 and 37.5: 35.5 gives 0, 36.8 gives 1, and 37.5 gives 2.
        return if (temp <= tLow) {
            0 to ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_54c1ff)
        } else if (temp < tHigh && temp > tLow) {
            1 to ContextCompat.getColor(
                context, if (maxAndMin) {
                    com.evvelor.baselib.R.color.color_111827
                } else {
                    com.evvelor.baselib.R.color.color_5fd788
                }
            )
        } else {
            2 to ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_ff2727)
        }
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.apply {
            tvMoreNote.singleClick {
                // Opens the help page from the current device config. With no config, only a log
                // line is written.
                appShareVM.curDeviceConfig.value?.let {
                    viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
                } ?: LogUtils.d("url == null")
            }
        }

        // The button acts only in RUNNING (stop) and RESET (arm). In other states, such as READY
        // while waiting for the first reading, taps do nothing.
        binding.clStartRecording.singleClick {
            // 计时状态
            when (recordingTimer.currentState) {
                Timer.TimerState.RUNNING -> {
                    // 完成录制数据
                    LogUtils.d("已经录制显示 ${recordingTimer.getTime()}")
                    // A recording that is too short asks first. Confirm discards it, and the
                    // cancel option leaves the timer running.
                    if (canSave(false)) {
                        resetRecording(isSave = true)
                    } else {
                        DialogUtils.showCustomizeConfirmHoriDialog(
                            context = requireContext(),
                            title = com.evvelor.common.R.string.measure_less_30_second,
                            desc = com.evvelor.common.R.string.data_will_not_be_saved,
                            confirmText = com.evvelor.common.R.string.confirm,
                            cancelText = com.evvelor.common.R.string.keep_measuring,
                            confirmListener = {
                                resetRecording(isSave = false)
                            },
                        )
                    }
                }
                Timer.TimerState.RESET -> {
                    // 重置计时器后开始录制数据
                    LogUtils.d("等待录制数据")
                    // The standby callback styles the button as "waiting" and shows a zero time
                    // until the first reading starts the timer.
                    recordingTimer.standby {
                        // 开始按钮
                        binding.ivStartRecording.setImageResource(R.mipmap.icon_recording_2)
                        binding.tvStartRecording.setTextColor(
                            colorCompat(activity, com.evvelor.baselib.R.color.color_black)
                        )
                        binding.tvStartRecording.text = "00:00:00"
                        binding.clStartRecording.background = ResourcesCompat.getDrawable(
                            resources, com.evvelor.baselib.R.drawable.com_ripple_btn_light_blue_24, null
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * @return 是否可以保存录制数据
     */
    private fun canSave(isMaxDuration: Boolean): Boolean {
        // Decides from the view model's buffered data length, not only the displayed time. A
        // length of 0 never saves.
        val curLength = (homeVM as T31MainViewModel).getCurRecordingDuration()
        LogUtils.d(
            "录制显示时长${recordingTimer.getTime()}  数据时长 $curLength, isMaxDuration = $isMaxDuration"
        )
        // Example: a length of 29 gives false for the manual stop, which leads to the discard
        // dialog.
        return if (curLength != 0) {
            if (isMaxDuration) {
                curLength >= maxRecordingDuration && recordingTimer.getTime() >= maxRecordingDuration - 1
            } else {
                curLength >= minRecordingDuration
            }
        } else {
            false
        }
    }

    /** 重置录制数据 */
    private fun resetRecording(isSave: Boolean) {
        LogUtils.d("resetRecording isSave = $isSave")
        // The save is skipped when the fragment has no activity. The save call comes before reset,
        // whose callback clears recordingData.
        lifecycleScope.launch {
            // 先存储保存记录
            if (isSave && activity != null) {
                (homeVM as T31MainViewModel).saveRecordingData {
                    LogUtils.d("数据保存完成！")
                    ToastUtils.showShort(com.evvelor.common.R.string.data_saved)
                }
            }
            LogUtils.d("计时器重置")
            // The reset callback clears the buffer and restores the idle button look. This runs
            // whether or not anything was saved.
            recordingTimer.reset {
                // 清空录制数据
                (homeVM as T31MainViewModel).recordingData.clear()
                binding.tvStartRecording.text = getString(com.evvelor.common.R.string.start_recording)
                activity?.let {
                    binding.tvStartRecording.setTextColor(colorCompat(it, com.evvelor.baselib.R.color.color_white))
                }
                binding.ivStartRecording.setImageResource(R.mipmap.icon_recording_1)
                binding.clStartRecording.background = ResourcesCompat.getDrawable(
                    resources, com.evvelor.baselib.R.drawable.com_ripple_btn_blue_28, null
                )
            }
        }
    }

    /**
     * The slide callback indexes strArr by position, so strArr needs an entry for every image in
     * imgArr.
     */
    private fun initGuideUi() {
        val imgArr = arrayOf(
            R.mipmap.t31_guide_1
        )
        val strArr = listOf(
            getString(com.evvelor.common.R.string.t31_guide_tip)
        )
        context?.let {
            // 播放引导轮播
            viewModel.playSlide(
                context = it,
                imageArray = imgArr,
                titleArray = arrayOf(),
                guideLayoutManager = binding.generalGuideLayout,
            ){ position ->
                binding.generalGuideLayout.guideText1.text = strArr[position]
            }
        }
        // Shows the first tip at once, before any slide callback fires.
        binding.generalGuideLayout.guideText1.text = strArr[0]
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    override fun setLogoView(): ImageView = binding.beLogo

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        val model = viewModel.model

        // A model missing from the map counts as disconnected.
        val connect = connectMap[model] ?: false
        binding.generalGuideLayout.root.visibility = if (connect) View.GONE else View.VISIBLE

        binding.layerMeasuring.visibility = if (connect) View.VISIBLE else View.GONE
        binding.ivTemp.visibility = if (connect) View.VISIBLE else View.GONE

        if (connect) {
            // 回复绘制、
            binding.tempView.setRedraw(true)
        } else {
            // 停止绘制
            binding.tempView.setRedraw(false)
            // Clears the displayed values, resets the extremes to the 0f sentinel and drops the
            // cached trace, so a reconnect starts fresh.
            binding.tvTempValue.text = "- -"
            binding.tvHValue.text = "- -"
            binding.tvLValue.text = "- -"
            (homeVM as T31MainViewModel).rtHighestTemp = 0f
            (homeVM as T31MainViewModel).rtLowestTemp = 0f
            TempCacheData.clearTrace()

            // Only a passive disconnect during a running recording ends it. The recording is saved
            // if it meets the minimum length and discarded otherwise.
            if (isPassiveDisconnectBle(connectMap, model)) {
                // 检查并保存记录数据
                LogUtils.d("蓝牙断开，检查并保存录制数据")
                // 在录制过程设备断开连接
                if (recordingTimer.currentState == Timer.TimerState.RUNNING) {
                    resetRecording(isSave = canSave(false))
                }
            }
        }
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager

    override fun createViewModel(): T31DashboardViewModel {
        // The model given here is the key used to look up the connection state in
        // refreshDeviceConStateChangeUI.
        return T31DashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_t31_dashboard
    }

    /**
     * The observer is removed before the base class tears the view down. The trace cache is
     * cleared afterwards.
     */
    override fun onDestroyView() {
        (homeVM as T31MainViewModel).rtTemp.removeObserver(rtObserver)
        super.onDestroyView()
        TempCacheData.clearTrace()
    }
}
