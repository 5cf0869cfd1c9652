/*
 * Shows vital-sign readings in a TextView, coloring them by range and tracking which way the value
 * moved and whether the view may blink. setSpo2Text and setPrText sort an int into an ESTIMATE,
 * pass it to setColorByEstimate to pick the color, resize the unit part with an AbsoluteSizeSpan,
 * and set the text. refreshDirectionByNewValue compares an incoming value with the text currently
 * shown, so it has to run before the new text is set. isValueRising, isValueFalling and
 * getDirectionType then read its result. Blinking is driven from outside: enableToggleVisiable
 * arms it, each toggleVisiable call flips visibility, and resetAllStatus clears both blinking and
 * direction.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.evvelor.baselib.R
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.remotelinkerlib.utils.isNumberic

class AlarmTextView: TextView {



    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    constructor(context: Context): this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Only refreshDirectionByNewValue sets 2 or 3. An equal new value keeps the previous
     * direction, so 2 stays 2 until a lower value, a non-numeric text or a reset.
     */
    private var currentChangeDirectionType: Int = 1 //1 本身 2 上升 3下降

    /**
     * 根据新值刷新当前 位置
     */
    fun refreshDirectionByNewValue(newValue: Int) {
        // Reads the displayed text rather than a stored number, so the comparison uses whatever
        // setText last put there. For example, with 97 shown, newValue 99 gives 2 and newValue 95
        // gives 3.
        val currentValue = this.text.toString().trim()
        if (currentValue.isNumberic()) {
            val curVal = currentValue.toInt()
            if (newValue > curVal) {
                currentChangeDirectionType = 2
            } else if (newValue < curVal) {
                currentChangeDirectionType = 3
            }
        } else {
            // Text that fails isNumberic, such as the placeholder "--", gives no old value to
            // compare against, so the direction goes back to 1.
            resetValueDirectionType()
        }
    }

    fun resetAllStatus() {
        resetVisiable()
        resetValueDirectionType()
    }

    fun resetValueDirectionType() {
        currentChangeDirectionType = 1
    }

    fun isValueRising() =
        currentChangeDirectionType == 2

    fun isValueFalling() =
        currentChangeDirectionType == 3

    fun getDirectionType() =
        currentChangeDirectionType

    /**
     * Gates toggleVisiable. It is false by default, so toggling does nothing until
     * enableToggleVisiable(true) is called.
     */
    private var canFlash = false

    fun enableToggleVisiable(canFlash: Boolean){
        this.canFlash = canFlash
    }

    fun isFlashing(): Boolean {
        return canFlash
    }

    /**
     * Meant to be called repeatedly from outside. INVISIBLE keeps the view's layout space, so
     * surrounding views do not shift while it blinks.
     */
    fun toggleVisiable() {
        if (!canFlash) {
            return
        }
        if (visibility == View.VISIBLE){
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * Turns blinking off and forces VISIBLE, so a view left INVISIBLE in mid-blink is shown again.
     * Calling enableToggleVisiable(false) alone would not make it visible.
     */
    fun resetVisiable(){
        canFlash = false
        visibility = View.VISIBLE
    }

    enum class ESTIMATE{
        NONE, NORMAL, LIGHTLY, MEDIUM
    }

    /**
     * Always colors by estimate, for example color_5fd788 for NORMAL. setColorByEstimate differs,
     * because its default arguments ignore the estimate.
     */
    fun setText(text: CharSequence, estimate:ESTIMATE) {
        setText(text)
        setTextColor(
            context.getColor(
                when (estimate) {
                    ESTIMATE.NONE -> { R.color.color_3784fb}
                    ESTIMATE.NORMAL ->   R.color.color_5fd788
                    ESTIMATE.LIGHTLY ->  R.color.color_ff8c39
                    ESTIMATE.MEDIUM ->  R.color.color_ff2727
                }
            )
        )
    }

    /**
     * isPolice takes priority and gives color_ff2727 whatever the estimate is. Otherwise
     * onlyPrimary gives color_3784fb. Only when both are false is the estimate mapped, the same
     * way setText(text, estimate) maps it.
     */
    private fun setColorByEstimate(estimate: ESTIMATE, onlyPrimary: Boolean = true, isPolice: Boolean= false){
        if (isPolice){
            setTextColor(
                context.getColor(
                    R.color.color_ff2727
                )
            )
        }else{
                if (onlyPrimary) {
                    setTextColor(context.getColor(R.color.color_3784fb))
                } else {
                    setTextColor(
                        context.getColor(
                            when (estimate) {
                                ESTIMATE.NONE -> {
                                    R.color.color_3784fb
                                }
                                ESTIMATE.NORMAL -> R.color.color_5fd788
                                ESTIMATE.LIGHTLY -> R.color.color_ff8c39
                                ESTIMATE.MEDIUM -> R.color.color_ff2727
                            }
                        )
                    )
                }
        }
    }

    fun setSpo2Text(value: Int, isPolice: Boolean, onlyPrimary: Boolean = true, hasUnit:Boolean = true, textSize: Float = 16f){

        val spanStr: SpannableString
        // Values listed in InvalidValue.SPO2 are checked first, so they show "--" even if they
        // fall inside a range below. Otherwise 95..100 is NORMAL, 90..94 is LIGHTLY, and
        // everything else is MEDIUM, including 70..89 and anything below 70 or above 100. For
        // example, 92 gives "92 %" and LIGHTLY.
        val estimate = if (InvalidValue.SPO2.contains(value)) {
            spanStr = SpannableString("${if (hasUnit){ "-- %"} else{ "--"}}")
            ESTIMATE.NONE
        } else if (value in 95..100){
            spanStr = SpannableString("${if (hasUnit){ "$value %"} else{ "$value"}}")
            ESTIMATE.NORMAL
        } else if (value in 90..94) {
            spanStr = SpannableString("${if (hasUnit){ "$value %"} else{ "$value"}}")
            ESTIMATE.LIGHTLY
        } else if (value in 70..89) {
            spanStr = SpannableString("${if (hasUnit){ "$value %"} else{ "$value"}}")
            ESTIMATE.MEDIUM
        } else {
            spanStr = SpannableString("${if (hasUnit){ "$value %"} else{ "$value"}}")
            ESTIMATE.MEDIUM
        }
        setColorByEstimate(estimate, onlyPrimary = onlyPrimary, isPolice = isPolice)
        // The span covers only the last character, the "%". sp2px turns textSize into pixels,
        // which fits AbsoluteSizeSpan with dip set to false. Without a unit no span is added, and
        // the number keeps the view's own size.
        if (hasUnit) spanStr.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(textSize), false), spanStr.length - 1, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(spanStr)
    }

    fun setPrText(value: Int, type: Int, isPolice: Boolean, onlyPrimary: Boolean= true, hasUnit: Boolean = true, textSize: Float = 16f){
        var spanStr: SpannableString?= null
        val estimate: ESTIMATE
        // type picks one of three range tables. Any type other than 0, 1 or 2 leaves spanStr null,
        // so no color is set, the span call is skipped and setText(null) clears the text.
        when(type) {
            0 -> {
                // Type 0 ranges: 70..190 is NORMAL, 60..69 or 191..220 is LIGHTLY, 30..59 or
                // 221..250 is MEDIUM, and values outside 30..250 fall to NONE. Only this type
                // honors hasUnit. For example, 65 with a unit gives "65 " plus unit_min and
                // LIGHTLY.
                estimate = if (InvalidValue.PR.contains(value)) {
                    spanStr = SpannableString("${if (hasUnit){ "-- ${ context.getString(com.evvelor.common.R.string.unit_min)}"} else"--"}")
                    ESTIMATE.NONE
                } else if (value in 70..190) {
                    spanStr = SpannableString("${if (hasUnit){ "$value ${ context.getString(com.evvelor.common.R.string.unit_min)}"} else "$value"}")
                    ESTIMATE.NORMAL
                } else if((value in 191..220) || (value in 60..69)) {
                    spanStr = SpannableString("${if (hasUnit){ "$value ${ context.getString(com.evvelor.common.R.string.unit_min)}"} else "$value"}")
                    ESTIMATE.LIGHTLY
                } else if((value in 221..250) || (value in 30..59)) {
                    spanStr = SpannableString("${if (hasUnit){ "$value ${ context.getString(com.evvelor.common.R.string.unit_min)}"} else "$value"}")
                    ESTIMATE.MEDIUM
                } else {
                    spanStr = SpannableString("${if (hasUnit){ "$value ${ context.getString(com.evvelor.common.R.string.unit_min)}"} else "$value"}")
                    ESTIMATE.NONE
                }
                setColorByEstimate(estimate, onlyPrimary = onlyPrimary, isPolice = isPolice)

            }
            1 -> {
                // Type 1 always appends unit_min, whatever hasUnit says. 60..120 is NORMAL, 50..59
                // or 121..140 is LIGHTLY, and every other valid value is MEDIUM, including those
                // below 30 or above 170.
                estimate = if (InvalidValue.PR.contains(value)) {
                    spanStr = SpannableString("-- ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.NONE
                } else if (value in 60..120) {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.NORMAL
                } else if ((value in 121..140) || (value in 50..59)) {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.LIGHTLY
                } else if ((value in 141..170) || (value in 30..49)) {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.MEDIUM
                } else {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.MEDIUM
                }
                setColorByEstimate(estimate, onlyPrimary = onlyPrimary, isPolice = isPolice)
            }
            2 -> {
                // Type 2 also always appends the unit. 60..100 is NORMAL, 50..59 or 101..120 is
                // LIGHTLY, 30..49 or 121..150 is MEDIUM, and values outside 30..150 are NONE.
                estimate = if (InvalidValue.PR.contains(value)) {
                    spanStr = SpannableString("-- ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.NONE
                } else if (value in 60..100) {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.NORMAL
                } else if ((value in 101..120) || (value in 50..59)) {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.LIGHTLY
                } else if ((value in 121..150) || (value in 30..49)) {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.MEDIUM
                } else {
                    spanStr = SpannableString("$value ${ context.getString(com.evvelor.common.R.string.unit_min)}")
                    ESTIMATE.NONE
                }
                setColorByEstimate(estimate, onlyPrimary = onlyPrimary, isPolice = isPolice)
            }
        }
        // The span starts just after the first space, so it sizes the unit. In "72 " plus the
        // unit, the space is at index 2 and the span begins at 3. With hasUnit false in type 0
        // there is no space, so indexOf gives -1, the span starts at 0 and textSize applies to the
        // whole number.
        spanStr?.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(textSize), false),
            spanStr.indexOf(" ") +1,
            spanStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setText(spanStr)

    }

}
