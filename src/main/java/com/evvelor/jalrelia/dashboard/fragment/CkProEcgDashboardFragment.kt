/*
 * Drives a live dashboard for one device, showing an ECG trace, a blood-oxygen pulse wave, heart
 * rate, SpO2 and PI values, and recording both signals. Each real-time packet arrives through
 * rtDataObserver and is parsed by the view model. The view model turns it into display values and
 * wave samples, and adds it to the ECG or oxy recording while that recording is on. The pulse wave
 * is drawn by a self-reposting Handler task, OxyWaveTask, and the ECG wave by the inherited draw
 * task through changeWavePeriodInTask and feedWaveDataInTask. Recording is timed by
 * java.util.Timer tasks that tick once a second on their own threads and post UI updates back to
 * the main thread. The shared home view model's save flags keep a new recording from starting
 * while the previous one is still being saved.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.UIDataConvert
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.DateConvert
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.widget.NewOxyView
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.base.BaseDuoekEcgDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.CkProDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentCkproDashboardBinding
import com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding
import com.evvelor.jalrelia.home.viewmodel.CkProMainViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.DevicePersonalConfig
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fills the base dashboard's hooks with this layout's views, turns off the heart-rate alarm, and
 * adds oxy recording and the pulse wave on top of the ECG behaviour.
 */
class CkProEcgDashboardFragment :
    BaseDuoekEcgDashboardFragment<FragmentCkproDashboardBinding, CkProDashboardViewModel>() {
    override fun createViewModel(): CkProDashboardViewModel {
        return CkProDashboardViewModel(
            appShareVM.curModel
        )
    }

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs the
     * fragment; the pulse wave task relies on posting its updates there.
     */
    private val waveHandler = Handler()
    /**
     * Guards against starting a second OxyWaveTask chain, and is also checked by each run so that
     * clearing it ends the chain.
     */
    private var prTimerStarted = false
    private var oxyView: NewOxyView? = null
    //record
    private val maxRecordTime = 300

    private var recordTask: TimerTask? = null
    private var recordTimer: Timer? = null
    private lateinit var startTime: Date

    private var recordTaskOxy: TimerTask? = null
    private var recordTimerOxy: Timer? = null
    private lateinit var startTimeOxy: Date

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.fragment_ckpro_dashboard
    }

    /**
     * Always false, so the base class never raises a heart-rate alarm on this screen.
     */
    override fun getHrAlarmCondition(config: Any, curHr: Int): Boolean {
        return false
    }

    override fun getHrAlarmSwitch(config: Any): Boolean {
        return false
    }

    override fun setEcgViewParent(): ViewGroup {
        return binding.rlWave
    }

    override fun setEcgBkgParent(): ViewGroup {
        return binding.rlWaveBkg
    }

    /**
     * Null because this layout has no heart-rate alarm section.
     */
    override fun setHrAlarmBinding(): HrAlarmLayoutBinding? {
        return null
    }

    override fun setTvHrView(): TextView {
        return binding.hr
    }

    override fun setIvHrView(): ImageView {
        return binding.ivRedHeart
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): ImageView {
        return binding.logo
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE

        }
    }

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(
            CkProMainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    override fun initView(activity: FragmentActivity) {
        initOxyView()
        initGuideUi(activity)
    }

    override fun initClick(activity: FragmentActivity) {
        binding.clStartRecord.singleClick {
            onEcgRecordClick(activity)
        }
        binding.ivRecording.singleClick {
            onEcgRecordStop(activity, true)
        }
        binding.tvBtnRuler.singleClick {
            changeAmp()
        }
    }

    /**
     * Sets both wave views together, so the oxy view's redraw flag and the ECG draw switch stay in
     * step with the real-time mode.
     */
    private fun waveViewDrawKeep(drawKeep: Boolean) {
        binding.oxySpo2View.setRedraw(drawKeep)
        changeEcgViewDrawSwitch(drawKeep)
    }

    /**
     * In mode 1 the guide is hidden, the real-time layout is shown and both wave pipelines start.
     * Any other value, including null, shows the guide, clears and stops everything, and ends both
     * recordings.
     */
    override fun subUI() {
        super.subUI()
        appShareVM.oxyYAxisValues.observe(viewLifecycleOwner) {
            binding.oxySpo2View.refreshYAxis(it)
        }

        (homeVM as CkProMainViewModel).curBleMode.observe(viewLifecycleOwner) {
            binding.generalGuideLayout.root.isVisible = it == null || it != 1
            binding.llRealtimeLayout.isVisible = it != null && it == 1
            LogUtils.d("bleMode = $it")
            if (it != null && it == 1) {
                // refreshHr(0) runs after the timers start, so the heart-rate field is reset while
                // fresh packets begin to arrive.
                startTimer(false)
                BloodOxyDataHelper.addTraceData()
                startPrWaveTimer()
                waveViewDrawKeep(true)
                refreshHr(0)

            } else {
                clearUiData()
                refreshHr(null)
                refreshOxyParam(null, null)
                waveViewDrawKeep(false)
                // The stops run only while the fragment is attached. The ECG stop is the non-click
                // path, so it saves at 30 ticks or more and otherwise discards without asking.
                activity?.let {
                    onEcgRecordStop(it, false)
                    onAutoStopRecordOxy()
                }
            }
        }

        // This observer is not tied to the view lifecycle, which is why onDestroy has to remove it
        // by the same reference.
        viewModel.rtData.observeForever(rtDataObserver)

        viewModel.prWaveDataSrc.observe(viewLifecycleOwner) {
            oxyView?.setDataSrc(it)
            oxyView?.invalidate()
        }
        // Each value comes from OxyWaveTask as 200 minus the fifth sample of a drawn batch.
        viewModel.pbSpoValue.observe(viewLifecycleOwner) {
            binding.pbSpo2Values.progress = it
        }
    }

    /**
     * Handles packets in a fixed order: the values are parsed and shown, the wave is parsed, and
     * the packet is appended to an active ECG recording. Oxy auto-start is checked before the oxy
     * append, so the packet that starts an oxy recording is also its first stored sample. Battery
     * level is passed on with 0 as the second BatteryInfo argument.
     */
    private val rtDataObserver = Observer<CheckmeBleResponse.RtData> {
        LogUtils.d("viewModel.rtData")
        if (it != null) {
            viewModel.parseRtParam(it)
            refreshHr(it.hr)
            refreshOxyParam(it.pi, it.spo2)
            viewModel.parseRtWave(it)
            if (viewModel.isEcgRecording) {
                viewModel.addEcgRtRecordData(it)
            }
            onAutoStartRecordOxy(it)
            if (viewModel.isOxyRecording) {
                viewModel.addOxyRtRecordData(it)
            }
            (homeVM as CkProMainViewModel).batteryInfoChanged(
                BatteryInfo(
                    it.battery,
                    0
                )
            )
        }
    }

    /**
     * oxy start record
     */
    private fun onAutoStartRecordOxy(rtData: CheckmeBleResponse.RtData) {
        // Starts only when no oxy recording is running and no earlier oxy save is still in
        // progress, and the packet carries a SpO2 and a pulse rate outside the InvalidValue sets.
        // Because it is called for every packet, the recording starts on the first valid packet
        // after these conditions hold.
        if (viewModel.isOxyRecording) {
            return
        }
        if ((homeVM as CkProMainViewModel).isSavingOxyData) {
            LogUtils.e("正在保存oxy数据中不能开始录制")
            return
        }
        if (rtData.spo2 in InvalidValue.SPO2 || rtData.pr in InvalidValue.PR) {
            return
        }
        LogUtils.d("onAutoStartRecordOxy, start")
        viewModel.isOxyRecording = true
        // Previous oxy samples are cleared before the new recording collects any.
        BloodOxyDataHelper.clear()
        recordTimerOxy = Timer()
        recordTaskOxy = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's thread, so only the counter changes here and the view update
                // is posted to the main thread.
                viewModel.oxyRecordDataTime += 1
                lifecycleScope.launch(Dispatchers.Main) {
                    updateOxyRecordingStateUI()
                }
            }
        }
        // The first tick comes after 5 ms and then once every 1000 ms, so oxyRecordDataTime counts
        // elapsed seconds.
        recordTimerOxy?.scheduleAtFixedRate(recordTaskOxy, 5, 1000)
        startTimeOxy = Date()
        LogUtils.d("onAutoStartRecordOxy, startTimeOxy = $startTimeOxy")
        // The recording animation is started here. updateOxyRecordingStateUI only toggles the
        // view's visibility.
        binding.ivOxyMeasuring.apply {
            setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
            (background as AnimationDrawable).start()
        }
    }

    internal fun updateOxyRecordingStateUI() {
        LogUtils.d("updateOxyRecordingStateUI")
        // When not recording, both the timer text and the animation are hidden. While recording,
        // the seconds counter is shown as formatted text, for example 75 seconds passed to
        // DateConvert.getRecordTime with ":".
        if (!viewModel.isOxyRecording) {
            binding.tvOxyRecordingTime.visibility = View.GONE
            binding.ivOxyMeasuring.visibility = View.GONE
        } else if (viewModel.isOxyRecording) {
            binding.tvOxyRecordingTime.visibility = View.VISIBLE
            binding.ivOxyMeasuring.visibility = View.VISIBLE
            LogUtils.d("viewModel.oxyRecordDataTime = ${viewModel.oxyRecordDataTime}")
            binding.tvOxyRecordingTime.text =
                DateConvert.getRecordTime(viewModel.oxyRecordDataTime, ":", false)
        }
    }

    /**
     * Saves the oxy recording when the device leaves real-time mode. There is no minimum length,
     * unlike ECG.
     */
    private fun onAutoStopRecordOxy() {
        if (!viewModel.isOxyRecording) {
            LogUtils.e("oxy不在录制中状态")
            return
        }
        // Clearing isOxyRecording first stops new packets from being appended during the save.
        // isSavingOxyData keeps auto-start from beginning a new recording until the save callback
        // clears it. The tick timer keeps counting until cancelRecordOxyTask runs in that
        // callback.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.isOxyRecording = false
            showLoadingView(true)
            (homeVM as CkProMainViewModel).isSavingOxyData = true
            (homeVM as CkProMainViewModel).toSaveRecordOxyData(
                startTimeOxy,
                viewModel.oxyRecordDataTime,
                appShareVM.curMember.value
            ) { id ->
                lifecycleScope.launch(Dispatchers.Main) {
                    (homeVM as CkProMainViewModel).isSavingOxyData = false
                    showLoadingView(false)
                    cancelRecordOxyTask(true, true)
                    // A null id from the save callback gives no toast, but the loading view and
                    // recording state are still reset.
                    if (id != null) {
                        showToast(com.evvelor.common.R.string.data_saved)
                    }
                }
            }
        }
    }

    /**
     * ecg record
     */
    private fun onEcgRecordClick(context: Context) {
        // Ignored while an ECG recording is running or the previous ECG save is unfinished.
        // Otherwise the cached ECG data and the counter are reset before the flag is set, so the
        // first packet added belongs to the new recording.
        if (viewModel.isEcgRecording) {
            LogUtils.e("检查录制状态")
            return
        }
        if ((homeVM as CkProMainViewModel).isSavingEcgData) {
            LogUtils.e("正在保存心电数据中不能开始录制")
            return
        }
        DataCache.clear()
        viewModel.ecgRecordDataTime = 0
        LogUtils.d("开始录制")
        startTime = Date()
        viewModel.isEcgRecording = true
        showMaxRecordingTimeView()
        recordTimer = Timer()
        recordTask = object : TimerTask() {
            override fun run() {
                // The counter stops at maxRecordTime. At 300 the tick calls stopRecordEcg, and
                // later ticks before the save callback return early because that call has already
                // cleared isEcgRecording on the main thread.
                if (viewModel.ecgRecordDataTime == maxRecordTime) {
                    stopRecordEcg(context)
                } else {
                    viewModel.ecgRecordDataTime += 1
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    updateEcgRecordingStateUI()
                }
            }
        }
        recordTimer?.scheduleAtFixedRate(recordTask, 5, 1000)
    }

    /**
     * Fills the two placeholders of the duration tip string with "30" and "5" and shows the result
     * as a toast.
     */
    private fun showMaxRecordingTimeView() {
        context?.let {
            val text = it.getString(
                com.evvelor.common.R.string.record_ecg_duration_tip, "30", "5"
            )
            val formattedText = String.format(text)
            showToast(formattedText)
        }
    }

    /**
     * A button press asks the user first. From 30 ticks on, confirming saves the recording. Below
     * 30, confirming discards it with a toast that it was not saved, and dismissing keeps
     * recording. The non-click path does the same without a dialog.
     */
    private fun onEcgRecordStop(activity: FragmentActivity, isClick: Boolean) {
        if (!viewModel.isEcgRecording) {
            LogUtils.e("不在心电录制中状态")
            return
        }
        if (isClick) {
            if (viewModel.ecgRecordDataTime >= 30) {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    activity,
                    contentRes = com.evvelor.common.R.string.record_state_question,
                    onConfirmClick = {
                        stopRecordEcg(activity)
                    }
                )
            } else {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    activity,
                    titleRes = com.evvelor.common.R.string.record_state_fail_1,
                    contentRes = com.evvelor.common.R.string.record_less_30_ask_save,
                    onConfirmClick = {
                        if (viewModel.isEcgRecording) {
                            cancelRecordEcgTask(true, true)
                            showToast(
                                com.evvelor.common.R.string.less_than_30_seconds_data_not_saved,
                                true
                            )
                        }
                    }
                )
            }
        } else {
            if (viewModel.ecgRecordDataTime >= 30) {
                stopRecordEcg(activity)
            } else {
                cancelRecordEcgTask(true, true)
                showToast(com.evvelor.common.R.string.less_than_30_seconds_data_not_saved)
            }
        }
    }

    /**
     * Public so the timer task can call it. The save receives the start time, the tick count and
     * the current member. The callback clears the save flag, then cancels the timer and clears
     * DataCache, so the cached data stays in place until the save has answered.
     */
    fun stopRecordEcg(context: Context) {
        if (!viewModel.isEcgRecording) {
            LogUtils.e("不在录制中状态")
            return
        }
        LogUtils.d("stopRecordEcg....")
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.isEcgRecording = false
            showLoadingView(true)
            (homeVM as CkProMainViewModel).isSavingEcgData = true
            (homeVM as CkProMainViewModel).toSaveRecordEcgData(
                startTime,
                viewModel.ecgRecordDataTime,
                appShareVM.curMember.value
            ) { ecg ->
                lifecycleScope.launch(Dispatchers.Main) {
                    (homeVM as CkProMainViewModel).isSavingEcgData = false
                    showLoadingView(false)
                    cancelRecordEcgTask(true, true)
                    if (ecg != null) {
                        showToast(com.evvelor.common.R.string.data_saved)
                    }
                }
            }
        }
    }

    /**
     * Cycles ampKey through 0, 1, 2 and back to 0. It shows the matching amp entry with the
     * "mm/mV" suffix and returns that entry as an Int.
     */
    override fun changeAmp(): Int {
        EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 3
        binding.tvBtnRuler.text =
            EcgDataController.amp[EcgDataController.ampKey].toString() + "mm/mV"
        return EcgDataController.amp[EcgDataController.ampKey].toInt()
    }

    /**
     * Picks a shorter period when more ECG samples are waiting. For example, 200 buffered samples
     * fall in the over-150 band, giving 35, while 50 samples give 45, the same value initPeriod
     * returns.
     */
    override fun changeWavePeriodInTask() {
        period =
            if (EcgDataController.dataRec.size > 250) {
                30
            } else if (EcgDataController.dataRec.size > 150) {
                35
            } else if (EcgDataController.dataRec.size > 75) {
                40
            } else {
                45
            }
    }

    /**
     * Takes a batch of 5 samples from the buffer on each tick of the inherited draw task and feeds
     * it to the displayed data.
     */
    override fun feedWaveDataInTask() {
        EcgDataController.feed(EcgDataController.draw(5))
    }

    private fun startPrWaveTimer() {
        if (prTimerStarted) return
        prTimerStarted = true
        waveHandler.post(OxyWaveTask())
    }

    private fun stopPrWaveTimer() {
        // The flag is cleared and any already-posted task is removed, so no old chain survives.
        prTimerStarted = false
        waveHandler.removeCallbacksAndMessages(null)
        OxyDataController.clear()
    }

    /**
     * A PI of 0 or null shows "--". A SpO2 that is null or in InvalidValue.SPO2 also shows "--".
     */
    private fun refreshOxyParam(pi: Float?, spo2: Int?) {
        binding.tvPiValue.text = if (pi == 0f || pi == null) "--" else pi.toString()
        if (spo2 != null && spo2 in InvalidValue.SPO2) {
            binding.tvSpo2Value.text = "--"
        } else {
            binding.tvSpo2Value.text = spo2?.toString() ?: "--"
        }
    }

    private fun initGuideUi(activity: FragmentActivity) {
        // Rebuilt whenever the current member changes. Both image choices share the second slide
        // and differ only in the first.
        appShareVM.curMember.observe(viewLifecycleOwner) { data: UserData? ->
            val titles = arrayOf(
                getString(com.evvelor.common.R.string.wearing_mode),
                getString(com.evvelor.common.R.string.realtime_measurement)
            )
            // female members get a different wearing picture
            val images = if (data != null && data.gender == "2") {
                arrayOf(
                    com.evvelor.jalrelia.R.drawable.ckpro_guide_3,
                    com.evvelor.jalrelia.R.drawable.ckpro_guide_2
                )
            } else {
                arrayOf(
                    com.evvelor.jalrelia.R.drawable.ckpro_guide_1,
                    com.evvelor.jalrelia.R.drawable.ckpro_guide_2
                )
            }
            val stringsGuide = listOf(
                getString(com.evvelor.common.R.string.ckpro_guide),
                getString(com.evvelor.common.R.string.ckpro_guide_1)
            )
            // The slide callback swaps the guide text by slide index, so stringsGuide must hold
            // one entry per image. Index 0 is set right away so the text is correct before the
            // first callback.
            context?.let {
                viewModel.playSlideStatic(it, images, titles, binding.generalGuideLayout) { index: Int ->
                    binding.generalGuideLayout.guideText1.text = stringsGuide[index]
                }
            }
            binding.generalGuideLayout.guideText1.text = stringsGuide[0]
        }
        binding.generalGuideLayout.tvMoreNote.setOnClickListener {
            // With no device config loaded, the tap does nothing.
            val config: DevicePersonalConfig? = appShareVM.curDeviceConfig.value
            if (config != null) {
                viewModel.intentFAQWeb(activity, config.myPageHelpUrl)
            }
        }
    }

    /**
     * Runs on waveHandler and re-posts itself. The delay is 30, 35, 40 or 111 ms depending on how
     * many samples OxyDataController is holding, for example 100 samples gives 40 ms.
     */
    inner class OxyWaveTask : Runnable {
        override fun run() {
            if (!prTimerStarted) return
            var period: Int = if (OxyDataController.dataRec.size > 250) {
                30
            } else if (OxyDataController.dataRec.size > 150) {
                35
            } else if (OxyDataController.dataRec.size > 75) {
                40
            } else {
                111
            }
            // The next run is scheduled before drawing, so the time spent drawing does not add to
            // the period, and a run that returns early on the flag schedules nothing.
            waveHandler.postDelayed(this, period.toLong())


            // draw(5) can return null, and then this run updates nothing. Otherwise the batch is
            // merged into the current data source and its fifth value sets the progress bar.
            OxyDataController.draw(5)?.let {
                viewModel.prWaveDataSrc.value =
                    OxyDataController.feed(viewModel.prWaveDataSrc.value, it)
                viewModel.pbSpoValue.value = (200 - it[4])
            }
        }
    }

    private fun initOxyView() {
        val screenDisplay = resources.displayMetrics
        LogUtils.d(
            "resources.displayMetrics = ${resources.displayMetrics} otherPx = ${
                UIDataConvert.dp2px(
                    activity,
                    82
                )
            }}"
        )
        // The width available for the pulse wave is the screen width minus 82 dp, turned into
        // millimetres by dividing by xdpi and multiplying by 25.4, then divided by 25 and
        // multiplied by 125. For example, 1080 px wide, 82 dp at 246 px and xdpi 420 give 834 /
        // 420 × 25.4 / 25 × 125 ≈ 252.2, floored to 252.
        val maxIndex =
            floor(
                (screenDisplay.widthPixels - UIDataConvert.dp2px(
                    activity,
                    82
                )) / screenDisplay.xdpi * 25.4 / 25 * 125
            )
                .toInt()
        OxyDataController.maxIndex = maxIndex
        // Stores the millimetres covered by one horizontal pixel, which is 25.4 divided by xdpi.
        OxyDataController.mm2px = 25.4f / screenDisplay.xdpi
        // The data source is sized from maxIndex before the view is created, so the first observer
        // update has a buffer of the right length.
        viewModel.prWaveDataSrc.value = OxyDataController.iniDataSrc(maxIndex)
        binding.oxyViewContainer.measure(0, 0)
        oxyView = NewOxyView(activity, 125)
        binding.oxyViewContainer.addView(oxyView)
    }

    override fun refreshRtParamUI() {
    }

    override fun initPeriod(): Long {
        return 45
    }

    override fun initSampleRate(): Int {
        return 125
    }

    /**
     * The recording tasks are cancelled with both flags false, so no UI refresh is posted to a
     * destroyed fragment and the cached recording data is not cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearUiData()
        cancelRecordEcgTask(false, false)
        cancelRecordOxyTask(false, false)
        viewModel.rtData.removeObserver(rtDataObserver)
    }

    /**
     * Stops the pulse wave chain and the inherited timer and trace helpers, then empties both
     * controllers and both wave views. It is used both when leaving real-time mode and on destroy.
     */
    private fun clearUiData() {
        stopPrWaveTimer()
        stopTimer()
        BloodOxyDataHelper.cancelTraceData()
        OxySmartRtData.clearTrace()
        EcgDataController.clear()
        OxyDataController.clear()
        ecgView?.clear()
        oxyView?.clear()
    }

    /**
     * Always stops the timer and clears the flag. clearRecordParam resets the counter and
     * refreshes the buttons on the main thread, and clearData empties DataCache.
     */
    internal fun cancelRecordEcgTask(clearData: Boolean, clearRecordParam: Boolean) {
        viewModel.isEcgRecording = false
        recordTimer?.cancel()
        recordTimer = null
        recordTask?.cancel()
        recordTask = null
        if (clearRecordParam) {
            viewModel.ecgRecordDataTime = 0
            lifecycleScope.launch(Dispatchers.Main) {
                updateEcgRecordingStateUI()
            }
        }
        if (clearData) {
            DataCache.clear()
        }
    }

    /**
     * Same steps as the ECG version, applied to the oxy timer, counter and BloodOxyDataHelper.
     */
    internal fun cancelRecordOxyTask(clearData: Boolean, clearRecordParam: Boolean) {
        viewModel.isOxyRecording = false
        recordTimerOxy?.cancel()
        recordTimerOxy = null
        recordTaskOxy?.cancel()
        recordTaskOxy = null
        if (clearRecordParam) {
            viewModel.oxyRecordDataTime = 0
            lifecycleScope.launch(Dispatchers.Main) {
                updateOxyRecordingStateUI()
            }
        }
        if (clearData) {
            BloodOxyDataHelper.clear()
        }
    }

    /**
     * Shows the start button when idle. While recording it shows the recording panel with the ECG
     * seconds counter formatted as in the oxy view.
     */
    fun updateEcgRecordingStateUI() {
        if (!viewModel.isEcgRecording) {
            binding.clStartRecord.visibility = View.VISIBLE
            binding.clRecording.visibility = View.GONE
        } else if (viewModel.isEcgRecording) {
            binding.clStartRecord.visibility = View.GONE
            binding.clRecording.visibility = View.VISIBLE
            LogUtils.d("viewModel.ecgRecordDataTime = ${viewModel.ecgRecordDataTime}")
            binding.tvRecordingTime.text =
                DateConvert.getRecordTime(viewModel.ecgRecordDataTime, ":", false)
        }
    }
}
