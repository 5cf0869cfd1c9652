/*
 * Shows live PC300 readings on a dashboard and saves finished results. Values arrive from the
 * dashboard view model (blood pressure, temperature, SpO2, pulse rate, glucose, uric acid,
 * cholesterol and ECG). They go to the detail adapter and binding views, and finished results are
 * stored through the shared Pc300HomeViewModel. ECG has two wave sources: a Timer that runs
 * PC300WaveView's DrawTask, and a Handler loop of Er3EcgWaveTask for the M5 accessory.
 * onChangeEcgDevice, onResume and connection changes decide which of the two runs. The expected
 * order is: initialize registers BLE events, initView builds the adapter and the PC300 or other
 * layout, subUI attaches observers, and onDestroyView stops both loops and removes the
 * observeForever observers.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.view.PC300WaveView
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.measure.view.ecg.Er3EcgBkg
import com.evvelor.measure.view.ecg.Er3EcgView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.PC300DataDetailAdapter
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.dialog.SelectDevicePopup
import com.evvelor.jalrelia.dashboard.viewmodel.Pc300DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentPc300DashboardBinding
import com.evvelor.jalrelia.history.ecg.LeadsPopup
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.home.viewmodel.Pc300HomeViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt
import java.util.Date
import java.util.Timer
import kotlin.properties.Delegates

/**
 * Implements CustomAdapt with isBaseOnWidth false and a size of 844, so screen adaptation scales
 * this fragment by height rather than width.
 */
class Pc300DashboardFragment :
    BaseDashboardFragment<FragmentPc300DashboardBinding, Pc300DashboardViewModel>(),
    CustomAdapt {

    /**
     * Assigned in initView only when appShareVM.curDevice holds a value; every later use of the
     * adapter depends on that assignment having happened.
     */
    private lateinit var dataAdapter: PC300DataDetailAdapter
    /**
     * Non-null only while the PC300 wave timer runs; startPc300Task treats a null drawTask as "not
     * running", and stopPc300Task and the landscape click set both fields back to null.
     */
    private var drawTask: PC300WaveView.Companion.DrawTask? = null
    private var drawTimer: Timer? = null

    /**
     * Set to true when the device reports its glucometer type in initBleEvent.
     */
    var canGetGluType = false

    /**
     * Built once by showSelectSubDeviceDialog and reused on later calls; onDestroyView dismisses
     * it and clears it.
     */
    var pop: SelectDevicePopup? = null

    /**
     * Samples per second used by calScreenFoeM5 to size the M5 wave; zero makes calScreenFoeM5
     * throw.
     */
    var sampleRate = 250

    /**
     * Passed to LeadsPopup.setPos as the preselected entry when the lead picker opens.
     */
    var pos = 1

    //血糖时间
    private var gluTime = 0L

    //尿酸时间
    private var uaTime = 0L

    //胆固醇时间
    private var cholTime = 0L

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so every posted
     * Er3EcgWaveTask run executes on that thread.
     */
    private val waveHandler = Handler()
    /**
     * Guards the M5 loop: startM5Wave returns early while it is true, and Er3EcgWaveTask stops
     * reposting itself once it turns false.
     */
    private var m5TimerStarted = false
    /**
     * Created in initM5WaveUI, which runs only on the PC300 path; elsewhere they stay null, which
     * is why every call goes through ?.
     */
    var m5EcgView: Er3EcgView? = null
    var m5EcgBkg: Er3EcgBkg? = null

    /**
     * Registered with observeForever, so it is not tied to a lifecycle and must be removed in
     * onDestroyView. For each packet the parameters are parsed first, the heart rate is shown, and
     * then the wave is parsed together with both lead-off flags.
     */
    private val rtDataObserver = Observer<Er3BleResponse.RtData?> { rtData ->
        rtData?.apply {
            val rtParam = this.param
            viewModel.parseM5RtParam(rtParam)
            refreshHrUi(rtParam.hr)
            viewModel.parseM5RtWave(this.wave, rtParam.isLeadOffI, rtParam.isLeadOffII)
        }
    }

    /**
     * The observable callback is empty, so this behaves as a plain flag for a running BP
     * measurement. tvStart flips it, a realtime BP value sets it, and a BP result or a PC300
     * connection clears it.
     */
    private var isStart by Delegates.observable(false) { _, oldValue, newValue ->

    }

    /**
     * Builds a BatteryInfo from the home view model's current bat plus the new state. Because it
     * is registered with observeForever it can fire while the fragment is detached, so it does
     * nothing when activity is null.
     */
    private val batteryStateObserver = Observer<Int> {
        if (activity != null) {
            (homeVM as Pc300HomeViewModel).batteryInfoChanged(
                BatteryInfo(
                    (homeVM as Pc300HomeViewModel).bat, it
                )
            )
        }
    }

    /**
     * Holds the one lead-off dialog that can be on screen; showLeadOffDialog dismisses it before
     * replacing it.
     */
    private var leadOffDialog: BasePopupView? = null


    /**
     * Every homeVM use below is cast to Pc300HomeViewModel, which is the type injected here under
     * the shared tag.
     */
    override fun createDeviceHomeVM() {
        injectShareViewModel(Pc300HomeViewModel::class.java, "tag_home_view_model")
    }

    /**
     * Repeated calls are no-ops while the loop runs. Drawing is enabled only if the lead wire is
     * reported inserted. The first Er3EcgWaveTask is posted here, and each run then posts the next
     * one.
     */
    private fun startM5Wave() {
        if (m5TimerStarted) {
            return
        }
        m5TimerStarted = true
        m5EcgView?.setWaveDrawSwitch(viewModel.isInsertM5EcgLeadWire.value == true)
        waveHandler.post(Er3EcgWaveTask())
    }

    /**
     * Runs on every change of the sub-device map. It recomputes the sub info, re-decides which ECG
     * source is shown, and refreshes the glucose sub-device row with that model's BLE connection
     * state. It is registered with observeForever and removed in onDestroyView.
     */
    private val subDevicesObserver = Observer<Map<Int, SubDeviceInfo>> {
        LogUtils.d("subDevicesObserver $it")
        viewModel.setSubInfo(appShareVM.curSubModel, it)
        onChangeEcgDevice()
        viewModel.subGluModel?.let {
            dataAdapter.onFreshGluSubDevice(
                viewModel.subGluDevice, appShareVM.isBleConnected(it.toInt())
            )
        }
    }

    /**
     * Sub info is set before the wave scale and the BLE event listeners, so that events arriving
     * later see the current sub devices.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        viewModel.setSubInfo(appShareVM.curSubModel, appShareVM.curSubDevice.value)
        getDensity()
        initBleEvent()
    }

    /**
     * Stores screen density statically for PC300WaveView; co is pixels per centimetre. For
     * example, 420 dpi gives 420 / 2.54 ≈ 165.35 px/cm.
     */
    private fun getDensity() {
        val dm = resources.displayMetrics
        val ppi = dm.densityDpi
        PC300WaveView.ppi = ppi
        PC300WaveView.co = ppi / 2.54f
    }

    /**
     * No adapter is created if curDevice is null. Turning off change animations stops frequent
     * value updates from cross-fading rows. The cast requires the RecyclerView's animator to be a
     * SimpleItemAnimator.
     */
    override fun initView(activity: FragmentActivity) {
        appShareVM.curDevice.value?.let {
            dataAdapter =
                PC300DataDetailAdapter(
                    activity,
                    R.layout.pc300_detail_data_layout,
                    NavigateToScanSubDevice(activity),
                    it.deviceType
                )
            binding.pc300DataView.adapter = dataAdapter
        }

        (binding.pc300DataView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        initH600EcgUi()

        binding.name.text =
            "${getString(com.evvelor.common.R.string.SYS)}/${getString(com.evvelor.common.R.string.DIA)}"

        // The PC300 path watches the connection map. Once the main model connects, any
        // running-measurement flag is cleared and the start button appears. The glucose row is
        // then refreshed for its own sub model.
        if (BleControl.isPc300(viewModel.model)) {
            appShareVM.bleConnected.observe(this) {
                val isM6Con = it[appShareVM.curModel] == true
                if (isM6Con) isStart = false
                binding.tvStart.isVisible = isM6Con

                viewModel.subGluModel?.let { gluModel ->
                    dataAdapter.onFreshGluSubDevice(
                        viewModel.subGluDevice, it[gluModel.toInt()] == true
                    )
                }
            }

            initM5EcgSetting()
            initG427BEvent()
        } else {
            // Any model that is not a PC300 only gets the built-in ECG layout.
            setPc200ViewVisible()
        }
    }

    /**
     * Hides the landscape button and shows the PC300-style ECG block.
     */
    private fun setPc200ViewVisible() {
        binding.ivLand.isVisible = false
        binding.clH600Ecg.isVisible = true
    }


    /**
     * An ecgType of 1 selects the M5 accessory. The landscape button is hidden only when M5 is
     * selected but no M5 is bound. Only one wave source runs: with no bound M5 the M5 loop stops,
     * otherwise the PC300 draw task stops when M5 is selected.
     */
    private fun onChangeEcgDevice() {
        // The ECG choice comes from the stored pc300Config; with no config, curIsM5 is false.
        val homeVm = homeVM as Pc300HomeViewModel
        viewModel.curIsM5 = homeVm.pc300Config.value?.ecgType == 1
        binding.clH600Ecg.isVisible = viewModel.curIsM5.not()
        binding.clM5Ecg.isVisible = viewModel.curIsM5
        val noSubEcgDevice = viewModel.subEcgDevice == null
        binding.tvAddM5.isVisible = noSubEcgDevice
        binding.tvM5ConnectState.isVisible = noSubEcgDevice.not()
        // Example: if M5 is selected and no M5 is bound, the button is hidden. If M5 is not
        // selected, the button is visible whether or not an M5 is bound.
        binding.ivLand.isVisible = (viewModel.curIsM5 && noSubEcgDevice).not()
        if (noSubEcgDevice) {
            binding.tvM5.text = Device.PC300_M5.productName
            stopM5Wave()
        } else {
            // subEcgModel!! requires that a model is set whenever subEcgDevice is; a null name
            // from getProductNameAndSn falls back to the generic M5 product name.
            binding.tvM5.text =
                viewModel.subEcgDevice?.let {
                    DeviceTools.getProductNameAndSn(
                        requireContext(), viewModel.subEcgModel!!.toInt(), it
                    )
                        ?: Device.PC300_M5.productName
                } ?: Device.PC300_M5.productName
            if (viewModel.curIsM5) stopPc300Task()
        }
    }

    private fun initH600EcgUi() {
        // doublerIndex 0, 1 and 2 map to 5, 10 and 20 mm/mV; any other value shows 10 mm/mV.
        binding.waveHeight.text = when (PC300WaveView.doublerIndex) {
            0 -> "5 mm/mV"
            1 -> "10 mm/mV"
            2 -> "20 mm/mV"
            else -> "10 mm/mV"
        }

        // Each tap cycles 0 → 1 → 2 → 0. An index outside 0..2 is left unchanged and the label
        // reads 10 mm/mV.
        binding.waveHeight.singleClick {
            binding.waveHeight.text = when (PC300WaveView.doublerIndex) {
                0 -> {
                    PC300WaveView.doublerIndex = 1
                    "10 mm/mV"
                }

                1 -> {
                    PC300WaveView.doublerIndex = 2
                    "20 mm/mV"
                }

                2 -> {
                    PC300WaveView.doublerIndex = 0
                    "5 mm/mV"
                }

                else -> {
                    "10 mm/mV"
                }
            }
            // Both the grid and the trace are redrawn so they match the new gain.
            binding.waveView.invalidate()
            binding.waveBg.invalidate()
        }

        PC300WaveView.reset()
    }


    /**
     * Glucose readings from the G427B meter arrive over the event bus; payloads that are not
     * GluData are ignored.
     */
    private fun initG427BEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.glu.data")
            .observe(this) {
                LogUtils.d("EventBiolandBgmGluData")
                if (it.data is BiolandBgmBleResponse.GluData) {
                    (homeVM as Pc300HomeViewModel).onG427BGluResult(it.data as BiolandBgmBleResponse.GluData)
                }
            }

        (homeVM as Pc300HomeViewModel).g427bRtData.observe(viewLifecycleOwner) {
            // A missing blood-sugar unit defaults to 0.
            dataAdapter.changeGlu(it, appShareVM.bloodSugarUnit.value ?: 0)
        }
    }

    /**
     * Wires the M5 block: the add button, lead type and lead, lead-wire state, lead-off dialog,
     * battery, and the realtime data stream.
     */
    private fun initM5EcgSetting() {
        initM5WaveUI()
        binding.tvAddM5.singleClick {
            activity?.let {
                AppNavigateUtil.navigateScanSubDeviceActivity(it, LpBleUtil.subPc300EcgModels)
            }
        }

        // Nothing is updated until an ECG sub model is known.
        viewModel.curM5LeadType.observe(this) {
            viewModel.subEcgModel?.let { str ->
                setM5BatteryUi(appShareVM.isBleConnected(str.toInt()), it)
                setM5LeadTypeUi(it)
            }
        }

        // Updates the lead label and switches the view to the selected lead.
        viewModel.curM5Lead.observe(this) {
            binding.tvM5Lead.text = it.usDisplayStr
            m5EcgView?.setCurLead(it)
        }

        //导联输入监测
        viewModel.isInsertM5EcgLeadWire.observe(this) {
            // When the lead wire is out, the heart rate shows "- -".
            if (it != true) refreshHrUi(null)
            m5EcgView?.setWaveDrawSwitch(it)
        }

        viewModel.hasLeadOff.observe(this) { leadOff ->
            activity?.let { showLeadOffDialog(it, leadOff) }
        }

        // A batteryState of 1 shows the charging icon and skips the power level. Any other state
        // hides the icon and shows batteryPower.
        viewModel.m5BatteryInfo.observe(viewLifecycleOwner) {
            it?.also { info ->
                if (info.batteryState == 1) {
                    binding.bvM5Battery.setCharging(true)
                    binding.ivM5Charge.visibility = View.VISIBLE
                } else {
                    binding.ivM5Charge.visibility = View.GONE
                    binding.bvM5Battery.setCharging(false)
                    binding.bvM5Battery.setPower(info.batteryPower)
                }
            }
        }

        // Not lifecycle-bound; the matching removeObserver is in onDestroyView.
        viewModel.m5RtData.observeForever(rtDataObserver)
    }

    /**
     * Dismissing the old dialog first keeps repeated true values from stacking dialogs. A false
     * value only dismisses the current one.
     */
    private fun showLeadOffDialog(context: Activity, leadOff: Boolean) {
        LogUtils.d("showLeadOffDialog, show = $leadOff")
        if (leadOff) {
            leadOffDialog?.dismiss()
            leadOffDialog = DialogUtils.showCustomizeConfirmVerticalDialog(
                context,
                string = com.evvelor.common.R.string.electrode_off_please_check_connect,
                isHideCancel = true
            )
            leadOffDialog!!.show()
        } else {
            leadOffDialog?.dismiss()
        }
    }

    private fun refreshHrUi(hr: Int?) {
        // Only 30 to 249 bpm are shown. For example, 29, 250 or null all display "- -".
        binding.tvM5Hr.text = if (hr != null && hr in 30..249) {
            hr.toString()
        } else {
            "- -"
        }
    }


    /**
     * The bus event recalculates the wave width and then calls startM5Wave, which is a no-op if
     * the loop is already running.
     */
    private fun initM5WaveUI() {
        LiveEventBus.get<Boolean>("notify_change_er3_wave_max_index").observe(this) {
            calScreenFoeM5()
            startM5Wave()
        }

        calScreenFoeM5()
        m5EcgBkg = Er3EcgBkg(context)
        binding.rlM5WaveBkg.addView(m5EcgBkg)

        m5EcgView = Er3EcgView(context, viewModel.curM5Lead.value, 0.5f)
        binding.rlM5Wave.addView(m5EcgView)
    }

    /**
     * Rotation changes the screen width, so the M5 sample capacity is recalculated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        calScreenFoeM5()
    }


    /**
     * Screen width in inches × 25.4 gives millimetres, then the result is divided by 25 and
     * multiplied by sampleRate. Example: 2400 px at xdpi 400 gives 6 in → 152.4 mm → 6.096 → ×250
     * = 1524 after truncation. mm2px is millimetres per pixel, so 25.4 / 400 = 0.0635.
     */
    private fun calScreenFoeM5() {
        if (sampleRate == 0) throw Exception("error: sampleRate == 0")
        val dm: DisplayMetrics = resources.displayMetrics
        val widthDpi = dm.xdpi
        Er3DataController.maxIndex = Math.floor(
            (dm.widthPixels / widthDpi * 25.4 / 25 * sampleRate).toInt().toDouble()
        ).toInt()
        Er3DataController.onResetMaxIndex()
        //x轴一个px坐标点代表多远
        Er3DataController.mm2px = 25.4f / widthDpi
        Er3DataController.ampKey = 1
    }


    /**
     * Called from onChangeEcgDevice, connection changes and onDestroyView; when no loop runs, it
     * only empties the view and the buffers.
     */
    fun stopM5Wave() {
        // Clearing the flag and removing pending runs ends the posted Er3EcgWaveTask chain.
        // Buffered data and the view are emptied so a restart begins blank.
        m5TimerStarted = false
        waveHandler.removeCallbacksAndMessages(null)
        m5EcgView?.apply {
            setWaveDrawSwitch(false)
            this.clear()
        }
        Er3DataController.clear()
    }

    override fun initClick(activity: FragmentActivity) {

        // Sends stop or start for BP depending on the current flag, then inverts the flag.
        binding.tvStart.singleClick {
            if (isStart) {
                LpBleUtil.stopBp(appShareVM.curModel)
            } else {
                LpBleUtil.startBp(appShareVM.curModel)
            }
            isStart = !isStart
        }
        // Before leaving for landscape, the PC300 timer is cancelled and realtime listeners are
        // removed for the main and sub models; onResume registers them again. The final step runs
        // in lifecycleScope, so it is cancelled if the fragment's lifecycle ends.
        binding.ivLand.singleClick {
            drawTask?.cancel()
            drawTask = null
            drawTimer?.cancel()
            drawTimer = null

            BleControl.removeBleRealtimeListener(appShareVM.curModel)
            BleControl.removeBleRealtimeListener(appShareVM.curSubModel.toIntArray())
            lifecycleScope.launch {
                stopM5WaveAndNavigate(this@Pc300DashboardFragment, activity)
            }
        }

        // The lead arrow is turned 180° while the picker opens, with pos as the preselected entry.
        binding.tvM5Lead.singleClick { view ->
            context?.let {
                binding.ivM5Lead.rotation = 180f
                (XPopup.Builder(it)
                    .atView(view)
                    .asCustom(LeadsPopup(it)) as LeadsPopup)
                    .setPos(pos).setOnSelectListener(
                        Pc300LeadSelectCallback(this)
                    )
                    .show()
            }
        }

    }


    /**
     * Example: with {model: true, subEcg: false}, PC300 connection handling runs, the M5 label
     * shows unconnected, the heart rate is cleared and the M5 loop stops. A missing map entry
     * counts as disconnected.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        if (connectMap[viewModel.model] == true) {
            onPc300Connected()
        } else {
            dataAdapter.reset()
        }

        val isM5Connected = connectMap[viewModel.subEcgModel] ?: false
        if (isM5Connected) {
            binding.tvM5ConnectState.apply {
                text = getString(com.evvelor.common.R.string.connected)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.evvelor.baselib.R.color.color_connect_state_connected
                    )
                )
            }
            startM5Wave()
        } else {
            binding.tvM5ConnectState.apply {
                text = getString(com.evvelor.common.R.string.unconnected)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.evvelor.baselib.R.color.color_connect_state_unconnected
                    )
                )
            }
            refreshHrUi(null)
            stopM5Wave()
        }

        // The !! requires curM5LeadType to already hold a value when a connection change arrives.
        val m5LeadType = viewModel.curM5LeadType.value!!
        setM5BatteryUi(isM5Connected, m5LeadType)
    }


    //PC300连接成功回调
    private fun onPc300Connected() {
        // Nothing happens if no current device is set. A PC300 hands off to handlePc300Connected
        // in lifecycleScope; any other model requests device info instead.
        appShareVM.curDevice.value?.let {
            if (BleControl.isPc300(viewModel.model)) {
                lifecycleScope.launch {
                    handlePc300Connected(it, this@Pc300DashboardFragment)
                }
            } else {
                LogUtils.d("device is null")
                LpBleUtil.getInfo(viewModel.model)
            }
        }
    }


    /**
     * Lead type 2 shows the lead selector and starts on V1; any other type hides it and uses lead
     * II. Setting curM5Lead triggers its observer, which updates the label and the view.
     */
    private fun setM5LeadTypeUi(leadType: Int) {
        val isDoubleLead = leadType == 2
        binding.tvM5Lead.isVisible = isDoubleLead
        binding.ivM5Lead.isVisible = isDoubleLead
        viewModel.curM5Lead.value = if (isDoubleLead) Er3Lead.V1 else Er3Lead.II
    }

    /**
     * The battery shows only when connected and the lead type is not -1; disconnecting also hides
     * the charging icon.
     */
    private fun setM5BatteryUi(connect: Boolean, leadType: Int) {
        binding.bvM5Battery.isVisible = connect && leadType != -1
        if (!connect) binding.ivM5Charge.visibility = View.GONE
    }

    override fun setLogoView(): Nothing? {
        return null
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager

    override fun onDashboardMoreNoteShow(show: Boolean) {

    }

    override fun createViewModel() = Pc300DashboardViewModel(appShareVM.curModel)
    override fun getLayoutId() = R.layout.fragment_pc300_dashboard

    /**
     * Realtime listeners are registered again for all models on every resume. With ecgType 1 the
     * sub-model realtime task starts and the PC300 draw timer does not; otherwise the draw timer
     * starts. The glucometer type and ECG layout are then refreshed.
     */
    override fun onResume() {
        super.onResume()

        BleControl.setBleRealtimeListener(appShareVM.allBleModels(), viewModel)
        if (BleControl.isPc300(viewModel.model)) {
            viewModel.curIsM5 = (homeVM as Pc300HomeViewModel).pc300Config.value?.ecgType == 1
            if (viewModel.curIsM5) {
                BleControl.startRtTask(appShareVM.curSubModel.toIntArray())
            } else {
                startPc300Task()
            }

            dataAdapter.onChangeGlucometerType(
                (homeVM as Pc300HomeViewModel).pc300Config.value?.glucometerType ?: 0,
                appShareVM.bloodSugarUnit.value ?: 0
            )

            onChangeEcgDevice()
        }
    }

    /**
     * The drawTask == null guard keeps a single timer. DrawTask runs now and then every 40 ms,
     * which is 25 runs per second. A cancelled TimerTask cannot be scheduled again, which is why
     * stopPc300Task nulls it so a fresh one is built here.
     */
    private fun startPc300Task() {
        if (drawTask == null) {
            drawTask = PC300WaveView.Companion.DrawTask()
            drawTimer?.cancel()
            drawTimer = Timer().also { it.schedule(drawTask, Date(), 40L) }
        }
    }

    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 844f

    /**
     * On the PC300 path every pc300Config change refreshes the glucometer type and the ECG source.
     */
    override fun subUI() {
        super.subUI()
        if (BleControl.isPc300(viewModel.model)) {
            (homeVM as Pc300HomeViewModel).pc300Config.observe(this) {
                dataAdapter.onChangeGlucometerType(it?.glucometerType ?: 0,
                    appShareVM.bloodSugarUnit.value ?: 0)
                onChangeEcgDevice()
            }
        }

        subRtUI()
    }

    private fun subRtUI() {
        (homeVM as Pc300HomeViewModel).batteryState.observeForever(batteryStateObserver)
        appShareVM.curSubDevice.observeForever(subDevicesObserver)

        if (BleControl.isPc300(viewModel.model)) {
            subPc300RtUI()
        }
        // A realtime BP value shows in place of the empty sign and marks the measurement as
        // running.
        viewModel.realTimeBp.observe(viewLifecycleOwner) {
            binding.value.visibility = View.VISIBLE
            binding.value.text = it.toString()
            binding.emptySign.visibility = View.GONE
            isStart = true
        }

        // Each temperature value updates the row, shows a saved toast and is stored for the
        // current member.
        viewModel.temp.observe(viewLifecycleOwner) {
            dataAdapter.changeTemp(it)
            showToast(com.evvelor.common.R.string.data_saved)
            (homeVM as Pc300HomeViewModel).saveTempData(
                it,
                appShareVM.curMember.value,
                Pc300RtTempCallback
            )
        }

        viewModel.spo2.observe(viewLifecycleOwner) {
            dataAdapter.changeSpo2(it)
        }
        viewModel.pr.observe(viewLifecycleOwner) {
            dataAdapter.changePr(it)
        }

        // Skipped while M5 is the selected source. Otherwise every sample is queued into waveDataX
        // for the draw task, and the HR label resets until the hr observer sets it.
        viewModel.pc300EcgRealtimeWave.observe(viewLifecycleOwner) {
            if (viewModel.curIsM5) {
                LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                return@observe
            }

            binding.hr.text = "--"
            PC300WaveView.disp = true
            for (f in it.wFs) {
                PC300WaveView.waveDataX.offer(f)
            }
        }
        viewModel.hr.observe(viewLifecycleOwner) {
            binding.hr.text = it.toString()
        }

        // Any result ends the measurement. A valid one shows "sys/dia", updates pulse rate and is
        // saved; an invalid one shows the empty sign.
        viewModel.pc300BpResult.observe(viewLifecycleOwner) {
            isStart = false
            if (it.valid) {
                binding.value.visibility = View.VISIBLE
                binding.value.text = it.sys.toString() + "/" + it.dia
                binding.emptySign.visibility = View.GONE

                dataAdapter.changePr(it.pr)

                val user = appShareVM.curMember.value
                showToast(getString(com.evvelor.common.R.string.data_saved))
                (homeVM as Pc300HomeViewModel).savePc300BpData(
                    user,
                    it.sys.toInt(),
                    it.dia.toInt(),
                    it.pr.toInt(),
                    Pc300RtEmptyCallback
                )
            } else {
                binding.value.visibility = View.GONE
                binding.emptySign.visibility = View.VISIBLE
            }
        }

        viewModel.pc300O2Result.observe(viewLifecycleOwner) {
            dataAdapter.changePr(it.pr)
            dataAdapter.changeSpo2(it.o2)
        }
        // Saved only when both SpO2 and pulse rate are non-zero; a reading with either at 0 is
        // dropped.
        viewModel.pc300SaveO2Result.observe(viewLifecycleOwner) { o2 ->
            if (o2.o2 != 0 && o2.pr != 0) {
                val user = appShareVM.curMember.value
                showToast(getString(com.evvelor.common.R.string.data_saved))
                (homeVM as Pc300HomeViewModel).savePc300BloodOxyData(
                    user,
                    o2.pr,
                    o2.o2,
                    Pc300RtBloodOxyCallback
                )
            }
        }

        //ecg start
        viewModel.pc300EcgResult.observe(viewLifecycleOwner) {
            // PC300 ECG results are not saved while M5 is selected. Valid results are saved with
            // the current model and the view model's digit; invalid ones only show a toast.
            if (viewModel.curIsM5) {
                LogUtils.d("当前配件是M5， 不保存PC300 ECG结果")
                return@observe
            }
            if (it.valid) {
                (homeVM as Pc300HomeViewModel).saveEcgMeasureData(
                    appShareVM.curModel,
                    0,
                    it.startTime,
                    it.hr,
                    it.result,
                    it.wave,

                    viewModel.digit,

                    it.originData,

                    it.duration,
                    Pc300EcgBuriedRequest(this, it)
                )
                showToast(getString(com.evvelor.common.R.string.data_saved), true)
            } else {
                showToast(getString(com.evvelor.common.R.string.ecg_result_toast), true)
            }
        }
        //ecg end

        PC300WaveView.er2Graph.observe(viewLifecycleOwner) {
            // Fragment.isVisible is true only while the fragment is added, not hidden and its view
            // is shown, so hidden dashboards skip the redraw.
            if (this.isVisible) {
                LogUtils.d("m5RtData  er2Graph" + viewModel.curIsM5)
                binding.waveView.invalidate()
            }
        }

        appShareVM.tempUnit.observe(viewLifecycleOwner) {
            // A temperature unit of 0 means Celsius.
            isCelsius = it == 0
            dataAdapter.changeTempUnit(isCelsius)
        }
    }

    private fun subPc300RtUI() {
        // A unit change re-applies the adapter's current glucometer type with the new unit.
        appShareVM.bloodSugarUnit.observe(viewLifecycleOwner) {
            dataAdapter.onChangeGlucometerType(
                dataAdapter.curGluDevice, it
            )
        }

        viewModel.glu.observe(viewLifecycleOwner) {
            // The timestamp is updated on every value, even skipped ones, so values arriving less
            // than 3 s apart save only the first. Example: a value at 0 s is saved, at 2 s it is
            // skipped, at 4 s it is skipped again (4 − 2 < 3), and at 7.5 s it is saved.
            if (System.currentTimeMillis() - gluTime > 3000) {
                dataAdapter.changeGlu(it)
                val user = appShareVM.curMember.value
                showToast(com.evvelor.common.R.string.data_saved)
                (homeVM as Pc300HomeViewModel).savePc300BloodGlucose(
                    it.unit,
                    user,
                    0,
                    it.data,
                    Pc300RtGlucoseCallback
                )
            }
            gluTime = System.currentTimeMillis()
        }
        // Uses the same 3-second rule as glucose, with its own timestamp, and goes through
        // savePc300BloodGlucose.
        viewModel.pc300UaResult.observe(viewLifecycleOwner) {
            if (System.currentTimeMillis() - uaTime > 3000) {
                dataAdapter.changeUa(it)
                val user = appShareVM.curMember.value
                showToast(com.evvelor.common.R.string.data_saved)
                (homeVM as Pc300HomeViewModel).savePc300BloodGlucose(
                    2,
                    user,
                    2,
                    it,
                    Pc300RtUricAcidCallback
                )
            }
            uaTime = System.currentTimeMillis()
        }

        // Uses the same 3-second rule, with its own timestamp, for cholesterol results.
        viewModel.pc300CholResult.observe(viewLifecycleOwner) {
            if (System.currentTimeMillis() - cholTime > 3000) {
                dataAdapter.changeChol(it)
                val user = appShareVM.curMember.value
                showToast(com.evvelor.common.R.string.data_saved)
                (homeVM as Pc300HomeViewModel).savePc300CholData(
                    it,
                    user,
                    Pc300RtBloodLipidsCallback
                )
            }
            cholTime = System.currentTimeMillis()
        }
    }

    /**
     * Kept in step with the app's temperature unit by the tempUnit observer.
     */
    private var isCelsius = true

    /**
     * Dialogs are dismissed and both wave loops stopped before super; then the three
     * observeForever observers are removed so they stop reaching this fragment.
     */
    override fun onDestroyView() {
        pop?.dismiss()
        pop = null
        leadOffDialog?.dismiss()
        leadOffDialog = null

        stopM5Wave()
        stopPc300Task()
        super.onDestroyView()
        viewModel.m5RtData.removeObserver(rtDataObserver)
        (homeVM as Pc300HomeViewModel).batteryState.removeObserver(batteryStateObserver)
        appShareVM.curSubDevice.removeObserver(subDevicesObserver)
    }

    /**
     * Exceptions from cancelling the task are ignored. Both fields are cleared so startPc300Task
     * can build a new task and timer.
     */
    private fun stopPc300Task() {
        try {
            drawTask?.cancel()
        } catch (e: Exception) {
        }
        drawTask = null
        drawTimer?.cancel()
        drawTimer = null
    }

    /**
     * The first call builds the popup, attaches the selection handler, shows it and records a
     * per-device flag in the data store. Later calls only reshow the same popup if it is not
     * already on screen.
     */
    fun showSelectSubDeviceDialog(
        context: Activity,
        deviceInfo: DeviceInfo
    ) {
        LogUtils.d("showSelectSubDeviceDialog, $deviceInfo")
        if (pop == null) {
            val versionLess4008 = (homeVM as Pc300HomeViewModel).isPc300VersionLess4008(deviceInfo)
            LogUtils.d("versionLess4008 $versionLess4008")
            pop =
                XPopup.Builder(context).asCustom(
                    SelectDevicePopup(
                        context,
                        versionLess4008
                    )
                ) as SelectDevicePopup
            // With skipDeviceSetting the glucometer type is saved directly. Otherwise only the ECG
            // type is saved, and the type is sent to the device.
            pop?.setOnSelectListener { gluType, ecgType, skipDeviceSetting ->
                if (skipDeviceSetting) {
                    (homeVM as Pc300HomeViewModel).saveBloodConfig(deviceInfo, true, gluType, ecgType)
                } else {
                    // the glucometer type is saved once the device confirms the setting
                    (homeVM as Pc300HomeViewModel).saveBloodConfig(deviceInfo, true, null, ecgType)
                    LpBleUtil.setPc300GlucometerType(viewModel.model, gluType)
                }
                viewModel.selectGluDeviceType = gluType
                dataAdapter.changeUiNameData(gluType, appShareVM.bloodSugarUnit.value ?: 0)
                // ecgType 1 adds the ECG sub models and gluType 9 adds the glucose sub models. For
                // example, both values scan for both lists; neither value opens no scan screen.
                val models = arrayListOf<Int>()
                if (ecgType == 1) {
                    models.addAll(LpBleUtil.subPc300EcgModels.toList())
                }
                if (gluType == 9) {
                    models.addAll(LpBleUtil.subPc300GluModels.toList())
                }
                if (models.isNotEmpty()) {
                    AppNavigateUtil.navigateScanSubDeviceActivity(context, models.toIntArray())
                }
            }?.show()
            dataStoreUtils.putData(
                buildKeyWithDeviceInfo(
                    deviceInfo,
                    "pc300_showed_select_sub_device"
                ),
                true
            )
        } else {
            LogUtils.d("pppppppp")
            pop?.let {
                if (it.isShow.not()) {
                    pop?.show()
                }
            }
        }
    }

    /**
     * The get-type event stores the reported type without the second flag and may ask the user to
     * pick sub devices. The set-type event handles the device confirming a type set from the
     * popup.
     */
    private fun initBleEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc300.get.glucometer.type")
            .observe(this) {
                canGetGluType = true
                val type = it.data as Int
                val pc300Device = appShareVM.curDevice.value
                pc300Device?.let { pc300 ->
                    (homeVM as Pc300HomeViewModel).saveBloodConfig(
                        pc300,
                        false,
                        type
                    )

                    if (viewModel.needSelectSubDevice(pc300)) {
                        LogUtils.d("needSelectSubDevice")
                        activity?.let { activity ->
                            showSelectSubDeviceDialog(activity, pc300)
                        }
                    }
                }
            }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc300.set.glucometer.type")
            .observe(this) {
                // Confirmations are ignored unless HomeActivity is in front; a true payload saves
                // the type chosen in the popup.
                if (ActivityManager.getInstance()
                        .currentActivity() !is HomeActivity
                ) return@observe
                if (it.data as Boolean) {
                    appShareVM.curDevice.value?.also { device ->
                        (homeVM as Pc300HomeViewModel).saveBloodConfig(
                            device,
                            true,
                            viewModel.selectGluDeviceType
                        )
                    }
                }
            }
    }

    /**
     * Each run reposts itself with a delay that shrinks as the buffer grows, so a backlog drains
     * faster. Example: a dataRec size of 5000 is over 4000, giving 30 ms, while 1000 gives 45 ms.
     * The next run is posted before 10 steps are drawn and the view redrawn.
     */
    inner class Er3EcgWaveTask : Runnable {
        override fun run() {
            if (!m5TimerStarted) return
            LogUtils.d("Er3DataController.dataRec.size = " + Er3DataController.dataRec.size / 8)
            val pointerSpeed = if (Er3DataController.dataRec.size > 5600) {
                20
            } else if (Er3DataController.dataRec.size > 4000) {
                30
            } else if (Er3DataController.dataRec.size > 2400) {
                35
            } else if (Er3DataController.dataRec.size > 1200) {
                40
            } else {
                45
            }

            waveHandler.postDelayed(this, pointerSpeed.toLong())
            Er3DataController.draw(10)
            m5EcgView?.invalidate()
        }
    }


}
