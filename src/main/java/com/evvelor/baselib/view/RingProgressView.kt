/*
 * Draws a circular progress ring: a full background circle with a sweep-gradient arc on top that
 * starts at 12 o'clock and covers currentValue / maxValue of the circle. onSizeChanged centres the
 * ring and derives its radius, and onDraw rebuilds the gradient on every frame. setValue clamps
 * the value and requests a redraw.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class RingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 背景环颜色
    private var bgColor: Int = Color.parseColor("#F3F4F6")

    // 进度环颜色
    private var progressColor: Int = Color.parseColor("#37FB4E")

    // 环宽度
    private var lineWidth: Float = 32f

    // 最大值
    private var maxValue: Float = 100f

    // 当前值
    private var currentValue: Float = 0f

    // 中心点坐标
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    // 半径
    private var radius: Float = 0f

    // 背景环画笔
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    // 进度环画笔
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private var rectF = RectF()

    /**
     * Stroke widths are copied from lineWidth once here; progressPaint's colour is later
     * overridden by the shader set in onDraw.
     */
    init {
        // 使用软件图层
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // 初始化画笔
        bgPaint.color = bgColor
        bgPaint.strokeWidth = lineWidth

        progressPaint.color = progressColor
        progressPaint.strokeWidth = lineWidth
    }

    /**
     * 设置当前进度值
     */
    private fun setCurrentValue(value: Float) {
        // Clamped so the arc never exceeds a full circle; for example 150 becomes 100 and -5
        // becomes 0.
        currentValue = value.coerceIn(0f, maxValue)
        postInvalidate()  // 在子线程中也能刷新UI
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算中心点坐标
        centerX = w / 2f
        // Radius example: a 300×200 view with no padding and lineWidth 32 gives min(236, 136) / 2
        // = 68.
        centerY = h / 2f

        // 计算半径 (取宽度和高度中较小的值，并留出线宽)
        radius = (minOf(
            w - paddingLeft - paddingRight - lineWidth * 2,
            h - paddingTop - paddingBottom - lineWidth * 2
        ) / 2f)

        // 更新圆弧的矩形区域
        rectF.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
    }

    /**
     * styleRound is half the stroke width turned into degrees of arc. With lineWidth 32 and radius
     * 68 it is 16·360 / 427.26 ≈ 13.5°. Starting the arc that far past the top and shortening the
     * sweep by the same amount puts the edge of the round start cap at 12 o'clock, while the arc
     * still ends at -90° + progressAngle.
     */
    override fun onDraw(canvas: Canvas) {
        // 防止视图不可见时的绘制
        if (width == 0 || height == 0) return

        // 绘制背景环
        canvas.drawCircle(centerX, centerY, radius, bgPaint)

        // 计算进度角度
        val progressAngle = 360f * (currentValue / maxValue)

        // 计算styleRound参数
        val styleRound = (lineWidth / 2f * 360) / (radius * 2 * 3.1415926)

        // 创建渐变
        val sweepGradient = SweepGradient(
            centerX, centerY,
            intArrayOf(
                colorCompat(context,R.color.color_f3f4f6),colorCompat(context,R.color.color_37FB4E)
            ),
            null
        )

        // 旋转渐变，使其从顶部开始
        val gradientMatrix = Matrix()
        // A SweepGradient begins at 3 o'clock, so rotating it -90° about the centre makes the
        // light-to-green run start at the top and go clockwise. The colours come from resources,
        // not from bgColor or progressColor.
        gradientMatrix.setRotate(-90f, centerX, centerY)
        sweepGradient.setLocalMatrix(gradientMatrix)
        progressPaint.shader = sweepGradient

        progressPaint.strokeCap = Paint.Cap.ROUND


        // 绘制进度环
        canvas.drawArc(
            rectF,
            -90f + styleRound.toFloat(),
            progressAngle - styleRound.toFloat(),
            false,
            progressPaint
        )
    }



    /**
     * Public entry point, because setCurrentValue is private.
     */
    fun setValue(value: Float) {
        setCurrentValue(value)
    }
}
