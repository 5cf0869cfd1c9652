/*
 * Builds a chart on the generic bar/line chart base that holds line data only. init installs the
 * library's line renderer, which reads the data back through getLineData because the chart acts as
 * its LineDataProvider.
 */
package com.evvelor.checkpod.widget.mpchart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Line chart of the temperatures of a Checkme Pod app record.
 */
public class TempChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public TempChart(Context context) {
        super(context);
    }

    public TempChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init() so the base's animator and viewport handler exist when the line
        // renderer is built from them.
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }
}
