/*
 * Draws a seek bar for a timed measurement with three HH:mm:ss labels: the time at the current
 * progress above the bar, and the start and end times below it. setValue stores the start time and
 * duration and schedules a redraw. onDraw then maps progress to a horizontal position, clamps it
 * so the labels stay inside the view, and formats the times from the stored values.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toDateString

class IndicatorSeekBar(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatSeekBar(context, attrs) {
    private var mPaint: TextPaint = TextPaint()
    private var measureTime = 0L
    private var measureDuration = 0

    init {
        mPaint.isAntiAlias = true //抗锯齿
        mPaint.textSize = 30f //字体大小
        mPaint.textAlign = Paint.Align.CENTER
        setPadding(0, 0, 0, 0)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制
        val thumbPos: Float = (progress.toFloat() / max.toFloat()) * width
        val mBitmap = resources.getDrawable(R.drawable.ic_dingwei, null)
        // The drawable is only used for its intrinsic width: the x position is kept at least half
        // that width away from either edge.
        val    startX = if (thumbPos < mBitmap.intrinsicWidth / 2) {
            mBitmap.intrinsicWidth / 2f
        } else {
            thumbPos
        }
        val endIndx = if (width - startX < mBitmap.intrinsicWidth / 2) {
            width - mBitmap.intrinsicWidth / 2f
        } else {
            startX
        }
        val startText = (measureTime).toDateString("HH:mm:ss", context)
        // measureDuration is multiplied by 1000 before it is added to measureTime, so a duration
        // of 60 puts the end label 60000 after the start.
        val endText = (measureTime + measureDuration * 1000).toDateString("HH:mm:ss", context)
        // Interpolates along the duration: at progress 50 of 100 with a duration of 60, this is
        // measureTime + 30000.
        var drawText = (measureTime + (measureDuration * 1000 * (progress.toFloat() / max.toFloat())).toLong()).toDateString("HH:mm:ss", context)

        // The start label's width is used as the width of all three labels, since they share one
        // format.
        val startTextWidth = mPaint.measureText(startText)
        val drawTextHeight = getTextHeight(mPaint, drawText)
        // 切换画笔颜色
        mPaint.color = context.colorCompat(R.color.color_3784fb)
        // 绘制文本
        val clampedX = if (endIndx < startTextWidth / 2) {
            startTextWidth / 2
        } else {
            endIndx
        }
        // Keeps half the label width inside each edge; with centre alignment, drawText's x is the
        // centre of the text.
        val drawTextX = (if (width - clampedX < startTextWidth / 2) {
            width - startTextWidth / 2
        } else {
            clampedX
        }).toFloat()
        canvas.drawText(drawText, drawTextX, 1.3f * drawTextHeight, mPaint)
        mPaint.color = context.colorCompat(R.color.color_black)
        // 绘制文本
        canvas.drawText(startText, (startTextWidth / 2).toFloat(), height - drawTextHeight + 15f, mPaint)
        canvas.drawText(endText, (width - startTextWidth / 2).toFloat(), height - drawTextHeight + 15f, mPaint)
        setThumbOffset(0)

    }

    fun setValue(measureTime: Long, measureDuration: Int) : IndicatorSeekBar {
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        // Only triggers a redraw; the bar's progress and max are left unchanged.
        postInvalidate()
        return this
    }
}
