/*
 * Draws a scrolling waveform from byte samples queued in OxySmartData.spo2WaveArray. onSizeChanged
 * sizes a ring buffer, data2draw, to the drawable width and starts a coroutine. That coroutine
 * moves one queued sample into the slot at currentPosition about every 20 ms and advances the
 * position with wraparound. onDraw rebuilds a path from the whole buffer and posts another
 * invalidate 20 ms later, so both loops run at roughly the same rate. Writers change data2draw and
 * currentPosition only inside synchronized(this).
 */
package com.evvelor.lib.oxysmart.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.OxySmartData
import com.evvelor.lib.oxysmart.utils.Utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.floor
import kotlin.math.max

class Spo2WaveView : View {
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3
    private var y1Labels: MutableList<String> = mutableListOf()
    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private var y2Labels: MutableList<String> = mutableListOf()
    private var xLabels = arrayListOf<String>()
    lateinit var mPaint : Paint
    lateinit var mTextPaint: Paint
    lateinit var mPointPaint : Paint
    lateinit var mLinePaint : Paint
    private var pathColor : Int = Color.parseColor("#48A5E3")
    private var bgColor : Int = Color.parseColor("#FFFFFF")
    var isSingleData = false
    private var viewWidth = 0
    private var viewHeight = 0

    private var startPosition = 0f
    private var endPosition = 0f
    private var xDelta = 0f
    private var eDelta = 0f
    private var currentPosition = 0
    /**
     * Ring buffer of samples, one slot per horizontal step; -1 marks an empty slot, and any value
     * that is not positive is drawn as a gap.
     */
    private var data2draw = ByteArray(0)
    private var currentData = floatArrayOf(-1f, -1f)

    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    private var yDis = 8
    private var xDis = 8
    var curWork: Job? = null
    private var isKeepReDraw = true

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readTypeArray(context, attributeSet, 0, 0)
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        readTypeArray(context, attributeSet, defStyle, 0)
        initPaint()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }

    private fun readTypeArray(
        context: Context,
        attrs: AttributeSet?,
        defAttr: Int,
        defRes: Int
    ) {
        // The current pathColor and bgColor values serve as fallbacks when the attribute is
        // absent.
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Spo2WaveView, defAttr, defRes)
        try {
            pathColor = a.getColor(R.styleable.Spo2WaveView_pathColor, pathColor)
            bgColor = a.getColor(R.styleable.Spo2WaveView_bgColor, bgColor)
        }finally {
            a.recycle()
        }


    }



    /**
     * Must run after readTypeArray, because the paints copy pathColor and bgColor at this point
     * and later attribute changes would not reach them.
     */
    private fun initPaint(){
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE
        mPaint.color = pathColor

        mTextPaint = Paint()
        mTextPaint.textSize = Utils.convertDpToPixel(context, 14f)

        mPointPaint = Paint()
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE


        mLinePaint = Paint()
        mLinePaint.strokeWidth = 6f
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.color = bgColor
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        contentWidth = w - paddingLeft - paddingRight
        contentHeight = viewHeight - paddingTop - paddingBottom

        setXLabelsName()
        setYLabelsName()
        // The right edge sits half the "now" label width inside the view, and the left edge clears
        // the text of the larger axis maximum plus xDis. With the defaults, that text is "250".
        endPosition = viewWidth - Utils.getStringWidth(mTextPaint, xLabels[0]) / 2f
        startPosition = paddingLeft + Utils.getStringWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString()) + xDis
        xDelta = endPosition - startPosition
        val dm = resources.displayMetrics
        // one sample slot per 0.5 mm of horizontal drawing space
        val dataSize = floor(xDelta * 25.4 / dm.xdpi / 25 * 50).toInt().takeIf { it > 0 } ?: 1
        // Resizing discards all samples drawn so far and restarts writing at slot 0.
        synchronized(this) {
            data2draw = ByteArray(dataSize)
            data2draw.fill(-1)
            currentPosition = 0
        }

        eDelta = xDelta / dataSize
        // Only the first size change starts the worker; later ones reuse it with the new buffer.
        if (curWork == null){
            startWork()
        }
    }

    private var preValue: Byte = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching ended the worker; attaching again restarts it.
        isKeepReDraw = true
        if (curWork != null) {
            curWork?.cancel()
            startWork()
        }
    }

    private fun startWork() {
        // The loop ends once onDetachedFromWindow clears isKeepReDraw, and the buffer is then
        // wiped via clearData.
        curWork = GlobalScope.launch {
            while (isKeepReDraw){
                if (isSingleData)
                    addSingleData()
                else
                    addData()
            }
            clearData()
        }
    }

    private fun setXLabelsName(){
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("\$1 min ago")
    }

    private fun setYLabelsName(){
        y1Labels.clear()
        var baseValue = y1MinValue
        // The step is clamped to at least 1 so the loop ends even when the range is narrower than
        // y1LabelNum - 1. For example, 70..100 with 3 labels gives a step of 15, producing 70, 85,
        // 100, which is reversed so the top value comes first.
        val offset = ((y1MaxValue - y1MinValue) / (y1LabelNum - 1)).coerceAtLeast(1)
        while (baseValue <= y1MaxValue){
            y1Labels.add("$baseValue")
            baseValue += offset
        }
        y1Labels.reverse()

        y2Labels.clear()
        baseValue = y2MinValue
        // With the defaults, 30..250 gives a step of 110, so the labels are 250, 140, 30.
        val offset2 = ((y2MaxValue - y2MinValue) / (y2LabelNum - 1)).coerceAtLeast(1)
        while (baseValue <= y2MaxValue){
            y2Labels.add("$baseValue")
            baseValue += offset2
        }
        y2Labels.reverse()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(bgColor)
        drawLinePath(canvas)
        // Self-scheduling keeps the view repainting about every 20 ms for as long as it is drawn.
        postInvalidateDelayed(20)
    }

    private fun drawLinePath(canvas: Canvas?){
        val path = Path()
        var preP = floatArrayOf(startPosition, 0f + getPx(data2draw[0]))
        path.moveTo(preP[0], preP[1])
        for (i in data2draw.indices){
            // Slots holding 0 or a negative value become (-1, -1), which isValid rejects, so the
            // path breaks there instead of dropping to the baseline.
            val curP = if (data2draw[i] > 0) floatArrayOf(startPosition + i * eDelta, 0f + getPx(data2draw[i])) else floatArrayOf(-1f, -1f)

            // leave a gap around the current write position
            if (i > (currentPosition - 6) && i < (currentPosition + 6)){
                path.moveTo(curP[0], curP[1])
            }else{
                if (i > 0 && isValid(preP) && isValid(curP))
                    path.lineTo(curP[0], curP[1])
                else
                    path.moveTo(curP[0], curP[1])
            }
            preP = curP

        }

        canvas?.drawPath(path, mPaint)
    }

    private fun isValid(point: FloatArray?)
        = point != null && point.size == 2 && point[0] >= 0f && point[1] >= 0f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isKeepReDraw = false
    }

    private fun getPx(data: Byte): Float{
        // This maps 0..127 linearly from the bottom of the content area up to the top. For
        // example, with contentHeight 200, a sample of 64 lands about 100.8 px above the bottom
        // padding.
        return viewHeight - paddingBottom - 1.0f * contentHeight * data / 127
    }

    /**
     * Samples are consumed only while more than five are queued. The delay shortens to 19 ms when
     * the backlog exceeds 50 and lengthens to 21 ms otherwise, which lets the queue drain or
     * refill gradually.
     */
    private suspend fun addSingleData(){
        if (OxySmartData.spo2WaveArray.size > 5){
            synchronized(this) {
                // A null entry is replaced by the latest OxySmartData.spo2WaveValue, so the trace
                // keeps advancing.
                data2draw[currentPosition] = OxySmartData.spo2WaveArray.removeFirst() ?: OxySmartData.spo2WaveValue
                currentPosition = (currentPosition + 1) % data2draw.size
                // This holds the old value of the slot about to be overwritten next.
                preValue = data2draw[currentPosition]
            }
            if (OxySmartData.spo2WaveArray.size > 50){
                delay(19)
            }else{
                delay(21)
            }

        }else{
            delay(20)
        }
    }

    private suspend fun addData(){
        if (OxySmartData.spo2WaveArray.size > 5){
            // Unlike addSingleData, a null entry is dropped with no slot written, and the worker
            // simply waits another 20 ms.
            val sample = OxySmartData.spo2WaveArray.removeAt(0) ?: run {
                delay(20)
                return
            }
            synchronized(this) {
                data2draw[currentPosition] = sample
                currentPosition = (currentPosition + 1) % data2draw.size
                preValue = data2draw[currentPosition]
            }
            if (OxySmartData.spo2WaveArray.size > 50){
                delay(19)
            }else{
                delay(21)
            }

        }else{
            delay(20)
        }
    }

    private suspend fun clearData(){
        delay(20)
        synchronized(this) {
            currentPosition = 0
            data2draw.fill(-1)
        }
    }

    /**
     * This empties the shared input queue as well as the on-screen buffer, so samples still
     * pending are lost too.
     */
    fun resetData() {
        OxySmartData.spo2WaveArray.clear()
        synchronized(this) {
            currentPosition = 0
            data2draw.fill(-1)
        }
    }


}
