/*
 * Draws one session as a timeline of body-position records: coloured bars on fixed rows, gradient
 * connectors between neighbouring bars, and a draggable dashed cursor with a tooltip for the
 * record under it. setValue supplies the session start, its length in seconds and the records.
 * xSpacing (pixels per second) is computed both there and in onSizeChanged, so either call order
 * gives a usable scale once the view has a width. onTouchEvent moves xSlider and reports it
 * through the select listener. drawPillar then paints bars, connectors and, when isShowLine is
 * set, the cursor and tooltip, and drawX paints labels and grid lines over them.
 */
package com.evvelor.baselib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.data.monitor.MonitorRecordUM
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getDp
import com.evvelor.common.util.kt.toHmString
import kotlin.math.abs
import kotlin.math.max

/**
 * @Desc: Monitor the day view
 */

@SuppressLint("ViewConstructor")
class MonitorDayChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var mPath: Path
    private var paintLine: Paint
    private var paintGradientLine: Paint
    private var paintText: Paint
    private var paintSleep: Paint
    private var dottedLine: Paint
    private var scrWidth = 0f
    private var scrHeight = 0f
    /**
     * Zero dp, so the plot spans the full view width, from xWithStart 0 to xWithEnd equal to the
     * width.
     */
    private val margin = getDp(0f)
    private var xWithStart = 0f
    private var xWithEnd = 0f
    /**
     * Pixels per second of session. For example, width 1080 and measureDuration 3600 give 0.3; it
     * stays 0 until both a positive duration and a laid-out width are known.
     */
    private var xSpacing = 0f
    private var ySpacing = 0f
    /**
     * The height is split into 11 rows of ySpacing pixels, and every band, grid line and label is
     * placed at a multiple of that row height.
     */
    private val yTimes = 11f
    /**
     * Cursor x in view pixels, kept within 0..scrWidth and reset to the centre on every resize.
     */
    private var xSlider = 0f
    private var onSelectListener: ((Float) -> Unit)? = null
    /**
     * Session length in seconds; record durations use the same unit, since times add duration *
     * 1000 to millisecond timestamps.
     */
    private var measureDuration = 0
    private var isSlider = false
    /**
     * Gates drawing of the cursor and tooltip; set by the first touch-down or by setShowLine.
     */
    private var isShowLine = false
    private var textSize = 20f
    /**
     * Touch-down position, used by ACTION_MOVE to compare vertical travel against horizontal
     * travel.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Drawn in list order, each record placed after the summed durations of the records before it.
     */
    private var monitorUM: List<MonitorRecordUM>? = null

    private var startDay = ""
    private var endDay = ""

    init {
        // A software layer lets the shadow layer on the tooltip's filled rounded rect render;
        // hardware-accelerated canvases before API 28 draw shadow layers only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mPath = Path()
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeWidth = 1f
        paintLine.color = colorCompat(context, R.color.color_e5e7eb)

        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 1f
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.textAlign = Paint.Align.LEFT
        paintText.color = colorCompat(context, R.color.color_9ca3af)

        paintSleep = Paint()
        paintSleep.style = Paint.Style.FILL
        paintSleep.isAntiAlias = true
        paintSleep.color = colorCompat(context, R.color.color_3784fb)

        dottedLine = Paint()
        dottedLine.style = Paint.Style.STROKE
        dottedLine.strokeWidth = 4f
        dottedLine.color = colorCompat(context, R.color.color_6604040f)
        // Dashes of 10px separated by 10px gaps, starting 5px into the pattern.
        dottedLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        LogUtils.d("onSizeChanged")
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        ySpacing = scrHeight / yTimes
        xWithStart = margin
        xWithEnd = scrWidth - margin
        xSlider = scrWidth / 2

        // Avoids dividing by zero before setValue has supplied a duration; with a zero margin this
        // equals the value setValue computes.
        if (measureDuration > 0) {
            xSpacing = (xWithEnd - margin) / measureDuration
        }

        LogUtils.d("xSpacing =$xSpacing")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {

                xSlider = event.x
                if (xSlider < 0) {
                    xSlider = 0f
                }
                if (xSlider > scrWidth) {
                    xSlider = scrWidth
                }

                // Snap the slider to the start of a nearby record
                monitorUM?.let { list ->
                    val startTime = list.firstOrNull()?.startTime ?: return@let
                    // An empty list skips snapping and leaves the slider where the finger was lifted.
                    list.forEach {
                        // The record start in milliseconds after the first record becomes seconds,
                        // then pixels. Snapping happens only within half a second's width, e.g.
                        // 0.15px when xSpacing is 0.3. Because the loop continues after a hit, a
                        // later record within range of the already moved slider wins.
                        val start = xWithStart + xSpacing * ((it.startTime - startTime) / 1000f)
                        val offset = abs(start - xSlider)
                        if (offset < xSpacing / 2) {
                            xSlider = start
                            invalidate()
                        }
                    }
                }

                // Receives the final pixel position after clamping and any snapping.
                onSelectListener?.let { it(xSlider) }
            }
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                isSlider = true
                // Stops scrolling parents from intercepting while the finger may be dragging the
                // cursor.
                parent.requestDisallowInterceptTouchEvent(true)

                if (!isShowLine) {
                    isShowLine = true
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {

                // Vertical travel minus horizontal travel since touch-down. Moving 150 down and 20
                // across gives 130, which hands the gesture back to the parent; anything under 100
                // lets the cursor follow the finger.
                val disX = abs(event.y - mDownY) - abs(event.x - mDownX)
                if (disX < 100) {

                    xSlider = event.x
                    if (xSlider < 0) {
                        xSlider = 0f
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }

                    invalidate()

                    onSelectListener?.let { it(xSlider) }
                } else {
                    isSlider = false
                    // Lets the parent take over the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returns true for every action so the view keeps receiving move and up events after the
        // down.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPillar(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        paintText.color = colorCompat(context, R.color.color_9ca3af)
        // Baseline at row 10.5, below the lowest band, which ends at row 9.5 plus 5px.
        canvas.drawText(startDay, 0f, this@MonitorDayChart.ySpacing * (yTimes - 0.5f), paintText)
        // Right-aligned by subtracting the label's measured width from the view width.
        canvas.drawText(
            endDay,
            this@MonitorDayChart.scrWidth - paintText.measureText(endDay),
            this@MonitorDayChart.ySpacing * (yTimes - 0.5f),
            paintText
        )

        // Left and right border lines span rows 0 to 10.5.
        canvas.drawLine(
            0f,
            0f,
            0f,
            this@MonitorDayChart.ySpacing * 10.5f,
            this@MonitorDayChart.paintLine
        )
        canvas.drawLine(
            this@MonitorDayChart.scrWidth,
            0f,
            this@MonitorDayChart.scrWidth,
            this@MonitorDayChart.ySpacing * 10.5f,
            this@MonitorDayChart.paintLine
        )

        // (11 - 1) / 2 = 5, so i runs 0..5 and draws six lines at rows 0, 2, 4, 6, 8 and 10, each
        // falling between two bands.
        for (i in 0..((yTimes - 1).toInt() / 2)) {
            canvas.drawLine(
                0f,
                i * this@MonitorDayChart.ySpacing * 2f,
                this@MonitorDayChart.scrWidth,
                i * this@MonitorDayChart.ySpacing * 2f,
                this@MonitorDayChart.paintLine
            )
        }
    }

    private fun drawPillar(canvas: Canvas) {

        // These carry over between iterations. A gesture outside 0..4 matches no branch, so that
        // record reuses the previous record's colour and band; nextColor and lastYoffset hold the
        // previous record's colour and band top.
        var color = 0
        var nextColor = 0
        var y = 0f
        var yEnd = 0f

        val linearColor = intArrayOf(0, 0)
        // Seconds elapsed before the current record, i.e. the sum of earlier durations, not its
        // startTime.
        var x = 0
        var lastYoffset = 0f
        var preDuration = 0

        monitorUM?.forEachIndexed { i, it ->

            if (it.isLeadOff) {
                color = colorCompat(context, R.color.color_9ca3af)
                paintSleep.color = colorCompat(context, R.color.color_9ca3af)
                y = 8.5f
                yEnd = 9.5f
            } else {
                when (it.gesture) {
                    0 -> {
                        color = colorCompat(context, R.color.color_3784fb)
                        paintSleep.color = colorCompat(context, R.color.color_3784fb)
                        y = 4.5f
                        yEnd = 5.5f
                    }
                    1, 2 -> {
                        color = colorCompat(context, R.color.color_54c1ff)
                        paintSleep.color = colorCompat(context, R.color.color_54c1ff)
                        y = 2.5f
                        yEnd = 3.5f
                    }
                    3 -> {
                        color = colorCompat(context, R.color.color_ec6890)
                        paintSleep.color = colorCompat(context, R.color.color_ec6890)
                        y = 0.5f
                        yEnd = 1.5f
                    }
                    4 -> {
                        color = colorCompat(context, R.color.color_0451c8)
                        paintSleep.color = colorCompat(context, R.color.color_0451c8)
                        y = 6.5f
                        yEnd = 7.5f
                    }
                }
            }

            // The bar covers the record's seconds, widened 0.5px on each side and 5px above and
            // below its band, with 10px corners. With x 600, duration 300 and xSpacing 0.3, it
            // spans 179.5 to 270.5.
            canvas.drawRoundRect(
                RectF((xWithStart + (x) * xSpacing - 0.5f),
                    (ySpacing * y ) - 5, (xWithStart + (x + it.duration) * xSpacing + 0.5f),
                    (ySpacing * yEnd ) + 5), 10f, 10f
            ,
                paintSleep
            )

            // Connect the previous bar with the current one, with arrow heads on both ends
            if (i > 0 ) {
                var linearY1 = 0f
                var linearY2 = 0f

                // Previous band is higher. From gesture 3 (row 0.5) to gesture 0 (rows 4.5–5.5),
                // linearY1 is 1.4 and linearY2 is 4.6, so the connector runs down from the
                // previous colour to the current one.
                if (lastYoffset < y) {
                    linearY1 = lastYoffset + 0.9f
                    linearY2 = yEnd - 0.9f
                    linearColor[0] = nextColor
                    linearColor[1] = color

                    // Drawn only if the previous bar is wider than 10px: a left-pointing triangle,
                    // 8px deep and 12px tall, in the previous colour at the connector's top, with
                    // its tip on the boundary.
                    if (xSpacing * preDuration > 10) {
                        val d = Path()
                        d.moveTo(xWithStart + (x) * xSpacing, ySpacing * linearY1 )
                        d.lineTo(xWithStart + (x) * xSpacing - 8, ySpacing * linearY1 + 6)
                        d.lineTo(xWithStart + (x) * xSpacing, ySpacing * linearY1 + 12)
                        d.close()
                        paintSleep.color = nextColor
                        canvas.drawPath(d, paintSleep)
                    }

                    // A right-pointing triangle in the current colour at the connector's bottom,
                    // pointing into the current bar, drawn only if that bar is wider than 10px.
                    if (xSpacing * it.duration > 10) {
                        val f = Path()
                        f.moveTo(xWithStart + (x) * xSpacing, ySpacing * linearY2)
                        f.lineTo(xWithStart + (x) * xSpacing + 8, ySpacing * linearY2 - 6)
                        f.lineTo(xWithStart + (x) * xSpacing, ySpacing * linearY2 - 12)
                        f.close()
                        paintSleep.color = color
                        canvas.drawPath(f, paintSleep)
                    }

                } else {
                    // Current band is higher or on the same row. From gesture 0 to gesture 3 the
                    // connector again runs from row 1.4 to 4.6, with the current colour on top. On
                    // the same band, e.g. 4.5–5.5, it runs from 5.4 to 4.6 inside that band.
                    linearY1 = yEnd - 0.1f
                    linearY2 = lastYoffset + 0.1f
                    linearColor[0] = color
                    linearColor[1] = nextColor

                    // Mirrors the first branch: the previous colour's triangle sits at linearY2
                    // and extends 12px upward.
                    if (xSpacing * preDuration > 10) {
                        val d = Path()
                        d.moveTo(xWithStart + (x) * xSpacing, ySpacing * linearY2 )
                        d.lineTo(xWithStart + (x) * xSpacing - 8, ySpacing * linearY2 - 6)
                        d.lineTo(xWithStart + (x) * xSpacing, ySpacing * linearY2 - 12)
                        d.close()
                        paintSleep.color = nextColor
                        canvas.drawPath(d, paintSleep)
                    }

                    if (xSpacing * it.duration > 10) {
                        val f = Path()
                        f.moveTo(xWithStart + (x) * xSpacing, ySpacing * linearY1 )
                        f.lineTo(xWithStart + (x) * xSpacing + 8, ySpacing * linearY1 + 6)
                        f.lineTo(xWithStart + (x) * xSpacing, ySpacing * linearY1 + 12)
                        f.close()
                        paintSleep.color = color
                        canvas.drawPath(f, paintSleep)
                    }
                }


                // A vertical gradient along the connector, so each end matches the colour of the
                // bar it touches.
                val lg = LinearGradient(

                    xSpacing * x + (xWithStart),
                    ySpacing * linearY1,
                    xWithStart + xSpacing * x,
                    ySpacing * linearY2,

                    linearColor, null, Shader.TileMode.MIRROR
                )



                paintGradientLine.shader = lg

                canvas.drawLine(
                    xSpacing * x + (xWithStart), ySpacing * linearY1,
                    xWithStart + xSpacing * x, ySpacing * linearY2, paintGradientLine
                )


            }

            // Saves this record's colour, band top and duration for the next connector, then
            // advances the time offset.
            nextColor = color
            lastYoffset = y
            preDuration = it.duration
            x += it.duration
        }



        // The cursor and tooltip are drawn only for a record whose span strictly contains xSlider.
        // A slider exactly on a bar edge, or past the last record, draws neither.
        if (isShowLine) {

            var xx = 0;
            monitorUM?.forEach {
                if (xSlider < xWithStart + (xx + it.duration) * xSpacing &&
                    xSlider > (xWithStart + (xx) * xSpacing)
                ) {
                    val gestureStr: String

                    // Time range from the start to the start plus duration seconds, converted to
                    // milliseconds.
                    var startTime = toHmString(it.startTime, context)
                    startTime += "-" + toHmString(it.startTime + it.duration * 1000, context)


                    // The label and the dot or text colour follow the same state-to-colour mapping
                    // as the bars; other gesture values get an empty label.
                    if (it.isLeadOff) {
                        gestureStr = context.getString(com.evvelor.common.R.string.offline_poorly_worm)
                        paintText.color =
                            colorCompat(context, R.color.color_9ca3af)
                    } else {
                        when (it.gesture) {
                            0 -> {
                                gestureStr = context.getString(com.evvelor.common.R.string.on_back)
                                paintText.color =
                                    colorCompat(context, R.color.color_3784fb)
                            }
                            1, 2 -> {
                                gestureStr = context.getString(com.evvelor.common.R.string.left_right_side)
                                paintText.color =
                                    colorCompat(context, R.color.color_54c1ff)
                            }
                            3 -> {
                                gestureStr = context.getString(com.evvelor.common.R.string.on_stomach)
                                paintText.color =
                                    colorCompat(context, R.color.color_ec6890)
                            }
                            4 -> {
                                gestureStr = context.getString(com.evvelor.common.R.string.sitting_up)
                                paintText.color =
                                    colorCompat(context, R.color.color_0451c8)
                            }

                            else -> {
                                gestureStr = ""}
                        }
                    }

                    // Dashed cursor from the top down to row 10.
                    canvas.drawLine(
                        this@MonitorDayChart.xSlider,
                        0f,
                        this@MonitorDayChart.xSlider,
                        this@MonitorDayChart.ySpacing * (this@MonitorDayChart.yTimes - 1),
                        this@MonitorDayChart.dottedLine
                    )


                    // The box is 1.5 times the wider of the range and label texts and opens 10px
                    // right of the cursor, flipping left if it would pass the edge. With cursor
                    // 1000, text 120 and width 1080: 1010 + 180 exceeds 1080, so leftx is 810.
                    val textlength =
                        max(paintText.measureText(startTime), paintText.measureText(gestureStr)) * 1.5f
                    var leftx = xSlider + 10
                    val lastx = leftx + textlength


                    if (lastx > scrWidth) {
                        leftx = xSlider - 10 - textlength
                    }

                    paintSleep.color = colorCompat(context, R.color.color_white)


                    // The shadow applies only to the white box and is cleared right after, so bars
                    // drawn with paintSleep in later frames have none.
                    paintSleep.setShadowLayer(10f, 0f, 0f, colorCompat(context, R.color.checked_false))
                    canvas.drawRoundRect(
                        RectF(
                            leftx,
                            this@MonitorDayChart.ySpacing,
                            leftx + textlength,
                            this@MonitorDayChart.ySpacing * 4.0f
                        ), 10f, 10f, paintSleep
                    )

                    paintSleep.clearShadowLayer()

                    // Inside the box (rows 1 to 4): colour dot at row 1.5, label at 1.7, duration
                    // at 2.7, range at 3.7.
                    canvas.drawCircle(
                        (leftx + 30),
                        this@MonitorDayChart.ySpacing * (1.5f),
                        8f,
                        paintText
                    )
                    canvas.drawText(
                        gestureStr,
                        (leftx + 50),
                        this@MonitorDayChart.ySpacing * (1.7f),
                        paintText
                    )

                    paintText.color =
                        colorCompat(context, R.color.color_111827)

                    // Whole hours and leftover minutes, with seconds dropped. 5400 gives "1h30m",
                    // 3600 gives "1h" and 600 gives "10m"; 45 gives "<1m" when durationPercent is
                    // positive, otherwise "0h".
                    val hour = it.duration / 3600;
                    val minute = it.duration / 60 % 60
                    val durationStr = if (minute == 0) {
                        var text = ""
                        if (it.durationPercent > 0 && hour == 0) {
                            text = "<1m"
                        } else {
                            text += (hour.toString() + "h")
                        }
                        text
                    } else {
                        var text = ""
                        if (hour > 0) {
                            text += hour.toString() + "h"
                        }
                        text + minute.toString() + "m"
                    }


                    canvas.drawText(
                        durationStr,
                        (leftx + 30 - 4),
                        this@MonitorDayChart.ySpacing * 2.7f,
                        paintText
                    )
                    paintText.color =
                        colorCompat(context, R.color.color_374151)
                    canvas.drawText(
                        startTime,
                        (leftx + 30 - 4),
                        this@MonitorDayChart.ySpacing * 3.7f,
                        paintText
                    )
                }
                // Advances on every record, matched or not, keeping offsets aligned with the bars.
                xx += it.duration

            }
        }
    }


    /**
     * A non-positive duration returns without changing anything, keeping earlier data. Before
     * layout, xWithEnd is 0, so xSpacing comes out 0 here and onSizeChanged recomputes it. Returns
     * this for chaining.
     */
    fun setValue(measureTime: Long, measureDuration: Int, recordUm: List<MonitorRecordUM>): MonitorDayChart {

        LogUtils.d("setValue")
        if (measureDuration <= 0) return this
        this.measureDuration = measureDuration
        startDay = toHmString(measureTime, context)
        // Session end is the start plus measureDuration seconds in milliseconds.
        endDay = toHmString(measureTime + measureDuration * 1000, context)
        monitorUM = recordUm
        xSpacing = (xWithEnd - xWithStart) / measureDuration.toFloat()
        postInvalidate()
        return this
    }

    /**
     * Turns the cursor and tooltip on or off; the next touch-down turns them back on.
     */
    fun setShowLine(isShowLine: Boolean): MonitorDayChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }


    /**
     * The listener receives the cursor x in view pixels, not a time, on every drag step and on
     * release.
     */
    fun setOnSelectListener(l: (Float) -> Unit): MonitorDayChart {
        this.onSelectListener = l
        return this
    }
}
