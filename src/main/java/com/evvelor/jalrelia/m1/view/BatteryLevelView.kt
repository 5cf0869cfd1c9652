/*
 * Draws a battery icon: a stroked rounded outline, a filled level bar sized by the stored
 * percentage, a small terminal nub on the right and, while charging, a bitmap in place of the bar.
 * Each setter stores the power, the charging flag or the bar color and then calls invalidate, so
 * the change shows on the next onDraw. All sizes are fixed dp values converted to pixels, not
 * taken from the view's measured size.
 */
package com.evvelor.jalrelia.m1.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.utils.M1Tools

class BatteryLevelView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    private var mPower = 100
    private var mIsCharging = false
    /**
     * Bar fill color. setPower resets it to red below 10 and green otherwise, so a value from
     * setPowerColor lasts only until the next setPower call.
     */
    private var color = 0
    private var powerValue: String = ""

    private fun getDp2px(dp: Float):Float{
        return M1Tools.dp2px(mContext, dp).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getDp2px(35f)
        val height = getDp2px(17.5f)
        val width1 = getDp2px(5f)
        val height2 = getDp2px(10f)
        val round = getDp2px(1f)
        val bottoRight = getDp2px(1f)

        val laftTop = getDp2px(1f)
        val paint = Paint()
        paint.color = Color.BLACK
        paint.isAntiAlias = true
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(
            RectF(0f, 0f, width, (height).toFloat()), round, bottoRight,
            paint
        )
        // Fraction of the inner width that the bar covers. At 1 px per dp, a power of 50 gives a
        // right edge of ((35 - 1) * 0.5).toInt() = 17 px.
        val value = mPower / 100f
        val forePaint = Paint(paint)
        forePaint.style = Paint.Style.FILL
        val rightPaint = Paint(paint)
        rightPaint.style = Paint.Style.FILL
        rightPaint.color = color
        if (value != 0f && !mIsCharging) {
            canvas.drawRoundRect(
                RectF(
                    laftTop, laftTop,
                    laftTop - laftTop + ((width - laftTop) * value).toInt(), laftTop + height - 2 * laftTop
                ), round, bottoRight, rightPaint
            )
        }
        // The nub is 5 dp wide, sits past the outline's right edge and is 10 dp tall, centred on
        // half of the 17.5 dp height. It spans 3.75 to 13.75 dp before the coordinates are
        // truncated to whole pixels.
        canvas.drawRect(
            Rect(
                width.toInt(), (height / 2 - height2 / 2).toInt(), (width + width1).toInt(), (height2 + (height / 2 - height2 / 2)).toInt()
            ), forePaint
        )
        if (mIsCharging) {
            canvas.drawBitmap(
                (ContextCompat.getDrawable(
                    mContext,
                    R.drawable.charged
                ) as BitmapDrawable).bitmap, null,
                RectF(
                    round, round, width - round, height - round
                ), paint
            )
        }
    }


    fun setPower(power: Int) {
        mPower = power
        powerValue = power.toString()
        color = if (mPower < 10) {
            Color.RED
        } else {
            Color.GREEN
        }
        invalidate()
    }

    fun setCharging(charging: Boolean) {
        mIsCharging = charging
        invalidate()
    }

    fun setPowerColor(color: Int) {
        this.color = color
        invalidate()
    }

}
