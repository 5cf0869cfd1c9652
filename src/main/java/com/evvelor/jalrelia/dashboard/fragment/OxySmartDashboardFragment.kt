/*
 * Shows live readings from several pulse-oximeter device families on one dashboard and turns them
 * into saved records. Real-time frames arrive in refreshRtUI, which buffers raw bytes in
 * BloodOxyDataHelper, feeds waveform samples to OxyDataController and passes values to
 * setOxyParamSettings or onReceiveFs20fRtParam. Those two start a recording on the first reading
 * with a nonzero SpO2 or PR. Working-status frames, probe-off, disconnection and a recordTime
 * ceiling end it through saveData. The singletons OxySmartRtData, RecordHelper and
 * BloodOxyDataHelper hold the recording state, and clearData resets them together. A timer drains
 * buffered wave samples into the view model, and popups prompt the user when a measurement ends.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.welsanex.blepro.ble.cmd.Ap20BleResponse
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.ble.cmd.Pc68bBleResponse
import com.welsanex.blepro.ble.cmd.Pf10Aw1BleResponse
import com.welsanex.blepro.ble.cmd.Sp20BleResponse
import com.welsanex.blepro.ble.cmd.Vtm20fBleResponse
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.O2RtDataUM
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.measure.oxy.widget.PrView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseSpo2DashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.OxyChooseModelPopup
import com.evvelor.jalrelia.dashboard.dialog.OxyMeasureTipPopup
import com.evvelor.jalrelia.dashboard.viewmodel.OxySmartDashboardViewModel
import com.evvelor.jalrelia.home.viewmodel.BaseSpo2MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.evvelor.jalrelia.utils.data.RecordHelper
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description：OxySmart 仪表盘
 */
class OxySmartDashboardFragment :
    BaseSpo2DashboardFragment<OxySmartDashboardViewModel>() {
    /**
     * True while no recording is running, so the next valid reading opens one; clearData and entry
     * into working state 0x02 set it back to true.
     */
    private var recordTimeState = true
    /**
     * Set when a recording starts; a non-null value is what lets saveData and the disconnect path
     * treat a recording as existing.
     */
    private var startTime: Date? = null
    /**
     * Delayed save posted when the probe comes off on SP20 or AP20 devices; it stays null when
     * hasRecordAction is false, so posting and removing it then has no target.
     */
    private var runnable: Runnable? = null
    /**
     * Guards against a second save starting while the view-model save has not yet called back.
     */
    private var isSaving = false
    private var measureModePopup: OxyChooseModelPopup? = null
    private var measureTipPopup: OxyMeasureTipPopup? = null
    private var switchState: Boolean = true
    /**
     * Last probe-off flag seen by setOxyParamSettings, its only writer; while true, wave samples
     * are not passed to OxyDataController.
     */
    private var deviceStatus = false
    /**
     * Follows appShareVM.tempUnit, where 0 selects Celsius; it decides how tempPair values are
     * shown.
     */
    private var isCelsius: Boolean = true
    /**
     * Formatted elapsed time built in mHandler from RecordHelper's tick.
     */
    private lateinit var recordTime: String
    /**
     * Turned off for PF10II models; when false, no recording indicator, timer trace, delayed save
     * or ceiling save happens.
     */
    private var hasRecordAction = true
    /**
     * One-shot latch so the two-minute toast for a PF10-AW1 working status appears once per entry
     * into mode > 1, step 3.
     */
    private var flag = false

    override fun createViewModel(): OxySmartDashboardViewModel {
        // The view model is bound to the model selected in appShareVM when the fragment is
        // created.
        return OxySmartDashboardViewModel(appShareVM.curModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.blood_oxygen_dash_fragment
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    /**
     * Runs before initView, so hasRecordAction is settled before any real-time frame can reach the
     * recording logic.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        if (BleControl.isPF10II(viewModel.model))
        {
            hasRecordAction = false
        }
        if (hasRecordAction) {
            // Saves the current recording as a continuous one, which opens the detail screen on
            // success, and hides the recording indicator.
            runnable = Runnable {
                LogUtils.d("2秒到了保存数据")
                showLoadingView(true)
                saveData(true)
                binding.tvEcgRecordingTime.visibility = View.GONE
                binding.ivEcgMeasuring.visibility = View.GONE
            }
        }

    }

    fun getMeasureModePopup(): OxyChooseModelPopup? {
        return measureModePopup
    }

    fun setMeasureModePopup(measureModePopup: OxyChooseModelPopup?) {
        this.measureModePopup = measureModePopup
    }

    fun getMeasureTipPopup(): OxyMeasureTipPopup? {
        return measureTipPopup
    }

    fun setMeasureTipPopup(measureTipPopup: OxyMeasureTipPopup?) {
        this.measureTipPopup = measureTipPopup
    }

    override fun initView(activity: FragmentActivity) {
        super.initView(activity)
        // SP20 gets a two-slide guide (adult and baby mode) plus the temperature panel, because
        // only that family sends TempData; other models show one guide image chosen by the home
        // view model.
        if (BleControl.isSp20(appShareVM.curModel)) {
            binding.generalGuideLayout.root.visibility = View.VISIBLE
            binding.oxyDashboardGuideLayout.visibility = View.GONE
            binding.generalGuideLayout.guideText1.text = getString(com.evvelor.common.R.string.general_guide_value)
            binding.generalGuideLayout.guideText2.text = null
            binding.tempLayout.visibility = View.VISIBLE
            val images = arrayOf(
                R.drawable.sp_20_adult_guide,
                R.drawable.sp_20_baby_guide
            )
            val description = arrayOf(
                getString(com.evvelor.common.R.string.adult_mode_1),
                getString(com.evvelor.common.R.string.baby_mode_2)
            )
            viewModel.playSlide(activity,images,description,binding.generalGuideLayout)
        } else {
            binding.generalGuideLayout.root.visibility = View.GONE
            binding.oxyDashboardGuideLayout.visibility = View.VISIBLE
            binding.tempLayout.visibility = View.GONE
            binding.oxyDashboardGuideImage.setImageResource((homeVM as BaseSpo2MainViewModel).getSpo2GuideImage(appShareVM.curModel))
        }
        binding.oxyMotionView.visibility = View.GONE
        binding.oxyDashboardMotion.visibility = View.GONE
        binding.oxyDashboardRtDataLl.visibility = View.GONE
        // The PR display type is chosen by model; the same mTYPE ordinal is later passed to
        // setPrText so PR is shown for that type.
        mTYPE = if (BleControl.isChildOxy(appShareVM.curModel)) {
            PrView.TYPE.CHILD
        } else if (BleControl.isBabyOxy(appShareVM.curModel)) {
            PrView.TYPE.BABY
        } else {
            PrView.TYPE.ADULT
        }
        binding.oxyPrView.setType(mTYPE)
        // 开启仪表盘定时刷新
        startTimer()
    }

    override fun setOxyViewYAxis(cur: OxyYAxisValue) {
        binding.oxySpo2View.refreshYAxis(cur)
    }

    override fun subUI() {
        super.subUI()
        (viewModel as OxySmartDashboardViewModel).tempPair.observe(viewLifecycleOwner) {
            binding.tvTemp.text =
                if (it.second == 0) if (isCelsius) it.first.toString() else TempUtils.getCelsiusToFahrenheit(
                    it.first
                )
                else if (isCelsius) TempUtils.getCelsiusTemp(it.first) else it.first.toString()
        }
        // The same conversion rule is applied again here, so a unit change in settings redraws the
        // last temperature without waiting for a new TempData frame.
        appShareVM.tempUnit.observe(viewLifecycleOwner) {
            isCelsius = (it == 0)
            binding.tvTempUnit.text = if (isCelsius) {
                getString(com.evvelor.common.R.string.temp_unit_C)
            } else {
                getString(com.evvelor.common.R.string.temp_unit_F)
            }
            (viewModel as OxySmartDashboardViewModel).tempPair.value?.let {
                binding.tvTemp.text =
                    if (it.second == 0) if (isCelsius) it.first.toString() else TempUtils.getCelsiusToFahrenheit(
                        it.first
                    )
                    else if (isCelsius) TempUtils.getCelsiusTemp(it.first) else it.first.toString()
            }
        }
    }

    /**
     * Called with the connection state of each model; only the entry for this view model's model
     * is checked, and a missing entry counts as disconnected.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // 顶部状态栏显示
        super.refreshDeviceConStateChangeUI(connectMap)
        if (connectMap[viewModel.model] == true) {
            binding.pbSpo2Values.progress = 0
            binding.pbSpo2Values.visibility=View.VISIBLE
            binding.oxyViewContainer.visibility = View.VISIBLE
            // 先清空数据
            OxyDataController.clear()

        } else {
            // This local flag holds the interface's auto-reconnect setting and shadows the field
            // of the same name.
            val bi = LpBleUtil.getInterface(viewModel.model)
            var flag = bi?.isAutoReconnect ?: false
            LogUtils.d("flag= " + flag + " viewModel.model=" + viewModel.model + " appShare model = " + appShareVM.curModel + " viewmodel=" + viewModel.toString() + " fragment = " + this)
            // A running recording (startTime set, status 1, working state not 0x01) is kept only
            // when the link is set to reconnect automatically; otherwise all buffered data is
            // discarded.
            if (startTime != null&&OxySmartRtData.status==1&&OxySmartRtData.curState!= 0x01.toByte()&&flag) {
                showLoadingView(true)
                saveData(true)
            } else {
                clearData()
            }
            binding.tvSpo2Value.text = "--"
            binding.tvPrValue.text = "--"
            binding.tvPiValue.text = "--"
            binding.pbSpo2Values.progress=0
            binding.pbSpo2Values.visibility=View.INVISIBLE
            binding.oxyViewContainer.visibility = View.INVISIBLE
            refreshRecordingUI(false)
        }
    }

    /**
     * Has no effect for models without a record action, since their indicator is never shown.
     */
    private fun refreshRecordingUI(visible: Boolean) {
        if (hasRecordAction) {
            binding.tvEcgRecordingTime.visibility = if (visible) View.VISIBLE else View.GONE
            binding.ivEcgMeasuring.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * isContinuous true opens the record detail screen after a successful save; false, used when
     * the device enters working state 0x01, saves without leaving the dashboard.
     */
    private fun saveData(isContinuous: Boolean) {
        if (!isSaving && startTime != null) {
            // With no bytes buffered (a PR came before any SpO2) the save ends without calling
            // back, so the loading view is hidden and the recording cleared here.
            if (BloodOxyDataHelper.originalArray.isEmpty()) {
                showLoadingView(false)
                clearData()
                return
            }
            // Set before the asynchronous save so that frames arriving meanwhile cannot start a
            // new recording or a second save.
            isSaving = true
            (homeVM as BaseSpo2MainViewModel).saveBloodOxyData(
                startTime!!,
                RecordHelper.recordTime,
                appShareVM.curMember.value as UserData
            ) {
                isSaving = false
                // clearData and hiding the loading view run only when the callback yields a
                // record.
                it?.let { data ->
                    showLoadingView(false)
                    clearData()
                    activity?.let { act ->
                        if (isContinuous)
                            AppNavigateUtil.navigateBoDetailActivity(act, data)
                    }
                }
            }
        } else {
            // No save starts when one is already running or no recording was opened, so the
            // loading view shown by the caller is hidden here.
            showLoadingView(false)
        }
    }

    /**
     * Resets the shared recording state and stops the time and data traces; after this, the next
     * valid reading starts a new recording with a new startTime.
     */
    private fun clearData() {
        OxySmartRtData.status = 0
        RecordHelper.recordTime = 0
        recordTimeState = true
        isSaving = false
        OxySmartRtData.clearTrace()
        BloodOxyDataHelper.cancelTraceData()
        RecordHelper.cancelTimeTraceData()
        BloodOxyDataHelper.clear()
    }

    /**
     * Dispatches each real-time frame by its response class; parameter frames update values and
     * the recording buffer, wave frames feed the waveform, and status frames drive the
     * working-state logic.
     */
    override fun refreshRtUI(
        activity: FragmentActivity,
        data: Any,
        brancode: String
    ) {
        if (data is PC60FwBleResponse.RtDataParam) {
            // Bytes are buffered only once the recording buffer has content or the frame carries a
            // nonzero SpO2, so leading frames with SpO2 0 are not stored.
            if (BloodOxyDataHelper.originalArray.isNotEmpty() || data.spo2 != 0) {
                BloodOxyDataHelper.receive(data.byteArray)
            }
            setOxyParamSettings(data.pi / 10.0f, data.pr, data.spo2, data.isProbeOff, data.battery)

        } else if (data is Ap20BleResponse.RtBoParam) {
            if (BloodOxyDataHelper.originalArray.isNotEmpty() || data.spo2 != 0) {
                BloodOxyDataHelper.receive(data.bytes)
            }
            setOxyParamSettings(
                data.pi / 10.0f,
                data.pr,
                data.spo2,
                data.isProbeOff,
                data.battery
            )
        } else if (data is Ap20BleResponse.RtBreathParam) {
            LogUtils.d("aaaRtBreathParam", data)
            if (BloodOxyDataHelper.originalArray.isNotEmpty()) {
                // Respiration rate is stored only while a recording buffer exists; the value is
                // kept when sign is 0 and rr is 6 to 60 and stored as 0 otherwise, so rr 4 stores
                // 0 and rr 20 stores 20.
                BloodOxyDataHelper.rrData.add(if (data.sign == 0 && data.rr in 6..60) data.rr else 0)
                if (data.rr > 0) {
                    binding.tvRr.text =
                        "RR: ${data.rr} ${getString(com.evvelor.common.R.string.unit_min)}"
                }
            }
        } else if (data is Sp20BleResponse.RtParam) {
            // SP20 frames are also skipped while the probe is off, so probe-off frames never enter
            // the buffer.
            if (!data.isProbeOff && (BloodOxyDataHelper.originalArray.isNotEmpty() || data.spo2 != 0)) {
                BloodOxyDataHelper.receive(data.bytes)
            }
            setOxyParamSettings(
                data.pi / 10.0f,
                data.pr,
                data.spo2,
                data.isProbeOff,
                data.battery
            )
        } else if (data is Vtm20fBleResponse.RtParam) {
            if (BloodOxyDataHelper.originalArray.isNotEmpty() || data.spo2 != 0) {
                LogUtils.d("originalArray receive")
                BloodOxyDataHelper.receive(data.bytes)
            }
            // Values listed in InvalidValue are buffered as bytes but do not update the display or
            // the recording state.
            if (!InvalidValue.SPO2.contains(data.spo2) && !InvalidValue.PR.contains(data.pr)) {
                onReceiveFs20fRtParam(data)
            }
        } else if (data is PC60FwBleResponse.RtDataWave) {
            setSpo2Wave(data.waveIntData)
        } else if (data is PC60FwBleResponse.WorkingStatus) {
            difWorkStatusMeasure(data)
        } else if (data is Ap20BleResponse.RtBoWave) {
            setSpo2Wave(data.waveIntData)
        } else if (data is Sp20BleResponse.RtWave) {
            setSpo2Wave(data.waveIntData)
        } else if (data is Vtm20fBleResponse.RtWave) {
            setVtm20fSpo2Wave(data)
        } else if (data is Sp20BleResponse.TempData) {
            // Temperature is shown through tempPair and saved for the current member straight
            // away, separate from the oximetry recording.
            viewModel.changedTempDataValue(data.value, data.unit)
            (homeVM as BaseSpo2MainViewModel).saveTempData(
                data.value,
                data.unit,
                appShareVM.curMember.value as UserData
            ) {
                LogUtils.d("save temp data \$$it")
            }
        } else if (data is Pc68bBleResponse.RtParam) {
            if (BloodOxyDataHelper.originalArray.isNotEmpty() || data.spo2 != 0) {
                BloodOxyDataHelper.receive(data.bytes)
            }
            setOxyParamSettings(
                data.pi / 10.0f,
                data.pr,
                data.spo2,
                data.isProbeOff,
                data.battery
            )
        } else if (data is Pc68bBleResponse.RtWave) {
            setSpo2Wave(data.waveIntData)
        } else if (data is Pf10Aw1BleResponse.RtWave) {
            setSpo2Wave(data.waveIntData)
        } else if (data is Pf10Aw1BleResponse.RtParam) {
            if (BloodOxyDataHelper.originalArray.isNotEmpty() || data.spo2 != 0) {
                BloodOxyDataHelper.receive(data.bytes)
            }
            setOxyParamSettings(
                data.pi.toFloat(),
                data.pr,
                data.spo2,
                data.probeOff,
                data.batLevel
            )
            LogUtils.d("viewModel.isSupportAppPolice:${viewModel.isSupportAppSpoAndPrPolice} model:${viewModel.model}")
            // With app-side alarms enabled, invalid SpO2 or PR or a probe-off resets the alarm
            // state through restoreInitial; otherwise the values are checked by spo2AndPrPolice.
            if(viewModel.isSupportAppSpoAndPrPolice){
               if( InvalidValue.SPO2.contains(data.spo2) || InvalidValue.PR.contains(data.pr) || data.probeOff){
                   restoreInitial()
               }else{
                   spo2AndPrPolice(
                       O2RtDataUM(
                           data.spo2,
                           data.pr,
                           null,
                           data.batLevel,
                           0,
                           0,
                           data.pi.toInt(),
                           if (data.probeOff) 1 else 0
                       ),brancode
                   )

               }
            }
        } else if (data is Pf10Aw1BleResponse.WorkingStatus) {
            difWorkStatusMeasure(data)
        }
    }

    /**
     * Shared handler for the parameter frames of PC-60FW, AP20, SP20, PC-68B and PF10-AW1; battery
     * -1 means the frame carries no battery level.
     */
    private fun setOxyParamSettings(
        pi: Float,
        pr: Int,
        spo2: Int,
        status: Boolean,
        battery: Int = -1
    ) {
        // The previous probe-off flag is kept so the delayed save is posted only on the change
        // from probe on to probe off.
        val oldStatus = deviceStatus
        deviceStatus = status

        if ((pr > 0 || spo2 > 0)){
            // The first matching branch wins: in any working state except 0x01, and with record
            // action enabled, a new recording starts if none is running and no save is pending;
            // otherwise only the data trace starts, once.
            when{
                OxySmartRtData.curState!= 0x01.toByte()&&hasRecordAction-> {
                    if (recordTimeState && !isSaving) {
                        startTime = Date()
                        // The time trace reports elapsed time to mHandler, which updates the
                        // recording-time label.
                        RecordHelper.addTimeTraceData(mHandler, viewModel.model, appShareVM)
                        BloodOxyDataHelper.addTraceData()
                        recordTimeState = false
                        binding.tvEcgRecordingTime.visibility = View.VISIBLE
                        binding.ivEcgMeasuring.visibility = View.VISIBLE
                        binding.ivEcgMeasuring.setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
                        (binding.ivEcgMeasuring.background as AnimationDrawable).start()
                        LogUtils.d("isVisible")
                    }
                }
                recordTimeState->{
                    recordTimeState = false
                    BloodOxyDataHelper.addTraceData()
                }
            }

        }
        // Exact equality with 10 * 60 * 60 = 36000 saves once, when the counter reaches that value
        // during working state 0x02.
        if (RecordHelper.recordTime == 10 * 60 * 60 && OxySmartRtData.curState == 0x02.toByte()&&hasRecordAction) {
            showLoadingView(true)
            saveData(true)
        }
        if (status) {
            // For SP20 and AP20, a probe-off during a recording waits 2000 ms before saving; any
            // earlier pending save is removed first so only one is queued.
            if ((BleControl.isSp20(appShareVM.curModel) || BleControl.isAp20(appShareVM.curModel))
                && OxySmartRtData.status == 1 && oldStatus == false&&hasRecordAction
            ) {
                view?.run {
                    LogUtils.d("延迟2秒保存数据")
                    removeCallbacks(runnable)
                    // 保存操作延迟 2s 执行
                    postDelayed(runnable, 2000)
                }
            }
            OxySmartRtData.spo2Value = 0.toByte()
            OxySmartRtData.prValue = 0.toShort()
            binding.tvSpo2Value.text = "--"
            binding.tvPrValue.text = "--"
            binding.tvPiValue.text = "--"
            binding.oxyViewContainer.visibility = View.INVISIBLE
            binding.pbSpo2Values.visibility=View.INVISIBLE
        } else {
            // A reading with the probe on cancels a pending probe-off save, so reattaching within
            // 2000 ms keeps the recording going.
            view?.removeCallbacks(runnable)
            OxySmartRtData.spo2Value = spo2.toByte()
            OxySmartRtData.prValue = pr.toShort()
            OxySmartRtData.status = 1
            binding.oxyViewContainer.visibility = View.VISIBLE
            binding.pbSpo2Values.visibility=View.VISIBLE
            binding.tvSpo2Value.setSpo2Text(spo2, false)
            binding.tvPrValue.setPrText(pr, mTYPE.ordinal, false)
            // pi is already scaled to a float; its integer part is tested against InvalidValue.PI
            // to decide between the value and "--".
            binding.tvPiValue.text =
                if (InvalidValue.PI.contains(pi.toInt()).not()) "$pi" else "--"

        }

        if (battery != -1) {
            var batteryInfo = BatteryInfo()
            // Levels 0 to 3 map to 10, 40, 70 and 100 percent, and level 0 also sets battery state
            // 3; any other level sends a BatteryInfo with its default fields.
            when (battery) {
                0 -> {
                    batteryInfo.batteryPower = 10;batteryInfo.batteryState = 3
                }
                1 -> {
                    batteryInfo.batteryPower = 40;batteryInfo.batteryState = 0
                }
                2 -> {
                    batteryInfo.batteryPower = 70;batteryInfo.batteryState = 0
                }
                3 -> {
                    batteryInfo.batteryPower = 100;batteryInfo.batteryState = 0
                }
            }
            (homeVM as BaseSpo2MainViewModel).batteryInfoChanged(batteryInfo)
        }
    }

    /**
     * Only valid SpO2 and PR reach here; status is set to 1 so the disconnect path treats the
     * session as measured.
     */
    private fun onReceiveFs20fRtParam(data: Vtm20fBleResponse.RtParam) {
        OxySmartRtData.spo2Value = data.spo2.toByte()
        OxySmartRtData.prValue = data.pr.toShort()
        OxySmartRtData.status = 1

        // When both values are zero or below, neither the recording nor the trace changes.
        if (data.spo2 <= 0 && data.pr <= 0) {

        } else if (recordTimeState && !isSaving&&hasRecordAction) {
            startTime = Date()
            RecordHelper.addTimeTraceData(mHandler, viewModel.model, appShareVM)
            BloodOxyDataHelper.addTraceData()
            recordTimeState = false
            binding.tvEcgRecordingTime.visibility = View.VISIBLE
            binding.ivEcgMeasuring.visibility = View.VISIBLE
            binding.ivEcgMeasuring.setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
            (binding.ivEcgMeasuring.background as AnimationDrawable).start()
            LogUtils.d("isVisible")
        }else{
            BloodOxyDataHelper.addTraceData()
        }
        // The ceiling save here also does not depend on the working state.
        if (RecordHelper.recordTime == 10 * 60 * 60&&hasRecordAction) {
            showLoadingView(true)
            saveData(true)
        }

        binding.tvSpo2Value.setSpo2Text(data.spo2, false)
        binding.tvPrValue.setPrText(data.pr, mTYPE.ordinal, false)

        // PI is rounded half-up to one decimal through its string form, for example 1.25F becomes
        // "1.25" and then 1.3.
        var toDouble = BigDecimal(data.pi.toString()).setScale(1, BigDecimal.ROUND_HALF_UP)
        // 当PI值为0 或者 已知异常值0.511，显示为"--"
        binding.tvPiValue.text = if (data.pi == 0F ||data.pi == 0.511F) "--" else toDouble.toString().toDouble().toString()

    }

    private fun setVtm20fSpo2Wave(data: Vtm20fBleResponse.RtWave) {
        LogUtils.d("waveArray==" + data+".wave")

        // The waveform is gated on deviceStatus, which only setOxyParamSettings writes, while
        // probe-off for this family is read from isSensorOff.
        if (!deviceStatus) {
            OxyDataController.receive(intArrayOf(data.wave))
        }

        if (data.isSensorOff) {
            OxySmartRtData.spo2Value = 0.toByte()
            OxySmartRtData.prValue = 0.toShort()
            binding.tvSpo2Value.text = "--"
            binding.tvPrValue.text = "--"
            binding.tvPiValue.text = "--"
            binding.oxyViewContainer.visibility = View.INVISIBLE
            binding.pbSpo2Values.visibility=View.INVISIBLE


        } else {
            binding.oxyViewContainer.visibility = View.VISIBLE
            binding.pbSpo2Values.visibility=View.VISIBLE
        }

    }

    /**
     * 状态数据测量的时间提示
     *
     */
    private fun difWorkStatusMeasure(workingStatus: Any) {
        var mode: Int = 0
        var step: Int = 0
        if (workingStatus is PC60FwBleResponse.WorkingStatus) {
            mode = workingStatus.mode
            step = workingStatus.step
        } else if (workingStatus is Pf10Aw1BleResponse.WorkingStatus) {
            mode = workingStatus.mode
            step = workingStatus.step
            // For PF10-AW1, the first status frame with mode above 1 and step 3 only shows the
            // two-minute toast and returns, so it does not update the working state; leaving that
            // combination re-arms the toast.
            if (mode > 1 && step == 3 && !flag) {
                flag = true
                showToast(com.evvelor.common.R.string.time_2min_hint)
                return
            }else if (!(mode > 1 && step == 3)){
                flag = false
            }
        }
        if (mode == 1 || mode == 2) {
            OxySmartRtData.preState = OxySmartRtData.curState
            OxySmartRtData.curState = mode.toByte()
            OxySmartRtData.preStep = OxySmartRtData.curStep
            OxySmartRtData.curStep = step
            LogUtils.d("OxySmartData.preState = ${OxySmartRtData.preState.toInt()} OxySmartData.curState=${OxySmartRtData.curState.toInt()}")

            when {
                // Branches are checked in order and at most one runs; entering state 0x01 saves
                // without navigation when recordTime exceeds 10, then resets the indicator and may
                // show the tip dialog.
                OxySmartRtData.preState != 0x01.toByte() && OxySmartRtData.curState == 0x01.toByte() -> {
                    if (RecordHelper.recordTime > 10) {
                        saveData(false)
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        refreshRecordingUI(false)
                        onDashboardSelected()
                    }
                }
                // Entering state 0x02 re-arms recordTimeState so the next valid reading opens a
                // new recording.
                OxySmartRtData.preState != 0x02.toByte() && OxySmartRtData.curState == 0x02.toByte() -> {
                    recordTimeState = true
                }
                // While in state 0x01, reaching step 3 from another step stops the data trace.
                OxySmartRtData.curState == 0x01.toByte() && OxySmartRtData.preStep != 3 && OxySmartRtData.curStep==3 -> {
                    // 进入第三步时丢弃本次记录的数据
                    BloodOxyDataHelper.cancelTraceData()
                }
            }

            if (workingStatus is Pf10Aw1BleResponse.WorkingStatus) {
                LogUtils.d("difWorkStatusMeasure， WorkingStatus = $workingStatus")
                // Mode 2 with step 2 on PF10-AW1 requests the device's file list for SCENE.LAST.
                if (mode == 2 && step == 2) {
                    LogUtils.d("测量满2分钟去下载测量数据")
                    lifecycleScope.launch {
                        (homeVM as BaseSpo2MainViewModel).getBleFileList(SCENE.LAST)
                    }
                }
            }
        }

    }

    private fun onDashboardSelected() {
        // The switch defaults to true, so the tip dialog shows until the user turns it off in the
        // dialog.
        switchState = dataStoreUtils.getData("CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", true)
        val device = appShareVM.curDevice.value as DeviceInfo?
        if (device != null && switchState) {
            val deviceName = DeviceTools.getProductName(requireContext(), appShareVM.curModel, device)
            activity?.let { showTipsDialog(it, deviceName,switchState) }
        }
    }

    private fun showTipsDialog(activity: FragmentActivity, deviceName: String, switchState: Boolean) {
        ThreadUtils.runOnUiThread {
            // The condition calls show() on an existing popup; a new popup is built and shown only
            // when none exists or that call yields null.
            if (measureTipPopup == null || (measureTipPopup?.show() == null)) {
                measureTipPopup = XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(OxyMeasureTipPopup(activity, deviceName,switchState,
                        object : OxyMeasureTipPopup.TipListener {
                            override fun onClickChooseMode(agree:Boolean) {
                                // The stored switch is the inverse of agree, so agreeing turns off
                                // later tips; this choice then opens the mode popup.
                                dataStoreUtils.putData("CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", !agree)
                                showChooseModelDialog(activity)
                            }

                            override fun onClickOk(agree:Boolean) {
                                dataStoreUtils.putData("CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", !agree)
                            }
                        })) as OxyMeasureTipPopup
                measureTipPopup?.show()
            }
        }

    }

    private fun showChooseModelDialog(activity: FragmentActivity) {
        // Follows the same show-or-build pattern as showTipsDialog.
        if (measureModePopup == null || (measureModePopup?.show() == null)) {
            measureModePopup = XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(OxyChooseModelPopup(activity)) as OxyChooseModelPopup
            measureModePopup?.show()
        }
    }

    private fun setSpo2Wave(waveData: IntArray) {
        if (!deviceStatus) {
            OxyDataController.receive(waveData)
        }
    }

    // 缓存的波形数据较多时加快绘制
    override fun changeWavePeriodInTask(): Long {
        // More than 50 buffered samples shortens the period from 20 to 10, so a backlog drains
        // twice as often.
        return if (OxyDataController.dataRec.size > 50) {
            10L
        } else 20L

    }

    override fun feedWaveDataInTask() {
        // Takes one step of samples from the buffer and does nothing when it is empty.
        val iArr = OxyDataController.draw(1) ?: return
        (viewModel as OxySmartDashboardViewModel).waveDataSrc.postValue(
            OxyDataController.feed(
                (viewModel as OxySmartDashboardViewModel).waveDataSrc?.value,
                iArr
            )
        )
        // The progress bar uses a 0 to 127 range and gets the first sample of each drawn step.
        binding.pbSpo2Values.max=127
        (viewModel as OxySmartDashboardViewModel).pbSpoValue.postValue(iArr[0])
    }

    /**
     * Popups are dismissed and released with the view, and the pending delayed save is removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        measureModePopup?.dismiss()
        measureModePopup = null
        measureTipPopup?.dismiss()
        measureTipPopup = null
        view?.removeCallbacks(runnable)
    }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 0x6f is the message RecordHelper's time trace sends with an Int elapsed value in
            // obj; it is formatted with ":" separators for the recording label.
            if (msg.what == 0x6f) {
                val time = msg.obj
                recordTime = TimeUtils.getRecordTime((time as Int), ":", true)

                ThreadUtils.runOnUiThread {
                    binding.tvEcgRecordingTime.text = recordTime
                }
            }
        }
    }

    override fun initPeriod(): Long {
        // Default period for the wave task, matching the slower rate in changeWavePeriodInTask.
        return 20
    }

    override fun initSampleRate(): Int {
        // Sample rate reported to the base dashboard for the waveform display.
        return 50
    }
}
