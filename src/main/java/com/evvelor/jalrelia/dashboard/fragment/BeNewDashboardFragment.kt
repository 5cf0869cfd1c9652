/*
 * Drives a blood-pressure and ECG dashboard from real-time Bluetooth frames. refreshRtUI hands
 * each Bp2BleRtData frame to onRtDataReceived, which switches on the device status to show exactly
 * one of the ready, measuring or result panels, and starts or stops a main-thread redraw loop for
 * the ECG wave. When a measurement ends with a storable result, fetchNewRecord waits three seconds
 * and asks the device for its file list. The LiveEventBus observers from initLiveEvent then pick
 * the newest file, read it and save it, and Bp2SilentFileSavedHandler or finishSaveBpw shows the
 * popup, restarts the real-time task and clears the silent-download flag. Shared state lives in
 * the home view model's isMeasuring flag, the fragment's deviceState and the global
 * EcgDataController.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2BleRtState
import com.welsanex.blepro.ble.data.Bp2DataBpIng
import com.welsanex.blepro.ble.data.Bp2DataBpResult
import com.welsanex.blepro.ble.data.Bp2DataEcgIng
import com.welsanex.blepro.ble.data.Bp2DataEcgResult
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.common.isBp2SilentDownload
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.bp.Bp2EcgWaveByteUtils
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.view.ecg.EcgBkg
import com.evvelor.measure.view.ecg.EcgView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseBpDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.BpMeasureResultPopup
import com.evvelor.jalrelia.dashboard.dialog.EcgMeasureResultPopup
import com.evvelor.jalrelia.dashboard.viewmodel.BpDashboardViewModel
import com.evvelor.jalrelia.databinding.BeFragmentDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.EcgData
import kotlinx.coroutines.launch

/**
 * Maps an ECG result code to a string resource id. 0, 1 and 2 give the regular, fast and slow
 * texts, and -1 to -3 give the poor-signal, under-30 s and motion messages. Any other code, for
 * example 3 or -4, falls to the irregular text.
 */
val Bp2DataEcgResult.diagnosisStr: Int
    get() = when (code) {
        0 -> com.evvelor.common.R.string.ecg_is_in_a_common_regular_pattern
        1 -> com.evvelor.common.R.string.ecg_diagnosis_fast_hr
        2 -> com.evvelor.common.R.string.ecg_diagnosis_slow_hr
        -1 -> com.evvelor.common.R.string.ecg_diagnosis_poor_signal
        -2 -> com.evvelor.common.R.string.less_than_30s
        -3 -> com.evvelor.common.R.string.motion_detected_unable_to_analysis
        else -> com.evvelor.common.R.string.ecg_diagnosis_irregular
    }

/**
 * Dashboard of the BP2 family (BP2, BP2A, BP2T, BP2 Connect, BP2 WiFi, BP3 BP-only models). It shows
 * the ready guide, the live cuff pressure and ECG wave, and after a measurement reads the newest
 * record from the device in the background ("silent download") to show the result popup.
 */
class BeNewDashboardFragment : BaseBpDashboardFragment<BeFragmentDashboardBinding, BpDashboardViewModel>() {

    /** Result code of the last finished measurement; the result popup colours a non-zero ECG code. */
    var measureResultCode = 0

    /**
     * Set only at the end of initView, after ecgView exists; real-time frames and connection
     * changes are ignored until then.
     */
    private var isViewInit = false
    /**
     * Last device status seen by onRtDataReceived; a new status is acted on only when it differs
     * from this value.
     */
    private var deviceState = 0
    /**
     * Elapsed ECG time from the latest measuring frame.
     */
    private var ecgDuration = 0
    /**
     * Last ECG result, kept for showDiagnosis; it is null until an ECG measurement has ended, and
     * until then the diagnosis taps do nothing.
     */
    private var dataEcgResult: Bp2DataEcgResult? = null
    /**
     * Created in addWaveView; code that can run before initView must check isInitialized, as
     * stopWave does.
     */
    private lateinit var ecgView: EcgView

    override fun getLayoutId(): Int = R.layout.be_fragment_dashboard

    override fun setLogoView(): ImageView = binding.beLogo

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager

    /**
     * The view model is bound to the device model current at creation, and viewModel.model is what
     * incoming events and connection maps are matched against later.
     */
    override fun createViewModel(): BpDashboardViewModel = BpDashboardViewModel(appShareVM.curModel)

    /**
     * The BP note and the ECG guide note always follow the same flag.
     */
    override fun onDashboardMoreNoteShow(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.tvMoreNoteBp.visibility = visibility
        binding.generalGuideLayout.tvMoreNote.visibility = visibility
    }

    override fun initView(activity: FragmentActivity) {
        // The BP3 BP-only models have no ECG electrodes, so they get no ECG tab.
        binding.tvBtnReadyEcg.visibility =
            if (BleControl.isBp3OnlyBp(viewModel.model)) View.GONE else View.VISIBLE
        // BP2T (31) has its own cuff picture.
        binding.ivIntroReadyBp.setImageResource(
            if (viewModel.model == 31) R.drawable.intro_ready_bp2t else R.drawable.intro_ready_bp
        )
        selectReadyTab(true)
        initEcgGuide(activity)
        // Order matters: addWaveView creates ecgView before isViewInit is set, and
        // onConnectionStateChanged, which reads ecgView, runs only after both.
        addWaveView(activity)
        isViewInit = true
        showReadyUi()
        // Makes the wave switch match the current link at once, without waiting for a connection
        // change.
        onConnectionStateChanged(LpBleUtil.isBleConnected(viewModel.model))
        initLiveEvent()
    }

    override fun initClick(activity: FragmentActivity) {
        binding.tvBtnReadyBp.singleClick { selectReadyTab(true) }
        binding.tvBtnReadyEcg.singleClick { selectReadyTab(false) }

        // All three help links share openHelp, which opens the configured FAQ page.
        binding.tvLearnMoreBp.singleClick { openHelp(activity) }
        binding.tvMoreNoteBp.singleClick { openHelp(activity) }
        binding.generalGuideLayout.tvMoreNote.singleClick { openHelp(activity) }

        // The ruler and a tap on the wave cycle the gain 0, 1, 2, 0.
        binding.tvBtnRuler.singleClick { changeAmp() }
        binding.beRlEcgMeasuring.singleClick { changeAmp() }

        // A tap on the ECG result explains the diagnosis of the last result.
        binding.rlEcgResultDataTitle.singleClick { showDiagnosis(activity) }
        binding.ecgResultPoorSignalTitle.singleClick { showDiagnosis(activity) }
        binding.rlEcgResultPoorSignalContent.singleClick { showDiagnosis(activity) }

        // A tap on a finished result goes back to the guide.
        binding.beRlBpResult.singleClick { showReadyUi() }
        binding.beRlEcgResult.singleClick { showReadyUi() }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceManageUIByConnectState(connectMap)
        // A model missing from the map counts as disconnected.
        onConnectionStateChanged(connectMap[viewModel.model] ?: false)
    }

    /**
     * Only the two real-time types are handled; any other payload is ignored.
     */
    override fun refreshRtUI(activity: FragmentActivity, rtData: Any) {
        when (rtData) {
            is Bp2BleRtData -> onRtDataReceived(activity, rtData)
            is Bp2BleRtState -> onRtStateReceived(rtData)
        }
    }

    override fun subUI() {
        super.subUI()
        // Only the BP3 BP-only models change the cuff picture, chosen by the member's gender field
        // and replacing the one set in initView. The bp2Config observer below copies
        // avgMeasureMode into the home view model, where onBpAvgWait reads it to size its
        // countdown.
        appShareVM.curMember.observe(viewLifecycleOwner) { member ->
            member ?: return@observe
            if (BleControl.isBp3OnlyBp(viewModel.model)) {
                binding.ivIntroReadyBp.setImageResource(
                    if (member.gender == "2") com.evvelor.measure.R.mipmap.bp3_guide_bp2
                    else com.evvelor.measure.R.mipmap.bp3_guide_bp1
                )
            }
        }
        (homeVM as Bp2MainViewModel).bp2Config.observe(viewLifecycleOwner) { config ->
            config?.let { (homeVM as Bp2MainViewModel).avgMeasureMode = it.avgMeasureMode }
        }
    }

    override fun onResume() {
        super.onResume()
        // Zeroing the state makes the next frame count as a change, so the panels are drawn again.
        deviceState = 0
        onConnectionStateChanged(LpBleUtil.isBleConnected(viewModel.model))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the redraw loop first so no posted tick draws into a destroyed view, then ends the
        // real-time stream for the current model and clears heart-rate data.
        stopWave()
        LpBleUtil.stopRtTask(appShareVM.curModel)
        HrTaskHelper.clearHrData()
    }

    // region ui

    private fun selectReadyTab(bp: Boolean) {
        // The BP guide and the ECG electrode guide are exclusive: exactly one of them is visible.
        binding.tvBtnReadyBp.isSelected = bp
        binding.tvBtnReadyEcg.isSelected = !bp
        binding.llReadyBpContainer.visibility = if (bp) View.VISIBLE else View.GONE
        binding.generalGuideLayout.root.visibility = if (bp) View.GONE else View.VISIBLE
    }

    private fun initEcgGuide(context: Context) {
        // Both arrays have four entries and are paired by position; the slide callback indexes
        // titles with the slide index.
        val images = arrayOf(
            R.mipmap.bp_lead_1, R.mipmap.bp_lead_2, R.mipmap.bp_lead_3, R.mipmap.bp_lead_4
        )
        val titles = arrayOf(
            getString(R.string.bp_ecg_lead_01), getString(R.string.bp_ecg_lead_02),
            getString(R.string.bp_ecg_lead_03), getString(R.string.bp_ecg_lead_04)
        )
        viewModel.playSlide(context, images, titles, binding.generalGuideLayout) { index ->
            binding.generalGuideLayout.guideText1.text = titles[index]
        }
        // Sets the first caption directly rather than waiting for the callback.
        binding.generalGuideLayout.guideText1.text = titles[0]
    }

    private fun openHelp(activity: FragmentActivity) {
        // Without a device config no page opens and only a log line is written.
        val config = appShareVM.curDeviceConfig.value
        if (config != null) {
            viewModel.intentFAQWeb(activity, config.myPageHelpUrl)
        } else {
            LogUtils.d("url == null")
        }
    }

    private fun changeAmp() {
        // Example: ampKey 2 becomes (2 + 1) % 3 = 0, so the gain wraps back to the first entry of
        // amp.
        EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 3
        // The label shows the selected amp entry followed by mm/mV.
        binding.tvBtnRuler.text = "${EcgDataController.amp[EcgDataController.ampKey]}mm/mV"
    }

    private fun showDiagnosis(context: Context) {
        // Returns silently when no ECG result exists yet.
        val result = dataEcgResult ?: return
        AlertDialog.Builder(context)
            .setMessage(getString(result.diagnosisStr))
            .setPositiveButton(com.evvelor.common.R.string.confirm) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Shows only the ready guide; every measuring and result panel is hidden.
     */
    private fun showReadyUi() {
        binding.beClReady.visibility = View.VISIBLE
        binding.beRlBpMeasuring.visibility = View.GONE
        binding.beRlBpResult.visibility = View.GONE
        binding.beRlEcgMeasuring.visibility = View.GONE
        binding.beRlEcgResult.visibility = View.GONE
    }

    /**
     * Hides all five panels and then shows the given one, so exactly one is visible afterwards;
     * every call site passes one of these five.
     */
    private fun showOnly(panel: View) {
        binding.beClReady.visibility = View.GONE
        binding.beRlBpMeasuring.visibility = View.GONE
        binding.beRlBpResult.visibility = View.GONE
        binding.beRlEcgMeasuring.visibility = View.GONE
        binding.beRlEcgResult.visibility = View.GONE
        panel.visibility = View.VISIBLE
    }

    private fun onConnectionStateChanged(isConnected: Boolean) {
        // ecgView is lateinit, so nothing runs before initView finishes or once the fragment has
        // no context.
        if (!isViewInit || context == null) return
        // A lost link clears the wave buffers and returns to the guide, so no stale measuring
        // panel stays on screen.
        if (!isConnected) {
            stopWave()
            showReadyUi()
        }
        // The wave drawing switch follows the link in both directions.
        ecgView.setWaveDrawSwitch(isConnected)
    }

    // endregion

    // region real-time

    private fun onRtStateReceived(state: Bp2BleRtState) {
        (homeVM as Bp2MainViewModel).batteryInfoChanged(
            BatteryInfo(state.battery.percent, state.battery.state)
        )
    }

    /**
     * Runs for every frame. Status changes are handled once per change, and then the handler for
     * the current status runs on every frame of that status.
     */
    private fun onRtDataReceived(activity: FragmentActivity, data: Bp2BleRtData) {
        (homeVM as Bp2MainViewModel).rtDeviceStatus = data.rtState.status
        // The home view model gets the status even before the view exists; everything below needs
        // the built views.
        if (!isViewInit) return
        onRtStateReceived(data.rtState)

        val newState = data.rtState.status
        if (newState != deviceState) {
            LogUtils.d("previousState = $deviceState, newState = $newState")
            // 0-3 and 8-14 are the idle, charging and standby states.
            if (newState in 0..3 || newState in 8..14) {
                showReadyUi()
            }
            // deviceState still holds the previous status here. Entering 6 starts the wave, and
            // leaving it, for example going from 6 to 7, stops it. startWave ignores a repeated
            // start.
            if (newState == 6) startWave() else if (deviceState == 6) stopWave()
            deviceState = newState
        }

        // The wave type tells which payload the frame carries; each handler returns early when it
        // is not the type that handler parses.
        val waveType = data.rtWave.waveDataType
        // 4 and 15 go to live BP, 5 and 17 to the BP end (17 marked as averaged), 6 and 7 to ECG
        // live and end, and 16 to the wait between averaged readings. Any other status only
        // updates the panels above.
        when (newState) {
            4 -> onBpMeasuring(data, waveType)
            5 -> onBpEnd(activity, data, waveType, false)
            6 -> onEcgMeasuring(data, waveType)
            7 -> onEcgEnd(data, waveType)
            15 -> onBpMeasuringAvg(data, waveType)
            16 -> onBpAvgWait(data)
            17 -> onBpEnd(activity, data, waveType, true)
            else -> {}
        }
    }

    private fun onBpMeasuring(data: Bp2BleRtData, waveType: Int) {
        // A single reading hides the three-step averaging row that onBpMeasuringAvg shows.
        binding.llContainerBpwMeasuring.visibility = View.GONE
        showPressure(data, waveType)
    }

    private fun showPressure(data: Bp2BleRtData, waveType: Int) {
        // Only wave type 0 frames carry cuff pressure; other frames leave the panel as it is.
        if (waveType != 0) return
        val pressure = Bp2DataBpIng(data.rtWave.waveData).pressure
        (homeVM as Bp2MainViewModel).isMeasuring = true
        showOnly(binding.beRlBpMeasuring)
        // The same pressure number feeds both the text and the bar progress, so the bar's maximum
        // sets the scale.
        binding.tvBpMeasuringBpValue.text = pressure.toString()
        binding.bpMeasuringValueBar.progress = pressure
    }

    private fun onBpMeasuringAvg(data: Bp2BleRtData, waveType: Int) {
        binding.llContainerBpwMeasuring.visibility = View.VISIBLE
        showPressure(data, waveType)
        showAvgStep(data.rtState.avgCnt)
    }

    /** Between the three averaged readings the bars count down the configured wait. */
    private fun onBpAvgWait(data: Bp2BleRtData) {
        (homeVM as Bp2MainViewModel).isMeasuring = true
        // Between readings the pressure text reads 0 and the bar is empty.
        showOnly(binding.beRlBpMeasuring)
        binding.llContainerBpwMeasuring.visibility = View.VISIBLE
        binding.tvBpMeasuringBpValue.text = "0"
        binding.bpMeasuringValueBar.progress = 0
        // Modes 1 to 4 map to 30, 60, 90 or 120. Any other mode gives 0 and leaves the countdown
        // bars untouched.
        val totalTime = when ((homeVM as Bp2MainViewModel).avgMeasureMode) {
            1 -> 30
            2 -> 60
            3 -> 90
            4 -> 120
            else -> 0
        }
        if (totalTime > 0) {
            // Example: totalTime 60 and avgWaitTick 14 give tick 15 and progress (60 - 15) * 100.0
            // / 60 = 75, so the bar shrinks as the wait runs out.
            val tick = data.rtState.avgWaitTick + 1
            val progress = ((totalTime - tick) * 100.0 / totalTime).toInt()
            // With avgCnt 0 the first bar counts down. With 1 the first bar is full and the second
            // counts down. Other counts leave both bars as they are.
            when (data.rtState.avgCnt) {
                0 -> {
                    binding.bpwProgress01.progress = progress
                    binding.bpwProgress02.progress = 0
                }
                1 -> {
                    binding.bpwProgress01.progress = 100
                    binding.bpwProgress02.progress = progress
                }
            }
        }
        showAvgStep(data.rtState.avgCnt)
    }

    private fun showAvgStep(count: Int) {
        // Step 1 is always marked, step 2 switches once count is at least 1, and step 3 once it is
        // at least 2; for example, count 1 marks steps 1 and 2.
        binding.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
        binding.ivBpStep02.setImageResource(
            if (count >= 1) com.evvelor.measure.R.mipmap.bpw_ic_mark_02b else com.evvelor.measure.R.mipmap.bpw_ic_mark_02g
        )
        binding.ivBpStep03.setImageResource(
            if (count >= 2) com.evvelor.measure.R.mipmap.bpw_ic_mark_03b else com.evvelor.measure.R.mipmap.bpw_ic_mark_03g
        )
    }

    private fun onBpEnd(activity: FragmentActivity, data: Bp2BleRtData, waveType: Int, isAvg: Boolean) {
        // Type 1 carries the BP result. The device repeats the end frame, so only the first one
        // (while isMeasuring is still set) is handled.
        if (waveType != 1 || !(homeVM as Bp2MainViewModel).isMeasuring) return
        (homeVM as Bp2MainViewModel).isMeasuring = false
        // Parsed only from the first type-1 end frame.
        val result = Bp2DataBpResult(data.rtWave.waveData)
        LogUtils.d("Bp2DataBpResult = $result, isAvg = $isAvg")
        // Stored before any popup so the saved-record handlers can pass it to
        // showMeasureCompleteDialog.
        measureResultCode = result.code
        // Code 0 is a finished reading: the guide comes back now, and the popup arrives later,
        // after the record is downloaded and saved.
        if (result.code == 0) {
            showReadyUi()
            // If the systolic, diastolic or pulse value is in its InvalidValue set, the record is
            // not fetched and only a toast is shown.
            val valid = !InvalidValue.PRESSURE_SYS.contains(result.sys) &&
                    !InvalidValue.PRESSURE_DIA.contains(result.dia) && !InvalidValue.PR.contains(result.pr)
            if (valid) {
                fetchNewRecord()
            } else {
                showToast(getString(com.evvelor.common.R.string.invalid_value_data_no_save), true)
            }
        } else {
            // A non-zero code shows the error panel, with the code appended directly after the
            // error text.
            showOnly(binding.beRlBpResult)
            binding.beClBpResultError.visibility = View.VISIBLE
            binding.beLlBpResultError.visibility = View.VISIBLE
            binding.tvBpResultErrorCode.text = getString(com.evvelor.common.R.string.error) + result.code
            // BP3 models get a result text and a suggestion from the view model; others get a
            // string resource and an empty suggestion line.
            if (BleControl.isBp3(viewModel.model)) {
                binding.tvBpResultErrorInfo.text = viewModel.getBp3BpResultStr(activity, result.code)
                binding.tvBpResultErrorS.text = viewModel.getBp3BpErrorSuggestion(activity, result.code)
            } else {
                binding.tvBpResultErrorInfo.text = getString(viewModel.getBpResultStr(result.code))
                binding.tvBpResultErrorS.text = ""
            }
        }
    }

    private fun onEcgMeasuring(data: Bp2BleRtData, waveType: Int) {
        // Only wave type 2 frames hold ECG data.
        if (waveType != 2) return
        val ing = Bp2DataEcgIng(data.rtWave.waveData)
        (homeVM as Bp2MainViewModel).isMeasuring = true
        showOnly(binding.beRlEcgMeasuring)
        val hr = ing.hr
        // Heart rates outside 30 to 255 show as dashes, but EcgDataController.hr receives the raw
        // value either way.
        binding.beTvEcgMeasuringHr.text = if (hr in 30..255) hr.toString() else "- -"
        binding.btvEcgMeasuring.text = TimeUtils.getRecordTime(ing.curDuration, ":", true)
        binding.beEcgProgressBar.drawLength(ing.curDuration)
        EcgDataController.hr = hr
        ecgDuration = ing.curDuration
        // Poor signal takes precedence over lead-off when both flags are set; lead-off shows only
        // the title.
        when {
            ing.isPoolSignal -> {
                binding.beTvEcgMeasuringWarnTitle.text = getString(com.evvelor.common.R.string.poor_signal)
                binding.beTvEcgMeasuringWarnTitle.visibility = View.VISIBLE
                binding.beTvEcgMeasuringWarnMsg.visibility = View.VISIBLE
            }
            ing.isLeadOff -> {
                binding.beTvEcgMeasuringWarnTitle.text = getString(com.evvelor.common.R.string.check_connection)
                binding.beTvEcgMeasuringWarnTitle.visibility = View.VISIBLE
                binding.beTvEcgMeasuringWarnMsg.visibility = View.GONE
            }
            else -> {
                binding.beTvEcgMeasuringWarnTitle.visibility = View.GONE
                binding.beTvEcgMeasuringWarnMsg.visibility = View.GONE
            }
        }
        // Each decoded millivolt value goes through the filter. A null or empty output adds
        // nothing; otherwise the output is converted to floats and handed to
        // EcgDataController.receive.
        if (data.rtWave.waveformSize != 0) {
            for (mv in Bp2EcgWaveByteUtils.bytes2mvs(data.rtWave.waveform)) {
                val filtered = AlgorithmUtil.filter(mv, false)
                if (filtered != null && filtered.isNotEmpty()) {
                    EcgDataController.receive(FloatArray(filtered.size) { filtered[it].toFloat() })
                }
            }
        }
    }

    private fun onEcgEnd(data: Bp2BleRtData, waveType: Int) {
        // Type 3 carries the ECG result; the end frame repeats, so it is handled once.
        if (waveType != 3 || !(homeVM as Bp2MainViewModel).isMeasuring) return
        (homeVM as Bp2MainViewModel).isMeasuring = false
        // Heart-rate data is cleared as soon as the ECG ends.
        HrTaskHelper.clearHrData()
        val result = Bp2DataEcgResult(data.rtWave.waveData)
        LogUtils.d("Bp2DataEcgResult code = ${result.code}, result = ${result.result}")
        // Kept for the diagnosis dialog.
        dataEcgResult = result
        measureResultCode = result.code
        showOnly(binding.beRlEcgResult)
        // result -2 returns before fetchNewRecord, so a short recording starts no download.
        if (result.result == -2) {
            // Shorter than 30 s: nothing is stored on the device.
            binding.beLlEcgResultNormal.visibility = View.GONE
            binding.beLlEcgResultLt30.visibility = View.VISIBLE
            return
        }
        binding.beLlEcgResultNormal.visibility = View.VISIBLE
        binding.beLlEcgResultLt30.visibility = View.GONE
        // Code -1 swaps the data rows for the poor-signal message, but the record is still
        // fetched.
        if (result.code == -1) {
            binding.beLlEcgResultPoorSignal.visibility = View.VISIBLE
            binding.beLlEcgResultData.visibility = View.GONE
        } else {
            binding.beLlEcgResultPoorSignal.visibility = View.GONE
            binding.beLlEcgResultData.visibility = View.VISIBLE
            binding.ecgResultTitle.text = getString(viewModel.getEcgResultStr(result.code))
            binding.ecgResultHrValue.text = result.hr.toString()
        }
        // Every ECG result except the short one leads to a silent download.
        fetchNewRecord()
    }

    // endregion

    // region wave

    private fun addWaveView(context: Context) {
        // Screen width in inches times 25.4 gives millimetres, which is then divided by 25 and
        // multiplied by 125. For a 1080 px screen at 420 xdpi: 1080 / 420 * 25.4 / 25 * 125 ≈
        // 326.6, floored to 326.
        val metrics = resources.displayMetrics
        EcgDataController.maxIndex = Math.floor(metrics.widthPixels / metrics.xdpi * 25.4 / 25 * 125).toInt()
        // mm2px holds 25.4 / xdpi, which is millimetres per pixel, about 0.0605 at 420 xdpi.
        EcgDataController.mm2px = (25.4 / metrics.xdpi).toFloat()
        // Drops any samples left from an earlier dashboard.
        EcgDataController.clear()
        binding.rlWaveBkg.measure(0, 0)
        binding.rlWaveBkg.addView(EcgBkg(context))
        binding.rlWave.measure(0, 0)
        ecgView = EcgView(context)
        ecgView.setWaveCoefficient(1.0f)
        // ecgView exists from here on, which the isViewInit checks rely on.
        binding.rlWave.addView(ecgView)
    }

    private val waveHandler = Handler(Looper.getMainLooper())
    /**
     * Guards the loop: the runnable stops rescheduling once this is false, and startWave posts no
     * second loop while it is true.
     */
    private var runWave = false

    private val waveTask = object : Runnable {
        override fun run() {
            if (!runWave) return
            // A larger backlog draws faster so the wave catches up.
            val size = EcgDataController.dataRec.size
            val delay = when {
                size > 250 -> 30L
                size > 150 -> 35L
                size > 75 -> 40L
                else -> 45L
            }
            // Reschedules before drawing. Example: 200 queued points give a 35 ms delay, and 60
            // give 45 ms.
            waveHandler.postDelayed(this, delay)
            EcgDataController.feed(EcgDataController.draw(5))
            ecgView.postInvalidate()
        }
    }

    private fun startWave() {
        if (runWave) return
        runWave = true
        // Filter state is reset so samples from a previous recording do not carry into this one.
        AlgorithmUtil.resetFilter()
        waveHandler.post(waveTask)
    }

    private fun stopWave() {
        runWave = false
        // Removes every pending post on this handler, including the next waveTask tick.
        waveHandler.removeCallbacksAndMessages(null)
        EcgDataController.clear()
        AlgorithmUtil.resetFilter()
        // stopWave can run from onDestroy, so ecgView is checked before use.
        if (::ecgView.isInitialized) ecgView.clear()
    }

    // endregion

    // region silent download of the new record

    /**
     * After a finished measurement the device stores a new file. BP2/BP2W and the BP3 BP-only
     * models read it here without the history download ("silent"), the other models through the
     * home view model's download.
     */
    private fun fetchNewRecord() {
        // Captured before the coroutine, so the branch uses the model at call time.
        val model = viewModel.model
        // lifecycleScope cancels the three-second wait if the fragment is destroyed.
        lifecycleScope.launch {
            // The BP2 family, model 32 and the BP3 BP-only models stop real-time streaming before
            // the silent list request. The stream is restarted after saving, or when the list
            // turns out empty.
            if (BleControl.isBp2(model) || model == 32 || BleControl.isBp3OnlyBp(model)) {
                LpBleUtil.stopRtTask(appShareVM.curModel)
                fetchBp2FileListLater(this@BeNewDashboardFragment)
            } else {
                // Other models keep the real-time task running and request the list without
                // setting the silent flag.
                fetchFileListLater(this@BeNewDashboardFragment)
            }
        }
    }

    private fun onSilentFileList(event: InterfaceEvent) {
        // Events from another model, or events while no silent download is pending, are ignored,
        // so list results requested elsewhere do not start this flow.
        if (event.model != viewModel.model || !isBp2SilentDownload) return
        val list = event.data as? KtBleFileList ?: return
        // The list is turned into a string and split back into names by the view model.
        val names = viewModel.fileNameStringToArray(list.fileNameList.toString())
        // An empty list restarts the real-time task stopped in fetchNewRecord and ends the flow.
        if (names == null || names.isEmpty() || names[0].isEmpty()) {
            LogUtils.d("no file on device")
            LpBleUtil.startRtTask(appShareVM.curModel)
            return
        }
        // File names are the measure time, so the largest one is the new record.
        val newFile = viewModel.getCurrentData(names)
        // The loading view stays up until the save callback, or the already-local branch of
        // SilentDownloadOperationLambda, hides it.
        showLoadingView(true)
        // contrastFile reports whether newFile is missing locally, and
        // SilentDownloadOperationLambda then either reads it or stops.
        viewModel.contrastFile(newFile, appShareVM.curDevice.value, SilentDownloadOperationLambda(newFile, this))
    }

    /**
     * The loading view is hidden whether or not saving produced a record; onSaved runs only with a
     * non-null record.
     */
    private fun onSilentFileRead(event: InterfaceEvent, onSaved: (Any) -> Unit) {
        if (event.model != viewModel.model || !isBp2SilentDownload) return
        // Only Bp2BleFile payloads are saved; other payloads are dropped.
        val file = event.data as? Bp2BleFile ?: return
        (homeVM as Bp2MainViewModel).saveReadData(viewModel.model, file) { saved ->
            showLoadingView(false)
            saved?.let(onSaved)
        }
    }

    private fun initLiveEvent() {
        // Each observer is tied to the fragment's lifecycle. Each device family has a list event
        // and a read-complete event, and each read-complete event has its own saved-record
        // handler.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.fileList").observe(this) {
            onSilentFileList(it)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2.read.file.complete").observe(this) {
            onSilentFileRead(it, Bp2SilentFileSavedHandler(this))
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.fileList").observe(this) {
            onSilentFileList(it)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp2w.read.file.complete").observe(this) {
            onSilentFileRead(it, Bp2wSilentFileSavedHandler(this))
        }
        // The BP3 BP-only models answer the list request with the whole BP list file.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.file.list").observe(this) {
            // This event skips the list step: its payload goes straight to saving, and
            // finishSaveBpw shows the popup.
            onSilentFileRead(it) { saved -> finishSaveBpw(this, saved) }
        }
    }

    /**
     * Shows the saved record: a BP record in the BP popup, an ECG record in the ECG popup (whose
     * "detail" opens the record). Afterwards the dashboard is back at the guide.
     */
    fun showMeasureCompleteDialog(code: Int, data: Any, activity: FragmentActivity, isAvgBp: Boolean) {
        // Called from coroutines and event callbacks after saving; a fragment that is no longer
        // attached shows nothing.
        if (!isAdded) return
        when (data) {
            is BpData -> {
                // The popup cannot be dismissed by tapping outside, so Done is the only way back
                // to the guide.
                val hint = getString(viewModel.getBpResultStr(code))
                XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(
                    BpMeasureResultPopup(activity, data, hint, object : BpMeasureResultPopup.BpSaveListener {
                        override fun onClickDone(pop: BpMeasureResultPopup) {
                            showReadyUi()
                            pop.dismiss()
                        }
                    }, isAvgBp)
                ).show()
            }
            is EcgData -> {
                // The result text comes from the same ECG code the dashboard stored in
                // measureResultCode.
                val resStr = getString(viewModel.getEcgResultStr(code))
                XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(
                    EcgMeasureResultPopup(activity, data, code, resStr, object : EcgMeasureResultPopup.EcgSaveListener {
                        override fun onClickDetail(pop: EcgMeasureResultPopup) {
                            pop.dismiss()
                            showReadyUi()
                            // The detail screen is opened by the record's fileName.
                            AppNavigateUtil.navigateEcgDetailActivity(activity, data.fileName)
                        }

                        override fun onClickClose(pop: EcgMeasureResultPopup) {
                            pop.dismiss()
                            showReadyUi()
                        }
                    })
                ).show()
            }
            else -> LogUtils.d("unknown record $data")
        }
    }

    // endregion
}
