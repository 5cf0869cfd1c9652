/*
 * Gives a TextView two prebuilt background drawables, one for the enabled state and one for the
 * disabled state, built from the BgTextView attributes. The constructor builds both and shows the
 * enabled one. Later, setCanClickable or the canClickable property switches enabled, clickable and
 * background together.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.utils.createDrawable

class BgTextView : TextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // The corner radius is read as dp and converted to pixels. The fill colors default to
        // color_333333 and color_bebebe when the attributes are absent.
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BgTextView)
        val cornerFloat = typedArray.getFloat(R.styleable.BgTextView_cornerFloat, 0f)
        val centerColor =
            typedArray.getColor(R.styleable.BgTextView_centerColor, context.resources.getColor(com.evvelor.baselib.R.color.color_333333))
        val centerColorNotClick = typedArray.getColor(
            R.styleable.BgTextView_centerColorNotClick,
            context.resources.getColor(com.evvelor.baselib.R.color.color_bebebe)
        )
        typedArray.recycle()
        enableClickBg = createDrawable(centerColor, ConvertUtils.dp2px(cornerFloat))
        notEnableClickBg = createDrawable(centerColorNotClick, ConvertUtils.dp2px(cornerFloat))
        background = enableClickBg
    }

    /**
     * Kotlin runs these initializers after super() and before the constructor body. So the
     * drawables that initView assigns are not reset to null afterwards.
     */
    private var enableClickBg: Drawable? = null
    private var notEnableClickBg: Drawable? = null

    fun setCanClickable(isEnable: Boolean) {
        isEnabled = isEnable
        setClickable(isEnable)
        setBgByEnable(isEnable)
    }

    var canClickable: Boolean
        get() = isEnabled && isClickable
        /**
         * The JVM name avoids a clash with the setCanClickable(Boolean) function, which already
         * has the signature this property setter would get.
         */
        @JvmName("changeCanClickable") set(value) = setCanClickable(value)

    fun setBgByEnable(isEnable: Boolean) {
        if (isEnable) {
            background = enableClickBg
        } else {
            background = notEnableClickBg
        }
    }

}
