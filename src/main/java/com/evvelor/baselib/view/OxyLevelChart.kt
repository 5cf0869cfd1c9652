/*
 * Draws a framed bar chart with a percent axis from 100 at the top to 0 at the bottom and five
 * bars, one in each column between six labelled ticks along the bottom. onMeasure derives margins,
 * row and column spacing and pixelPerValue from the measured size, and setData stores values and
 * redraws. onDraw always draws the frame and labels, then draws bars only when exactly five values
 * are held. Both drawing helpers share mPaint and reset it before use.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.evvelor.baselib.R
import kotlin.ranges.IntProgression

class OxyLevelChart : View {

    companion object {
        const val TAG = "OxyLevelChart"
    }

    /**
     * Sets the row labels, drawn from the first value at the top to the last at the bottom.
     */
    private var mColumnRange: IntProgression = 100 downTo 0
    private var mPaint: Paint = Paint()
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mLeft: Float = 0f
    private var mTop: Float = 0f
    private var mRight: Float = 0f
    private var mBottom: Float = 0f
    private var mRowSpace: Float = 0f
    private var mColumnSpace: Float = 0f
    /**
     * Dashes 10 px long separated by 10 px gaps for the inner grid lines.
     */
    private var mDashPathEffect: DashPathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    private val data: MutableList<Float> = mutableListOf()
    private var pixelPerValue: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)
    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mWidth = measuredWidth
        mHeight = measuredHeight
        // Example at 800 x 1200: mTop is 100 and mBottom 1100, mLeft is 50 and mRight 750, rows
        // are 100 px and columns 140 px.
        mTop = mHeight / 12f
        mBottom = mHeight - mTop
        mLeft = mWidth / 16f
        mRight = mWidth - mLeft
        mRowSpace = (mHeight - 2 * mTop) / 10f
        mColumnSpace = (mWidth - 2 * mLeft) / 5f
        // The plot height divided by the axis span of 100; for a 1000 px plot this gives 10 px per
        // percent.
        pixelPerValue = (mBottom - mTop) / (mColumnRange.first - mColumnRange.last)
        Log.d(TAG, "mWidth:$mWidth mHeight:$mHeight")
    }

    /**
     * Copies the values into the view's own list, replacing any earlier data.
     */
    fun setData(data: List<Float>) {
        this.data.clear()
        this.data.addAll(data)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            drawFrame(this)
            // Any count other than five leaves the chart empty apart from its frame.
            if (data.size == 5) {
                drawGraph(this)
            }
        }
    }

    private fun drawGraph(canvas: Canvas) {
        resetGraphPaint(mPaint)
        for (index in data.indices) {
            // Values are fractions that are multiplied by 100 to reach percent, so 0.3 with 10 px
            // per percent draws a bar 300 px tall. A 1 px inset on inner edges leaves a visible
            // gap between neighbouring bars.
            canvas.drawRect(
                mLeft + mColumnSpace * index + if (index != 0) 1 else 0,
                mBottom - pixelPerValue * data[index] * 100,
                mLeft + mColumnSpace * (index + 1) - if (index != data.size - 1) 1 else 0,
                mBottom,
                mPaint
            )
        }
    }

    private fun resetGraphPaint(paint: Paint) {
        paint.reset()
        paint.style = Paint.Style.FILL
        paint.color = context.getColor(R.color.color_2987ee)
    }

    private fun drawFrame(canvas: Canvas) {
        resetFramePaint(mPaint)
        // 外边框 rect
        canvas.drawRect(1f, 1f, (mWidth - 1).toFloat(), (mHeight - 1).toFloat(), mPaint)
        // 坐标system rect
        canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint)
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.textSize = mTop / 2
        canvas.drawText(
            context.getString(com.evvelor.common.R.string.total_percent),
            mLeft,
            mTop - 5f,
            mPaint
        )
        // 画行数和虚线
        mPaint.textSize = mTop / 5 * 2
        mColumnRange.let {
            var value = it.first
            val end = it.last
            // The step keeps the direction of mColumnRange but always moves 10 at a time, giving
            // eleven labels for 100 down to 0.
            val step = if (it.step > 0) 10 else -10
            val lastValue = IntProgression.fromClosedRange(value, end, step).last
            for (i in IntProgression.fromClosedRange(value, end, step).withIndex()) {
                mPaint.pathEffect = null
                val textWidth = mPaint.measureText(value.toString())
                canvas.drawText(
                    value.toString(),
                    mLeft - textWidth - 3,
                    mTop + i.index * mRowSpace + mPaint.textSize / 2,
                    mPaint
                )
                // The 100 and 0 rows fall on the plot rectangle's own edges, so they get no dashed
                // line.
                if (value == 100 || value == 0) {
                } else {
                    mPaint.pathEffect = mDashPathEffect
                    canvas.drawLine(
                        mLeft, i.index * mRowSpace + mTop,
                        mRight, i.index * mRowSpace + mTop, mPaint
                    )
                }
                // Stops at the progression's last value, so value never steps past the axis end.
                if (value == lastValue) break
                value += step
            }
        }
        // 画列标签和刻度
        mPaint.pathEffect = null
        // Six labels sit on the column boundaries, and the last one names the axis with the O2
        // string.
        for (i in 0 until 6) {
            val xy = when (i) {
                0 -> "100"
                1 -> "95"
                2 -> "90"
                3 -> "80"
                4 -> "70"
                else -> "${context.getString(com.evvelor.common.R.string.O2)}%"
            }
            val textWidth = mPaint.measureText(xy)
            canvas.drawText(
                xy,
                mLeft + i * mColumnSpace - textWidth / 2,
                mBottom + mPaint.textSize + mPaint.textSize / 2,
                mPaint
            )
            // Each boundary also gets a tick rising a quarter row above the bottom edge.
            canvas.drawLine(
                mLeft + i * mColumnSpace,
                mBottom,
                mLeft + i * mColumnSpace,
                mBottom - mRowSpace / 4,
                mPaint
            )
        }
    }

    private fun resetFramePaint(paint: Paint) {
        paint.reset()
        // A stroke width of 0 draws hairlines one pixel wide.
        paint.strokeWidth = 0f
        paint.style = Paint.Style.STROKE
        paint.color = context.getColor(R.color.color_374151_374151)
        paint.isAntiAlias = false
    }
}
