/*
 * Draws a time-based line chart of float readings in an Android View, with horizontal grid lines
 * and value labels on the left and start and end clock labels along the bottom. A caller passes
 * readings, axis values and a low and high setting to setValue, which stores them, works out the
 * time span and requests a redraw. onSizeChanged supplies the view size that the horizontal scale
 * needs. Each onDraw draws the bottom labels, then the data path, then the grid. The path is
 * stroked with a vertical gradient: red above the high setting, green between the settings and
 * blue below the low setting.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toHmString

class TempPdfTempChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var paintLine: Paint
    /**
     * Height in pixels kept free under the plot for the start and end time labels.
     */
    private val bottomHeight = 40f
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint
    /**
     * Grid values; their minimum and maximum become the vertical range of both the plot and the
     * gradient.
     */
    private var yData =     floatArrayOf(25f,30f,35f,40f,45f,50f)
    private val mLinePath = Path()
    private var scrWidth = 0f
    private var scrHeight = 0f
    /**
     * Until setValue runs, the settings equal the lowest and highest default grid values, 25 and
     * 50.
     */
    private var lowSettingY = yData.minOrThrow()
    private   var highSettingY = yData.maxOrThrow()
    /**
     * Axis coordinates
     */
    private var xWithStart = 46f
    /**
     * xWithStart is the left margin kept for the value labels; xWithEnd is the view width, and it
     * stays 0 until onSizeChanged runs.
     */
    private var xWithEnd = 0f
    private var yAxisHeight = 0f
    /**
     * Pixels per second of measurement time, used by getPointX.
     */
    private var xSpacing = 0f

    /**
     * Each pair is (reading, timestamp in milliseconds); setValue takes the time range from the
     * first and last pairs.
     */
    private var data: List<Pair<Float, Long>> = listOf()

    /**
     * setValue replaces these with the extremes of the grid values; readings outside them fall
     * above or below the plot.
     */
    private var maxYValue = 100f
    private var minYValue = 70f

    private var measureStartTime: Long = 0
    private var measureEndTime: Long = 0
    private var startDay: String=""
    private var endDay: String=""
    private var measureDuration: Int = 0

    init {
        initPaint()
        xWithStart = 46f
        startDay=""
        endDay=""


    }

    /**
     * init paints
     */
    private fun initPaint() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintLine.isAntiAlias = true

        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintGradientLine.strokeWidth = 2f
        paintGradientLine.color = colorCompat(context,R.color.color_6604040f)
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)

        paintText = Paint().apply {
            isAntiAlias = true
        }
        paintText.strokeWidth=1f
        paintText.textSize = 16f
        paintText.color =colorCompat(context,R.color.color_374151)

        paintPillar = Paint().apply {
            style = Paint.Style.FILL
        }
        paintPillar.isAntiAlias = true
    }

    /**
     * The horizontal scale is recomputed here because setValue may run before the view has a
     * width. Example: width 946 and a 3600 s span give xSpacing (946 - 46) / 3600 = 0.25 px per
     * second. When both timestamps are equal, xSpacing keeps its previous value.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        scrWidth = width.toFloat()
        scrHeight = height.toFloat()

        xWithEnd = scrWidth

        yAxisHeight = scrHeight - bottomHeight
        if(measureEndTime>measureStartTime){
            measureDuration=((measureEndTime-measureStartTime)/1000).toInt()
            xSpacing = (xWithEnd - xWithStart) /measureDuration
        }

    }
    /**
     * Maps a reading to a y pixel, with maxYValue at 0 and minYValue at yAxisHeight. Example: a
     * range of 25 to 50 and yAxisHeight 260 put 37.5 at (50 - 37.5) / 25 * 260 = 130.
     */
    private fun valueToYPos(value: Float): Float {
        // Map the value proportionally between maxYValue (top) and minYValue (bottom)
        return if (maxYValue == minYValue) {
            yAxisHeight / 2 // If max and min are equal, place it in the middle
        } else {
            (maxYValue - value) / (maxYValue - minYValue) * yAxisHeight
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        yAxisHeight = scrHeight - bottomHeight

        // drawLine clears the shader it sets on the shared paintLine before drawY restyles that
        // paint, and the grid lines are drawn on top of the data path.
        drawX(canvas)
        drawLine(canvas)
        drawY(canvas)
    }

    /**
     * A baseline 35 px below the plot falls inside the 40 px bottom strip; the end label is
     * right-aligned by subtracting its measured width.
     */
    private fun drawX(canvas: Canvas) {
        canvas.drawText(startDay,0f, yAxisHeight + 35f, paintText)
        canvas.drawText(endDay, scrWidth - paintText.measureText(endDay), yAxisHeight + 35f, paintText)
    }

    /**
     * Long division truncates to whole seconds, so 90,000 ms and 90,999 ms map to the same x; with
     * xSpacing 0.25, 1800 s lands at 46 + 450 = 496.
     */
    private fun getPointX(vitalValueTime:Long):Float{
        return (vitalValueTime - measureStartTime)/1000 * xSpacing + xWithStart
    }

    private fun drawLine(canvas: Canvas) {
        mLinePath.apply {
            reset()
        }
        // flag becomes 1 once a reading inside minYValue..maxYValue has started a contour with
        // moveTo.
        var flag = 0
        data.forEachIndexed { i, point ->
            val pointX = getPointX(point.second)
            val pointY = valueToYPos(point.first)
            // Every point is added to the path in order here; readings inside the range are then
            // added a second time below.
            if (i == 0) {
                mLinePath.moveTo(pointX, pointY)
            } else {
                mLinePath.lineTo(pointX, pointY)
            }
            if ( point.first in minYValue..maxYValue) {
                if (flag==0) {
                    mLinePath.moveTo(pointX, pointY)
                    flag=1
                } else {
                    mLinePath.lineTo(pointX, pointY)
                }
            }
        }

        paintLine.style = Paint.Style.STROKE
        // The gradient range comes from the grid values, the same range valueToYPos uses, so the
        // colour boundaries line up with the plotted setting values.
        setupTemperatureGradient(yData.minOrThrow(), yData.maxOrThrow(), lowSettingY, highSettingY)
        // Set line width and style
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND

        // Draw the path
        canvas.drawPath(mLinePath, paintLine)

        // Reset the paint to avoid affecting other drawing operations
        paintLine.shader = null
        paintLine.style = Paint.Style.STROKE
    }

    /**
 * 根据温度范围动态生成渐变颜色
 * @param minTemp 最小温度值 (℃)
 * @param maxTemp 最大温度值 (℃)
 * @param lowSettingValue 设置的下限温度值
 * @param highSettingValue 设置的上限温度值
 */
    fun setupTemperatureGradient(
        minTemp: Float = 25f,
        maxTemp: Float = 50f,
        lowSettingValue: Float=34f,
        highSettingValue: Float=38f
    ) {
        // 计算设置值在渐变中的相对位置
        val tempRange = maxTemp - minTemp
        // Fractions of the range, measured from the bottom. The defaults of 25 to 50 with settings
        // 34 and 38 give lowY 0.36 and highY 0.52.
        val lowY = ((lowSettingValue - minTemp) / tempRange)
        val highY = ((highSettingValue - minTemp) / tempRange)

        // 确保低值和高值在0-1范围内
        val normalizedLowY = if (lowY < 0f) 0f else lowY
        // Only the lower end of lowY and the upper end of highY are clamped.
        val normalizedHighY = if (highY > 1f) 1f else highY

        // Colours come in pairs so each band is solid; the positions put each change of colour
        // 0.002 wide, giving near-hard edges.
        val colors = intArrayOf(
            colorCompat(context, R.color.color_ff2727), // 顶部 - 红色
            colorCompat(context, R.color.color_ff2727), // 红色部分
            colorCompat(context, R.color.color_5fd788), // 绿色部分（开始）
            colorCompat(context, R.color.color_5fd788), // 绿色部分（结束）
            colorCompat(context, R.color.color_54c1ff), // 蓝色部分（开始）
            colorCompat(context, R.color.color_54c1ff)  // 底部 - 蓝色
        )

        // 计算位置数组
        val positions = floatArrayOf(
            0f,               // 0% - 顶部
            1f - normalizedHighY - 0.001f,  // 红色部分结束
            1f - normalizedHighY + 0.001f,  // 绿色部分开始
            1f - normalizedLowY - 0.001f,   // 绿色部分结束
            1f - normalizedLowY + 0.001f,   // 蓝色部分开始
            1f                // 100% - 底部
        )

        // The gradient runs top to bottom over the plot height. With the example numbers, red
        // covers 0 to 0.479 (above 38), green covers 0.481 to 0.639, and blue starts at 0.641
        // (below 34). CLAMP extends the end colours.
        val gradient = LinearGradient(
            0f, 0f, 0f, yAxisHeight,
            colors, positions, Shader.TileMode.CLAMP
        )

        paintLine.shader = gradient
    }

    private fun drawY(canvas: Canvas) {
        // A local copy sorted highest first with duplicates removed, so index 0 is the top line.
        val yData = yData.sortedDescending().distinct()
        if (yData.isEmpty()) return
        // 绘制横向刻度线和Y轴刻度值
        paintLine.strokeWidth=1f
        paintLine.color=colorCompat(context,R.color.color_9ca3af)
        var y = 0f
        yData.forEachIndexed { index, value ->
            y = valueToYPos(value)
            canvas.drawLine(xWithStart, y, scrWidth, y, paintLine)
            // Whole values print without a fraction: 35f gives "35" and 35.5f gives "35.5".
            val textValue=if(value % 1==0f) value.toInt().toString() else value.toString()
            val textHeight = getTextHeight(paintText, textValue) // Adjust for text height
            // The top value sits at y 0 when it equals maxYValue, so its baseline moves down by
            // the text height to keep the label inside the view; the other labels sit just above
            // their lines.
            if(index==0) {
                canvas.drawText(
                    textValue,
                    5f,
                    y+textHeight,
                    paintText
                )
            }else{
                canvas.drawText(
                    textValue,
                    5f,
                    y,
                    paintText
                )
            }
        }

    }

    // Set new data and update the chart
    fun setValue(
        value: List<Pair<Float, Long>>,
        yAxisValues: FloatArray,
        lowSetting: Float,
        highSetting: Float
    ): TempPdfTempChart {

        LogUtils.d("yAxisValues = ${yAxisValues.joinToString()}, lowSetting= $lowSetting"+
                ", highSetting = $highSetting")
        // Only the first call with data takes effect; later calls return without changing
        // anything.
        if (data.isNotEmpty()) return this
        // minOrThrow and maxOrThrow throw when yAxisValues is empty.
        yData=yAxisValues.sortedArrayDescending()
        minYValue=yData.minOrThrow()
        maxYValue=yData.maxOrThrow()
        highSettingY=highSetting
        lowSettingY=lowSetting
        data = value
        // first() and last() throw when value is empty.
        measureStartTime=data.first().second
        measureEndTime=data.last().second
        startDay=toHmString(measureStartTime,context)
        endDay=toHmString(measureEndTime,context)
        // Before layout xWithEnd is 0, so the value computed here is replaced in onSizeChanged.
        if(measureEndTime>measureStartTime){
            measureDuration=((measureEndTime-measureStartTime)/1000).toInt()
            xSpacing = (xWithEnd - xWithStart) /measureDuration
        }

        // postInvalidate allows the data to be set from any thread.
        postInvalidate()
        LogUtils.d("measureDuration = $measureDuration ,xSpacing = $xSpacing")
        LogUtils.d("measureStartTime = $measureStartTime, measureEndTime= $measureEndTime")
        LogUtils.d("startDay = $startDay, endDay= $endDay")

        return this
    }

}
