package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toHmString
import com.jalrelia.db.room.SleepData

/**
 * One night of sleep as a hypnogram: a bar per sleep item in the row of its stage (awake, REM,
 * light, deep from top to bottom), with the start and end times under it.
 */
class SleepDayChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var sleepData: SleepData? = null
    private val margin = 40f

    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        color = context.colorCompat(R.color.color_9ca3af)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_9ca3af)
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SleepDayChart)
        textPaint.textSize = array.getDimension(R.styleable.SleepDayChart_sleep_text_size, 20f)
        array.recycle()
    }

    fun setValue(value: SleepData): SleepDayChart = apply {
        sleepData = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = sleepData ?: return
        val row = height / 9f
        val left = margin
        val right = width - margin
        val total = data.sleepItems.sumOf { it.duration }.toFloat()

        if (total > 0f) {
            val perSec = (right - left) / total
            var cur = 0
            data.sleepItems.forEach { item ->
                val (top, color) = when (item.status) {
                    0 -> 6.5f to R.color.color_0451c8 // deep
                    1 -> 4.5f to R.color.color_3784fb // light
                    2 -> 2.5f to R.color.color_54c1ff // REM
                    else -> 0.5f to R.color.color_ec6890 // awake
                }
                barPaint.color = context.colorCompat(color)
                canvas.drawRoundRect(
                    RectF(left + cur * perSec, row * top, left + (cur + item.duration) * perSec, row * (top + 1f)),
                    4f, 4f, barPaint
                )
                cur += item.duration
            }
        }

        canvas.drawRect(left, 0f, right, row * 8, framePaint)
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(data.startSleep.toHmString(context), left, row * 9, textPaint)
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(data.endSleep.toHmString(context), right, row * 9, textPaint)
    }
}
