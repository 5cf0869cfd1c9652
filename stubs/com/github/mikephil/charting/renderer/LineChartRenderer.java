// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws line data sets as straight segments (or one small triangle per entry in TRIANGLE mode)
 * into a bitmap the size of the chart, which is then drawn onto the chart.
 */
public class LineChartRenderer extends DataRenderer {

    /** Value texts are drawn only while at most this many entries of a set are in view. */
    private static final int MAX_VISIBLE_VALUES = 100;

    private final LineDataProvider mChart;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mDrawBitmap;
    private Canvas mBitmapCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (data == null || width <= 0 || height <= 0) return;
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            releaseBitmap();
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        int save = mBitmapCanvas.save();
        mBitmapCanvas.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(mBitmapCanvas, set);
        }
        mBitmapCanvas.restoreToCount(save);
        c.drawBitmap(mDrawBitmap, 0f, 0f, null);
    }

    /** Frees the drawing bitmap; the next draw makes a new one. */
    public void releaseBitmap() {
        if (mDrawBitmap != null) {
            mDrawBitmap.recycle();
            mDrawBitmap = null;
        }
        mBitmapCanvas = null;
    }

    /** Index range [from, to] of the entries inside the content area, with one more on each side. */
    private int[] visibleRange(ILineDataSet set, Transformer t) {
        RectF content = mViewPortHandler.getContentRect();
        float[] px = {content.left, 0f, content.right, 0f};
        t.pixelsToValue(px);
        int from = 0;
        int to = set.getEntryCount() - 1;
        while (from < to && set.getEntryForIndex(from + 1).getXIndex() < px[0]) from++;
        while (to > from && set.getEntryForIndex(to - 1).getXIndex() > px[2]) to--;
        return new int[]{from, to};
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set, t);
        int count = range[1] - range[0] + 1;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(range[0] + i);
            pts[i * 2] = e.getXIndex();
            pts[i * 2 + 1] = e.getVal() * mAnimator.getPhaseY();
        }
        t.pointValuesToPixel(pts);
        mRenderPaint.setColor(set.getColor());
        if (set.getMode() == LineDataSet.Mode.TRIANGLE) {
            float size = Utils.convertDpToPixel(4f);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                Path p = new Path();
                p.moveTo(x, y - size * 2f);
                p.lineTo(x - size, y);
                p.lineTo(x + size, y);
                p.close();
                c.drawPath(p, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            return;
        }
        // Lines here are always straight and nothing is filled below them; the library draws cubic
        // curves and a fill when the data set turns them on.
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        if (set.getLineWidth() > 0f && count > 1) {
            float[] lines = new float[(count - 1) * 4];
            for (int i = 0; i < count - 1; i++) {
                lines[i * 4] = pts[i * 2];
                lines[i * 4 + 1] = pts[i * 2 + 1];
                lines[i * 4 + 2] = pts[i * 2 + 2];
                lines[i * 4 + 3] = pts[i * 2 + 3];
            }
            c.drawLines(lines, mRenderPaint);
        }
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        // Circles are drawn whenever the radius is above zero and are always solid; the library
        // also checks the set's draw-circles flag and by default draws a hole in each.
        if (radius > 0f) {
            mCirclePaint.setColor(set.getCircleColor());
            for (int i = 0; i < count; i++) c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, mCirclePaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled() || !set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            int[] range = visibleRange(set, t);
            // The limit is fixed here; the library compares against the chart's max visible value
            // count, which the app can change.
            if (range[1] - range[0] + 1 > MAX_VISIBLE_VALUES) continue;
            mValuePaint.setColor(set.getValueTextColor());
            ValueFormatter f = set.getValueFormatter();
            float[] pt = new float[2];
            for (int i = range[0]; i <= range[1]; i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getXIndex();
                // The value is not scaled by the animation phase, unlike in drawDataSet, so during
                // an animation the texts sit at the final height; the library scales them too.
                pt[1] = e.getVal();
                t.pointValuesToPixel(pt);
                String text = f != null ? f.getFormattedValue(e.getVal(), e, s, mViewPortHandler) : String.valueOf(e.getVal());
                if (text != null) c.drawText(text, pt[0], pt[1] - Utils.convertDpToPixel(5f), mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) return;
        Entry e = set.getEntryForXIndex(h.getXIndex());
        if (e == null) return;
        float[] pt = {e.getXIndex(), e.getVal()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        RectF content = mViewPortHandler.getContentRect();
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
        c.drawLine(content.left, pt[1], content.right, pt[1], mHighlightPaint);
    }
}
