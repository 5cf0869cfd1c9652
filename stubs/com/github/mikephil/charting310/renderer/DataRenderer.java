// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting310.charts.BarLineChartBase;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.formatter.ValueFormatter;
import com.github.mikephil.charting310.interfaces.datasets.IDataSet;
import com.github.mikephil.charting310.utils.Transformer;
import com.github.mikephil.charting310.utils.Utils;
import com.github.mikephil.charting310.utils.ViewPortHandler;

/**
 * Draws a chart's data. The render paint is handed out to the app, which may change it; the
 * data is then drawn with it.
 */
public abstract class DataRenderer {

    protected final BarLineChartBase<?> mChart;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getPaintRender() {
        return mRenderPaint;
    }

    /** Draws the data sets into the content area. */
    public abstract void drawData(Canvas c);

    /** Draws value texts and icons of the data sets that have them enabled. */
    public abstract void drawValues(Canvas c);

    /** Index range [from, to] of the entries inside the content area, one more on each side. */
    protected int[] visibleRange(IDataSet<? extends Entry> set, Transformer t) {
        RectF content = mViewPortHandler.getContentRect();
        float[] px = {content.left, 0f, content.right, 0f};
        t.pixelsToValue(px);
        int from = 0;
        int to = set.getEntryCount() - 1;
        while (from < to && set.getEntryForIndex(from + 1).getX() < px[0]) from++;
        while (to > from && set.getEntryForIndex(to - 1).getX() > px[2]) to--;
        return new int[]{from, to};
    }

    /**
     * Draws the value text (when enabled and at most the chart's maximum of entries is in view)
     * and the icon of each entry of the set.
     */
    protected void drawValuesAndIcons(Canvas c, IDataSet<? extends Entry> set) {
        if (!set.isVisible() || set.getEntryCount() == 0) return;
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set, t);
        boolean values = set.isDrawValuesEnabled() && range[1] - range[0] + 1 <= mChart.getMaxVisibleCount();
        if (!values && !set.isDrawIconsEnabled()) return;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        ValueFormatter f = set.getValueFormatter();
        float[] pt = new float[2];
        RectF content = mViewPortHandler.getContentRect();
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            pt[0] = e.getX();
            pt[1] = e.getY();
            t.pointValuesToPixel(pt);
            if (pt[0] < content.left - 1f || pt[0] > content.right + 1f) continue;
            if (values) {
                String text = f != null ? f.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                if (text != null) c.drawText(text, pt[0], pt[1] - Utils.convertDpToPixel(5f), mValuePaint);
            }
            Drawable icon = e.getIcon();
            if (icon != null && set.isDrawIconsEnabled()) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) Utils.convertDpToPixel(16f);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) Utils.convertDpToPixel(16f);
                icon.setBounds((int) pt[0] - w / 2, (int) pt[1] - h / 2, (int) pt[0] + w / 2, (int) pt[1] + h / 2);
                icon.draw(c);
            }
        }
    }
}
