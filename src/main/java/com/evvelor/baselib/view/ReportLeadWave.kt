/*
 * Draws a paginated ECG-style report page: a millimetre grid, then, for each array in dataSrc, a 1
 * mV calibration pulse with its lead label and a waveform trace in its own row. Scale values are
 * set once in init. onDraw must call drawGrid before drawWave, because drawGrid sets realWith,
 * which drawWave uses to stop each trace at the grid's right edge. Each row's zero baseline sits 5
 * grid units above the row bottom, so the pulse and the trace share one y. Text below the grid
 * shows the scale and the page number.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import kotlin.math.abs

/**
 * maxLines sets how many rows tall the grid is, and sampleRate sets the horizontal spacing between
 * samples; both are read only in init.
 */
open class ReportLeadWave @JvmOverloads constructor(
    mContext: Context,
    private val dataSrc: List<DoubleArray>,
    maxLines: Int,
    sampleRate: Int = 125,
    private val isEuroStandard: Boolean = false,
    private var curPage: Int,
    private var totalPage: Int
) : View(mContext) {

    // 坐标系原点为左上角
    private var realWith = 0f
    /**
     * Pixels per millimetre; init replaces this starting value before any drawing.
     */
    private var grid1mmLength = 5F       // 1mm 长

    private val sampleDis: Float = 1F
    /**
     * These are derived from grid1mmLength on each read, so all three follow the value set in
     * init and stay 5, 5 and 15 mm wide.
     */
    private val rulerStandardWidth: Float get() = grid1mmLength * 5     // 标准mV刻度宽度
    private val rulerZeroWidth: Float get() = grid1mmLength * 5         // 0V刻度宽度
    private val rulerTotalWidth: Float get() = rulerStandardWidth + rulerZeroWidth * 2
    private val zeroLineVal = 1f            // 0V位置(mV)
    private var perLineVal = 2.5f           // 每行电压值(mV)
    /**
     * Row height is perLineVal times 10 mm per mV: 2.5 mV gives 25 grid units. init recomputes it
     * after choosing perLineVal.
     */
    private var perLineHeight =
        grid1mmLength * perLineVal * 10     // 每行高度
    /**
     * Equals maxLines rows of perLineHeight, since both init branches set lines to perLineVal *
     * 10.
     */
    private val mHeight: Float              // 总高度

    /**
     * Pixels per sample at 25 mm/s: at sampleRate 125, each sample advances 0.2 grid units.
     */
    private var xDis: Float      // 点和点的间距
    /**
     * One path is shared by every lead and every draw; drawWave resets it at each lead's first
     * sample.
     */
    private var mLinePath: Path

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)    // 画表格
        drawWave(canvas)    // 画波形
    }

    private fun drawGrid(canvas: Canvas) {
        val paint1 = Paint()
        paint1.isAntiAlias = true
        paint1.style = Paint.Style.FILL
        paint1.strokeWidth = 1f
        paint1.color = Color.argb(30, 255, 39, 39)

        val strongPaint = Paint()
        strongPaint.isAntiAlias = true
        strongPaint.style = Paint.Style.FILL
        strongPaint.strokeWidth = 1.5f
        strongPaint.color = Color.argb(90, 255, 39, 39)

        val mWidth = width
        // Counts 1 mm columns, rounded down to whole 5 mm blocks: width 1030 with grid 10 gives 20
        // blocks, so hCount is 100 and realWith is 1000.
        val hCount =
            (mWidth / (grid1mmLength * 5)).toInt() * 5    // 取5的倍数块
        realWith = hCount * grid1mmLength
        val vCount = (mHeight / grid1mmLength).toInt()
        // 画竖线
        var wd = 0f
        var i = 0f
        while (i <= hCount) {
            // The closing line is pulled in by the stroke width so it is not cut off at the edge;
            // the other three loops do the same for their last line.
            if (i == hCount.toFloat()) {
                wd -= paint1.strokeWidth
            }
            canvas.drawLine(wd, 0f, wd, mHeight, paint1)
            wd += grid1mmLength//非乘5的，因为有横线
            i++
        }
        // 画横线 //注意横竖
        var ht = 0f
        var i1 = 0f
        while (i1 <= vCount) {
            if (i1 == vCount.toFloat()) {
                ht -= paint1.strokeWidth
            }
            canvas.drawLine(0f, ht, realWith, ht, paint1)
            ht += grid1mmLength//非乘5的，因为有横线
            i1++
        }
        // 强调竖线
        var wd1 = 0f
        var i2 = 0f
        // Integer division means any space past the last full 5 mm block gets no strong line.
        while (i2 <= hCount / 5) {
            if (i2 == (hCount / 5).toFloat()) {
                wd1 -= strongPaint.strokeWidth
            }
            canvas.drawLine(wd1, 0f, wd1, mHeight, strongPaint)
            wd1 += grid1mmLength * 5
            i2++
        }

        // 强调横线
        var ht1 = 0f
        var i3 = 0f
        while (i3 <= vCount / 5) {
            if (i3 == (vCount / 5).toFloat()) {
                ht1 -= strongPaint.strokeWidth
            }
            canvas.drawLine(0f, ht1, realWith, ht1, strongPaint)
            ht1 += grid1mmLength * 5
            i3++
        }

        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textSize = 25f
        paint.strokeWidth = 2.5f
        paint.color = Color.argb(255, 0, 0, 0)
        paint.textAlign = Paint.Align.LEFT
        // The caption and page number sit below mHeight, offset by the font's top height, so they
        // fall beneath the grid.
        canvas.drawText("10mm/mV   25mm/s", 0f, mHeight + getStringTopHeight(paint), paint)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 18f
        canvas.drawText(
            "$curPage/$totalPage",
            width.toFloat() / 2,
            mHeight + getStringTopHeight(paint) * 3,
            paint
        )
    }

    /**
     * Draws the pulse at zero for 5 units, up 10, flat 5, down, then zero for 5: 15 units in all,
     * where drawWave starts the trace. y reduces to (index + 1) * perLineHeight - 5 units. With
     * perLineVal 2.5 and index 1 that is 30 + 15 = 45, matching drawWave's amp 0 value of 25 - 5 +
     * 25.
     */
    private fun drawRuler(canvas: Canvas, lead: String, index: Int) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 2.5f
        paint.color = Color.argb(255, 0, 0, 0)

        // y轴长度(mV)=( 每行电压值 - 0V位置) * 行数高度(上一个y轴长度)

        // y轴长度(格子mm数)=( 每行电压值 - 0V位置) * 一个格子1mm
        //y轴0电压点=（1mm的电压值(一个大格5mm最后除以5好算)*（0电压所在行）+（1mm的电压值）*（当前行0电压点所在0.5行）

        // y轴总高度0电压=y轴长度+y轴偏差+y轴0电压
        // y轴总高度0电压=（行数*行数高度*0.5电压线位置）
        // y轴总高度1mV电压+=（行数*行数高度*1.5倍电压值）

        val y = (perLineVal - zeroLineVal) * grid1mmLength * 10 * (index + 1) +
                grid1mmLength * 10 * (index + 0.5f)    // 0标尺的y坐标
        // 水平零刻线
        canvas.drawLine(0f, y, rulerZeroWidth, y, paint)
        // 第一段 0 -> 1
        canvas.drawLine(rulerZeroWidth, y, rulerZeroWidth, y - grid1mmLength * 10, paint)
        // 第二段
        canvas.drawLine(rulerZeroWidth, y - grid1mmLength * 10, rulerZeroWidth
                + rulerStandardWidth, y - grid1mmLength * 10, paint)
        // 第三段
        canvas.drawLine(rulerZeroWidth + rulerStandardWidth, y, rulerZeroWidth +
                rulerStandardWidth, y - grid1mmLength * 10, paint)
        // 第四段
        canvas.drawLine(rulerZeroWidth + rulerStandardWidth, y, rulerZeroWidth * 2 +
                rulerStandardWidth, y, paint)

        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.style = Paint.Style.FILL
        paint2.textSize = 25f
        paint2.strokeWidth = 2.5f
        paint2.color = Color.argb(255, 0, 0, 0)
        paint2.textAlign = Paint.Align.CENTER
        // The label is centred over the pulse's flat top and raised by half the font's top height.
        canvas.drawText(
            lead, rulerZeroWidth + rulerStandardWidth * 0.5f,
            y - grid1mmLength * 10 - getStringTopHeight(paint2) / 2, paint2
        )
    }

    /**
     * fontMetrics.top is negative above the baseline, so its absolute value is the text height
     * above the baseline.
     */
    private fun getStringTopHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return abs(fontMetrics.top)
    }

    private fun drawWave(canvas: Canvas) {
        val wavePaint = Paint()
        wavePaint.isAntiAlias = true
        wavePaint.style = Paint.Style.STROKE
        wavePaint.strokeWidth = 1.5f
        wavePaint.color = Color.argb(255, 0, 0, 0)

        val ceStr = if (isEuroStandard) "C" else "V"

        dataSrc.forEachIndexed { index, data ->
            val lead = when (index) {
                0 -> "Ⅰ"
                1 -> "Ⅱ"
                2 -> "Ⅲ"
                3 -> "aVR"
                4 -> "aVL"
                5 -> "aVF"
                6 -> "${ceStr}1"
                // With exactly 8 arrays, the eighth is labelled lead 5 rather than 2; index 11 and
                // any later index all become lead 6.
                7 -> if (dataSrc.size == 8) "${ceStr}5" else "${ceStr}2"
                8 -> "${ceStr}3"
                9 -> "${ceStr}4"
                10 -> "${ceStr}5"
                11 -> "${ceStr}6"
                else -> "${ceStr}6"
            }

            // 画刻度
            drawRuler(canvas, lead, index)

            // Samples are clamped to -1..1, so a trace moves at most 10 units above or below its
            // baseline.
            data.forEachIndexed { i, dou ->
                var amp = dou.toFloat()
                amp = if (amp > 1) {
                    1F
                } else {
                    amp
                }
                amp = if (amp < -1) {
                    -1F
                } else {
                    amp
                }
                // x轴
                val x = rulerTotalWidth + i * xDis
                // 不画到实际矩阵外
                if (x <= realWith) {
                    // y轴
                    // y轴总高度 - y轴0电压 - y轴1mV电压
                    //y轴0电压点=（1mm的电压值(一个大格5mm最后除以5好算)*（0电压所在行）+（1mm的电压值）*
                    // y轴总高度 - y轴0电压 - y轴1mV电压+y坐标偏差（每行高度*行数=0.5电压线位置）
                    val y = perLineHeight - zeroLineVal * grid1mmLength * 5F - amp * grid1mmLength *
                            10F + index * perLineHeight
                    // The first sample clears the previous lead's path and starts a new one.
                    // Samples past realWith are skipped, so the trace ends at the grid edge.
                    if (i == 0) {
                        mLinePath.reset()
                        mLinePath.moveTo(x, y)
                    } else {
                        mLinePath.lineTo(x, y)
                    }
                }
            }

            // 最后再画线
            canvas.drawPath(mLinePath, wavePaint)
        }
    }

    init {
        // Rulers, rows and sample spacing all scale from this value.
        grid1mmLength = getPingMuSize(context) / 3f
        val lines: Int
        // More than 8 leads gives 2 mV rows of 20 units; otherwise rows are 2.5 mV and 25 units.
        if (dataSrc.size > 8) {
            perLineVal = 2f
            lines = 20
        } else {
            perLineVal = 2.5f
            lines = 25
        }
        perLineHeight = grid1mmLength * perLineVal * 10
        mHeight = lines * grid1mmLength * maxLines
        xDis = 1f / sampleRate * 25 * grid1mmLength * 1.0f

        mLinePath = Path()
    }
}
