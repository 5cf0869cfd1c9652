// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting310.charts.BarChart;
import com.github.mikephil.charting310.data.BarData;
import com.github.mikephil.charting310.data.BarEntry;
import com.github.mikephil.charting310.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting310.utils.Transformer;
import com.github.mikephil.charting310.utils.ViewPortHandler;

/** Draws each bar entry from 0 to its value, centred on its x and the bar width wide. */
public class BarChartRenderer extends DataRenderer {

    private final Paint mShadowPaint = new Paint();

    public BarChartRenderer(BarChart chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        BarChart chart = (BarChart) mChart;
        BarData data = chart.getData();
        if (data == null) return;
        RectF content = mViewPortHandler.getContentRect();
        float half = chart.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer t = chart.getTransformer(set.getAxisDependency());
            int[] range = visibleRange(set, t);
            mShadowPaint.setColor(set.getBarShadowColor());
            float[] pts = new float[4];
            for (int i = range[0]; i <= range[1]; i++) {
                BarEntry e = set.getEntryForIndex(i);
                pts[0] = e.getX() - half;
                pts[1] = e.getY();
                pts[2] = e.getX() + half;
                pts[3] = 0f;
                t.pointValuesToPixel(pts);
                float left = Math.min(pts[0], pts[2]);
                float right = Math.max(pts[0], pts[2]);
                if (right < content.left || left > content.right) continue;
                if (chart.isDrawBarShadowEnabled()) c.drawRect(left, content.top, right, content.bottom, mShadowPaint);
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(left, Math.min(pts[1], pts[3]), right, Math.max(pts[1], pts[3]), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = ((BarChart) mChart).getData();
        if (data == null) return;
        // Each value goes 5 dp above its entry point, negative bars included, unlike the library,
        // which labels negative bars below their end.
        for (IBarDataSet set : data.getDataSets()) drawValuesAndIcons(c, set);
    }
}
