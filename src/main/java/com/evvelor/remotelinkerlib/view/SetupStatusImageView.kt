/*
 * setStatus is the entry point: it picks the picture and starts or stops the pulse through
 * setAnimationSwitch. Any status other than the three listed changes nothing. The pulse is one
 * ObjectAnimator on alpha; stopping it resets alpha to 1, and detaching from the window stops it.
 */
package com.evvelor.remotelinkerlib.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.evvelor.remotelinkerlib.R

/**
 * Centre picture of the remote linker setup screens. setStatus picks the picture for "WORKING",
 * "SUCCESS" or "FAIL"; setAnimationSwitch turns a slow pulse of the picture on or off.
 */
class SetupStatusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    fun setStatus(status: String) {
        when (status) {
            "WORKING" -> {
                // The picture is set first, then the pulse starts on it.
                setImageResource(R.drawable.link_updateing_img)
                setAnimationSwitch(true)
            }
            "SUCCESS" -> {
                // The pulse is stopped before the picture changes, so the result picture appears
                // at full alpha.
                setAnimationSwitch(false)
                setImageResource(R.drawable.link_update_success_img)
            }
            "FAIL" -> {
                setAnimationSwitch(false)
                setImageResource(R.drawable.link_update_fail_img)
            }
        }
    }

    fun setAnimationSwitch(isStart: Boolean) {
        if (isStart) {
            // Keeps a single animator when the pulse is asked for while it is already running.
            if (animator?.isRunning == true) return
            // Alpha goes 1 → 0.4 → 1 over 1.5 s and repeats until it is switched off.
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f, 1f).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        } else {
            animator?.cancel()
            animator = null
            // cancel leaves alpha wherever the pulse stopped, so it is set back to fully opaque.
            alpha = 1f
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animator so that it does not keep running after the view is gone.
        setAnimationSwitch(false)
        super.onDetachedFromWindow()
    }
}
