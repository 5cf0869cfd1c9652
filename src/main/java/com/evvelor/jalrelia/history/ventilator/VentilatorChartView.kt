package com.evvelor.jalrelia.history.ventilator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getDp
import com.evvelor.common.util.kt.getSp

/**
 * Bar chart of one ventilator parameter over a date range: one bar per Chart entry, drawn against
 * the given y-axis ticks. Tapping a bar selects it and reports it through the data-selected
 * listener.
 */
class VentilatorChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * One bar. date is the x label ("yyyy/MM/dd" or "yyyy/MM"), value the raw value (-1f when
     * there is none), unit the display unit, and scale the factor that turns value into axis
     * units.
     */
    data class Chart(
        val date: String,
        val value: Float,
        val unit: String,
        val scale: Float = 1f
    )

    private var data: List<Chart> = emptyList()
    private var axis: FloatArray = floatArrayOf(0f, 1f)
    private var selectIndex = 0
    private var dateType = DateType.WEEK
    private var listener: OnDataSelectedListener? = null

    private val paintAxis = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_bec2cd)
        strokeWidth = 1f.getDp()
    }
    private val paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_242a38)
        textSize = 10f.getSp()
    }
    private val paintBar = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_3b85ed)
    }
    private val paintSelect = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_ff3b30)
    }
    private val rect = RectF()

    // Chart area, recomputed on every draw
    private var left = 0f
    private var right = 0f
    private var top = 0f
    private var bottom = 0f

    fun setOnDataSelectedListener(listener: (index: Int, data: Chart) -> Unit) {
        this.listener = object : OnDataSelectedListener {
            override fun onDataSelected(index: Int, data: Chart) {
                listener(index, data)
            }
        }
    }

    /**
     * Replaces the bars and the y-axis ticks (ascending) and selects selectIndex.
     */
    fun setData(data: List<Chart>, axis: FloatArray, selectIndex: Int, dateType: DateType) {
        this.data = data
        if (axis.size >= 2) this.axis = axis
        this.selectIndex = selectIndex
        this.dateType = dateType
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textHeight = paintText.fontMetrics.let { it.descent - it.ascent }
        val yLabelWidth = axis.maxOf { paintText.measureText(label(it)) } + 4f.getDp()
        left = paddingLeft.toFloat()
        right = width - paddingRight - yLabelWidth
        top = paddingTop + textHeight / 2
        bottom = height - paddingBottom - textHeight - 4f.getDp()
        if (right <= left || bottom <= top) return

        val min = axis.first()
        val max = axis.last()
        val range = if (max > min) max - min else 1f
        // Horizontal grid lines with their tick labels on the right
        axis.forEach { tick ->
            val y = bottom - (tick - min) / range * (bottom - top)
            canvas.drawLine(left, y, right, y, paintAxis)
            canvas.drawText(label(tick), right + 4f.getDp(), y + textHeight / 3, paintText)
        }
        if (data.isEmpty()) return

        val slot = (right - left) / data.size
        val barWidth = slot * 0.5f
        val labelStep = when (dateType) {
            DateType.MONTH -> 7
            else -> 1
        }
        data.forEachIndexed { index, chart ->
            val cx = left + slot * index + slot / 2
            if (chart.value >= 0f) {
                val v = (chart.value * chart.scale).coerceIn(min, max)
                val barTop = bottom - (v - min) / range * (bottom - top)
                rect.set(cx - barWidth / 2, barTop, cx + barWidth / 2, bottom)
                canvas.drawRoundRect(
                    rect, barWidth / 4, barWidth / 4,
                    if (index == selectIndex) paintSelect else paintBar
                )
            }
            // Daily ranges label the day, monthly ranges the month. A month range labels every
            // seventh day counted back from the last one.
            if ((data.size - 1 - index) % labelStep == 0) {
                val text = xLabel(chart.date)
                canvas.drawText(
                    text, cx - paintText.measureText(text) / 2,
                    bottom + textHeight, paintText
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty() || right <= left) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val index = ((event.x - left) / ((right - left) / data.size)).toInt()
                if (index in data.indices) {
                    selectIndex = index
                    invalidate()
                    listener?.onDataSelected(index, data[index])
                }
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun label(value: Float): String =
        if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()

    // "yyyy/MM/dd" shows as "dd", "yyyy/MM" as "MM".
    private fun xLabel(date: String): String = date.substringAfterLast("/")
}
