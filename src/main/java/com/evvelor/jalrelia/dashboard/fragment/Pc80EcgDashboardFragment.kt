/*
 * Drives a live ECG dashboard for a PC80-type device. It watches the device state, heart rate,
 * battery level and real-time frames, and swaps between the "ready" and "measuring" layouts. It
 * also starts and stops the wave-drawing timer and turns the ECG view's drawing on or off. A
 * recording starts on the first real-time frame that reports MEASURING, and a java.util.Timer then
 * adds one second per tick to the home view model's recordingTime.
 * Pc80HomeViewModel.isRecordingState is shared across the flow: 0 means idle, 1 recording and 2
 * saving. When a state change ends the measurement, a recording of at least 30 seconds is saved,
 * and a shorter one is thrown away with a dialog.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrView
import com.evvelor.measure.ecg.hr.HrViewBg
import com.evvelor.measure.ecg.pc80.Pc80BDeviceState
import com.evvelor.jalrelia.dashboard.base.BaseDuoekEcgDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.Pc80DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentDuoekDashboardBinding
import com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding
import com.evvelor.jalrelia.home.viewmodel.Pc80HomeViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class Pc80EcgDashboardFragment :
    BaseDuoekEcgDashboardFragment<FragmentDuoekDashboardBinding, Pc80DashboardViewModel>() {

    /**
     * Assigned in onCreate. Every layout visibility switch in updateDashboardByDeviceSate posts
     * through it, so any state update must come after onCreate.
     */
    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.fragment_duoek_dashboard
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }


    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initLiveEvent()

        HrDataConst.initHrTimer(viewModel.model)
    }

    fun initLiveEvent() {
    }

    override fun createViewModel(): Pc80DashboardViewModel {
        return Pc80DashboardViewModel(appShareVM.curModel)
    }

    /**
     * No alarm layout is supplied, and getHrAlarmCondition and getHrAlarmSwitch below always
     * return false, so this dashboard never raises a heart-rate alarm.
     */
    override fun setHrAlarmBinding(): HrAlarmLayoutBinding? {
        return null
    }

    override fun createDeviceHomeVM() {
        injectShareViewModel(Pc80HomeViewModel::class.java, "tag_home_view_model")
    }

    /**
     * Both views are created and attached in addView, which initView calls; reading them before
     * that throws.
     */
    private lateinit var mHrView: HrView
    private lateinit var mHrBkg: HrViewBg


    override fun getHrAlarmCondition(config: Any, curHr: Int): Boolean {
        return false
    }

    override fun getHrAlarmSwitch(config: Any): Boolean {
        return false
    }

    /**
     * The recording's one-second counter. Both fields are created only in onEcgRecordStart and
     * released only in cancelTask.
     */
    private var ecgTimer: Timer? = null
    private var ecgTask: TimerTask? = null
    /**
     * Starting in NONE shows the ready layout, sets the heart rate to 0 and resets any recording.
     * NONE never meets the stop conditions, so no save or dialog is triggered here.
     */
    override fun initView(activity: FragmentActivity) {
        updateDashboardByDeviceSate(Pc80BDeviceState.NONE)
        binding.tvBtnRuler.text = String.format(
            getString(com.evvelor.common.R.string.wave_amp),
            EcgDataController.amp[EcgDataController.ampKey]
        )
        addView(activity)

        binding.ivEcgMeasuring.setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
        // The cast assumes the background resource is an animation list; start makes the recording
        // indicator loop.
        val animationDrawable: AnimationDrawable =
            binding.ivEcgMeasuring.background as AnimationDrawable
        animationDrawable.start()

        binding.generalGuideLayout.root.visibility = View.GONE
        binding.clReadyEcgContainer.visibility = View.VISIBLE

        binding.tvDashboardHands.visibility = View.INVISIBLE

        // Thirty is also the minimum recording length, in seconds, that stopEcgRecordByStateChange
        // accepts for saving.
        binding.beEcgProgressBar.maxTime = 30
    }

    override fun initClick(activity: FragmentActivity) {
        binding.tvBtnRuler.singleClick {
            changeAmp()
        }
        binding.tvMoreNote.singleClick {
            // The help URL comes from the current device config; when no config is present, the
            // click only logs.
            appShareVM.curDeviceConfig.value?.apply {
                viewModel.intentFAQWeb(activity, myPageHelpUrl)
            } ?: kotlin.run {
                LogUtils.d("url == null")
            }
        }
    }


    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) binding.tvMoreNote.visibility = View.VISIBLE
        else binding.tvMoreNote.visibility = View.GONE
    }

    /**
     * A missing entry for this model counts as disconnected. Going offline sets OFFLINE and also
     * checks at once whether a running recording must be saved or thrown away.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        val bleConnected = connectMap[viewModel.model] ?: false
        LogUtils.d("refreshBleStateChangeUI bleConnected=${bleConnected}")
        if (bleConnected) {
            (homeVM as Pc80HomeViewModel).getBatteryLevel(appShareVM.curModel)
            viewModel.measureState.value = Pc80BDeviceState.END
        } else {
            viewModel.measureState.value = Pc80BDeviceState.OFFLINE
            context?.let {
                stopEcgRecordByStateChange(Pc80BDeviceState.OFFLINE, viewModel.measureMode, it)
            }

        }
    }

    override fun subUI() {
        super.subUI()

        // Each new state updates the layout, then the wave timer. Drawing stays on only in DETECT,
        // PREPARING and MEASURING.
        viewModel.measureState.observe(this) {
            LogUtils.d("measureState=$it")
            if (it == null) return@observe
            updateDashboardByDeviceSate(it)
            updateWaveByDeviceSate(it)
            changeEcgViewDrawSwitch(it == Pc80BDeviceState.DETECT
                    || it == Pc80BDeviceState.PREPARING
                    || it == Pc80BDeviceState.MEASURING)
        }

        viewModel.hr.observe(this) {
            refreshHr(it, 240)
        }

        // This observer is not tied to a lifecycle, so it keeps receiving frames while the view is
        // gone; onDestroy removes it.
        viewModel.rtData.observeForever(rtDataObserver)
        // Map the device battery level (0..3) to a battery percentage and state
        viewModel.battery.observe(viewLifecycleOwner) {
            // Levels outside 0..3 leave the BatteryInfo with its default fields. Level 0 maps to
            // 10% with state 3, while levels 1 to 3 map to 40, 70 and 100% with state 0.
            val info = BatteryInfo()
            when (it) {
                0 -> {
                    info.batteryPower = 10
                    info.batteryState = 3
                }
                1 -> {
                    info.batteryPower = 40
                    info.batteryState = 0
                }
                2 -> {
                    info.batteryPower = 70
                    info.batteryState = 0
                }
                3 -> {
                    info.batteryPower = 100
                    info.batteryState = 0
                }
            }

            (homeVM as Pc80HomeViewModel).batteryInfoChanged(info)
        }

        // Any end-state emission forces END, which then runs the save-or-discard check through the
        // measureState observer.
        viewModel.measureEndState.observe(viewLifecycleOwner) {
            LogUtils.d("实时数据 state=$it")
            viewModel.measureState.value = Pc80BDeviceState.END
        }

        (homeVM as Pc80HomeViewModel).recordingTime.observe(viewLifecycleOwner) {
            // The bar is shown only while recording in measure mode 1 during MEASURING. For
            // example, a recordingTime of 12 draws length 12 against the maximum of 30 set in
            // initView.
            if ((homeVM as Pc80HomeViewModel).isRecordingState == 1
                && viewModel.measureMode == 1
                && viewModel.measureState.value == Pc80BDeviceState.MEASURING
                && it != null
            ) {
                binding.beEcgProgressBar.visibility = View.VISIBLE
                binding.beEcgProgressBar.drawLength(it)
            } else {
                binding.beEcgProgressBar.visibility = View.GONE
            }

        }

    }

    private fun addView(context: Context) {
        // Measured with unspecified size specs before the old child views are replaced.
        binding.rlHrBkg.measure(0, 0)
        mHrBkg = HrViewBg(context)
        binding.rlHrBkg.removeAllViews()
        binding.rlHrBkg.addView(mHrBkg)

        binding.rlHr.measure(0, 0)
        mHrView = HrView(context)
        binding.rlHr.removeAllViews()
        binding.rlHr.addView(mHrView)
    }

    /**
     * Track frames start a recording only when measure is 1, and they pass the frame's stage as
     * the device state. Continuous frames always count as MEASURING. Both kinds go to the
     * dashboard and home view models, and any other type is ignored.
     */
    private val rtDataObserver = Observer<Any> {
        when (it) {
            is PC80BleResponse.RtTrackData -> {
                LogUtils.d("快速实时数据=$it")
                if (it.measure == 1) {
                    doRecordEcgWhenRealtime(it, it.stage)
                }
                viewModel.addRtTackData(it)
                (homeVM as Pc80HomeViewModel).addTrackWaveData(it)
                (homeVM as Pc80HomeViewModel).getBatteryLevel(appShareVM.curModel)
            }
            is PC80BleResponse.RtContinuousData -> {
                LogUtils.d("连续实时数据=$it")
                doRecordEcgWhenRealtime(it, Pc80BDeviceState.MEASURING.value)
                viewModel.addRtContinuousData(it)
                (homeVM as Pc80HomeViewModel).addContinuousWaveData(it)
            }
        }
    }

    /**
     * The start attempt runs before the recording check, so the frame that opens a recording is
     * itself parsed into it.
     */
    private fun doRecordEcgWhenRealtime(it: Any, deviceState: Int) {
        context?.let {
            onEcgRecordStart(it, deviceState)
        }

        if ((homeVM as Pc80HomeViewModel).isRecordingState == 1) {
            (homeVM as Pc80HomeViewModel).parseRtDataForRecord(it)
        }

    }

    /**
     * The stop check runs first for every state, so END, RESULT and OFFLINE settle a running
     * recording before the layout switches.
     */
    private fun updateDashboardByDeviceSate(it: Pc80BDeviceState) {

        context?.let { ctx ->
            stopEcgRecordByStateChange(it, viewModel.measureMode, ctx)
        }

        when (it) {
            Pc80BDeviceState.NONE,
            Pc80BDeviceState.OFFLINE -> {
                // Visibility changes are posted to the main looper, so they run after this method
                // returns, not straight away.
                mHandler.post {
                    binding.clReadyEcgContainer.visibility = View.VISIBLE
                    binding.beRlEcgMeasuring.visibility = View.GONE
                }
                // OFFLINE passes a null heart rate, while NONE shows 0.
                val hr = if (it == Pc80BDeviceState.OFFLINE) null else 0
                refreshHr(hr, 240)
                resetEcgRecord()

            }
            Pc80BDeviceState.END -> {
                mHandler.post {
                    binding.clReadyEcgContainer.visibility = View.VISIBLE
                    binding.beRlEcgMeasuring.visibility = View.GONE
                }

                refreshHr(0, 240)
            }
            Pc80BDeviceState.DETECT,
            Pc80BDeviceState.PREPARING -> {
                mHandler.post {
                    binding.clReadyEcgContainer.visibility = View.GONE
                    binding.beRlEcgMeasuring.visibility = View.VISIBLE
                }
            }
            Pc80BDeviceState.MEASURING,
            Pc80BDeviceState.ANALYZING -> {
                mHandler.post {
                    binding.clReadyEcgContainer.visibility = View.GONE
                    binding.beRlEcgMeasuring.visibility = View.VISIBLE
                }
            }

            Pc80BDeviceState.RESULT -> {
                mHandler.post {
                    binding.clReadyEcgContainer.visibility = View.VISIBLE
                    binding.beRlEcgMeasuring.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }


    /**
     * NONE, OFFLINE and END stop the wave timer, and DETECT, PREPARING and MEASURING start it.
     * ANALYZING and RESULT leave it as it is.
     */
    private fun updateWaveByDeviceSate(measureState: Pc80BDeviceState?) {
        when (measureState) {
            Pc80BDeviceState.NONE,
            Pc80BDeviceState.OFFLINE,
            Pc80BDeviceState.END -> {
                stopTimer()
            }

            Pc80BDeviceState.DETECT,
            Pc80BDeviceState.PREPARING,
            Pc80BDeviceState.MEASURING -> {
                startTimer()
            }
            else -> {
            }
        }
    }


    override fun setEcgViewParent(): ViewGroup {
        return binding.rlWave
    }

    override fun setEcgBkgParent(): ViewGroup {
        return binding.rlWaveBkg
    }

    override fun setTvHrView(): TextView {
        return binding.hr
    }

    override fun setIvHrView(): ImageView {
        return binding.ivRedHeart
    }

    override fun initSampleRate(): Int {
        return 150
    }

    override fun initPeriod(): Long {
        return 40
    }


    /**
     * The amplitude steps 0→1→2→0 only during PREPARING or MEASURING. In any other state the label
     * is refreshed with the unchanged value. The selected amp value is returned as an Int.
     */
    override fun changeAmp(): Int {
        if (viewModel.measureState.value == Pc80BDeviceState.PREPARING
            || viewModel.measureState.value == Pc80BDeviceState.MEASURING
        ) {
            EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 3
        }
        binding.tvBtnRuler.text = String.format(
            getString(com.evvelor.common.R.string.wave_amp),
            EcgDataController.amp[EcgDataController.ampKey]
        )
        return EcgDataController.amp[EcgDataController.ampKey].toInt()
    }

    override fun changeWavePeriodInTask() {
        // A zero period stays zero; any other value is set back to 40, the same value initPeriod
        // gives.
        if (period == 0L) return
        val size: Int = EcgDataController.dataRec.size
        period = 40
    }

    override fun feedWaveDataInTask() {
        // Requests a batch from EcgDataController with argument 6 and feeds it back only when the
        // result is non-null.
        val list = EcgDataController.draw(6)
        if (list != null) {
            EcgDataController.feed(list)
        }
    }

    override fun refreshRtParamUI() {
        refreshHr(viewModel.hr.value, 240)
        // The recording time label changes only in MEASURING, and a null time shows as 0.
        if (viewModel.measureState.value == Pc80BDeviceState.MEASURING) {
            val recordDataTime = (homeVM as Pc80HomeViewModel).recordingTime.value ?: 0
            refreshRecordingTime(recordDataTime)
        }
    }


    private fun refreshRecordingTime(recordDataTime: Int) {
        binding.tvEcgRecordingTime.text = TimeUtils.getRecordTime(recordDataTime, ":", true)
    }


    private fun stopEcgRecordByStateChange(
        state: Pc80BDeviceState,
        measureMode: Int,
        context: Context
    ) {
        LogUtils.d(
            "state = ${state.value}, measureMode = $measureMode"
        )
        LogUtils.d(
            "isRecordingState = ${(homeVM as Pc80HomeViewModel).isRecordingState}, " + "recordDataTime = ${(homeVM as Pc80HomeViewModel).recordingTime.value}"
        )
        // Mode 1 ends on RESULT, END or OFFLINE, while mode 2 ends only on END or OFFLINE. For
        // example, mode 2 reaching RESULT does nothing here.
        if (((state == Pc80BDeviceState.RESULT || state == Pc80BDeviceState.END || state == Pc80BDeviceState.OFFLINE)
                    && measureMode == 1) ||
            ((state == Pc80BDeviceState.END || state == Pc80BDeviceState.OFFLINE)
                    && measureMode == 2)
        ) {
            val recordDataTime = (homeVM as Pc80HomeViewModel).recordingTime.value ?: 0
            // For example, a time of 30 saves the record, while 29 goes to less30s, which discards
            // the record and shows the dialog.
            if (recordDataTime >= 30) {
                stopRecordEcgAndSaveData(context, recordDataTime)
            } else {
                less30s(context)
            }

        }

    }

    /**
     * Kept so that a repeated call dismisses the earlier dialog before showing a new one, and so
     * that onDestroy can dismiss it.
     */
    private var less30sDialog: BasePopupView? = null

    @Synchronized
    private fun less30s(context: Context) {
        LogUtils.d("enter less30s")
        if ((homeVM as Pc80HomeViewModel).isRecordingState == 1) {
            showLoadingView(false)
            resetEcgRecord()
            less30sDialog?.dismiss()
            less30sDialog = DialogUtils.showCustomizeConfirmVerticalDialog(
                context,
                com.evvelor.common.R.string.record_state_fail_1,
                com.evvelor.common.R.string.less_than_30_cannot_analysis,
                hideCancel = true
            )
        }
    }

    /**
     * Set when a recording starts and read when saving. In this fragment only onEcgRecordStart
     * sets state 1, and saving requires state 1, so the value is assigned before it is read.
     */
    private lateinit var startTime: Date


    /**
     * A recording starts only from idle (0) with the device in MEASURING; frames arriving while
     * the state is 1 or 2 start nothing. The task begins 5 ms after scheduling and posts the
     * current recordingTime plus one every 1000 ms.
     */
    private fun onEcgRecordStart(context: Context, deviceState: Int) {
        if ((homeVM as Pc80HomeViewModel).isRecordingState == 0
            && deviceState == Pc80BDeviceState.MEASURING.value
        ) {
            LogUtils.d("开始录制")
            startTime = Date()
            (homeVM as Pc80HomeViewModel).isRecordingState = 1
            ecgTimer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    (homeVM as Pc80HomeViewModel)._recordingTime.postValue(
                        (
                                (homeVM as Pc80HomeViewModel).recordingTime.value
                                    ?: 0
                                ) + 1
                    )
                }
            }
            ecgTask = task
            ecgTimer?.scheduleAtFixedRate(task, 5, 1000)
        }
    }


    /**
     * Moving to state 2 stops resetEcgRecord from clearing the data while saving. The save
     * callback hides the loading view, returns the state to 0, resets the recording, and opens the
     * detail screen only when a report came back and the fragment is still added.
     */
    @Synchronized
    private fun stopRecordEcgAndSaveData(context: Context, recordDataTime: Int) {
        if ((homeVM as Pc80HomeViewModel).isRecordingState == 1) {
            (homeVM as Pc80HomeViewModel).isRecordingState = 2
            LogUtils.d("stopRecordEcg....")
            lifecycleScope.launch(Dispatchers.Main) {
                showLoadingView(true)
                (homeVM as Pc80HomeViewModel).saveRecordEcg(
                    startTime, recordDataTime, appShareVM.curMember.value
                ) { ecgReportBean ->
                    showLoadingView(false)
                    (homeVM as Pc80HomeViewModel).isRecordingState = 0
                    resetEcgRecord()
                    if (!isAdded) return@saveRecordEcg
                    ecgReportBean?.let {
                        activity?.let {
                            AppNavigateUtil.navigateEcgDetailActivity(
                                it,
                                ecgReportBean.fileName
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Always cancels the counter and hides the progress bar. While saving (state 2) it returns
     * before clearing the recorded data, and otherwise it clears the data and shows the reset
     * time.
     */
    fun resetEcgRecord() {
        LogUtils.d("enter resetEcgRecord...")
        cancelTask()

        binding.beEcgProgressBar.visibility = View.GONE

        // Recording state 2 means the record is being saved
        if ((homeVM as Pc80HomeViewModel).isRecordingState == 2) {
            LogUtils.d("enter resetEcgRecord...正在保存数据，不能清空")
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            (homeVM as Pc80HomeViewModel).resetRecordEcg()
            refreshRecordingTime(
                (homeVM as Pc80HomeViewModel).recordingTime.value
                    ?: 0
            )
        }
    }

    private fun cancelTask() {
        ecgTimer?.cancel()
        ecgTimer = null
        ecgTask?.cancel()
        ecgTask = null
    }


    /**
     * Clears any recording state, closes the short-recording dialog, and removes the observer that
     * was registered with observeForever.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetEcgRecord()
        less30sDialog?.dismiss()
        less30sDialog = null
        viewModel.rtData.removeObserver(rtDataObserver)
    }

    companion object {
        fun newInstance(): Pc80EcgDashboardFragment {
            return Pc80EcgDashboardFragment()
        }
    }
}
