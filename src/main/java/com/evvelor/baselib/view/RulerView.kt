package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.dp
import com.evvelor.common.util.kt.sp
import com.evvelor.common.util.unit.WeightUnit
import kotlin.math.roundToInt

/**
 * A horizontal weight ruler. The value is kept in kg; the ticks are drawn in the user's unit
 * (kg, or lb for the pound and stone units) one tenth apart, and the centre line marks the
 * selected value. Dragging moves the ruler; the listener gets the value as display text, with
 * the flag true once the finger is lifted.
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var unit: Int = 0
    /** Selected value in tenths of the drawn unit. */
    private var tenths = 0
    private val maxTenths: Int get() = if (unit == 0) MAX_KG * 10 else (MAX_KG * LB_PER_KG * 10).toInt()
    private val tickSpacing = 8f.dp
    private var downX = 0f
    private var downTenths = 0
    private var listener: ((num: String, isLongClick: Boolean) -> Unit)? = null

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_9ca3af)
        strokeWidth = 1f.dp
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_3784fb)
        strokeWidth = 2f.dp
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorCompat(R.color.color_9ca3af)
        textAlign = Paint.Align.CENTER
        textSize = 12f.sp
    }

    /**
     * @param kg the starting value in kg
     * @param unit the user's weight unit code (1 lb, 2 st:lb, any other kg)
     */
    fun setValue(kg: Float, unit: Int): RulerView = apply {
        this.unit = if (unit == 1 || unit == 2) unit else 0 // unset (-1) or unknown codes are kg, as its callers read them
        val drawn = if (this.unit == 0) kg else kg * LB_PER_KG
        tenths = (drawn * 10).roundToInt().coerceIn(0, maxTenths)
        invalidate()
    }

    fun setOnNumSelectListener(l: (num: String, isLongClick: Boolean) -> Unit): RulerView = apply {
        listener = l
    }

    private fun displayText(): String {
        val drawn = tenths / 10f
        return when (unit) {
            0 -> UnitUtils.transformWeightUnit(drawn.toString(), WeightUnit.KG, WeightUnit.KG, 1)
            1 -> UnitUtils.transformWeightUnit(drawn.toString(), WeightUnit.LB, WeightUnit.LB, 1)
            else -> UnitUtils.transformWeightUnit(drawn.toString(), WeightUnit.LB, WeightUnit.ST_LB_STR, 1)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                downX = event.x
                downTenths = tenths
            }
            MotionEvent.ACTION_MOVE -> {
                val moved = ((downX - event.x) / tickSpacing).roundToInt()
                val newTenths = (downTenths + moved).coerceIn(0, maxTenths)
                if (newTenths != tenths) {
                    tenths = newTenths
                    invalidate()
                    listener?.invoke(displayText(), false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.invoke(displayText(), true)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val h = height.toFloat()
        val visible = (cx / tickSpacing).toInt() + 1
        for (t in (tenths - visible)..(tenths + visible)) {
            if (t < 0 || t > maxTenths) continue
            val x = cx + (t - tenths) * tickSpacing
            val len = when {
                t % 10 == 0 -> h * 0.5f
                t % 5 == 0 -> h * 0.35f
                else -> h * 0.2f
            }
            canvas.drawLine(x, 0f, x, len, tickPaint)
            if (t % 10 == 0) canvas.drawText((t / 10).toString(), x, h * 0.5f + textPaint.textSize * 1.2f, textPaint)
        }
        canvas.drawLine(cx, 0f, cx, h * 0.6f, centerPaint)
    }

    private companion object {
        const val MAX_KG = 250
        const val LB_PER_KG = 2.2046226f
    }
}
