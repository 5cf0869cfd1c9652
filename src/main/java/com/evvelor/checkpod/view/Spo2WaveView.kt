/*
 * Draws a waveform that is overwritten in place from left to right. A background coroutine takes
 * queued samples from CkPodData.spo2WaveArray in batches of five every 40 ms and writes them into
 * the ring buffer data2draw at currentPosition. Meanwhile onDraw repaints the whole buffer and
 * schedules itself again 40 ms later. onSizeChanged sizes that buffer from the physical width of
 * the plot and sets the horizontal layout, so it must run before drawing. A blank gap around the
 * write head and any non-positive sample break the line, and attach and detach start and stop the
 * loop through isKeepReDraw and curWork.
 */
package com.evvelor.checkpod.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evvelor.checkpod.data.CkPodData
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Spo2WaveView : View{
    /**
     * Pixel gap between the widest value label and the start of the plot.
     */
    private val xDis = 8
    private val yDis = 16

    /**
     * The y1 and y2 ranges feed setYLabelsName, and the larger of the two maxima sets the label
     * width reserved on the left.
     */
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3
    private val y1Labels = mutableListOf<String>()

    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private val y2Labels = mutableListOf<String>()

    private val xLabels = arrayListOf<String>()

    private var pathColor = Color.parseColor("#48A5E3")
    private var bgColor = Color.parseColor("#FFFFFF")

    private var viewHeight = 0
    private var viewWidth = 0

    private var contentWidth = 0
    private var contentHeight = 0

    private var startPosition = 0f
    private var endPosition = 0f

    private var eDelta = 0f
    private var xDelta = 0f

    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var mPointPaint: Paint
    lateinit var mLinePaint: Paint

    /**
     * Ring buffer of samples, one per horizontal step. The coroutine writes it and onDraw reads
     * it.
     */
    private var data2draw = IntArray(0)
    private var currentData = floatArrayOf(-1f, -1f)
    /**
     * Index at which the next batch is written; it wraps modulo data2draw.size.
     */
    private var currentPosition = 0
    private var preValue = 0
    /**
     * Loop condition for the coroutine; onDetachedFromWindow sets it to false and attaching sets
     * it back to true.
     */
    private var isKeepReDraw = true

    constructor(context: Context):super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet) {
        // Attributes are read before initPaint so that the paints pick up the styled colours.
        readTypeArray(context, attributeSet, 0, 0)
        initPaint()
    }

    constructor(
        context: Context, attributeSet: AttributeSet, defStyleAttr: Int
    ):super(context, attributeSet, defStyleAttr) {
        readTypeArray(context, attributeSet, defStyleAttr, 0)
        initPaint()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ):super(context, attributeSet, defStyleAttr, defStyleRes) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }

    private fun readTypeArray(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Spo2WaveView,
            defStyleAttr, defStyleRes
        )
        try {
            pathColor =
                array.getColor(R.styleable.Spo2WaveView_pathColor, pathColor)
            bgColor =
                array.getColor(R.styleable.Spo2WaveView_bgColor, bgColor)
        } finally {
            // The finally block returns the TypedArray even if reading a colour throws.
            array.recycle()
        }
    }

    private fun initPaint() {
        //path
        mPaint = Paint()
        mPaint.apply {
            strokeWidth = 4f
            style = Paint.Style.STROKE
            color = pathColor
        }

        //Label
        mTextPaint = Paint()
        mTextPaint.apply {
            textSize = Utils.convertDpToPixel(context, 14f)
        }

        //point
        mPointPaint = Paint()
        mPointPaint.apply {
            strokeWidth = 4f
            style = Paint.Style.FILL_AND_STROKE
        }

        //Moving Line
        mLinePaint = Paint()
        mLinePaint.apply {
            // This paint takes bgColor, so anything stroked with it blends into the background.
            strokeWidth = 6f
            style = Paint.Style.STROKE
            color = bgColor
        }
    }


    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        contentWidth = w - paddingLeft - paddingRight
        contentHeight = viewHeight - paddingTop - paddingBottom

        setXLabelsName()
        setYLabelsName()

        //label x
        val firstLabel = xLabels[0]
        val wordWidth = Utils.getStringWidth(mTextPaint, firstLabel)
        // The plot ends half the width of the "now" label short of the right edge.
        endPosition = viewWidth - wordWidth / 2f

        val maxValueWidth = Utils.getStringWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        startPosition = paddingLeft + maxValueWidth + xDis
        xDelta = endPosition - startPosition

        resources.displayMetrics.run {

            /**
             * Samples that fit across the drawing width at 25 mm/s and 125 samples/s,
             * doubled; at least 2.
             */
            var dataCount = Math.floor(xDelta * 25.4 / xdpi / 25 * 125 ).toInt()
            dataCount *= 2
            dataCount = if (dataCount > 0) dataCount else 2
            // A new array starts filled with zeros, and zero values break the line just as -1
            // does.
            data2draw = IntArray(dataCount)
            eDelta = xDelta / dataCount
        }

        // Started here only once; a later size change swaps data2draw, which the loop reads on every
        // tick. It stops after detach sets isKeepReDraw false, and attaching again restarts it.
        if (curWork == null) {
            startWork()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isKeepReDraw = true
        if (curWork != null) {
            // On re-attach the old job is cancelled and a new loop is started with isKeepReDraw
            // set to true again.
            curWork?.cancel()
            startWork()
        }
    }

    private fun startWork() {
        // The loop runs on a background dispatcher and shares data2draw and currentPosition with
        // onDraw without locking.
        curWork = GlobalScope.launch {
            while (isKeepReDraw) {
                addData()
            }
            // Runs only once the loop ends, that is after detach.
            clearData()
        }
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("$1 min ago")
    }

    private fun setYLabelsName() {
        y1Labels.clear()
        // For example, the range 70 to 100 with three labels gives a step of 15, and the list
        // reversed reads 100, 85, 70. The step is at least 1, so the loop always ends.
        val deltaY1 = ((y1MaxValue - y1MinValue) / (y1LabelNum - 1)).coerceAtLeast(1)
        var value = y1MinValue
        while (value <= y1MaxValue) {
            y1Labels.add(value.toString())
            value+=deltaY1
        }
        y1Labels.reverse()

        y2Labels.clear()
        val deltaY2 = ((y2MaxValue - y2MinValue) / (y2LabelNum - 1)).coerceAtLeast(1)
        value = y2MinValue
        while (value <= y2MaxValue) {
            y2Labels.add(value.toString())
            value+=deltaY2
        }
        y2Labels.reverse()
    }

    override fun onDraw(
        canvas: Canvas?
    ) {
        super.onDraw(canvas)

        canvas?.drawColor(bgColor)

        drawLinePath(canvas)

        // Schedules the next frame, so the view redraws about every 40 ms for as long as it draws.
        postInvalidateDelayed(40)
    }


    private fun drawLinePath(
        canvas: Canvas?
    ) {
        val path = Path()
        //initial value
        var p = getPx(data2draw[0])
        path.moveTo(startPosition, p)
        for (i in 0 until data2draw.size) {
            val value = data2draw[i]
            val drawX = startPosition + (eDelta * i)
            val y = getPx(value)

            //Move line width: 5 sampling points
            val p = floatArrayOf(drawX, y)

            // Skips indices currentPosition-4 through currentPosition+4. For example, with
            // currentPosition 10, samples 6 to 14 are not joined.
            if (i !in ((currentPosition - 4) until (currentPosition + 5))) {
                if (i > 0 && value > 0) {
                    //Draw line

                    path.lineTo(p[0], p[1])
                } else {
                    //Move forward

                    path.moveTo(p[0], p[1])
                }
            } else {
                //Move forward
                path.moveTo(p[0], p[1])
            }
        }

        canvas?.drawPath(path, mPaint)
    }


    private fun isValid(
        point: FloatArray?
    ): Boolean {
        point?.let {
            return it.size == 2 && it[0] >= 0 && it[1] >= 0
        }
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isKeepReDraw = false
    }

    private fun getPx(
        data: Int
    ): Float {
        // Maps 0 to the top padding and 200 to the bottom of the content area. For example, 100
        // with contentHeight 400 lands 200 px below paddingTop.
        return paddingTop + (contentHeight * data * 1f / 200)
    }

    var isSingleData = false

    private suspend fun addData() {
        // A batch is taken only when more than ten samples are queued, so at least six always
        // remain afterwards.
        if (CkPodData.spo2WaveArray.size > 10) {
            val data2add =
                CkPodData.spo2WaveArray.copyOfRange(0, 5)
            // Replaces the shared queue with a copy that lacks the five samples just taken.
            CkPodData.spo2WaveArray = CkPodData.spo2WaveArray.drop(5).toIntArray()

            val buf = data2draw
            data2add.forEachIndexed { index, i ->
                buf[(currentPosition + index) % buf.size] = i
            }
            val next = (currentPosition + data2add.size) % buf.size
            currentPosition = next
            // Publishes the value at the slot the next batch will overwrite, which is the sample
            // written one full sweep earlier. Slots holding -1 are skipped.
            if (buf[next] > -1)
                CkPodData.spo2WaveValue = buf[next]

            delay(40L)
        } else {
            delay(40L)
        }

    }

    private suspend fun clearData(){
        // After the short pause, the write head returns to 0 and the whole buffer is blanked with
        // -1.
        delay(4L)
        currentPosition = 0
        data2draw.fill(-1)
    }

    fun resetData() {
        // Drops queued samples as well as the drawn ones, so the trace restarts empty.
        CkPodData.spo2WaveArray = intArrayOf()
        currentPosition = 0
        data2draw.fill(-1)
    }

    /**
     * Handle of the redraw loop. When it is null, onSizeChanged starts the loop, and when it is
     * set, onAttachedToWindow restarts it.
     */
    var curWork: Job? = null
}
