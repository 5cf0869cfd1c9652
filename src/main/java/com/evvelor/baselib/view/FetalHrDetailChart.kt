/*
 * Draws a scrollable fetal heart-rate line chart with a shaded area beneath it, four labelled
 * horizontal reference lines, start and end clock times and flag icons for kick events, plus an
 * optional cursor that the user drags to read one sample. setValue stores the samples and the time
 * span, onSizeChanged converts the view size into a grid of ySpacing units (the plot spans 0 to 6
 * units, and the time labels sit at 6.5), and onDraw renders the curve, the axes and then the
 * times in that order. Touch events move xSlider, which drawLine reads to pick the highlighted
 * sample, and each move reports the cursor x to the select listener.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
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

class FetalHrDetailChart constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    //出现竖线才会画游标
    private var isShowLine = false
    private var xSlider = 0f
    private var unit = "/min"
    private var onSelectListener: ((Float) -> Unit)? = null
    private var measureTime: Long = 0
    /**
     * Sample value under the cursor, refreshed by each drawLine pass and drawn in the tooltip only
     * when it is 60 or more.
     */
    private var moveValue = 0 //滑动时记录的数值
    /**
     * Clock time in milliseconds of the sample under the cursor, also computed during drawLine.
     */
    private var moveTime: Long = 0
    private var measureDuration = 0
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Reference values for the horizontal lines, drawn from top to bottom; 240 maps to the top of
     * the plot and 60 to its base.
     */
    private var yData = arrayOf(240f,160f,110f,60f)
    private var ySpacing = 0f
    private var isSlider = false
    private var data = mutableListOf<Int>()
    private var kick = mutableListOf<Int>()
    private var xWithStart = 0f //x轴象数
    private var xWithEnd = 0f
    private var xSpacing = 0f //坐标轴的间隔

    private var normalColor: Int
    private var emphasizeColor: Int

    private var mShadowPath: Path = Path()
    private var mLinePath: Path = Path()
    private lateinit var paintLine:Paint
    private lateinit var paintGradientLine:Paint
    private lateinit var paintText:Paint
    private lateinit var paintPillar:Paint //画柱形

    private val margin: Float

    /**
     * A value v sits at 6*ySpacing*(240-v)/180 from the top, so 240 gives 0 and 150 gives
     * 3*ySpacing.
     */
    private var yScaleStart = 240
    private var yScaleStep = 180
    private var scrWidth = 0f
    private var scrHeight = 0f

    init {
        normalColor= colorCompat(context,R.color.color_ec6890)
        emphasizeColor= colorCompat(context,R.color.color_fc92ae)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        isSlider = true
        margin = 10f.dp
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth=2f
            color=colorCompat(context, R.color.color_6604040f)
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        }

        paintText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            textSize = 12f.sp
        }

        paintPillar = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    }

    /**
     * Recomputes the grid from the new size and the current data, and places the cursor on the
     * last sample.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // One eighth of the height per unit, which leaves the rows below 6.5 units for the time
        // labels.
        ySpacing= scrHeight/8f
        xWithStart = margin
        xWithEnd = scrWidth-margin
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        xSlider = xSpacing * (data.size - 1) + xWithStart
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                isSlider=true
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Horizontal drags, or drags whose vertical travel exceeds the horizontal travel
                // by less than 100 px, move the cursor. Otherwise the gesture is handed back to
                // the parent so it can scroll.
                if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                    xSlider = event.x
                    if (xSlider < xWithStart) xSlider = xWithStart
                    if (xSlider > xWithEnd) xSlider = xWithEnd
                    invalidate()
                    onSelectListener?.invoke(xSlider)
                } else {
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                xSlider = event.x
                if (xSlider < xWithStart) xSlider = xWithStart
                if (xSlider > xWithEnd) xSlider = xWithEnd
                invalidate()
                // Snaps the cursor to a sample lying within half a spacing of the release point; a
                // release between samples at an exact half spacing stays unsnapped.
                data.forEachIndexed { index, _ ->
                    val tempX = xWithStart + xSpacing * index
                    if (abs(tempX - xSlider) < xSpacing / 2) {
                        xSlider = tempX
                        invalidate()
                    }
                }
                onSelectListener?.invoke(xSlider)
            }
        }
        return true
    }

    /**
     * The order matters because the three passes share paintLine and paintText and each one sets
     * the fields it relies on before it draws.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLine(canvas)
        drawY(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        val measureTimeDateString = measureTime.toDateString("HH:mm",context)
        // measureTime is in milliseconds and measureDuration in seconds, so the end label is the
        // start plus the duration.
        val resultDateString = (measureTime + measureDuration * 1000).toDateString("HH:mm",context)
        canvas.drawText(
            measureTimeDateString,
            xWithStart,
            ySpacing*6.5f,
            paintText
        )

        canvas.drawText(resultDateString, xWithEnd - paintText.measureText(resultDateString), ySpacing*6.5f, paintText)
        canvas.drawLine(xWithStart, 0f, xWithStart, ySpacing*6.5f, paintLine)
        canvas.drawLine(xWithEnd, 0f, xWithEnd, ySpacing*6.5f, paintLine)

        if (kick.isNotEmpty()) {
            val flagDrawable = resources.getDrawable(R.drawable.ic_fetal_hr_flag, null)
            kick.forEach {
                val matrix = Matrix()
                // A kick value is treated as seconds into the measurement, so a kick at 300 of
                // 1200 seconds is drawn a quarter of the way across, and the flag is centred on
                // that x and on 6*ySpacing.
                matrix.postTranslate(
                    xWithStart + it.toFloat() / measureDuration * (xWithEnd - xWithStart) - flagDrawable.intrinsicWidth / 2f,
                    ySpacing*6f - flagDrawable.intrinsicHeight / 2
                )
                canvas.drawBitmap(drawableToBitmap(flagDrawable), matrix, Paint().apply {
                    isAntiAlias = true
                    isFilterBitmap = true
                })
            }
        }
    }

    private fun drawLine(canvas: Canvas) {
        mShadowPath.reset()
        mLinePath.reset()
        // Holds the x of the last sample after the loop, and the shaded area is closed from that
        // point.
        var xWhere = 0f
        // Height of the cursor dot, which stays at 3*ySpacing when no sample lies near xSlider.
        var yHeight = ySpacing*3f

        var flag = false


        data.forEachIndexed { index, temp ->
            xWhere = xWithStart + xSpacing * index


            var drawHeight = (yScaleStart - temp).toFloat()
            // Values below 60 are clamped to the base, so drawHeight never exceeds 180.
            if (drawHeight>yScaleStep) drawHeight=yScaleStep.toFloat()

            val totalHeight =ySpacing*6f
            val yDataHeight =totalHeight*(drawHeight/yScaleStep)

            // Picks the sample within half a spacing of the cursor, so at most one or two
            // neighbours can match and the later one wins.
            if (xWhere == xSlider || abs(xWhere - xSlider) < xSpacing / 2) {
                moveValue = temp
                // Spreads the duration evenly over the samples, for example 1200 s over 600
                // samples at index 100 gives measureTime plus 200000 ms.
                moveTime = measureTime+(((measureDuration.toFloat()/data.size)*index*1000).toInt()) //滑动时传递的时间
                yHeight = yDataHeight
            }

            // Samples below 60 are left out of both paths, and the next sample of 60 or more is
            // joined straight to the last plotted point.
            if (temp >= 60) {
                if (!flag) {
                    // The shaded area starts at the base below the first plotted sample and runs 2
                    // px below the line.
                    mShadowPath.moveTo(xWhere, ySpacing*6f)
                    mShadowPath.lineTo(xWhere, yDataHeight+2f)
                    mLinePath.moveTo(xWhere, yDataHeight)
                    flag = true
                } else {
                    mLinePath.lineTo(xWhere, yDataHeight)
                    mShadowPath.lineTo(xWhere, yDataHeight + 2f)
                }
            }
        }

        mShadowPath.lineTo(if (xWhere < xWithEnd) xWhere else xWithEnd, ySpacing*6f)
        mShadowPath.close()

        val tempMaxData = data.maxOrNull() ?: 100

        // This is integer division, so for a maximum between 61 and 240 it is 0 and the gradient
        // runs from the top of the plot to its base, with MIRROR tiling beyond that.
        val numberYSpacing2 = (yScaleStart - tempMaxData)/yScaleStep
        val linearGradient = LinearGradient(
            0f, ySpacing*6f*numberYSpacing2, 0f, ySpacing*6f, intArrayOf(emphasizeColor, colorCompat(context, R.color.color_white)), null,
            Shader.TileMode.MIRROR
        )
        paintPillar.shader = linearGradient

        //画阴影
        canvas.drawPath(mShadowPath,paintPillar)
        paintLine.color = normalColor
        paintLine.strokeWidth = 4f
        paintLine.strokeJoin = Paint.Join.ROUND
        //画线
        canvas.drawPath(mLinePath, paintLine)

        // The cursor line, dot and tooltip are drawn only when setShowLine(true) has been called.
        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, ySpacing*6, paintGradientLine)
            paintPillar.shader = null
            paintPillar.color = normalColor
            // The white inner circle on top of the coloured one makes a ring marker on the curve.
            canvas.drawCircle(xSlider, yHeight, 10.0f, paintPillar)
            paintPillar.color = colorCompat(context, R.color.color_white)
            canvas.drawCircle(xSlider, yHeight, 5.0f, paintPillar)

            paintText.color = colorCompat(context, R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = 18f.sp

            val textSpacing = getTextHeight(paintText, unit)
            // Places the value baseline two text heights above the dot, and if that would rise to
            // within one text height of the top edge, it is pushed down to two text heights.
            var param2 = yHeight - 2 * textSpacing


            if (param2 - textSpacing< 0) {
                param2 = 2f * textSpacing
            }

            var param1 = xSlider + 15.0f
            val timeString = moveTime.toDateString("HH:mm:ss", context)
            // The tooltip moves to the left of the cursor when the time text would run past the
            // right edge.
            if (param1 + paintText.measureText(timeString) > xWithEnd) {
                param1 = xSlider - 15.0f - paintText.measureText(timeString)
            }

            if (moveValue >= 60) {
                canvas.drawText(moveValue.toString(), param1, param2, paintText)
                paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                paintText.textSize = 12f.sp
                // The unit offset is measured at the 12sp size set just above, not at the 18sp
                // used for the value.
                canvas.drawText(unit, param1 + paintText.measureText(moveValue.toString()) * 1.7f, param2, paintText)
            }

            // Resets the text paint to 12sp normal so the next drawY and drawX pass starts from
            // the small label style.
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = 12f.sp
            param2 += textSpacing * 1.5f
            canvas.drawText(timeString, param1, param2, paintText)
        }
    }

    /**
     * Draws one line per yData entry, grey for the outer values and green for 160 and 110, with
     * each label below its line except the last one, which goes above.
     */
    private fun drawY(canvas: Canvas) {
        paintLine.strokeWidth = 1f
        paintText.textAlign = Paint.Align.LEFT
        val yColor = arrayOf(
            colorCompat(context, R.color.color_9ca3af),
            colorCompat(context, R.color.color_5fd788),
            colorCompat(context, R.color.color_5fd788),
            colorCompat(context, R.color.color_9ca3af)
        )

        var leftSpacing: Float
        var fontSpacing: Float
        var yText: Float

        yData.forEachIndexed { index, temp ->
            paintLine.color = yColor[index]
            paintText.color = yColor[index]
            // This uses float division, so 160 maps to about 2.67 units, 110 to about 4.33 units
            // and 60 to 6 units, times ySpacing.
            yText = ySpacing*((yScaleStart-temp)/yScaleStep)*6
            canvas.drawLine(xWithStart, yText, xWithEnd, yText, paintLine)

            leftSpacing = 5f
            fontSpacing = getTextHeight(paintText, temp.toString()) + leftSpacing

            canvas.drawText(
                temp.toInt().toString(),
                xWithStart + leftSpacing,
                yText + if (index == yData.size - 1) -fontSpacing / 2 else fontSpacing,
                paintText
            )
        }
    }

    /**
     * Replaces the samples and kicks, centres the cursor on the middle sample and schedules a
     * redraw. It returns this so the calls can be chained.
     */
    fun setValue(measureTime: Long, measureDuration: Int, dataRecords: List<Int>, kickRecords:List<Int> = emptyList()):FetalHrDetailChart{
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        data.clear()
        data.addAll(dataRecords)
        // This uses the bounds from the last onSizeChanged, and a later size change recomputes the
        // spacing and moves the cursor to the last sample.
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        xSlider = xSpacing * (data.size / 2) + xWithStart
        kick.clear()
        kick.addAll(kickRecords)
        postInvalidate()
        return this
    }

    /**
     * Toggles the cursor overlay and can be called from any thread because it uses postInvalidate.
     */
    fun setShowLine(isShowLine: Boolean):FetalHrDetailChart{
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    /**
     * The listener receives the cursor x in view pixels, not a sample index or a value.
     */
    fun setOnSelectListener(l: (Float) -> Unit):FetalHrDetailChart{
        this.onSelectListener = l
        return this
    }

}
