/*
 * Draws a battery icon: a stroked rounded outline with a filled terminal on its right side, then
 * up to five filled bars whose count follows the stored power level. The setters store state and
 * call invalidate, and onDraw picks a bar routine by range. Each higher bar routine calls the next
 * lower one, passing a callback that receives the previous bar's right edge and draws one more bar
 * after it, so bars are painted left to right. When charging, all five bars are drawn whatever the
 * level.
 */
package com.evvelor.baselib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.UIDataConvert

@SuppressLint("ResourceAsColor")
class NewBatteryLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mContext: Context = context
    private lateinit var paint: Paint
    private lateinit var rectF: RectF
    private var powerValue: String
    private var mPower = 100

    /**
     * Outer body is 37dp by 16dp, offset by leftTopMargin, so its right edge sits at 39dp.
     */
    private val width = getDp2px(37f)
    private val height = getDp2px(16f)
    private val headWidth = getDp2px(3f)
    private val headHeight = getDp2px(8f)
    private val roundX = getDp2px(1f)
    private val roundY = getDp2px(1f)
    private val outRoundX = getDp2px(2f)
    private val outRoundY = getDp2px(2f)

    private val insideMargin = getDp2px(1F)
    private val batteryInsideMargin = getDp2px(1.5F)
    private var oneBarWitch = getDp2px(5f)


    private val batteryMargin = getDp2px(2F)
    private val leftTopMargin = getDp2px(2f)
    private var oneBarTop = getDp2px(4f)
    /**
     * Bars run from 4dp to 2 + 16 - 2 = 16dp vertically, inside the outline.
     */
    private var oneBarBottom = leftTopMargin + height - getDp2px(2f)

    private var oneBarLeft = 0f
    private var oneBarRight = 0f
    private var color_2 = 0

    private var mIsCharging = false

    init {
        powerValue = ""
    }

    private fun getDp2px(dp: Float): Float {
        return UIDataConvert.dp2px(mContext, dp)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // paint and rectF are created here, so the bar routines must only run after this point in
        // onDraw.
        paint = Paint()
        paint.color = context.getColor(R.color.new_battery_margin)
        paint.isAntiAlias = true
        paint.strokeWidth = batteryMargin
        paint.style = Paint.Style.STROKE
        rectF = RectF(
            leftTopMargin,
            leftTopMargin,
            leftTopMargin + width,
            leftTopMargin + height
        )
        canvas.drawRoundRect(rectF, outRoundX, outRoundY, paint)
        // The terminal is centred on the body: top 2 + 8 - 4 = 6dp, bottom 14dp, x from 39dp to
        // 42dp.
        rectF = RectF(
            leftTopMargin + width,
            leftTopMargin + height / 2 - headHeight / 2,
            leftTopMargin + width + headWidth,
            leftTopMargin + height / 2 - headHeight / 2 + headHeight
        )
        // The outline stays STROKE, but the terminal and bars are filled.
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rectF, roundX, roundY, paint)
        // A level below 0 or above 100 while not charging matches no range, so only the empty
        // outline and terminal are drawn.
        if (!mIsCharging) {
            if (mPower in 0..14) {  //低电量
                drawLowPower(canvas){}
            } else if (mPower in 15..20) {  //20
                drawRoundRect20(canvas){}
            } else if (mPower in 21..40) {  //40
                drawRoundRect40(canvas){}
            } else if (mPower in 41..60) { //60
                drawRoundRect60(canvas){}
            } else if (mPower in 61..80) {  //80
                drawRoundRect80(canvas){}
            } else if (mPower in 81..100) {  //100
                drawRoundRect100(canvas)
            }
        }

        // Charging ignores mPower and draws the full five-bar state.
        if (mIsCharging) {
            drawRoundRect100(canvas)
        }
    }


    /**
     * Same geometry as drawRoundRect20 but in the low colour, so low and 20 both show one bar.
     */
    private fun drawLowPower(canvas: Canvas,listener: (right: Float) -> Unit) {
        // First bar spans 2 * 1 + 2 = 4dp to 9dp.
        oneBarLeft = insideMargin * 2 + leftTopMargin
        oneBarRight = oneBarLeft + oneBarWitch
        paint.color = context.getColor(R.color.new_battery_color_low)
        rectF = RectF(oneBarLeft, oneBarTop, oneBarRight, oneBarBottom)
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rectF, roundX, roundY, paint)
        // Hands the bar's right edge to the caller so it can place the next bar.
        listener(oneBarRight)
    }

    private fun drawRoundRect20(canvas: Canvas,listener: (right: Float) -> Unit) {
        oneBarLeft = insideMargin * 2 + leftTopMargin
        oneBarRight = oneBarLeft + oneBarWitch
        paint.color = context.getColor(R.color.new_battery_color_20)
        rectF = RectF(oneBarLeft, oneBarTop, oneBarRight, oneBarBottom)
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rectF, roundX, roundY, paint)
        listener(oneBarRight)
    }

    private fun drawRoundRect40(canvas: Canvas,listener: (right: Float) -> Unit) {
        // The lambda runs after the first bar is drawn and starts the second at 9 + 1 = 10dp,
        // ending at 15dp.
        drawRoundRect20(canvas) {
            oneBarLeft = it + insideMargin
            oneBarRight = oneBarLeft + oneBarWitch
            paint.color = context.getColor(R.color.new_battery_color_40)
            rectF = RectF(oneBarLeft, oneBarTop, oneBarRight, oneBarBottom)
            canvas.drawRoundRect(rectF, roundX, roundY, paint)
            listener(oneBarRight)
        }
    }

    private fun drawRoundRect60(canvas: Canvas,listener: (right: Float) -> Unit) {
        // Third bar lands at 16dp to 21dp once the first two are drawn.
        drawRoundRect40(canvas) {
            oneBarLeft = it + insideMargin
            oneBarRight = oneBarLeft + oneBarWitch
            paint.color = context.getColor(R.color.new_battery_color_60)
            rectF = RectF(oneBarLeft, oneBarTop, oneBarRight, oneBarBottom)
            canvas.drawRoundRect(rectF, roundX, roundY, paint)
            listener(oneBarRight)
        }
    }

    private fun drawRoundRect80(canvas: Canvas,listener: (right: Float) -> Unit) {
        // Fourth bar spans 22dp to 27dp.
        drawRoundRect60(canvas) {
            oneBarLeft = it + insideMargin
            oneBarRight = oneBarLeft + oneBarWitch
            paint.color = context.getColor(R.color.new_battery_color_80)
            rectF = RectF(oneBarLeft, oneBarTop, oneBarRight, oneBarBottom)
            canvas.drawRoundRect(rectF, roundX, roundY, paint)
            listener(oneBarRight)
        }
    }

    private fun drawRoundRect100(canvas: Canvas) {
        // Top of the chain, so there is no listener. The fifth bar spans 28dp to 33dp, leaving a
        // gap before the outline's inner edge.
        drawRoundRect80(canvas) {
            oneBarLeft = it + insideMargin
            oneBarRight = oneBarLeft + oneBarWitch
            paint.color = context.getColor(R.color.new_battery_color_100)
            rectF = RectF(oneBarLeft, oneBarTop, oneBarRight, oneBarBottom)
            canvas.drawRoundRect(rectF, roundX, roundY, paint)
        }
    }


    /**
     * Stores the level and redraws. onDraw maps it to a bar count by range, e.g. 35 falls in
     * 21..40 and shows two bars.
     */
    fun setPower(power: Int) {
        this.mPower = power
        powerValue = "" + power

        invalidate()
    }

    /**
     * Redraws immediately. While true, the stored level is ignored.
     */
    fun setCharging(charging: Boolean) {
        this.mIsCharging = charging
        invalidate()
    }

    fun setPowerColor(color_2: Int) {
        this.color_2 = color_2
        invalidate()
    }
}
