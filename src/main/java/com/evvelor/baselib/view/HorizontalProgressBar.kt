/*
 * Draws a fixed-size horizontal progress bar with text labels below it. The maxTime value from XML
 * picks one of four layouts, and drawLength sets the progress that draw() paints. Each call to
 * draw() first paints a rounded background 160dp wide and 8dp high, then the labels, then a fill
 * whose length grows in equal steps of 160dp divided by maxTime. Layouts 180, 300 and 900 also
 * draw a marker at step 30, and the fill changes colour once the progress passes it.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.UIDataConvert

class HorizontalProgressBar : View {
    constructor(context: Context) : super(context) {
        readTypeArray(context, null, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readTypeArray(context, attributeSet, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        readTypeArray(context, attributeSet, defStyleAttr, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
    }

    /**
     * Property initializers run after the super constructor and before each secondary constructor
     * body, so the colours and sizes are already set when readTypeArray runs, and maxTime still
     * holds its default of 30 there.
     */
    private val mContext = getContext()
    private val backgroundColor = ContextCompat.getColor(mContext, R.color.color_f0f5ff)
    private val progress1Color = ContextCompat.getColor(mContext, R.color.color_fbce69)
    private val progress2Color = ContextCompat.getColor(mContext, R.color.color_91bcfd)
    private val textColor = ContextCompat.getColor(mContext, R.color.color_9ca3af)
    /**
     * The bar and every position derived from it use this fixed 160dp, not the view's laid-out
     * width.
     */
    private val width = UIDataConvert.dp2px(mContext, 160f)
    private var height = UIDataConvert.dp2px(mContext, 8f)
    private val roundX = UIDataConvert.dp2px(mContext, 4f)
    private val roundY = UIDataConvert.dp2px(mContext, 4f)
    private var defaultProgress: Int = 0
    /**
     * The current progress, counted in the same units as maxTime; only drawLength changes it.
     */
    private var number: Int = 0;

    private var rectF: RectF? =null
    private lateinit var paint: Paint
    /**
     * draw() handles only 30, 180, 300 and 900; any other value draws just the empty background
     * with no labels or fill.
     */
    var maxTime = 30

    private lateinit var textPaint: Paint
    private var tempWidth = 0f

    fun readTypeArray(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        // Resolving through the theme lets defStyleAttr and defStyleRes supply maxTime when the
        // layout does not set it.
        var typedArray: TypedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar, defStyleAttr, defStyleRes)


        // When the attribute is missing, getInt returns the current maxTime, so the value stays at
        // 30; recycle runs in finally even if reading fails.
        try {
            maxTime = typedArray.getInt(R.styleable.HorizontalProgressBar_maxTime, maxTime)
        } finally {
            typedArray.recycle()
        }

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Both paints are created again on every draw, and rectF and tempWidth are overwritten
        // each time, so nothing carries over between frames.
        paint = Paint()
        paint.color = backgroundColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        rectF = RectF(0f, 0f, width, height)
        canvas.drawRoundRect(rectF!!, roundX, roundY, paint)

        textPaint = Paint()
        textPaint.color = textColor
        textPaint.textSize = UIDataConvert.dp2px(mContext, 12f)
        textPaint.isAntiAlias = true

        when (maxTime) {
            30 -> {
                textPaint.textAlign = Paint.Align.RIGHT
                val stringa =
                    context.getString(com.evvelor.common.R.string.time_30)
                val f =
                    width - 0f
                // The label baseline sits below the 8dp bar by whatever Utils.getStringHeight
                // returns for the 12dp text paint.
                val heighttextDraw = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringa, f, heighttextDraw.toFloat(), textPaint)
                // Each unit is 160dp / 30, about 5.33dp, so a progress of 15 fills 80dp, which is
                // half the bar.
                tempWidth = UIDataConvert.dp2px(mContext, 160f) / 30
                if (number > 0) {
                    paint.color = progress1Color
                    // In this layout, only a progress of exactly 30 switches the fill to the
                    // second colour.
                    if (number == 30) {
                        paint.color = progress2Color
                    }
                    rectF = RectF(
                        0f, 0f,
                        tempWidth * number.toFloat(), height
                    )
                    canvas.drawRoundRect(rectF!!, roundX, roundY, paint)
                }
            }

            180 -> {
                // With maxTime 180, one unit is about 0.89dp, so the marker runs from about 26.7dp
                // to 28.4dp.
                tempWidth = UIDataConvert.dp2px(mContext, 160f) / maxTime
                textPaint.textAlign = Paint.Align.LEFT
                val stringa =
                    context.getString(com.evvelor.common.R.string.time_30)
                // The time_30 label is left-aligned so that it starts at the marker's left edge.
                val f = tempWidth * 30
                val heighttextDraw = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringa, f, heighttextDraw.toFloat(), textPaint)
                textPaint.textAlign = Paint.Align.RIGHT
                val stringb =
                    context.getString(com.evvelor.common.R.string.time_3_min)
                val fa =
                    width - 0f
                val hight = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringb, fa, hight.toFloat(), textPaint)
                // The two-unit marker is drawn before the fill, so once the progress reaches it,
                // the fill paints over it.
                paint.color = progress2Color
                rectF = RectF(
                    tempWidth * 30, 0f,
                    tempWidth * 32, height
                )
                canvas.drawRect(rectF!!, paint)

                if (number > 0) {
                    paint.color = progress1Color
                    // Progress from 1 to 29 uses the first colour, and 30 or more uses the second,
                    // which matches the marker colour.
                    if (number > 29) {
                        paint.color = progress2Color
                    }
                    rectF = RectF(
                        0f, 0f,
                        tempWidth * number, height
                    )
                    canvas.drawRoundRect(rectF!!, roundX, roundY, paint)
                }
            }

            300 -> {
                // With maxTime 300, one unit is about 0.53dp, so the marker starts at 16dp; the
                // rest of this branch repeats the 180 layout with a "5" prefix on the right label.
                tempWidth = UIDataConvert.dp2px(mContext, 160f) / maxTime
                textPaint.textAlign = Paint.Align.LEFT
                val stringa =
                    context.getString(com.evvelor.common.R.string.time_30)
                val f = tempWidth * 30
                val heighttextDraw = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringa, f, heighttextDraw.toFloat(), textPaint)
                textPaint.textAlign = Paint.Align.RIGHT
                val stringb =
                    "5" + context.getString(com.evvelor.common.R.string.time_min)
                val fa =
                    width - 0f
                val hight = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringb, fa, hight.toFloat(), textPaint)
                paint.color = progress2Color
                rectF = RectF(
                    tempWidth * 30, 0f,
                    tempWidth * 32, height
                )
                canvas.drawRect(rectF!!, paint)

                if (number > 0) {
                    paint.color = progress1Color
                    if (number > 29) {
                        paint.color = progress2Color
                    }
                    rectF = RectF(
                        0f, 0f,
                        tempWidth * number, height
                    )
                    canvas.drawRoundRect(rectF!!, roundX, roundY, paint)
                }
            }

            900 -> {
                // With maxTime 900, one unit is about 0.18dp, so the marker starts at about 5.3dp
                // and a progress of 450 fills 80dp.
                tempWidth = UIDataConvert.dp2px(mContext, 160f) / maxTime
                textPaint.textAlign = Paint.Align.LEFT
                val stringa =
                    context.getString(com.evvelor.common.R.string.time_30)
                val f = tempWidth * 30
                val heighttextDraw = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringa, f, heighttextDraw.toFloat(), textPaint)
                textPaint.textAlign = Paint.Align.RIGHT
                val stringb =
                    "15" + context.getString(com.evvelor.common.R.string.time_min)
                val fa =
                    width - 0f
                val hight = height + Utils.getStringHeight(textPaint)
                canvas.drawText(stringb, fa, hight.toFloat(), textPaint)
                paint.color = progress2Color
                rectF = RectF(
                    tempWidth * 30, 0f,
                    tempWidth * 32, height
                )

                canvas.drawRect(rectF!!, paint)

                if (number > 0) {
                    paint.color = progress1Color
                    if (number > 29) {
                        paint.color = progress2Color
                    }
                    rectF = RectF(
                        0f, 0f,
                        tempWidth * number, height
                    )
                    canvas.drawRoundRect(rectF!!, roundX, roundY, paint)
                }
            }
        }

    }

    /**
     * The value is stored without clamping, so a time above maxTime draws a fill wider than the
     * 160dp background, and zero or a negative value draws no fill. invalidate() schedules the
     * redraw that applies the new value.
     */
    fun drawLength(time: Int) {
        this.number = time
        invalidate()
    }
}
