/*
 * Drives the PC100 dashboard screen by listening to the view model's realtime blood-pressure and
 * blood-oxygen streams, switching between the ready, realtime, result and failure panels, and
 * passing finished readings to the shared PC100MainViewModel for saving. When the device connects,
 * a one-second Timer samples the latest SpO2 and pulse values into OxySmartRtData's trace arrays.
 * An oxygen session is saved when the finger is judged removed, or when a device set to
 * auto-reconnect drops. recordTimeState and startTime are the session state the observers share: a
 * connection arms the flag, the first nonzero reading clears it and stamps startTime, and a save
 * sets it again so each session is stored once. The five LiveData observers are attached in
 * initialize and detached in onDestroy.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Pc100BleResponse
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.PC100DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentPc100DashboardBinding
import com.evvelor.jalrelia.home.viewmodel.PC100MainViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.oxysmart.bean.PcData
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Pc100DashboardFragment :
    BaseDashboardFragment<FragmentPc100DashboardBinding, PC100DashboardViewModel>() {

    /**
     * Finger-out debounce job: the first finger-out signal starts it, every oxygen frame cancels
     * and clears it, and it clears itself after 3 seconds.
     */
    private var job: Job? = null
    /**
     * True while a connected session has not yet seen a nonzero SpO2 or pulse value, and again
     * after a save has started; saveData only proceeds while it is false.
     */
    private var recordTimeState = false

    private var startTime: Date? = null
    private var startBpTime: Date? = null

    private var traceTask: TimerTask? = null
    /**
     * A cancelled Timer cannot be scheduled again, so addTraceData creates a new one each time.
     */
    private var traceTimer: Timer? = null

    /**
     * Time in milliseconds of the last accepted blood-pressure result; starting at 0 lets the
     * first result through.
     */
    private val lastBpResultTime = AtomicLong(0)

    private val rtDataObserver = Observer<Any> {
        if (it is Pc100BleResponse.RtBpData) {
            LogUtils.d("Pc100BleResponse.RtBpData=${it}")
            // UI writes are posted to the main dispatcher in the fragment's lifecycleScope.
            lifecycleScope.launch(Dispatchers.Main) {
                setUIState()
                binding.tvBpMeasuringBpValue.text = it.psValue.toString()
                // The live cuff pressure drives both the number and the progress bar.
                binding.bpMeasuringValueBar.progress = it.psValue
            }
        } else if (it is Pc100BleResponse.BpStatus) {
            LogUtils.d("pc102aa 血压测量状态 ${Pc100BleResponse.getStateMess(it.status)}")
        } else if (it is Pc100BleResponse.BpResultError) {
            LogUtils.d("pc102aa  血压测量错误结果")
            // An error result restarts the measurement interval, just as a successful result does.
            startBpInterval()
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvBpMeasuringBpValue.text = "--"
                binding.bpMeasuringValueBar.progress = 0
                binding.pc100BpResult.visibility = View.GONE
                binding.pc100RealtimeBpLayout.visibility = View.GONE
                binding.tvBpMeasuringTipsMsg.visibility = View.GONE
                binding.pc100RealtimeFail.visibility = View.VISIBLE
            }
        } else if (it is Pc100BleResponse.BpResult) {
            // 防重试机制：3秒内不重复处理血压测量结果
            val currentTime = System.currentTimeMillis()
            // Example: a result at 10,000 ms is accepted and stored; a repeat at 12,000 ms differs
            // by 2,000 and is dropped, while one at 13,500 ms is handled.
            if (currentTime - lastBpResultTime.get() < 3000) {
                LogUtils.d("拦截重复的血压测量结果回调")
                return@Observer
            }
            lastBpResultTime.set(currentTime)
            
            LogUtils.d("pc102aa 血压测量正确结果 ${it}")
            startBpInterval()
            // PcData holds the pending result until the save callback zeroes it; isZero reads
            // these fields to tell whether a blood-pressure result is still unsaved.
            PcData.apply {
                dia = it.dia
                sys = it.sys
                pr = it.plus
                map = it.map
            }
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvBpMeasuringBpValue.text = "--"
                binding.bpMeasuringValueBar.progress = 0
                binding.pc100BpResult.visibility = View.VISIBLE
                binding.pc100RealtimeBpLayout.visibility = View.GONE
                binding.tvBpMeasuringTipsMsg.visibility = View.GONE

                // A zero value is shown as a dash.
                binding.pc100BpSys.text = if (it.sys == 0) "--" else it.sys.toString()
                binding.pc100BpDia.text = if (it.dia == 0) "--" else it.dia.toString()
            }
            context?.let {
                (homeVM as PC100MainViewModel).savePc100BpData(
                    it,
                    Date(),
                    appShareVM.curMember.value
                ) {
                    showToast("保存成功")
                    // Zeroing PcData here lets the finger-out path save oxygen data again, because
                    // that path requires all four fields to be zero.
                    PcData.apply {
                        dia = 0
                        sys = 0
                        pr = 0
                        map = 0
                    }
                }
            }

        }
    }

    private val bpStartObserver = Observer<Boolean> {
        LogUtils.d("bpStart")
        // bpStart only switches the panels to the realtime pressure view.
        setUIState()
    }

    private val bpStopObserver = Observer<Boolean> {
        LogUtils.d("pc102aa bpStop")
        // Returns to the ready panel with the gauge cleared, then restarts the interval.
        binding.tvBpMeasuringBpValue.text = "--"
        binding.bpMeasuringValueBar.progress = 0
        binding.clReadyBpContainer.visibility = View.VISIBLE
        binding.pc100RealtimeLayout.visibility = View.GONE
        binding.pc100BpResult.visibility = View.GONE
        binding.pc100RealtimeFail.visibility = View.GONE
        binding.pc100RealtimeBpLayout.visibility = View.VISIBLE
        binding.tvBpMeasuringTipsMsg.visibility = View.VISIBLE
        startBpInterval()
    }

    private val rtOxyObserver = Observer<Any> {
        // Every oxygen frame cancels a pending finger-out debounce, since a fresh reading shows
        // the finger is still in place.
        job?.cancel()
        job = null

        lifecycleScope.launch(Dispatchers.Main) {
            binding.clReadyBpContainer.visibility = View.GONE
            binding.pc100RealtimeLayout.visibility = View.VISIBLE
        }

        if (it is Pc100BleResponse.RtBoParam) {
            LogUtils.d("pc100 血氧实时参数 == " + it)
            // These are the values stored from the previous frame, because the current frame is
            // copied in further down; startTime is therefore stamped on the frame after the first
            // nonzero reading.
            if (OxySmartRtData.spo2Value > 0 || OxySmartRtData.prValue > 0) {
                // Only the first qualifying frame after a connection or a save stamps startTime.
                if (recordTimeState) {
                    recordTimeState = false
                    startTime = Date()
                }
            }

            context?.let { ctx ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.pc100Spo2Value.setTextColor(
                        ContextCompat.getColor(
                            ctx, com.evvelor.baselib.R.color.color_3784fb
                        )
                    )
                    binding.pc100Spo2Unit.setTextColor(
                        ContextCompat.getColor(
                            ctx, com.evvelor.baselib.R.color.color_3784fb
                        )
                    )
                    binding.pc100PrValue.setTextColor(
                        ContextCompat.getColor(
                            ctx, com.evvelor.baselib.R.color.color_3784fb
                        )
                    )
                    binding.pc100HrUnit.setTextColor(
                        ContextCompat.getColor(
                            ctx, com.evvelor.baselib.R.color.color_3784fb
                        )
                    )
                    // A zero SpO2 or pulse is shown as a dash.
                    binding.pc100Spo2Value.text =
                        if (it.spo2 == 0) "--" else it.spo2.toString()
                    binding.pc100PrValue.text = if (it.pr == 0) "--" else it.pr.toString()
                }
            }

            // These latest values are what the one-second trace timer samples.
            OxySmartRtData.apply {
                spo2Value = it.spo2.toByte()
                prValue = it.pr.toShort()
            }
        } else if (it is Pc100BleResponse.RtBoWave) {
            LogUtils.d(" " + it)
        }
    }

    private val fingerOutObserver = Observer<Boolean> {
        LogUtils.d("finger state=${it} spo2=${OxySmartRtData.spo2Value} " + " pr=${OxySmartRtData.prValue}")

        // A true signal is acted on only when it arrives twice within 3 seconds with no oxygen
        // frame in between: the first starts the debounce job, and the second finds it still
        // pending.
        if (it) {
            if (job == null) {
                job = viewModel.viewModelScope.launch {
                    delay(3000)
                    job = null
                }
            } else if (!job!!.isCancelled) {
                binding.pc100Spo2Value.text = "--"
                binding.pc100PrValue.text = "--"
                // Saves only an active session, and only when no blood-pressure result is waiting
                // in PcData.
                if (!recordTimeState) {
                    if (isZero()) {
                        saveData()
                    }

                }
                // Clearing the job means the next finger-out signal starts a new debounce.
                job!!.cancel()
                job = null
            }
        }
    }

    override fun createViewModel(): PC100DashboardViewModel =
        PC100DashboardViewModel(appShareVM.curModel)

    override fun createDeviceHomeVM() {
        // This shared instance is later cast to PC100MainViewModel wherever homeVM is used.
        injectShareViewModel(PC100MainViewModel::class.java, "tag_home_view_model")
    }

    override fun setLogoView(): ImageView = binding.beLogo

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        observer()
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding = binding.deviceManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_pc100_dashboard
    }

    override fun initView(activity: FragmentActivity) {
        binding.clReadyBpContainer.visibility = View.VISIBLE
        binding.apply {
            pc100RealtimeLayout.visibility = View.GONE

        }
    }

    override fun initClick(activity: FragmentActivity) {
        binding.tvMoreNoteBp.singleClick {
            val config = appShareVM.curDeviceConfig.value
            if (config != null) {
                viewModel.intentFAQWeb(activity, config.myPageHelpUrl)
            } else {
                LogUtils.d("url == null")
            }

        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // A missing entry counts as disconnected.
        if (connectMap[viewModel.model] == true) {
            // Arms the session: startTime is set at the next nonzero oxygen reading.
            recordTimeState = true
            addTraceData()
            // The interval check runs only when the measure_interval setting is on.
            if (dataStoreUtils.getData("measure_interval", false) == true) {
                (homeVM as PC100MainViewModel).checkIntervalTime()
            }

        } else {
            //PC100异常断开连接 保存数据
            var bi = LpBleUtil.getInterface(viewModel.model)
            // saveData runs before the flag is cleared, so a session that never saw a nonzero
            // reading, with the flag still true, is not stored.
            if (bi != null && bi.isAutoReconnect) {
                saveData()
            }
            cancelTraceData()
            recordTimeState = false
            setVisibility()

            (homeVM as PC100MainViewModel).stopBpInterval()


        }
    }

    private fun setVisibility() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.clReadyBpContainer.visibility = View.VISIBLE
            binding.pc100RealtimeLayout.visibility = View.GONE
            binding.pc100BpResult.visibility = View.GONE
            binding.pc100RealtimeFail.visibility = View.GONE
        }
    }

    private fun saveData() {
        /**
         * startTime != null && recordTimeState == false
         * 使用频谱数据平均值 >0  保存数据
         */
        if (
            startTime != null &&
            !recordTimeState &&
            (OxySmartRtData.spo2Array.average()
                .toInt() > 0 || OxySmartRtData.prArray.average().toInt() > 0)
        ) {

            showLoadingView(true)
            // Setting the flag before the asynchronous save stops a second call from saving the
            // same session.
            recordTimeState = true
            context?.let {
                (homeVM as PC100MainViewModel).savePc100BloodOxyData(
                    it,
                    startTime!!,
                    appShareVM.curMember.value
                ) { boData ->
                    showLoadingView(false)
                    // Clears the samples so the next session's averages start fresh.
                    OxySmartRtData.clearTrace()
                    setVisibility()
                    activity?.let { activity ->
                        if (isResumed) {
                            // Opens the detail screen only while this fragment is resumed and
                            // visible.
                            if (isVisibleToUser) {
                                AppNavigateUtil.navigateBoDetailActivity(
                                    activity,
                                    boData
                                )
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * 添加observer
     */
    private fun observer() {
        viewModel.apply {
            // observeForever ties these observers to no lifecycle, so they stay attached until
            // onDestroy removes them.
            rtData.observeForever(rtDataObserver)
            bpStart.observeForever(bpStartObserver)
            bpStop.observeForever(bpStopObserver)
            rtOxyData.observeForever(rtOxyObserver)
            fingerOut.observeForever(fingerOutObserver)
        }
        appShareVM.curMember.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only gender codes "1" and "2" change the guide image; any other value keeps the
                // current one.
                when (it.gender) {
                    "1" -> binding.ivIntroReadyBp.setImageResource(R.drawable.pc100_guide_1)
                    "2" -> binding.ivIntroReadyBp.setImageResource(R.drawable.pc100_guide_2)
                }
            } else {
                LogUtils.d("curMember == null ")
            }
        }
    }

    private fun setUIState() {
        binding.clReadyBpContainer.visibility = View.GONE
        binding.pc100RealtimeLayout.visibility = View.VISIBLE
        binding.pc100BpResult.visibility = View.GONE
        binding.pc100RealtimeFail.visibility = View.GONE
        binding.pc100RealtimeBpLayout.visibility = View.VISIBLE
        binding.tvBpMeasuringTipsMsg.visibility = View.VISIBLE
    }

    /**
     * 添加频谱数据采集定时器
     */
    private fun addTraceData() {
        // Cancelling first means a reconnect never leaves two timers sampling.
        cancelTraceData()
        traceTimer = Timer()
        traceTask = object : TimerTask() {
            override fun run() {
                OxySmartRtData.addSpo2(OxySmartRtData.spo2Value)
                OxySmartRtData.addPr(OxySmartRtData.prValue.toInt())
            }
        }
        // The task runs on the Timer's own thread, once immediately and then every 1,000 ms, so a
        // 60-second session yields about 61 samples.
        traceTimer!!.scheduleAtFixedRate(traceTask, 0, 1000)
    }

    /**
     * 关闭频谱数据采集定时器
     */
    private fun cancelTraceData() {
        // The references are kept after cancelling, but they cannot be reused; addTraceData
        // replaces them.
        traceTask?.cancel()
        traceTimer?.cancel()
    }

    private fun isZero(): Boolean {
        // True when no blood-pressure result is pending, either because none has arrived or
        // because the save callback has reset the fields.
        return PcData.dia == 0 && PcData.pr == 0 && PcData.sys == 0 && PcData.map == 0
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.tvMoreNoteBp.visibility = View.VISIBLE
        } else {
            binding.tvMoreNoteBp.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 手动测量时血压记录间隔
     */
    private fun startBpInterval() {
        // Starts the interval in PC100MainViewModel only when the measure_interval setting is on.
        if (dataStoreUtils.getData("measure_interval", false) == true) {
            (homeVM as PC100MainViewModel).startBpInterval()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer and detaching the forever observers here stops the view model's
        // LiveData from keeping this fragment's observers after it is destroyed.
        cancelTraceData()
        viewModel.apply {
            rtData.removeObserver(rtDataObserver)
            bpStart.removeObserver(bpStartObserver)
            bpStop.removeObserver(bpStopObserver)
            rtOxyData.removeObserver(rtOxyObserver)
            fingerOut.removeObserver(fingerOutObserver)
        }
    }

}
