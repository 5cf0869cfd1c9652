/*
 * Runs a landscape dashboard that shows live readings from the main device (appShareVM.curModel)
 * and a paired ECG sub-device, draws the live ECG wave, starts and stops BP measurement, and
 * records up to 180 seconds of ECG for saving. initialize wires everything in order: it registers
 * the view model as BLE realtime listener, sets the sub-device info, builds the views, subscribes
 * observers, then binds clicks. Most UI updates come from LiveData observers. Connection-map
 * changes start or stop a self-rescheduling Handler loop that drains the shared Er3DataController
 * buffer into the ECG views. Recording uses a java.util.Timer that bumps the shared
 * RecordHelper.recordTime each second. It posts UI updates back to the main thread, and saving
 * then goes through homeVM before the timer is cancelled and the counters are reset.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.DateConvert
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.measure.util.DataCache
import com.evvelor.measure.view.ecg.Er3EcgBkg
import com.evvelor.measure.view.ecg.Er3EcgMultiView
import com.evvelor.measure.view.ecg.Er3EcgView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.PC300DataDetailAdapter
import com.evvelor.jalrelia.dashboard.viewmodel.Pc300DashboardLandViewModel
import com.evvelor.jalrelia.databinding.Pc300LandMultiLeadBinding
import com.evvelor.jalrelia.home.viewmodel.Pc300HomeViewModel
import com.evvelor.jalrelia.utils.data.RecordHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.floor
import kotlin.properties.Delegates

/**
 * Besides the base MVVM activity, CustomAdapt is implemented so the screen is sized from a fixed
 * width (see getSizeInDp and isBaseOnWidth at the end).
 */
class Pc300DashboardLandMultiActivity :
    BaseBVMActivity<Pc300LandMultiLeadBinding, Pc300DashboardLandViewModel>() , CustomAdapt {

    /**
     * The scope name is the same string passed to injectShareViewModel in initShareViewModel; keep
     * both equal when changing either.
     */
    @HomeVMScope(
        scopeName = "tag_home_view_model"
    )
    lateinit var homeVM: Pc300HomeViewModel

    private lateinit var dataAdapter: PC300DataDetailAdapter

    /**
     * Assigned in onM5EcgRecordClick and read by stopRecordEcg when saving, so a recording must
     * begin through onM5EcgRecordClick before it can be saved.
     */
    private lateinit var startTime : Date

    private var recordTimer: Timer? = null
    /**
     * Limit in seconds (3 × 60 = 180); the record timer task stops recording when
     * viewModel.recordDataTime equals this value.
     */
    private val maxRecordTime = 60 * 3
    private var recordTask: TimerTask? = null
    //实时波形的采样率
    var sampleRate = 250


    /**
     * Whether a BP measurement is believed to be running: a tvStart click sends stop when true and
     * start when false. A realtime BP value sets it true; a BP result, or a connected main device,
     * sets it false.
     */
    private var isStart by Delegates.observable(false) { prop, old, new ->
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the screen returns to landscape after coming back from
        // another screen.
        requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
    实时波形
     */
    // Handler and the task which is run periodically
    private val waveHandler = Handler()
    /**
     * Assigned twice in initM5WaveUI, so after setup it holds the background added to the 3-lead
     * container.
     */
    var m5EcgBkg: Er3EcgBkg? = null
    var m5EcgView: Er3EcgView? = null
    var m5EcgView5: Er3EcgMultiView? = null
    /**
     * Gate for the wave loop: startM5Wave sets it, stopM5Wave clears it, and a queued
     * Er3EcgWaveTask that sees it false returns without rescheduling, which ends the chain.
     */
    private var m5TimerStarted = false
    /**
     * Each run schedules the next one, draws from Er3DataController and refreshes only the view
     * for the current lead type. The delay shrinks as the buffered data grows, so a backlog is
     * drained faster.
     */
    inner class  Er3EcgWaveTask : Runnable {
        override fun run() {
            if (!m5TimerStarted) {
                return
            }
            LogUtils.d("Er3DataController.dataRec.size = " + Er3DataController.dataRec.size / 8)
            LogUtils.d("Er3DataController.index = " + Er3DataController.index)
            // Er3 采样率为250，两次点之间的时间差 1/250 * 1000(ms/s) = 4(ms)
            val time = when {
                Er3DataController.dataRec.size > 70 * 4 * 20 -> 20
                Er3DataController.dataRec.size > 50 * 4 * 20 -> 30
                Er3DataController.dataRec.size > 30 * 4 * 20 -> 35
                Er3DataController.dataRec.size > 15 * 4 * 20 -> 40
                else -> 45
            }
            // Rescheduled before drawing, so the chain keeps going until the m5TimerStarted check
            // at the start of a later run stops it.
            waveHandler.postDelayed(this, time.toLong())
            Er3DataController.draw(10)
            // Lead type 2 uses the multi-lead view; any other value uses the single-lead view. The
            // inactive view has drawing switched off so it does not keep rendering.
            when (viewModel.curM5LeadType.value) {
                2 -> {
                    m5EcgView5?.invalidate()
                    m5EcgView?.setWaveDrawSwitch(false)
                }

                else -> {
                    m5EcgView?.invalidate()
                    m5EcgView5?.setWaveDrawSwitch(false)
                }
            }
        }
    }
    /**
     * Starts the wave loop once; a second call while the flag is set does nothing. Drawing is
     * enabled only when the lead wire is reported inserted, but the loop runs either way.
     */
    private fun startM5Wave() {
        if (m5TimerStarted) {
            return
        }
        m5TimerStarted = true
        // 如果没有插线，可以不用画波形了
        when (viewModel.curM5LeadType.value) {
            2 -> {
                m5EcgView5?.setWaveDrawSwitch(viewModel.isInsertM5EcgLeadWire.value == true)
            }

            else -> {
                m5EcgView?.setWaveDrawSwitch(viewModel.isInsertM5EcgLeadWire.value == true)
            }
        }
        waveHandler.post(Er3EcgWaveTask())
    }

    override fun createViewModel(): Pc300DashboardLandViewModel {
        return Pc300DashboardLandViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.pc300_land_multi_lead
    }

    /**
     * Registers the shared Pc300HomeViewModel under the same tag that the homeVM field's scope
     * annotation names.
     */
    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        this.injectShareViewModel(Pc300HomeViewModel::class.java, "tag_home_view_model")
    }

    /**
     * Order matters: setSubInfo must run before initView reads viewModel.subEcgDevice, and
     * initView creates dataAdapter, which the observers in subUI call into.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        val models = appShareVM.allBleModels().availableBleModels()
        BleControl.setBleRealtimeListener(models, viewModel)
        BleControl.startRtTask(models)

        viewModel.setSubInfo(appShareVM.curSubModel, appShareVM.curSubDevice.value)

        initView(this)
        subUI()
        initClick()
    }

    /**
     * Builds the two-column readings grid, the toolbar, the device name labels and the ECG wave
     * views.
     */
    fun initView(activity: FragmentActivity) {
        binding.name.text = getString(com.evvelor.common.R.string.SYS) + "/" + getString(com.evvelor.common.R.string.DIA)
        val manager = GridLayoutManager(this, 2)
        binding.pc300DataView.layoutManager = manager
        dataAdapter =
            PC300DataDetailAdapter(activity, R.layout.pc300_detail_data_layout,
                InitViewNavigate(activity), isLand = true)
        binding.pc300DataView.adapter = dataAdapter

        initToolbar(
            binding.toolbar.tvTitle, "", binding.toolbar.ivBack, false, { onBackPressed() }
        )

        val model = appShareVM.curDevice.value

        if (model != null) {
            binding.tvPc300.text = DeviceTools.getProductNameAndSn(this, model)
        }

        // When a sub ECG device is set, its name and SN are shown, which relies on subEcgModel
        // being non-null at the same time; otherwise the default product name is shown.
        viewModel.subEcgDevice?.let {
            binding.tvM5.text= DeviceTools.getProductNameAndSn(this,viewModel.subEcgModel!!, it)
        } ?: run {
            binding.tvM5.text = Device.PC300_M5.productName
        }

        initM5WaveUI()
    }

    /**
     * connectMap maps a model id to its connection state; a missing key counts as disconnected.
     * The main device's state drives its label, colour and battery view, and the ECG sub-device's
     * state starts or stops the wave loop.
     */
    private fun doRefreshUIByBleChanged(connectMap: Map<Int, Boolean>, model: Int, subEcgModel: Int?) {
        val pc300Connected = connectMap[model] ?: false
        val tvPc300ConnectState = binding.tvPc300ConnectState
        tvPc300ConnectState.text = getString(
            if (pc300Connected) com.evvelor.common.R.string.connected else com.evvelor.common.R.string.unconnected
        )
        tvPc300ConnectState.setTextColor(
            ContextCompat.getColor(
                tvPc300ConnectState.context,
                if (pc300Connected) com.evvelor.baselib.R.color.color_connect_state_connected
                else com.evvelor.baselib.R.color.color_connect_state_unconnected
            )
        )
        binding.bvPc300Battery.visibility = if (pc300Connected) View.VISIBLE else View.GONE
        if (pc300Connected) {
            LpBleUtil.getPc300GlucometerType(model)
            // getInfo is sent 1000 ms after the glucometer-type query; lifecycleScope cancels the
            // pending request if the activity is destroyed first.
            lifecycleScope.launch {
                delay(1000)
                LpBleUtil.getInfo(model)
            }
        } else {
            dataAdapter.reset()
            binding.ivPc300Charge.visibility = View.GONE
        }

        // With no sub ECG model set, the ECG device is treated as disconnected, so the wave is
        // stopped and HR shows the placeholder.
        val m5Connected = subEcgModel?.let { connectMap[it] } ?: false
        val tvM5ConnectState = binding.tvM5ConnectState
        tvM5ConnectState.text = getString(
            if (m5Connected) com.evvelor.common.R.string.connected else com.evvelor.common.R.string.unconnected
        )
        tvM5ConnectState.setTextColor(
            ContextCompat.getColor(
                tvM5ConnectState.context,
                if (m5Connected) com.evvelor.baselib.R.color.color_connect_state_connected
                else com.evvelor.baselib.R.color.color_connect_state_unconnected
            )
        )
        if (!m5Connected) {
            stopM5Wave()
            refreshHrUi(null)
        } else {
            startM5Wave()
        }
        // Needs curM5LeadType to hold a value whenever the connection map changes.
        setM5BatteryUi(m5Connected, viewModel.curM5LeadType.value!!)
    }

    fun subUI() {
        appShareVM.bleConnected.observe(this) {
            doRefreshUIByBleChanged(it, appShareVM.curModel,viewModel.subEcgModel)
            // Losing the ECG sub-device ends a running recording through the non-click path: 30
            // seconds or more is saved, less is discarded.
            if(viewModel.subEcgModel!=null&&appShareVM.isBleConnected(viewModel.subEcgModel!!)==false){
                onM5EcgRecordStop(false)
            }

            if (it[appShareVM.curModel] == true) {
                isStart = false
            }

            // The BP start button is shown only while the main device is connected.
            binding.tvStart.visibility = if(it[appShareVM.curModel] != true) View.GONE else View.VISIBLE

            viewModel.subGluModel?.let { it1 -> dataAdapter.onFreshGluSubDevice(viewModel.subGluDevice,it[it1] == true) }

        }

        homeVM.pc300Config.observe(this) {
            // A null config falls back to glucometer type 0, and a missing unit falls back to 0.
            // curIsM5 is true only when ecgType is 1.
            dataAdapter.onChangeGlucometerType(it?.glucometerType ?:0, appShareVM.bloodSugarUnit.value ?: 0)
            viewModel.curIsM5 = it?.ecgType == 1
        }

        /**
         * 统一的血糖单位值，由app全局血糖单位配置控制
         *
         * 当用户在app主页修改血糖单位时，当前显示的PC300血糖也要修改单位
         */
        appShareVM.bloodSugarUnit.observe(this) {
            // Keeps the adapter's current glucometer device type and reapplies it with the new
            // global unit.
            val unit = dataAdapter.curGluDevice
            dataAdapter.onChangeGlucometerType(
                unit,
                it
            )
        }

        subPc300Ui()
        subM5Ui()
        initG427BEvent()
    }
    /**
     * Forwards only GluData events from the event bus key to homeVM. Its g427bRtData output is
     * then shown with the current unit, defaulting to 0. A change of sub-device refreshes the sub
     * info and the glucose device entry with its connection state.
     */
    private fun initG427BEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.glu.data").observe(this) { event ->
            val data = event.data
            if (data is BiolandBgmBleResponse.GluData) {
                homeVM.onG427BGluResult(data)
            }
        }

        homeVM.g427bRtData.observe(this){
            dataAdapter.changeGlu(it,appShareVM.bloodSugarUnit.value?:0)
        }

        appShareVM.curSubDevice.observe(this) {
            viewModel.setSubInfo(appShareVM.curSubModel, it)
            viewModel.subGluModel?.let { it1 -> dataAdapter.onFreshGluSubDevice(viewModel.subGluDevice,appShareVM.isBleConnected(it1) == true) }
        }


    }

    /**
     * Subscribes the ECG sub-device's lead type, battery, lead wire, recording state, lead-off
     * state and realtime packets to the UI.
     */
    private fun subM5Ui(){
        viewModel.curM5LeadType.observe(this){
            // Lead-type changes update the UI only while a sub ECG model is set.
            viewModel.subEcgModel?.let { it1 ->
                setM5BatteryUi(appShareVM.isBleConnected(it1), it)
                setM5LeadTypeUi(it)
            }
        }
        viewModel.m5BatteryInfo.observe(this) {
            if(it!=null){
                // Battery state 1 shows the charging icon; the power level is set only when not
                // charging.
                if(it.batteryState == 1){
                    binding.bvM5Battery.setCharging(true)
                    binding.ivM5Charge.visibility = View.VISIBLE
                }else {
                    binding.ivM5Charge.visibility = View.GONE
                    binding.bvM5Battery.setCharging(false)
                    binding.bvM5Battery.setPower(it.batteryPower)
                }
            }
        }

        // Any change of lead-wire state, including insertion, clears HR if the wire is out,
        // toggles drawing on the active view, and ends a running recording through the non-click
        // path.
        viewModel.isInsertM5EcgLeadWire.observe(this) {
            if(it!=true){
                refreshHrUi(null)
            }
            when (viewModel.curM5LeadType.value) {
                2 -> {
                    m5EcgView5?.setWaveDrawSwitch(it)
                }

                else -> {
                    m5EcgView?.setWaveDrawSwitch(it)
                }
            }
            onM5EcgRecordStop(false)
        }

        viewModel.isRecording.observe(this){
            binding.beEcgProgressBar.visibility = if(it) View.VISIBLE else View.GONE
            binding.tvMv.visibility = if(it) View.GONE else View.VISIBLE
        }

        viewModel.hasLeadOff.observe(this){
            showLeadOffDialog(this,it)
        }

        // Handles each packet in order: params first, then HR, then the wave with the lead-off
        // flags, and the packet is appended to the recording only while recording.
        viewModel.m5RtData.observe(this) {
            if(it == null) return@observe
            val data = it as Er3BleResponse.RtData
            viewModel.parseM5RtParam(data.param)
            refreshHrUi(data.param.hr)
            viewModel.parseM5RtWave(data.wave, data.param.isLeadOffI, data.param.isLeadOffII)
            if (viewModel.isRecording.value==true) {
                viewModel.addM5RtRecordData(data)
            }
        }
    }

    /**
     * Shows HR only within 30 to 249. For example, 250 or 29 displays "- -", as does null.
     */
    private fun refreshHrUi(hr:Int?){
        binding.hr.text = if(hr != null &&
            hr >= 30 && hr < 250){hr.toString()}
        else {"- -"}
    }
    private fun setM5BatteryUi(connect: Boolean, leadType: Int){
        // The battery view shows only when connected and the lead type is not -1; disconnecting
        // also hides the charge icon.
        binding.bvM5Battery.visibility = if(connect && leadType != -1) View.VISIBLE else View.GONE
        if(!connect){
            binding.ivM5Charge.visibility = View.GONE
        }
    }

    /**
     * Lead type 2 shows the 5-lead layout and any other value shows the 3-lead one. The screen
     * calculation is posted so it runs after the container is laid out with its new visibility.
     */
    private fun setM5LeadTypeUi(leadType: Int){
        LogUtils.d("setM5LeadTypeUi..."+leadType)
        val isL5 = leadType == 2
        binding.layoutLead5.visibility = if(isL5) View.VISIBLE else View.GONE
        binding.layoutLead3.visibility = if(isL5) View.GONE else View.VISIBLE
        if (isL5) {
            binding.rlLead5Wave.post {
                calScreenFoeM5(true)
            }
            m5EcgView5?.setWaveDrawSwitch(viewModel.isInsertM5EcgLeadWire.value == true)
        } else {
            binding.rlLead3Wave.post {
                calScreenFoeM5(false)
            }
            m5EcgView?.setWaveDrawSwitch(viewModel.isInsertM5EcgLeadWire.value == true)
        }
    }

    /**
     * The multi-lead view draws seven leads and the single-lead view draws lead II; both views are
     * added once, and setM5LeadTypeUi chooses which container is visible.
     */
    private fun initM5WaveUI() {
        LogUtils.d("initM5WaveUI")
        m5EcgBkg = Er3EcgBkg(this)
        binding.rlLead5WaveBkg.addView(m5EcgBkg)
        m5EcgView5 = Er3EcgMultiView(
            this, arrayListOf(
                Er3Lead.I, Er3Lead.II, Er3Lead.III, Er3Lead.aVR, Er3Lead.aVL, Er3Lead.aVF, Er3Lead.V1
            ), 0.5f)
        binding.rlLead5Wave.addView(m5EcgView5)

        m5EcgBkg = Er3EcgBkg(this)
        binding.rlLead3WaveBkg.addView(m5EcgBkg)
        m5EcgView = Er3EcgView(this, Er3Lead.II, 0.5f)
        binding.rlLead3Wave.addView(m5EcgView)
    }

    /**
     * Computes how many samples fit across the wave container and pushes that into
     * Er3DataController. Pixels divided by xdpi give inches, × 25.4 gives mm, ÷ 25 times
     * sampleRate gives samples. For example, 1000 px at xdpi 320 gives 3.125 in, 79.375 mm, 3.175
     * and then 793.75, floored to 793.
     */
    private fun calScreenFoeM5(isLead5 : Boolean) {
        // sampleRate is a public var starting at 250; zero would make the sample count
        // meaningless, so the method throws instead.
        if (sampleRate == 0) {
            throw Exception("error: sampleRate == 0")
        }
        val metrics: DisplayMetrics = resources.displayMetrics
        val wave = if(isLead5) binding.rlLead5Wave else binding.rlLead3Wave
        val max = floor(wave.width / metrics.xdpi * 25.4 / 25 * sampleRate).toInt()

        LogUtils.d("calScreenFoeM5 max = $max")

        // A container not yet measured has width 0, which gives max 0; the controller is then left
        // unchanged.
        if (max == 0) return
        Er3DataController.maxIndex = max
        Er3DataController.onResetMaxIndex()
        // Equals millimetres per pixel: 25.4 / 320 = 0.079375 at xdpi 320.
        Er3DataController.mm2px = 25.4f / metrics.xdpi
        Er3DataController.ampKey = 1
    }

    /**
     * Clears the loop flag so the next queued run ends the chain, switches off drawing on both
     * views and clears the shared controller data.
     */
    private fun stopM5Wave() {
        LogUtils.d("stopM5Timer clearWave... ")
        m5TimerStarted = false
        m5EcgView?.setWaveDrawSwitch(false)
        m5EcgView5?.setWaveDrawSwitch(false)
        Er3DataController.clear()
    }

    private fun subPc300Ui() {
        // State 1 shows charging; any other value shows the power level held in homeVM.bat.
        homeVM.batteryState.observe(this){
            if(it == 1){
                binding.bvPc300Battery.setCharging(true)
                binding.ivPc300Charge.visibility = View.VISIBLE
            }else {
                binding.ivPc300Charge.visibility = View.GONE
                binding.bvPc300Battery.setCharging(false)
                binding.bvPc300Battery.setPower(homeVM.bat)
            }
        }

        // A realtime pressure value means measurement is in progress, so isStart becomes true and
        // the next button click sends stop.
        viewModel.realTimeBp.observe(this) {
            binding.value.visibility = View.VISIBLE
            binding.value.text = it.toString()
            binding.emptySign.visibility = View.GONE
            isStart = true
        }

        viewModel.hr.observe(this) {
            binding.hr.text = it.toString()
        }

        // Every temperature emission is shown, saved for the current member and announced with a
        // toast.
        viewModel.temp.observe(this) {
            dataAdapter.changeTemp(it)
            homeVM.saveTempData(it, appShareVM.curMember.value) { }
            showToast(com.evvelor.common.R.string.data_saved)
        }
        // Captured by the observer below as a debounce timestamp. It is updated on every emission,
        // including skipped ones, so values arriving at 0, 2 s and 4 s save only the first,
        // because each gap is under 3000 ms.
        var gluTime: Long = 0
        viewModel.glu.observe(this) {
            if ((System.currentTimeMillis() - gluTime) > 3000L) {
                dataAdapter.changeGlu(it)
                showToast(com.evvelor.common.R.string.data_saved)
                // The same save call is used for uric acid below, with 0 here and 2 there as the
                // third argument.
                homeVM.savePc300BloodGlucose(
                    it.unit,
                    appShareVM.curMember.value,
                    0,
                    it.data
                ) { }
            }
            gluTime = System.currentTimeMillis()
        }

        var uaTime: Long = 0
        viewModel.pc300UaResult.observe(this) {
            if ((System.currentTimeMillis() - uaTime) > 3000L) {
                dataAdapter.changeUa(it)
                showToast(com.evvelor.common.R.string.data_saved)
                homeVM.savePc300BloodGlucose(2, appShareVM.curMember.value, 2, it) { }
            }
            uaTime = System.currentTimeMillis()
        }
        var cholTime: Long = 0
        viewModel.pc300CholResult.observe(this) {
            if ((System.currentTimeMillis() - cholTime) > 3000L) {
                dataAdapter.changeChol(it)
                showToast(com.evvelor.common.R.string.data_saved)
                homeVM.savePc300CholData(
                    it, appShareVM.curMember.value
                ) { }
            }
            cholTime = System.currentTimeMillis()
        }

        viewModel.pr.observe(this) { dataAdapter.changePr(it) }

        viewModel.spo2.observe(this) { dataAdapter.changeSpo2(it) }

        // A result ends the measurement. A valid one shows SYS/DIA, updates PR and is saved; an
        // invalid one shows the empty sign instead.
        viewModel.pc300BpResult.observe(this) {
            isStart = false
            if (it.valid) {
                binding.value.visibility = View.VISIBLE
                binding.value.text = "${it.sys}/${it.dia}"
                binding.emptySign.visibility = View.GONE
                dataAdapter.changePr(it.pr)
                homeVM.savePc300BpData(
                    appShareVM.curMember.value, it.sys, it.dia, it.pr
                ) { }
                showToast(
                    getString(com.evvelor.common.R.string.data_saved)
                )
            } else {
                binding.value.visibility = View.GONE
                binding.emptySign.visibility = View.VISIBLE
            }
        }

        // Displayed values update on every O2 result, while saving happens from a separate stream
        // and only when both O2 and PR are non-zero.
        viewModel.pc300O2Result.observe(this) {
            dataAdapter.changePr(it.pr)
            dataAdapter.changeSpo2(it.o2)
        }
        viewModel.pc300SaveO2Result.observe(this) {
            if (it.o2 != 0 && it.pr != 0) {
                homeVM.savePc300BloodOxyData(
                    appShareVM.curMember.value, it.pr, it.o2
                ) { }
                showToast(
                    getString(com.evvelor.common.R.string.data_saved)
                )
            }
        }
    }

    private fun initClick() {
        // Sends stop or start to the main device according to isStart, then flips it.
        binding.tvStart.singleClick {
            if(isStart){
                LpBleUtil.stopBp(appShareVM.curModel)
            }else {
                LpBleUtil.startBp(appShareVM.curModel)
            }
            isStart = !isStart
        }
        binding.clStartRecord.singleClick {
            onM5EcgRecordClick(this)
        }
        binding.ivRecording.singleClick {
            onM5EcgRecordStop(true)
        }
    }

    /**
     * At most one lead-off dialog is kept; showing a new one dismisses the previous one first.
     */
    private var leadOffDialog: BasePopupView?=null
    private fun showLeadOffDialog(context: Activity, show: Boolean) {
        LogUtils.d("showLeadOffDialog, show = $show")
        if (show) {
            leadOffDialog?.dismiss()
            leadOffDialog = DialogUtils.showCustomizeConfirmVerticalDialog(
                context,
                confirmClickListener = {
                    leadOffDialog?.dismiss()
                    leadOffDialog = null
                },
                dlContentRes = com.evvelor.common.R.string.electrode_off_please_check_connect,
                isCancelOutside = true
            )
            leadOffDialog!!.show()
        } else {
            leadOffDialog?.dismiss()
            leadOffDialog = null
        }
    }

    /**
     * Refuses to start while recording or while homeVM is saving. Otherwise it clears DataCache,
     * stamps startTime, marks recording and starts a timer that first fires after 5 ms and then
     * every 1000 ms.
     */
    private fun onM5EcgRecordClick(context: Context){

        if(viewModel.isRecording.value == true) {
            LogUtils.e("检查录制状态")
            return
        }

        if(homeVM.isSavingData.value == true) {
            LogUtils.e("真正保存数据中不能开始录制")
            return
        }

        DataCache.clear()
        LogUtils.d("开始录制")

        startTime = Date()

        viewModel.isRecording.value = true

        recordTimer = Timer()

        recordTask = object : TimerTask() {
            // Runs on the Timer's own thread, so UI work is posted to the main thread.
            // recordDataTime is refreshed from RecordHelper.recordTime in updateRecordingStateUI,
            // which is what makes the 180-second check succeed.
            override fun run() {
                if (viewModel.recordDataTime == maxRecordTime) {
                    stopRecordEcg(context)
                } else {
                    RecordHelper.recordTime++
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    updateRecordingStateUI()
                }
            }
        }
        recordTimer?.scheduleAtFixedRate(recordTask, 5, 1000)
    }

    /**
     * isClick true means the user tapped stop, so a dialog asks first: from 30 seconds the
     * confirmation saves, and under 30 the confirmation discards. Automatic stops skip the dialog
     * and apply the same 30-second rule directly.
     */
    private fun onM5EcgRecordStop(isClick: Boolean){
        if (viewModel.isRecording.value != true) {
            LogUtils.e("不在录制中状态")
            return
        }
        if (isClick) {
            if(viewModel.recordDataTime >= 30){
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    this,
                    dlContentRes = com.evvelor.common.R.string.record_state_question,
                    confirmClickListener = { stopRecordEcg(this) },
                )
            }else {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    this,
                    com.evvelor.common.R.string.record_state_fail_1,
                    dlContentRes = com.evvelor.common.R.string.record_less_30_ask_save,
                    confirmClickListener = {
                        if (viewModel.isRecording.value == true) {
                            viewModel.isRecording.value = false
                            cancelRecordEcgTask()
                            resetEcgRecord()
                            showToast(
                                com.evvelor.common.R.string.less_than_30_seconds_data_not_saved, true
                            )
                        }
                    },
                )
            }
        } else {
            //因为超过3min记录会自动停止，因此只需要判断30S
            if(viewModel.recordDataTime >= 30){
                stopRecordEcg(this)
            }else {
                viewModel.isRecording.value = false
                cancelRecordEcgTask()
                DataCache.clear()
                resetEcgRecord()
                showToast(com.evvelor.common.R.string.less_than_30_seconds_data_not_saved)
            }
        }
    }

    /**
     * Clears isRecording first so later timer ticks and stop requests return early. It sets
     * isSavingData to block a new recording and the back button, then cancels the timer and resets
     * counters only in the save callback, after the data is stored.
     */
    fun stopRecordEcg(context: Context) {
        if (viewModel.isRecording.value != true) {
            LogUtils.e("不在录制中状态")
            return
        }

        LogUtils.d("stopRecordEcg....")

        /**
         * 主要是判断数据是否需要保存，如果需要保存等待数据保存后，再做取消任务的相关操作
         * 防止数据丢失
         */
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.isRecording.value = false
            showLoadingView(true)
            homeVM.isSavingData.value = true
            homeVM.toSaveM5Ecg(
                startTime, RecordHelper.recordTime,viewModel.curM5LeadType.value!!,appShareVM.curMember.value
            ) {
                showLoadingView(false)
                cancelRecordEcgTask()
                resetEcgRecord()
            }
        }
    }

    /**
     * Zeroes both the view-model and shared record counters on the main thread, then redraws the
     * recording controls.
     */
    internal fun resetEcgRecord() {
        LogUtils.d("enter resetEcgRecord...")
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.recordDataTime = 0
            RecordHelper.recordTime = 0
            updateRecordingStateUI()
        }
    }

    /**
     * A null recording state changes nothing. While recording, this copies the shared counter into
     * viewModel.recordDataTime, which both the timer's limit check and the 30-second stop rule
     * read.
     */
    fun updateRecordingStateUI() {
        when (viewModel.isRecording.value) {
            false -> {
                binding.clStartRecord.visibility = View.VISIBLE
                binding.clRecording.visibility = View.GONE
            }
            true -> {
                binding.clStartRecord.visibility = View.GONE
                binding.clRecording.visibility = View.VISIBLE
                viewModel.recordDataTime = RecordHelper.recordTime
                val recordTime = DateConvert.getRecordTime(viewModel.recordDataTime, ":", false)
                binding.tvRecordingTime.text = recordTime
                binding.beEcgProgressBar.drawLength(RecordHelper.recordTime)
            }

            else -> {

            }
        }
    }

    /**
     * Nulls both references after cancelling, so repeated calls do nothing.
     */
    internal fun cancelRecordEcgTask() {
        recordTimer?.cancel()
        recordTimer = null
        recordTask?.cancel()
        recordTask = null
    }


    /**
     * Releases the dialog, record timer and wave loop so none outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        leadOffDialog?.dismiss()
        leadOffDialog = null
        cancelRecordEcgTask()
        stopM5Wave()
    }

    /**
     * Back is blocked with a toast while recording and silently while saving. Otherwise the wave
     * is stopped and the bus event is posted before the activity closes.
     */
    override fun onBackPressed() {
        LogUtils.d("onBackPressed")
        if (viewModel.isRecording.value == true) {
            showToast(com.evvelor.common.R.string.ecg_recording_please_stop, true)
        }else {
            if(homeVM.isSavingData.value == true) return
            stopM5Wave()
            LiveEventBus.get<Boolean>("notify_change_er3_wave_max_index").post(true)
            super.onBackPressed()
        }
    }

    override fun getSizeInDp(): Float {
        // Design width in dp used by CustomAdapt, since isBaseOnWidth returns true.
        return 844f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setKeepScreenOn(): Boolean {
        return true
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
