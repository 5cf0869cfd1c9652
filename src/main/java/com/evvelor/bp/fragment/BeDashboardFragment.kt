/*
 * Shows a live dashboard for a device that sends cuff pressure, blood-pressure results, ECG
 * readings and waveforms. It binds to KtBleService, registers a Messenger client, and turns the
 * real-time state and data messages it gets back into panel switches, numbers and drawn waveforms.
 * Messages arrive on ClientHandle. Real-time packets are decoded on one shared worker thread in
 * onRtDataReceived, and every view write is posted to mHandler on the main looper. getState
 * switches panels when the device status changes and starts or stops two drawing paths: a watch
 * timer plus a wave timer move samples from DataController into BeEcgView, and a bp timer feeds
 * OxiController. onCreate binds, onViewCreated builds the views, onResume resets the panels,
 * onDestroy stops everything and unbinds, and startUpdateState/stopUpdateState drive the polling
 * loop.
 */
package com.evvelor.bp.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.bp.R
import com.evvelor.bp.adapter.viewpager.ImageSliderAdapter
import com.evvelor.bp.data.Constant
import com.evvelor.bp.data.DataController
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.data.OxiController
import com.evvelor.bp.objs.rtObj.RtDataBpIng
import com.evvelor.bp.objs.rtObj.RtDataBpResult
import com.evvelor.bp.objs.rtObj.RtDataEcgIng
import com.evvelor.bp.objs.rtObj.RtDataEcgResult
import com.evvelor.bp.utils.BpLogs
import com.evvelor.bp.utils.ByteUtils
import com.evvelor.bp.widget.BatteryView
import com.evvelor.bp.widget.BeBpResultView
import com.evvelor.bp.widget.BeEcgBkg
import com.evvelor.bp.widget.BeEcgView
import com.evvelor.bp.widget.BeOxiView
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.KtBleRtData
import com.evvelor.ktble.ble.objs.KtBleRtState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlin.concurrent.timer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * State here is shared between the main thread, the Timer threads and the rtDispatcher worker:
 * deviceState, period and dataEcgResult are written off the main thread, while view fields are
 * touched only on the main thread, from lifecycle callbacks, listeners or posted runnables.
 */
class BeDashboardFragment : Fragment() {
    /**
     * Main-looper handler created in onCreate; every UI update from the worker and timer threads,
     * and the dashboardTask polling loop, go through it. startUpdateState and stopUpdateState
     * check isInitialized, so calls made before onCreate do nothing.
     */
    lateinit var mHandler : Handler
    /**
     * Messenger wrapping the service binder; null until onServiceConnected and set to null again
     * by message 99. The mService!! uses in dashboardTask, toSetConfig and unbindService each
     * check isBind first.
     */
    private var mService: Messenger? = null
    /**
     * True from onServiceConnected (or message 98) until onServiceDisconnected, message 99 or
     * unbindService; it gates every send to the service.
     */
    private var isBind = false
    /**
     * Client side of the two-way channel: the service replies to this Messenger, and ClientHandle
     * is bound to the looper of the thread that constructs the fragment.
     */
    private val mClient = Messenger(ClientHandle())
    /**
     * onServiceConnected registers mClient so the service starts sending messages;
     * onServiceDisconnected unregisters it using the last known mService, if any.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            isBind = false
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * Timer that runs the ECG wave task; it is replaced each time startWaveTimer changes the
     * period, so stopWaveTimer checks isInitialized before cancelling it.
     */
    lateinit var refreshTimer: Timer
    private var watchTimer: Timer? = null
    private var slideTimer: Timer? = null
    /**
     * Result of Context.bindService, kept apart from isBind because a bind can succeed before the
     * connection callback arrives; unbindService uses it to decide whether to unbind.
     */
    private var isServiceBound = false
    /**
     * Identifies the current watch task. The task compares itself with this field under the
     * fragment lock before restarting the wave timer, and stopWatchTimer clears it.
     */
    private var watchTask: TimerTask? = null
    private var waveTask: TimerTask? = null
    /**
     * Refresh period in milliseconds of the ECG wave task. The watch task sets it to 18 or 22, and
     * stopEcgMeasuring resets it to 21. prePeriod is the period the wave timer currently runs at,
     * and startWaveTimer restarts the timer only when the two differ.
     */
    private var period = 21L
    private var prePeriod = 21L
    /**
     * Read once in initView: 19 shows the ECG tab button and 31 picks the alternate BP intro
     * image; any other value hides the button and uses the default image. It must be set before
     * the view is created to take effect.
     */
    var deviceType : Int = 19

    /**
     * isViewCreated gates onRtDataReceived. isViewInit is set at the end of initView and gates
     * onConnectionStateChanged, which touches lateinit layouts.
     */
    var isViewCreated = false
    var isViewInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler must exist before bindService, because the polling loop and timers post to
        // it. bindService uses mContext, which onAttach has already set, since attach comes before
        // create.
        mHandler = Handler(Looper.getMainLooper())
        bindService()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.be_fragment_dashboard, container, false)
        return root
    }

    /**
     * initView must run before addView, which uses the containers it looks up, and before
     * onConnectionStateChanged, which returns early until isViewInit is true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        initView()
        addView()
        onConnectionStateChanged()
    }

    lateinit var root: View
    lateinit var rl_db_connected: RelativeLayout //正常显示状态
    lateinit var rl_db_offline: RelativeLayout
    lateinit var battery: BatteryView
    lateinit var tv_btn_ready_ecg: TextView
    lateinit var tv_learn_more_bp: TextView
    lateinit var tv_learn_more_ecg: TextView
    lateinit var tv_more_note_bp: TextView
    lateinit var tv_more_note_ecg: TextView
    lateinit var readyEcgViewPager: ViewPager
    lateinit var indicator: TabLayout
    lateinit var mContext: Context

    lateinit var rlWaveBkg: RelativeLayout
    lateinit var rlWave: RelativeLayout
    lateinit var ecgView: BeEcgView

    // spo2
    lateinit var oxiWaveContainer: RelativeLayout
    lateinit var oxiView: BeOxiView

    /**
     * Polling loop run on the main looper every 200 ms while needUpdateState is true. It sends a
     * request only when bound and connected, but reschedules itself either way, so polling picks
     * up again after a reconnect. Replies come back to ClientHandle as message 6 and flow into
     * onRtDataReceived.
     */
    private val dashboardTask = object : Runnable {
        override fun run() {
            if (isBind && BleData.isConnected && needUpdateState) {
                BpLogs.d("BeDashboardFragment dashboardTask ")

                when (currentUpdateType) {
                    0 -> {
                        // 6: request real-time data
                        BleMsgUtils.sendMsg(mClient, mService!!, 6)
                    }
                    1 -> {
                        toSetConfig(Constant.switcherState)
                    }
                }
            }
            // The flag is read again here, so after stopUpdateState clears it and removes pending
            // callbacks, a run that was already executing does not repost itself.
            if (needUpdateState) {
                mHandler.postDelayed(this, 200L)
            }
        }
    }

    /**
     * Looks up the fixed views, applies visibility that depends on deviceType and branch code,
     * wires the four help links and starts the slide show. isViewInit is set last, so
     * onConnectionStateChanged skips until every layout it uses is assigned.
     */
    private fun initView() {
        rl_db_connected = root.findViewById(R.id.rl_db_connected)
        rl_db_offline = root.findViewById(R.id.rl_db_offline)
        battery = root.findViewById(R.id.be_dashboard_battery)
        tv_btn_ready_ecg = root.findViewById(R.id.tv_btn_ready_ecg)
        if (deviceType == 19){
            tv_btn_ready_ecg.visibility = View.VISIBLE
        }else{
            tv_btn_ready_ecg.visibility = View.GONE
        }

        val ivReadyBp = root.findViewById<ImageView>(R.id.iv_intro_ready_bp)
        if (deviceType == 31){
            ivReadyBp.setImageResource(R.drawable.intro_ready_bp2t)
        }else{
            ivReadyBp.setImageResource(R.drawable.intro_ready_bp)
        }

        readyEcgViewPager = root.findViewById(R.id.vp_ready_ecg_slide)
        indicator = root.findViewById(R.id.indicator)

        tv_learn_more_bp = root.findViewById(R.id.tv_learn_more_bp)
        tv_learn_more_ecg = root.findViewById(R.id.tv_learn_more_ecg)
        // All four help links open the same page with a browsable ACTION_VIEW intent.
        tv_learn_more_bp.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val uri = Uri.parse("https://vendor.example/pages/faqs")
            intent.data = uri
            startActivity(intent)
        }
        tv_more_note_bp = root.findViewById(R.id.tv_more_note_bp)
        tv_more_note_bp.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val uri = Uri.parse("https://vendor.example/pages/faqs")
            intent.data = uri
            startActivity(intent)
        }

        tv_learn_more_ecg.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val uri = Uri.parse("https://vendor.example/pages/faqs")
            intent.data = uri
            startActivity(intent)
        }

        tv_more_note_ecg = root.findViewById(R.id.tv_more_note_ecg)
        tv_more_note_ecg.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val uri = Uri.parse("https://vendor.example/pages/faqs")
            intent.data = uri
            startActivity(intent)
        }
        // Branch codes in BP_DEVICE_RO_CODES hide both note links. With GlobalData.info null the
        // code is null, and the links stay visible unless the set holds null.
        if (GlobalData.info?.branchCode in Constant.BP_DEVICE_RO_CODES) {
            tv_more_note_bp.visibility = View.GONE
            tv_more_note_ecg.visibility = View.GONE
        } else {
            tv_more_note_bp.visibility = View.VISIBLE
            tv_more_note_ecg.visibility = View.VISIBLE
        }

        rlWaveBkg = root.findViewById(R.id.rl_wave_bkg)
        rlWave = root.findViewById(R.id.rl_wave)

        // spo2 waveform
        oxiWaveContainer = root.findViewById(R.id.oxi_wave_container)

        // Called after readyEcgViewPager and indicator are found, because playSlide attaches the
        // adapter and tabs to them.
        playSlide()

        isViewInit = true
    }

    // play ecg image slider
    private fun playSlide() {
        // Four images and four caption strings, given in the same order.
        val images: Array<Int> =
            arrayOf(R.mipmap.bp_lead_1, R.mipmap.bp_lead_2, R.mipmap.bp_lead_3, R.mipmap.bp_lead_4)
        val textTitle: Array<Int> =
            arrayOf(R.string.bp_ecg_lead_01, R.string.bp_ecg_lead_02, R.string.bp_ecg_lead_03, R.string.bp_ecg_lead_04)
        readyEcgViewPager.adapter = ImageSliderAdapter(mContext, images, textTitle)
        indicator.setupWithViewPager(readyEcgViewPager, true)

        // Cancelling any earlier timer means a second call, for example after the view is rebuilt,
        // does not leave two slide timers advancing the pager.
        slideTimer?.cancel()
        val timer = Timer()
        slideTimer = timer
        //Set the schedule function
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                mHandler.post {
                    if (readyEcgViewPager.currentItem < images.size - 1) {
                        readyEcgViewPager.currentItem = readyEcgViewPager.currentItem + 1
                    } else {
                        readyEcgViewPager.currentItem = 0
                    }
                }
            }
        }, 4000, 6000)
    }

    /**
     * Derives the ECG buffer length from the screen width: widthPixels / xdpi gives inches, times
     * 25.4 gives millimetres, then / 25 * 125 * 2. For 1080 px at xdpi 400 this gives 2.7 in,
     * 68.58 mm, 2.7432, 342.9 and 685.8, floored to 685. mm2px is 25.4 / xdpi, which is 0.0635 at
     * xdpi 400.
     */
    private fun calScreen() {
        val metrics = resources.displayMetrics
        DataController.maxIndex = (Math.floor(metrics.widthPixels / metrics.xdpi * 25.4 / 25 * 125 * 2)).toInt()
        DataController.mm2px = (25.4 / metrics.xdpi).toFloat()
    }

    /**
     * Sizes DataController first, then clears it, then adds the background grid, ECG view and SpO2
     * view to their containers in code. It runs on each view creation, so a rebuilt view receives
     * a fresh set of these views.
     */
    private fun addView() {
        calScreen()
        DataController.clear()

        //  add view
        rlWaveBkg.measure(0, 0)
        val bkgView = BeEcgBkg(mContext)
        rlWaveBkg.addView(bkgView)

        rlWave.measure(0, 0)
        ecgView = BeEcgView(mContext)
        rlWave.addView(ecgView)

        // spo2 waveform
        oxiWaveContainer.measure(0, 0)
        oxiView = BeOxiView(mContext)
        oxiWaveContainer.addView(oxiView)
    }

    /**
     * layout init
     */
    private fun iniUi() {
        // Runs on every resume. It refreshes the connected/offline layouts and resets deviceState
        // to 0, a status the panel switch does not handle. The next state packet therefore redraws
        // the matching panel even if the device status did not change while paused, and it
        // re-enters startEcgMeasuring or startBpMeasuring if a measurement is under way.
        onConnectionStateChanged()
        deviceState = 0

        // 初始化默认选择状态
        requireView().findViewById<TextView>(R.id.tv_btn_ready_bp).isSelected = true
        tv_btn_ready_ecg.isSelected = false

        // bp
        requireView().findViewById<TextView>(R.id.tv_btn_ready_bp).setOnClickListener {
            // The two tab buttons exclude each other: a click selects its own button, deselects
            // the other and shows only its own ready container.
            requireView().findViewById<TextView>(R.id.tv_btn_ready_bp).isSelected = true
            tv_btn_ready_ecg.isSelected = false
            requireView().findViewById<LinearLayout>(R.id.ll_ready_bp_container).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_ready_ecg_container).visibility = View.GONE

        }
        // ecg
        tv_btn_ready_ecg.setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_btn_ready_bp).isSelected = false
            tv_btn_ready_ecg.isSelected = true
            requireView().findViewById<LinearLayout>(R.id.ll_ready_bp_container).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_ready_ecg_container).visibility = View.VISIBLE

        }

        // These three result-area listeners all show the diagnosis text of the last ECG result.
        // Before any result has arrived, dataEcgResult is uninitialised and a tap does nothing.
        requireView().findViewById<View>(R.id.rl_ecg_result_data_title).setOnClickListener {
            if (::dataEcgResult.isInitialized) {
                val msg = mContext.getString(dataEcgResult.diagnosisStr)
                showMsgDialog(msg)
            }
        }

        requireView().findViewById<TextView>(R.id.ecg_result_poor_signal_title).setOnClickListener {
            if (::dataEcgResult.isInitialized) {
                val msg = mContext.getString(dataEcgResult.diagnosisStr)
                showMsgDialog(msg)
            }
        }

        requireView().findViewById<View>(R.id.rl_ecg_result_poor_signal_content).setOnClickListener {
            if (::dataEcgResult.isInitialized) {
                val msg = mContext.getString(dataEcgResult.diagnosisStr)
                showMsgDialog(msg)
            }
        }

        // ecg measuring: cycle the waveform amplitude
        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).setOnClickListener {
            // The amplitude key cycles 0, 1, 2, 0 (2 + 1 = 3 and 3 % 3 = 0), and only while the
            // ECG measuring panel is visible.
            if (requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility == View.VISIBLE){
                DataController.ampKey = (DataController.ampKey + 1) % 3
            }
        }
    }

    /**
     * Shows exactly one of the connected and offline layouts, based on the global
     * BleData.isConnected flag. It returns early before initView has finished or when the fragment
     * has no context, and it writes a visibility only when the value differs.
     */
    fun onConnectionStateChanged() {
        if (!isViewInit) return
        if (context == null) return

        val isConnected = BleData.isConnected
        Log.d("BeDashboard", "BleData.isConnected == " + isConnected)
        if (isConnected) {
            if (rl_db_connected.visibility != View.VISIBLE) {
                rl_db_connected.visibility = View.VISIBLE
            }
            if (rl_db_offline.visibility != View.GONE) {
                rl_db_offline.visibility = View.GONE
            }
        } else {
            if (rl_db_connected.visibility != View.GONE) {
                rl_db_connected.visibility = View.GONE
            }
            if (rl_db_offline.visibility != View.VISIBLE) {
                rl_db_offline.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Last device status applied to the panels. getState writes it on the rtDispatcher worker, and
     * iniUi resets it to 0 on the main thread.
     */
    var deviceState = 0
    /**
     * The battery level is posted on every packet. The panel switch and the timer changes run only
     * when the status differs from deviceState. Statuses 1 to 7 each show exactly one of the seven
     * panels; any other status leaves the panels as they are but is still stored.
     */
    private fun getState(state: KtBleRtState) {
        mHandler.post {
            battery.setPower(state.battery.percent)
        }

        if (deviceState != state.status.toInt()) {
            when (state.status.toInt()) {
                1 -> {
                    // read history
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.GONE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.GONE
                    }
                }
                2 -> {
                    // charging
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.GONE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.GONE
                    }
                }
                3 -> {
                    // ready
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.GONE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.GONE
                    }
                }
                4 -> {
                    // bp measuring
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.GONE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.GONE
                    }
                }
                5 -> {
                    // bp result
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.GONE
                    }
                }
                6 -> {
                    // ecg measuring
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.GONE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.GONE
                    }
                }
                7 -> {
                    // ecg result
                    mHandler.post {
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_state_charging).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_read_history).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ready).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result).visibility = View.GONE
                        requireView().findViewById<View>(R.id.be_rl_ecg_measuring).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.be_rl_ecg_result).visibility = View.VISIBLE
                    }
                }
            }
            // ecg开始测量
            if (deviceState != 6 && state.status.toInt() == 6) {
                startEcgMeasuring()
            } else if (deviceState == 6 && state.status.toInt() != 6) {
                stopEcgMeasuring()
            // bp开始测量
            } else if (deviceState != 4 && state.status.toInt() == 4) {
                startBpMeasuring()
            } else if (deviceState == 4 && state.status.toInt() != 4) {
                stopBpMeasuring()
            }
            // Stored only after the transition checks, which compare the old value with the new
            // status. Only the first matching branch above runs: for example, 3 to 6 starts ECG, 6
            // to 7 stops it, 3 to 4 starts BP and 4 to 5 stops it.
            deviceState = state.status.toInt()
        }
    }

    /**
     * Last ECG result. It is set on the worker thread for status 7 and read by the result-area
     * click listeners, which check isInitialized first.
     */
    lateinit var dataEcgResult: RtDataEcgResult
    /**
     * Called by ClientHandle for each successful message 6. It drops packets until the view
     * exists. Otherwise, on the worker, it updates the panels through getState and decodes
     * waveData according to the packet's own status; a packet whose rtWave is null only updates
     * the state.
     */
    private fun onRtDataReceived(it: KtBleRtData) {
        if (!isViewCreated) return
        // Packets are decoded and the ECG filtered off the main thread. Every view write is posted
        // to mHandler. A single worker thread handles packets one at a time, in arrival order.
        GlobalScope.launch(rtDispatcher) {
            // 4: bp measuring; 5: bp result; 6: ecg measuring; 7: ecg result
            getState(it.rtState)
            // The status comes from the packet itself, so each packet is decoded by its own status
            // even right after a panel switch.
            when (it.rtState.status.toInt()) {
                4 -> {
                    if (it.rtWave != null) {
                        val rtDataBp = RtDataBpIng(it.rtWave!!.waveData)
                        mHandler.post {
                            // update cuff pressure
                            view?.findViewById<TextView>(R.id.tv_bp_measuring_bp_value)?.text = rtDataBp.pressure.toString()
                            view?.findViewById<ProgressBar>(R.id.bp_measuring_value_bar)?.progress = rtDataBp.pressure
                            // get waveform && is deflate
                            BpLogs.d("STATUS_BP_ING waveform == " + it.rtWave!!.waveformSize)
                            // While the cuff deflates, a packet that carries waveform bytes has
                            // them converted to ints and queued in OxiController on the main
                            // thread; the bp refresh timer started at status 4 drains them.
                            if (rtDataBp.isDeflate && it.rtWave != null && it.rtWave!!.waveformSize != 0){
                                val oxis = ByteUtils.bytes2ints(it.rtWave!!.waveform)
                                OxiController.receive(oxis)
                            }
                        }
                    }
                }
                5 -> {
                    if (it.rtWave != null) {
                        val dataBpResult = RtDataBpResult(it.rtWave!!.waveData)
                        BpLogs.d("STATUS_BP_END " + dataBpResult.toString())
                        mHandler.post {
                            // Code 0 is a valid reading: systolic, diastolic, pulse rate and mean
                            // are shown, plus pulse pressure as sys - dia (120 and 80 give 40).
                            // Any other code shows the error panel with the code and its text and
                            // image.
                            if (dataBpResult.code == 0) {
                                requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result_normal).visibility = View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result_error).visibility = View.GONE

                                requireView().findViewById<TextView>(R.id.bp_item_val_sys).text = dataBpResult.sys.toString()
                                requireView().findViewById<TextView>(R.id.bp_item_val_dia).text = dataBpResult.dia.toString()
                                requireView().findViewById<TextView>(R.id.bp_item_val_pr).text = dataBpResult.pr.toString()
                                requireView().findViewById<TextView>(R.id.bp_item_map_val).text = (dataBpResult.mean).toString()
                                requireView().findViewById<TextView>(R.id.bp_item_pp_val).text =
                                    (dataBpResult.sys - dataBpResult.dia).toString()

                                requireView().findViewById<BeBpResultView>(R.id.be_bp_result_view).setBPValue(
                                    dataBpResult.sys,
                                    dataBpResult.dia
                                )
                            } else {
                                // error code
                                requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result_normal).visibility = View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.be_rl_bp_result_error).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_bp_result_error_code).text =
                                    getString(R.string.tv_bpm_result_error, dataBpResult.code)
                                requireView().findViewById<TextView>(R.id.tv_bp_result_error_info).text = getString(
                                    dataBpResult.resultStr
                                )
                                requireView().findViewById<ImageView>(R.id.iv_bp_result_error_info).setImageResource(
                                    dataBpResult.resultSrc
                                )
                            }
                        }
                    }
                }
                6 -> {
                    if (it.rtWave != null) {
                        val rtDataEcg = RtDataEcgIng(it.rtWave!!.waveData)
                        mHandler.post {
                            //hr
                            requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_hr).text = if (rtDataEcg.hr in 30..255) {
                                rtDataEcg.hr.toString()
                            } else {
                                "- -"
                            }
                            //measuring duration
                            requireView().findViewById<TextView>(R.id.btv_ecg_measuring).text = "${rtDataEcg.curDuration}s"
                            // warning message
                            if (rtDataEcg.isPoolSignal) {
                                // Poor signal takes priority over lead-off: when both flags are
                                // set, only the poor-signal title and message show, while lead-off
                                // alone shows the title without the message.
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title).text =
                                    getString(R.string.bp_device_state_ecg_measuring_warn_title_poor_signal)
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_msg).visibility = View.VISIBLE
                            } else if (rtDataEcg.isLeadOff) {
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title).text =
                                    getString(R.string.bp_device_state_ecg_measuring_warn_title_check_connect)
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_msg).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_msg).visibility = View.GONE
                            }
                        }

                        // get waveform, filter it and feed the ecg buffer
                        if (it.rtWave!!.waveformSize != 0) {
                            // Unlike the labels, the waveform is decoded, filtered and queued here
                            // on the worker, not posted. bytes2mvs may return null, and every
                            // value passes through FilterUtil.filter; a null or empty filter
                            // output is skipped.
                            val ecgs = ByteUtils.bytes2mvs(it.rtWave!!.waveform)
                            if (ecgs != null) {
                                for (ecg in ecgs) {
                                    val filted = FilterUtil.filter(ecg, false)
                                    if (filted != null && filted.isNotEmpty()) {
                                        // Filter output is converted element by element to the
                                        // FloatArray that DataController.receive takes; the wave
                                        // timer draws it later.
                                        val newData = FloatArray(filted.size)
                                        for (i in filted.indices) {
                                            newData[i] = filted[i].toFloat()
                                        }
                                        DataController.receive(newData)
                                    }
                                }
                            }
                        }

                    }
                }
                7 -> {
                    if (it.rtWave != null) {
                        val rtDataEcgResult = RtDataEcgResult(it.rtWave!!.waveData)
                        // Stored before the post, so a tap on the result area can show this
                        // diagnosis as soon as the panel appears.
                        dataEcgResult = rtDataEcgResult
                        // Result -2 shows only the short-measurement layout. Otherwise, code -1
                        // shows the poor-signal layout, and any other code shows the
                        // interpretation with heart rate, titled in green for code 0 and red for
                        // the rest.
                        mHandler.post {
                            // ecg result
                            if (rtDataEcgResult.result == -2) {
                                // measurement too short
                                requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_normal).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_lt30).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_normal).visibility =
                                    View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_lt30).visibility =
                                    View.GONE
                                // poor signal
                                if (rtDataEcgResult.code == -1) {
                                    requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_poor_signal).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_data).visibility =
                                        View.GONE
                                } else {
                                    //success
                                    requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_poor_signal).visibility =
                                        View.GONE
                                    requireView().findViewById<LinearLayout>(R.id.be_ll_ecg_result_data).visibility =
                                        View.VISIBLE

                                    requireView().findViewById<TextView>(R.id.ecg_result_title).text = getString(rtDataEcgResult.resultStr)
                                    if (rtDataEcgResult.code == 0) {
                                        requireView().findViewById<TextView>(R.id.ecg_result_title)
                                            .setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenEcg))
                                    } else {
                                        requireView().findViewById<TextView>(R.id.ecg_result_title)
                                            .setTextColor(ContextCompat.getColor(mContext, R.color.Red))
                                    }
                                    requireView().findViewById<TextView>(R.id.ecg_result_hr_value).text =
                                        rtDataEcgResult.hr.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The watch timer adjusts the drawing period from how full the buffer is. On the first call
     * period and prePeriod are both 21, so startWaveTimer starts nothing yet; the wave timer first
     * runs once the watch task picks 18 or 22, at least 500 ms later.
     */
    private fun startEcgMeasuring() {
        startWatchTimer()
        startWaveTimer()
    }

    /**
     * After a 500 ms delay, and every 500 ms after that, it checks the size of
     * DataController.dataRec. Within 101..199 the period is left alone. Above that range it
     * becomes 18 ms so the buffer drains faster, and at 100 or fewer it becomes 22 ms; for
     * example, 240 samples gives 18 and 60 gives 22.
     */
    private fun startWatchTimer() {
        stopWatchTimer()
        watchTimer = Timer()
        watchTask = object : TimerTask() {
            override fun run() {
                if (period == 0L) return
                if (DataController.dataRec.size in 101..199) {
                    return
                } else {
                    Log.d("bpDashboard", "startWatchTimer: dataSize == " + DataController.dataRec.size)
                }
                period = if (DataController.dataRec.size > 150) {
                    18
                } else {
                    22
                }
                // The check and restart run under the fragment lock, which the @Synchronized
                // stopWatchTimer also takes. A task whose watchTask entry was cleared or replaced
                // therefore cannot restart the wave timer after a stop.
                synchronized(this@BeDashboardFragment) {
                    if (watchTask === this) startWaveTimer()
                }
            }
        }
        watchTimer!!.scheduleAtFixedRate(watchTask!!, 500, 500)
    }

    /**
     * Restarts the wave timer only when the chosen period differs from the running one. Each tick
     * posts one main-thread step that takes 5 samples from the buffer, feeds them to the display
     * and redraws ecgView. At 18 ms that is about 55.6 ticks or 278 samples a second; at 22 ms,
     * about 45.5 ticks or 227 samples.
     */
    private fun startWaveTimer() {
        if (prePeriod != period) {
            stopWaveTimer()
            refreshTimer = Timer()
            waveTask = object : TimerTask() {
                override fun run() {
                    mHandler.post {
                        DataController.feed(DataController.draw(5))
                        ecgView.invalidate()
                    }
                }
            }
            Log.d("bpDashboard", "startWaveTimer: period == " + period)
            // The initial delay is 0, so drawing at the new period starts at once.
            refreshTimer.scheduleAtFixedRate(waveTask!!, 0, period)
            prePeriod = period
        }
    }

    /**
     * Cancels both the task and its timer; it does nothing for parts that were never created.
     */
    private fun stopWaveTimer() {
        if (waveTask != null) {
            waveTask!!.cancel()
        }
        if (::refreshTimer.isInitialized) {
            refreshTimer.cancel()
        }
    }

    /**
     * Synchronized on the fragment, the same lock the watch task takes, so a task in the middle of
     * a run sees watchTask cleared.
     */
    @Synchronized
    private fun stopWatchTimer() {
        if (watchTimer != null) {
            watchTimer!!.cancel()
        }
        watchTask = null
    }

    /**
     * Stops both timers, empties the ECG buffer and resets both periods to 21, so the next start
     * again waits for the watch task before drawing.
     */
    private fun stopEcgMeasuring() {
        stopWatchTimer()
        stopWaveTimer()
        DataController.clear()
        period = 21L
        prePeriod = 21L
    }

    // refresh bp timer
    lateinit var bpRefreshTimer: Timer
    /**
     * Cancels any earlier bp timer and empties OxiController. It then runs a non-daemon timer
     * that, after 50 ms and every 40 ms, draws 2 values once more than 5 are queued and feeds them
     * back only if one of them is nonzero.
     */
    private fun startBpMeasuring() {
        stopBpMeasuring()
        OxiController.clear()
        bpRefreshTimer = timer("refresh bp", false, 50, 40) {
            if (OxiController.dataRec.size > 5) {
                val temp = OxiController.draw(2)
                if (isDataValid(temp)) {
                    OxiController.feed(temp)
                }
            }
        }
    }

    /**
     * Returns true at the first nonzero element; an empty or all-zero array gives false.
     */
    private fun isDataValid(array: IntArray): Boolean {
        for (i in array) {
            if (i != 0) {
                return true
            }
        }
        return false
    }

    /**
     * Also empties OxiController, so a later measurement starts with no leftover values.
     */
    private fun stopBpMeasuring() {
        if (::bpRefreshTimer.isInitialized) {
            bpRefreshTimer.cancel()
        }
        OxiController.clear()
    }

    /**
     * Message dialog built on mContext, with a single OK button that dismisses it.
     */
    private fun showMsgDialog(msg: String) {
        val alertDialog = AlertDialog.Builder(mContext)
        alertDialog.setPositiveButton(R.string.be_action_ok) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.setMessage(msg)
        alertDialog.create()?.show()
    }

    /**
     * Only the slide timer is tied to the view; the measurement timers and the polling loop are
     * stopped in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        slideTimer?.cancel()
        slideTimer = null
    }

    /**
     * Polling stops first so dashboardTask sends nothing more; the timers are stopped next, and
     * only then is the client unregistered and the service unbound.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopUpdateState()
        stopWatchTimer()
        stopWaveTimer()
        stopBpMeasuring()
        unbindService()
    }

    override fun onResume() {
        super.onResume()

        // Reruns on every resume, so the tab listeners are reattached and the state panels are
        // reset.
        iniUi()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here before onCreate runs, because bindService in onCreate needs it.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Keeps dashboardTask rescheduling itself; the task reads it on the main looper.
     */
    var needUpdateState = false
    /**
     * Removes any pending run first, so only one polling chain exists. Before onCreate there is no
     * handler, so the flag stays false and nothing is posted.
     */
    fun startUpdateState() {
        stopUpdateState()
        if (::mHandler.isInitialized) {
            needUpdateState = true
            mHandler.postDelayed(dashboardTask, 200L)
        }
    }

    fun stopUpdateState() {
        needUpdateState = false
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacks(dashboardTask)
        }
    }

    private fun bindService() {
        val intent = Intent(mContext, KtBleService::class.java)
        // The result is kept so that unbindService only unbinds a bind that succeeded;
        // BIND_AUTO_CREATE creates the service if it is not running.
        isServiceBound = mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        // Unregisters from the service before unbinding, so the service stops sending to mClient.
        // The service is unbound whenever bindService succeeded.
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
        }
        if (isServiceBound) {
            mContext.unbindService(connection)
            isServiceBound = false
        }
        isBind = false
    }

    /**
     * Dispatches replies by msg.what, with arg1 as a status code where 200 means success. Message
     * 8 is only logged, and message 6 hands the packet to onRtDataReceived. Messages 98 and 99
     * track binding, and message 1 updates the global connection flag and the layouts, ignoring
     * codes other than 200 and 203.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val code = msg.arg1
            when (msg.what) {
                // real-time state
                8 -> {
                    if (code == 200) {
                        val rtState: KtBleRtState = msg.obj as KtBleRtState
                        BpLogs.d(rtState.toString())
                    }
                }
                // real-time data
                6 -> {
                    if (code == 200) {
                        BpLogs.d("BeDashboardFragment MSG_GET_RT_DATA")
                        val data = msg.obj as KtBleRtData
                        onRtDataReceived(data)
                    }
                }
                // bound
                98 -> {
                    isBind = true
                }
                // unbound
                99 -> {
                    // Message 99 clears both fields, so later sends, which check isBind, are
                    // skipped.
                    isBind = false
                    mService = null
                }
                // bluetooth connection state: 200 connected, 203 disconnected
                1 -> {
                    when (code) {
                        200 -> {
                            BleData.isConnected = true
                            onConnectionStateChanged()
                        }
                        203 -> {
                            BleData.isConnected = false
                            onConnectionStateChanged()
                        }
                    }

                }
            }
        }
    }

    /**
     * Selects what dashboardTask does on each tick: 0 requests real-time data and 1 sends the
     * switcher config.
     */
    private var currentUpdateType = 0

    /**
     * Sends message 9 with the flag only while bound; otherwise the call does nothing.
     */
    private fun toSetConfig(isOpen: Boolean) {
        if (isBind) {
            // 9: set config
            BleMsgUtils.sendMsg(mClient, mService!!, 9, isOpen)
        }
    }

    companion object {
        /**
         * One worker thread shared by every instance of this fragment, so packets from all
         * instances are handled one at a time.
         */
        private val rtDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        /**
         * Returns a fragment with no arguments; deviceType keeps its default of 19 unless it is
         * set before the view is created.
         */
        fun newInstance(): BeDashboardFragment {
            return BeDashboardFragment()
        }
    }
}
