/*
 * Shows one panel at a time for a blood pressure monitor (memory, ready, measuring, result or
 * offline), chosen from the BLE connection flag, the stored device state and command events
 * received through EventBus. Commands arrive as sticky BpmCmdEvent messages off the main thread,
 * are parsed into BpmCmd, and their view changes are posted to a main-looper handler. Each screen
 * change first calls setInVisible to hide every top-level panel, then shows the one it needs.
 * Start and memory taps go back out on EventBus as click events, so the fragment only ever
 * displays state and never talks to the device.
 */
package com.evvelor.bpm.fragment

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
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

import androidx.fragment.app.Fragment

import com.google.android.material.textview.MaterialTextView
import com.evvelor.bp.data.Constant
import com.evvelor.bp.R
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.utils.toShort
import com.evvelor.bp.utils.toSignedShort
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpm.data.BpmCmd
import com.evvelor.bpm.data.BpmConstant
import com.evvelor.bpm.event.BpmClickEvent
import com.evvelor.bpm.event.BpmCmdEvent
import com.evvelor.ktble.BleData
import com.evvelor.ktble.util.getHexUppercase

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashboardFragment : Fragment() {


    /**
     * Main-looper handler created in onCreate; the background event subscriber posts every view
     * change through it, and onViewCreated uses it for the delayed refresh.
     */
    lateinit var mHandler: Handler


    lateinit var mContext: Context


    /**
     * Inflated in onCreateView; initView looks up every view from it, so initView must not run
     * before inflation.
     */
    lateinit var root: View



    //memory
    lateinit var rlMemoryContainer: RelativeLayout
    lateinit var tvTtnMemo: TextView

    //ready
    lateinit var rlReadyContainer: RelativeLayout

    //measuring
    lateinit var rlBpMeasuring: RelativeLayout
    /**
     * Progress is set to the cuff pressure from type 0 commands and reset to 0 when setState sees
     * state 2.
     */
    lateinit var bpMeasuringValueBar: ProgressBar
    lateinit var tvBpMeasuringValue: TextView
    lateinit var ivBpmHeartBeat: ImageView
    /**
     * A new animator is loaded on each startRedHeartAnim; it stays uninitialized until the first
     * start, which stopRedHeartAnim checks before touching it.
     */
    lateinit var xmlAnimator: ValueAnimator

    //result
    lateinit var rlBpResult: RelativeLayout
    /**
     * Sits inside rlBpResult and setInVisible never touches it, so its visibility carries over
     * from the last type 28 or type 60 command.
     */
    private lateinit var llBpResultNormal: LinearLayout
    lateinit var tvBpResultValue: TextView
    lateinit var tvPrResultValue: TextView


    /**
     * Toggled opposite to llBpResultNormal: shown for type 60 commands, hidden for type 28.
     */
    lateinit var llBpResultError: LinearLayout
    lateinit var tvBpResultErrorName: TextView
    lateinit var tvBpResultErrorTitle: TextView
    lateinit var tvBpResultErrorMsg: TextView
    /**
     * Shown for error codes below 7, while ivMsgImg02 and the email container are shown for codes
     * 7 and above.
     */
    lateinit var ivMsgImg01: ImageView
    lateinit var ivMsgImg02: ImageView

    lateinit var llContainerEmail: LinearLayout

    //offline
    lateinit var llOfflineContainer: LinearLayout

    //btn
    lateinit var tvBtnStart: MaterialTextView


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the main looper so runnables posted from the BACKGROUND subscriber run on the
        // UI thread.
        mHandler = Handler(Looper.getMainLooper())


        // register eventBus
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.bpm_fragment_dashboard, container, false)

        initView()
        return root
    }


    /**
     * After a one second delay onConnectionStateChanged picks the first screen; its context check
     * covers the fragment being detached within that second.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // refresh the screen once after a short delay
        mHandler.postDelayed({ onConnectionStateChanged() }, 1000)
    }

    private fun initView() {

        rlMemoryContainer = root.findViewById(R.id.be_rl_bp_memory)
        rlReadyContainer = root.findViewById(R.id.be_rl_bp_ready)
        rlBpMeasuring = root.findViewById(R.id.be_rl_bp_measuring)
        bpMeasuringValueBar = root.findViewById(R.id.bp_measuring_value_bar)
        ivBpmHeartBeat = root.findViewById(R.id.iv_bp_heart_beat)
        tvBpMeasuringValue = root.findViewById(R.id.tv_bp_measuring_bp_value)
        rlBpResult = root.findViewById(R.id.be_rl_bp_result)
        llBpResultNormal = root.findViewById(R.id.be_ll_bp_result_normal)
        tvBpResultValue = root.findViewById(R.id.tv_bp_result_value)
        tvPrResultValue = root.findViewById(R.id.tv_pr_result_value)


        llBpResultError = root.findViewById(R.id.be_ll_bp_result_error)
        tvBpResultErrorName = root.findViewById(R.id.tv_bpm_result_error)
        tvBpResultErrorTitle = root.findViewById(R.id.tv_bpm_result_error_title)
        tvBpResultErrorMsg = root.findViewById(R.id.tv_bpm_result_error_msg)
        ivMsgImg01 = root.findViewById(R.id.iv_msg_img_01)
        ivMsgImg02 = root.findViewById(R.id.iv_msg_img_02)
        llContainerEmail = root.findViewById(R.id.ll_container_bpm_email)

        llOfflineContainer = root.findViewById(R.id.be_ll_offline)

        tvTtnMemo = root.findViewById(R.id.tv_btn_mem)
        tvTtnMemo.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                // The memory tap only posts an event; the screen change is left to whoever
                // receives it.
                EventBus.getDefault().post(BpmClickEvent(Constant.bpmMemoClickEvent))
            }
        })


        tvBtnStart = root.findViewById(R.id.tv_btn_start)
        tvBtnStart.setOnClickListener {


            // The start event is posted only while the button is enabled; onConnectionStateChanged
            // enables it when connected and disables it when going offline.
            if (tvBtnStart.isEnabled) {
                EventBus.getDefault().post(BpClickEvent(Constant.bpmClickEvent))
            }
        }
    }


    /**
     * Public, so it can be called from outside to redraw after a connection change. Example:
     * connected with state 3 goes to setState and shows the measuring panel; connected with state
     * 5 shows the ready panel, because only states 2 to 4 are routed to setState here.
     */
    fun onConnectionStateChanged() {

        // Returns early when the fragment is not attached, for example when the delayed refresh
        // fires after the fragment was removed.
        if (context == null) {
            return
        }
        Log.d(TAG, "BleData.isConnected == ${BleData.isConnected}")
        Log.d(TAG, "BpmConstant.currentDeviceState == ${BpmConstant.currentDeviceState}")


        // screen state
        if (BleData.isConnected) {


            // States 2, 3 and 4 are measurement states; any other value, including 5, falls
            // through to the ready panel.
            if (BpmConstant.currentDeviceState == 2.toByte() ||
                BpmConstant.currentDeviceState == 3.toByte() ||
                BpmConstant.currentDeviceState == 4.toByte()
            ) {
                setState()
            } else {

                setInVisible()

                if (rlReadyContainer.visibility != View.VISIBLE) {
                    rlReadyContainer.visibility = View.VISIBLE
                }
            }

            // start enable
            if (this::tvBtnStart.isInitialized) {
                // Start is enabled whenever the device is connected, whatever the state.
                tvBtnStart.isEnabled = true
            }
        } else {

            // Offline: every panel is hidden before the offline one is shown.
            setInVisible()
            // offline
            if (llOfflineContainer.visibility != View.VISIBLE) {
                llOfflineContainer.visibility = View.VISIBLE
                // Start is disabled only on the change to offline; if the offline panel was
                // already visible the button is left as it is.
                if (this::tvBtnStart.isInitialized) {
                    tvBtnStart.isEnabled = false
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, the last BpmCmdEvent posted before register is delivered
     * right away. The BACKGROUND mode means this may not run on the main thread, so views are
     * changed only inside mHandler.post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onBpmCmdEvent(bpmCmdEvent: BpmCmdEvent) {
        val cmd = BpmCmd(bpmCmdEvent.byteArray)
        Log.d(TAG, "onBpmCmdEvent: cmd == ${cmd.type.getHexUppercase()}")

        // Type 0 is a live cuff pressure reading in data[0], shown both as text and as bar
        // progress.
        if (cmd.type == 0.toByte()) {

            val curCuffPress = toShort(cmd.data[0])

            // The value is computed before posting so the runnable only captures a ready number.
            mHandler.post {
                setInVisible()

                if (rlBpMeasuring.visibility != View.VISIBLE) {
                    rlBpMeasuring.visibility = View.VISIBLE
                }

                // update cuff pressure
                tvBpMeasuringValue.text = curCuffPress.toString()
                bpMeasuringValueBar.progress = curCuffPress

                if (this::tvBtnStart.isInitialized) {
                    tvBtnStart.isEnabled = true
                    // While a measurement is running the start button reads as stop.
                    tvBtnStart.setText(R.string.tv_btn_op_stop)
                }
            }

        } else if (cmd.type == 28.toByte()) {
            // Type 28 is a result: systolic from bytes 0 and 1 and diastolic from bytes 2 and 3,
            // each passed to toSignedShort with the higher index first, and pulse rate from byte
            // 5; byte 4 is not read.
            val bytes = cmd.data
            val sysBp = toSignedShort(bytes[1], bytes[0])
            val diaBp = toSignedShort(bytes[3], bytes[2])
            val prResult = toShort(bytes[5])

            // The result text joins both pressures with a slash, for example "120 / 80".
            mHandler.post {
                setInVisible()

                if (rlBpResult.visibility != View.VISIBLE) {
                    rlBpResult.visibility = View.VISIBLE
                }
                if (llBpResultNormal.visibility != View.VISIBLE) {
                    llBpResultNormal.visibility = View.VISIBLE

                }
                if (llBpResultError.visibility != View.GONE) {
                    llBpResultError.visibility = View.GONE
                }

                // SYS /DIA  BP
                tvBpResultValue.text = "$sysBp / $diaBp"
                // pr
                tvPrResultValue.text = prResult.toString()

            }
        } else if (cmd.type == 60.toByte()) {
            val bytesToShort = cmd.data

            // Defaults to the error 01 texts, so a code outside 1 to 8 still shows them. Example:
            // code 9 shows "Error 9" with the error 01 title and message, plus the image and email
            // layout of the code 7 and above branch.
            var errorTitleResourceId = R.string.tv_bpm_result_error_01_title
            var errorMsgResourceId = R.string.tv_bpm_result_error_01_msg
            // The error code comes from bytes 4 and 5 of the data.
            val errorCode = toSignedShort(bytesToShort[5], bytesToShort[4])

            when (errorCode) {
                1 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_01_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_01_msg
                }

                2 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_02_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_02_msg
                }

                3 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_03_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_03_msg
                }

                4 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_04_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_04_msg
                }

                5 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_05_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_05_msg
                }

                6 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_06_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_06_msg
                }

                7 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_07_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_07_msg
                }

                8 -> {
                    errorTitleResourceId = R.string.tv_bpm_result_error_08_title
                    errorMsgResourceId = R.string.tv_bpm_result_error_08_msg
                }
            }

            mHandler.post {
                setInVisible()

                if (rlBpResult.visibility != View.VISIBLE) {
                    rlBpResult.visibility = View.VISIBLE
                }
                if (llBpResultNormal.visibility != View.GONE) {
                    llBpResultNormal.visibility = View.GONE
                }
                if (llBpResultError.visibility != View.VISIBLE) {
                    llBpResultError.visibility = View.VISIBLE
                }

                tvBpResultErrorName.text = "Error $errorCode"
                tvBpResultErrorTitle.setText(errorTitleResourceId)
                // The title text is loaded but its view is hidden, so only the error name and
                // message are seen.
                tvBpResultErrorTitle.visibility = View.GONE
                tvBpResultErrorMsg.setText(errorMsgResourceId)

                // Codes below 7, including 0 and negative values, take the first branch.
                if (errorCode < 7) {
                    ivMsgImg01.visibility = View.VISIBLE
                    ivMsgImg02.visibility = View.GONE
                    llContainerEmail.visibility = View.GONE
                } else {
                    ivMsgImg01.visibility = View.GONE
                    ivMsgImg02.visibility = View.VISIBLE
                    llContainerEmail.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Hides only the five top-level panels; the result sub-layouts, the heart icon and the start
     * button keep their state. Each view is written only when its visibility actually changes.
     */
    private fun setInVisible() {
        if (rlMemoryContainer.visibility != View.GONE) {
            rlMemoryContainer.visibility = View.GONE
        }
        if (rlReadyContainer.visibility != View.GONE) {
            rlReadyContainer.visibility = View.GONE
        }
        if (rlBpMeasuring.visibility != View.GONE) {
            rlBpMeasuring.visibility = View.GONE
        }
        if (rlBpResult.visibility != View.GONE) {
            rlBpResult.visibility = View.GONE
        }
        if (llOfflineContainer.visibility != View.GONE) {
            llOfflineContainer.visibility = View.GONE
        }
    }

    /**
     * when switch fragment, and setStatus, restore state
     */
    fun setState() {
        // Rebuilds the screen from BpmConstant.currentDeviceState alone, so it can restore the
        // view after a fragment switch without waiting for a new command.
        setInVisible()

        val state = BpmConstant.currentDeviceState
        Log.d(TAG, "setState:  state== " + state)

        // Example: state 2 resets the pressure to "0"; state 4 shows the heart and starts its
        // animation; state 3 hides the heart and stops the animation.
        when (state) {
            in 2..4 -> {

                if (rlBpMeasuring.visibility != View.VISIBLE) {
                    rlBpMeasuring.visibility = View.VISIBLE
                }

                tvBtnStart.visibility = View.VISIBLE

                tvBtnStart.setText(R.string.tv_btn_op_stop)

                if (state == 2.toByte()) {
                    tvBpMeasuringValue.text = "0"
                    bpMeasuringValueBar.progress = 0
                }

                if (state == 4.toByte()) {
                    ivBpmHeartBeat.visibility = View.VISIBLE
                    startRedHeartAnim()
                } else {
                    ivBpmHeartBeat.visibility = View.INVISIBLE
                    stopRedHeartAnim()
                }
            }

            // State 5 shows the result container but does not choose between the normal and error
            // layouts, so whichever one was last made visible is shown.
            5.toByte() -> {

                // bp result
                if (rlBpResult.visibility != View.VISIBLE) {
                    rlBpResult.visibility = View.VISIBLE
                }

                tvBtnStart.visibility = View.VISIBLE

                tvBtnStart.setText(R.string.tv_btn_op_start)
            }

            else -> {
                if (rlReadyContainer.visibility != View.VISIBLE) {
                    rlReadyContainer.visibility = View.VISIBLE
                }

                tvBtnStart.visibility = View.VISIBLE

                tvBtnStart.setText(R.string.tv_btn_op_start)
            }
        }
    }

    /**
     * Unlike setState, this shows the ready panel without hiding the others first.
     */
    fun setReady() {
        if (rlReadyContainer.visibility != View.VISIBLE) {
            rlReadyContainer.visibility = View.VISIBLE
        }
        tvBtnStart.visibility = View.VISIBLE
        tvBtnStart.setText(R.string.tv_btn_op_start)

    }


    /**
     * Cancels any running animation before loading a new one, so two animators never drive the
     * heart's alpha at the same time.
     */
    private fun startRedHeartAnim() {

        stopRedHeartAnim()
        xmlAnimator = AnimatorInflater.loadAnimator(
            ivBpmHeartBeat.context, R.animator.alpha
        ) as ValueAnimator
        // Each frame's animated value is written to the heart icon's alpha.
        xmlAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            if (this::ivBpmHeartBeat.isInitialized) {
                ivBpmHeartBeat.alpha = value
            }
        }
        if (!this::xmlAnimator.isInitialized) {
            return
        }
        if (!xmlAnimator.isRunning) {
            xmlAnimator.start()
        }
    }

    /**
     * Does nothing before the first start, since the animator field is still uninitialized.
     */
    private fun stopRedHeartAnim() {

        if (!this::xmlAnimator.isInitialized) {
            return
        }
        if (xmlAnimator.isRunning) {
            xmlAnimator.cancel()
        }
    }


    /**
     * Mirrors onCreate: the heart animation is cancelled and the EventBus registration made there
     * is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRedHeartAnim()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Log tag for the connection and state traces above.
         */
        private const val TAG: String = "BmpDashboardFragment"

        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

}
