/*
 * Paints a measurement background of a fine grid, a heavier grid on every fifth line, and a
 * rectangular calibration pulse labelled 1mV. Every constructor calls init, which sets up the
 * paints from colour resources. onDraw reads the spacing and gain from PC300WaveView's shared co
 * and doublerIndex on each pass, so a change to either shows on the next redraw.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.baselib.R

class PC300WaveViewBackGround : View {

    val headLen = 3

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }


    var ga: Ga? = null
    fun setG(g: Ga) {
        ga = g
    }


    val drawSize = 500
    val data = IntArray(drawSize)
    private val x1Paint = Paint()
    private val x2Paint = Paint()
    private val timePaint = Paint()

    private val linePaint = Paint()
    private val wavePaint = Paint()
    private val bgPaint = Paint()
    var canvas: Canvas? = null
    var currentHead = 0
    var currentTail = 0

    lateinit var w: Rect

    var drawFra = 1

    var n1 = 0
    var n2 = 0
    var disp = false


    /**
     * When head is below tail, returns 0 for k in (currentHead, currentTail] and 1 otherwise; when
     * it is not, returns 1 for k in [currentTail, currentHead] and 0 otherwise. Example: head 2
     * and tail 5 give 0 for k from 3 to 5; head 5 and tail 2 give 1 for k from 2 to 5.
     */
    private fun inRange(k: Int): Int {
        if (currentHead < currentTail) {
            return if (k > currentHead && k <= currentTail) {
                0
            } else {
                1
            }
        } else {
            return if (k <= currentHead && k >= currentTail) {
                1
            } else {
                0
            }
        }
    }


    private fun init() {
        wavePaint.apply {
            color = getColor(R.color.color_ff2727)
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }

        bgPaint.apply {
            color = getColor(R.color.color_e5f9f1)
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }

        x1Paint.apply {
            color = getColor(R.color.color_336c6c6c)
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }

        x2Paint.apply {
            color = getColor(R.color.color_666c6c6c)
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }

        timePaint.apply {
            color = getColor(R.color.color_pc300_wave_line)
            textSize = 24f
            style = Paint.Style.FILL
            isAntiAlias = true //去掉锯齿
        }

        linePaint.apply {
            color = getColor(R.color.color_pc300_wave_line)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
    }

    /**
     * ContextCompat resolves the colour on older API levels as well.
     */
    private fun getColor(resource_id: Int): Int {
        return ContextCompat.getColor(context, resource_id)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fine spacing is a tenth of co, so each bold cell spans five fine cells, or half of co.
        val margin = PC300WaveView.co * 0.1f

        var marginX = 0
        // The test uses the line just drawn, so a line beyond the edge is still drawn: width 100
        // and margin 30 give lines at 0, 30, 60, 90 and 120.
        do {
            canvas.drawLine(marginX * margin, 0f, marginX * margin, height.toFloat(), x2Paint)
            marginX++
        } while (((marginX - 1) * margin) <= width)

        var marginY = 0
        do {
            canvas.drawLine(0f, marginY * margin, width.toFloat(), marginY * margin, x2Paint)
            marginY++
        } while (((marginY - 1) * margin) <= height)

        // big becomes the first bold line at or below mid-height. For example, height 500 with
        // bold spacing 100 gives 300.
        var big = 0.0f
        marginX = 0
        do {
            canvas.drawLine(marginX * margin, 0f, marginX * margin, height.toFloat(), x1Paint)
            marginX += 5
        } while (((marginX - 5) * margin) <= width)

        marginY = 0
        do {
            val tmp = marginY * margin
            canvas.drawLine(0f, tmp, width.toFloat(), tmp, x1Paint)
            if (big == 0.0f && tmp >= (height / 2f)) {
                big = tmp
            }
            marginY += 5
        } while (tmp <= height)


        // Index 0, 1 or 2 gives half, single or double pulse height, and any other index gives
        // single.
        val zoom = when (PC300WaveView.doublerIndex) {
            0 -> 0.5f
            1 -> 1f
            2 -> 2f
            else -> 1f
        }

        // Screen y grows downward, so the pulse steps up at x=25, holds until x=55, then drops and
        // runs on to x=80.
        val path = Path()
        //画标准一个脉冲
        path.moveTo(0f, big)
        path.lineTo(25f, big)
        path.lineTo(25f, big - zoom * PC300WaveView.co)
        path.lineTo(55f, big - zoom * PC300WaveView.co)
        path.lineTo(55f, big)
        path.lineTo(2 * 25f + 30f, big)

        canvas.drawPath(path, linePaint)


        //用画笔画出文字
        canvas.drawText("1mV", 2 * 25f + 30f, big+35f, timePaint)

    }

    interface Ga {
        fun yes(x: Int, y: Int)
    }

}
