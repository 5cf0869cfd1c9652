/*
 * Draws the phone-volume reminder in five numbered states chosen through setReminderStatus: gray,
 * normal and low-volume icons, an alarming state with a shaking animation and a mute text, and a
 * muted state that shows the shared MuteCount countdown. Tapping the mute text moves to state 5,
 * which starts the countdown and writes each tick into tvCount; at zero it calls the mute-finish
 * listener. Detaching while muted drops the countdown listener, and reattaching rebinds it if the
 * shared count is still running.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.remotelinkerlib.R

class RemoteLinkerReminderView : RelativeLayout {

    lateinit var tvMute: TextView
    lateinit var tvCount: TextView
    lateinit var ivNormal: ImageView
    lateinit var ivAlarming: ImageView
    private var muteFinishListener: (() -> Unit)? = null
    /**
     * Set when the view is detached in state 5, so onAttachedToWindow knows to rebind the
     * countdown.
     */
    private var countDownPaused = false

    /**
     * Starts at 1, so a first setReminderStatus(1) returns early and leaves the views as the
     * layout inflated them.
     */
    private var status = 1

    /**
     * Created on first access, which includes the close calls in states 1, 2, 4 and 5, not only
     * the tap in state 3.
     */
    private val volumeLowTipDialog: BasePopupView by lazy {
        DialogUtils.showCustomizeConfirmVerticalDialog(context, com.evvelor.common.R.string.the_phone_volume_is_low, com.evvelor.common.R.string.the_phone_volume_is_low_tip, 0, com.evvelor.common.R.string.ok, null, null, true, 0f, false)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.remotelinker_reminder_view, this)

        tvCount = layoutView.findViewById(R.id.tv_count)
        tvMute = layoutView.findViewById(R.id.tv_mute)
        ivNormal = layoutView.findViewById(R.id.iv_normal)
        ivAlarming = layoutView.findViewById(R.id.iv_alarming)

        tvMute.setOnClickListener {
            setReminderStatus(5)
        }

        ivNormal.setOnClickListener {
            // The tip opens only from the low-volume state; in any other state, taps on this icon
            // do nothing.
            if (status == 3) {
                switchVolumLowTipDiaog()
            }
        }
    }

    private fun switchVolumLowTipDiaog(isOpen: Boolean = true) {
        if (isOpen) {
            // takeIf skips show when the dialog is already showing, and skips dismiss when it is
            // already hidden.
            volumeLowTipDialog.takeIf { !it.isShow }?.run {
                this
            }?.show()
        } else {
            volumeLowTipDialog.takeIf { it.isShow }?.run {
                this
            }?.dismiss()
        }
    }

    fun setOnMuteFinishListener(listener: (() -> Unit)? = null) {
        muteFinishListener = listener
    }

    fun setReminderStatus(status: Int = 1) {
        // A repeated status does nothing, so setting 5 twice neither restarts nor re-registers the
        // countdown.
        if (this.status == status) {
            return
        }
        this.status = status
        when (status) {
            1 -> {
                // close the dialog
                tvMute.visibility = GONE
                tvCount.visibility = GONE
                ivNormal.visibility = VISIBLE
                ivNormal.setImageResource(R.drawable.remote_linker_volume_gray)
                stopShaking()
                stopCountDown()
                switchVolumLowTipDiaog(false)
            }
            2 -> {
                // close the dialog
                tvMute.visibility = GONE
                tvCount.visibility = GONE
                ivNormal.visibility = VISIBLE
                ivNormal.setImageResource(R.drawable.remote_linker_volume_normal)
                stopShaking()
                stopCountDown()
                switchVolumLowTipDiaog(false)
            }
            // State 3 leaves the tip dialog as it is; it is the only state whose icon tap opens
            // it.
            3 -> {
                tvMute.visibility = GONE
                tvCount.visibility = GONE
                ivNormal.visibility = VISIBLE
                ivNormal.setImageResource(R.drawable.remote_linker_lowvolume)
                stopShaking()
                stopCountDown()
            }
            4 -> {
                // close the dialog
                tvMute.visibility = VISIBLE
                tvCount.visibility = GONE
                ivNormal.visibility = GONE
                startShaking()
                stopCountDown()
                switchVolumLowTipDiaog(false)
            }
            5 -> {
                // close the dialog
                tvMute.visibility = GONE
                tvCount.visibility = VISIBLE
                ivNormal.visibility = VISIBLE
                ivNormal.setImageResource(R.drawable.remote_linker_shielding)
                stopShaking()
                startCountDown()
                switchVolumLowTipDiaog(false)
            }

        }
    }

    private fun startShaking() {
        ivAlarming.visibility = VISIBLE
        (ivAlarming.background as AnimationDrawable).run {
            if (!this.isRunning) {
                this
            } else {
                null
            }
        }?.start()
    }

    private fun stopShaking() {
        (ivAlarming.background as AnimationDrawable).run {
            if (this.isRunning) {
                this
            } else {
                null
            }
        }?.stop()
        ivAlarming.visibility = GONE
    }

    /**
     * Shows the current count at once, then registers a listener that replaces any earlier one; if
     * MuteCount is already ticking, the switch call returns early and the count goes on, for
     * example from 87 after a reattach.
     */
    private fun startCountDown() {
        tvCount.text = MuteCount.countNum.toString()
        MuteCount.setMuteCountListener {
            tvCount.text = it.toString()
            // MuteCount resets itself to 120 right after this tick, but this view stays in state 5
            // unless the mute-finish listener or a caller sets another status.
            if (it == 0) {
                muteFinishListener?.invoke()
            }
        }
        MuteCount.switchMuteCount(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds only if the view left while muted, is still in state 5, and the shared count is
        // still running; isRuning turns false at zero or when any stopCountDown runs.
        if (countDownPaused && status == 5 && MuteCount.isRuning) {
            startCountDown()
        }
        countDownPaused = false
    }

    override fun onDetachedFromWindow() {
        if (status == 5) {
            countDownPaused = true
            // The mute is shared and goes on counting; only this view's listener is let go.
            MuteCount.setMuteCountListener(null)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Stops the shared count, resets it to 120 and clears its single listener, whichever view
     * registered it.
     */
    private fun stopCountDown() {
        MuteCount.switchMuteCount(false)
        MuteCount.setMuteCountListener(null)
    }
}
