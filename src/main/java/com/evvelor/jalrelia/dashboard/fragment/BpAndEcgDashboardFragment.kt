/*
 * Renders a combined blood-pressure and ECG dashboard from realtime device packets. Packets enter
 * through refreshRtUI and pass to onRtDataReceived. It first updates the battery and starts or
 * stops the wave through onRtStateReceived. It then dispatches on the device status to BP and ECG
 * handlers, which decode rtWave.waveData according to waveDataType. ECG bytes are converted to
 * millivolts, filtered and queued in EcgDataController, and a self-reposting WaveTask draws queued
 * points into EcgView. The isMeasuring flag on the home view model gates every result handler, and
 * initView must create ecgView and set isViewInit before connection changes can touch the wave.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2BleRtState
import com.welsanex.blepro.ble.data.Bp2DataBpIng
import com.welsanex.blepro.ble.data.Bp2DataBpResult
import com.welsanex.blepro.ble.data.Bp2DataEcgIng
import com.welsanex.blepro.ble.data.Bp2DataEcgResult
import com.welsanex.blepro.ble.data.Bp3DataBpEcgIng
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.utils.StatusBarUtils
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.bp.Bp2EcgWaveByteUtils
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.view.ecg.EcgBkg
import com.evvelor.measure.view.ecg.EcgView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseBpDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.EcgMeasureResultPopup
import com.evvelor.jalrelia.dashboard.viewmodel.BpDashboardViewModel
import com.evvelor.jalrelia.databinding.Bp3BpEcgFragmentDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel

/**
 * Lifecycle entry points here are initialize, initView, initClick, subUI, onResume and onDestroy.
 * Realtime data arrives through refreshRtUI and connection changes through
 * refreshDeviceConStateChangeUI.
 */
class BpAndEcgDashboardFragment : BaseBpDashboardFragment<Bp3BpEcgFragmentDashboardBinding, BpDashboardViewModel>() {

    /**
     * Elapsed ECG time taken from the last in-progress packet. onEcgEnd compares it with 30 to
     * decide whether to show the short-recording dialog.
     */
    private var ecgDuration = 0
    /**
     * Set at the start of initView(activity). Until it is true, onRtDataReceived stores the status
     * but draws nothing.
     */
    private var isViewCreated = false
    /**
     * Set by the private initView. onConnectionStateChanged returns early until then, because it
     * uses ecgView.
     */
    private var isViewInit = false

    override fun setLogoView(): ImageView {
        return binding.logo
    }

    override fun getLogoParentView(): View = binding.logo

    override fun getLayoutId(): Int = R.layout.bp3_bp_ecg_fragment_dashboard

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun createViewModel(): BpDashboardViewModel {
        return BpDashboardViewModel(appShareVM.curModel)
    }

    /**
     * Order matters here. The private initView sets isViewInit, addView then assigns ecgView, and
     * only after both does onConnectionStateChanged run and touch ecgView.
     */
    override fun initView(activity: FragmentActivity) {
        isViewCreated = true
        initView()
        addView(activity)
        onConnectionStateChanged()
    }

    override fun initClick(activity: FragmentActivity) {
        // Both this ruler button and the measuring panel cycle ampKey through 0, 1, 2 and back,
        // e.g. 2 becomes (2 + 1) % 3 = 0. The ruler text then shows the matching amp entry.
        binding.ecg.tvBtnRuler.singleClick {
            EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 3
            it.text = "${EcgDataController.amp[EcgDataController.ampKey]}mm/mV"
        }

        binding.ecg.ecgMeasure.singleClick {
            EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 3
            binding.ecg.tvBtnRuler.text = "${EcgDataController.amp[EcgDataController.ampKey]}mm/mV"
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // A model with no entry in connectMap counts as disconnected, which stops the wave and
        // shows the guide.
        onConnectionStateChanged(connectMap[viewModel.model] ?: false)
    }

    override fun refreshRtUI(activity: FragmentActivity, rtData: Any) {

        // Any payload that is not a Bp2BleRtData is ignored.
        if (rtData is Bp2BleRtData) {
            onRtDataReceived(rtData)
        }
    }

    private fun startHrWorker() {
        context?.let {
            HrDataConst.release()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // HrDataConst is released once the base initialization is done and the fragment has a
        // context.
        startHrWorker()
    }

    /**
     * Switches the BP card to the result panel in its error form. The code text is the error
     * string followed by the raw code, and the view model maps the same code to a description and
     * a suggestion.
     */
    private fun onBpError(activity: FragmentActivity, code: Int) {
        LogUtils.d("onBpError code = $code")
        binding.bp.bpGuide.visibility = View.GONE
        binding.bp.bpMeasuring.visibility = View.GONE
        binding.bp.bpResult.visibility = View.VISIBLE
        binding.bp.bpResultError.visibility = View.VISIBLE
        binding.bp.bpResultNormal.visibility = View.GONE
        binding.bp.tvBpResultErrorCode.text = getString(com.evvelor.common.R.string.error) + code
        binding.bp.tvBpResultErrorInfo.text = viewModel.getBp3BpResultStr(activity, code)
        binding.bp.tvBpResultErrorS.text = viewModel.getBp3BpErrorSuggestion(activity, code)
    }

    /**
     * Shows a BP result panel. Any of sys, dia or pr that falls in its InvalidValue set is
     * displayed as "--", and isAvgBp decides whether the averaging panel appears.
     */
    private fun onBpReturnRes(data: Bp2DataBpResult,isAvgBp: Boolean) {
        LogUtils.d("onBpReturnRes code = " + data.code)
        binding.bp.bpGuide.visibility = View.GONE
        binding.bp.bpMeasuring.visibility = View.GONE
        binding.bp.bpResult.visibility = View.VISIBLE
        binding.bp.bpResultError.visibility = View.GONE
        binding.bp.bpResultNormal.visibility = View.VISIBLE
        binding.bp.bpItemValSys.text =
            if (!InvalidValue.PRESSURE_SYS.contains(data.sys)) data.sys.toString() else "--"
        binding.bp.bpItemValDia.text =
            if (!InvalidValue.PRESSURE_DIA.contains(data.dia)) data.dia.toString() else "--"
        binding.bp.bpItemValPr.text = if (!InvalidValue.PR.contains(data.pr)) data.pr.toString() else "--"

        // The history-result message needs code 0 and all three values valid; anything else shows
        // the invalid-data message instead.
        val valid = (data.code == 0 && !InvalidValue.PRESSURE_DIA.contains(data.dia) && !InvalidValue.PRESSURE_SYS.contains(data.sys) && !InvalidValue.PR.contains(data.pr))
        binding.bp.tvBpResultInfo.text = getString(if (valid) com.evvelor.common.R.string.measure_over_history_view_result else com.evvelor.common.R.string.invalid_value_data_no_save)
        binding.bp.clBpAvg.visibility = if (isAvgBp) View.VISIBLE else View.GONE
    }

    override fun subUI() {
        super.subUI()
        // Picks the cuff guide image from the current member: gender "2" gets bp3_guide_bp2, any
        // other string gets bp3_guide_bp1, and a null member leaves the image unchanged.
        appShareVM.curMember.observe(viewLifecycleOwner) { data ->
            data?.let {
                if (it.gender == "2") {
                    binding.bp.ivBpGuide.setImageResource(com.evvelor.measure.R.mipmap.bp3_guide_bp2)
                } else {
                    binding.bp.ivBpGuide.setImageResource(com.evvelor.measure.R.mipmap.bp3_guide_bp1)
                }
            }
        }

        (homeVM as Bp2MainViewModel).bp2Config.observe(viewLifecycleOwner) { config ->
            config?.apply {
                (homeVM as Bp2MainViewModel).avgMeasureMode = this.avgMeasureMode
                // The mode just copied into homeVM is what onBpAvgWait reads to choose the wait
                // length.
                LogUtils.d("(homeVM as Bp2AiActivityViewModel).avgMeasureMode = " + config.avgMeasureMode)
            }
        }
    }

    private fun initView() {
        // Starts the recording animation on the ECG measuring icon; the cast needs its background
        // to be an AnimationDrawable. Both cards are then reset to their guides.
        binding.ecg.ivEcgMeasuring.setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
        val ob: AnimationDrawable = binding.ecg.ivEcgMeasuring.background as AnimationDrawable
        ob.start()
        showGuideUi()

        isViewInit = true
        (homeVM as Bp2MainViewModel).initBp2Config()
    }

    /**
     * maxIndex is floor(widthPx / xdpi * 25.4 / 25 * 125). For example, 1080 px at 400 dpi gives
     * 68.58, then 2.7432, then 342.9, so 342. mm2px holds millimetres per pixel, e.g. 25.4 / 400 =
     * 0.0635.
     */
    private fun calScreen() {
        val displayMetrics = resources.displayMetrics
        EcgDataController.maxIndex =
            Math.floor(displayMetrics.widthPixels / displayMetrics.xdpi * 25.4 / 25 * 125).toInt()
        EcgDataController.mm2px = (25.4 / displayMetrics.xdpi).toFloat()
    }

    /**
     * Sizes the controller from the screen and empties its buffers before any view exists. EcgBkg
     * then goes into rlWaveBkg and a new EcgView into rlWave, and this is where ecgView is
     * assigned.
     */
    private fun addView(context:Context) {
        calScreen()
        EcgDataController.clear()
        binding.ecg.rlWaveBkg.measure(0, 0)
        val ecgBkg = EcgBkg(context)
        binding.ecg.rlWaveBkg.addView(ecgBkg)
        binding.ecg.rlWave.measure(0, 0)
        ecgView = EcgView(context)
        ecgView.setWaveCoefficient(1.0f)
        binding.ecg.rlWave.addView(ecgView)
    }

    /**
     * Called from onResume. It reapplies the connection state and sets deviceState to 0, so the
     * next packet with any nonzero status counts as a change and re-runs the guide and wave
     * transitions.
     */
    private fun iniUi() {
        onConnectionStateChanged()
        deviceState = 0
    }

    /**
     * The default argument queries LpBleUtil on each call, so callers that pass nothing get the
     * live state. A disconnect stops the wave and shows the guide, and the draw switch follows the
     * connection in both cases.
     */
    private fun onConnectionStateChanged(isConnected: Boolean = LpBleUtil.isBleConnected(viewModel.model)) {
        if (!isViewInit) {
            return
        }
        if (context == null) {
            return
        }
        if (!isConnected) {
            stopWave()
            showGuideUi()
        }
        ecgView.setWaveDrawSwitch(isConnected)
    }

    /**
     * Battery info is forwarded on every packet. The rest runs only when the status differs from
     * deviceState.
     */
    private fun onRtStateReceived(state: Bp2BleRtState) {

        (homeVM as Bp2MainViewModel).batteryInfoChanged(
            BatteryInfo(
                state.battery.percent, state.battery.state
            )
        )
        val previousState = deviceState
        val newState = state.status
        if (previousState != newState) {
            LogUtils.d("newState=$newState")
            // Statuses 1, 2 and 3 reset both cards to their guides.
            if (newState == 1 || newState == 2 || newState == 3) {
                showGuideUi()
            }

            LogUtils.d("previousState = $previousState,newState= $newState")
            // 6、21、23 为含心电的测量状态
            if (previousState != 6 && previousState != 23 && previousState != 21 && (newState == 6 || newState == 23 || newState == 21)) {
                startWave()
            } else if (previousState == 6 || previousState == 23 || previousState == 21) {
                stopWave()
            }
            // Stored only on change, so repeated packets with the same status do nothing here.
            deviceState = newState
        }
    }

    /**
     * Resets both BP and ECG cards to their guides and clears heart-rate data. It is used at
     * startup, on disconnect and on statuses 1 to 3.
     */
    private fun showGuideUi() {
        binding.bp.bpGuide.visibility = View.VISIBLE
        binding.bp.bpMeasuring.visibility = View.GONE
        binding.bp.bpResult.visibility = View.GONE
        binding.ecg.ecgGuide.visibility = View.VISIBLE
        binding.ecg.ecgMeasure.visibility = View.GONE
        HrTaskHelper.clearHrData()
    }

    /**
     * rtDeviceStatus is written before the isViewCreated check, so the view model keeps the status
     * even while nothing is drawn.
     */
    private fun onRtDataReceived(data: Bp2BleRtData) {
        (homeVM as Bp2MainViewModel).rtDeviceStatus = data.rtState.status

        LogUtils.d("onRtDataReceived  " + data.rtState.status)
        if (!isViewCreated) {
            return
        }
        // 获取实时状态数据, 设置设备电量及状态
        onRtStateReceived(data.rtState)
        // waveDataType tells each handler how to decode waveData, and each handler checks it
        // before decoding.
        val bp3MeasureType: Int = data.rtWave.waveDataType
        when (data.rtState.status) {
            4 -> { // 血压
                onBpMeasuring(data, bp3MeasureType)
            }

            5 -> { // 血压
                onBpEnd(data, bp3MeasureType)
            }

            6 -> { // 心电
                onEcgMeasuring(data, bp3MeasureType)
            }

            7 -> { // 心电
                onEcgEnd(data, bp3MeasureType)
            }

            // Statuses 15, 16 and 17 go to the averaging measure, wait and end handlers. Statuses
            // 21 to 24 run a BP handler and an ECG handler on the same packet.
            15 -> {
                onBpMeasuringByBpEcgAvg(data, bp3MeasureType)
            }

            16 -> {
                // During the wait, the ECG readouts are reset to "- -", zero time and an empty
                // progress bar.
                onBpAvgWait(data)
                binding.ecg.beTvEcgMeasuringHr.text = "- -"
                binding.ecg.btvEcgMeasuring.text =
                    TimeUtils.getRecordTime(0,":",true)
                binding.ecg.beEcgProgressBar.drawLength(0)
            }

            17 -> {
                onBpEndByBpEcgAvg(data, bp3MeasureType)
            }

            21 -> {
                onBpMeasuring(data, bp3MeasureType)
                onEcgMeasuring(data, bp3MeasureType)
            }

            22 -> {
                onBpEnd(data, bp3MeasureType)
                onEcgEnd(data, bp3MeasureType)
            }

            23 -> {
                onBpMeasuringByBpEcgAvg(data, bp3MeasureType)
                onEcgMeasuring(data, bp3MeasureType)
            }

            24 -> {
                onBpEndByBpEcgAvg(data, bp3MeasureType)
                onEcgEnd(data, bp3MeasureType)
            }

            else -> {
            }
        }
    }

    /**
     * Pressure is decoded only for type 4, the combined packet, or type 0. For any other type p
     * stays null and only the panel visibility changes. The averaging step row is hidden here.
     */
    private fun onBpMeasuring(data: Bp2BleRtData, bp3MeasureType: Int) {
        LogUtils.d("血压测量中， bp3MeasureType = $bp3MeasureType")
        var p: Int? = null
        when (bp3MeasureType) {
            4 -> {
                p = Bp3DataBpEcgIng(data.rtWave.waveData).pressure
            }

            0 -> {
                p = Bp2DataBpIng(data.rtWave.waveData).pressure
            }
        }

        p?.let {
            LogUtils.d("p $it")
            (homeVM as Bp2MainViewModel).isMeasuring = true
            binding.bp.tvBpMeasuringBpValue.text = it.toString()
            // Raw pressure goes straight into the progress bar, so the bar's maximum sets the
            // scale.
            binding.bp.bpMeasuringValueBar.progress = it
        }
        binding.bp.bpGuide.visibility = View.GONE
        binding.bp.bpMeasuring.visibility = View.VISIBLE  //"实时压力进度条"
        binding.bp.bpResult.visibility = View.GONE  //"完成结果页面"
        //三次测量结果都不显示
        binding.bp.llContainerBpwMeasuring.visibility = View.GONE
    }

    //代指单次测量结束
    private fun onBpEnd(data: Bp2BleRtData, bp3MeasureType: Int) {
        LogUtils.d("血压结束， bp3MeasureType = $bp3MeasureType isMeasuring = ${(homeVM as Bp2MainViewModel).isMeasuring}")
        // Only a type 1 packet carries a result. isMeasuring is cleared before the result is
        // shown, so a repeated end packet is not shown again until a measuring packet sets the
        // flag.
        if (1 == bp3MeasureType
        ) { // 收到血压结果
            val dataBpResult = Bp2DataBpResult(data.rtWave.waveData)
            LogUtils.d("Bp2DataBpResult = $dataBpResult")
            if ((homeVM as Bp2MainViewModel).isMeasuring) {
                (homeVM as Bp2MainViewModel).isMeasuring = false
                if (dataBpResult.code == 0) { //测量正常
                    // The toast needs code 0 and all three values outside their invalid sets.
                    // onBpReturnRes still runs for code 0 with invalid values and shows the
                    // invalid-data message.
                    if(!InvalidValue.PRESSURE_DIA.contains(dataBpResult.dia) && !InvalidValue.PRESSURE_SYS.contains(dataBpResult.sys) && !InvalidValue.PR.contains(dataBpResult.pr)) {
                        showToast(getString(com.evvelor.common.R.string.measure_over_history_view_result), true)
                    }
                    onBpReturnRes(dataBpResult,false)
                } else {
                    activity?.let { onBpError(it, dataBpResult.code) }
                }
            }
        }
    }


    /**
     * Unlike onBpMeasuring, types other than 4 and 0 leave the UI untouched. avgCnt selects the
     * step icons and bar fills: 0 gives bars 0 and 0, 1 gives 100 and 0, 2 gives 100 and 100, and
     * any other count changes neither.
     */
    private fun onBpMeasuringByBpEcgAvg(data: Bp2BleRtData, bp3MeasureType: Int) {
        LogUtils.d("三次心电血压测量中---血压， bp3MeasureType = $bp3MeasureType")
        if(bp3MeasureType != 4 && bp3MeasureType != 0) {
            return
        }
        binding.bp.bpGuide.visibility = View.GONE
        binding.bp.bpMeasuring.visibility = View.VISIBLE  //"实时压力进度条"
        binding.bp.bpResult.visibility = View.GONE  //"完成结果页面"
        binding.bp.llContainerBpwMeasuring.visibility = View.VISIBLE
        (homeVM as Bp2MainViewModel).isMeasuring = true
        LogUtils.d("STATUS_AVG_BP_ING bpCount -> " + data.rtState.avgCnt + "  bpTimeCount -> " + data.rtState.avgWaitTick)
        var p: Int? = null
        when (bp3MeasureType) {
            4 -> {
                p = Bp3DataBpEcgIng(data.rtWave.waveData).pressure
            }

            0 -> {
                p = Bp2DataBpIng(data.rtWave.waveData).pressure
            }
        }

        p?.let {
            LogUtils.d("p $it")
            (homeVM as Bp2MainViewModel).isMeasuring = true
            binding.bp.tvBpMeasuringBpValue.text = it.toString()
            binding.bp.bpMeasuringValueBar.progress = it
        }

        currentBpwMeasurement = data.rtState.avgCnt
        when (currentBpwMeasurement) {
            0 -> {
                binding.bp.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                binding.bp.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02g)
                binding.bp.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03g)
                binding.bp.bpwProgress01.progress = 0
                binding.bp.bpwProgress02.progress = 0
            }
            1 -> {
                binding.bp.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                binding.bp.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02b)
                binding.bp.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03g)
                binding.bp.bpwProgress01.progress = 100
                binding.bp.bpwProgress02.progress = 0
            }
            2 -> {
                binding.bp.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                binding.bp.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02b)
                binding.bp.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03b)
                binding.bp.bpwProgress01.progress = 100
                binding.bp.bpwProgress02.progress = 100
            }
        }
    }

    //三次测量之间的等待条
    private var currentBpwMeasurement = 0
    /**
     * Shows the pause between averaged readings, with the pressure readout zeroed. avgMeasureMode
     * 1 to 4 maps to a totalTime of 30, 60, 90 or 120. Any other mode leaves totalTime at 0 and
     * skips the bars and icons.
     */
    private fun onBpAvgWait(data: Bp2BleRtData) {
        LogUtils.d("血压等待")
        binding.bp.bpGuide.visibility = View.GONE
        binding.bp.bpMeasuring.visibility = View.VISIBLE  //"实时压力进度条"
        binding.bp.bpResult.visibility = View.GONE  //"完成结果页面"
        binding.bp.llContainerBpwMeasuring.visibility = View.VISIBLE
        binding.bp.bpMeasuringValueBar.progress = 0
        binding.bp.tvBpMeasuringBpValue.text = "0"
        (homeVM as Bp2MainViewModel).isMeasuring = true
        val bpCount = data.rtState.avgCnt
        // avgWaitTick is offset by one before use.
        val bpTimeCount = data.rtState.avgWaitTick + 1
        LogUtils.d("STATUS_AVG_BP_WAIT bpCount -> " + bpCount + "  bpTimeCount -> " + bpTimeCount  + " avgMeasureMode = " + (homeVM as Bp2MainViewModel).avgMeasureMode )
        var totalTime = 0
        when((homeVM as Bp2MainViewModel).avgMeasureMode ){
            1 -> totalTime = 30
            2 -> totalTime = 60;
            3 -> totalTime = 90;
            4 -> totalTime = 120
        }
        LogUtils.d("totalTime = $totalTime, bpCount $bpCount")
        //血压三次之间间隔的时间
        if (totalTime > 0) {
            // The bar for the current gap shrinks as ticks grow: mode 2 with avgWaitTick 14 gives
            // (60 - 15) * 100 / 60 = 75. bpCount 0 drives the first bar, and bpCount 1 drives the
            // second with the first full.
            if (bpCount == 0) {
                binding.bp.bpwProgress01.progress =
                    ((totalTime - bpTimeCount) * 100.0 / totalTime).toInt()
                binding.bp.bpwProgress02.progress = 0
            } else if (bpCount == 1) {
                binding.bp.bpwProgress01.progress = 100
                binding.bp.bpwProgress02.progress =
                    ((totalTime - bpTimeCount) * 100.0 / totalTime).toInt()
            }
            //ui显示3次步骤
            currentBpwMeasurement = data.rtState.avgCnt
            // avgCnt 0 matches no branch here, so the step icons keep whatever the measuring
            // handler last set.
            when (currentBpwMeasurement) {
                1 -> {
                    binding.bp.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                    binding.bp.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02g)
                    binding.bp.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03g)
                }
                2 -> {
                    binding.bp.ivBpStep01.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_01)
                    binding.bp.ivBpStep02.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_02b)
                    binding.bp.ivBpStep03.setImageResource(com.evvelor.measure.R.mipmap.bpw_ic_mark_03g)
                }
            }
        }
    }

    /**
     * Works like onBpEnd, with three differences: it shows the averaging panel, shows no toast and
     * leaves isMeasuring set. Every later type 1 packet in the run therefore passes the check
     * again.
     */
    private fun onBpEndByBpEcgAvg(data: Bp2BleRtData, bp3MeasureType: Int) {
        LogUtils.d("三次血压心电---血压结束， bp3MeasureType = $bp3MeasureType")
        if (1 == bp3MeasureType
        ) { // 收到血压结果
            val dataBpResult = Bp2DataBpResult(data.rtWave.waveData)
            LogUtils.d("onBpEndByBpEcgAvg $dataBpResult")
            if ((homeVM as Bp2MainViewModel).isMeasuring) {
                if (dataBpResult.code == 0) { //测量正常
                    onBpReturnRes(dataBpResult,true)
                } else {
                    activity?.let { onBpError(it, dataBpResult.code) }
                }
            }
        }
    }
    /**
     * Reads hr, lead-off, poor-signal and elapsed time from a type 2 ECG packet or a type 4
     * combined packet. Any other type returns before the UI is touched.
     */
    private fun onEcgMeasuring(data: Bp2BleRtData, bp3MeasureType: Int) {
        LogUtils.d("心电测量中， bp3MeasureType = $bp3MeasureType")
        var hr = 0
        var duration = 0
        var leadOff = false
        var poolSignal = false
        when (bp3MeasureType) {
            2 -> {
                // Inside this branch the local data shadows the packet parameter.
                val data = Bp2DataEcgIng(data.rtWave.waveData)
                LogUtils.d("Bp2DataEcgIng $data")
                hr = data.hr
                leadOff = data.isLeadOff
                poolSignal = data.isPoolSignal
                duration = data.curDuration
            }

            4 ->{ // 血压心电同时测量中
                val dataBpEcg = Bp3DataBpEcgIng(data.rtWave.waveData)
                LogUtils.d("Bp3DataBpEcgIng $dataBpEcg")
                hr = dataBpEcg.hr
                leadOff = dataBpEcg.isLeadOff
                poolSignal = dataBpEcg.isPoolSignal
                duration = dataBpEcg.curDuration
            }

            else -> return
        }

        (homeVM as Bp2MainViewModel).isMeasuring = true
        binding.ecg.ecgGuide.visibility = View.GONE
        binding.ecg.ecgMeasure.visibility = View.VISIBLE
        HrDataConst.initHrTimer(viewModel.model)
        // Heart rate outside 30 to 255 is shown as "- -", so 29 and 256 both appear blank.
        binding.ecg.beTvEcgMeasuringHr.text =
            if (30 <= hr && hr < 256) hr.toString() else "- -"
        binding.ecg.btvEcgMeasuring.text =
            TimeUtils.getRecordTime(duration,":",true)
        EcgDataController.hr = hr
        binding.ecg.beEcgProgressBar.drawLength(duration)
        // Kept for onEcgEnd, which compares it with 30.
        ecgDuration = duration
        // Poor signal takes priority: with both flags set, only the poor-signal title and message
        // show. Lead-off alone shows its title without the message.
        if (poolSignal) {
            binding.ecg.beTvEcgMeasuringWarnTitle.text = getString(com.evvelor.common.R.string.poor_signal)
            binding.ecg.beTvEcgMeasuringWarnTitle.visibility = View.VISIBLE
            binding.ecg.beTvEcgMeasuringWarnMsg.visibility = View.VISIBLE
        } else if (leadOff) {
            binding.ecg.beTvEcgMeasuringWarnTitle.text = getString(com.evvelor.common.R.string.check_connection)
            binding.ecg.beTvEcgMeasuringWarnTitle.visibility = View.VISIBLE
            binding.ecg.beTvEcgMeasuringWarnMsg.visibility = View.GONE
        } else {
            binding.ecg.beTvEcgMeasuringWarnTitle.visibility = View.GONE
            binding.ecg.beTvEcgMeasuringWarnMsg.visibility = View.GONE
        }
        LogUtils.d("bp2 *ble:v* STATUS_ECG_ING waveformSize == " + data.rtWave.waveformSize)
        val dataRec = EcgDataController.dataRec
        if (dataRec.size == 0) {
            LogUtils.e("bp2 *ble:v*  EcgDataController.dataRec size == 0 ")
        }
        // The packet's waveform bytes become millivolt values, and each value is filtered on its
        // own. Only non-empty filter output is converted to floats and queued for WaveTask; null
        // or empty output queues nothing.
        if (data.rtWave.waveformSize != 0) {
            // 字节波形数据转换为毫伏值
            val mvs = Bp2EcgWaveByteUtils.bytes2mvs(
                data.rtWave.waveform
            )
            LogUtils.d("bp2 *ble:v* waveData  == " + data.rtWave.waveform.joinToString(","))
            LogUtils.d("bp2 *ble:v* mv == " + mvs.joinToString(","))
            for (mv in mvs) {
                //sdk的方法
                var filteredMv = AlgorithmUtil.filter(mv, false) //sdk去噪滤波
                if (filteredMv != null && filteredMv.isNotEmpty()) {
                    val arr = FloatArray(filteredMv.size)
                    for (i in filteredMv.indices) arr[i] = filteredMv[i].toFloat()
                    LogUtils.d("bp2 *ble:v*  filter  = " + arr.joinToString(","))
                    EcgDataController.receive(arr)
                }
            }
        }
    }



    private fun onEcgEnd(
        data: Bp2BleRtData,
        bp3MeasureType: Int
    ) {
        LogUtils.d("心电测量结束， bp3MeasureType = $bp3MeasureType")
        // The guide is restored for any type, but only a type 3 packet is read as a result.
        binding.ecg.ecgGuide.visibility = View.VISIBLE
        binding.ecg.ecgMeasure.visibility = View.GONE
        if (bp3MeasureType != 3) {
            return
        }

        val dataEcgResult = Bp2DataEcgResult(data.rtWave.waveData)
        LogUtils.d("心电结果：  code=" + dataEcgResult.code + "， dataEcgResult=" + dataEcgResult)
        HrTaskHelper.clearHrData()
        // Gated by isMeasuring as in onBpEnd. Result -2 with ecgDuration under 30 shows an error
        // dialog that closes after 2000 ms, and result -2 at 30 or more shows nothing. Any other
        // result shows the history toast.
        if ((homeVM as Bp2MainViewModel).isMeasuring) {
            (homeVM as Bp2MainViewModel).isMeasuring = false
            if(dataEcgResult.result == -2) { //心电结果为简短显示弹窗
                if (ecgDuration < 30) {  //心电小于30s时弹窗提示
                    activity?.let {
                        DialogUtils.showLoadingDialog(
                            it,
                            R.layout.ecg_measure_error_result,
                            false
                            ,0f,false,false,
                            StatusBarUtils.isLightStatusBars(it)).delayDismiss(2000)
                    }
                }
            }else{
                showToast(getString(com.evvelor.common.R.string.measure_over_history_view_result), true)
            }

            LogUtils.d("心电测量结束，  " + (homeVM as Bp2MainViewModel).isMeasuring)
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment. WaveTask,
     * stopWave and onDestroy all share it.
     */
    private val waveHandler = Handler()
    /**
     * True while a WaveTask chain runs. WaveTask checks it every frame, so clearing it ends the
     * chain.
     */
    private var runWave: Boolean = false
    private fun startWave() {
        LogUtils.d("startWave")
        // The guard stops a second WaveTask chain from starting, which would double the draw rate.
        // The filter is reset so a new recording starts from fresh filter state.
        if (runWave) {
            return
        }
        runWave = true
        AlgorithmUtil.resetFilter()
        waveHandler.post(WaveTask())
    }

    /**
     * Clears the queued samples, filter state and drawn trace, and drops any pending WaveTask, so
     * nothing from the previous recording is redrawn.
     */
    private fun stopWave() {
        runWave = false
        EcgDataController.clear()
        AlgorithmUtil.resetFilter()
        ecgView.clear()
        waveHandler.removeCallbacksAndMessages(null)
    }

    inner class WaveTask : Runnable {
        override fun run() {
            if (!runWave) {
                return
            }
            // The frame interval shrinks as the queue grows, so a backlog drains faster. Over 250
            // points gives 30 ms, over 150 gives 35, over 75 gives 40, and anything else gives 45;
            // 200 queued points, for example, gives 35 ms.
            var delay = 30
            if (EcgDataController.dataRec.size > 250) {
                delay = 30
            } else if (EcgDataController.dataRec.size > 150) {
                delay = 35
            } else if (EcgDataController.dataRec.size > 75) {
                delay = 40
            } else {
                delay = 45
            }
            // The next frame is posted before drawing, so only runWave turning false or a
            // removeCallbacks call ends the chain.
            waveHandler.postDelayed(this, delay.toLong())
            // Each frame takes 5 points from the controller and feeds them back for reuse, then
            // asks the view to redraw.
            val datas = EcgDataController.draw(5)
            EcgDataController.feed(datas) //循环利用已绘制的点
            ecgView.postInvalidate()
        }
    }

    /**
     * Returns true at the first nonzero element; an empty or all-zero array gives false.
     */
    private fun isDataValid(datas: IntArray): Boolean {
        for (i in datas) {
            if (i != 0) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the realtime task for the current model, ends the wave chain and clears ECG and
        // heart-rate data.
        LpBleUtil.stopRtTask(appShareVM.curModel)
        runWave = false
        waveHandler.removeCallbacksAndMessages(null)
        EcgDataController.clear()
        HrTaskHelper.clearHrData()
    }


    override fun onResume() {
        super.onResume()
        iniUi()
    }
    /**
     * Last device status seen by onRtStateReceived. It is 0 before the first packet and again
     * after each resume.
     */
    var deviceState = 0

    companion object {

        /**
         * Stores the model under the "model" argument key.
         */
        fun newInstance(currentModel: Int): BpAndEcgDashboardFragment {
            return BpAndEcgDashboardFragment().apply {
                arguments = Bundle().apply {
                    putInt("model", currentModel)
                }
            }
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {

    }

    /**
     * Assigned in addView. Because it is lateinit, any read before addView throws.
     */
    lateinit var ecgView: EcgView
    var ecgResPop: EcgMeasureResultPopup? = null

}
