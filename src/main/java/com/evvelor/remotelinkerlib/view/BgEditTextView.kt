/*
 * An EditText that draws its own background from four XML attributes: corner value, fill color,
 * stroke width and stroke color. Each constructor chains to the three-argument one, which reads
 * those attributes and replaces the background with a drawable from createDrawable.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.utils.createDrawable

class BgEditTextView : EditText {
    constructor(context: Context) : this(context, null)
    /**
     * Passing editTextStyle keeps the platform's default EditText styling when the view is
     * inflated from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        android.R.attr.editTextStyle
    )
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // Any attribute left unset falls back to its default: corner 0, fill colorffffff, stroke
        // width 1 read as an int, and stroke color 999999.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BgEditTextView)
        val etViewCornerFloat =
            typedArray.getFloat(R.styleable.BgEditTextView_bgEditTextViewCornerFloat, 0f)
        val etViewInnerColor = typedArray.getColor(
            R.styleable.BgEditTextView_bgEditTextViewInnerColor,
            context.resources.getColor(R.color.colorffffff)
        )
        val etViewStrokeWidth =
            typedArray.getInt(R.styleable.BgEditTextView_bgEditTextViewStrokeWidth, 1)
        val etViewStrokeColor = typedArray.getColor(
            R.styleable.BgEditTextView_bgEditTextViewStrokeColor,
            context.resources.getColor(R.color.color999999)
        )
        // The TypedArray is recycled once all four values have been copied into locals, so they
        // stay usable afterwards.
        typedArray.recycle()
        // The arguments reach createDrawable in the order corner, stroke width, stroke color, fill
        // color.
        setBackgroundDrawable(
            createDrawable(
                etViewCornerFloat,
                etViewStrokeWidth,
                etViewStrokeColor,
                etViewInnerColor
            )
        )
    }
}
