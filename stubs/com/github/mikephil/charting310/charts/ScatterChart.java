// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting310.data.ScatterData;
import com.github.mikephil.charting310.renderer.ScatterChartRenderer;

/** A chart of one shape per entry. */
public class ScatterChart extends BarLineChartBase<ScatterData> {

    /** The built-in shapes of scatter entries. */
    public enum ScatterShape {
        SQUARE, CIRCLE, X
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new ScatterChartRenderer(this, mViewPortHandler);
    }
}
