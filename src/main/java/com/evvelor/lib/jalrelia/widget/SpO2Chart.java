/*
 * Makes a chart that draws LineData as lines on the base chart's axes. It sets the line renderer
 * after the base initialisation and returns the chart's data as line data for that renderer.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Line chart of the SpO2 values over a record; the detail screens move it together with the pulse-rate chart.
 */
public class SpO2Chart extends BarLineChartBase<LineData> implements LineDataProvider {

    public SpO2Chart(Context context) {
        super(context);
    }

    public SpO2Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpO2Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // super.init() runs first, so this renderer replaces whatever the base set. It is built
        // from the base chart's animator and viewport handler.
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        // The LineData passed to setData, or null before any data is set.
        return mData;
    }
}
