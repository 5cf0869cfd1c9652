/*
 * Draws a heart-rate line chart over colored zone bands and lets the user drag a vertical marker
 * to read one sample. setValue stores the start time, duration and samples and places the marker,
 * and onSizeChanged derives the pixel grid from the view size. onDraw then paints the bands, the
 * filled curve with marker and tooltip, the threshold lines and the start and end times, in that
 * order. Touch handling moves the marker, snaps it to the nearest sample on release and reports
 * its x position to the select listener. drawLine reads the marker to pick the value and time
 * shown.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.dp
import com.evvelor.common.util.kt.sp
import com.evvelor.common.util.kt.toDateString
import kotlin.math.abs

class HrDetailChart(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paintLine: Paint
    private val paintGradientLine: Paint
    private val paintText: Paint
    private val paintPillar: Paint
    private val mShadowPath: Path

    private var scrWidth = 0f
    private var scrHeight = 0f

    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var ySpacing = 0f
    private var xSpacing = 0f
    private var xSlider = 0f
    /**
     * Zone thresholds from top to bottom: each adjacent pair bounds one colored band, and each
     * value gets its own grid line and label.
     */
    private var yData = arrayOf(230f, 170f, 120f, 30f)
    /**
     * A value v maps to y = ySpacing*6*(230 - v)/200, so 230 sits at the top and 30 six spacings
     * down; for example, 130 lands three spacings down.
     */
    private var yScaleStart = 230
    private var yScaleStep = 200
    /**
     * measureDuration is in seconds and is multiplied by 1000 wherever it is added to measureTime.
     */
    private var measureTime = 0L
    private var measureDuration = 0
    /**
     * moveTime and moveValue are written by drawLine for the sample under the marker and read back
     * for the tooltip in the same pass.
     */
    private var moveTime = 0L
    private var moveValue = 0

    private val data = mutableListOf<Int>()
    /**
     * Receives the marker's x pixel, not a sample value.
     */
    private var onSelectListener: ((Float) -> Unit)? = null
    private var isShowLine = false
    private var isSlider = false
    private var mDownX = 0f
    private var mDownY = 0f
    private val margin = 20f.dp

    private var unit = "/min"

    private var normalColor: Int = 0

    init {
        normalColor = context.colorCompat(R.color.color_ec6890)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paintLine = Paint()
        paintGradientLine = Paint()
        paintText = Paint()
        paintPillar = Paint()
        mShadowPath = Path()
        initPaint()
        isSlider = true
    }

    private fun initPaint() {
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true

        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f
        paintGradientLine.color = context.colorCompat(R.color.color_999999)
        // Dashes are 10 px on and 10 px off, used for the vertical marker line.
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)

        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = 12f.sp

        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = this.width.toFloat()
        scrHeight = this.height.toFloat()
        // The height is split into seven rows: six span the plot, and the time labels sit at 6.5.
        ySpacing = scrHeight / 7f
        xWithStart = margin
        xWithEnd = scrWidth - margin
        // xWithEnd - margin equals xWithEnd - xWithStart. With one point or none the divisor is
        // kept at 1, so the spacing stays finite. This places the slider on the last
        // point, while setValue places it on the middle one.
        xSpacing = (xWithEnd - margin) / (data.size - 1).coerceAtLeast(1)
        xSlider = xWithStart + xSpacing * (data.size - 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                isSlider = true
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The slider keeps the gesture unless vertical travel exceeds horizontal travel by
                // at least 100 px, in which case the parent may intercept it again.
                if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100f) {
                    xSlider = event.x
                    if (xSlider < xWithStart) {
                        xSlider = xWithStart
                    }
                    if (xSlider > xWithEnd) {
                        xSlider = xWithEnd
                    }
                    invalidate()
                    onSelectListener?.invoke(xSlider)
                } else {
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                // On release the marker is clamped as during a move, then snapped to any sample
                // within half a spacing. Since two samples are a full spacing apart and the test
                // is strict, at most one sample can match.
                xSlider = event.x
                if (xSlider < xWithStart) {
                    xSlider = xWithStart
                }
                if (xSlider > xWithEnd) {
                    xSlider = xWithEnd
                }
                invalidate()
                data.forEachIndexed { index, _ ->
                    val x = xWithStart + xSpacing * index
                    if (abs(x - xSlider) < xSpacing / 2) {
                        xSlider = x
                        invalidate()
                    }
                }
                // The listener fires with the snapped position.
                onSelectListener?.invoke(xSlider)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val colorRed = context.colorCompat(R.color.color_f45052)
        val colorOrange = context.colorCompat(R.color.color_f8a360)
        val colorGreen = context.colorCompat(R.color.color_7fdf9f)
        val color = arrayOf(colorRed, colorOrange, colorGreen)
        // Bands lie between consecutive thresholds, so the four values give three rectangles (red,
        // orange, green), each inset by 1 px.
        yData.forEachIndexed { index, value ->
            if (index < yData.size - 1) {
                //绘制柱状图
                paintPillar.color = color[index]
                canvas.drawRect(
                    xWithStart + 1f,
                    (yScaleStart - value) * ySpacing * 6 / yScaleStep + 1f,
                    xWithEnd - 1f,
                    (yScaleStart - yData[index + 1]) * ySpacing * 6 / yScaleStep - 1f,
                    paintPillar
                )
            }
        }

        // Order matters: the shadow from drawLine covers the bands above the curve, and the grid
        // lines and labels are drawn on top of both.
        drawLine(canvas)
        drawY(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        val leftTime = if (measureTime != 0L) measureTime.toDateString(
            "HH:mm", context
        ) else "00:00"
        // The end label is the start plus the duration; with measureTime 0 both labels show 00:00.
        val rightTime = if (measureTime != 0L) (measureTime + measureDuration * 1000).toDateString(
            "HH:mm", context
        ) else "00:00"
        canvas.drawText(leftTime, xWithStart, ySpacing * 6.5f, paintText)
        canvas.drawText(
            rightTime,
            xWithEnd - paintText.measureText(rightTime),
            ySpacing * 6.5f,
            paintText
        )
        canvas.drawLine(xWithStart, 0f, xWithStart, ySpacing * 6.5f, paintLine)
        canvas.drawLine(xWithEnd, 0f, xWithEnd, ySpacing * 6.5f, paintLine)
    }

    private fun drawLine(canvas: Canvas) {
        //绘制阴影区域
        mShadowPath.reset()
        // The path starts at the top left, follows every sample, returns to the top at the last x
        // and closes. The filled area therefore lies above the curve and hides that part of the
        // bands.
        mShadowPath.moveTo(xWithStart, 0f)

        // With no samples x stays 0, so the path closes back at the view's left edge.
        var x = 0f
        // y of the selected point, used for the marker circle
        var y = ySpacing * 3

        data.forEachIndexed { index, value ->
            val startPoint = xWithStart + xSpacing * index
            var rate = (yScaleStart - value).toFloat()
            // A reading of 0 gives rate 230, equal to the first threshold; it is replaced by 30,
            // so the point sits where 200 would.
            if (rate == yData.first()) {
                rate = yData.last()
            }
            val pointY = (ySpacing * 6 * rate) / yScaleStep
            x = startPoint
            // The sample within half a spacing of the marker becomes the selected one. For
            // example, 600 s over 60 samples at index 30 gives moveTime = measureTime +
            // 30*10*1000.
            if (startPoint == xSlider || abs(startPoint - xSlider) < xSpacing / 2) {
                moveValue = value
                moveTime =
                    measureTime + (index * (measureDuration.toFloat() / data.size) * 1000).toInt()
                // If no sample matches, y keeps its default of three spacings, the vertical middle
                // of the plot.
                y = pointY
            }
            mShadowPath.lineTo(x, pointY)
        }

        //绘制阴影区域
        mShadowPath.lineTo(x, 0f)
        mShadowPath.close()
        paintPillar.color = context.colorCompat(R.color.color_fff5f4)
        canvas.drawPath(mShadowPath, paintPillar)

        // The marker line, its two circles and the tooltip appear only after setShowLine(true).
        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, ySpacing * 6, paintGradientLine)
            paintPillar.shader = null
            paintPillar.color = normalColor
            canvas.drawCircle(xSlider, y, 10f, paintPillar)
            paintPillar.color = context.colorCompat(R.color.color_white)
            canvas.drawCircle(xSlider, y, 5f, paintPillar)
            paintText.color = context.colorCompat(R.color.color_999999)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = 18f.sp

            val textHeight = getTextHeight(paintText, unit)
            // The value is placed two text heights above the point; if that would clip the top, it
            // is pinned two text heights from the top.
            var showY = y - textHeight * 2
            if (showY - textHeight / 2 < 0) {
                showY = textHeight * 2f
            }
            var showX = xSlider + 15
            // Flips the tooltip to the left of the marker when 2.3 times the value's width would
            // pass the right edge.
            if (showX + paintText.measureText(moveValue.toString()) * 2.3f > xWithEnd) {
                showX = xSlider - 15 - paintText.measureText(moveValue.toString()) * 2.3f
            }
            canvas.drawText(moveValue.toString(), showX, showY, paintText)
            // Restoring the normal typeface and 12sp here matters: the unit offset below is
            // measured at this smaller size, and drawY and drawX reuse paintText.
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = 12f.sp
            canvas.drawText(
                unit,
                showX + paintText.measureText(moveValue.toString()) * 1.7f,
                showY,
                paintText
            )
            canvas.drawText(
                moveTime.toDateString("HH:mm:ss", context),
                showX,
                showY + textHeight * 1.5f,
                paintText
            )
        }
    }

    private fun drawY(canvas: Canvas) {
        paintLine.strokeWidth = 1f
        paintText.textAlign = Paint.Align.LEFT
        val color1 = context.colorCompat(R.color.color_9ca3af)
        val color2 = context.colorCompat(R.color.color_f45052)
        val color3 = context.colorCompat(R.color.color_f8a360)
        val color4 = context.colorCompat(R.color.color_9ca3af)
        val color = arrayOf(color1, color2, color3, color4)
        // Each threshold gets a full-width line and a label offset by text height plus 5 px. The
        // first label is prefixed with ">", and the last is drawn above its line instead of below,
        // so it stays inside the plot.
        yData.forEachIndexed { index, value ->
            val y = ySpacing * 6 * (yScaleStart - value) / yScaleStep
            paintLine.color = color[index]
            paintText.color = color[index]
            canvas.drawLine(xWithStart, y, xWithEnd, y, paintLine)
            var offset = getTextHeight(paintText, value.toString()) + 5f
            val text = (if (index == 0) ">" else "") + value.toInt()
            canvas.drawText(
                text,
                xWithStart + 5f,
                y + (if (index == yData.size - 1) -offset / 2 else offset),
                paintText
            )
        }
    }

    /**
     * Before layout, xWithStart and xWithEnd are both 0, so the spacing stays 0 until
     * onSizeChanged recomputes it and moves the marker to the last sample.
     */
    fun setValue(measureTime: Long, measureDuration: Int, dataRecords: List<Int>): HrDetailChart {
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        data.clear()
        data.addAll(dataRecords)
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1).coerceAtLeast(1)
        // The marker starts on the middle sample; for example, 7 samples put it at index 3.
        xSlider = xWithStart + xSpacing * (data.size / 2)
        postInvalidate()
        return this
    }


    /**
     * Chainable like the other setters; postInvalidate lets this be called off the UI thread.
     */
    fun setShowLine(isShowLine: Boolean): HrDetailChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    fun setOnSelectListener(l: (Float) -> Unit): HrDetailChart {
        this.onSelectListener = l
        return this
    }
}
