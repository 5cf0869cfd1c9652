/*
 * Draws a fixed-size battery icon: a rounded outline, a small filled nub on its right edge, and
 * either a filled level bar or a charging bitmap. The three setters store the level, the fill
 * colour and the charging flag, and each calls invalidate(), so onDraw repaints from that stored
 * state. Sizes are fixed dp values converted through Utils.dp2px, so the icon ignores the view's
 * own bounds.
 */
package com.zalrinix.o2smart.widget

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

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.Utils

import java.util.Objects

class BatteryLevelView : View {
    private var powerValue : String = ""
    /**
     * Level in percent, kept within 0..100 by setPower; it starts full.
     */
    private var mPower = 100
    private var mIsCharging = false
    private val mContext: Context
    /**
     * Fill colour for the level bar; until setPowerColor is called it is 0, which as an ARGB int
     * is fully transparent.
     */
    private var color: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, 0)
    constructor(context: Context, attribute: AttributeSet?, style: Int) : super(context, attribute, style) {
        mContext = context
    }

    private fun getDp2px(dp: Float): Float {
        return Utils.dp2px(mContext, dp)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w: Float = getDp2px(40f)
        val h: Float = getDp2px(20f)
        val headWidth: Float = getDp2px(5f)
        val headHeight: Float = getDp2px(10f)
        val r: Float = getDp2px(3f) //内圆角半径
        val inset: Float = getDp2px(1f)

        val p: Int = mPower

        //画外框
        val paint =  Paint()
        // Outline and nub share this colour: white when O2Tools.isStationBox says so, black
        // otherwise.
        if(O2Tools.isStationBox(mContext)) {
            paint.setColor(Color.WHITE)
        } else {
            paint.setColor(Color.BLACK)
        }
        paint.setAntiAlias(true)
        paint.setStrokeWidth(4f)
        paint.setStyle(Paint.Style.STROKE)
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)

        //画电量百分比
        val percent: Float = p / 100f

        //画突起
        val subPaint = Paint(paint)
        subPaint.setStyle(Paint.Style.FILL)

        val poweripaint = Paint(paint)
        poweripaint.setStyle(Paint.Style.FILL)
        poweripaint.setColor(color)
        // No bar is drawn at 0%, and none while charging, because the charging bitmap takes its
        // place.
        if (percent != 0f) {
            if (!mIsCharging) {
               // The right edge is (w - inset) * percent, truncated to a whole pixel; for example,
               // with w - inset = 79 px at 50%, the bar ends at 39.
               canvas.drawRoundRect(RectF(inset, inset, inset - inset + ((w - inset) * percent).toInt(), inset + h - 2 * inset), r, r, poweripaint)
            }
        }
        //突起与外框融合
        val o2Height: Float = h / 2 - headHeight / 2
        canvas.drawRect(
            Rect(w.toInt(), o2Height.toInt(), (headWidth + w).toInt(), (headHeight + o2Height).toInt()),
            subPaint
        )
        //画图片
        if (mIsCharging) {
            // The bitmap is scaled into the outline inset by the corner radius on every side.
            val src = RectF(r, r, w - r, h - r)
            val drawable = Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.charged),"null cannot be cast to non-null type android.graphics.drawable.BitmapDrawable") as BitmapDrawable
            canvas.drawBitmap(drawable.bitmap, null, src, paint)
        }
    }

    /**
     * 设置电量大小
     */
    fun setPower(power: Int) {
        mPower = power
        powerValue = power.toString()
        // Out-of-range input is clamped, so setPower(130) draws as 100 and setPower(-5) draws as
        // 0.
        if (mPower < 0) mPower = 0 else if (mPower > 100) mPower = 100
        invalidate()
    }

    /**
     * 设置电池图标颜色
     */
    fun setPowerColor(color: Int) {
        this.color = color
        invalidate()
    }
    /**
     * 设置是否正在充电
     */
    fun setCharging(charging: Boolean) {
        mIsCharging = charging
        invalidate()
    }
}
