// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the slices clockwise from the top, with the optional hole, slice labels and values. */
public class PieChartRenderer extends DataRenderer {

    private final PieChart mChart;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint.setColor(Color.WHITE);
        mValuePaint.setColor(Color.WHITE);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f) return;
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        float[] mids = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getVal()) / sum * 360f * mAnimator.getPhaseY();
            mRenderPaint.setColor(set.getColor(i));
            if (sweep > 0f) c.drawArc(circle, angle, sweep, true, mRenderPaint);
            mids[i] = angle + sweep / 2f;
            angle += sweep;
        }
        // The hole is always white here, with no translucent ring around it; the library takes the
        // chart's hole colour and by default draws such a ring.
        if (mChart.isDrawHoleEnabled()) c.drawCircle(cx, cy, radius * 0.5f, mHolePaint);
        float textRadius = mChart.isDrawHoleEnabled() ? radius * 0.75f : radius * 0.6f;
        ValueFormatter f = set.getValueFormatter();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getVal() == 0f) continue;
            float x = cx + (float) Math.cos(Math.toRadians(mids[i])) * textRadius;
            float y = cy + (float) Math.sin(Math.toRadians(mids[i])) * textRadius;
            if (mChart.isDrawSliceTextEnabled() && e.getXIndex() >= 0 && e.getXIndex() < data.getXValCount()) {
                c.drawText(data.getXVals().get(e.getXIndex()), x, y, mValuePaint);
                y += mValuePaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                // The raw value goes to the formatter; the library passes the slice's percentage
                // of the sum instead when percent values are enabled on the chart.
                String text = f != null ? f.getFormattedValue(e.getVal(), e, 0, mViewPortHandler) : String.valueOf(e.getVal());
                if (text != null) c.drawText(text, x, y, mValuePaint);
            }
        }
    }
}
