/*
 * Both modes are drawn by onDraw over a grey full ring, and isFixedLength picks which arc goes on
 * top. Each animator's update listener writes one field, progress or fixedStartAngle, and calls
 * invalidate, so drawing always follows the latest frame. The spinning mode leaves progress as it
 * is, so after stopFixedLengthAnimation the progress arc comes back at its last value. Detaching
 * from the window cancels both animators.
 */
package com.evvelor.remotelinkerlib.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ConvertUtils

/**
 * Ring progress of the remote linker setup. setProgress(percent, animTime) moves the arc to a
 * percentage (0-100) over animTime ms; startFixedLengthAnimation spins an arc of fixed length
 * while the time to wait is not known, until stopFixedLengthAnimation.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A 4dp stroke in px, shared by both paints and used to inset the ring.
     */
    private val strokeWidth = ConvertUtils.dp2px(4f).toFloat()
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        color = Color.parseColor("#E5E5E5")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#3A86D6")
    }
    /**
     * One rect is reused on every draw rather than a new one being made each time.
     */
    private val rect = RectF()

    /** Current progress in percent, 0 to 100. */
    var progress = 0f
        private set
    private var progressAnimator: ValueAnimator? = null

    private var isFixedLength = false
    private var fixedStartAngle = 0f
    private var fixedAnimator: ValueAnimator? = null

    fun setProgress(progress: Float, animTime: Long) {
        // Out-of-range input is clamped: 120 draws as 100 and -5 as 0.
        val target = progress.coerceIn(0f, 100f)
        // Cancels a running animation so that two animators do not write progress at once.
        progressAnimator?.cancel()
        // A duration of zero or less jumps straight to the target with no animation.
        if (animTime <= 0) {
            this.progress = target
            invalidate()
            return
        }
        // Starts from the current value, so a new call in the middle of an animation goes on from
        // where the arc is drawn.
        progressAnimator = ValueAnimator.ofFloat(this.progress, target).apply {
            duration = animTime
            addUpdateListener {
                this@CircularProgressView.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun startFixedLengthAnimation() {
        isFixedLength = true
        // The flag is set before the early return; repeated calls keep the one animator that is
        // already running.
        if (fixedAnimator?.isRunning == true) return
        fixedAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1200
            // One full turn every 1200 ms at a steady speed, with no end.
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                fixedStartAngle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopFixedLengthAnimation() {
        fixedAnimator?.cancel()
        fixedAnimator = null
        // Clearing the flag brings back the progress arc at its stored value.
        isFixedLength = false
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 200dp by default; resolveSize uses an exact spec as it is and caps the default at an
        // AT_MOST limit.
        val def = ConvertUtils.dp2px(200f)
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        // The oval is inset by half the stroke so that the stroke is not clipped at the edges.
        rect.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        if (isFixedLength) {
            // A 90° arc; subtracting 90 puts its start at the top when the angle is 0.
            canvas.drawArc(rect, fixedStartAngle - 90f, 90f, false, arcPaint)
        } else {
            // Starts at 12 o'clock and runs clockwise: 25% gives a 90° sweep.
            canvas.drawArc(rect, -90f, progress / 100f * 360f, false, arcPaint)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops both animators so that they no longer invalidate a detached view.
        progressAnimator?.cancel()
        fixedAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
