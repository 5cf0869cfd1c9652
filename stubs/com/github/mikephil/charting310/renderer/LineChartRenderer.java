// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting310.charts.BarLineChartBase;
import com.github.mikephil.charting310.data.CombinedData;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.data.LineData;
import com.github.mikephil.charting310.data.LineDataSet;
import com.github.mikephil.charting310.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting310.utils.Transformer;
import com.github.mikephil.charting310.utils.Utils;
import com.github.mikephil.charting310.utils.ViewPortHandler;

/** Draws line data sets as straight segments or smooth curves, with optional circles. */
public class LineChartRenderer extends DataRenderer {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    private LineData lineData() {
        Object data = mChart.getData();
        if (data instanceof LineData) return (LineData) data;
        if (data instanceof CombinedData) return ((CombinedData) data).getLineData();
        return null;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = lineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set, t);
        int count = range[1] - range[0] + 1;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(range[0] + i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        t.pointValuesToPixel(pts);
        if (set.getLineWidth() > 0f && count > 1) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
            float k = set.getCubicIntensity();
            for (int i = 1; i < count; i++) {
                float x0 = pts[i * 2 - 2];
                float y0 = pts[i * 2 - 1];
                float x1 = pts[i * 2];
                float y1 = pts[i * 2 + 1];
                // Each control point keeps the y of its own end point, so the curve runs level
                // through every entry; with k = 0.2 from x 0 to 100 the controls sit at x 20 and
                // 80. The library's cubic mode instead takes the slopes from neighbouring entries.
                if (cubic) {
                    float dx = (x1 - x0) * k;
                    path.cubicTo(x0 + dx, y0, x1 - dx, y1, x1, y1);
                } else {
                    path.lineTo(x1, y1);
                }
            }
            c.drawPath(path, mRenderPaint);
        }
        // The radius is converted from dp at draw time because the stub's data set stores it in
        // dp, whereas the library stores it already in pixels.
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        if (set.isDrawCirclesEnabled() && radius > 0f) {
            for (int i = 0; i < count; i++) {
                mCirclePaint.setColor(set.getCircleColor());
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, mCirclePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mCirclePaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius / 2f, mCirclePaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = lineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) drawValuesAndIcons(c, set);
    }
}
