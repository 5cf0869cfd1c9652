package com.evvelor.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A container for a report page that can be pinch-zoomed (1x to 3x) and, while zoomed, dragged
 * around; the content is scaled from the top-left corner.
 */
class ZoomScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var scaling = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            applyTransform(0f, 0f)
            return true
        }
    })

    private fun applyTransform(dx: Float, dy: Float) {
        val child = if (childCount > 0) getChildAt(0) else return
        child.pivotX = 0f
        child.pivotY = 0f
        child.scaleX = scale
        child.scaleY = scale
        val minX = width - child.width * scale
        val minY = height - child.height * scale
        child.translationX = (child.translationX + dx).coerceIn(minOf(0f, minX), 0f)
        child.translationY = (child.translationY + dy).coerceIn(minOf(0f, minY), 0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.pointerCount > 1 || scale > 1f) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                lastX = ev.x
                lastY = ev.y
            }
            return ev.pointerCount > 1 || (ev.actionMasked == MotionEvent.ACTION_MOVE &&
                (abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop))
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        scaling = scaleDetector.isInProgress
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            MotionEvent.ACTION_MOVE -> if (!scaling && event.pointerCount == 1) {
                applyTransform(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
