/*
 * Draws a horizontal temperature scale: three rounded colour segments, two boundary labels, and a
 * location marker placed by the current reading. onSizeChanged computes the geometry that onDraw
 * reads, so nothing lines up before the view has a size. setValue stores the reading and unit and
 * schedules a redraw. The inner segment edges stand for 35 and 37.2 in Celsius, or 95 and 99 in
 * Fahrenheit.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getDp
import com.evvelor.common.util.kt.getSp

class TempDetailChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private lateinit var paint: Paint
    private val margin: Float

    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var yCenter = 0f
    private var xSpacing = 0f
    /**
     * Bar thickness in raw pixels, not converted from dp, shared by the segments, the label
     * baseline and the marker.
     */
    private var height = 30f

    private var temp = 36.5f
    private var isCelsius = true

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        margin = 20f.getDp()
    }

    private fun initPaint() {
        paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        xWithStart = margin
        xWithEnd = w - margin
        yCenter = h / 2f
        // Usable width split into three equal segments, e.g. a 360 px wide view with a 40 px
        // margin gives segments of about 93 px.
        xSpacing = (xWithEnd - margin) / 3
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val color = colorCompat(context, R.color.new_battery_power_full)
        val color2 = colorCompat(context, R.color.color_fbae05)
        val color3 = colorCompat(context, R.color.color_ff2727)
        val listColors = listOf<Int>(
            color, color2, color3
        )
        for (i in 0..2) {
            val rect = RectF()
            // The 2 px inset on each side leaves a 4 px gap between neighbouring segments.
            rect.left = xWithStart + i * xSpacing + 2
            rect.right = xWithStart + i * xSpacing + xSpacing - 2
            rect.top = yCenter - height / 2
            rect.bottom = yCenter + height / 2
            paint.color = listColors[i]
            canvas.drawRoundRect(rect, 15f, 15f, paint)
        }
        paint.color = colorCompat(context, R.color.color_9ca3af)
        paint.textSize = 16f.getSp()
        paint.textAlign = Paint.Align.CENTER
        val normalLeftStr = if (isCelsius) "35℃" else "95℉"
        // Both labels share this height, measured on the Celsius string whatever the unit, so they
        // sit on the same baseline.
        val normalLeftStrH = getTextHeight(paint, "35℃")
        canvas.drawText(normalLeftStr, xWithStart + xSpacing, yCenter + height + normalLeftStrH, paint)
        val normalRightStr = if (isCelsius) "37.2℃" else "99℉"
        canvas.drawText(normalRightStr, xWithStart + 2 * xSpacing, yCenter + height + normalLeftStrH, paint)
        // 显示温度位置
        val locationIcon = resources.getDrawable(R.drawable.ic_baseline_location_on_24, null)
        val matrix = Matrix()
        val end = if (isCelsius) 3 * (37.2f - 35) else 3 * 4f
        val offset = if (isCelsius) 35 else 95
        val temp1 = if (isCelsius) 37.2f - 35 else 4f
        // Maps the reading onto segment units: in Celsius one segment is 2.2 degrees, so 36.5
        // gives 3.7, or about 1.68 segments from the left.
        var temp2 = temp - (offset - temp1)
        // Clamping to 0..end keeps the marker inside the three segments for out-of-range readings.
        if (temp2 < 0) temp2 = 0f
        if (isCelsius && temp2 > end) temp2 = end
        if (!isCelsius && temp2 > end) temp2 = end
        val after = if (isCelsius) 37.2f - 35 else 4f
        // Centres the icon horizontally on the mapped point and lifts it above the bar.
        matrix.postTranslate(
            xWithStart + xSpacing * temp2 / after - locationIcon.intrinsicWidth / 2f,
            yCenter - height - 2 * locationIcon.intrinsicHeight / 3f
        )
        val bitmap = locationIcon.drawableToBitmap()
        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.isFilterBitmap = true
        canvas.drawBitmap(bitmap, matrix, paint2)
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setValue(value: Float, isCelsius: Boolean = true): TempDetailChart {
        this.temp = value
        this.isCelsius = isCelsius
        postInvalidate()
        return this
    }
}
