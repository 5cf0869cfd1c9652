/*
 * Drives a live ECG dashboard for one connected recorder. Real-time packets from the view model's
 * rtData reach an observer that updates heart rate, battery, the recorder state and the waveform
 * queue. Each state change goes through updateDashboardByDeviceSate, which first lets
 * stopEcgRecordByStateChange save or discard an app-side recording and then switches the guide,
 * measuring panel and record button. The app-side recording is held in isRecordingState,
 * recordTime and a java.util.Timer that ticks once a second. onEcgRecordClick starts it, and
 * stopRecordEcg or the discard branches end it through cancelTask and resetEcgRecord.
 * deviceCurState is shared by all of these and also gates the wave feed, the amplitude toggle and
 * the recording-time label.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.ecg.DuoekDeviceState
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.ecg.hr.HrView
import com.evvelor.measure.ecg.hr.HrViewBg
import com.evvelor.measure.ecg.toDuoekDeviceStates
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDuoekEcgDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.Er1DashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentNewEr1DashboardBinding
import com.evvelor.jalrelia.history.ecg.EcgDetailActivity
import com.evvelor.jalrelia.home.viewmodel.Er1MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class Er1DashboardFragment : BaseDuoekEcgDashboardFragment<FragmentNewEr1DashboardBinding, Er1DashboardViewModel>() {

    /**
     * Clock of the app-side recording, created by onEcgRecordClick and cleared together with
     * ecgTask by cancelTask.
     */
    private var ecgTimer: Timer? = null
    private var ecgTask: TimerTask? = null

    /**
     * Seconds counted by the app-side clock since the start button was pressed. The 30 s, 300 s
     * and 30 min checks compare against it, and resetEcgRecord sets it back to 0.
     */
    private var recordTime = 0
    /**
     * Recording time as reported by the recorder in each real-time packet. The time label shows it
     * only while the recorder is in ON_RECORD.
     */
    private var deviceRecordingTime = 0
    /**
     * 0 while idle and 1 while the app-side recording runs. Inside this class only
     * onEcgRecordClick sets it to 1, and the stop and discard paths set it back to 0.
     */
    internal var isRecordingState = 0
    /**
     * Last recorder state seen, updated from connection changes and from each packet's curStatus.
     */
    private var deviceCurState = DuoekDeviceState.NONE
    /**
     * Assigned in onEcgRecordClick just before isRecordingState becomes 1. stopRecordEcg reads it
     * only when that flag is 1.
     */
    private lateinit var startTime: Date

    /**
     * Bound to the main looper, so the timer thread and state updates can hand UI work to the main
     * thread.
     */
    private lateinit var mHandler: Handler

    private lateinit var mHrBkg: HrViewBg
    private lateinit var mHrView: HrView

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding =
        binding.deviceManager

    override fun getLayoutId(): Int = R.layout.fragment_new_er1_dashboard

    override fun setLogoView(): AppCompatImageView = binding.beLogo

    override fun setEcgViewParent(): RelativeLayout = binding.rlWave

    override fun setEcgBkgParent(): RelativeLayout = binding.rlWaveBkg

    override fun setTvHrView(): AppCompatTextView = binding.hr

    override fun setIvHrView(): AppCompatImageView = binding.ivRedHeart

    override fun createDeviceHomeVM() {
        // homeVM is cast to Er1MainViewModel in subUI, stopRecordEcg and the packet observer, so
        // those casts expect the view model asked for here.
        this.injectShareViewModel(Er1MainViewModel::class.java, "tag_home_view_model")
    }

    override fun createViewModel(): Er1DashboardViewModel {
        // Built for the model code currently selected in the app-wide share view model.
        // refreshDeviceConStateChangeUI looks up viewModel.model in the connection map.
        return Er1DashboardViewModel(appShareVM.curModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // Runs only while a context is attached: HrDataConst is released first, then
        // HrTaskHelper's heartbeat is started with this context.
        context?.let {
            HrDataConst.release()
            HrTaskHelper.heartBeat(it)
        }
    }

    /**
     * Maps the connection flag for this model to a state. Connected keeps ON_RECORD if the
     * recorder was already recording and otherwise gives STANDBY; a false or missing entry gives
     * OFFLINE. For example, an entry of true while deviceCurState is LEAD_OFF gives STANDBY.
     * Unlike the packet observer, this calls updateDashboardByDeviceSate even when the state did
     * not change.
     */
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        deviceCurState = if (connectMap[viewModel.model] == true) {
            if (deviceCurState != DuoekDeviceState.ON_RECORD) {
                DuoekDeviceState.STANDBY
            } else {
                DuoekDeviceState.ON_RECORD
            }
        } else {
            DuoekDeviceState.OFFLINE
        }
        LogUtils.d("bleConnected.observe...updateDashboardByDeviceSate")
        updateDashboardByDeviceSate(deviceCurState)
    }

    override fun subUI() {
        super.subUI()

        // observeForever is not tied to the view lifecycle, so onDestroy removes this observer.
        // Without that removal, the view model would keep calling into a destroyed fragment.
        viewModel.rtData.observeForever(rtDataObserver)

        // Rebuilds the three guide slides whenever the current member changes. Gender "2" switches
        // to the girl images, while any other value or a null member keeps the boy images. The
        // three captions stay the same for every member.
        appShareVM.curMember.observe(viewLifecycleOwner) {
            val bottomImgId: Array<Int>
            val bottomText: Array<String> = arrayOf(
                getString(com.evvelor.common.R.string.mode_1),
                getString(com.evvelor.common.R.string.mode_2),
                getString(com.evvelor.common.R.string.mode_3)
            )
            // Screen models use the er1_screen image set and all other models use the er1_guide
            // set. Both sets follow the same gender rule.
            if (BleControl.isEr1Screen(appShareVM.curModel)) {
                bottomImgId = arrayOf(
                    R.drawable.er1_screen_guide_boy_1,
                    R.drawable.er1_screen_guide_boy_2,
                    R.drawable.er1_screen_guide_boy_3
                )
                if (it != null) {
                    when (it.gender) {
                        "2" -> {
                            bottomImgId[0] = R.drawable.er1_screen_guide_girl_1
                            bottomImgId[1] = R.drawable.er1_screen_guide_girl_2
                            bottomImgId[2] = R.drawable.er1_screen_guide_girl_3
                        }
                        else -> {
                            bottomImgId[0] = R.drawable.er1_screen_guide_boy_1
                            bottomImgId[1] = R.drawable.er1_screen_guide_boy_2
                            bottomImgId[2] = R.drawable.er1_screen_guide_boy_3
                        }
                    }
                } else {
                    LogUtils.d("curMember == null ")
                }
            } else {
                bottomImgId = arrayOf(
                    R.drawable.er1_guide_boy_1,
                    R.drawable.er1_guide_boy_2,
                    R.drawable.er1_guide_boy_3
                )
                if (it != null) {
                    when (it.gender) {
                        "2" -> {
                            bottomImgId[0] = R.drawable.er1_guide_girl_1
                            bottomImgId[1] = R.drawable.er1_guide_girl_2
                            bottomImgId[2] = R.drawable.er1_guide_girl_3
                        }
                        else -> {
                            bottomImgId[0] = R.drawable.er1_guide_boy_1
                            bottomImgId[1] = R.drawable.er1_guide_boy_2
                            bottomImgId[2] = R.drawable.er1_guide_boy_3
                        }
                    }
                }
            }

            if (context != null) {
                // playSlide calls back with the index of the page shown. Page 0 shows the first
                // guide text, pages 1 and 2 show the second, and any other index leaves the text
                // unchanged.
                viewModel.playSlide(
                    context = requireContext(),
                    pageImgIds = bottomImgId,
                    pageText = bottomText,
                    pager = binding.generalGuideLayout
                ) { page ->
                    if (context != null) {
                        if (page == 0) {
                            binding.generalGuideLayout.guideText1.text = getString(com.evvelor.common.R.string.er1_guide)
                        } else if (page == 1 || page == 2) {
                            binding.generalGuideLayout.guideText1.text = getString(com.evvelor.common.R.string.er1_guide_2)
                        }
                    }
                }
            }
        }

        (homeVM as Er1MainViewModel).duoEkConfig.observe(this) {
            // The owner here is the fragment itself, not viewLifecycleOwner. A non-null config
            // passes its two heart-rate values, hr1 and hr2, to the background view created in
            // initView.
            if (it != null) {
                LogUtils.d("dash duoEkConfig it=$it")
                mHrBkg.setValue(it.hr1, it.hr2)
            }
        }
    }

    override fun initView(activity: FragmentActivity) {
        ecgBkg?.setColors(
            com.evvelor.baselib.R.color.color_252d38,
            com.evvelor.measure.R.color.color_vb_dashboard_ecg_grid_5mm,
            com.evvelor.measure.R.color.color_vb_dashboard_ecg_grid_1mm
        )

        // Starting in NONE shows the guide and hides the measuring panel and the record button
        // until a real state arrives. stopEcgRecordByStateChange ignores NONE, so no recording is
        // touched.
        updateDashboardByDeviceSate(DuoekDeviceState.NONE)
        // Draws the record button for the current isRecordingState, which is 0 on a fresh
        // fragment.
        updateRecordingState(activity, isRecordingState)

        val ivEcgMeasuring: ImageView = binding.ivEcgMeasuring

        // recording animation
        ivEcgMeasuring.setBackgroundResource(com.evvelor.measure.R.drawable.bp_ic_recording)
        // The cast requires bp_ic_recording to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        val animation = ivEcgMeasuring.background as AnimationDrawable
        animation.start()

        // Each container is measured with unspecified specs before its custom view is added. Old
        // children are removed first, so running initView again does not stack a second view.
        binding.rlHrBkg.measure(0, 0)
        // mHrBkg is lateinit, and the duoEkConfig observer in subUI writes to it, so it must be
        // assigned here before a config is delivered.
        mHrBkg = HrViewBg(requireContext())
        binding.rlHrBkg.removeAllViews()
        binding.rlHrBkg.addView(mHrBkg)

        binding.rlHr.measure(0, 0)
        mHrView = HrView(requireContext())
        binding.rlHr.removeAllViews()
        binding.rlHr.addView(mHrView)

        binding.generalGuideLayout.guideText1.text = getString(com.evvelor.common.R.string.er1_guide)
        binding.generalGuideLayout.guideText2.text = null
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNoteEcg.setOnClickListener {
            // Opens the help page from the current device config. Nothing happens while that
            // config is null.
            appShareVM.curDeviceConfig.value?.also {
                viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
            }
        }

        // On LW models with leads off, updateRecordingState labels this button stop. A press then
        // asks the device to stop ECG instead of toggling the app-side recording. The message
        // depends on recordTime: under 300 s (5 minutes) it warns that the data is not saved,
        // otherwise it points to history. For example, recordTime 120 shows the less_5_min
        // message. The other cases go to onEcgRecordClick.
        binding.recordValue.singleClick {
            context?.let { act ->
                if (isEr1LW(appShareVM.curModel) && deviceCurState == DuoekDeviceState.LEAD_OFF) {
                    if (recordTime < 300) {
                        DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                            com.evvelor.common.R.string.confirm_stop_measure, null,
                            messageStr = String.format(getString(com.evvelor.common.R.string.less_5_min_data_not_save)),
                            confirmListener = {
                                LpBleUtil.stopEcg(appShareVM.curModel)
                            })
                    } else {
                        DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                            com.evvelor.common.R.string.confirm_stop_measure, null,
                            messageStr = String.format(getString(com.evvelor.common.R.string.stop_measure_go_history)),
                            confirmListener = {
                                LpBleUtil.stopEcg(appShareVM.curModel)
                            })
                    }
                } else {
                    onEcgRecordClick(act)
                }
            }
        }

        binding.tvBtnRuler.singleClick {
            // changeAmp always rewrites the ruler label but changes the amplitude only in
            // TEST_PREPARATION or ON_RECORD.
            changeAmp()
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        binding.generalGuideLayout.tvMoreNoteEcg.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun feedWaveDataInTask() {
        // Runs inside the wave task. Points returned by draw(5) are fed through unchanged only
        // during ON_RECORD. In other states a null or empty draw becomes an empty array rather
        // than being fed as null.
        var draw = EcgDataController.draw(5)
        // outside of a recording feed a flat line of the same length
        if (deviceCurState != DuoekDeviceState.ON_RECORD) {
            draw = if (draw != null && draw.isNotEmpty()) {
                FloatArray(draw.size)
            } else {
                FloatArray(0)
            }
        }
        EcgDataController.feed(draw)
    }

    override fun changeAmp(): Int {
        // ampKey cycles between 0 and 1 through (ampKey + 1) % 2, so only amp[0] and amp[1] are
        // ever shown. For example, ampKey 1 becomes (1 + 1) % 2 = 0. In other states the key stays
        // as it is. The return value is the amplitude now on the label.
        if (deviceCurState == DuoekDeviceState.TEST_PREPARATION || deviceCurState == DuoekDeviceState.ON_RECORD) {
            EcgDataController.ampKey = (EcgDataController.ampKey + 1) % 2
        }
        binding.tvBtnRuler.text = "${EcgDataController.amp[EcgDataController.ampKey]}mm/mV"
        return EcgDataController.amp[EcgDataController.ampKey]
    }

    override fun refreshRtParamUI() {
        // Heart rate is refreshed in every state. The time label takes the device-reported
        // deviceRecordingTime, not the app's own recordTime.
        refreshHr(EcgDataController.hr)
        if (deviceCurState == DuoekDeviceState.ON_RECORD) {
            binding.tvEcgRecordingTime.text = TimeUtils.getRecordTime(deviceRecordingTime, ":", true)
        }
    }

    override fun changeWavePeriodInTask() {
        // Adjusts the wave task period to the backlog in dataRec. A period of 0 is left alone, and
        // a size from 101 to 199 keeps the current period. A size of 200 or more gives 39 ms, so
        // the task runs more often, and 100 or less gives 41 ms, the initial period. For example,
        // 250 gives 39 and 80 gives 41.
        if (period == 0L) {
            return
        }

        if (101 <= EcgDataController.dataRec.size && EcgDataController.dataRec.size < 200) {
            return
        }

        period = if (EcgDataController.dataRec.size > 150) {
            39
        } else {
            41
        }
    }

    /**
     * Redraws the record button: 0 means idle and 1 means recording. A null context does nothing,
     * and any other value leaves the button unchanged. On LW models with leads off, both states
     * show the same stop button with no icon.
     */
    internal fun updateRecordingState(context: Context?, isStartRecord: Int) {
        if (context == null) return
        when (isStartRecord) {
            0 -> {
                if (isEr1LW(appShareVM.curModel) && deviceCurState == DuoekDeviceState.LEAD_OFF) {
                    // lead off on LW models: show the stop button
                    binding.recordValue.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.evvelor.baselib.R.color.color_white
                            )
                        )
                        text = context.getString(com.evvelor.common.R.string.stop)
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_28)
                        setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    // not recording: show the start button
                    binding.recordValue.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.evvelor.baselib.R.color.color_white
                            )
                        )
                        text = context.getString(com.evvelor.common.R.string.duoek_vb_db_btn_start_record_ecg)
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_28)
                        // setCompoundDrawables uses the drawable's bounds as given, so they are
                        // set explicitly here: 32 dp square for the start icon and 22 dp for the
                        // recording icon.
                        val drawable: Drawable? = ResourcesCompat.getDrawable(
                            this@Er1DashboardFragment.resources,
                            R.drawable.record_image,
                            null
                        )
                        drawable?.setBounds(0, 0, SizeUtils.dp2px(32f), SizeUtils.dp2px(32f))
                        setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }

            1 -> {
                // recording: show the elapsed time
                if (isEr1LW(appShareVM.curModel) && deviceCurState == DuoekDeviceState.LEAD_OFF) {
                    binding.recordValue.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.evvelor.baselib.R.color.color_white
                            )
                        )
                        text = context.getString(com.evvelor.common.R.string.stop)
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_28)
                        setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    binding.recordValue.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.evvelor.baselib.R.color.color_black
                            )
                        )
                        setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_light_28)
                        val drawable: Drawable? = ResourcesCompat.getDrawable(
                            this@Er1DashboardFragment.resources,
                            R.drawable.recording_image,
                            null
                        )
                        drawable?.setBounds(0, 0, SizeUtils.dp2px(22f), SizeUtils.dp2px(22f))
                        setCompoundDrawables(drawable, null, null, null)

                        // While recording, the button text is recordTime formatted by DateConvert.
                        // The timer task calls this method every tick, so the shown time advances
                        // once a second.
                        val endValue = DateConvert.getRecordTime(recordTime, ":", false)
                        LogUtils.d("vbRecordingTime = $endValue")
                        binding.recordValue.text = endValue
                    }
                }
            }
        }
    }

    /**
     * Toggles the app-side recording. In state 0 it clears DataCache, stamps startTime, sets the
     * state to 1, zeroes recordTime and starts the clock. In state 1 it only shows a dialog: the
     * recording stops when the user confirms, not on the press itself.
     */
    private fun onEcgRecordClick(context: Context) {
        when (isRecordingState) {
            0 -> {
                DataCache.clear()
                LogUtils.d("\u5f00\u59cb\u5f55\u5236")

                startTime = Date()

                isRecordingState = 1
                recordTime = 0
                ecgTimer = Timer()
                ecgTask = object : TimerTask() {
                    override fun run() {
                        // This runs on the Timer's own thread, once per tick of about 1000 ms, so
                        // recordTime counts seconds. 30 * 60 = 1800 ticks is the automatic stop.
                        // The counter, the automatic stop and UI work run on the main thread.
                        mHandler.post {
                            recordTime++
                            if (recordTime == 30 * 60) {
                                // stop automatically after 30 minutes
                                stopRecordEcg(context)
                            }
                        }

                        // Redraws the button from the timer thread through a Main-dispatched
                        // coroutine. An exception during the redraw is printed instead of leaving
                        // the coroutine.
                        lifecycleScope.launch(Dispatchers.Main) {
                            try {
                                updateRecordingState(context, isRecordingState)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // The first tick comes after 5 ms and later ticks every 1000 ms at a fixed rate,
                // so late ticks are caught up rather than shifted. That keeps recordTime close to
                // elapsed seconds.
                ecgTimer?.scheduleAtFixedRate(ecgTask, 5, 1000)

                // Tells the user about the 30-minute limit, passed as "30", each time a recording
                // starts.
                showMaxRecordingTimeView(context)

            }
            1 -> {
                // At 30 or more ticks the dialog offers to save through stopRecordEcg. The clock
                // keeps counting while the dialog is open, and nothing stops unless the user
                // confirms.
                if (recordTime >= 30) {
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        context, confirmText = com.evvelor.common.R.string.record_state_question,
                        confirmListener = {
                            stopRecordEcg(context)
                        }
                    )
                } else {
                    // less than 30 s cannot be analysed: discard the recording
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        context, com.evvelor.common.R.string.record_state_fail_1,
                        confirmText = com.evvelor.common.R.string.less_than_30_cannot_analysis,
                        singleButton = true,
                        confirmListener = {
                            if (isRecordingState == 1) {
                                // The flag is checked again on confirm because a device state
                                // change may already have ended the recording. This discard path
                                // stops the clock and zeroes the counter without saving anything.
                                LogUtils.d("stopRecordEcg....")
                                isRecordingState = 0
                                showLoadingView(false)

                                cancelTask()
                                resetEcgRecord(context)
                            }
                        },
                    )
                }
            }
        }
    }

    private fun showMaxRecordingTimeView(context: Context) {
        val tilt = com.evvelor.common.R.string.record_state_question_1
        // The message is built from record_state_question_2 with "30" filled in. The dialog has a
        // single button and no confirm action.
        val content = String.format(getString(com.evvelor.common.R.string.record_state_question_2), "30")
        DialogUtils.showCustomizeConfirmVerticalDialog(
            context,
            tilt,
            messageStr = content,
            singleButton = true
        )
    }

    /**
     * Zeroes recordTime and redraws the button on the main thread. Every caller in this class sets
     * isRecordingState to 0 first, so the button returns to its idle look.
     */
    internal fun resetEcgRecord(context: Context) {
        LogUtils.d("enter resetEcgRecord...")
        lifecycleScope.launch(Dispatchers.Main) {
            recordTime = 0
            updateRecordingState(context, isRecordingState)
        }
    }

    /**
     * Does nothing unless isRecordingState is 1, and clears that flag at once. A second call
     * during the save, such as the 30-minute auto-stop together with a state change, therefore
     * does nothing. The clock keeps ticking until the save callback calls cancelTask. When
     * needJump is set, the callback also opens EcgDetailActivity with the saved result under the
     * "EcgData" extra.
     */
    private fun stopRecordEcg(context: Context, needJump: Boolean = true) {
        if (isRecordingState == 1) {
            LogUtils.d("stopRecordEcg....")
            isRecordingState = 0

            // save the recording, then optionally open its detail page
            lifecycleScope.launch(Dispatchers.Main) {
                (homeVM as Er1MainViewModel).saveEcgData(startTime,
                    recordTime,
                    appShareVM.curMember.value,
                    {
                        cancelTask()

                        // cancelTask runs even after the fragment is detached. The reset and the
                        // jump need an attached fragment, so both are skipped in that case.
                        if (!isAdded) return@saveEcgData
                        resetEcgRecord(context)
                        if (needJump) {
                            val intent = Intent(context, EcgDetailActivity::class.java)
                            intent.putExtra("EcgData", it)
                            startActivity(intent)
                        }
                    })
            }
        }
    }

    private fun stopEcgRecordByStateChange(state: DuoekDeviceState, context: Context) {
        when (state) {
            // NONE and ON_RECORD leave the recording as it is.
            DuoekDeviceState.NONE -> {
            }

            DuoekDeviceState.ON_RECORD -> {}
            else -> {
                // On leaving the recording states, a recording is saved only when recordTime is
                // over 30 s. Shorter ones are discarded on disconnect or standby, and otherwise
                // left to the other state branches. LW models save without opening the detail page.
                if (recordTime > 30) {
                    // This check is strictly above 30, while the other recording checks use 30 or
                    // more. At exactly recordTime 30, a change to STANDBY discards the recording
                    // instead of saving it. LW models save without opening the detail page.
                    stopRecordEcg(
                        context,
                        !isEr1LW(appShareVM.curModel)
                    )
                } else if (isRecordingState == 1 &&
                    (state == DuoekDeviceState.OFFLINE || state == DuoekDeviceState.STANDBY)) {
                    isRecordingState = 0
                    cancelTask()
                    resetEcgRecord(context)
                }
            }
        }
    }

    /**
     * The save or discard check runs first, so the view changes below already see the updated
     * isRecordingState. Several view changes go through mHandler.post, so they apply on a later
     * turn of the main loop, not during this call.
     */
    private fun updateDashboardByDeviceSate(duoekDeviceState: DuoekDeviceState) {
        LogUtils.d("enter updateDashboardByDeviceSate...state = $duoekDeviceState")
        // A detached fragment skips the recording check but still runs the view changes below.
        if (context != null) {
            stopEcgRecordByStateChange(duoekDeviceState, requireContext())
        }

        when (duoekDeviceState) {
            // Idle states show the guide, hide the measuring UI and the lead-off tip, zero the
            // time label, clear the heart rate and call stopTimer. The battery stays visible only
            // in STANDBY.
            DuoekDeviceState.NONE, DuoekDeviceState.OFFLINE, DuoekDeviceState.STANDBY -> {
                mHandler.post {
                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                    binding.beRlEcgMeasuring.visibility = View.GONE
                    binding.recordValue.visibility = View.GONE
                    showLoadingView(false)
                    binding.leadOffTip.visibility = View.GONE
                }

                // battery is only shown while connected
                batteryView?.visibility =
                    if (duoekDeviceState == DuoekDeviceState.STANDBY) View.VISIBLE else View.GONE

                binding.tvEcgRecordingTime.text = TimeUtils.getRecordTime(0, ":", true)
                refreshHr(null)
                stopTimer()
            }
            // Active states hide the guide and show the measuring panel, record button, battery
            // and heart views. startTimer runs inside the post, on the main thread.
            DuoekDeviceState.ON_RECORD, DuoekDeviceState.TEST_PREPARATION -> {
                mHandler.post {
                    binding.generalGuideLayout.root.visibility = View.GONE
                    binding.beRlEcgMeasuring.visibility = View.VISIBLE
                    binding.recordValue.visibility = View.VISIBLE
                    startTimer()
                    batteryView?.visibility = View.VISIBLE
                    refreshHr(0)
                    binding.hr.visibility = View.VISIBLE
                    binding.ivRedHeart.visibility = View.VISIBLE
                    binding.leadOffTip.visibility = View.GONE

                    // Only the idle button is redrawn here. While recording, the timer task
                    // redraws it every tick.
                    if (isRecordingState == 0) {
                        updateRecordingState(context, isRecordingState)
                    }
                }
            }

            // FAILED_TO_STORE, ANALYZING and SAVE_SUCCESSFULLY share one test. For model codes 7,
            // 127, 145, 147 or 148, or recordTime of 30 or more, the dashboard goes back to the
            // guide at once. Otherwise this branch shows a one-button dialog and resets only when
            // it is confirmed.
            DuoekDeviceState.FAILED_TO_STORE -> {
                showLoadingView(false)
                if (appShareVM.curModel == 7 || appShareVM.curModel == 127 ||
                    appShareVM.curModel == 148 || appShareVM.curModel == 147 || appShareVM.curModel == 145 ||
                    recordTime >= 30) {
                    mHandler.post {
                        binding.generalGuideLayout.root.visibility = View.VISIBLE
                        binding.beRlEcgMeasuring.visibility = View.GONE
                        binding.recordValue.visibility = View.GONE
                    }
                    refreshHr(null)
                    batteryView?.visibility = View.VISIBLE
                    stopTimer()
                } else {
                    context?.let { ctx ->
                        DialogUtils.showCustomizeConfirmVerticalDialog(
                            ctx, confirmText = com.evvelor.common.R.string.less_than_30_cannot_analysis,
                            singleButton = true, confirmListener = {
                                mHandler.post {
                                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                                    binding.beRlEcgMeasuring.visibility = View.GONE
                                    binding.recordValue.visibility = View.GONE
                                }
                                refreshHr(null)
                                batteryView?.visibility = View.VISIBLE
                                stopTimer()
                            }
                        )
                    }
                }
            }
            // On other models with a short recording, ANALYZING only shows the loading view. The
            // idle, FAILED_TO_STORE and SAVE_SUCCESSFULLY branches hide it again.
            DuoekDeviceState.ANALYZING -> {
                if (appShareVM.curModel == 7 || appShareVM.curModel == 127 ||
                    appShareVM.curModel == 148 || appShareVM.curModel == 147 || appShareVM.curModel == 145 ||
                    recordTime >= 30) {
                    mHandler.post {
                        binding.generalGuideLayout.root.visibility = View.VISIBLE
                        binding.beRlEcgMeasuring.visibility = View.GONE
                        binding.recordValue.visibility = View.GONE
                    }
                    refreshHr(null)
                    batteryView?.visibility = View.VISIBLE
                    stopTimer()
                } else {
                    showLoadingView(true)
                }
            }

            // Leads coming off during an app recording end it: 30 s or more saves without opening
            // the detail page, and less discards it. With no recording running, only the button is
            // redrawn, and on LW models it becomes the stop button.
            DuoekDeviceState.LEAD_OFF -> {
                if (isRecordingState == 1) {

                    when {
                        recordTime >= 30 -> {
                            // long enough: save without leaving the page
                            stopRecordEcg(requireContext(), false)
                        }
                        else -> {
                            // too short: discard the recording
                            isRecordingState = 0
                            cancelTask()
                            resetEcgRecord(requireContext())
                        }
                    }
                } else if (isRecordingState == 0) {
                    updateRecordingState(context, isRecordingState)
                }

                mHandler.post {
                    // The tip depends on recordTime when the post runs. A value from 10 to 300
                    // shows the "1" text and 301 or more shows "30". For example, 45 s gives "1".
                    // Below 10 the tip keeps whatever visibility and text it already had.
                    when (recordTime) {
                        in 10..300 -> {
                            binding.leadOffTip.visibility = View.VISIBLE
                            binding.leadOffTip.text =
                                String.format(getString(com.evvelor.common.R.string.er1_lead_off_xxx_min), "1")
                        }
                        in 301..Int.MAX_VALUE -> {
                            binding.leadOffTip.visibility = View.VISIBLE
                            binding.leadOffTip.text =
                                String.format(getString(com.evvelor.common.R.string.er1_lead_off_xxx_min), "30")
                        }
                    }
                }
            }
            DuoekDeviceState.SAVE_SUCCESSFULLY -> {
                // On other models with a short recording, a completion dialog appears, and
                // confirming it returns the dashboard to the guide.
                if (appShareVM.curModel == 7 || appShareVM.curModel == 127 ||
                    appShareVM.curModel == 148 || appShareVM.curModel == 147 || appShareVM.curModel == 145 ||
                    recordTime >= 30) {
                    mHandler.post {
                        binding.generalGuideLayout.root.visibility = View.VISIBLE
                        binding.beRlEcgMeasuring.visibility = View.GONE
                        binding.recordValue.visibility = View.GONE
                    }
                    refreshHr(null)
                    batteryView?.visibility = View.VISIBLE
                    stopTimer()
                } else {
                    showLoadingView(false)
                    if (context != null) {
                        DialogUtils.showCustomizeConfirmVerticalDialog(
                            requireContext(),
                            confirmText = com.evvelor.common.R.string.record_state_complete,
                            singleButton = true,
                            confirmListener = {
                                mHandler.post {
                                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                                    binding.beRlEcgMeasuring.visibility = View.GONE
                                    binding.recordValue.visibility = View.GONE
                                }
                                refreshHr(null)
                                batteryView?.visibility = View.VISIBLE
                                stopTimer()
                            }
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Cancels the recording clock, clears the HrTaskHelper data used by the heartbeat started in
     * initialize, and detaches the forever observer registered in subUI.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTask()

        HrTaskHelper.clearHrData()

        viewModel.rtData.removeObserver(rtDataObserver)
    }

    /**
     * The wave is cleared before the watch and wave timers start, so every start begins with an
     * empty trace.
     */
    override fun startTimer(hasHrWave: Boolean) {
        clearWave()
        startWatchTimer()
        startWaveTimer()
    }

    /**
     * Cancels both the Timer and its task and nulls them, so the next start builds fresh ones.
     * With nothing running, the calls do nothing.
     */
    internal fun cancelTask() {
        ecgTimer?.cancel()
        ecgTimer = null
        ecgTask?.cancel()
        ecgTask = null
    }

    /**
     * Model codes 147 and 148 get the LW lead-off handling. Both also appear in the model list of
     * the save and analysis branches.
     */
    private fun isEr1LW(model: Int) = model == 148 || model == 147

    /**
     * Each packet does six things in order: adds record data while recording, reports the battery,
     * stores the device time and heart rate, switches wave drawing, rebuilds the dashboard if the
     * state changed, and queues filtered wave samples. A null packet is ignored.
     */
    private val rtDataObserver = Observer<Er1BleResponse.RtData> {
        it ?: return@Observer

        if (isRecordingState == 1) {
            viewModel.addRtRecordData(it)
        }

        // The second battery value takes bits 6 and 7 of sysFlag: shifting right by 6 and masking
        // with 0x03 gives a number from 0 to 3. For example, sysFlag 0xC5 gives 3.
        val rtParam = it.param

        (homeVM as Er1MainViewModel).batteryInfoChanged(
            BatteryInfo(
                rtParam.battery,
                rtParam.sysFlag shr 6 and 0x03
            )
        )
        deviceRecordingTime = rtParam.recordTime
        // Heart-rate values of 255 and 65535 are stored as 0. Only a positive rate starts the
        // heart-rate timer for the current model.
        EcgDataController.hr = if (rtParam.hr.run { equals(255) || equals(65535) }) 0 else rtParam.hr

        if (EcgDataController.hr > 0) {
            HrDataConst.initHrTimer(appShareVM.curModel)
        }

        val status = rtParam.curStatus.toDuoekDeviceStates()
        // Drawing is switched on only in TEST_PREPARATION and ON_RECORD, and the switch is set
        // again on every packet.
        changeEcgViewDrawSwitch(status == DuoekDeviceState.TEST_PREPARATION || status == DuoekDeviceState.ON_RECORD)
        // States are compared by value, so the dashboard is rebuilt only on a real change, and
        // repeated packets in the same state skip it.
        if (deviceCurState.value != status.value) {
            LogUtils.d("deviceCurState=$deviceCurState state=$status")
            deviceCurState = status
            updateDashboardByDeviceSate(deviceCurState)
        }

        // filter and queue the waveform samples
        val wave = it.wave
        // Each wave chunk goes through AlgorithmUtil.filter and is copied element by element into
        // floats. Null or empty results are dropped, so receive never gets an empty array.
        for (w in wave.wFs) {
            val filter = AlgorithmUtil.filter(w, false)
            if (filter != null) {
                if (filter.isNotEmpty()) {
                    val list = FloatArray(filter.size)
                    filter.forEachIndexed { index, i ->
                        list[index] = i.toFloat()
                    }
                    EcgDataController.receive(list)
                }
            }
        }
    }

    /**
     * Equals the 41 ms that changeWavePeriodInTask picks for a backlog of 100 or fewer points.
     */
    override fun initPeriod(): Long = 41L

    override fun initSampleRate(): Int = 125

}
