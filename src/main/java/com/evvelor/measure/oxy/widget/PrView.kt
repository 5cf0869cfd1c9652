package com.evvelor.measure.oxy.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.evvelor.measure.oxy.data.OxySmartRtData

/**
 * Live pulse-rate trend (bpm), sampled from OxySmartRtData.prValue. The y range depends on who is
 * measured: adults 30..250, children 30..250, babies 60..250 bpm scale marks.
 */
class PrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OxyTrendView(context, attrs, defStyleAttr) {

    enum class TYPE(val marks: IntArray) {
        ADULT(intArrayOf(30, 80, 130, 180, 250)),
        CHILD(intArrayOf(30, 80, 130, 180, 250)),
        BABY(intArrayOf(60, 110, 160, 210, 250))
    }

    init {
        setLineColor(Color.rgb(0x2E, 0xB8, 0x5C))
        yMarks = TYPE.ADULT.marks
    }

    override fun sample(): Int = OxySmartRtData.prValue.toInt()

    fun setType(type: TYPE) {
        yMarks = type.marks
        invalidate()
    }
}
