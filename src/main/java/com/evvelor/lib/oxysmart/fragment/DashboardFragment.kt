/*
 * Shows live pulse oximeter readings for a connected device: SpO2, pulse rate and PI values, a
 * battery gauge, a recording timer or spot-check label, and a bar that follows the SpO2 waveform.
 * onCreateView binds the views, then onBTStateChanged applies the connected or offline layout from
 * GlobalData and OxySmartData. Device responses arrive as sticky EventBus events on a background
 * thread and are parsed there, and the subscribers post each view change to a main-looper Handler.
 * Separately, a coroutine started in onCreate polls OxySmartData.spo2WaveArray about every 20 ms
 * to move the progress bar, until onDestroy clears isKeepReDraw.
 */
package com.evvelor.lib.oxysmart.fragment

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
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.data.OxySmartData
import com.evvelor.lib.oxysmart.eventbus.OxySmartBleResponseEvent
import com.evvelor.lib.oxysmart.eventbus.PODataEvent
import com.evvelor.lib.oxysmart.eventbus.PiClickEvent
import com.evvelor.lib.oxysmart.objs.BatLevel
import com.evvelor.lib.oxysmart.objs.POParam
import com.evvelor.lib.oxysmart.objs.POWave
import com.evvelor.lib.oxysmart.objs.Spo2Param
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDao
import com.evvelor.lib.oxysmart.utils.getFormatTime
import com.evvelor.lib.oxysmart.view.Spo2WaveView
import com.evvelor.lib.oxysmart.view.WaveView
import com.evvelor.lib.oxysmart.widget.ArcProgress
import com.evvelor.lib.oxysmart.widget.BatteryView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pl.droidsonroids.gif.GifImageView

/**
 * Child views are held in lateinit fields. The redraw loop and parts of the event handlers can run
 * before onCreateView, so they check isInitialized before touching some of them.
 */
class DashboardFragment : Fragment() {

    lateinit var root: View
    lateinit var fitnessHrIv: GifImageView

    /**
     * wave_view only has redraw switched on or off by the connection state. spo2_wave_view is
     * reset on each connection change, and its isSingleData is chosen from the device name.
     */
    lateinit var wave_view: WaveView
    lateinit var spo2_wave_view: Spo2WaveView

    lateinit var arc_hr_progress: ArcProgress
    lateinit var arc_o2_progress: ArcProgress
    lateinit var bv_dash_battery: BatteryView
    lateinit var pi_val: ImageView
    lateinit var pi_tip: ImageView
    /**
     * Created in onCreate. The background subscribers and the redraw coroutine post their view
     * updates through it, since views may only be touched on the main thread.
     */
    lateinit var mHandler: Handler
    lateinit var tv_state: TextView
    lateinit var ll_pi: LinearLayout
    lateinit var iv_recording: ImageView
    lateinit var pb_spo2_values: ProgressBar
    lateinit var iv_spo2_values: ImageView
    lateinit var tv_pi_value: TextView
    lateinit var tv_spo2_value: TextView
    lateinit var tv_pr_value: TextView

    lateinit var tv_dashboard_recording_label: TextView
    private lateinit var recordingAnimation: AnimationDrawable
    lateinit var tv_recording_time: TextView


    private var isKeepReDraw = true// 是否一直刷新波形

    companion object {
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }


    /**
     * Holds the redraw job launched in onCreate. The null check keeps a second onCreate on the
     * same instance from starting another loop. The loop ends when onDestroy clears isKeepReDraw.
     */
    var curWork: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before register and launch, so a sticky event delivered during register, or the
        // first loop pass, already has a handler to post to.
        mHandler = Handler(Looper.getMainLooper())
        // Registering here, before the views exist, means a sticky event may be delivered before
        // onCreateView runs.
        EventBus.getDefault().register(this)
        if (curWork == null) {
            // GlobalScope is not tied to the fragment's lifecycle, so the loop runs on a
            // background dispatcher until isKeepReDraw turns false. Each pass pauses about 20 ms
            // inside refreshBarView.
            curWork = GlobalScope.launch {
                while (isKeepReDraw) {
                    refreshBarView()
                }
            }
        }
    }

    /**
     * Reads the head of OxySmartData.spo2WaveArray and posts its integer value to the SpO2
     * progress bar. The delay runs even when the array is empty, so the loop never spins without
     * pausing and updates at most about 50 times a second.
     */
    private suspend fun refreshBarView() {
        if (OxySmartData.spo2WaveArray.isNotEmpty()) {
            val firstOrNull = OxySmartData.spo2WaveArray.firstOrNull()
                ?: OxySmartData.spo2WaveValue
            mHandler.post {
                // The loop starts in onCreate, before initView assigns the bar, so this check
                // avoids an UninitializedPropertyAccessException on early passes.
                if (this::pb_spo2_values.isInitialized) {
                    pb_spo2_values.progress = firstOrNull.toInt()
                }
            }
        }
        delay(20)
    }

    /**
     * Set true only at the end of initView, after every view has been assigned. onBTStateChanged
     * returns at once while it is false, so calls made before the views exist are ignored.
     */
    var isViewInit = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The steps must stay in this order. initView binds the views and sets isViewInit,
        // onBTStateChanged then applies the connection layout, and initData wires pi_tip, which
        // needs the binding.
        root = inflater.inflate(R.layout.oxym_fragment_dashboard, container, false)
        initView()
        onBTStateChanged()

        initData()
        return root
    }

    private fun initView() {
        fitnessHrIv = root.findViewById(R.id.iv_fitness_hr)
        ll_pi = root.findViewById(R.id.ll_pi)
        tv_state = root.findViewById(R.id.tv_state)
        arc_o2_progress = root.findViewById(R.id.arc_o2_progress)
        arc_hr_progress = root.findViewById(R.id.arc_hr_progress)
        bv_dash_battery = root.findViewById(R.id.bv_dash_battery)
        iv_recording = root.findViewById(R.id.iv_recording)
        // The background must be an AnimationDrawable resource, or the cast throws
        // ClassCastException. The animation starts here whatever the connection state; later code
        // only hides or shows the view.
        iv_recording.setBackgroundResource(R.drawable.pc_icon_recording)
        recordingAnimation = iv_recording.background as AnimationDrawable
        recordingAnimation.start()
        tv_dashboard_recording_label = root.findViewById(R.id.tv_dashboard_recording_label)
        tv_recording_time = root.findViewById(R.id.tv_recording_time)
        pi_val = root.findViewById(R.id.pi_val)
        pi_tip = root.findViewById(R.id.pi_tip)
        wave_view = root.findViewById(R.id.wave_view)
        tv_spo2_value = root.findViewById(R.id.tv_spo2_value)
        tv_pi_value = root.findViewById(R.id.tv_pi_value)
        tv_pr_value = root.findViewById(R.id.tv_pr_value)
        iv_spo2_values = root.findViewById(R.id.iv_spo2_values)
        pb_spo2_values = root.findViewById(R.id.pb_spo2_values)
        spo2_wave_view = root.findViewById(R.id.spo2_wave_view)
        isViewInit = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops EventBus delivery and tells the redraw loop to exit after its current pass. That
        // pass can still post one last bar update.
        EventBus.getDefault().unregister(this)
        isKeepReDraw = false
    }


    /**
     * Sets the layout from GlobalData.isConnected. When connected, it shows the PI row and battery
     * and resets the wave views and the SpO2 bar. When offline, it shows the offline text, puts
     * "--" in the three values and hides the recording views. Both branches end with the model
     * check below.
     */
    fun onBTStateChanged() {

        if (!isViewInit) return

        // The context!! calls further down rely on this check.
        context ?: return

        if (GlobalData.isConnected) {
            if (this::ll_pi.isInitialized) ll_pi.visibility = View.VISIBLE
            if (this::tv_state.isInitialized) tv_state.visibility = View.INVISIBLE
            if (this::bv_dash_battery.isInitialized) bv_dash_battery.visibility = View.VISIBLE

            if (this::spo2_wave_view.isInitialized) {
                spo2_wave_view.run {
                    resetData()
                    // single-channel data unless the device is a PC-60F_SN
                    isSingleData = GlobalData.deviceName?.contains("PC-60F_SN") != true
                }
            }

            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(true)
            }

            // The SpO2 level image is reset to level 0 and hidden in both branches. While
            // connected, the progress bar is shown in its place.
            if (this::iv_spo2_values.isInitialized) {
                iv_spo2_values.run {
                    val drawable = drawable as LevelListDrawable
                    drawable.level = 0
                    iv_spo2_values.visibility = View.GONE
                }
            }
            if (this::pb_spo2_values.isInitialized) {
                pb_spo2_values.run {
                    progress = 0
                    visibility = View.VISIBLE
                }
            }

            if (this::iv_recording.isInitialized) {
                // With curState 1, the recording icon is hidden and the oxys_spot_check_mode label
                // replaces the timer. Any other value shows the icon and a timer formatted from 0
                // seconds.
                if (OxySmartData.curState.toInt() == 1) {
                    iv_recording.visibility = View.GONE
                } else {
                    iv_recording.visibility = View.VISIBLE
                }
            }
            if (this::tv_recording_time.isInitialized) {
                if (OxySmartData.curState.toInt() == 1) {
                    tv_recording_time.visibility = View.VISIBLE
                    tv_recording_time.setText(R.string.oxys_spot_check_mode)
                    tv_recording_time.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlueLight))
                } else {
                    tv_recording_time.visibility = View.VISIBLE
                    tv_recording_time.text = getFormatTime(0)
                    tv_recording_time.setTextColor(ContextCompat.getColor(context!!, R.color.color0C))
                }
            }


        } else {
            if (this::ll_pi.isInitialized) ll_pi.visibility = View.GONE
            if (this::tv_state.isInitialized) {
                tv_state.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.device_offline)
                }
            }

            if (this::bv_dash_battery.isInitialized) bv_dash_battery.visibility = View.GONE
            if (this::wave_view.isInitialized) {
                wave_view.setRedraw(false)
            }
            if (this::tv_spo2_value.isInitialized) {
                tv_spo2_value.text = "--"
            }
            if (this::tv_pr_value.isInitialized) {
                tv_pr_value.text = "--"
            }
            if (this::tv_pi_value.isInitialized) {
                tv_pi_value.text = "--"
            }

            if (this::spo2_wave_view.isInitialized) {
                spo2_wave_view.resetData()
            }
            if (this::iv_spo2_values.isInitialized) {
                iv_spo2_values.run {
                    val drawable = drawable as LevelListDrawable
                    drawable.level = 0
                    iv_spo2_values.visibility = View.GONE
                }
            }
            if (this::pb_spo2_values.isInitialized) {
                pb_spo2_values.run {
                    progress = 0
                    // INVISIBLE rather than GONE keeps the bar's space in the layout while
                    // offline.
                    visibility = View.INVISIBLE
                }
            }
            if (this::iv_recording.isInitialized) {
                iv_recording.visibility = View.GONE
            }
            if (this::tv_recording_time.isInitialized) {
                tv_recording_time.visibility = View.INVISIBLE
            }
        }

        // Runs after either branch, so for bluetooth model 15 the PI row and battery stay hidden
        // even when connected. isViewInit was true at the top, so both views are assigned here.
        GlobalData.bluetooth?.run {
            if (GlobalData.bluetooth?.model == 15) {
                ll_pi.visibility = View.GONE
                bv_dash_battery.visibility = View.GONE
            }
        }

    }

    /**
     * Follows OxySmartData.preState, not curState. A value of 1 shows the spot-check label, 2
     * shows the recording icon and a timer at 0 seconds, and any other value leaves the views
     * untouched. It does not post to mHandler, so it has to be called on the main thread, and it
     * needs an attached context for context!!.
     */
    fun updateDisplayUi() {

        Log.d("oxysmartupdateDisplayUi", OxySmartData.preState.toString())
        Log.d("oxysmartupdateDisplayUi", OxySmartData.curState.toString())
        if (this::iv_recording.isInitialized && this::tv_recording_time.isInitialized) {
            if (OxySmartData.preState.toInt() == 1) {
                iv_recording.visibility = View.GONE
                tv_recording_time.setText(R.string.oxys_spot_check_mode)
                tv_recording_time.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlueLight))
            } else if (OxySmartData.preState.toInt() == 2) {
                iv_recording.visibility = View.VISIBLE
                tv_recording_time.text = getFormatTime(0)
                tv_recording_time.setTextColor(ContextCompat.getColor(context!!, R.color.color0C))
            }
        }
    }

    private fun initData() {
        // Tapping the PI tip icon publishes a PiClickEvent on the default bus. This fragment does
        // not subscribe to that event.
        pi_tip.setOnClickListener {
            EventBus.getDefault().post(PiClickEvent("PiClick"))
        }
    }


    /**
     * Sticky subscription: when register runs in onCreate, the last posted response is delivered
     * at once, and later ones arrive on a background thread. Parsing happens here, and view
     * changes are posted to mHandler. Only the two token and type pairs below are handled; any
     * other response is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onOxySmartBleResponseEvent(event: OxySmartBleResponseEvent) {

        context ?: return

        val response = event.response

        if (response.token.toInt() == -16 && response.type.toInt() == 3) {
            val bat = BatLevel(response.bytes)
            mHandler.post {
                bv_dash_battery.visibility = View.VISIBLE
                // Levels 3, 2, 1 and 0 map to 100, 70, 40 and 10 percent. Any other byte, for
                // example 4, hides the gauge instead of setting a power value.
                when (bat.level) {
                    0x03.toByte() -> bv_dash_battery.setPower(100)
                    0x02.toByte() -> bv_dash_battery.setPower(70)
                    0x01.toByte() -> bv_dash_battery.setPower(40)
                    0x00.toByte() -> bv_dash_battery.setPower(10)
                    else -> bv_dash_battery.visibility = View.GONE
                }
            }
        } else if (response.token.toInt() == 15 && response.type.toInt() == 1) {
            val spo2Param = Spo2Param(response.bytes)
            Log.d(
                "OxyfitDashboardFragment",
                "spo==" + spo2Param.spo2.toInt() + "pr==" + spo2Param.pr.toInt()
            )
            mHandler.post {
                context ?: return@post
                // Status 2 shows the finger-out message and resets all three values to "--". Any
                // other status shows the readings.
                if (spo2Param.status.toInt() == 2) {
                    tv_state.run {
                        visibility = View.VISIBLE
                        text = getString(R.string.device_finger_out)
                    }

                    if (this::tv_spo2_value.isInitialized) {
                        tv_spo2_value.text = "--"
                    }
                    if (this::tv_pr_value.isInitialized) {
                        tv_pr_value.text = "--"
                    }
                    if (this::tv_pi_value.isInitialized) {
                        tv_pi_value.text = "--"
                    }
                } else {
                    tv_state.run {
                        visibility = View.INVISIBLE
                    }

                    // A reading of zero is shown as "--" for each of the three values.
                    tv_spo2_value.run {
                        text = if (spo2Param.spo2.toInt() != 0) spo2Param.spo2.toInt()
                            .toString() else "--"
                    }

                    tv_pr_value.run {
                        text =
                            if (spo2Param.pr.toInt() != 0) spo2Param.pr.toInt().toString() else "--"
                    }
                    // PI is divided by 10 here, so a raw 25 is shown as "2.5" and a raw 3 as
                    // "0.3".
                    tv_pi_value.run {
                        text =
                            if (spo2Param.pi.toInt() != 0) (spo2Param.pi.toFloat() / 10.0f).toString() else "--"
                    }
                    // Same curState split as in onBTStateChanged, but the timer shows
                    // OxySmartDao.currentSecond through getFormatTime, so it advances with each
                    // parameter packet.
                    if (OxySmartData.curState.toInt() == 1) {
                        iv_recording.visibility = View.GONE
                        tv_recording_time.setText(R.string.oxys_spot_check_mode)
                        tv_recording_time.setTextColor(
                            ContextCompat.getColor(
                                context!!, R.color.colorBlueLight
                            )
                        )
                    } else {
                        iv_recording.visibility = View.VISIBLE
                        tv_recording_time.text = getFormatTime(OxySmartDao.currentSecond)
                        tv_recording_time.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.color0C
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A second sticky subscriber. Type 0x55 is parsed as POParam values, and type 0x56 as a POWave
     * whose sensorOff flag drives the finger-out message. Other types are dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onPODataEvent(event: PODataEvent) {

        context ?: return

        val response = event.response
        when (response.type.toInt()) {
            0x55 -> {

                // Parsed on the background thread; only the resulting object is captured by the
                // posted block.
                val poParam = POParam(response.bytes)

                mHandler.post {
                    tv_state.visibility = View.INVISIBLE
                    tv_spo2_value.run {
                        text = if (poParam.spo2.toInt() != 0) poParam.spo2.toString() else "--"
                    }

                    tv_pr_value.run {
                        text = if (poParam.pr.toInt() != 0) poParam.pr.toString() else "--"
                    }
                    tv_pi_value.run {
                        // PI here is in thousandths: 2534 gives intPi 2 and decimalPi 5, so "2.5"
                        // is shown. A value below 1000 makes intPi 0 and is shown as "0.x", for
                        // example 850 gives "0.8". Only zero is shown as "--".
                        val intPi = poParam.pi / 1000
                        // first decimal digit of the value in thousandths
                        val decimalPi = poParam.pi % 1000 / 100
                        text =
                            if (poParam.pi.toInt() != 0) "${intPi}.${decimalPi}" else "--"
                    }

                    // The timer is refreshed from OxySmartDao.currentSecond on every 0x55 packet,
                    // whatever curState holds.
                    tv_recording_time.run {
                        text = getFormatTime(OxySmartDao.currentSecond)
                    }

                }
            }
            0x56 -> {
                val poWave = POWave(response.bytes)
                mHandler.post {

                    // When sensorOff is set, the message is shown and the values are reset.
                    // Otherwise only the message is hidden, and the values keep what the last 0x55
                    // packet wrote.
                    if (poWave.sensorOff) {
                        tv_state.run {
                            visibility = View.VISIBLE
                            setText(R.string.device_finger_out)
                        }

                        if (this::tv_spo2_value.isInitialized) {
                            tv_spo2_value.text = "--"
                        }
                        if (this::tv_pr_value.isInitialized) {
                            tv_pr_value.text = "--"
                        }
                        if (this::tv_pi_value.isInitialized) {
                            tv_pi_value.text = "--"
                        }
                    } else {
                        tv_state.run {
                            visibility = View.INVISIBLE
                            // The text is set even while hidden, so the label already reads
                            // finger-out when it next becomes visible.
                            setText(R.string.device_finger_out)
                        }
                    }
                }
            }
        }
    }


}
