/*
 * Draws a ten-step rating scale labelled 1 to 10 and lets the user drag a marker onto one of its
 * ticks, reporting the chosen step through a listener. onSizeChanged splits the width into ten
 * columns and the height into four rows, and every position drawn in onDraw comes from these
 * spacings. Touch events go through extracted, which clamps and snaps xSlider and sets progress,
 * and onDraw then reads both. Until the first ACTION_DOWN, isFirst makes onDraw show a centred
 * hint instead, animated by mPercent from the animator built in startAnimation.
 */
package com.evvelor.baselib.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getDp
import com.evvelor.common.util.kt.getSp
import kotlin.math.abs

class NpsSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private var scrWidth = 0f
    private var scrHeight = 0f
    private var xSlider = 0f//滑块x点
    private var xSpacing = 0f
    private var xWithStart = 0f//坐标起点距离控件起始点的距离
    /**
     * Last tick position, half a column in from the right edge, mirroring xWithStart.
     */
    private var xWithEnd = 0f
    private var ySpacing = 0f
    /**
     * Holds 1 to 10 once the slider snaps to a tick, and stays 0 until then.
     */
    private var progress: Int = 0//进度
    private var mDownX: Float = 0f
    private var mDownY: Float = 0f

    private var anim: ValueAnimator? = null
    /**
     * Animated fraction from 0 to 1, used to push the hint arrows outward and passed, scaled to
     * 0..255, when their bitmaps are built.
     */
    private var mPercent: Float = 0f
    /**
     * Set true at construction and false on the first ACTION_DOWN; nothing in this class sets it
     * back to true.
     */
    private var isFirst: Boolean = false
    private var onSelectListener: ((Int) -> Unit)? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        isFirst = true
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            isAntiAlias = true
            strokeWidth = 8f
            color = context.colorCompat(R.color.color_91bcfd)
        }
        paintText = Paint().apply {
            isAntiAlias = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        ySpacing = scrHeight / 4//竖分为4份
        xSpacing = scrWidth / 10//横分为10份
        // With a width of 1000, ticks sit at 50 + 100 * i, so this start of 500 lies midway
        // between ticks 5 and 6.
        xSlider = 5 * xSpacing
        xWithEnd = (scrWidth - 0.5f * xSpacing)
        xWithStart = 0.5f * xSpacing
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                stopAnimation()
                isFirst = false
                mDownX = event.x
                mDownY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Tracking continues while vertical travel exceeds horizontal travel by less than
                // 100 px; a clearly vertical drag hands the gesture back to the parent.
                if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100f) {
                    extracted(event)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                // The release position is clamped and snapped too, so the last reported progress
                // matches where the finger lifted.
                extracted(event)
            }
            else -> {}
        }
        return true
    }

    /**
     * Example with width 1000: xSpacing is 100, ticks run from 50 to 950, and a touch at x = 437
     * is 13 px from the tick at 450 (i = 4), so xSlider snaps to 450 and progress becomes 5.
     */
    private fun extracted(event: MotionEvent) {
        //event.x是滑动的x点坐标，当此坐标在范围内的时候，xSlider滑块x点坐标跟着改变
        xSlider = event.x
        //滑块不能超出坐标范围
        if (xSlider < xWithStart) {
            xSlider = xWithStart
        }
        if (xSlider > xWithEnd) {
            xSlider = xWithEnd
        }
        //重新绘制
        invalidate()
        //如果滑块点在坐标点左右半个间距内，就自动吸到坐标点上
        for (i in 0..9) {
            // Once a tick matches, xSlider sits on it and every later tick is a full column away,
            // so at most one tick matches; a point exactly midway matches none and leaves progress
            // unchanged. The listener fires on every snapped event, even when progress is
            // unchanged.
            if (abs(xWithStart + xSpacing * i - xSlider) < xSpacing / 2) {
                xSlider = xWithStart + xSpacing * i
                invalidate()//重新绘制
                progress = i + 1//获取progress
                onSelectListener?.invoke(progress)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画文字
        paintText.strokeWidth = 1f
        paintText.textSize = getSp(14f)
        paintText.textAlign = Paint.Align.CENTER
        paintText.color = context.colorCompat(R.color.color_91bcfd)
        // The end labels are centred over the first and last ticks, one row down from the top.
        canvas.drawText("1", xWithStart, ySpacing, paintText)
        canvas.drawText("10", xWithEnd, ySpacing, paintText)
        paintText.color = context.colorCompat(R.color.color_9ca3af)
        paintText.textAlign = Paint.Align.LEFT
        canvas.drawText(context.getString(com.evvelor.common.R.string.unwilling), 0f, 3.5f*ySpacing, paintText)
        paintText.textAlign = Paint.Align.RIGHT
        canvas.drawText(context.getString(com.evvelor.common.R.string.very_willing), scrWidth, 3.5f*ySpacing, paintText)
        //画NPS-seekbar
        canvas.drawLine(xWithStart, 2f * ySpacing, xWithEnd, 2f * ySpacing, paintLine)
        // Each tick mark is shifted 4 px right and rises 30 px above the baseline at two rows
        // down.
        for (i in 0..9) {
            canvas.drawLine(
                xWithStart + xSpacing * i + 4,
                2f * ySpacing - 30,
                xWithStart + xSpacing * i + 4,
                2f * ySpacing + 4,
                paintLine
            )
        }
        // 绘制位置图标
        val drawableDingwei = resources.getDrawable(R.drawable.ic_dingwei2, null)
        val dingwei: Bitmap = drawableToBitmap(drawableDingwei)
        paintText.color = context.colorCompat(R.color.color_3784fb)
        paintText.textAlign = Paint.Align.CENTER
        paintText.textSize = getSp(16f)
        // Hint state: the marker is centred in the view and arrows on both sides move up to 10 dp
        // outward as mPercent grows.
        if (isFirst) {
            canvas.drawBitmap(
                dingwei,
                scrWidth / 2 - dingwei.width /2f + 4,
                scrHeight / 2 - dingwei.height / 2f,
                null
            )
            val drawableLeft = resources.getDrawable(R.drawable.ic_left, null)
            val left: Bitmap = drawableToBitmap(drawableLeft,(mPercent * 255).toInt())
            val drawableRight = resources.getDrawable(R.drawable.ic_right, null)
            val right: Bitmap = drawableToBitmap(drawableRight,(mPercent * 255).toInt())
            canvas.drawBitmap(left, 4 * xSpacing - mPercent * getDp(10f), ySpacing, null)
            canvas.drawBitmap(right, 5.5f * xSpacing + mPercent * getDp(10f), ySpacing, null)
            paintText.strokeWidth = 6f
            canvas.drawLine(
                xSpacing * 5 - 20 + 4,
                2f * ySpacing,
                xSpacing * 5 - 5 + 4,
                2f * ySpacing,
                paintText
            )
            canvas.drawLine(
                xSpacing * 5 + 5 + 4,
                2f * ySpacing,
                xSpacing * 5 + 20 + 4,
                2f * ySpacing,
                paintText
            )

        } else {
            // After the first touch, the marker follows xSlider and the progress number is drawn
            // on it, lowered by half its text height so it sits vertically centred on the
            // baseline.
            paintText.strokeWidth = 4f
            canvas.drawBitmap(
                dingwei,
                xSlider - dingwei.width / 2f,
                2f * ySpacing - dingwei.height / 2f,
                null
            )
            canvas.drawText(
                progress.toString(),
                xSlider,
                2f * ySpacing + getTextHeight(
                    paintText,
                    progress.toString()
                ) / 2f,
                paintText
            )
        }
    }

    /**
     * Returns the view itself so the call can be chained.
     */
    fun setOnSelectListener(l: (Int) -> Unit): NpsSeekBar {
        onSelectListener = l
        return this@NpsSeekBar
    }

    fun startAnimation(){
        // Each frame stores the animated value in mPercent and posts a redraw, repeating a 1200 ms
        // cycle.
        anim = ValueAnimator.ofObject(AngleEvaluator(), 0f, 1f)
        anim?.interpolator = AccelerateDecelerateInterpolator()
        anim?.addUpdateListener {
            mPercent = it?.animatedValue as Float
            postInvalidate()
        }
        anim?.duration = 1200
        // It repeats until an ACTION_DOWN or detaching from the window cancels it.
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    private fun stopAnimation() {
        anim?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching resumes the hint animation only while the hint is still shown and an
        // animator exists but is not running.
        if (isFirst && anim != null && anim?.isStarted != true) {
            anim?.start()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
