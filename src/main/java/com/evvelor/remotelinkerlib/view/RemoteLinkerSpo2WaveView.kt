/*
 * Draws a scrolling SpO2 waveform from byte samples queued in RemoteLinkerData.spo2WaveArray. Once
 * the size is known, onSizeChanged sizes the ring buffer data2draw to the plot width and starts a
 * background coroutine that moves one queued sample into the buffer about every 20 ms. onDraw
 * redraws the whole buffer as a path and schedules the next frame. The write index currentPosition
 * is shared by the coroutine and the drawing code, and a gap is left around it so new samples
 * visibly overwrite old ones.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.data.RemoteLinkerData
import com.evvelor.remotelinkerlib.utils.WaveViewUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.max

open class RemoteLinkerSpo2WaveView : View {
    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var mPointPaint: Paint
    lateinit var mLinePaint: Paint

    private var viewWidth = 0
    private var viewHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0
    private var startPosition = 0F
    private var endPosition = 0F
    /**
     * Only xDis is read here, as the gap between the widest y label and the start of the plot.
     */
    private var xDis = 8     // xDis 与 yDis为图标格子的像素单位
    private var yDis = 8


    private var y1Labels: MutableList<String> = ArrayList()// y 轴标签
    //y
    var y1MaxValue = 100     // y 轴最大值
    var y1MinValue = 70      // y 轴最小值
    /**
     * With the defaults, the step is (100-70)/2 = 15, giving the labels 70, 85 and 100.
     */
    val y1LabelNum = 3        // y 轴轴标签的个数
    private var y2Labels: MutableList<String> = ArrayList() // y 轴标签
    //y2
    var y2MaxValue = 250     // y 轴最大值
    var y2MinValue = 30      // y 轴最小值
    val y2LabelNum = 3        // y 轴轴标签的个数

    private var xLabels: ArrayList<String> = ArrayList()// x 轴标签

    private var xDelta = 0F     // x 轴的像素量
    /**
     * This is the pixel step between neighbouring samples in data2draw.
     */
    private var eDelta = 0F     // 均分
    var isSingleData = false     // 为true时用addSingleData取数据

    private var pathColor = Color.parseColor("#48A5E3")
    private var bgColor = Color.parseColor("#FFFFFF")

    /**
     * Ring buffer of the samples on screen. A value of -1, or any value that is not positive,
     * marks a slot that drawLinePath leaves undrawn.
     */
    private var data2draw: ByteArray = byteArrayOf()  // 采样数据的临时容器

    private var currentData: FloatArray = floatArrayOf(-1F, -1F)
    private var preValue: Byte = 0
    private var currentPosition: Int = 0


    /**
     * The coroutine loop runs while this is true. onDetachedFromWindow clears it and
     * onAttachedToWindow sets it again.
     */
    private var isKeepReDraw = true
    var curWork: Job? = null


    constructor(context: Context) : super(context) {
        initPaint()
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // readTypeArray must run before initPaint, because mPaint and mLinePaint copy pathColor
        // and bgColor when they are created.
        readTypeArray(context, attributeSet, 0, 0)
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        readTypeArray(context, attributeSet, defStyleAttr, 0)
        initPaint()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }


    private fun readTypeArray(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int
    ) {

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RemoteLinkerSpo2WaveView,
            defStyleAttr, defStyleRes
        )
        try {
            pathColor =
                typedArray.getColor(R.styleable.RemoteLinkerSpo2WaveView_remote_linker_pathColor, pathColor)
            bgColor = typedArray.getColor(R.styleable.RemoteLinkerSpo2WaveView_remote_linker_bgColor, bgColor)
        } finally {
            // The typed array is recycled in finally, so it is released even if a colour lookup
            // throws.
            typedArray.recycle()
        }
    }


    /**
     * 初始化Paint
     */
    private fun initPaint() {

         //波形的配置
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE
        mPaint.color = pathColor


        mTextPaint = Paint()
        mTextPaint.textSize = WaveViewUtils.convertDpToPixel(context, 14f)


        mPointPaint = Paint()
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE

        mLinePaint = Paint()
        mLinePaint.strokeWidth = 6f
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.color = bgColor

     }


    /**
     * 高度与宽度发生变化的时候调用
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        //View的宽和高
        viewWidth = w
        viewHeight = h
        //去除Padding的宽和高
        contentWidth = (w - paddingLeft - paddingRight)
        contentHeight = (viewHeight - paddingTop - paddingBottom)

        // xLabels 和 yLabels
        setXLabelsName()
        // The labels must exist before xLabels[0] is measured just below.
        setYLabelsName()

        // 最后label的长度
        val lastLabelWidth = WaveViewUtils.getStringWidth(
            mTextPaint,
            xLabels[0]//获取第一个label
        )
        //更新xy轴的起始位置
        endPosition = (viewWidth - lastLabelWidth / 2f)

        // The label for the larger maximum (250 by default) sets the width reserved for the y
        // axis.
        val maxYLabelLength =
            WaveViewUtils.getStringWidth(mTextPaint, max(y1MaxValue,y2MaxValue).toString())
        startPosition = paddingLeft + maxYLabelLength + xDis
        //X轴有效的距离
        xDelta = endPosition - startPosition

        // Converts the plot width from pixels to millimetres, then keeps two samples per
        // millimetre. For example, 1000 px at an xdpi of 400 is 63.5 mm, which gives 127 slots.
        var listSize = floor(xDelta * 25.4 / this.resources.displayMetrics.xdpi/ 25 * 50).toInt();

        // Keeps at least one slot, so data2draw[0] and the modulo by buf.size stay valid when the
        // width is zero or negative.
        if( listSize <= 0) {
            listSize = 1;
        }

        data2draw = ByteArray(listSize );
        data2draw.fill(-1);

        // 均分x轴
        eDelta = xDelta / (listSize)
        // The loop is started here only once. A later size change swaps data2draw for the running
        // loop. Once isKeepReDraw is false the loop ends, and attaching again restarts it.
        if( curWork == null) {
            startWork()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isKeepReDraw = true
        // Restarts only a loop that onSizeChanged already created. The very first start is left to
        // onSizeChanged, because data2draw needs a real size first.
        if (curWork != null) {
            curWork?.cancel()
            startWork()
        }
    }

    private fun startWork() {
        // GlobalScope is not tied to the view. The loop ends only when isKeepReDraw is cleared or
        // the job is cancelled.
        curWork = GlobalScope.launch {
            while(isKeepReDraw){
                if (isSingleData) {
                    addSingleData();
                } else {
                    addData();
                }
            }
            // After the loop exits, the index and the buffer are reset, so a restarted loop begins
            // on an empty trace.
            clearData();
        };
    }


    /**
     * This method sets the x label names
     *
     */
    private fun setXLabelsName() {
         xLabels.clear()
        xLabels.add("now");
        xLabels.add("$1 min ago")
    }

    /**
     * 获取 y 轴的标签
     */
    private fun setYLabelsName() {
        y1Labels.clear()
        val yLabelDiff = y1MaxValue - y1MinValue
        // Integer step, at least 1 so the loop advances even when max equals min. For y2,
        // (250-30)/2 = 110 gives 30, 140 and 250.
        val ydis = (yLabelDiff / (y1LabelNum - 1)).coerceAtLeast(1)
        //每次增加ydis个距离
        var i = y1MinValue
        while (i <= y1MaxValue) {
            y1Labels.add(i.toString())
            i += ydis
        }
        // The labels are reversed so the largest value comes first.
        y1Labels.reverse()

        y2Labels.clear()
        val yLabelDiff2 = y2MaxValue - y2MinValue
        val ydis2 = (yLabelDiff2 / (y2LabelNum - 1)).coerceAtLeast(1)
        //每次增加ydis个距离
        var i2 = y2MinValue
        while (i2 <= y2MaxValue) {
            y2Labels.add(i2.toString())
            i2 += ydis2
        }
        y2Labels.reverse()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawColor(bgColor)

        drawLinePath(canvas)
        // Asks for the next frame 20 ms ahead, so the view keeps redrawing while it is drawn.
        postInvalidateDelayed(20)
    }

    /**
     * 画波形路径
     */
    private fun drawLinePath(canvas: Canvas?) {
         val path = Path()
         var preValue = floatArrayOf(startPosition, getPx(data2draw[0]))
         path.moveTo(startPosition, getPx(data2draw[0]))

        for(i  in 0 until  data2draw.size) {
            var curValue = floatArrayOf(-1F, -1F)
            // Bytes of zero or less stay at (-1,-1), which isValid rejects.
            if (data2draw[i] > 0) {
                curValue = floatArrayOf(startPosition + i * eDelta, getPx(data2draw[i]))
            }
            // 当前写入位置附近不连线,留出空隙
            if ( i <= currentPosition - 6 || i >=  currentPosition + 6) {
                // A segment is drawn only when both this point and the previous one are valid.
                // Index 0 always starts a new subpath.
                if ((i <= 0  || !isValid(preValue) || !isValid(curValue))) {
                     path.moveTo(curValue[0], curValue[1])
                } else {
                    path.lineTo(curValue[0], curValue[1])
                }
            }else {
                path.moveTo(curValue[0], curValue[1])
            }
            preValue = curValue
        }

        if (canvas != null) {
            canvas.drawPath(path, mPaint)
        }
    }

    /**
     * 判断点的有效性
     */
    private fun isValid(point: FloatArray?): Boolean {
        if (point == null) {
            return false
        }
        return point.size == 2 && point[0] >= 0F && point[1] >= 0F
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isKeepReDraw = false;
      }


    /**
     * 获取单个Y轴的像素位置
     */
   private fun getPx(data: Byte): Float {
        // Maps 0 to the bottom of the content area and 127 to its top. For example, a height of
        // 300 with no padding puts 63 at 300 - 300*63/127 ≈ 151.2.
        return viewHeight - paddingBottom - contentHeight * data * 1F / 127
    }

    /**
     * 从缓存中取一个数据点写入波形,取到空值时用当前的spo2WaveValue
     */
    private suspend fun addSingleData() {
        // The queue is drained only while more than five samples are waiting, which keeps a small
        // backlog.
        if ( RemoteLinkerData.spo2WaveArray.size > 5 ) {
            val buf = data2draw
            // Wraps the index in case onSizeChanged swapped in a shorter buffer.
            currentPosition %= buf.size
            // A null entry is replaced by RemoteLinkerData.spo2WaveValue, so the trace keeps
            // advancing.
            buf[currentPosition] = ( RemoteLinkerData.spo2WaveArray.removeAt(0 )
                ?: RemoteLinkerData.spo2WaveValue);
            currentPosition = (currentPosition + 1 )% (buf.size)
            preValue = buf[currentPosition];
            // With a backlog over 50, the 19 ms pause drains the queue slightly faster. Otherwise
            // the 21 ms pause lets it refill, around a nominal 20 ms.
            if ( RemoteLinkerData.spo2WaveArray.size > 50) {
                delay( 19);
            } else  {
                delay( 21);
            }
        } else  {
            delay( 20);
        }
    }

    private suspend fun addData() {
        if (RemoteLinkerData.spo2WaveArray.size  > 5) {
            val value = RemoteLinkerData.spo2WaveArray.removeAt(0)
            // Here a null entry is consumed and skipped, so the index does not move.
            if (value == null) {
                delay( 20);
                return
            }
            val buf = data2draw
            currentPosition %= buf.size
            buf[currentPosition] = value
            currentPosition = (currentPosition + 1 )% (buf.size);
            preValue = buf[currentPosition];
            if ( RemoteLinkerData.spo2WaveArray.size > 50) {
                delay( 19);
            } else {
                delay( 21);
            }
        } else  {
            delay( 20);
        }
    }


    private suspend fun clearData() {
        delay(20);
        currentPosition = 0;
        data2draw.fill(-1);

    }



    /**
     * This also empties the shared queue, so any samples waiting for the view are discarded.
     */
    fun resetData() {
         RemoteLinkerData.spo2WaveArray.clear();
        currentPosition = 0;
        data2draw.fill(-1);

     }

}
