/*
 * Adds no behavior to the charting library's bar chart; its three constructors pass straight
 * through, so the view can be built in code, from XML attributes, or with a default style
 * attribute.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class MovementChart extends BarChart {

    public MovementChart(Context context) {
        super(context);
    }

    public MovementChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovementChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
