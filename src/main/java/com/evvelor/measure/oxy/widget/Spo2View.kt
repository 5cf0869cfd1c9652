package com.evvelor.measure.oxy.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.measure.oxy.data.OxySmartRtData

/**
 * Live SpO2 trend (%), sampled from OxySmartRtData.spo2Value; the y range follows the chosen
 * OxyYAxisValue.
 */
class Spo2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OxyTrendView(context, attrs, defStyleAttr) {

    init {
        setLineColor(Color.rgb(0x04, 0x41, 0xA0))
        yMarks = OxyYAxisValue.Y_70_100.yValue
    }

    override fun sample(): Int = OxySmartRtData.spo2Value.toInt() and 0xFF

    fun refreshYAxis(axis: OxyYAxisValue) {
        yMarks = axis.yValue
        invalidate()
    }
}
