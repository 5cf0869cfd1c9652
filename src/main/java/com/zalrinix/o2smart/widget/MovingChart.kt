/*
 * Gives a BarChart subclass that only passes each constructor form through to the chart library.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart

class MovingChart : BarChart {

    constructor(context: Context?) : super(context)


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
