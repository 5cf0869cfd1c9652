/*
 * Draws a horizontal bar split into equal coloured segments, one per ItemBarData, with rounded
 * outer ends. Each segment gets a white label centred on it, each boundary between segments gets
 * its cutoff value printed below, and a segment can get an optional icon above it. onSizeChanged
 * sets the track and thickness that onDraw uses. setValue replaces the list and schedules a
 * redraw.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class ItemBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint: Paint = Paint()
    private var xWithEnd = 0f
    private var xWithStart = 0f
    private var ySpacing = 0f
    private var margin = 0f
    private var data: MutableList<ItemBarData> = mutableListOf()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 28f
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A tenth of the width is left free on each side; e.g. w 1000 and h 90 give a track from
        // 100 to 900 and a ySpacing of 30.
        margin = w.toFloat() / 10
        xWithStart = margin
        xWithEnd = w.toFloat() - margin
        // ySpacing is both the bar thickness and the end-circle diameter, and the bar's centre
        // line sits at 1.5 × ySpacing, the vertical middle of the view.
        ySpacing = h.toFloat() / 3
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning here also keeps segmentWidth from dividing by zero.
        if (data.isEmpty()) return
        // With the example track of 800 and four items, each segment is 200 wide.
        val segmentWidth = (xWithEnd - xWithStart) / data.size
        data.forEachIndexed { index, itemBarData ->
            paint.color = itemBarData.color
            paint.strokeWidth = ySpacing
            // The first segment's line starts at the centre of a circle, so its left end looks
            // rounded; the last segment ends the same way on the right.
            if (index == 0) {
                canvas.drawCircle(xWithStart + ySpacing / 2, ySpacing * 1.5f, ySpacing / 2, paint)
                canvas.drawLine(
                    xWithStart + ySpacing / 2,
                    ySpacing * 1.5f,
                    xWithStart + segmentWidth,
                    ySpacing * 1.5f,
                    paint
                )
            } else if (index == data.size - 1) {
                canvas.drawLine(
                    xWithStart + index * segmentWidth,
                    ySpacing * 1.5f,
                    xWithStart + (index + 1) * segmentWidth - ySpacing / 2,
                    ySpacing * 1.5f,
                    paint
                )
                canvas.drawCircle(
                    xWithStart + (index + 1) * segmentWidth - ySpacing / 2,
                    ySpacing * 1.5f,
                    ySpacing / 2,
                    paint
                )
            } else {
                canvas.drawLine(
                    xWithStart + index * segmentWidth,
                    ySpacing * 1.5f,
                    xWithStart + (index + 1) * segmentWidth,
                    ySpacing * 1.5f,
                    paint
                )
            }
            paint.strokeWidth = 1f
            // The label is white, centred in the segment and lowered by half its text height so it
            // sits on the bar's centre line.
            paint.color = context.colorCompat(R.color.color_white)
            canvas.drawText(itemBarData.text, xWithStart + index * segmentWidth + segmentWidth / 2, ySpacing * 1.5f + getTextHeight(paint, itemBarData.text)/2, paint)

            // A cutoff value marks the left edge of every segment after the first, drawn 25 px
            // above the view's bottom.
            if (index > 0) {
                paint.color = context.colorCompat(R.color.color_000000)
                canvas.drawText(itemBarData.cutoffValue, xWithStart + index * segmentWidth, ySpacing * 3 - 25, paint)
            }
            // Only items with a non-empty value get an icon, drawn from their drawable resource.
            if (itemBarData.value.isNotEmpty()) {
                val startBitmap = resources.getDrawable(itemBarData.drawable, null)
                val matrix = Matrix()
                // The icon is centred over the segment, and its top is two thirds of its height
                // above the bar's top edge (ySpacing), so its lower third overlaps the bar.
                matrix.postTranslate(
                    xWithStart + index * segmentWidth + segmentWidth / 2 - startBitmap.intrinsicWidth / 2f,
                    ySpacing - startBitmap.intrinsicHeight * 2 / 3f
                )
                canvas.drawBitmap(drawableToBitmap(startBitmap), matrix, Paint().apply {
                    isAntiAlias = true
                    isFilterBitmap = true
                })
            }
        }
    }

    fun setValue(data: List<ItemBarData>): ItemBar {
        // Copies the items into the view's own list, so later changes to the caller's list are not
        // drawn.
        this.data.clear()
        this.data.addAll(data)
        postInvalidate()
        return this

    }
}
