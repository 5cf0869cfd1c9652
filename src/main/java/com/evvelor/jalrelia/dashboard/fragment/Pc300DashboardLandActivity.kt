/*
 * Runs a landscape dashboard for a PC300-style multi-parameter device. It registers the view model
 * as the realtime BLE listener, then shows blood pressure, heart rate and an ECG wave directly and
 * sends glucose, uric acid, cholesterol, SpO2, PR and temperature to a grid adapter. Results are
 * saved through the shared home view model. ECG samples go into the static PC300WaveView queue; a
 * Timer-driven DrawTask ticks every 40 ms, and each er2Graph change redraws the wave view. Static
 * PC300WaveView fields (doublerIndex, ppi, co, disp, waveDataX) are shared between this screen and
 * the wave views.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BleChangeObserver
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.view.PC300WaveView
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.adapter.PC300DataDetailAdapter
import com.evvelor.jalrelia.dashboard.viewmodel.Pc300DashboardLandViewModel
import com.evvelor.jalrelia.databinding.FragmentPc300LandDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.Pc300HomeViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import me.jessyan.autosize.internal.CustomAdapt
import java.util.Date
import java.util.Timer
import kotlin.properties.Delegates

class Pc300DashboardLandActivity :
    BaseBVMActivity<FragmentPc300LandDashboardBinding, Pc300DashboardLandViewModel>(),
    BleChangeObserver, CustomAdapt {
    /**
     * Injected under the scope name "tag_home_view_model", which must match the string passed to
     * injectShareViewModel in initShareViewModel.
     */
    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: Pc300HomeViewModel

    private lateinit var dataAdapter: PC300DataDetailAdapter

    /**
     * Created once in subUI and cancelled here on back press and in onDestroy; drawTimer is
     * cancelled only in onDestroy.
     */
    private var drawTask: PC300WaveView.Companion.DrawTask? = null
    private var drawTimer: Timer? = null


    /**
     * Each assignment restyles the start button: true shows the stop text on red, false shows
     * start on blue. The button must be bound before the first assignment.
     */
    private var isStart by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            binding.tvStart.text = getString(com.evvelor.common.R.string.stop)
            binding.tvStart.backgroundTintList = ColorStateList.valueOf(colorCompat(com.evvelor.baselib.R.color.color_ff2727))
        } else {
            binding.tvStart.text = getString(com.evvelor.common.R.string.start)
            binding.tvStart.backgroundTintList = ColorStateList.valueOf(colorCompat(com.evvelor.baselib.R.color.color_3784fb))
        }
    }
    /**
     * AutoSize scales this screen by width against an 844 dp design width.
     */
    override fun isBaseOnWidth(): Boolean = true
    override fun getSizeInDp(): Float = 844f
    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(Pc300HomeViewModel::class.java, "tag_home_view_model")
    }

    override fun createViewModel(): Pc300DashboardLandViewModel = Pc300DashboardLandViewModel()
    override fun getLayoutId(): Int = R.layout.fragment_pc300_land_dashboard

    override fun setIsHomeActivity(): Boolean = false
    override fun setKeepScreenOn(): Boolean = true

    override fun setStatusBarColor(): Int = Color.TRANSPARENT

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the screen returns to landscape after any rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * initView must run before subUI and initG427BEvent, because their observers use dataAdapter;
     * setSubInfo runs first so subGluModel is known when they attach.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        val availableBleModels = appShareVM.allBleModels().availableBleModels()
        BleControl.setBleRealtimeListener(availableBleModels, viewModel)
        viewModel.setSubInfo(
            appShareVM.curSubModel,
            appShareVM.curSubDevice.value
        )
        initView(this)
        subUI()
        initG427BEvent()
    }

    private fun initG427BEvent() {
        // Only events whose data is GluData are forwarded; other payloads on this bus key are
        // ignored.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.glu.data")
            .observe(this) {
                if (it.data is BiolandBgmBleResponse.GluData) {
                    homeVM.onG427BGluResult(it.data as BiolandBgmBleResponse.GluData)
                }
            }
        homeVM.g427bRtData.observe(this) {
            // A missing blood sugar unit falls back to 0.
            dataAdapter.changeGlu(it, appShareVM.bloodSugarUnit.value ?: 0)
        }
        // When the selected sub-device changes, the view model is updated first. The adapter is
        // refreshed only if a glucose sub model is set.
        appShareVM.curSubDevice.observe(this) {
            viewModel.setSubInfo(appShareVM.curSubModel, it)
            viewModel.subGluModel?.let { subGluModel ->
                dataAdapter.onFreshGluSubDevice(
                    viewModel.subGluDevice,
                    appShareVM.isBleConnected(subGluModel)
                )
            }
        }
    }
    fun initView(activity: FragmentActivity) {
        binding.name.text = getString(com.evvelor.common.R.string.SYS) + "/" + getString(com.evvelor.common.R.string.DIA)
        // The add-device action opens the scan screen, limited to the glucose sub models.
        dataAdapter = PC300DataDetailAdapter(activity, R.layout.pc300_detail_data_layout, onClickAddDevice = {
                AppNavigateUtil.navigateScanSubDeviceActivity(activity, LpBleUtil.subPc300GluModels)
             }, isLand = true)
        binding.pc300DataView.adapter = dataAdapter
        (binding.pc300DataView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        initToolbar(
            tvTitle = binding.toolbar.tvTitle,
            title = getString(if (appShareVM.isBleConnected(appShareVM.curModel)) com.evvelor.common.R.string.connected else com.evvelor.common.R.string.not_connected),
            ivBack = binding.toolbar.ivBack,
            isOnlyFinish = false,
            ivBackAction = {
                drawTask?.cancel()
                drawTask = null
                finish()
            }
        )

        // Maps the shared gain index to its label; any index outside 0..2 shows 10 mm/mV.
        binding.waveHeight.text = when (PC300WaveView.doublerIndex) {
            0 -> "5 mm/mV"
            1 -> "10 mm/mV"
            2 -> "20 mm/mV"
            else -> "10 mm/mV"
        }
        // Cycles the gain 0→1→2→0 (5→10→20→5 mm/mV). An out-of-range index is only relabelled, not
        // reset. Both the wave and its background are redrawn at the new scale.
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

                else -> "10 mm/mV"
            }
            binding.waveView.invalidate()
            binding.waveBg.invalidate()
        }

        // Starts or stops a BP measurement on the current model. isStart flips right away, before
        // any device reply; a later realtime value or BP result sets it again.
        binding.tvStart.singleClick {
            if (isStart){
                LpBleUtil.stopBp(appShareVM.curModel)
            } else {
                LpBleUtil.startBp(appShareVM.curModel)
            }
            isStart = !isStart
        }
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // 1: device connected
        if (state == 1) {
            // Once a device connects, its info is requested.
            LpBleUtil.getInfo(model)
        }
    }

    /**
     * Stores the screen dpi and the pixels per centimetre for the wave scale. For example, 440 dpi
     * gives 440 / 2.54 ≈ 173.2 px per cm.
     */
    private fun getDensity() {
        val dm = resources.displayMetrics
        LogUtils.e(
            "gaga", "Density is " + dm.density + " densityDpi is " + dm.densityDpi
                    + " height: " + dm.heightPixels + " width: " + dm.widthPixels
        )
        PC300WaveView.ppi = dm.densityDpi
        PC300WaveView.co = dm.densityDpi / 2.54f
    }

    // Last result times, results arriving within 3 s of the previous one are not saved again
    private var gluTime = 0L
    private var uaTime = 0L
    private var cholTime = 0L
    fun subUI() {
        getDensity()

        // Any realtime pressure value means a measurement is running, so the button switches to
        // stop.
        viewModel.realTimeBp.observe(this) {
            binding.value.visibility = View.VISIBLE
            binding.value.text = it.toString()
            binding.emptySign.visibility = View.GONE
            isStart = true
        }
        viewModel.hr.observe(this) {
            binding.hr.text = it.toString()
        }

        // Temperature has no 3-second filter: every value is shown, saved and announced.
        viewModel.temp.observe(this) {
            dataAdapter.changeTemp(it)
            homeVM.saveTempData(it, appShareVM.curMember.value){}
            showToast(com.evvelor.common.R.string.data_saved)
        }

        appShareVM.bloodSugarUnit.observe(this) {
            dataAdapter.onChangeGlucometerType(dataAdapter.curGluDevice, it)
        }
        viewModel.glu.observe(this) {
            // The timestamp is updated on every arrival, even a skipped one, so a burst keeps
            // extending the window. Readings at 0 s, 2 s and 4 s save only the first, because each
            // gap is 2 s.
            if (System.currentTimeMillis() - gluTime > 3000) {
                dataAdapter.changeGlu(it)
                val userModel = appShareVM.curMember.value
                showToast(com.evvelor.common.R.string.data_saved)
                // The third argument is 0 here and 2 for uric acid, where the first argument is
                // also fixed at 2.
                homeVM.savePc300BloodGlucose(it.unit, userModel, 0, it.data) {}
            }
            gluTime = System.currentTimeMillis()
        }

        viewModel.pc300UaResult.observe(this) {
            if (System.currentTimeMillis() - uaTime > 3000) {
                dataAdapter.changeUa(it)
                val userModel = appShareVM.curMember.value
                showToast(com.evvelor.common.R.string.data_saved)
                homeVM.savePc300BloodGlucose(2, userModel, 2, it) {}
            }
            uaTime = System.currentTimeMillis()
        }


        viewModel.pc300CholResult.observe(this) {
            if (System.currentTimeMillis() - cholTime > 3000) {
                dataAdapter.changeChol(it)
                val userModel = appShareVM.curMember.value
                showToast(com.evvelor.common.R.string.data_saved)
                homeVM.savePc300CholData(it, userModel){}
            }
            cholTime = System.currentTimeMillis()
        }

        viewModel.pr.observe(this) {
            dataAdapter.changePr(it)
        }

        viewModel.spo2.observe(this) {
            dataAdapter.changeSpo2(it)
        }

        viewModel.pc300EcgRealtimeWave.observe(this) {
            // While ECG streams, the HR label shows "--". Samples are queued for DrawTask, and
            // disp enables drawing.
            binding.hr.text = "--"
            PC300WaveView.disp = true
            for (wf in it.wFs) {
                PC300WaveView.waveDataX.offer(wf)
            }
        }
        viewModel.pc300BpResult.observe(this) {
            // Any BP result ends the measurement. Only a valid one is shown, saved and updates PR;
            // an invalid one shows the empty sign.
            isStart = false
            if (it.valid) {
                binding.value.visibility = View.VISIBLE
                binding.value.text = "${it.sys}/${it.dia}"
                binding.emptySign.visibility = View.GONE
                dataAdapter.changePr(it.pr)
                homeVM.savePc300BpData(appShareVM.curMember.value, it.sys, it.dia, it.pr) {}
                showToast(getString(com.evvelor.common.R.string.data_saved))
            } else {
                binding.value.visibility = View.GONE
                binding.emptySign.visibility = View.VISIBLE
            }
        }

        viewModel.pc300O2Result.observe(this) {
            dataAdapter.changePr(it.pr)
            dataAdapter.changeSpo2(it.o2)
        }

        viewModel.pc300SaveO2Result.observe(this) {
            // A reading is saved only when both SpO2 and PR are non-zero.
            if (it.o2 != 0 && it.pr != 0) {
                val userModel = appShareVM.curMember.value
                homeVM.savePc300BloodOxyData(userModel, it.pr, it.o2) {}
                showToast(getString(com.evvelor.common.R.string.data_saved))
            }
        }

        viewModel.pc300EcgResult.observe(this) {
            if (it.valid) {
                // A valid ECG is saved with the view model's digit value. After the save callback,
                // requestBuried is called with type 4, the start time and the duration as text.
                homeVM.saveEcgMeasureData(
                    appShareVM.curModel,
                    0,
                    it.startTime,
                    it.hr,
                    it.result,
                    it.wave,
                    viewModel.digit,
                    it.originData,
                    it.duration
                ) {
                    viewModel.requestBuried(
                        appShareVM,
                        4,
                        it.startTime,
                        it.duration.toString()
                    )
                }
                showToast(getString(com.evvelor.common.R.string.data_saved), true)
            } else {
                showToast(getString(com.evvelor.common.R.string.ecg_result_toast))
            }
        }

        // Wave state is reset before drawing starts. The null check keeps a second timer from
        // being scheduled; it starts now and repeats every 40 ms, 25 times per second.
        PC300WaveView.reset()
        if (drawTask == null) {
            drawTask = PC300WaveView.Companion.DrawTask()
            val timer = Timer()
            drawTimer = timer
            timer.schedule(drawTask, Date(), 40)
        }
        PC300WaveView.er2Graph.observe(this) { _ ->
            LogUtils.d("m5RtData  er2Graph" + viewModel.curIsM5)
            // The wave is redrawn only while the screen is active.
            if (isActive) {
                binding.waveView.invalidate()
            }
        }
        // The state map is keyed by model; a missing entry counts as disconnected. Connecting
        // resets isStart and shows the start button, and disconnecting hides it.
        appShareVM.bleConnected.observe(this) { connectState ->
            val connected = connectState[appShareVM.curModel] == true
            if (connected) {
                isStart = false
            }
            binding.tvStart.visibility = if (connected) View.VISIBLE else View.GONE
            binding.toolbar.tvTitle.text = getString(if (connected) com.evvelor.common.R.string.connected else com.evvelor.common.R.string.not_connected)
            viewModel.subGluModel?.let { subGluModel ->
                dataAdapter.onFreshGluSubDevice(
                    viewModel.subGluDevice,
                    connectState[subGluModel] == true
                )
            }
        }
        homeVM.pc300Config.observe(this){
            // A glucometerType of 2 gives a 4-column grid and anything else 3; a null config
            // counts as type 0.
            binding.pc300DataView.layoutManager = GridLayoutManager(this,if (it?.glucometerType ?: 0 == 2) 4 else 3)
            dataAdapter.onChangeGlucometerType(it?.glucometerType ?: 0, appShareVM.bloodSugarUnit.value ?: 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the task and the timer are cancelled, any exception is ignored, and both references
        // are cleared afterwards.
        try {
            drawTask?.cancel()
            drawTimer?.cancel()
        } catch (e: Exception) {
        }
        drawTask = null
        drawTimer = null
    }
}
