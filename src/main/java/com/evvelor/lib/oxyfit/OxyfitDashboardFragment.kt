/*
 * Shows live pulse-oximeter readings (SpO2, pulse rate, PI, battery) and a scrolling wave, all
 * driven by EventBus messages. Code 1002 carries connect or disconnect: it updates GlobalData,
 * switches views through onBTStateChanged, and starts or stops a one-second timer that appends
 * SpO2 and PR to OxySmartData. On disconnect the recording is closed 8 s later if the device has
 * not come back. Code 1003 carries wave frames on a background thread: setSpo2Data stores the
 * values and posts view updates through mHandler, and the samples go to WaveController. A
 * self-reposting WaveTask drains WaveController and redraws the wave until onDestroy.
 */
package com.evvelor.lib.oxyfit

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.evvelor.baselib.events.EventBusUtils
import com.evvelor.baselib.events.EventMessage
import com.evvelor.baselib.obj.OxyfitWaveData
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.data.OxySmartData
import com.evvelor.remotelinkerlib.utils.WaveController
import com.evvelor.lib.oxysmart.eventbus.PiClickEvent
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDao
import com.evvelor.remotelinkerlib.view.RemoteLinkerOxiView as OxiView
import com.evvelor.lib.oxysmart.view.WaveView
import com.evvelor.lib.oxysmart.widget.ArcProgress
import com.evvelor.lib.oxysmart.widget.BatteryView

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pl.droidsonroids.gif.GifImageView

/**
 * Views are bound in initView during onCreateView, but events can arrive from onCreate onward, so
 * handlers check lateinit views with isInitialized.
 */
class OxyfitDashboardFragment : Fragment() {
    lateinit var root: View
    lateinit var arc_o2_progress: ArcProgress
    lateinit var arc_hr_progress: ArcProgress
    lateinit var bv_dash_battery: BatteryView
    lateinit var tv_state: TextView
    lateinit var ll_pi: LinearLayout
    lateinit var pi_val: ImageView
    lateinit var pi_tip: ImageView
    lateinit var wave_view: WaveView
    lateinit var fitnessHrIv: GifImageView
    lateinit var tv_spo2_value: TextView
    lateinit var tv_pi_value: TextView
    lateinit var tv_pr_value: TextView
    lateinit var iv_spo2_values: ImageView
    lateinit var pb_spo2_values: ProgressBar
    lateinit var oxi_view_container: RelativeLayout
    private var recordingAnimation: AnimationDrawable? = null
    /**
     * Set false only in onDestroy; WaveTask checks it before it touches any view.
     */
    private var isKeepReDraw: Boolean = true
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * every WaveTask tick runs there.
     */
    private val waveHandler: Handler = Handler()
    private var isFirst = true

    companion object {
        fun newInstance() = OxyfitDashboardFragment()
    }

    /**
     * Posts one WaveTask, which then reposts itself, so the chain runs until onDestroy removes it.
     */
    private fun startWave() {
        val task = WaveTask()
        waveHandler.post(task)
    }

    private fun stopWave() {
        WaveController.clear()
        activity!!.runOnUiThread { oxiView.invalidate() }
    }

    /**
     * Each tick schedules the next, takes a batch of five from WaveController, feeds it back, and
     * refreshes the wave view and the bar.
     */
    inner class WaveTask : Runnable {
        override fun run() {
            // the more data is buffered, the faster the wave is drawn
            val sleepTime = if (WaveController.dataRec.size > 300)
                30
            else if (WaveController.dataRec.size > 200)
                35
            else if (WaveController.dataRec.size > 150)
                40
            else
                45
            // The next tick is queued before the redraw check, so the chain continues whatever
            // happens to the views; onDestroy removes it.
            waveHandler.postDelayed(this, sleepTime.toLong())
            val datas = WaveController.draw(5)
            WaveController.feed(datas)

            // Cleared in onDestroy, which also removes the queued tick, so views are no longer
            // touched.
            if (!isKeepReDraw) return
            activity!!.runOnUiThread {
                oxiView.invalidate()
                // The bar shows 200 minus the fifth sample, e.g. 120 gives 80, and a null batch
                // gives 79. A non-null batch must hold at least five values.
                pb_spo2_values.progress = if (datas == null) 79 else (200 - datas[4])
            }
        }
    }

    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The main-looper handler lets background EventBus callbacks hand their view writes to the
        // UI thread.
        mHandler = Handler(Looper.getMainLooper())
        // Registered here and unregistered in onDestroy, so events can come before the view exists
        // or after it is gone.
        EventBusUtils.register(this)
    }

    private fun loadOxiView() {
        oxi_view_container.measure(0, 0)
        oxiView = OxiView(context)
        oxi_view_container.addView(oxiView)
        // Width is read in a posted task so that layout has run first; a 1080 px wide view gives a
        // maxIndex of 540.
        mHandler.post { WaveController.maxIndex = oxiView.width / 2 }
        startWave()
    }


    private suspend fun refreshBarView() {
        if (!OxySmartData.spo2WaveArray.isEmpty()) {
            val b = OxySmartData.spo2WaveArray.firstOrNull() ?: OxySmartData.spo2WaveValue
            mHandler.post {
                if (this::pb_spo2_values.isInitialized)
                    pb_spo2_values.progress = b.toInt()
            }
        }
        delay(20)
    }

    private lateinit var oxiView: OxiView

    /**
     * Stays false until initView has bound every view, and onBTStateChanged does nothing before
     * then.
     */
    var isViewInit = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.oxyfit_fragment_dashboard, container, false)
        initView()
        // Runs after initView so isViewInit is already true and the views reflect the current
        // GlobalData.isConnected.
        onBTStateChanged()
        initData()
        return root;
    }

    private fun initView() {
        fitnessHrIv = root.findViewById(R.id.iv_fitness_hr)
        ll_pi = root.findViewById(R.id.ll_pi)
        tv_state = root.findViewById(R.id.tv_state)
        arc_o2_progress = root.findViewById(R.id.arc_o2_progress)
        arc_hr_progress = root.findViewById(R.id.arc_hr_progress)
        bv_dash_battery = root.findViewById(R.id.bv_dash_battery)
        pi_val = root.findViewById(R.id.pi_val)
        pi_tip = root.findViewById(R.id.pi_tip)
        wave_view = root.findViewById(R.id.wave_view)
        tv_spo2_value = root.findViewById(R.id.tv_spo2_value)
        tv_pi_value = root.findViewById(R.id.tv_pi_value)
        tv_pr_value = root.findViewById(R.id.tv_pr_value)
        iv_spo2_values = root.findViewById(R.id.iv_spo2_values)
        pb_spo2_values = root.findViewById(R.id.pb_spo2_values)
        oxi_view_container = root.findViewById(R.id.oxi_view_container)

        // The container must be bound first because loadOxiView measures it and adds the wave view
        // to it.
        loadOxiView()

        isViewInit = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the one-second trace timer so no more SpO2 or PR values are appended after the
        // fragment is gone.
        cancelTraceData()
        EventBusUtils.unregister(this)

        isKeepReDraw = false
        // A null token removes every pending callback on waveHandler, including the queued
        // WaveTask tick.
        waveHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Set by a finger-out frame or a disconnect, and cleared by the next frame with a non-zero
     * state, which also clears the wave buffer.
     */
    private var hasFingerOut = false
    private var hasDisConnected = false

    fun onBTStateChanged() {
        if (!isViewInit) return
        context ?: return
        if (GlobalData.isConnected) {
            if (this::ll_pi.isInitialized) ll_pi.visibility = View.VISIBLE
            if (this::tv_state.isInitialized) tv_state.visibility = View.INVISIBLE
            if (this::bv_dash_battery.isInitialized) bv_dash_battery.visibility = View.VISIBLE

            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(true)
            }

            if (this::iv_spo2_values.isInitialized) {
                (iv_spo2_values.drawable as LevelListDrawable).level = 0
                iv_spo2_values.visibility = View.GONE
            }

            // After a disconnect hasFingerOut is still true, so a reconnect leaves the bar and the
            // wave hidden until setSpo2Data gets a frame with a non-zero state.
            if (this::pb_spo2_values.isInitialized && !hasFingerOut) {
                pb_spo2_values.progress = 0
                pb_spo2_values.visibility = View.VISIBLE
            }

            if (this::oxi_view_container.isInitialized && !hasFingerOut) {
                oxi_view_container.visibility = View.VISIBLE
            }

        } else {
            if (this::ll_pi.isInitialized) ll_pi.visibility = View.GONE
            if (this::tv_state.isInitialized) {
                tv_state.visibility = View.VISIBLE
                tv_state.text = getString(R.string.device_offline)
            }
            if (this::bv_dash_battery.isInitialized) bv_dash_battery.visibility = View.GONE

            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(false)
            }

            if (this::tv_spo2_value.isInitialized) tv_spo2_value.text = "--"
            if (this::tv_pr_value.isInitialized) tv_pr_value.text = "--"
            if (this::tv_pi_value.isInitialized) tv_pi_value.text = "--"
            if (this::iv_spo2_values.isInitialized) {
                (iv_spo2_values.drawable as LevelListDrawable).level = 0
                iv_spo2_values.visibility = View.GONE
            }
            if (this::pb_spo2_values.isInitialized) {
                pb_spo2_values.progress = 0
                pb_spo2_values.visibility = View.INVISIBLE
            }

            if (this::oxi_view_container.isInitialized) {
                oxi_view_container.visibility = View.INVISIBLE
            }
        }
    }

    private fun initData() {
        pi_tip.setOnClickListener {
            EventBus.getDefault().post(PiClickEvent("PiClick"))
        }
    }


    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null

    /**
     * Cancels any earlier timer first so only one runs. The task fires at once and then every 1000
     * ms on the Timer's own thread, copying the latest values into the trace.
     */
    private fun addTraceData() {
        cancelTraceData()
        traceTimer = Timer()
        traceTask = object : TimerTask() {
            override fun run() {
                OxySmartData.addSpo2(OxySmartData.spo2Value)
                OxySmartData.addPr(OxySmartData.prValue)
            }
        }
        traceTimer!!.scheduleAtFixedRate(traceTask, 0, 1000)
    }

    private fun cancelTraceData() {
        // A cancelled Timer cannot be scheduled again, which is why addTraceData always builds a
        // new one.
        traceTask?.cancel()
        traceTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOxyfitConnectEvent(event: EventMessage<*>) {
        // Code 1002 carries a Boolean connected flag in data and the device name in what. A
        // repeated state returns at once, so timers and records are not restarted.
        if (event.code == 1002) {
            if (GlobalData.isConnected == event.data as Boolean) {
                return
            }
            GlobalData.isConnected = event.data as Boolean
            GlobalData.deviceName = event.what as String
            onBTStateChanged()
            if (GlobalData.isConnected) {
                // -1 means no open recording, so a new record and an empty trace start only then;
                // reconnecting within the grace period keeps the same record.
                if (OxySmartDao.currentRecordingId == -1L) {
                    OxySmartDao.createRecord()
                    OxySmartData.clearTrace()
                }

                addTraceData()

                if (hasDisConnected) {
                    WaveController.clear()
                    hasDisConnected = false
                }
            } else {
                // After 8000 ms the record is closed only if the device is still disconnected and
                // a recording is open. The save toast appears only if at least one second was
                // recorded.
                mHandler.postDelayed({
                    if (!GlobalData.isConnected and (OxySmartDao.currentRecordingId != -1L)) {
                        if (OxySmartDao.currentSecond > 0) {
                            activity?.let { Toast.makeText(it, R.string.record_save_success, Toast.LENGTH_LONG).show() }
                        }
                        OxySmartDao.stopRecordData()
                        OxySmartData.clearTrace()
                        OxySmartData.spo2WaveValue = 0
                    }
                }, 8000)
                cancelTraceData()
                // Makes the next connect clear WaveController, so samples from before the drop are
                // not drawn.
                hasDisConnected = true
                hasFingerOut = true
            }
        }
    }

    /**
     * BACKGROUND delivery keeps frame parsing off the main thread, which is why every view write
     * below goes through mHandler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onOxyfitFlushWave(event: EventMessage<*>) {
        if (event.code == 1003) {
            LogUtils.wtf("OXYFIT_FLUSH_WAVE_DATA")
            val waveData = event.data as OxyfitWaveData
            setSpo2Data(waveData)
            // Samples are received after setSpo2Data, so a finger-return clear happens before the
            // new samples are buffered.
            WaveController.receive(waveData.waveData)
        }
    }

    private fun setSpo2Data(waveData: OxyfitWaveData) {


        Log.d("OxyfitDashboardFragment", waveData.toString())
        //指脱为0
        if (waveData.state == 0) {
            OxySmartData.spo2Value = 0
            OxySmartData.prValue = 0
            // Zeroed values still reach the trace through the timer, so the finger-out gap shows
            // in the recorded data.
            hasFingerOut = true
        } else {
            if (hasFingerOut) {
                WaveController.clear()
                hasFingerOut = false
            }
            OxySmartData.spo2Value = waveData.spO2Val.toByte()
            OxySmartData.prValue = waveData.prVal.toShort()
        }

        mHandler.post {
            LogUtils.wtf("bv_dash_battery")
            // Only values from 0 to 100 inclusive show the battery view; -1 or 101 hides it.
            if (waveData.batteryVal in 0..100) {
                bv_dash_battery.visibility = View.VISIBLE
                bv_dash_battery.power = waveData.batteryVal
            } else {
                bv_dash_battery.visibility = View.GONE
            }
        }

        mHandler.post {
            LogUtils.wtf("waveData.state ==" + waveData.state)
            // Skips the update if the fragment is no longer attached, since getString needs a
            // context.
            if (!isAdded) return@post
            if (waveData.state == 0) {
                tv_state.visibility = View.VISIBLE
                tv_state.text = getString(R.string.device_finger_out)
                if (this::tv_spo2_value.isInitialized) {
                    tv_spo2_value.text = "--"
                }
                if (this::tv_pr_value.isInitialized) {
                    tv_pr_value.text = "--"
                }
                if (this::tv_pi_value.isInitialized) {
                    tv_pi_value.text = "--"
                }

                if (this::oxi_view_container.isInitialized) {
                    oxi_view_container.visibility = View.INVISIBLE
                }
                if (this::pb_spo2_values.isInitialized) {
                    pb_spo2_values.visibility = View.INVISIBLE
                }
            } else {
                tv_state.visibility = View.INVISIBLE

                oxi_view_container.visibility = View.VISIBLE
                pb_spo2_values.visibility = View.VISIBLE

                // A reading of zero is shown as "--" rather than "0", as with PR below.
                tv_spo2_value.text = if (waveData.spO2Val!= 0) waveData.spO2Val.toString() else "--"

                tv_pr_value.text = if (waveData.prVal != 0) waveData.prVal.toString() else "--"

                val pi = waveData.pi
                // PI is shown as "--" only when it is zero; a PI of 0.5 shows "0.5".
                tv_pi_value.text = if (waveData.pi != 0f) pi.toString() else "--"
            }
        }
    }

}
