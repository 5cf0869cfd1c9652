/*
 * Shows a live ECG dashboard for a recorder that streams real-time packets. Each packet from the
 * view model's rtData goes through rtDataObserver, which updates battery, heart rate and recording
 * time, filters the wave blocks into EcgDataController and, when the device state changes, calls
 * updateDashboardByDeviceSate to switch between the guide, measuring and loading views and to open
 * result dialogs. A timer task set up by the base class then calls changeWavePeriodInTask,
 * feedWaveDataInTask and refreshRtParamUI to pull buffered samples and redraw. The shared fields
 * deviceState and deviceRecordingTime link the packet path to the drawing path.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.utilpro.AlgorithmUtil
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.measure.ecg.DuoekDeviceState
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrView
import com.evvelor.measure.ecg.hr.HrViewBg
import com.evvelor.measure.ecg.toDuoekDeviceStates
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDuoekEcgDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.DuoekDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentDuoekDashboardBinding
import com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding
import com.evvelor.jalrelia.home.viewmodel.DuoekMainViewModel

/**
 * Fills in the base dashboard's hooks with this layout's views, and turns heart-rate alarms off by
 * returning a null alarm binding and false from both alarm checks.
 */
class DuoekEcgDashboardFragment : BaseDuoekEcgDashboardFragment<FragmentDuoekDashboardBinding, DuoekDashboardViewModel>() {

    private lateinit var mHrBkg: HrViewBg
    private lateinit var mHrView: HrView

    /**
     * Last state seen from the device. Packets update it only on a transition, and the dialog
     * callbacks read it when clicked.
     */
    private var deviceState = DuoekDeviceState.NONE
    /**
     * Recording time from the latest packet. It is shown only while recording and is drawn against
     * the progress bar's maxTime.
     */
    private var deviceRecordingTime = 0
    /**
     * Created on the first store failure and reused after that, so repeated failures do not stack
     * dialogs.
     */
    private var failDialog: BasePopupView? = null

    /**
     * Bound to the main looper so view changes posted from any caller run on the UI thread.
     */
    private lateinit var  mHandler:Handler


    override fun getLayoutId(): Int {
        return R.layout.fragment_duoek_dashboard
    }


    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun setLogoView(): AppCompatImageView? {
        return binding.beLogo
    }

    override fun setEcgViewParent(): RelativeLayout? {
        return binding.rlWave
    }

    override fun setEcgBkgParent(): RelativeLayout? {
        return binding.rlWaveBkg
    }

    override fun setTvHrView(): TextView? {
        return binding.hr
    }

    override fun setIvHrView(): ImageView? {
        return binding.ivRedHeart
    }

    override fun setHrAlarmBinding(): HrAlarmLayoutBinding? {
        return null
    }


    // 心率更新
    private val rtDataObserver = Observer<Er2RtData> { rtData ->
        LogUtils.d("rtDataObserver")
        // Works as a guard on the packet, so a null packet changes nothing.
        rtData?.let {
            var param = rtData.rtParam
            (homeVM as DuoekMainViewModel).batteryInfoChanged(BatteryInfo((param.percent.toUInt() and 0xFFu).toInt(), param.batteryState)) // 更新电池
            deviceRecordingTime = param.recordTime
            // Both 255 and 65535 mean no reading. Any other value is passed through unchanged.
            EcgDataController.hr = if (param.hr != 255 && param.hr != 65535) param.hr else 0; // hr未检测为0

            // Restarts the heart-rate timer only for a real positive reading.
            if(EcgDataController.hr > 0) HrDataConst.initHrTimer(appShareVM.curModel)

            // 总状态改变
            var tState = param.currentState.toDuoekDeviceStates()
            LogUtils.d("deviceState=$deviceState"+" state=$tState")
            // Waves are drawn only during preparation or recording. This is set on every packet,
            // even when the state has not changed.
            changeEcgViewDrawSwitch(tState==DuoekDeviceState.TEST_PREPARATION || tState==DuoekDeviceState.ON_RECORD)
            // The dashboard is rebuilt only when the state value changes, so the dialogs below
            // open once per transition rather than once per packet.
            if (deviceState.value != tState.value) {
                updateDashboardByDeviceSate(tState)
                deviceState = tState
            }
            // 波形数据滤波
            var datas = rtData.waveData.datas
            for (data in datas){
                // Blocks that the filter returns as null or empty are skipped, so only filtered
                // samples reach the wave buffer.
                val d = AlgorithmUtil.filter(data,false) ?: continue
                if (d.isEmpty()) continue
                // Converted to floats one by one because EcgDataController.receive takes a
                // FloatArray.
                val dData = FloatArray(d.size)
                for (i in d.indices){
                    dData[i] = d[i].toFloat()
                }
                EcgDataController.receive(dData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before initView and the state updates use it, because touching the
        // lateinit handler earlier would throw.
        mHandler=Handler(Looper.getMainLooper())
    }
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        HrDataConst.initHrTimer(viewModel.model)
        if (context != null) {
            HrDataConst.release()
        }
    }


    override fun getHrAlarmSwitch(config: Any): Boolean {
        return false
    }

    override fun getHrAlarmCondition(config: Any, curHr: Int): Boolean {
        return false
    }

    override fun createViewModel(): DuoekDashboardViewModel {
        return DuoekDashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(DuoekMainViewModel::class.java, "tag_home_view_model")
    }

    override fun initView(activity: FragmentActivity) {
        mHandler.run {
            // Starts in the guide state, with the ready and measuring panels hidden until a device
            // state arrives.
            post {
                binding.generalGuideLayout.root.visibility = View.VISIBLE
                binding.clReadyEcgContainer.visibility = View.GONE
                binding.beRlEcgMeasuring.visibility = View.GONE
            }
        }

        binding.ivEcgMeasuring.apply {
            setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
            // The cast requires bp_ic_recording to be an animation-list. Any other drawable would
            // throw here.
            val animationDrawable: AnimationDrawable = background as AnimationDrawable
            animationDrawable.start()
        }
        addView(activity)

        // The guide wording depends on which device family is currently selected.
        binding.generalGuideLayout.guideText1.text = if (appShareVM.isSranCurDevice()) {
            getString(com.evvelor.common.R.string.sanr_handle_ecg_measure_guide)
        } else {
            getString(com.evvelor.common.R.string.handle_ecg_measure_guide)
        }
        // Leaves the second guide line empty.
        binding.generalGuideLayout.guideText2.text = null
    }

    private fun addView(context: Context) {
        //init hr
        binding.rlHrBkg.measure(0, 0)
        mHrBkg = HrViewBg(context)
        // Clears the containers first, so calling this again replaces the heart-rate views instead
        // of adding more.
        binding.rlHrBkg.removeAllViews()
        binding.rlHrBkg.addView(mHrBkg)

        binding.rlHr.measure(0, 0)
        mHrView = HrView(context)
        binding.rlHr.removeAllViews()
        binding.rlHr.addView(mHrView)
    }

    override fun initClick(activity: FragmentActivity) {
        binding.apply {
            generalGuideLayout.tvMoreNote.setOnClickListener {
                appShareVM.curDeviceConfig.value?.let {
                    viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
                }
            }
            tvBtnRuler.singleClick {
                changeAmp()
            }
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        } else {
            binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
        }
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        // A model missing from the map gives null, which is treated the same as disconnected.
        val isConnected = connectMap[viewModel.model] // false == null
        // Resets the tracked state on every connection change, so the next packet whose state
        // differs triggers a full dashboard update.
        deviceState = if (isConnected == true) DuoekDeviceState.STANDBY else DuoekDeviceState.OFFLINE // 初始状态
        updateDashboardByDeviceSate(deviceState)
    }

    override fun subUI() {
        super.subUI()
        // observeForever is not tied to the view lifecycle. The matching removeObserver is in
        // onDestroy.
        viewModel.rtData.observeForever(rtDataObserver)
        val deviceCode = appShareVM.curDevice.value?.branchCode ?: ""
        // Worked out once, from the device selected when this subscribes. With no device the code
        // is empty.
        val isMin15 = BranchCodeUtil.isEr2sMin15(deviceCode)
        appShareVM.curMember.observe(viewLifecycleOwner, Observer {
            // Models 149 and 165 use the duoek guide images. All other models use the er2 images.
            val isFour = viewModel.model == 149 || 165 == viewModel.model
            var texts = arrayOf(getString(com.evvelor.common.R.string.mode_1), getString(com.evvelor.common.R.string.mode_2))
            var imageIds = if (isFour) arrayOf(R.drawable.duoek_guide_1,R.drawable.duoek_guide_2) else
                arrayOf(R.drawable.er2_screen_guide_1,R.drawable.er2_screen_guide_2)
            // With no member only the two mode slides play. Otherwise a third slide is added,
            // using the girl image for gender "2" and the boy image for anything else, and the
            // 15-minute variant takes priority over the model check.
            if (it != null) {
                if (it.gender == "2") {
                    imageIds = ArrayUtils.add(imageIds,
                        if (isMin15) R.drawable.er2_screen_15_gril_3 else if (isFour) R.drawable.duoek_guide_4 else R.drawable.er2_screen_guide_girl_3
                    )
                    texts = ArrayUtils.add(texts, getString(com.evvelor.common.R.string.mode_3))
                } else {
                    imageIds = ArrayUtils.add(imageIds,
                        if (isMin15) R.drawable.er2_screen_15_boy_3 else if (isFour) R.drawable.duoek_guide_3 else R.drawable.er2_screen_guide_boy_3
                    )
                    texts = ArrayUtils.add(texts, getString(com.evvelor.common.R.string.mode_3))
                }
            }
            context?.let { c ->
                viewModel.playSlide(c,imageIds, texts, binding.generalGuideLayout)
            }
        })
        appShareVM.curDevice.observe(this, Observer {
            it?.let {
                if (BranchCodeUtil.isEr2sMin15(it.branchCode)) {
                    // Fifteen minutes, as 15 × 60 = 900. Other devices keep the bar's existing
                    // maximum.
                    binding.beEcgProgressBar.maxTime = 15 * 60
                }
            }
        })
    }

    override fun initPeriod(): Long {
        // Drawing 5 samples every 41 ms gives about 122 samples per second, just under the 125 Hz
        // sample rate.
        return 41
    }

    override fun initSampleRate(): Int {
        return 125
    }

    override fun changeWavePeriodInTask() {
        // A zero period is left unchanged.
        if (period == 0L) return
        // Sizes from 101 to 199 keep the current period, which prevents flipping back and forth.
        // Only 200 or more speeds up and only 100 or fewer slows down.
        if (EcgDataController.dataRec.size in 101..199) return
        // A period of 39 ms drains about 128 samples per second to clear a backlog. A period of 41
        // ms lets the buffer refill.
        period = if (EcgDataController.dataRec.size > 150) 39L else 41L
    }

    override fun feedWaveDataInTask() {
        var data = EcgDataController.draw(5)
        if (deviceState != DuoekDeviceState.ON_RECORD) {
            // Outside recording, the drawn samples become zeros of the same length, so the wave
            // keeps its pace but stays flat. A null or empty draw feeds an empty array.
            data = if (data == null || data.isEmpty()) FloatArray(0) else FloatArray(data.size)
        }
        EcgDataController.feed(data)
    }

    override fun changeAmp(): Int {
        if (deviceState == DuoekDeviceState.TEST_PREPARATION || deviceState == DuoekDeviceState.ON_RECORD) {
            // Cycles the scale key 0, 1, 2, then back to 0, only during preparation or recording.
            // In any other state this just refreshes the label.
            EcgDataController.ampKey = (EcgDataController.ampKey+1) % 3
        }
        binding.tvBtnRuler.text = "${EcgDataController.amp[EcgDataController.ampKey]}mm/mV"
        // Returns the current scale with any fraction dropped.
        return EcgDataController.amp[EcgDataController.ampKey].toInt()
    }

    override fun refreshRtParamUI() {
        LogUtils.d("refreshRtParamUI")
        refreshHr(EcgDataController.hr)
        // Time and progress are written only while recording. Other states reset the time to zero
        // in updateDashboardByDeviceSate.
        if(deviceState == DuoekDeviceState.ON_RECORD) {
            binding.tvEcgRecordingTime.text =
                TimeUtils.getRecordTime(deviceRecordingTime, ":", true)
            binding.beEcgProgressBar.drawLength(deviceRecordingTime)
        }
    }

    /**
     * Panel visibility changes are posted to the main handler. Battery, heart rate, time and timer
     * changes run directly in the caller.
     */
    private fun updateDashboardByDeviceSate(duoekDeviceState: DuoekDeviceState){
        LogUtils.d("enter updateDashboardState...duoekDeviceState = $duoekDeviceState")

        when(duoekDeviceState) {
            DuoekDeviceState.NONE, DuoekDeviceState.OFFLINE -> {

                mHandler.post{//post在主线程
                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                    binding.beRlEcgMeasuring.visibility = View.GONE
                    binding.beEcgProgressBar.visibility = View.GONE
                    showLoadingView(false)
                }
                batteryView?.visibility = View.GONE
                // OFFLINE clears the heart rate with null, while NONE shows 0.
                refreshHr(if(duoekDeviceState == DuoekDeviceState.OFFLINE) null else 0)
                binding.tvEcgRecordingTime.text = TimeUtils.getRecordTime(0,":",true)
                stopTimer()
            }
            DuoekDeviceState.STANDBY, DuoekDeviceState.TO_ENTER_STANDBY -> {
                mHandler.post{//post在主线程
                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                    binding.beRlEcgMeasuring.visibility = View.GONE
                    binding.beEcgProgressBar.visibility = View.GONE
                    showLoadingView(false)
                }
                // Only TO_ENTER_STANDBY shows the battery. Plain STANDBY hides it.
                batteryView?.visibility =if(duoekDeviceState == DuoekDeviceState.TO_ENTER_STANDBY) View.VISIBLE else View.GONE
                refreshHr(if(duoekDeviceState == DuoekDeviceState.OFFLINE) null else 0)
                binding.tvEcgRecordingTime.text = TimeUtils.getRecordTime(0,":",true)
                stopTimer()
            }
            DuoekDeviceState.TEST_PREPARATION, DuoekDeviceState.ON_RECORD -> {
                showLoadingView(false)
                mHandler.post {
                    binding.generalGuideLayout.root.visibility = View.GONE
                    binding.beRlEcgMeasuring.visibility = View.VISIBLE
                    binding.beEcgProgressBar.visibility = View.VISIBLE
                }
                // Starts the base class timer that drives the wave feed and the refreshRtParamUI
                // calls.
                startTimer()
                batteryView?.visibility = View.VISIBLE
            }
            DuoekDeviceState.FAILED_TO_STORE -> {
                showLoadingView(false)
                context?.let {
                    // The dialog is built once. Later failures show it again only if it has been
                    // dismissed.
                    if (failDialog == null) {
                        failDialog = DialogUtils.showCustomizeConfirmVerticalDialog(
                            it,
                            com.evvelor.common.R.string.record_state_fail_1,
                            com.evvelor.common.R.string.less_than_30_cannot_analysis,
                            0,
                            0,
                            {
                                // Checks deviceState when the button is clicked, not when the
                                // dialog was built. If a new recording has already started, the
                                // confirm does not reset the dashboard.
                                if (deviceState == DuoekDeviceState.NONE || deviceState == DuoekDeviceState.OFFLINE
                                    || deviceState == DuoekDeviceState.STANDBY|| deviceState == DuoekDeviceState.FAILED_TO_STORE) {
                                    mHandler.post {
                                        binding.generalGuideLayout.root.visibility = View.VISIBLE
                                        binding.beRlEcgMeasuring.visibility = View.GONE
                                        binding.beEcgProgressBar.visibility = View.GONE
                                    }
                                    binding.tvEcgRecordingTime.text =TimeUtils.getRecordTime(0,":",true)
                                    refreshHr(0)
                                    batteryView?.visibility = View.VISIBLE
                                    stopTimer()
                                }
                            },
                            null,
                            true
                        )
                    }
                    if (failDialog?.isDismiss == true) {
                        failDialog?.show()
                    }
                }
            }
            // Both states show the loading view. Any state not listed here leaves the dashboard
            // unchanged.
            DuoekDeviceState.ANALYZING, DuoekDeviceState.LEAD_OFF -> {
                showLoadingView(true)
            }
            DuoekDeviceState.SAVE_SUCCESSFULLY -> {
                showLoadingView(false)
                context?.let {
                    // A new completion dialog is built each time this state is entered. Confirming
                    // it returns to the guide and stops the timer.
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        it,
                        0,
                        com.evvelor.common.R.string.record_state_complete,
                        0,
                        com.evvelor.common.R.string.ok,
                        {
                            mHandler.post {
                                binding.generalGuideLayout.root.visibility = View.VISIBLE
                                binding.beRlEcgMeasuring.visibility = View.GONE
                                binding.beEcgProgressBar.visibility = View.GONE
                            }
                            binding.tvEcgRecordingTime.text =TimeUtils.getRecordTime(0,":",true)
                            refreshHr(0)
                            batteryView?.visibility = View.VISIBLE
                            stopTimer()
                        },
                        null,
                        true
                    )
                }
            }
            else -> {}
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Matches the observeForever in subUI. Without it, the observer would keep receiving
        // packets after the fragment is gone.
        viewModel.rtData.removeObserver(rtDataObserver)
        // Releases the reused failure dialog if one was ever created.
        failDialog?.destroy()
    }
}
