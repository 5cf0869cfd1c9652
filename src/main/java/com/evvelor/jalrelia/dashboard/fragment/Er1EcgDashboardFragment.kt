/*
 * Drives an ECG dashboard from a Bluetooth heart monitor by turning connection changes and
 * real-time packets into a DuoekDeviceState, then switching the guide, waveform, record button,
 * battery and heart-rate views for each state. rtDataObserver is the main entry: it stores samples
 * while recording, updates battery and heart rate, detects state transitions and queues filtered
 * wave samples into EcgDataController, which feedWaveDataInTask later drains. A second, app-side
 * recording runs on its own Timer: onEcgRecordClick starts it and counts recordTime, and
 * stopRecordEcg saves it through Er1MainViewModel and may open the detail screen. deviceCurState,
 * isRecordingState, recordTime and deviceRecordingTime are shared by these paths, and mHandler
 * (onCreate) and mHrBkg (initView) must exist before packets or config arrive.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.ecg.DuoekDeviceState
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.toDuoekDeviceStates
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.ecg.hr.HrView
import com.evvelor.measure.ecg.hr.HrViewBg
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDuoekEcgDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.Er1DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentNewEr1DashboardBinding
import com.evvelor.jalrelia.home.viewmodel.Er1MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.config.DuoekConfig

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses the generic base class to supply the bindings, timers and heart-rate alarm hooks. It fills
 * in the device-specific states, button labels and recording rules.
 */
class Er1EcgDashboardFragment :
    BaseDuoekEcgDashboardFragment<FragmentNewEr1DashboardBinding, Er1DashboardViewModel>() {
    /**
     * Timer task for the app-side recording clock. It is created only in onEcgRecordClick and is
     * cancelled and nulled by cancelTask.
     */
    private var ecgTask: TimerTask? = null
    /**
     * Owns the background thread that runs ecgTask once a second. It is null whenever no app
     * recording is running.
     */
    private var ecgTimer: Timer? = null
    /**
     * Copied from param.recordTime of every real-time packet. It is compared with 10 and 300 to
     * pick the lead-off tip and stop dialog, and is shown by TimeUtils.getRecordTime.
     */
    internal var deviceRecordingTime = 0
    /**
     * Only 0 (idle) and 1 (app recording) are ever assigned. Callers set it to 0 before cancelTask
     * or resetEcgRecord, so the button redraws with the start label.
     */
    internal var isRecordingState = 0 //记录状态
    /**
     * Updated by refreshDeviceConStateChangeUI and by rtDataObserver. It also changes how the
     * record button, changeAmp and feedWaveDataInTask behave.
     */
    internal var deviceCurState = DuoekDeviceState.NONE
        //设备当前状态
    private lateinit var startTime: Date

    /**
     * Counts ticks of ecgTask, one every 1000 ms, and is reset to 0 when a recording starts and in
     * resetEcgRecord. The value 30 marks the minimum that is saved, and 1800 forces a stop.
     */
    private var recordTime = 0

    override fun getLayoutId() = R.layout.fragment_new_er1_dashboard

    override fun setDeviceManagerBinding() = binding.deviceManager

    override fun setLogoView() = binding.beLogo
    override fun setEcgViewParent() = binding.rlWave
    override fun setEcgBkgParent() = binding.rlWaveBkg
    override fun setTvHrView() = binding.hr
    override fun setIvHrView() = binding.ivRedHeart


    /**
     * Main-looper handler. The timer thread and the state handlers post UI work through it, so
     * onCreate must create it before any packet or timer tick arrives.
     */
    private lateinit var mHandler: Handler
    /**
     * The view model gets the currently selected device model from the shared view model.
     */
    override fun createViewModel(): Er1DashboardViewModel {
        return Er1DashboardViewModel(appShareVM.curModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * HrDataConst is released only while the fragment is attached to a context.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        context?.apply {
            HrDataConst.release()
        }
    }

    /**
     * Registers the shared Er1MainViewModel under a fixed key. Every `homeVM as Er1MainViewModel`
     * cast in this class depends on this call.
     */
    override fun createDeviceHomeVM() {
        this.injectShareViewModel(Er1MainViewModel::class.java, "tag_home_view_model")
    }

    override fun refreshDeviceConStateChangeUI(
        connectMap: Map<Int, Boolean>
    ) {
        //异常断开连接，界面复位

        deviceCurState = if (connectMap[viewModel.model] == true) {
            if (deviceCurState == DuoekDeviceState.ON_RECORD) DuoekDeviceState.ON_RECORD else DuoekDeviceState.STANDBY
        } else {
            DuoekDeviceState.OFFLINE
        }
        LogUtils.d("bleConnected.observe...updateDashboardByDeviceSate")
        updateDashboardByDeviceSate(deviceCurState)
    }

    override fun subUI() {
        super.subUI()
        // observeForever is not tied to a lifecycle. onDestroy removes the observer.
        viewModel.rtData.observeForever(rtDataObserver)

        appShareVM.curMember.observe(viewLifecycleOwner) {
            val guideText = arrayOf(
                getString(com.evvelor.common.R.string.mode_1),
                getString(com.evvelor.common.R.string.mode_2),
                getString(com.evvelor.common.R.string.mode_3)
            )
            // The image set depends on the screen variant from BleControl.isEr1Screen and on
            // gender "2". A null member or any other gender falls back to the boy images, so all
            // three arrays always have three entries that match the three texts.
            val guideImages = if (BleControl.isEr1Screen(appShareVM.curModel)) {
                if (it != null) {
                    if (it.gender == "2") {
                        arrayOf(
                            R.drawable.er1_screen_guide_girl_1,
                            R.drawable.er1_screen_guide_girl_2,
                            R.drawable.er1_screen_guide_girl_3
                        )
                    } else {
                        arrayOf(
                            R.drawable.er1_screen_guide_boy_1,
                            R.drawable.er1_screen_guide_boy_2,
                            R.drawable.er1_screen_guide_boy_3
                        )
                    }
                } else {
                    LogUtils.d("curMember == null ")
                    arrayOf(
                        R.drawable.er1_screen_guide_boy_1,
                        R.drawable.er1_screen_guide_boy_2,
                        R.drawable.er1_screen_guide_boy_3
                    )
                }
            } else {
                if (it != null) {
                    if (it.gender == "2") {
                        arrayOf(R.drawable.er1_guide_girl_1, R.drawable.er1_guide_girl_2, R.drawable.er1_guide_girl_3)
                    } else {
                        arrayOf(R.drawable.er1_guide_boy_1, R.drawable.er1_guide_boy_2, R.drawable.er1_guide_boy_3)
                    }
                } else {
                    arrayOf(R.drawable.er1_guide_boy_1, R.drawable.er1_guide_boy_2, R.drawable.er1_guide_boy_3)
                }
            }


            context?.apply {
                viewModel.playSlide(
                    this,
                    guideImages,
                    guideText,
                    binding.generalGuideLayout
                ) {
                    // The callback receives the slide index. Index 0 shows the first guide string,
                    // 1 and 2 show the second, and any other index leaves the text unchanged. The
                    // context check skips updates after the fragment is detached.
                    if (context == null) return@playSlide
                    if (it == 0) {
                        binding.generalGuideLayout.guideText1.text =
                            getString(com.evvelor.common.R.string.er1_guide)
                    } else if (it == 1 || it == 2) {
                        binding.generalGuideLayout.guideText1.text =
                            getString(com.evvelor.common.R.string.er1_guide_2)
                    }
                }
            }
        }

        (homeVM as Er1MainViewModel).duoEkConfig.observe(this) {
            // mHrBkg is lateinit and set in initView, so a config must not reach this observer
            // before initView has run. A null config is ignored.
            it?.apply {
                LogUtils.d("dash duoEkConfig it=$it")
                mHrBkg.setValue(it.hr1, it.hr2)

                // If no heart rate has arrived yet, lastHr is null, so 0 is passed and the alarm
                // condition stays false.
                refreshHrAlarmSwitchAndCondition(binding.hr, getHrAlarmSwitch(it), getHrAlarmCondition(it, lastHr ?: 0))
            }
        }
    }

    /**
     * The alarm counts as switched on if either the high switch or the low switch is on. Any
     * config that is not a DuoekConfig gives false.
     */
    override fun getHrAlarmSwitch(config: Any): Boolean {
        return if(config is DuoekConfig) config.hrHighSwitch || config.hrLowSwitch else false
    }

    /**
     * A heart rate of 0 means no reading and never raises an alarm. Example with hr1=120, lowHr=50
     * and both switches on: 130 gives true through isHigh, 45 gives true through isLow, and 80
     * gives false. The high limit uses hr1, while the background uses hr1 and hr2.
     */
    override fun getHrAlarmCondition(config: Any, curHr: Int): Boolean {
        return if (curHr == 0) false else if(config is DuoekConfig) {
            val isHigh = config.hrHighSwitch && curHr >= config.hr1
            val isLow = config.hrLowSwitch && curHr > 0 && curHr <= config.lowHr
            isHigh || isLow
        } else false
    }

    /**
     * Runs the NONE state first, so the guide shows and the timers stop before any packet arrives.
     * It then replaces the children of rlHrBkg and rlHr with new HrViewBg and HrView instances,
     * which sets the lateinit fields.
     */
    override fun initView(activity: FragmentActivity) {
        ecgBkg?.setColors(
            com.evvelor.baselib.R.color.color_252d38,
            com.evvelor.measure.R.color.color_vb_dashboard_ecg_grid_5mm,
            com.evvelor.measure.R.color.color_vb_dashboard_ecg_grid_1mm
        )
        updateDashboardByDeviceSate(DuoekDeviceState.NONE)
        updateRecordingState(activity, isRecordingState)
        binding.run {
            // The recording indicator is an AnimationDrawable and is started once here. Its
            // visibility follows beRlEcgMeasuring.
            ivEcgMeasuring.setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
            (ivEcgMeasuring.background as AnimationDrawable).start()
        }
        binding.rlHrBkg.measure(0, 0)
        mHrBkg = HrViewBg(requireContext())
        binding.rlHrBkg.removeAllViews()
        binding.rlHrBkg.addView(mHrBkg)

        binding.rlHr.measure(0, 0)
        mHrView = HrView(requireContext())
        binding.rlHr.removeAllViews()
        binding.rlHr.addView(mHrView)

        binding.generalGuideLayout.guideText1.text = getString(com.evvelor.common.R.string.er1_guide)
        binding.generalGuideLayout.guideText2.text = null
    }

    override fun initClick(activity: FragmentActivity) {
        binding.run {
            generalGuideLayout.tvMoreNote.setOnClickListener {
                // The FAQ link opens only when a device config with a help URL is present.
                // Otherwise the click does nothing.
                appShareVM.curDeviceConfig.value?.let {
                    viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
                }

            }

            recordValue.singleClick {

                // On the screen variant in LEAD_OFF, updateRecordingState shows "stop", so this
                // click asks the device to stop instead of toggling the app recording. A
                // deviceRecordingTime under 300 picks the warning that data will not be saved, and
                // any other value picks the history message.
                if (BleControl.isEr1Screen(appShareVM.curModel) && deviceCurState == DuoekDeviceState.LEAD_OFF) {
                    if (deviceRecordingTime < 300) {
                        DialogUtils.showCustomizeConfirmHoriDialog(
                            requireContext(),
                            com.evvelor.common.R.string.confirm_stop_measure,
                            null,
                            0,
                            String.format(getString(com.evvelor.common.R.string.less_5_min_data_not_save)),
                            0,
                            0,
                            {
                                // Only sends the stop command. The dashboard changes later, when a
                                // packet reports the new state.
                                LpBleUtil.stopEcg(appShareVM.curModel)
                            }
                        )

                    } else {
                        DialogUtils.showCustomizeConfirmHoriDialog(
                            requireContext(),
                            com.evvelor.common.R.string.confirm_stop_measure,
                            null,
                            0,
                            String.format(getString(com.evvelor.common.R.string.stop_measure_go_history)),
                            0,
                            0,
                            {
                                LpBleUtil.stopEcg(appShareVM.curModel)
                            }
                        )

                    }
                } else {
                    onEcgRecordClick(activity)
                }

            }

            //导联幅度切换
            tvBtnRuler.singleClick {
                // The return value is ignored here. Only the label and ampKey change.
                changeAmp()
            }
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        binding.generalGuideLayout.tvMoreNote.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Pulls up to 5 samples from the buffer. During ON_RECORD they are fed back unchanged. In any
     * other state the same count of zeros is fed, so the trace keeps moving as a flat line. For
     * example, 5 samples in TEST_PREPARATION become 5 zeros, and a null or empty draw becomes an
     * empty array.
     */
    override fun feedWaveDataInTask() {
        val sourceData = EcgDataController.draw(5)
        val feedData =
            if (deviceCurState == DuoekDeviceState.ON_RECORD) sourceData else if (sourceData == null || sourceData.isEmpty()) FloatArray(
                0
            ) else FloatArray(
                sourceData.size
            )
        EcgDataController.feed(feedData)
    }

    override fun changeAmp(): Int {
        if (deviceCurState == DuoekDeviceState.TEST_PREPARATION || deviceCurState == DuoekDeviceState.ON_RECORD) {
            // ampKey alternates between 0 and 1, and only in TEST_PREPARATION or ON_RECORD. In
            // other states the label is just redrawn from the current key.
            EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 2
        }
        binding.tvBtnRuler.text = EcgDataController.amp[EcgDataController.ampKey].toString() + "mm/mV"

        return EcgDataController.amp[EcgDataController.ampKey].toInt()
    }

    override fun refreshRtParamUI() {
        // Runs on each UI refresh. The elapsed device time is written only during ON_RECORD, so
        // other states keep their own text, such as the zero set for STANDBY.
        refreshHr(EcgDataController.hr)

        if (deviceCurState == DuoekDeviceState.ON_RECORD) {
            binding.tvEcgRecordingTime.text = TimeUtils.getRecordTime(
                deviceRecordingTime,
                ":",
                true
            )
        }
    }

    override fun changeWavePeriodInTask() {
        // Adjusts the wave period to the backlog in dataRec, with a dead band. Sizes from 101 to
        // 199 leave it unchanged, 200 or more set 39, and 100 or less set 41. For example, 250
        // gives 39, 180 gives no change, and 80 gives 41. A period of 0 is never changed.
        if (period != 0L) {
            if (EcgDataController.dataRec.size in 101..199) return
            period = if (EcgDataController.dataRec.size > 150) 39L else 41L
        }
    }

    /**
     * Redraws the record button. A null context does nothing, and states other than 0 and 1 do
     * nothing. For both states, the screen variant in LEAD_OFF shows a plain "stop" button, which
     * matches the click handling in initClick.
     */
    internal fun updateRecordingState(context: Context?, state: Int) {
        context ?: return
        when (state) {
            0 -> {
                if (BleControl.isEr1Screen(appShareVM.curModel) && deviceCurState == DuoekDeviceState.LEAD_OFF) {
                    binding.recordValue.run {
                        setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_white))
                        text = context.getString(com.evvelor.common.R.string.stop)
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_28)
                        setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    // Idle look: white text, start label, and a 32 dp record icon on the left.
                    binding.recordValue.run {
                        setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_white))
                        text = context.getString(com.evvelor.common.R.string.duoek_vb_db_btn_start_record_ecg)
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_28)
                        val drawable =
                            ResourcesCompat.getDrawable(resources, R.drawable.record_image, null)
                        drawable?.setBounds(
                            0, 0, SizeUtils.dp2px(32F), SizeUtils.dp2px(
                                32F
                            )
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }
            1 -> {
                if (BleControl.isEr1Screen(appShareVM.curModel) && deviceCurState == DuoekDeviceState.LEAD_OFF) {
                    binding.recordValue.run {
                        setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_white))
                        text = context.getString(com.evvelor.common.R.string.stop)
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_28)
                        setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    // Recording look: lighter background, black text, a 22 dp icon, and the app's
                    // elapsed time instead of a label.
                    binding.recordValue.run {
                        setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_black))
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_light_28)
                        val drawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.recording_image,
                            null
                        )
                        drawable?.setBounds(
                            0, 0, SizeUtils.dp2px(22F), SizeUtils.dp2px(
                                22F
                            )
                        )
                        setCompoundDrawables(drawable, null, null, null)
                        // ecgTask calls this every tick, so the button text advances with
                        // recordTime.
                        val vbRecordingTime = DateConvert.getRecordTime(
                            recordTime,
                            ":",
                            false
                        )
                        LogUtils.d("vbRecordingTime = $vbRecordingTime")
                        text = vbRecordingTime
                    }
                }
            }
            else -> {
            }
        }
    }

    internal fun onEcgRecordClick(activity: Activity) {
        // The first click starts the app recording. A click while state is 1 asks whether to stop.
        // Any other state value is ignored.
        if (isRecordingState == 0) {
            DataCache.clear()
            LogUtils.d("开始录制")
            // startTime and the final recordTime are passed to saveEcgData when the recording
            // stops.
            startTime = Date()
            isRecordingState = 1
            recordTime = 0
            ecgTimer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer thread, so the counter is changed on the main
                    // looper. When it reaches 1800 ticks (1800 × 1000 ms, 30 minutes) the
                    // recording is stopped and saved, which matches the "30" shown in
                    // showMaxRecordingTimeView.
                    mHandler.post {
                        recordTime++
                        if (recordTime == 1800) {
                            stopRecordEcg(activity)
                        }
                    }
                    // The button refresh also runs on the main thread. An exception while drawing
                    // is printed rather than ending the timer.
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            updateRecordingState(activity, isRecordingState)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            ecgTask = task
            // The first tick comes after 5 ms and then one every 1000 ms at a fixed rate.
            ecgTimer?.scheduleAtFixedRate(task, 5, 1000)
            showMaxRecordingTimeView(activity)
        } else if (isRecordingState == 1) {

            // At 30 or more the user confirms and the data is saved. Below 30 the user is warned
            // that it cannot be analyzed, and confirming discards it.
            if (recordTime >= 30) {
                DialogUtils.showCustomizeConfirmVerticalDialog(activity, 0,
                    null,
                    com.evvelor.common.R.string.record_state_question,
                    null,
                    0,
                    0,
                    {
                        stopRecordEcg(activity)
                    }

                )

            } else {
                DialogUtils.showCustomizeConfirmVerticalDialog(activity, com.evvelor.common.R.string.record_state_fail_1,
                    null,
                    com.evvelor.common.R.string.less_than_30_cannot_analysis,
                    null,
                    0,
                    0,
                    {
                        // Checked again because the recording may have ended, for example through
                        // a state change, while the dialog was open.
                        if (isRecordingState == 1) {
                            LogUtils.d("stopRecordEcg....")
                            isRecordingState = 0
                            showLoadingView(false)
                            cancelTask()
                            resetEcgRecord(activity)
                        }
                    },
                    null,
                    true
                )


            }
        }
    }

    /**
     * 在录制过程中弹出提示类窗口，强制最大时间提示
     */
    private fun showMaxRecordingTimeView(context: Activity) {
        // Information dialog with no confirm action. It fills the 30-minute limit that ecgTask
        // enforces at 1800 ticks.
        DialogUtils.showCustomizeConfirmVerticalDialog(context, com.evvelor.common.R.string.record_state_question_1,
            null,
            0,
            String.format(getString(com.evvelor.common.R.string.record_state_question_2), "30"),
            0,
            0,
            null,
            null,
            true
        )
    }

    /**
     * Zeroes the counter and redraws the button from the current isRecordingState. Callers set
     * that to 0 first, so the button returns to its start label.
     */
    internal fun resetEcgRecord(context: Context) {
        LogUtils.d("enter resetEcgRecord...")
        // Runs on the main thread, where the recording state is kept.
        lifecycleScope.launch(Dispatchers.Main) {
            recordTime = 0
            updateRecordingState(context, isRecordingState)
        }
    }

    //结束录制，可能保存数据
    private fun stopRecordEcg(context: Context, needJump: Boolean = true) {
        // isRecordingState is cleared before the asynchronous save starts. A second call, from the
        // 1800-tick stop, a state change or a dialog, then finds 0 and does not save again.
        if (isRecordingState == 1) {

            LogUtils.d("stopRecordEcg....")
            isRecordingState = 0
            lifecycleScope.launch(Dispatchers.Main) {


                (homeVM as Er1MainViewModel).saveEcgData(startTime, recordTime,appShareVM.curMember.value){
                    // Runs after the save. The timer is cancelled even if the fragment has been
                    // detached, but UI reset and navigation happen only while it is attached.
                    // it.fileName names the saved record that the detail screen opens.
                    cancelTask()
                    if (!isAdded) return@saveEcgData
                    resetEcgRecord(context)
                    if (needJump) {
                        activity?.apply {
                            AppNavigateUtil.navigateEcgDetailActivity(this, it.fileName)
                        }
                    }
                }
            }
        }
    }

    /**
     * NONE and ON_RECORD leave an app recording running. Every other state may end it.
     */
    private fun stopEcgRecordByStateChange(state: DuoekDeviceState, context: Context) {
        when (state) {
            DuoekDeviceState.NONE, DuoekDeviceState.ON_RECORD -> {
            }

            else -> {
                // Strictly more than 30 s of app recording is saved on a state change. The other
                // paths use >= 30, so a recording of exactly 30 s is not saved here. One of 30 s
                // or less is discarded on disconnect or standby.
                if (recordTime > 30) { //超过30秒都保存
                    // When the recording is saved on a state change, the detail screen opens only
                    // on the non-screen variant. stopRecordEcg does nothing if no recording is
                    // active, even when recordTime is above 30.
                    stopRecordEcg(context, !BleControl.isEr1Screen(appShareVM.curModel))
                } else if (isRecordingState == 1 &&
                    (state == DuoekDeviceState.OFFLINE || state == DuoekDeviceState.STANDBY)) {
                    // A short recording is discarded only for OFFLINE and STANDBY. LEAD_OFF
                    // handles its own short case in updateDashboardByDeviceSate.
                    isRecordingState = 0
                    cancelTask()
                    resetEcgRecord(context)
                }
            }
        }
    }

    /**
     * First ends or keeps the app recording for the new state, then switches views. Work inside
     * mHandler.post runs after the current main-thread message, while the other calls run at once.
     */
    private fun updateDashboardByDeviceSate(state: DuoekDeviceState) {
        LogUtils.d("enter updateDashboardByDeviceSate...state = $state")
        context?.apply {
            stopEcgRecordByStateChange(state, this)
        }

        when (state) {
            DuoekDeviceState.NONE, DuoekDeviceState.OFFLINE, DuoekDeviceState.STANDBY -> {
                mHandler.post {
                    //用户指导显示
                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                    //波形显示隐藏
                    binding.beRlEcgMeasuring.visibility = View.GONE

                    binding.recordValue.visibility = View.GONE //录制按钮
                    showLoadingView(false)
                    binding.leadOffTip.visibility = View.GONE
                }
                // The battery shows in STANDBY and is hidden in NONE and OFFLINE.
                batteryView?.visibility =
                    if (state == DuoekDeviceState.STANDBY) View.VISIBLE else View.GONE


                binding.tvEcgRecordingTime.text =
                    TimeUtils.getRecordTime(0, ":", true)     //录制时间
                refreshHr(null)
                //计时器结束，Task结束 但如果正在录制，录制任务在停止录制的方法里面取消停止
                if (BleControl.isEr1Screen(appShareVM.curModel)) {
                    // On the screen variant, the wave and watch timers keep running once
                    // deviceRecordingTime reaches 10. Only below 10 are they stopped here.
                    if (deviceRecordingTime < 10) {
                        stopTimer()
                    }
                } else {
                    stopTimer()
                }
            }
            DuoekDeviceState.ON_RECORD, DuoekDeviceState.TEST_PREPARATION -> {//测量准备中
                // 此两种状态下需要显示电量，于是用一个状态统一处理
                mHandler.post {
                    //用户指导隐藏
                    binding.generalGuideLayout.root.visibility = View.GONE
                    //波形显示出
                    binding.beRlEcgMeasuring.visibility = View.VISIBLE
                    //录制按钮显示
                    binding.recordValue.visibility = View.VISIBLE
                    //计时器开启，Task开启
                    startTimer()
                    batteryView?.visibility = View.VISIBLE

                    refreshHr(0)
                    binding.hr.visibility = View.VISIBLE
                    binding.ivRedHeart.visibility = View.VISIBLE
                    binding.leadOffTip.visibility = View.GONE
                    // Redrawn only when idle, so a running recording keeps its elapsed-time label.
                    if (isRecordingState == 0) {
                        updateRecordingState(context, isRecordingState)
                    }
                }

            }
            DuoekDeviceState.LEAD_OFF -> {
                // By this point stopEcgRecordByStateChange has already saved any recording over
                // 30. For example, at exactly 30 that step skips, and this branch saves it without
                // navigation. Below 30 it is discarded.
                if (isRecordingState == 1) {
                    if (recordTime >= 30) {
                        stopRecordEcg(requireContext(), false)
                    } else {
                        isRecordingState = 0
                        cancelTask()
                        resetEcgRecord(requireContext())
                    }
                } else if (isRecordingState == 0) {
                    updateRecordingState(context, isRecordingState)
                }


                if (BleControl.isEr1Screen(appShareVM.curModel)) {
                    mHandler.post {
                        // The tip takes "1" when deviceRecordingTime is 10 to 300 and "30" above
                        // 300. Below 10 nothing changes. In both shown cases the timers keep
                        // running and the device time is shown.
                        if (deviceRecordingTime in 10..300) {
                            binding.leadOffTip.visibility = View.VISIBLE
                            binding.leadOffTip.text =
                                String.format(getString(com.evvelor.common.R.string.er1_lead_off_xxx_min), "1")
                            binding.generalGuideLayout.root.visibility = View.GONE
                            binding.beRlEcgMeasuring.visibility = View.VISIBLE
                            binding.recordValue.visibility = View.VISIBLE
                            binding.tvEcgRecordingTime.text = //录制时间
                                TimeUtils.getRecordTime(deviceRecordingTime, ":", true)


                            //不关闭定时器
                        } else if (deviceRecordingTime > 300) {

                            binding.leadOffTip.visibility = View.VISIBLE
                            binding.leadOffTip.text =
                                String.format(getString(com.evvelor.common.R.string.er1_lead_off_xxx_min), "30")
                            binding.generalGuideLayout.root.visibility = View.GONE
                            binding.beRlEcgMeasuring.visibility = View.VISIBLE
                            binding.recordValue.visibility = View.VISIBLE
                            binding.tvEcgRecordingTime.text =  //录制时间
                                TimeUtils.getRecordTime(deviceRecordingTime, ":", true)

                            //不关闭定时器
                        }
                    }
                }

            }
            DuoekDeviceState.ANALYZING -> {//分析中
                // For the listed curModel values, or after 30 or more app-recording ticks,
                // analysis ends the measuring view at once. Otherwise only a loading view appears.
                if (appShareVM.curModel == 7 ||
                    appShareVM.curModel == 127 ||
                    appShareVM.curModel == 148 ||
                    appShareVM.curModel == 147 ||
                    appShareVM.curModel == 145 ||
                    recordTime >= 30
                ) {
                    mHandler.post {
                        //用户指导显示
                        binding.generalGuideLayout.root.visibility = View.VISIBLE    //用户指导显示
                        binding.beRlEcgMeasuring.visibility = View.GONE            //波形显示隐藏
                        binding.recordValue.visibility = View.GONE                 //录制按钮
                    }

                    refreshHr(null)

                    batteryView?.visibility = View.VISIBLE           //电量显示

                    //计时器结束，Task结束
                    stopTimer()
                } else {
                    showLoadingView(true)
                }

            }
            DuoekDeviceState.FAILED_TO_STORE -> {//保存失败
                showLoadingView(false)
                // Same reset as ANALYZING for these models or 30 or more ticks. Otherwise the
                // reset waits for the dialog to be confirmed.
                if (appShareVM.curModel == 7 ||
                    appShareVM.curModel == 127 ||
                    appShareVM.curModel == 148 ||
                    appShareVM.curModel == 147 ||
                    appShareVM.curModel == 145 ||
                    recordTime >= 30
                ) {
                    mHandler.post {
                        //用户指导显示
                        binding.generalGuideLayout.root.visibility = View.VISIBLE    //用户指导显示
                        binding.beRlEcgMeasuring.visibility = View.GONE            //波形显示隐藏
                        binding.recordValue.visibility = View.GONE                 //录制按钮
                    }

                    refreshHr(null)
                    batteryView?.visibility = View.VISIBLE           //电量显示
                    //计时器结束，Task结束
                    stopTimer()
                } else {
                    // A detached fragment returns from the whole method, so no dialog and no
                    // reset.
                    context ?: return
                    DialogUtils.showCustomizeConfirmVerticalDialog(requireContext(), 0,
                        com.evvelor.common.R.string.less_than_30_cannot_analysis,
                        0,
                        0,
                        {
                            mHandler.post {
                                //用户指导显示
                                binding.generalGuideLayout.root.visibility = View.VISIBLE    //用户指导显示
                                binding.beRlEcgMeasuring.visibility = View.GONE            //波形显示隐藏
                                binding.recordValue.visibility = View.GONE                 //录制按钮
                            }
                            refreshHr(null)
                            batteryView?.visibility = View.VISIBLE           //电量显示
                            //计时器结束，Task结束
                            stopTimer()
                        },
                        null,
                        true
                    )
                }
            }
            DuoekDeviceState.SAVE_SUCCESSFULLY -> {
                // The same condition resets at once. Otherwise the completion dialog shows, and
                // its confirmation does the reset. When detached, only the loading view is hidden.
                if (appShareVM.curModel == 7 ||
                    appShareVM.curModel == 127 ||
                    appShareVM.curModel == 148 ||
                    appShareVM.curModel == 147 ||
                    appShareVM.curModel == 145 ||
                    recordTime >= 30
                ) {
                    mHandler.post {
                        //用户指导显示
                        binding.generalGuideLayout.root.visibility = View.VISIBLE    //用户指导显示
                        binding.beRlEcgMeasuring.visibility = View.GONE            //波形显示隐藏
                        binding.recordValue.visibility = View.GONE                 //录制按钮
                    }

                    refreshHr(null)
                    batteryView?.visibility = View.VISIBLE           //电量显示
                    //计时器结束，Task结束
                    stopTimer()
                } else {
                    showLoadingView(false)
                    if (context != null) {
                        DialogUtils.showCustomizeConfirmVerticalDialog(requireContext(),
                            0,
                            com.evvelor.common.R.string.record_state_complete,
                            0,
                            0,
                            {
                                mHandler.post {
                                    //用户指导显示
                                    binding.generalGuideLayout.root.visibility = View.VISIBLE    //用户指导显示
                                    binding.beRlEcgMeasuring.visibility = View.GONE            //波形显示隐藏
                                    binding.recordValue.visibility = View.GONE                 //录制按钮
                                }

                                refreshHr(null)
                                batteryView?.visibility = View.VISIBLE           //电量显示
                                //计时器结束，Task结束
                                stopTimer()
                            },
                            null,
                            true
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    //获取设备实时数据监听
    private val rtDataObserver = Observer<Er1BleResponse.RtData> {
        // Real-time samples are stored in the view model only while the app recording runs.
        if (it == null) return@Observer
        if (isRecordingState == 1) {
            viewModel.addRtRecordData(it)
        }

        // The battery status value is bits 6–7 of sysFlag. For example, 0xC0 gives 3 and 0x40
        // gives 1.
        LogUtils.d("rtDataObserver, ${it.param}")
        (homeVM as Er1MainViewModel).batteryInfoChanged(
            BatteryInfo(
                it.param.battery,
                (it.param.sysFlag shr 6) and 0x3
            )
        )

        deviceRecordingTime = it.param.recordTime
        // With hr set to 0, the heart-rate timer does not start and the alarm condition stays
        // false.
        val hr = if(it.param.hr == 255 || it.param.hr == 65535) 0 else it.param.hr

        EcgDataController.hr = hr

        if (EcgDataController.hr > 0) {
            HrDataConst.initHrTimer(appShareVM.curModel)
        }

        // The draw switch is set on every packet: on only in TEST_PREPARATION and ON_RECORD.
        val state = it.param.curStatus.toDuoekDeviceStates()
        val isShowEcg = state == DuoekDeviceState.TEST_PREPARATION
                || state == DuoekDeviceState.ON_RECORD
        changeEcgViewDrawSwitch(isShowEcg)

        // Compared by value, so the dashboard is rebuilt only on a transition and not on every
        // packet.
        if (deviceCurState.value != state.value) {
            LogUtils.d("deviceCurState=$deviceCurState state=$state")
            deviceCurState = state
            updateDashboardByDeviceSate(state)

        }

        (homeVM as Er1MainViewModel).duoEkConfig.value?.let { config ->
            lastHr = hr
            // lastHr is updated only when a config is loaded. Without one, the duoEkConfig
            // observer later uses the older value.
            refreshHrAlarmSwitchAndCondition(binding.hr, getHrAlarmSwitch(config), getHrAlarmCondition(config, lastHr ?: 0))
        }

        // Each wave chunk is filtered. Empty or null results are skipped, and the rest is
        // converted to floats and queued in EcgDataController, which feedWaveDataInTask then
        // drains.
        it.wave.wFs.forEach { it ->
            val data = AlgorithmUtil.filter(it, false)
            if (data == null || data.isEmpty()) return@forEach

            val floatArr = FloatArray(data.size)
            for (i in data.indices) {
                floatArr[i] = data[i].toFloat()
            }
            EcgDataController.receive(floatArr)
        }
    }

    override fun setHrAlarmBinding() = binding.hrAlarm

    override fun onDestroy() {
        super.onDestroy()
        // Stops the app recording clock without saving. Any unsaved recording is dropped.
        cancelTask()
        HrTaskHelper.clearHrData()
        viewModel.rtData.removeObserver(rtDataObserver) //观察的数据变化是全局的
    }

    /**
     * hasHrWave is ignored. The wave is cleared before both the watch timer and the wave timer
     * restart, so no stale trace is drawn.
     */
    override fun startTimer(hasHrWave: Boolean) {
        clearWave()
        startWatchTimer()
        startWaveTimer()
    }

    /**
     * Can be called repeatedly, because the null checks make later calls do nothing. Timer.cancel
     * stops further ticks, and a tick already running may still finish.
     */
    internal fun cancelTask() {
        ecgTimer?.cancel()
        ecgTimer = null
        ecgTask?.cancel()
        ecgTask = null
    }

    /**
     * Both are set in initView. mHrBkg gets its limits from the duoEkConfig observer.
     */
    private lateinit var mHrBkg: HrViewBg
    private lateinit var mHrView: HrView
    /**
     * changeWavePeriodInTask later switches the period between 39 and this value of 41.
     */
    override fun initPeriod() = 41L
    override fun initSampleRate() = 125
}
