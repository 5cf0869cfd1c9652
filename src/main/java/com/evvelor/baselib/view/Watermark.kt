/*
 * Draws one bold, centre-aligned text string rotated -25 degrees about the view centre; the text
 * comes from a string resource and setText can replace it.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class Watermark(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val mTextPaint = TextPaint()
    private var mText = "Demo Data"
    private var mDegrees = -25f
    private var mTextSize = 120f
    private var mDx = 100f
    private var mDy = 240f
    private var textWidth = 0
    private var textHeight = 0

    init {
        mTextPaint.color = colorCompat(context, R.color.color_e9e8eb_333a47)
        mTextPaint.textSize = mTextSize
        mTextPaint.typeface = Typeface.DEFAULT_BOLD
        mTextPaint.isAntiAlias = true
        mTextPaint.textAlign = Paint.Align.CENTER
        mText = context.getString(com.evvelor.common.R.string.demo_data)
        val rect = Rect()
        mTextPaint.getTextBounds(mText, 0, mText.length, rect)
        // textWidth starts at 0, so this keeps the measured width; textHeight adds 10 px to the
        // measured height.
        textWidth = if (textWidth > rect.width()) textWidth else rect.width()
        textHeight = rect.height() + 10
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.rotate(
            mDegrees,
            width / 2f, height / 2f
        )
        canvas.save()
        // With Align.CENTER, x is the centre of the text. Example: bounds of 600 by 90 give x =
        // (600 + 100) / 2 = 350 and y = 100 * 1.5 + 240 = 390, before rotation.
        canvas.drawText(
            mText,
            (textWidth + mDx) / 2,
            textHeight * 1.5f + mDy,
            mTextPaint
        )
        canvas.restore()
        canvas.restore()
    }

    /**
     * Only the string changes; textWidth and textHeight keep the measurements from init, so the
     * position does not follow the new text's size.
     */
    fun setText(text: String): Watermark {
        mText = text
        invalidate()
        return this
    }
}
