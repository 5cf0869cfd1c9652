/*
 * Implements a line chart directly on BarLineChartBase with LineData. init installs a
 * LineChartRenderer, and the renderer reads the data through getLineData, which comes from
 * LineDataProvider. The chart also widens an empty x range and frees the renderer's bitmap when
 * the view is detached.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer

class Spo2HrChart : BarLineChartBase<LineData>, LineDataProvider {

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    constructor(context: Context?) : super(context)


    override fun init() {
        super.init()

        // The base class calls init during construction, so the renderer is in place before
        // anything is drawn.
        mRenderer = LineChartRenderer(this, mAnimator, mViewPortHandler)
    }


    override fun calcMinMax() {
        super.calcMinMax()

        // If the data has values but a zero x range, as with one x label, the range becomes 1.
        if (mXAxis.mAxisRange == 0f && mData.yValCount > 0) {
            mXAxis.mAxisRange = 1f
        }
    }


    override fun getLineData(): LineData {
        return mData
    }


    override fun onDetachedFromWindow() {
        // The renderer's bitmap is released before the base detach logic runs.
        if (mRenderer != null && mRenderer is LineChartRenderer) {
            (mRenderer as LineChartRenderer).releaseBitmap()
        }
        super.onDetachedFromWindow()
    }
}
