/*
 * Drives a dashboard screen for a Bluetooth LE blood-pressure and ECG device. It binds to
 * KtBleService through Messengers, polls for real-time data every 200 ms, and switches panels
 * according to the status code the device reports. Replies arrive on ClientHandle, which hands
 * real-time packets to onRtDataReceived; that method runs getState and decodes the wave payload on
 * a coroutine, then posts view changes to the main-thread mHandler. ECG samples are filtered into
 * DataController and drawn by a wave timer whose period a watch timer tunes from the backlog.
 * Pressure-wave samples go into OxiController and are drained by a separate 40 ms timer. The
 * fragment must be attached before onCreate binds the service, and initView must run before iniUi
 * and the status handlers use its lateinit views.
 */
package com.evvelor.bpw.fragment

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
import android.util.DisplayMetrics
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
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.evvelor.bp.widget.BallTextView
import com.evvelor.bp.widget.BatteryView
import com.evvelor.bp.widget.BeEcgBkg
import com.evvelor.bp.widget.BeEcgView
import com.evvelor.bp.widget.BeOxiView
import com.evvelor.bp.widget.BeProgressBarWithNumber
import com.evvelor.bpw.Bp2wConfig
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.bpw.widget.BpwResultView
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.KtBleRtData
import com.evvelor.ktble.ble.objs.KtBleRtState
import java.util.Timer
import java.util.TimerTask
import kotlin.math.floor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds view references, timers and service handles as fields. View updates that come from packet
 * handling or Timer threads are posted to mHandler, because those threads are not the main thread.
 */
class BpwDashboardFragment : Fragment() {
    /**
     * Last status code applied by getState. Comparing it with the incoming status limits panel
     * switches and timer starts to real transitions. iniUi resets it to 0, so any nonzero status
     * in the next packet re-applies its panel.
     */
    var deviceState: Int = 0
    /**
     * Inflated layout from onCreateView. initView looks its views up through this field, while
     * later handlers go through view? so they do nothing once the view is gone.
     */
    lateinit var root: View
    /**
     * Set in onAttach, which runs before onCreate, so the bindService call in onCreate can already
     * use it.
     */
    lateinit var mContext: Context
    /**
     * Main-looper handler created in onCreate. Posted UI updates, the carousel steps and the 200
     * ms poll loop all run through it. startUpdateState and stopUpdateState check that it is
     * initialized before touching it.
     */
    lateinit var mHandler: Handler

    /**
     * Guide carousels for the connected and offline panels. Each pager has its own TabLayout dots
     * and its own auto-advance timer.
     */
    lateinit var readyEcgViewPager: ViewPager
    lateinit var indicator: TabLayout
    lateinit var readyEcgViewPagerOffline: ViewPager
    lateinit var indicatorOffline: TabLayout
    private lateinit var tvBtnReadyEcg: TextView
    private lateinit var tvLearnMoreBp: TextView
    private lateinit var tvMoreNoteBp: TextView
    private lateinit var tvLearnMoreEcg: TextView
    private lateinit var tvMoreNoteEcg: TextView
    private lateinit var tvMoreNoteBpOffline: TextView
    private lateinit var tvMoreNoteEcgOffline: TextView
    private lateinit var tvBtnOfflineBp: TextView
    private lateinit var tvBtnOfflineEcg: TextView
    private lateinit var llOfflineBpContainer: LinearLayout
    private lateinit var llOfflineEcgContainer: LinearLayout

    private lateinit var rlDbConnected: RelativeLayout
    private lateinit var clDbOffline: ConstraintLayout


    private lateinit var battery: BatteryView

    lateinit var ecgView: BeEcgView
    private lateinit var oxiView: BeOxiView

    /**
     * watchTimer runs the 500 ms watchTask that tunes period, and refreshTimer runs waveTask,
     * which draws ECG samples. Both belong to one ECG session and are cancelled by the stop
     * methods.
     */
    private var watchTimer: Timer? = null
    private var refreshTimer: Timer? = null

    private var watchTask: TimerTask? = null
    private var waveTask: TimerTask? = null

    /**
     * Drains OxiController every 40 ms while a pressure-measuring status is current. Each
     * startBpMeasuring call replaces it.
     */
    private var bpRefreshTimer: Timer? = null
    private var bpwRefreshTimer: Timer? = null
    private var bpwTask: TimerTask? = null

    /**
     * Carousel timers for the two pagers. They are cancelled in onDestroyView, and again whenever
     * the matching playSlide method runs.
     */
    private var slideTimer: Timer? = null
    private var slideTimerOffline: Timer? = null

    /**
     * isBind becomes true when the service connection comes up or message 98 arrives, and it gates
     * every message sent to the service. isServiceBound only records that bindService was called,
     * so unbindService calls Context.unbindService at most once.
     */
    private var isBind = false
    private var isServiceBound = false

    /**
     * Last ECG result decoded for status 7. The tap listeners set in iniUi read its diagnosisStr
     * and show it in a dialog; while it is null, a tap does nothing.
     */
    private var dataEcgResult: RtDataEcgResult? = null
    /**
     * Copy of the latest avgBpCount seen while handling status 15 or 16.
     */
    private var currentBpwMeasurement: Int = 0
    var isDeflate = false
    private var status = 0

    /**
     * isViewCreated is set in onViewCreated, and onRtDataReceived drops packets until then.
     * isViewInit is set at the end of initView and makes onConnectionStateChanged return early
     * until the lateinit views exist.
     */
    private var isViewCreated = false
    private var isViewInit = false

    /**
     * Messenger to the service, set in onServiceConnected and cleared by message 99. mClient is
     * the reply Messenger whose ClientHandle receives every answer.
     */
    private var mService: Messenger? = null
    private val mClient = Messenger(ClientHandle())

    /**
     * needUpdateState keeps dashboardTask rescheduling itself. dashboardTask only sends its
     * request while currentUpdateType is 0.
     */
    var needUpdateState = false
    private var currentUpdateType = 0

    /**
     * Containers that addView refills with a fresh grid, ECG view and pressure-wave view on every
     * resume.
     */
    private lateinit var rlWaveBkg: RelativeLayout
    private lateinit var rlWave: RelativeLayout
    private lateinit var oxiWaveContainer: RelativeLayout

    /**
     * Binding here, not in onCreateView, keeps one service connection for the fragment's whole
     * life, matched by unbindService in onDestroy. The handler is created first so it exists
     * before anything can post to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        bindService()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root =  inflater.inflate(R.layout.bpw_fragment_dashboard, container, false)
        return root
    }

    /**
     * initView runs here, after root exists and before onResume calls iniUi, which relies on the
     * lateinit fields that initView assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        initView()
        BpLogs.d("BpwDashboardFragment onViewCreated")
    }

    /**
     * Looks up the views, wires the help links and the offline tabs, and starts both carousels.
     * isViewInit is set as the last step, so onConnectionStateChanged never sees half-assigned
     * fields.
     */
    private fun initView() {
        // offline or connected
        rlDbConnected = root.findViewById(R.id.rl_db_connected)
        clDbOffline = root.findViewById(R.id.cl_db_offline)


        battery = root.findViewById(R.id.be_dashboard_battery)

        //Ready Device
        tvBtnReadyEcg = root.findViewById(R.id.tv_btn_ready_ecg)
        val ivIntroReadyBp: ImageView = root.findViewById(R.id.iv_intro_ready_bp)

        readyEcgViewPager = root.findViewById(R.id.vp_ready_ecg_slide)
        indicator = root.findViewById(R.id.indicator)
        tvLearnMoreBp = root.findViewById(R.id.tv_learn_more_bp)
        // Each help link opens the same page with an ACTION_VIEW intent in the browsable category.
        // startActivity throws ActivityNotFoundException if no installed app can handle it.
        tvLearnMoreBp.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://vendor.example/pages/faqs")
            startActivity(browserIntent)
        }
        tvMoreNoteBp = root.findViewById(R.id.tv_more_note_bp)
        tvMoreNoteBp.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://vendor.example/pages/faqs")
            startActivity(browserIntent)
        }
        tvLearnMoreEcg = root.findViewById(R.id.tv_learn_more_ecg)
        tvLearnMoreEcg.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://vendor.example/pages/faqs")
            startActivity(browserIntent)
        }
        tvMoreNoteEcg = root.findViewById(R.id.tv_more_note_ecg)
        tvMoreNoteEcg.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://vendor.example/pages/faqs")
            startActivity(browserIntent)
        }

        // Branch codes listed in Constant.BP_DEVICE_RO_CODES hide both note links on the connected
        // panel. Any code not in that list shows them.
        val branchCode = GlobalData.info?.branchCode
        if (Constant.BP_DEVICE_RO_CODES.contains(branchCode)) {
            tvMoreNoteBp.visibility = View.GONE
            tvMoreNoteEcg.visibility = View.GONE
        } else {
            tvMoreNoteBp.visibility = View.VISIBLE
            tvMoreNoteEcg.visibility = View.VISIBLE
        }

        //BP Measuring
        rlWaveBkg = root.findViewById(R.id.rl_wave_bkg)
        rlWave = root.findViewById(R.id.rl_wave)
        oxiWaveContainer = root.findViewById(R.id.oxi_wave_container)

        //Offline
        tvBtnOfflineBp = root.findViewById(R.id.tv_btn_offline_bp)
        tvBtnOfflineEcg = root.findViewById(R.id.tv_btn_offline_ecg)
        llOfflineBpContainer = root.findViewById(R.id.ll_offline_bp_container)
        llOfflineEcgContainer = root.findViewById(R.id.ll_offline_ecg_container)
        // The two offline tabs exclude each other: selecting one marks it as selected and shows
        // only its container.
        tvBtnOfflineBp.setOnClickListener {
            tvBtnOfflineBp.isSelected = true
            tvBtnOfflineEcg.isSelected = false
            llOfflineBpContainer.visibility = View.VISIBLE
            llOfflineEcgContainer.visibility = View.GONE
        }
        tvBtnOfflineEcg.setOnClickListener {

            tvBtnOfflineBp.isSelected = false
            tvBtnOfflineEcg.isSelected = true
            llOfflineBpContainer.visibility = View.GONE
            llOfflineEcgContainer.visibility = View.VISIBLE
        }

        // The offline panel starts on the BP tab each time initView runs, that is, for every newly
        // created view.
        tvBtnOfflineBp.isSelected = true
        tvBtnOfflineEcg.isSelected = false
        llOfflineBpContainer.visibility = View.VISIBLE
        llOfflineEcgContainer.visibility = View.GONE

        readyEcgViewPagerOffline = root.findViewById(R.id.vp_ready_ecg_slide_offline)
        indicatorOffline = root.findViewById(R.id.indicator_offline)
        tvMoreNoteBpOffline = root.findViewById(R.id.tv_more_note_bp_offline)
        tvMoreNoteBpOffline.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://vendor.example/pages/faqs")
            startActivity(browserIntent)
        }
        tvMoreNoteEcgOffline = root.findViewById(R.id.tv_more_note_ecg_offline)
        tvMoreNoteEcgOffline.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://vendor.example/pages/faqs")
            startActivity(browserIntent)
        }

        // Both carousels start here and keep running until onDestroyView cancels their timers.
        playSlide()
        playSlideOffline()

        isViewInit = true
    }

    /**
     * Builds a four-page carousel of image and text pairs and advances it on a Timer. The Timer
     * thread only posts to mHandler, so the ViewPager is changed on the main thread.
     */
    private fun playSlide() {
        val imgs = arrayOf(
            R.mipmap.bp_lead_1, R.mipmap.bp_lead_2, R.mipmap.bp_lead_3, R.mipmap.bp_lead_4
        )
        val contxtIds = arrayOf(
            R.string.bp_ecg_lead_01, R.string.bp_ecg_lead_02, R.string.bp_ecg_lead_03, R.string.bp_ecg_lead_04
        )

        readyEcgViewPager.adapter = ImageSliderAdapter(mContext, imgs, contxtIds)
        indicator.setupWithViewPager(readyEcgViewPager, true)

        //在viewpager中写一个定时任务，来实现自动播放效果
        slideTimer?.cancel()
        // The previous timer was cancelled just above. Storing the new one lets the next playSlide
        // call or onDestroyView stop it, so a re-created view never has two timers moving the
        // pager.
        val timer = Timer()
        slideTimer = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                mHandler.post {
                    // Wraps around after the last page. With 4 images, page 3 goes back to 0; any
                    // lower page moves up by one. The first step comes 4 s after start, then every
                    // 6 s.
                    if (readyEcgViewPager.currentItem < imgs.size - 1) {
                        readyEcgViewPager.currentItem = readyEcgViewPager.currentItem + 1
                    } else {
                        readyEcgViewPager.currentItem = 0
                    }
                }
            }
        }, 4000, 6000) //轮播间隔时间
    }

    /**
     * Same carousel as playSlide, for the offline panel's pager and dots. It has its own timer, so
     * each carousel can be cancelled on its own.
     */
    private fun playSlideOffline() {
        val imgs = arrayOf(
            R.mipmap.bp_lead_1, R.mipmap.bp_lead_2, R.mipmap.bp_lead_3, R.mipmap.bp_lead_4
        )
        val contxtIds = arrayOf(
            R.string.bp_ecg_lead_01, R.string.bp_ecg_lead_02, R.string.bp_ecg_lead_03, R.string.bp_ecg_lead_04
        )

        readyEcgViewPagerOffline.adapter = ImageSliderAdapter(mContext, imgs, contxtIds)
        indicatorOffline.setupWithViewPager(readyEcgViewPagerOffline, true)

        //在viewpager中写一个定时任务，来实现自动播放效果
        slideTimerOffline?.cancel()
        val timer = Timer()
        slideTimerOffline = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                mHandler.post {
                    if (readyEcgViewPagerOffline.currentItem < imgs.size - 1) {
                        readyEcgViewPagerOffline.currentItem = readyEcgViewPagerOffline.currentItem + 1
                    } else {
                        readyEcgViewPagerOffline.currentItem = 0
                    }
                }
            }
        }, 4000, 6000) //轮播间隔时间
    }

    /**
     * Works out how many samples fit across the screen and the width of one pixel in millimetres.
     * It stores both in DataController before addView creates the ECG views that read them.
     */
    private fun calScreen() {
        val dm: DisplayMetrics = resources.displayMetrics
        val screenXInches = dm.widthPixels / dm.xdpi
        val mmPerPage = 25.4
        val wavePerMm = 25.00
        val minPerWave = 2.0
        // Screen width in inches times 25.4 gives millimetres; that is divided by 25, then
        // multiplied by 125 and by 2. Example: 1080 px at xdpi 400 is 2.7 in, or 68.58 mm.
        // Dividing by 25 gives 2.7432, and multiplying by 250 gives 685.8, which floors to 685.
        val maxIndex = floor(screenXInches * mmPerPage / wavePerMm * 125 * minPerWave).toInt()

        // 25.4 divided by xdpi is the width of one pixel in millimetres: 0.0635 at xdpi 400.
        val mm2px = (25.4 / dm.xdpi).toFloat()

        DataController.maxIndex = maxIndex
        DataController.mm2px = mm2px
    }

    /**
     * Recomputes the screen metrics and clears buffered ECG data. It then replaces the contents of
     * the three wave containers with new BeEcgBkg, BeEcgView and BeOxiView instances. waveTask
     * reads the ecgView field on each tick, so it invalidates whichever view was attached last.
     */
    private fun addView() {
        calScreen()
        DataController.clear()

        // measure(0, 0) passes UNSPECIFIED measure specs, so each container is measured at its
        // preferred size before its old child is removed.
        rlWaveBkg.measure(0, 0)
        val beEcgBkg = BeEcgBkg(mContext!!)
        rlWaveBkg.removeAllViews()
        rlWaveBkg.addView(beEcgBkg)

        rlWave.measure(0, 0)
        ecgView = BeEcgView(mContext!!)
        rlWave.removeAllViews()
        rlWave.addView(ecgView)

        oxiWaveContainer.measure(0, 0)
        oxiView = BeOxiView(mContext!!)
        oxiWaveContainer.removeAllViews()
        oxiWaveContainer.addView(oxiView)
        BpLogs.d("BpwDashboardFragment addView")
    }

    /**
     * Runs on every onResume and relies on initView having run. It refreshes the connected or
     * offline panel, resets deviceState, reselects the BP tab and re-installs the listeners.
     * Finally it rebuilds the wave views, which also clears DataController.
     */
    private fun iniUi() {
        BpLogs.d("BpwDashboardFragment iniUi")
        onConnectionStateChanged()

        // Forces getState to treat the next packet's status as a change, so that status's panel is
        // shown again even if the device did not change state.
        deviceState = 0

        // The ready BP tab and its containers are looked up through view on every use and asserted
        // non-null with !!. These lines therefore need the fragment's view to exist, which holds
        // during onResume.
        view?.findViewById<TextView>(R.id.tv_btn_ready_bp)!!.isSelected = true
        tvBtnReadyEcg.isSelected = false

        view?.findViewById<TextView>(R.id.tv_btn_ready_bp)!!.setOnClickListener(View.OnClickListener {
            view?.findViewById<TextView>(R.id.tv_btn_ready_bp)!!.isSelected = true
            tvBtnReadyEcg.isSelected = false
            view?.findViewById<LinearLayout>(R.id.ll_ready_bp_container)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_ready_ecg_container)!!.visibility = View.GONE
        })
        tvBtnReadyEcg.setOnClickListener(View.OnClickListener {
            view?.findViewById<TextView>(R.id.tv_btn_ready_bp)!!.isSelected = false
            tvBtnReadyEcg.isSelected = true
            view?.findViewById<LinearLayout>(R.id.ll_ready_bp_container)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_ready_ecg_container)!!.visibility = View.VISIBLE
        })

        // The three ECG result areas share one action: show the diagnosis text of the last ECG
        // result in a dialog. Before any result has arrived, a tap does nothing.
        view?.findViewById<LinearLayout>(R.id.rl_ecg_result_data_title)!!.setOnClickListener {
            dataEcgResult?.run {
                val msg = mContext.getString(this.diagnosisStr)
                showMsgDialog(msg)
            }
        }

        view?.findViewById<TextView>(R.id.ecg_result_poor_signal_title)!!.setOnClickListener {
            dataEcgResult?.run {
                val msg = mContext.getString(this.diagnosisStr)
                showMsgDialog(msg)
            }
        }

        view?.findViewById<LinearLayout>(R.id.rl_ecg_result_poor_signal_content)!!.setOnClickListener {
            dataEcgResult?.run {
                val msg = mContext.getString(this.diagnosisStr)
                showMsgDialog(msg)
            }
        }

        // Each tap cycles DataController.ampKey through 0, 1 and 2, then back to 0. A tap is
        // ignored unless the measuring panel is visible.
        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)!!.setOnClickListener {
            if (view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)!!.visibility == View.VISIBLE) {
                DataController.ampKey = ((DataController.ampKey) + 1) % 3
            }
        }

        addView()
    }

    /**
     * Shows either rlDbConnected or clDbOffline based on BleData.isConnected, and sets visibility
     * only when it differs from the current value. It returns early until initView has run, or
     * while the fragment has no context.
     */
    fun onConnectionStateChanged() {
        if (!isViewInit) {
            return
        }

        if (context == null) return
        Log.d("BpwDashboard", "onConnectionStateChanged BleData.isConnected == ${BleData.isConnected}")
        if (BleData.isConnected) {
            if (rlDbConnected.visibility != View.VISIBLE) rlDbConnected.visibility = View.VISIBLE
            if (clDbOffline.visibility != View.GONE) clDbOffline.visibility = View.GONE
        } else {
            if (rlDbConnected.visibility != View.GONE) rlDbConnected.visibility = View.GONE
            if (clDbOffline.visibility != View.VISIBLE) clDbOffline.visibility = View.VISIBLE

            // A disconnect also stops the 200 ms poll loop. The connected branch does not restart
            // polling, so startUpdateState must be called again after reconnecting.
            stopUpdateState()
        }
    }

    /**
     * Runs on the coroutine thread started by onRtDataReceived; state.battery and state.status are
     * asserted non-null. The panel switch and the timer changes happen only when the status
     * differs from deviceState. deviceState is updated last, so the transition checks still
     * compare old and new values.
     */
    private fun getState(state: KtBleRtState) {
        // Posted on every packet, even when the status has not changed.
        mHandler.post { battery.setPower(state.battery!!.percent) }
        if (deviceState != state.status!!) {
            // Each listed status posts a block that shows exactly one of the seven be_rl_* panels
            // and hides the rest. Any status not listed leaves the panels as they were but still
            // updates deviceState.
            when (state.status!!) {
                // reading history
                1 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE
                    }
                }

                // charging
                2 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE
                    }
                }

                // ready
                3 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE
                    }
                }

                // BP measuring
                4 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE

                        // Single-reading measuring hides the three-step row used by statuses 15
                        // and 16. It also restores the tips title that status 16 makes invisible.
                        view?.findViewById<LinearLayout>(R.id.ll_container_bpw_measuring)?.visibility = View.GONE
                        view?.findViewById<TextView>(R.id.tv_bp_measuring_tips_title)?.visibility = View.VISIBLE
                    }
                }

                // BP end
                5 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE
                    }
                }

                // ECG measuring
                6 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE
                    }
                }

                // ECG result
                7 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.VISIBLE
                    }
                }

                //start for BPW
                // average BP measuring
                15 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE

                        view?.findViewById<TextView>(R.id.tv_bp_measuring_tips_title)?.visibility = View.VISIBLE
                        view?.findViewById<LinearLayout>(R.id.ll_container_bpw_measuring)?.visibility = View.VISIBLE

                        // avgBpCount chooses the step icons: 0 gives 01, 02g, 03g; 1 gives 01,
                        // 02b, 03g; 2 gives 01, 02b, 03b. Any other count leaves the icons
                        // unchanged.
                        val last = state.avgBpCount
                        currentBpwMeasurement = last
                        if (last == 1) {
                            view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                            view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_02b)
                            view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_03g)
                        } else if (last == 2) {
                            view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                            view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_02b)
                            view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_03b)
                        } else if (last == 0) {
                            view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                            view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_02g)
                            view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                ?.setImageResource(R.mipmap.bpw_ic_mark_03g)
                        }
                    }
                }

                // average BP waiting between measurements
                16 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE

                        // While waiting between averaged readings, the pressure bar and value are
                        // zeroed. The tips title is set to INVISIBLE, which keeps its space in the
                        // layout, unlike GONE.
                        view?.findViewById<LinearLayout>(R.id.ll_container_bpw_measuring)?.visibility = View.VISIBLE
                        view?.findViewById<ProgressBar>(R.id.bp_measuring_value_bar)?.progress = 0
                        view?.findViewById<TextView>(R.id.tv_bp_measuring_bp_value)?.text = "0"
                        view?.findViewById<TextView>(R.id.tv_bp_measuring_tips_title)?.visibility = View.INVISIBLE
                    }
                }

                // average BP end
                17 -> {
                    mHandler.post {
                        view?.findViewById<RelativeLayout>(R.id.be_rl_state_charging)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_read_history)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ready)?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result)?.visibility =
                            View.VISIBLE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_measuring)?.visibility =
                            View.GONE
                        view?.findViewById<RelativeLayout>(R.id.be_rl_ecg_result)?.visibility =
                            View.GONE
                    }
                }
                // endregion for BPW
            }

            // Only the first matching branch runs, so a single transition starts or stops at most
            // one timer group. Example: 3 to 6 starts ECG drawing; 3 to 15 skips the first four
            // tests and starts the BP timer; 6 to 7 stops ECG drawing.
            if (deviceState != 6 && state.status == 6) {
                startEcgMeasuring()
            } else if (deviceState == 6 && state.status != 6) {
                stopEcgMeasuring()
            } else if (deviceState != 4 && state.status == 4) {
                startBpMeasuring()
            } else if (deviceState == 4 && state.status != 4) {
                stopBpMeasuring()
            } else if (deviceState != 15 && state.status == 15) {
                startBpMeasuring()
            } else if (deviceState == 15 && state.status != 15) {
                stopBpMeasuring()
            }

            deviceState = state.status!!
        }
    }

    /**
     * Handles one real-time packet passed on by ClientHandle; packets that arrive before
     * onViewCreated are dropped. Decoding, getState and the ECG sample feed run off the main
     * thread, and view changes are posted to mHandler. Every status except 16 reads rtWave only
     * when it is non-null; 16 uses the state alone.
     */
    private fun onRtDataReceived(data: KtBleRtData) {
        if (!isViewCreated) return
        // getState runs before the wave decode in the same coroutine. The panel switch for a new
        // status is therefore posted ahead of that packet's value updates.
        GlobalScope.launch {
            getState(data.rtState)
            when (data.rtState.status) {
                // STATUS_BP_ING
                4 -> {
                    // Pressure text and bar come from the decoded packet. Waveform samples go into
                    // OxiController only once bpData.isDeflate() is true and the packet carries
                    // samples; before that, no pressure wave is queued.
                    if (data.rtWave != null) {
                        val bpData = RtDataBpIng(data.rtWave!!.waveData)
                        mHandler.post {
                            view?.findViewById<TextView>(R.id.tv_bp_measuring_bp_value)?.text =
                                bpData.pressure.toString()
                            view?.findViewById<ProgressBar>(R.id.bp_measuring_value_bar)?.progress =
                                bpData.pressure
                            BpLogs.d("STATUS_BP_ING waveform == ${data.rtWave!!.waveformSize}")
                            if (bpData.isDeflate() && data.rtWave != null) {
                                if (data.rtWave!!.waveformSize != 0) {
                                    val ds1 = ByteUtils.bytes2ints(data.rtWave!!.waveform)
                                    // These samples are queued on the main thread, inside the
                                    // post, and the 40 ms bpRefreshTimer drains them.
                                    OxiController.receive(ds1)
                                }
                            }
                        }
                    }
                }

                // STATUS_BP_END
                5 -> {
                    if (data.rtWave != null) {
                        val bpData = RtDataBpResult(data.rtWave!!.waveData)
                        BpLogs.d("STATUS_BP_END $bpData")
                        mHandler.post {
                            // Code 0 fills the normal result panel, with pulse pressure computed
                            // here as sys minus dia: 120 and 80 give 40. Any other code shows the
                            // error panel instead, with the code in the formatted string and the
                            // text and image ids supplied by the result object.
                            if (bpData.code == 0) {
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_normal)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_error)?.visibility =
                                    View.GONE
                                view?.findViewById<TextView>(R.id.bp_item_val_sys)?.text =
                                    bpData.sys.toString()
                                view?.findViewById<TextView>(R.id.bp_item_val_dia)?.text =
                                    bpData.dia.toString()
                                view?.findViewById<TextView>(R.id.bp_item_val_pr)?.text =
                                    bpData.pr.toString()
                                view?.findViewById<TextView>(R.id.bp_item_map_val)?.text =
                                    bpData.mean.toString()
                                view?.findViewById<TextView>(R.id.bp_item_pp_val)?.text =
                                    (bpData.sys - bpData.dia).toString()

                                view?.findViewById<BpwResultView>(R.id.be_bp_result_view)
                                    ?.setBPValue(bpData.sys, bpData.dia)
                            } else {
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_normal)?.visibility =
                                    View.GONE
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_error)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<TextView>(R.id.tv_bp_result_error_code)?.text =
                                    getString(R.string.tv_bpm_result_error, bpData.code)
                                view?.findViewById<TextView>(R.id.tv_bp_result_error_info)?.text =
                                    getString(bpData.resultStr)
                                view?.findViewById<ImageView>(R.id.iv_bp_result_error_info)?.setImageResource(bpData.resultSrc)
                            }
                        }
                    }
                }

                // ECG measuring
                6 -> {
                    if (data.rtWave != null) {
                        val ecgData = RtDataEcgIng(data.rtWave!!.waveData)
                        mHandler.post {
                            view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_hr)?.run {
                                // Heart rates outside 30 to 255 inclusive show "- -": 29 and 256
                                // are blanked, while 30 and 255 are displayed.
                                this.text = if (ecgData.hr !in 30..255) "- -" else ecgData.hr.toString()
                            }
                            view?.findViewById<BallTextView>(R.id.btv_ecg_measuring)
                                ?.setCurrentValue(ecgData.curDuration)

                            // Poor signal is checked before lead-off. A packet that reports both
                            // shows the poor-signal title together with its message; lead-off
                            // alone shows only its own title.
                            if (ecgData.isPoolSignal()) {
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title)?.run {
                                    this.text = getString(R.string.bp_device_state_ecg_measuring_warn_title_poor_signal)
                                }
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title)?.visibility = View.VISIBLE
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_msg)?.visibility = View.VISIBLE
                            } else if (ecgData.isLeadOff()) {
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title)?.run {
                                    this.text = getString(R.string.bp_device_state_ecg_measuring_warn_title_check_connect)
                                }
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title)?.visibility = View.VISIBLE
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_msg)?.visibility = View.GONE
                            } else {
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_title)?.visibility = View.GONE
                                view?.findViewById<TextView>(R.id.be_tv_ecg_measuring_warn_msg)?.visibility = View.GONE
                            }
                        }
                        // Samples are converted to millivolts and filtered one at a time.
                        // FilterUtil.filter may return null or an empty array, and only non-empty
                        // results are widened to floats and queued in DataController. This runs on
                        // the coroutine, outside the post; startEcgMeasuring and stopEcgMeasuring
                        // reset the filter.
                        if (data.rtWave!!.waveformSize != 0) {
                            val mvs = ByteUtils.bytes2mvs(data.rtWave!!.waveform)
                            if (mvs != null) {
                                for (mv in mvs) {
                                    val filter = FilterUtil.filter(mv, false)
                                    if (filter != null && filter.isNotEmpty()) {
                                        val fs1 = FloatArray(filter.size) { filter[it].toFloat() }
                                        DataController.receive(fs1)
                                    }
                                }
                            }
                        }
                    }
                }

                // ECG result
                7 -> {
                    if (data.rtWave != null) {
                        // Stored before the post so that the dialog listeners find it. Result -2
                        // shows be_ll_ecg_result_lt30 in place of the normal block. Code -1 shows
                        // the poor-signal block, code 0 colours the title green, and any other
                        // code colours it red.
                        val ecgData = RtDataEcgResult(data.rtWave!!.waveData)
                        dataEcgResult = ecgData
                        mHandler.post {
                            if (ecgData.result == -2) {
                                view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_normal)?.visibility =
                                    View.GONE
                                view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_lt30)?.visibility =
                                    View.VISIBLE
                            } else {
                                view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_normal)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_lt30)?.visibility =
                                    View.GONE
                                if (ecgData.code == -1) {
                                    view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_poor_signal)?.visibility =
                                        View.VISIBLE
                                    view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_data)?.visibility =
                                        View.GONE
                                } else {
                                    view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_poor_signal)?.visibility =
                                        View.GONE
                                    view?.findViewById<LinearLayout>(R.id.be_ll_ecg_result_data)?.visibility =
                                        View.VISIBLE
                                    view?.findViewById<TextView>(R.id.ecg_result_title)?.text = getString(ecgData.resultStr)
                                    if (ecgData.code == 0) {
                                        view?.findViewById<TextView>(R.id.ecg_result_title)
                                            ?.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenEcg))
                                    } else {
                                        view?.findViewById<TextView>(R.id.ecg_result_title)
                                            ?.setTextColor(ContextCompat.getColor(mContext, R.color.Red))
                                    }
                                    view?.findViewById<TextView>(R.id.ecg_result_hr_value)?.text = ecgData.hr.toString()
                                }
                            }
                        }
                    }
                }

                //BPW
                // STATUS_AVG_BP_ING
                15 -> {
                    // These counts feed only the log line; the icons read avgBpCount again inside
                    // the post.
                    val bpCount = data.rtState.avgBpCount
                    val bpTimeCount = data.rtState.avgBpTimeCount
                    BpLogs.d("STATUS_AVG_BP_ING bpCount -> $bpCount" + "  bpTimeCount" + " -> $bpTimeCount")
                    if (data.rtWave != null) {
                        val bpData = RtDataBpIng(data.rtWave!!.waveData)
                        mHandler.post {
                            view?.findViewById<TextView>(R.id.tv_bp_measuring_bp_value)?.text = bpData.pressure.toString()
                            view?.findViewById<ProgressBar>(R.id.bp_measuring_value_bar)?.progress = bpData.pressure

                            // Same deflation gating as status 4, with the samples queued from
                            // inside the post.
                            if (bpData.isDeflate()) {
                                if (data.rtWave!!.waveformSize != 0) {
                                    val ds1 = ByteUtils.bytes2ints(data.rtWave!!.waveform)
                                    OxiController.receive(ds1)
                                }
                            }

                            val last = data.rtState.avgBpCount
                            currentBpwMeasurement = last

                            // Besides choosing the icons, the count sets the between-reading bars:
                            // 0 clears both, 1 fills the first, and 2 fills both.
                            if (last == 0) {
                                view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_02g)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_03g)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_01)?.setProgress(0)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_02)?.setProgress(0)
                            } else if (last == 1) {
                                view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_02b)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_03g)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_01)?.setProgress(100)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_02)?.setProgress(0)
                            } else if (last == 2) {
                                view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_02b)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_03b)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_01)?.setProgress(100)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_02)?.setProgress(100)
                            }
                        }
                    }
                }

                // STATUS_AVG_BP_WAIT
                16 -> {
                    // The pressure-wave buffer is cleared on every waiting packet, so samples from
                    // the finished reading are discarded.
                    OxiController.clear()

                    val bpCount = data.rtState.avgBpCount
                    // The raw count is raised by one before use, so a raw count of 0 already shows
                    // some progress.
                    val bpTimeCount = data.rtState.avgBpTimeCount + 1

                    val avgMeasureMode: Byte = Bp2wConstant.avgMeasureMode

                    BpLogs.d("STATUS_AVG_BP_WAIT bpCount -> $bpCount" + "  bpTimeCount" + " -> $bpTimeCount")
                    // waiting time in seconds for the configured measure mode
                    val bpwPeriod = when (avgMeasureMode.toInt()) {
                        1 -> 30

                        2 -> 60

                        3 -> 90

                        4 -> 120

                        else -> 0
                    }

                    // Only modes 1 to 4 map to a wait of 30, 60, 90 or 120 seconds. Any other mode
                    // gives 0, which leaves the UI unchanged and also avoids dividing by zero.
                    if (bpwPeriod > 0) {
                        mHandler.post {
                            // Example: mode 2 (60 s) with a raw count of 29 gives 30 * 100 / 60 =
                            // 50. This code does not cap the value, so counts past the period give
                            // more than 100.
                            val progressValue: Int = (bpTimeCount * 100.0 / bpwPeriod).toInt()
                            // With bpCount 1 the first bar shows this progress and the second is
                            // cleared. With bpCount 2 the first bar is full and the second shows
                            // the progress.
                            if (bpCount == 1) {
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_01)?.setProgress(progressValue)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_02)?.setProgress(0)
                            } else if (bpCount == 2) {
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_01)?.setProgress(100)
                                view?.findViewById<BeProgressBarWithNumber>(R.id.bpw_progress_02)?.setProgress(progressValue)
                            }

                            val lastCount = data.rtState.avgBpCount
                            currentBpwMeasurement = lastCount

                            // Waiting icons differ from the measuring ones: count 1 gives 01, 02g,
                            // 03g, and count 2 gives 01, 02b, 03g.
                            if (lastCount == 1) {
                                view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_02g)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_03g)
                            } else if (lastCount == 2) {
                                view?.findViewById<ImageView>(R.id.iv_bp_step_01)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_01)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_02)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_02b)
                                view?.findViewById<ImageView>(R.id.iv_bp_step_03)
                                    ?.setImageResource(R.mipmap.bpw_ic_mark_03g)
                            }
                        }
                    }
                }

                // STATUS_AVG_BP_END
                17 -> {
                    // Renders the averaged result exactly as status 5 renders a single reading.
                    if (data.rtWave != null) {
                        val bpData = RtDataBpResult(data.rtWave!!.waveData)
                        BpLogs.d("STATUS_AVG_BP_END $bpData")

                        mHandler.post {
                            if (bpData.code == 0) {
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_normal)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_error)?.visibility =
                                    View.GONE
                                view?.findViewById<TextView>(R.id.bp_item_val_sys)?.text =
                                    bpData.sys.toString()
                                view?.findViewById<TextView>(R.id.bp_item_val_dia)?.text =
                                    bpData.dia.toString()
                                view?.findViewById<TextView>(R.id.bp_item_val_pr)?.text =
                                    bpData.pr.toString()
                                view?.findViewById<TextView>(R.id.bp_item_map_val)?.text =
                                    bpData.mean.toString()
                                view?.findViewById<TextView>(R.id.bp_item_pp_val)?.text =
                                    (bpData.sys - bpData.dia).toString()

                                view?.findViewById<BpwResultView>(R.id.be_bp_result_view)
                                    ?.setBPValue(bpData.sys, bpData.dia)
                            } else {
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_normal)?.visibility =
                                    View.GONE
                                view?.findViewById<RelativeLayout>(R.id.be_rl_bp_result_error)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<TextView>(R.id.tv_bp_result_error_code)?.text =
                                    getString(R.string.tv_bpm_result_error, bpData.code)
                                view?.findViewById<TextView>(R.id.tv_bp_result_error_info)?.text =
                                    getString(bpData.resultStr)
                                view?.findViewById<ImageView>(R.id.iv_bp_result_error_info)?.setImageResource(bpData.resultSrc)
                            }
                        }
                    }
                }
                //endregion for BPW
            }
        }
    }

    /**
     * Resets the filter, starts the watch timer, then calls startWaveTimer, which starts drawing
     * only when period differs from prePeriod.
     */
    private fun startEcgMeasuring() {
        FilterUtil.resetFilter()
        startWatchTimer()
        startWaveTimer()
    }

    /**
     * period is the wave redraw interval in milliseconds, chosen by watchTask. prePeriod keeps its
     * initial 21, so with period at 18 or 22 each startWaveTimer call rebuilds the timer, and at
     * 21 it does nothing. On the first ECG start both are 21, so drawing begins at the first watch
     * tick that changes period.
     */
    private var period = 21L
    private var prePeriod = 21L
    var deviceType = 19
    /**
     * Every 500 ms, starting 500 ms after the call, the task sets period from the DataController
     * backlog and restarts the wave timer. A backlog of 101 to 199 is left alone. Otherwise more
     * than 150 queued, in practice 200 or more, selects 18 ms, and anything less selects 22 ms.
     * Example: 250 gives 18 ms, 60 gives 22 ms, 150 returns early.
     */
    private fun startWatchTimer() {
        stopWatchTimer()
        watchTimer = Timer()
        watchTask = object : TimerTask() {
            override fun run() {
                // A period of 0 makes every tick return without touching the timers.
                if (period == 0L) {
                    return
                }
                var dataSize = DataController.dataRec.size

                if (dataSize in 101 .. 199) {
                    return
                }

                Log.d("bpDashboard", "startWatchTimer: dataSize == ${DataController.dataRec.size}")

                period = if (DataController.dataRec.size > 150) 18L else 22L
                // The identity check under the fragment lock stops a task that stopWatchTimer has
                // already cleared or replaced from restarting the wave timer. stopWatchTimer takes
                // the same lock through @Synchronized.
                synchronized(this@BpwDashboardFragment) {
                    if (watchTask === this) startWaveTimer()
                }
            }
        }
        watchTimer!!.scheduleAtFixedRate(watchTask, 500, 500)
    }

    /**
     * Replaces the drawing timer. The first tick runs at once, then one runs every period ms; each
     * posts a main-thread step that passes DataController.draw(5) to feed and invalidates ecgView.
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
            Log.d("bpDashboard", "startWaveTimer: period == $period")
            refreshTimer!!.scheduleAtFixedRate(waveTask, 0, period)
        }
    }

    /**
     * Cancels the task and the timer; the fields keep the cancelled objects until the next start
     * replaces them.
     */
    private fun stopWaveTimer() {
        waveTask?.cancel()
        refreshTimer?.cancel()
    }

    /**
     * Synchronized on the fragment, like the block in watchTask, so clearing watchTask and the
     * task's identity check cannot interleave.
     */
    @Synchronized
    private fun stopWatchTimer() {
        watchTimer?.cancel()
        watchTask = null
    }

    /**
     * Stops both ECG timers, then empties DataController and resets the filter, so the next ECG
     * session starts with an empty buffer.
     */
    private fun stopEcgMeasuring() {
        stopWatchTimer()
        stopWaveTimer()
        DataController.clear()
        FilterUtil.resetFilter()
    }

    /**
     * Clears buffered pressure-wave data and starts a non-daemon timer. After 50 ms and then every
     * 40 ms, it takes 2 samples when more than 5 are queued and passes them to OxiController.feed
     * only if one is nonzero. Example: with 6 queued a tick draws; with 5 it waits.
     */
    private fun startBpMeasuring() {
        bpRefreshTimer?.cancel()
        OxiController.clear()
        bpRefreshTimer = Timer("refresh bp", false)
        bpRefreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (OxiController.dataRec.size > 5) {
                    OxiController.draw(2)?.let {
                        if (isDataValid(it)) OxiController.feed(it)
                    }
                }
            }
        }, 50, 40)
    }

    /**
     * Returns true as soon as any element is nonzero: [0, 0] gives false, [0, 3] gives true, and
     * an empty array gives false.
     */
    private fun isDataValid(array: IntArray): Boolean {
        for (i1 in array) {
            if (i1 != 0) {
                return true
            }
        }
        return false
    }

    /**
     * Cancels the pressure-wave drain timer and discards any samples still queued.
     */
    private fun stopBpMeasuring() {
        bpRefreshTimer?.cancel()
        OxiController.clear()
    }


    /**
     * Shows the message with an OK button and also closes the dialog after 5 s. If the user has
     * already closed it, the delayed dismiss has no visible effect.
     */
    private fun showMsgDialog(msg: String) {
        val builder = AlertDialog.Builder(mContext)
        builder.setPositiveButton(R.string.be_action_ok) { di, _ ->
            di.dismiss()
        }
        builder.setMessage(msg)
        val dialog = builder.create()
        dialog.show()
        mHandler.postDelayed({ dialog.dismiss() }, 5000)
    }

    //bpw
    private fun startBpwTask() {
        bpwRefreshTimer = Timer("refresh bp", false)
        bpwRefreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                mHandler.post { }
            }
        }, 0, 1000)
    }

    private fun stopBpwTask() {
        bpwRefreshTimer?.cancel()
    }

    /**
     * Only the carousel timers stop here, because they drive this view's pagers. The ECG, BP and
     * poll timers keep running until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        slideTimer?.cancel()
        slideTimerOffline?.cancel()
    }

    /**
     * Stops the poll loop and the ECG and BP timers, then unregisters from the service and unbinds
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopUpdateState()
        stopWatchTimer()
        stopWaveTimer()
        bpRefreshTimer?.cancel()

        unbindService()
    }

    /**
     * iniUi runs on every resume, so listeners and wave views are rebuilt each time the fragment
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        iniUi()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The only place mContext is assigned; every later use of mContext depends on this having run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Restarts the 200 ms poll. Stopping first removes any pending dashboardTask, so repeated
     * calls never run two loops. Before onCreate has created the handler, the call only clears the
     * flag.
     */
    fun startUpdateState() {
        stopUpdateState()
        if (this::mHandler.isInitialized) {
            needUpdateState = true
            mHandler.postDelayed(dashboardTask, 200)
        }
    }

    /**
     * Clears the flag so a dashboardTask that is already running does not reschedule itself, and
     * removes any pending run.
     */
    fun stopUpdateState() {
        needUpdateState = false
        if (this::mHandler.isInitialized) {
            mHandler.removeCallbacks(dashboardTask)
        }
    }

    /**
     * Each run sends message 6 when the service is bound, the device is connected, polling is on
     * and currentUpdateType is 0. It then reschedules itself 200 ms later while needUpdateState
     * holds, so polling continues even on runs that skip the request.
     */
    private val dashboardTask = object : Runnable {
        override fun run() {
            if (isBind && BleData.isConnected && needUpdateState && currentUpdateType == 0) {
                // request real-time data
                BleMsgUtils.sendMsg(mClient, mService!!, 6)
            }

            if (needUpdateState) {
                mHandler.postDelayed(this, 200)
            }
        }
    }

    // region service
    private val connection: ServiceConnection = object : ServiceConnection {
        // Wraps the binder in a Messenger and registers mClient, so the service's replies reach
        // ClientHandle.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        // Clearing isBind stops dashboardTask and toSetConfig from sending anything further.
        override fun onServiceDisconnected(arg0: ComponentName) {
            isBind = false
            // mService still holds the old messenger here unless message 99 cleared it; the client
            // is unregistered from it when it is set.
            mService?.let { BleMsgUtils.unregister(mClient, it) }
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running. The flag lets
     * unbindService pair a single unbind with this call.
     */
    private fun bindService() {
        val intent = Intent(mContext, KtBleService::class.java)
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        isServiceBound = true
    }

    /**
     * Unregisters mClient while bound, then unbinds once. A second call does nothing, because
     * isServiceBound has been cleared.
     */
    private fun unbindService() {
        if (isBind) {
            BleMsgUtils.unregister(mClient, mService!!)
        }
        if (isServiceBound) {
            isServiceBound = false
            mContext.unbindService(connection)
        }
    }

    /**
     * Handler() takes the looper of the thread that constructs it, here the one creating the
     * fragment. arg1 carries the result code and obj carries the payload.
     */
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val code = msg.arg1
            when (msg.what) {
                // MSG_GET_RT_DATA
                6 -> {
                    // Only code 200 packets are handled. The cast expects the service to put a
                    // KtBleRtData in obj.
                    if (code == 200) {
                        BpLogs.d("BpwDashboardFragment MSG_GET_RT_DATA")
                        val rtData = msg.obj as KtBleRtData
                        onRtDataReceived(rtData)
                    }
                }

                // MSG_CONNECT: 200 success, 203 disconnected
                1 -> {
                    // BleData is set before onConnectionStateChanged, because that method reads
                    // BleData.isConnected to choose the panel.
                    if (code == 200) {
                        BleData.isConnected = true
                        BpLogs.d("BpwDashboardFragment ClientHandle MSG_CONNECT BleMsg.CODE_SUCCESS")
                        onConnectionStateChanged()
                    } else if (code == 203) {
                        BpLogs.d("BpwDashboardFragment ClientHandle MSG_CONNECT BleMsg.CODE_DISCONNECTED")
                        BleData.isConnected = false
                        onConnectionStateChanged()
                    }
                }

                // device state
                8 -> {
                    // Only logged; panel changes come from the state carried inside message 6
                    // packets.
                    if (code == 200) {
                        val state = msg.obj as KtBleRtState
                        BpLogs.d(state.toString())
                    }
                }

                // service bound
                98 -> {
                    isBind = true
                }

                // service unbound
                99 -> {
                    // Dropping mService here leaves onServiceDisconnected nothing to unregister.
                    isBind = false
                    mService = null
                }
            }
        }
    }
    // endregion service

    private fun toSetConfig(switchState: Boolean) {
        if (isBind) {
            val bpwConfig = Bp2wConfig()

            bpwConfig.avgMeasureMode = Bp2wConstant.avgMeasureMode
            bpwConfig.bpTestTargetPressure = Bp2wConstant.bpTestTargetPressure
            bpwConfig.switcherState = switchState

            // send the BPW configuration to the device
            BleMsgUtils.sendMsg(mClient, mService!!, 104, bpwConfig)
        }
    }

    /**
     * Creates the fragment with no arguments; all setup happens in the lifecycle methods.
     */
    companion object {
        fun newInstance(): BpwDashboardFragment {
            return BpwDashboardFragment()
        }
    }
}
