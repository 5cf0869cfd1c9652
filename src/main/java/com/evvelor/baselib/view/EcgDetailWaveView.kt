/*
 * Draws an ECG strip on grid paper, with the samples laid out left to right in rows whose length
 * follows the view width, paper speed and sampling rate. Data arrives through the data constructor
 * or setData. onMeasure then works out how many samples fit in a row and the total height. onDraw
 * uses those results to draw the grid, each wave row with a time stamp and speed label, and a
 * calibration pulse with its gain label.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.sp
import java.text.SimpleDateFormat

class EcgDetailWaveView : View {

    private var totalHight : Float = 0f
    /**
     * Every constructor calls init, which overwrites this with getPingMuSize().
     */
    private var co = 16.875f //每小格像素数量
    /**
     * Recomputed in onMeasure from the measured width.
     */
    private var lineSize = 500 //每行的点的个数
    /**
     * Row height in small cells; it also sets the wave baseline in onDraw.
     */
    private var lineHeight = 25 // 行高
    private var samplingRate = 125 //默认采样率125
    private var gain = 1f //增益

    private val x1Paint = Paint()
    private val x2Paint = Paint()
    private val wavePaint = Paint()
    private val timePaint = Paint()
    private val linePaint = Paint()

    private var speed = 6.25f //纸速
    private var timeTemp : Long = 0  //时间


    private var waveData : DoubleArray = DoubleArray(0)
    private lateinit var mLinePath: Path


    constructor(context: Context, time : Long, shortArray: DoubleArray, samplingRate: Int, gain: Float = 1f) : super(context) {
        init(context)
        // A rate of 0 is ignored, so the 125 default stays and the per-sample step in onDraw never
        // divides by zero.
        if (samplingRate != 0) {
            this.samplingRate = samplingRate
        }
        this.gain = gain
        timeTemp = time
        waveData = shortArray
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Unlike the data constructor, this leaves gain unchanged and resets lineHeight, whose default
     * of 10 puts the baseline 5 cells down. It neither remeasures nor redraws, so callers must
     * request both.
     */
    fun setData(time : Long, shortArray: DoubleArray, samplingRate: Int, lineHeight: Int = 10) {
        if (samplingRate != 0) {
            this.samplingRate = samplingRate
        }
        timeTemp = time
        waveData = shortArray
        this.lineHeight = lineHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Row width in seconds times the sampling rate gives samples per row, e.g. 1080 px / (6.25
        // × 16.875) ≈ 10.24 s, × 125 ≈ 1280 samples.
        lineSize = ((View.MeasureSpec.getSize(widthMeasureSpec) / (speed * co) * samplingRate).toInt())
        var extra = 1
        if (lineSize != 0) {
            extra = if (waveData.size % lineSize == 0) 0 else 1
        }
        // The added samplingRate·10/6.25 samples (200 at 125 Hz) cover the 10-cell indent of the
        // first row, e.g. 3000 samples gives (3200/1280 + 1) = 3.5 rows × co × lineHeight.
        totalHight = (((waveData.size) + samplingRate * 10 / 6.25f) / (lineSize) + extra) * co * lineHeight
        setMeasuredDimension(widthMeasureSpec, totalHight.toInt())
    }

    private fun init(context: Context) {

        x1Paint.apply {
            color = context.getColor(R.color.ecg_wave_5_mm)
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }

        x2Paint.apply {
            color = context.getColor(R.color.ecg_wave_1_mm)
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }

        wavePaint.apply {
            color = context.getColor(R.color.color_black)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2f
        }
        timePaint.apply {
            color = context.getColor(R.color.color_black)
            textSize = 9f.sp
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
        linePaint.apply {
            color = context.getColor(R.color.color_black)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        co = context.getPingMuSize()
        mLinePath = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 竖线
        var p1 = 0
        var point: Float
        // Thin lines go every cell; the do-while draws before testing, so the last line may fall
        // one cell past the edge.
        do {
            point = p1 * co
            canvas.drawLine(point, 0f, point, totalHight, x2Paint)
            p1++
        } while (point <= width)

        var p = 0
        var point2: Float
        do {
            point2 = p * co
            canvas.drawLine(0f, point2, width.toFloat(), point2, x2Paint)
            p++
        } while (point2 <= totalHight)

        var i = 0
        var point1: Float
        // Thick lines go every 5 cells, over the thin grid.
        do {
            point1 = i * co
            canvas.drawLine(point1, 0f, point1, totalHight, x1Paint)
            i += 5
        } while (point1 <= width)

        var j = 0
        var point3: Float
        do {
            point3 = j * co
            canvas.drawLine(0f, point3, width.toFloat(), point3, x1Paint)
            j += 5
        } while (point3 <= totalHight)

        //画曲线
        var startIndex = 0
        var row = 0 //当前行
        var started = false //当前行的路径是否已开始
        // Baseline in cells below the row top; lineHeight 10 gives 0, which is treated as 5.
        var h = lineHeight - 10f
        // Only the first row starts 10 cells in, leaving room for the calibration pulse.
        var x0 = co * 10
        // e.g. 16.875 × 6.25 / 125 ≈ 0.84 px per sample.
        val step = co * speed / samplingRate //点之间的 x 坐标差

        for (i in waveData.indices) {

            if (row > 0) x0 = 0f //从第二行开始 从每一行的开始位置 往右开始画 ，不用 10 小格
            // At gain 1, one data unit deflects 10 cells up from the baseline.
            val y =
                row * co * lineHeight + co * (if (h == 0f) 5f else h) - waveData[i].toFloat() * gain * co * 10
            if (!started) {
                mLinePath.apply {
                    reset()
                    moveTo(x0, y)
                }
                started = true
            } else {
                mLinePath.apply {
                    //绘制滤波后心电值
                    lineTo((i - startIndex) * step + x0, y)
                }
            }

            //画满一行，或者到最后一个点
            if ((i + 1 - startIndex) * step + x0 >= width || i == waveData.size - 1) {
                // startIndex / samplingRate is integer division, so the stamp moves in whole
                // seconds, e.g. index 1280 at 125 Hz adds 10000 ms.
                val text = SimpleDateFormat("MM-dd HH:mm:ss").format((timeTemp + startIndex / samplingRate * 1000))
                row++
                //文本
                canvas.drawText(
                    text,
                    x0 + 20,
                    co * row * lineHeight - 10,
                    timePaint
                )
                canvas.drawText("$speed mm/s", width - 20 - timePaint.measureText("$speed mm/s"),
                    row * co * lineHeight - 10,
                    timePaint
                )
                canvas.drawPath(mLinePath, wavePaint)
                startIndex = i
                started = false
            }
            // Stops once another row would overflow the view, but only when the laid-out height
            // differs from totalHight.
            if (((row + 1) * co * lineHeight) > height && totalHight.toInt() != height) {
                break
            }
        }
        if (h == 0f) {
            h = 10f
        }

        // Drawn once at the top, the pulse is a one-cell-wide step from 3 to 4 cells across. It
        // rises to the top edge when h is 10 and to 5 cells down otherwise, so with lineHeight 25
        // it spans 10 cells, one unit at gain 1.
        var path1 = Path().apply {
            moveTo(co * 2, h * co)
            lineTo(co * 3, h * co)
            lineTo(co * 3, (if (h == 10f) 0f else 5f) * co)
            lineTo(co * 3 + co, (if (h == 10f) 0f else 5f) * co)
            lineTo(co * 3 + co, h * co)
            lineTo(co * 3 + co * 2, h * co)
        }
        canvas.drawPath(path1, linePaint)
        // 画增益
        val s = "${1f / gain} mV"
        var sWidth = co * 3
        canvas.drawText(s, sWidth + co * 2, h * co, timePaint)
    }
}
