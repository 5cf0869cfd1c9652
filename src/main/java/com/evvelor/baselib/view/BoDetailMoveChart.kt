/*
 * Draws a bar chart of integer readings with start and end time labels, and lets the user either
 * drag a dashed vertical slider or pinch-zoom and pan, depending on setShowLine. Each bar sits at
 * xWithStart + i * xSpacing + xMove, so zooming changes xWithStart, xWithEnd and xSpacing while
 * panning changes only xMove and its saved base xPreMove. onDraw draws the bars first, recording
 * which indices lie at the visible edges, and the labels then read those indices. Each gesture
 * reports its result through a listener whose arguments match a public setter, and those setters
 * apply the same state and redraw.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toDateString
import kotlin.math.abs

class BoDetailMoveChart @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The initial zeros keep the list non-empty, so the divisions by data.size in onSizeChanged
     * have a nonzero divisor before setValue is called; zero readings draw no bars.
     */
    private var data: MutableList<Int> = mutableListOf(
        0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0,
    )

    /**
     * Left and right edges of the full, possibly zoomed, content before xMove is added; once
     * zoomed, xWithStart is kept at or below 0.
     */
    private var xWithStart: Float = 0f
    private var xWithEnd: Float = 0f
    private var xSpacing: Float = 0f
    private var ySpacing: Float = 0f

    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint

    private var scrWidth = 0f
    private var scrHeight = 0f

    private var measureTime: Long = 0
    private var measureDuration: Int = 0

    private var textSize: Float = 20f

    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    private var onSelectListener: ((Float) -> Unit)? = null
    private var onXMoveListener: ((Float, Float) -> Unit)? = null
    private var onScaleListener: ((Float, Float, Float) -> Unit)? = null

    private var isShowLine: Boolean = false
    private var isSlider: Boolean = false
    private var xSlider: Float = 0f
    /**
     * Horizontal pan offset added to every bar; xPreMove holds its value from the last finished
     * drag so the next drag continues from it.
     */
    private var xMove: Float = 0f

    private var xPreMove: Float = 0f
    /**
     * preScale is the zoom reached by the previous gesture step and is the base that the next
     * scaleFactor multiplies.
     */
    private var preScale: Float = 0f
    private var curScale: Float = 0f

    /**
     * Written by drawLine during each draw and read by drawX for the time labels.
     */
    private var startTimeIndex: Int = 0
    private var endTimeIndex: Int = 0

    private var isScaleStart = false
    private var centerIndex: Int = 0

    init {
        textSize = 20f
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoDetailMoveChart)
        // Falls back to 20 pixels when the attribute is not set.
        textSize = typedArray.getDimension(R.styleable.BoDetailMoveChart_move_text_size, 20f)
        typedArray.recycle()

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        mScaleGestureDetector = ScaleGestureDetector(getContext(), this)
        isSlider = true
        // Starting unzoomed with preScale equal to curScale lets the first pinch step multiply
        // from 1.
        curScale = 1f
        preScale = curScale
    }

    private fun initPaint() {
        //line
        paintLine = Paint()
        paintLine.style = Paint.Style.FILL
        paintLine.isAntiAlias = true

        //gradientLine
        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f
        paintGradientLine.color = context.colorCompat(R.color.color_6604040f)
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)

        //text
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.textAlign = Paint.Align.LEFT
        paintText.color = context.colorCompat(R.color.color_9ca3af)


    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // The height is split into eight rows: bars end on the baseline at 6 * ySpacing and labels
        // sit at 7 * ySpacing. Example: 800 px tall gives ySpacing 100, baseline 600, labels at
        // 700.
        ySpacing = scrHeight / 8
        xWithEnd = scrWidth
        xSpacing = xWithEnd / data.size
        // Places the slider at the middle of the points' x range.
        xSlider = xSpacing * (data.size - 1) / 2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowLine) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val sliderMove = event.x - mDownX
                    val verticalMove = event.y - mDownY
                    // The slider follows the finger unless the vertical travel exceeds the
                    // horizontal by 100 px or more, in which case the parent is allowed to take
                    // over the gesture.
                    if (abs(verticalMove) - abs(sliderMove) < 100f) {
                        xSlider = event.x
                        if (xSlider < 0f) {
                            xSlider = 0f
                        }
                        if (xSlider > scrWidth) {
                            xSlider = scrWidth
                        }
                        invalidate()
                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0f) {
                        xSlider = 0f
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }
                    invalidate()
                    // snap the slider to the nearest data point
                    data.forEachIndexed { index, _ ->
                        val pointX = xWithStart + xSpacing * index + xMove
                        // A point within half a spacing of the release position wins. Example:
                        // xSpacing 10, no offset, release at 23: index 2 at x 20 is 3 px away
                        // (under 5), so the slider lands on 20.
                        if (abs(pointX - xSlider) < xSpacing / 2) {
                            xSlider = pointX
                            invalidate()
                        }
                    }
                    onSelectListener?.invoke(xSlider)
                }
            }
            return true
        } else {
            // The detector sees every event first; when its result equals isInProgress the event
            // is consumed and the down point is cleared, so the mDownX > 0 check below blocks
            // panning until a new ACTION_DOWN.
            if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector
                    .isInProgress
            ) {
                mDownX = 0f
                mDownY = 0f
                return true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Panning applies only when zoomed in and after a recorded down point.
                    if (mDownX > 0f && curScale > 1f) {
                        val sliderMove = event.x - mDownX
                        val verticalMove = event.y - mDownY
                        if (abs(verticalMove) - abs(sliderMove) < 100f) {
                            // The drag is added to the offset kept from earlier drags, then
                            // clamped so the content's left edge never moves right of 0 and its
                            // last point never left of scrWidth. Example: xWithStart -200,
                            // xPreMove 0, drag 300 gives xMove 300, clamped to 200.
                            xMove = event.x - mDownX + xPreMove
                            if (xMove > (0 - xWithStart)) {
                                xMove = (0 - xWithStart)
                            }
                            if (xWithStart + (xSpacing * (data.size - 1)) + xMove < scrWidth) {
                                xMove =
                                    -(xWithStart + (xSpacing * (data.size - 1))) + scrWidth
                            }
                            invalidate()
                            onXMoveListener?.invoke(xMove, xPreMove)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Saves the offset so the next drag starts from it.
                    xPreMove = xMove
                }
            }

            return true
        }
    }

    private var mDownX = 0f
    private var mDownY = 0f
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawLine must run before drawX because it updates startTimeIndex and endTimeIndex, which
        // drawX reads.
        drawLine(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        // Unzoomed labels show measureTime and measureTime plus measureDuration multiplied by
        // 1000.
        var startTime = measureTime.toDateString("HH:mm", context)
        var endTime =
            (measureTime + measureDuration * 1000).toDateString(
                "HH:mm",
                context
            )
        // When zoomed and the visible edges are not the first and last points, the labels show
        // times at those indices as fractions of the duration. Example: measureDuration 600, 100
        // points, startTimeIndex 25 gives 600 * 1000 * 0.25 = 150000 added to measureTime.
        if ((startTimeIndex > 0 || (endTimeIndex < data.size - 1)) && curScale > 1) {
            val start: Int =
                (measureDuration * 1000 * (startTimeIndex.toFloat() / data.size)).toInt()
            val end: Int =
                (measureDuration * 1000 * (endTimeIndex.toFloat() / data.size)).toInt()

            startTime = (measureTime + start).toDateString(
                "HH:mm",
                context
            )
            endTime = (measureTime + end).toDateString("HH:mm", context)
        }


        canvas.drawText(
            startTime, 0f,
            ySpacing * 7, paintText
        )
        // Right-aligns the end label by measuring its width.
        val endWidth = paintText.measureText(endTime)
        canvas.drawText(endTime, (scrWidth - endWidth), ySpacing * 7, paintText)
        //坐标
        canvas.drawLine(0f, 0f, scrWidth, 2f, paintText)
        canvas.drawLine(0f, 0f, 0f, ySpacing * 7, paintText)
        canvas.drawLine(scrWidth, 0f, scrWidth, ySpacing * 7, paintText)
        canvas.drawLine(0f, ySpacing * 6, scrWidth, ySpacing * 6, paintText)
        // paintLine is recoloured here; drawLine sets the bar colour again at the start of each
        // draw.
        paintLine.color = context.colorCompat(R.color.color_white)
        canvas.drawRect(0f, 0f, -1f, ySpacing * 7, paintLine)
        canvas.drawRect(scrWidth, 0f, scrWidth, ySpacing * 7, paintLine)
    }

    private fun drawLine(canvas: Canvas) {
        paintLine.color = context.colorCompat(R.color.color_ff8c39)
        for ((i, spo2) in data.withIndex()) {
            val startX = xWithStart + (i * xSpacing) + xMove
            if (startX in 0f..scrWidth) {
                // The start index is the visible point less than one spacing from x = 0, and the
                // end index the last visible point within one spacing of x = scrWidth.
                if (startX < xSpacing) {
                    startTimeIndex = i
                }
                if (abs(startX - scrWidth) <= xSpacing) {
                    endTimeIndex = i
                }
            }
            // Readings of 0 or less draw no bar but still occupy a position.
            if (spo2 > 0) {
                // Bars are two thirds of a spacing wide, or 3 px when spacing is under 3 px;
                // spacing 6 gives 4, spacing 2 gives 3.
                val lineWidth = if (xSpacing < 3f) 3f else xSpacing * 2 / 3
                // Height scales the reading against 306 up from the baseline; with ySpacing 100, a
                // reading of 153 gives top 600 * (1 - 0.5) = 300.
                val top = ySpacing * 6 * (1 - spo2 / 306f)
                canvas.drawRect(startX, top, startX + lineWidth, ySpacing * 6, paintLine)
            }
        }

        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, ySpacing * 6, paintGradientLine)
        }
    }

    fun setValue(
        measureTime: Long,
        measureDuration: Int,
        value: List<Int>,
    ): BoDetailMoveChart {
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        // The list is refilled in place, and xSpacing is recomputed for the new count over the
        // current content width.
        data.clear()
        data.addAll(value)
        xSpacing = (xWithEnd - xWithStart) / data.size
        // Resets the visible end to the last point until the next draw recomputes it.
        endTimeIndex = data.size - 1
        postInvalidate()
        return this
    }


    /**
     * true routes touches to the slider; false routes them to pinch zoom and pan.
     */
    fun setShowLine(isShowLine: Boolean): BoDetailMoveChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    fun setOnSelectListener(l: (Float) -> Unit): BoDetailMoveChart {
        this.onSelectListener = l
        return this
    }

    /**
     * Takes a slider position such as one reported by onSelectListener and redraws.
     */
    fun setXSlider(xSlider: Float): BoDetailMoveChart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    fun setOnXMoveListener(l: (Float, Float) -> Unit): BoDetailMoveChart {
        this.onXMoveListener = l
        return this
    }

    /**
     * Applies the offset and drag base as given, in the order onXMoveListener reports them.
     */
    fun setXMove(xMove: Float, xPreMove: Float): BoDetailMoveChart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    fun setOnScaleListener(l: (Float, Float, Float) -> Unit): BoDetailMoveChart {
        this.onScaleListener = l
        return this
    }

    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): BoDetailMoveChart {
        this.curScale = curScale
        // At scale 1 the passed edges are ignored and the chart resets to full width with no pan;
        // otherwise the edges are taken as given, the spacing is derived from curScale, and xMove
        // is clamped into range.
        if (curScale == 1f) {
            this.xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth
            this.xSpacing = this.xWithEnd / (data.size - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart
            this.xSpacing = (scrWidth * curScale) / (data.size - 1)
            updateMove()
        }
        // Storing preScale makes a later pinch on this chart continue from the applied zoom.
        preScale = this.curScale
        postInvalidate()
        return this
    }


    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }


    /**
     * Flags the next onScale call to choose a new centerIndex.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    private fun scale(detector: ScaleGestureDetector) {
        curScale = preScale * detector.scaleFactor
        if (curScale <= 1) {
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth
            xSpacing = xWithEnd / (data.size - 1)
        } else {
            val widthXScaled = curScale * scrWidth
            val scaledSpacing = widthXScaled / (data.size - 1)
            // Zoom stops once points would be more than 50 px apart; returning here skips the
            // preScale update and the listener. Example: scrWidth 1000 and 101 points give spacing
            // 30 at scale 3 but 60 at scale 6, so scale 6 is ignored.
            if (scaledSpacing > 50) {
                return
            }
            // Only the first step of a pinch chooses centerIndex: the first point lying more than
            // one spacing right of the focus, measured with the old spacing. It stays fixed for
            // the rest of the pinch.
            if (isScaleStart) {
                for (index in data.indices) {
                    if (xWithStart + xSpacing * index + xMove - detector.focusX - xSpacing > 0) {
                        centerIndex = index
                        break
                    }
                }
                isScaleStart = false
            }
            xSpacing = scaledSpacing

            // This keeps the centerIndex point one spacing right of the focus, with the content
            // start clamped to at most 0.
            var xCenterStart = (detector.focusX - (xSpacing * centerIndex) - xMove + xSpacing)

            if (xCenterStart > 0) {
                xCenterStart = 0f
            }
            xWithStart = xCenterStart
            xWithEnd = xCenterStart + widthXScaled

            updateMove()
        }

        postInvalidate()
        preScale = curScale
        // Reports scale and content edges in the same order setScale takes them.
        onScaleListener?.invoke(preScale, xWithStart, xWithEnd)
    }

    /**
     * Clamps xMove so the content covers the view: left edge not right of 0, right edge not left
     * of scrWidth. Example: xWithStart -100, xWithEnd 2900, scrWidth 1000, xMove -2000 gives a
     * right edge at 900, so xMove becomes -1900.
     */
    private fun updateMove() {
        if (xWithStart + xMove > 0) {
            xMove = -xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove += (scrWidth - (xWithEnd + xMove))
        }
    }
}
