// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting310.data.CombinedData;
import com.github.mikephil.charting310.renderer.CombinedChartRenderer;

/** A chart of line and scatter data together, scatter shapes on top. */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CombinedChartRenderer(this, mViewPortHandler);
    }
}
