// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting310.charts.BarLineChartBase;
import com.github.mikephil.charting310.utils.ViewPortHandler;

/** Draws the line data first, then the scatter data on top. */
public class CombinedChartRenderer extends DataRenderer {

    private final LineChartRenderer mLineRenderer;
    private final ScatterChartRenderer mScatterRenderer;

    public CombinedChartRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
        mLineRenderer = new LineChartRenderer(chart, viewPortHandler);
        mScatterRenderer = new ScatterChartRenderer(chart, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        mLineRenderer.drawData(c);
        mScatterRenderer.drawData(c);
    }

    @Override
    public void drawValues(Canvas c) {
        mLineRenderer.drawValues(c);
        mScatterRenderer.drawValues(c);
    }
}
