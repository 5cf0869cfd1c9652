/*
 * Shows live SpO2 readings, the blood pressure measurement in progress and the latest stored blood
 * pressure result, driven by device messages that arrive over EventBus. On create the fragment
 * binds to KtBleService, registers mClient with it through BleMsgUtils and subscribes to PcEvent;
 * onDestroy undoes both. onCreateView binds the views, applies the connection state and starts a
 * thread that runs the wave view, which onDestroyView stops. onPcEvent runs off the main thread,
 * picks a branch from the response token or message type, and posts every view change to mHandler
 * on the main looper. needShowResult holds a cancel, success or failure screen for 10 seconds, and
 * during that time SpO2 updates leave the layout alone.
 */
package com.evvelor.lib.pc100.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.ble.BleCmd
import com.evvelor.lib.oxysmart.ble.BleMsgUtils
import com.evvelor.lib.oxysmart.ble.KtBleService
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.objs.Spo2Param
import com.evvelor.lib.oxysmart.utils.Utils
import com.evvelor.lib.oxysmart.widget.ArcProgress
import com.evvelor.lib.pc100.data.PcData
import com.evvelor.lib.pc100.eventbus.PcEvent
import com.evvelor.lib.pc100.objs.PcBpData
import com.evvelor.lib.pc100.objs.PcBpResult
import com.evvelor.lib.pc100.objs.PcStatus
import com.evvelor.lib.pc100.objs.realm.PcRecord
import com.evvelor.lib.pc100.widget.Spo2WaveView

import io.realm.Sort

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bound views are lateinit fields filled by initView, and the many isInitialized checks let the
 * public methods run before a view exists or without one.
 */
class DashboardFragment : Fragment() {

    companion object {
        /**
         * Creates the fragment with no arguments; all state is set up in the lifecycle callbacks.
         */
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

    /**
     * True while the service link is up; it is set by the connection callbacks and by ClientHandle
     * on codes 98 and 99, and it gates both polling and unregistering.
     */
    private var isBind = false
    /**
     * Messenger to KtBleService, built from the binder in onServiceConnected; it is null before
     * that and again after ClientHandle gets code 99.
     */
    private var mService: Messenger? = null
    /**
     * Reply endpoint handed to the service on registration, so that service messages reach
     * ClientHandle.
     */
    private val mClient = Messenger(ClientHandle())

    var isViewInit = false
    /**
     * Main-looper handler created in onCreate; every view update is posted here, including updates
     * from the background EventBus thread.
     */
    lateinit var mHandler: Handler
    /**
     * Set in onAttach, which runs before onCreate, so bindService can use it.
     */
    lateinit var mContext: Context
    lateinit var root: View
    lateinit var spo2WaveView: Spo2WaveView
    lateinit var spo2Progress: ArcProgress
    lateinit var spo2BmpTv: TextView
    lateinit var latestMeasureTimeTv: TextView
    lateinit var bpSysValuesTv: TextView
    lateinit var bpDiaValuesTv: TextView
    lateinit var bpBmpTv: TextView
    lateinit var bpAutoCountContainer: LinearLayout
    lateinit var bpAutoCountIcon: ImageView
    lateinit var bpAutoCountTimeContainer: LinearLayout
    lateinit var bpAutoCountValueTv: TextView
    lateinit var bpAutoCountTipsTv: TextView
    lateinit var spo2WaveContainer: RelativeLayout

    lateinit var bpMeasuringContainer: LinearLayout
    lateinit var bpProgressBar: ProgressBar
    lateinit var bpMeasuringValueTv: TextView
    lateinit var resultContainer: RelativeLayout
    lateinit var resultTv: TextView

    /**
     * Toggle read by dashboardTask to alternate between two request codes on successive ticks.
     */
    private var isGetSpo2State: Boolean = false
    /**
     * Thread that runs spo2WaveView as its Runnable; started by initData.
     */
    private var drawThread: Thread? = null
    /**
     * While true, SpO2 and finger-out events keep the current layout so that a BP outcome stays on
     * screen; the cancel and result branches set it and their 10 s delayed runnables clear it.
     */
    var needShowResult: Boolean = false

    private val connection: ServiceConnection = object : ServiceConnection {
        // Wraps the binder in a Messenger and registers mClient with it, so the service knows
        // where to send replies.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        // Unregisters through the last known messenger, if there is one.
        override fun onServiceDisconnected(arg0: ComponentName) {
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * Polls the device every 200 ms while bound and connected, sending code 20 and code 34 on
     * alternate ticks. It reposts itself even when the condition fails, so once posted it keeps
     * running until it is removed from mHandler.
     */
    private val dashboardTask: Runnable = object : Runnable {
        override fun run() {
            if (isBind && GlobalData.isConnected) {
                if (isGetSpo2State) {
                    BleMsgUtils.sendMsg(mClient, mService!!, 100, 34, false)
                    isGetSpo2State = false
                } else {
                    BleMsgUtils.sendMsg(mClient, mService!!, 100, 20, false)
                    isGetSpo2State = true
                }
            }
            mHandler.postDelayed(this, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler must exist before onCreateView, because onBTStateChanged and
        // setLatestMeasureInfo post to it.
        mHandler = Handler(Looper.getMainLooper())
        // Runs after onAttach has set mContext; registration with the service happens later and
        // asynchronously, in onServiceConnected.
        bindService()

        // Registered for the fragment's whole life and unregistered in onDestroy, so events can
        // arrive while there is no view, which onPcEvent guards against.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.pc_fragment_dashboard, container, false)
        // initView must run first, because onBTStateChanged touches the views and initData hands
        // spo2WaveView to a thread.
        initView()
        onBTStateChanged()
        initData()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the views it writes are already bound.
        setLatestMeasureInfo()
    }

    /**
     * Binds every view field from root; resultTv is assigned last, and onPcEvent relies on that as
     * proof that all earlier fields are set.
     */
    private fun initView() {
        spo2Progress = root.findViewById(R.id.arc_o2_progress)
        spo2BmpTv = root.findViewById(R.id.tv_spo2_bmp)
        latestMeasureTimeTv = root.findViewById(R.id.tv_bp_last_measure_time)
        bpSysValuesTv = root.findViewById(R.id.tv_bp_sys_value)
        bpDiaValuesTv = root.findViewById(R.id.tv_bp_dia_value)
        bpBmpTv = root.findViewById(R.id.tv_bp_bmp)
        bpAutoCountContainer = root.findViewById(R.id.ll_count_bp_measurement)
        bpAutoCountIcon = root.findViewById(R.id.iv_count_time_icon)
        bpAutoCountTimeContainer = root.findViewById(R.id.ll_count_time_value)
        bpAutoCountValueTv = root.findViewById(R.id.tv_count_time_value)
        bpAutoCountTipsTv = root.findViewById(R.id.tv_count_time_text_tips)
        spo2WaveContainer = root.findViewById(R.id.rl_spo2_wave_container)
        spo2WaveView = root.findViewById(R.id.spo2_wave_view)

        bpMeasuringContainer = root.findViewById(R.id.ll_bp_measuring_container)
        bpProgressBar = root.findViewById(R.id.bp_measuring_value_bar)
        bpMeasuringValueTv = root.findViewById(R.id.tv_bp_measuring_value)
        resultContainer = root.findViewById(R.id.rl_measurement_result_container)
        resultTv = root.findViewById(R.id.tv_measurement_result)

        // Shrink the last character of the SpO2 label to half size
        root.findViewById<TextView>(R.id.tv_fitness_spo2).apply {
            val t1 = text
            val s = SpannableStringBuilder(text)
            // Spans only the final character, so a four-character label gets the span on index 3
            // to 4. The label must not be empty, because empty text gives a start of -1 and
            // setSpan throws.
            s.setSpan(RelativeSizeSpan(0.5f), t1.length - 1, t1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = s
        }
    }

    /**
     * Applies GlobalData.isConnected to the screen. The work is posted to the main looper and each
     * view is checked with isInitialized, so a call before onCreate does nothing and a call before
     * inflation skips unbound views.
     */
    fun onBTStateChanged() {
        Log.d("PC100_DashboardFragment", "onBTStateChanged GlobalData.isConnected == ${GlobalData.isConnected}")
        // When disconnected, besides blanking SpO2 and stopping the wave, this hides the wave and
        // BP measuring panels and shows the offline message.
        if (!GlobalData.isConnected) {
            if (::mHandler.isInitialized) {
                mHandler.post {
                    // 清空数据，波形停止
                    if (::spo2Progress.isInitialized) {
                        spo2Progress.setProgress(0)
                        spo2Progress.setMainText("--")
                        spo2Progress.setSuffixText(" ")
                    }
                    if (::spo2WaveView.isInitialized) {
                        spo2BmpTv.text = "--"
                    }
                    if (::spo2WaveView.isInitialized) {
                        spo2WaveView.needStopDraw = true
                        spo2WaveView.cleanData()
                    }

                    if (::spo2WaveContainer.isInitialized) {
                        spo2WaveContainer.visibility = View.GONE
                    }

                    if (::bpMeasuringContainer.isInitialized) {
                        bpMeasuringContainer.visibility = View.GONE
                    }

                    if (::resultContainer.isInitialized) {
                        resultContainer.visibility = View.VISIBLE
                    }

                    if (::resultTv.isInitialized) {
                        resultTv.setText(R.string.pc_bp_device_offline)
                    }
                }
            }
        } else if (::mHandler.isInitialized) {
            // When connected, this shows the wave panel, hides the BP and result panels, and
            // clears the wave samples before drawing is switched back on.
            mHandler.post {
                if (::spo2WaveContainer.isInitialized) {
                    spo2WaveContainer.visibility = View.VISIBLE
                }

                if (::bpMeasuringContainer.isInitialized) {
                    bpMeasuringContainer.visibility = View.GONE
                }

                if (::resultContainer.isInitialized) {
                    resultContainer.visibility = View.GONE
                }

                if (::spo2WaveView.isInitialized) {
                    spo2WaveView.cleanData()
                    spo2WaveView.needStopDraw = false
                }
            }
        }
    }

    /**
     * Loads the newest stored PcRecord for the current device name with sys above 0 and status of
     * at least 2; the descending date sort makes findFirst return the latest one.
     */
    fun setLatestMeasureInfo() {
        val realm = OxySmartApplication.oxySmartRealm
        val result = realm.where(PcRecord::class.java).equalTo("device.name", GlobalData.deviceName)
                .greaterThan("sys", 0)
                .and()
                .greaterThanOrEqualTo("status", 2)
                .sort("date", Sort.DESCENDING)
                .findFirst()

        (if (result == null) "" else Utils.getDateStr(result.date, "HH:mm  MMM dd, yyyy", Locale.US)).let { str ->
            if (::latestMeasureTimeTv.isInitialized) {
                // The text is the record date formatted as hours and minutes followed by month
                // abbreviation, day and year in US English, or an empty string when no record
                // matched; it is set on the calling thread, unlike the values below.
                latestMeasureTimeTv.text = str
            }
        }
        // With no match all three values show "--". A stored 0 also shows "--", so sys 120, dia 0
        // and pr 72 give "120", "--" and "72".
        if (result != null) {
            val details: PcRecord = result
            if (::mHandler.isInitialized) {
                mHandler.post {
                    bpSysValuesTv.text = if (details.sys == 0) "--" else details.sys.toString()
                    bpDiaValuesTv.text = if (details.dia == 0) "--" else details.dia.toString()
                    bpBmpTv.text = if (details.pr == 0) "--" else details.pr.toString()
                }
            }
        } else if (::mHandler.isInitialized) {
            mHandler.post {
                bpSysValuesTv.text = "--"
                bpDiaValuesTv.text = "--"
                bpBmpTv.text = "--"
            }
        }
    }

    /**
     * Shows the auto-measure countdown from PcData.currentCountDownTime. Above 60 only the icon
     * and the normal tip appear, from 1 to 60 the number appears with the under-60 tip, and at 0
     * or below the panel is hidden. For example, 45 shows "45" and 61 shows just the icon. Returns
     * early unless the handler and views are ready.
     */
    fun updateBpCountDown() {
        if (!::mHandler.isInitialized) return
        if (!::bpAutoCountContainer.isInitialized) return
        if (!::bpAutoCountIcon.isInitialized) return
        if (!::bpAutoCountTimeContainer.isInitialized) return
        if (!::bpAutoCountValueTv.isInitialized) return
        if (!::latestMeasureTimeTv.isInitialized) return
        mHandler.post {
            if (PcData.currentCountDownTime > 60) {
                bpAutoCountContainer.visibility = View.VISIBLE
                bpAutoCountIcon.visibility = View.VISIBLE
                bpAutoCountTimeContainer.visibility = View.GONE
                bpAutoCountTipsTv.visibility = View.VISIBLE
                bpAutoCountTipsTv.setText(R.string.pc_bp_auto_measure_normal)
            } else if (PcData.currentCountDownTime > 0) {
                bpAutoCountContainer.visibility = View.VISIBLE
                bpAutoCountIcon.visibility = View.GONE
                bpAutoCountTimeContainer.visibility = View.VISIBLE
                bpAutoCountTipsTv.visibility = View.VISIBLE
                bpAutoCountValueTv.text = PcData.currentCountDownTime.toString()
                bpAutoCountTipsTv.setText(R.string.pc_bp_auto_measure_less_60s)
            } else {
                bpAutoCountContainer.visibility = View.GONE
            }
        }
    }

    /**
     * spo2WaveView is the thread's Runnable, so this must follow initView; each onCreateView
     * starts a fresh thread.
     */
    private fun initData() {
        drawThread = Thread(spo2WaveView, "DrawPC300SNT")
        drawThread!!.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Stops the wave view's drawing loop when the view goes away, unless isStop reports that it
     * has already stopped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!spo2WaveView.isStop()) {
            spo2WaveView.Stop()
        }
    }

    /**
     * BACKGROUND mode delivers events off the main thread, so every view change below goes through
     * mHandler.post. Branches are tried in order and the first match wins: token 83, then message
     * types 0x22 and 0x25, token 0x42, then message types 0x11, 0x12 and 0x13. Anything else is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPcEvent(event: PcEvent) {
        // resultTv is the last view bound in initView, so this one check covers every lateinit
        // view used below and drops events that arrive before the view exists.
        if (!::resultTv.isInitialized) return
        val response = event.response
        if (response.token.toInt() == 83) {
            // Parsed on the background thread; the posted block captures only the parsed values.
            val spo2Param = Spo2Param(response.bytes)
            mHandler.post {
                // Skipped while a BP outcome is held, so live readings do not replace the result
                // screen.
                if (!needShowResult) {
                    spo2WaveContainer?.let {
                        it.visibility = View.VISIBLE
                    }

                    bpMeasuringContainer?.let {
                        it.visibility = View.GONE
                    }

                    resultContainer?.let {
                        it.visibility = View.GONE
                    }

                    spo2Progress?.let {
                        it.setProgress(spo2Param.spo2.toInt()) // 刷新血氧Progress
                        (if (spo2Param.spo2.toInt() == 0) "--" else spo2Param.spo2.toString()).let { str -> // 刷新血氧数值
                            it.setMainText(str)

                            // A reading of 0 becomes "--" with a blank suffix instead of "%". For
                            // example, spo2 97 shows "97" with "%", and spo2 0 shows "--" with "
                            // ".
                            if (str != "--") {
                                it.setSuffixText("%")
                            } else {
                                it.setSuffixText(" ")
                            }
                        }
                    }

                    spo2BmpTv?.let {
                        // A pulse of 0 likewise shows "--".
                        it.text = if (spo2Param.pr.toInt() == 0) "--" else spo2Param.pr.toString()
                    }
                }
            }
        } else if (BleCmd.getMsgType(0x11, response.bytes) == 0x22) {
            val status = PcStatus(response.bytes)
            // Only a status of -1 acts here; any other status of this message type changes
            // nothing.
            if (status.status.toInt() == -1) {
                mHandler.post {
                    if (!needShowResult) {
                        spo2WaveContainer?.let {
                            it.visibility = View.GONE
                        }

                        bpMeasuringContainer?.let {
                            it.visibility = View.GONE
                        }

                        resultContainer?.let {
                            it.visibility = View.VISIBLE
                        }
                        resultTv?.let {
                            it.setText(R.string.pc_spo2_finger_out)
                        }
                    }


                    // This sits outside the needShowResult check, so the SpO2 readout is blanked
                    // even while a BP outcome is held.
                    spo2Progress?.let {
                        it.setProgress(0) // 刷新血氧Progress
                        it.setMainText("--")
                        it.setSuffixText(" ")
                    }

                    spo2BmpTv?.let {
                        it.text = "--"
                    }
                }
            }
        } else if (BleCmd.getMsgType(0x11, response.bytes) == 0x25) {
            // Shows the same finger-out screen as the branch above, but with no status check, and
            // it also clears the wave samples when the message is shown.
            mHandler.post {
                if (!needShowResult) {
                    spo2WaveContainer?.let {
                        it.visibility = View.GONE
                    }

                    bpMeasuringContainer?.let {
                        it.visibility = View.GONE
                    }

                    resultContainer?.let {
                        it.visibility = View.VISIBLE
                    }
                    resultTv?.let {
                        it.setText(R.string.pc_spo2_finger_out)
                        spo2WaveView?.let {
                            it.cleanData()
                        }
                    }
                }


                // As above, the readout is blanked whatever needShowResult is.
                spo2Progress?.let {
                    it.setProgress(0) // 刷新血氧Progress
                    it.setMainText("--")
                    it.setSuffixText(" ")
                }

                spo2BmpTv?.let {
                    it.text = "--"
                }
            }
        } else if (response.token.toInt() == 0x42) {
            // Reports the cuff value during a measurement. It switches to the BP measuring panel
            // even while a result is held, and it blanks SpO2, the stored BP values and the time
            // label.
            val bpData = PcBpData(response.bytes)
            mHandler.post {
                spo2WaveContainer?.let {
                    it.visibility = View.GONE
                }

                bpMeasuringContainer?.let {
                    it.visibility = View.VISIBLE
                }

                resultContainer?.let {
                    it.visibility = View.GONE
                }

                bpProgressBar?.let {
                    // Piecewise map from cuff value to bar progress: values 0 to 10 span 0 to 50,
                    // values 10 to 50 span 50 to 100, and each unit above 50 adds one. For
                    // example, 4 gives 20, 30 gives 50 + 20 × 1.25 = 75, and 80 gives 130.
                    val p = if (bpData.bpValue < 10) {
                        (bpData.bpValue * 50) / 10
                    } else if (bpData.bpValue < 50) {
                        50 + ((bpData.bpValue - 10) * (50f / 40f)).toInt()
                    } else {
                        100 + (bpData.bpValue - 50).toInt()
                    }
                    it.progress = p
                }

                bpMeasuringValueTv?.let {
                    it.text = bpData.bpValue.toString()
                }

                spo2Progress?.let {
                    it.setProgress(0) // 刷新血氧Progress
                    it.setMainText("--")
                    it.setSuffixText(" ")
                }

                spo2BmpTv?.let {
                    it.text = "--"
                }

                bpSysValuesTv?.let {
                    it.text = "--"
                }
                bpDiaValuesTv?.let {
                    it.text = "--"
                }
                bpBmpTv?.let {
                    it.text = "--"
                }
                if (::latestMeasureTimeTv.isInitialized) {
                    latestMeasureTimeTv.text = ""
                }
            }
        } else if (BleCmd.getMsgType(0x11, response.bytes) == 0x11) {
            // Shows the BP measuring panel without changing the readings or the bar.
            mHandler.post {
                spo2WaveContainer?.let {
                    it.visibility = View.GONE
                }
                bpMeasuringContainer?.let {
                    it.visibility = View.VISIBLE
                }

                resultContainer?.let {
                    it.visibility = View.GONE
                }
            }
        } else if (BleCmd.getMsgType(0x11, response.bytes) == 0x12) {
            // Set on the event thread before posting, so SpO2 blocks posted after this one already
            // see the hold.
            needShowResult = true

            mHandler.post {
                if (::spo2WaveView.isInitialized) {
                    spo2WaveView.needStopDraw = true
                }

                spo2WaveContainer?.let {
                    it.visibility = View.GONE
                }

                bpMeasuringContainer?.let {
                    it.visibility = View.GONE
                }

                resultContainer?.let {
                    it.visibility = View.VISIBLE
                }

                resultTv?.let {
                    it.setText(R.string.pc_bp_measure_cancel)
                }

                bpProgressBar?.let {
                    it.progress = 0
                }
                bpMeasuringValueTv?.let {
                    it.text = "--"
                }
            }

            // After 10 s the hold ends and the wave resumes with cleared data. Until then the
            // cancel screen stays, unless a 0x42 or 0x11 message replaces it, since those two
            // ignore the hold.
            mHandler.postDelayed({
                needShowResult = false
                if (::spo2WaveView.isInitialized) {
                    spo2WaveView.cleanData()
                    spo2WaveView.needStopDraw = false
                }
            }, 10000)
        } else if (BleCmd.getMsgType(0x11, response.bytes) == 0x13) {
            // Type 1 shows the measured values, type 2 shows an error with blanked values, and any
            // other type changes nothing.
            if (response.type.toInt() == 1) { // 成功
                val bpResult = PcBpResult(response.bytes)
                needShowResult = true
                mHandler.post {
                    if (::spo2WaveView.isInitialized) {
                        spo2WaveView.needStopDraw = true
                    }

                    spo2WaveContainer?.let {
                        it.visibility = View.GONE
                    }

                    bpMeasuringContainer?.let {
                        it.visibility = View.GONE
                    }

                    resultContainer?.let {
                        it.visibility = View.VISIBLE
                    }

                    resultTv?.let {
                        it.setText(R.string.pc_bp_measure_ok)
                    }

                    bpSysValuesTv?.let {
                        // A zero field shows "--", so sys 0 with dia 80 gives "--" and "80".
                        it.text = if (bpResult.sys == 0) "--" else bpResult.sys.toString()
                    }
                    bpDiaValuesTv?.let {
                        it.text = if (bpResult.dia == 0) "--" else bpResult.dia.toString()
                    }
                    bpBmpTv?.let {
                        it.text = if (bpResult.bmp == 0) "--" else bpResult.bmp.toString()
                    }

                    bpProgressBar?.let {
                        it.progress = 0
                    }
                    bpMeasuringValueTv?.let {
                        it.text = "--"
                    }
                }
                // Same 10 s hold and wave reset as the cancel branch.
                mHandler.postDelayed({
                    needShowResult = false
                    if (::spo2WaveView.isInitialized) {
                        spo2WaveView.cleanData()
                        spo2WaveView.needStopDraw = false
                    }
                }, 10000)
            } else if (response.type.toInt() == 2) { // 失败
                needShowResult = true
                mHandler.post {
                    if (::spo2WaveView.isInitialized) {
                        spo2WaveView.needStopDraw = true
                    }

                    spo2WaveContainer?.let {
                        it.visibility = View.GONE
                    }

                    bpMeasuringContainer?.let {
                        it.visibility = View.GONE
                    }

                    resultContainer?.let {
                        it.visibility = View.VISIBLE
                    }

                    resultTv?.let {
                        it.setText(R.string.pc_bp_measure_error)
                    }

                    bpSysValuesTv?.let {
                        it.text = "--"
                    }
                    bpDiaValuesTv?.let {
                        it.text = "--"
                    }
                    bpBmpTv?.let {
                        it.text = "--"
                    }

                    bpProgressBar?.let {
                        it.progress = 0
                    }
                    bpMeasuringValueTv?.let {
                        it.text = "--"
                    }
                }
                // Ends the error hold after 10 s, like the other outcomes.
                mHandler.postDelayed({
                    needShowResult = false
                    if (::spo2WaveView.isInitialized) {
                        spo2WaveView.cleanData()
                        spo2WaveView.needStopDraw = false
                    }
                }, 10000)
            }
        }

    }

    /**
     * Undoes onCreate: EventBus delivery stops first, then the service binding is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unbindService()
    }

    /**
     * BIND_AUTO_CREATE starts KtBleService if it is not running; the connection callbacks fill in
     * mService and isBind later.
     */
    private fun bindService() {
        var intent = Intent(mContext, KtBleService::class.java)
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        // When bound, the client is unregistered before unbinding so the service stops
        // messaging mClient.
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
        }
        mContext.unbindService(connection)
    }

    /**
     * Receives the messages the service sends to mClient. Code 98 marks the fragment as bound, and
     * code 99 drops both the binding flag and the messenger, which stops dashboardTask from
     * sending. The no-argument Handler uses the looper of the thread that builds the fragment.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val from = msg.arg1
            when (msg.what) {
                98 -> {
                    isBind = true
                }
                99 -> {
                    isBind = false
                    mService = null
                }
            }
        }
    }
}
