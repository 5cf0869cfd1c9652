package com.evvelor.baselib.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.evvelor.baselib.R

/**
 * A panel that slides up from its collapsed height (collapsedHeight attribute) to its full
 * height. Progress runs from 0 (collapsed) to 1 (open); the listener hears every change.
 * Dragging moves it, and on release it settles at the nearer end.
 */
class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var collapsedHeight = 0f
    private var progress = 0f
    private var listener: ((Float) -> Unit)? = null
    private var animator: ValueAnimator? = null
    private var downY = 0f
    private var downProgress = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetLayout)
        collapsedHeight = array.getDimension(R.styleable.BottomSheetLayout_collapsedHeight, 0f)
        array.recycle()
    }

    private val travel: Float get() = (height - collapsedHeight).coerceAtLeast(0f)

    fun setOnProgressListener(l: (progress: Float) -> Unit) {
        listener = l
    }

    /** Opens it when it is more closed than open, otherwise closes it. */
    fun toggle() {
        scroll(if (progress < 0.5f) 1f else 0f)
    }

    /** Animates to [target] progress (0 collapsed, 1 open). */
    fun scroll(target: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, target.coerceIn(0f, 1f)).apply {
            duration = 250
            addUpdateListener { setProgress(it.animatedValue as Float) }
            start()
        }
    }

    private fun setProgress(p: Float) {
        progress = p
        translationY = travel * (1f - p)
        listener?.invoke(p)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        translationY = travel * (1f - progress)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                downY = event.rawY
                downProgress = progress
            }
            MotionEvent.ACTION_MOVE -> if (travel > 0f) {
                setProgress((downProgress - (event.rawY - downY) / travel).coerceIn(0f, 1f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scroll(if (progress < 0.5f) 0f else 1f)
        }
        return true
    }
}
