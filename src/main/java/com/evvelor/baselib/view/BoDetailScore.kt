/*
 * Draws a horizontal three-color gradient bar and, once a score of zero or more is set, a black
 * triangle outline below it marking the score on a 0 to 10 scale. onSizeChanged derives the bar
 * geometry that onDraw reuses, and setValue stores the score and triggers a redraw.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class BoDetailScore : View {

    private var margin = 0f

    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var ySpacing = 0f
    private lateinit var paint: Paint
    private var score = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        // -1 keeps the marker hidden until setValue supplies a non-negative score.
        score = -1.0f
    }

    private fun initPaint() {
        paint = Paint()
        paint.style = Paint.Style.FILL
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val scrWidth = width.toFloat()
        // The bar spans the middle 80% of the width; with a thickness of h/3 centred at h/3, it
        // covers h/6 to h/2.
        margin = width / 10f
        xWithStart = margin
        xWithEnd = scrWidth - margin
        ySpacing = h / 3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xWithStart = xWithStart
        val ySpacing = ySpacing
        val xWithEnd = xWithEnd
        val color = intArrayOf(
            context.colorCompat(R.color.color_ff2727),
            context.colorCompat(R.color.color_fbae05),
            context.colorCompat(R.color.color_5fd788),
        )
        val shader = LinearGradient(
            xWithStart,
            ySpacing,
            xWithEnd,
            ySpacing,
            color,
            null,
            Shader.TileMode.MIRROR
        )
        paint.shader = shader
        paint.strokeWidth = this.ySpacing
        canvas.drawLine(
            xWithStart,
            ySpacing,
            xWithEnd,
            ySpacing,
            paint
        )

        // Triangle marker below the bar at the score position (score on a 0..10 scale)
        if (score >= 0) {
            paint.shader = null
            paint.strokeWidth = this.ySpacing / 7.toFloat()
            paint.color = context.colorCompat(R.color.color_black)
            paint.style = Paint.Style.STROKE
            // There is no clamping: with bar ends at 50 and 450, score 5 gives 250 and score 12
            // gives 530, past the bar's end.
            val x = xWithStart + (xWithEnd - xWithStart) * score / 10
            val path = Path()
            // The apex sits at 4/3 ySpacing, inside the bar's lower half, and the base sits at 2.5
            // ySpacing, widened by the stroke width on each side.
            path.moveTo(x, ySpacing * 2 - ySpacing * 2 / 3)
            path.lineTo(
                x - this.ySpacing / 2 - paint.strokeWidth,
                ySpacing * 2 + ySpacing / 2
            )
            path.lineTo(
                x + this.ySpacing / 2 + paint.strokeWidth,
                ySpacing * 2 + ySpacing / 2
            )
            path.close()
            canvas.drawPath(path, paint)
        }
    }


    fun setValue(score: Float): BoDetailScore {
        this.score = score
        // postInvalidate allows calls from off the UI thread, and returning this allows chaining.
        postInvalidate()
        return this
    }
}
