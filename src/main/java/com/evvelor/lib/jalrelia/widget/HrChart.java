/*
 * Makes a chart that draws LineData as lines on the base chart's axes. It does this by putting the
 * line renderer in place after the base setup and by returning the chart's data as line data.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Line chart of the pulse rate over a record, drawn under the SpO2 chart of the same screen.
 */
public class HrChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public HrChart(Context context) {
        super(context);
    }

    public HrChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HrChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The renderer is built after super.init() so that it uses the animator and viewport
        // handler of the base chart and is the one left in place.
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        // mData is the LineData given to setData; it stays null until data has been set.
        return mData;
    }
}
