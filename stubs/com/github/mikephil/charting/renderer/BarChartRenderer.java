// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws each bar entry as a rectangle from 0 to its value, centred on its x index. */
public class BarChartRenderer extends DataRenderer {

    private static final int MAX_VISIBLE_VALUES = 100;

    private final BarChart mChart;
    private final Paint mShadowPaint = new Paint();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Every set's bar is centred on the x index itself, so bars of several data sets at one x
     * index overlap here; the library places them side by side, split by the group space.
     */
    private RectF barRect(IBarDataSet set, BarEntry e, Transformer t) {
        float half = (1f - set.getBarSpace()) / 2f;
        float[] pts = {e.getXIndex() - half, e.getVal() * mAnimator.getPhaseY(), e.getXIndex() + half, 0f};
        t.pointValuesToPixel(pts);
        return new RectF(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]), Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        RectF content = mViewPortHandler.getContentRect();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            mShadowPaint.setColor(set.getBarShadowColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF r = barRect(set, set.getEntryForIndex(i), t);
                if (r.right < content.left || r.left > content.right) continue;
                if (mChart.isDrawBarShadowEnabled()) {
                    c.drawRect(r.left, content.top, r.right, content.bottom, mShadowPaint);
                }
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(r, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        RectF content = mViewPortHandler.getContentRect();
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled() || !set.isVisible()) continue;
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            int visible = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF r = barRect(set, set.getEntryForIndex(i), t);
                if (r.right >= content.left && r.left <= content.right) visible++;
            }
            // The limit is fixed at 100 here; the library instead compares against the chart's max
            // visible value count, which the app can change.
            if (visible > MAX_VISIBLE_VALUES) continue;
            mValuePaint.setColor(set.getValueTextColor());
            ValueFormatter f = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(set, e, t);
                if (r.right < content.left || r.left > content.right) continue;
                String text = f != null ? f.getFormattedValue(e.getVal(), e, s, mViewPortHandler) : String.valueOf(e.getVal());
                if (text != null) c.drawText(text, r.centerX(), r.top - Utils.convertDpToPixel(3f), mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) return;
        BarEntry e = set.getEntryForXIndex(h.getXIndex());
        if (e == null) return;
        Paint p = new Paint();
        p.setColor(set.getHighLightColor());
        // The alpha is fixed at 120 here; the library takes the data set's highlight alpha, which
        // is 120 by default.
        p.setAlpha(120);
        c.drawRect(barRect(set, e, mChart.getTransformer(set.getAxisDependency())), p);
    }
}
