// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting310.data.LineData;
import com.github.mikephil.charting310.renderer.LineChartRenderer;

/** A chart of lines. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new LineChartRenderer(this, mViewPortHandler);
    }

    public LineData getLineData() {
        return mData;
    }
}
