// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis of x value strings and a left and a right y axis. Zoom and drag live in
 * the viewport's touch matrix; this chart handles no touches itself, the app installs a listener
 * that changes the matrix.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mAxisLabelPaint;
    protected Paint mBorderPaint;
    protected Paint mGridBackgroundPaint;

    /** The smallest x value shown, in x indices; the range is mXAxis.mAxisRange. */
    protected float mXChartMin;

    /**
     * These flags are only stored and returned; nothing in this class acts on them, while the
     * library's own touch listener reads them.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground;
    private boolean mCustomViewPortEnabled;
    private float mCustomLeft;
    private float mCustomTop;
    private float mCustomRight;
    private float mCustomBottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** Sets the x and y ranges from the data. */
    protected void calcMinMax() {
        int count = mData.getXValCount();
        mXChartMin = 0f;
        mXAxis.mAxisRange = Math.max(0, count - 1);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        float widest = 1f;
        List<String> xVals = mData.getXVals();
        for (String s : xVals) {
            if (s != null) widest = Math.max(widest, mAxisLabelPaint.measureText(s));
        }
        mXAxis.mLabelWidth = (int) Math.ceil(widest);
        calculateOffsets();
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float widest = 0f;
        for (float v : axis.getLabelValues()) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        widest += Utils.convertDpToPixel(10f);
        float min = Utils.convertDpToPixel(axis.getMinWidth());
        float max = axis.getMaxWidth() == Float.POSITIVE_INFINITY ? Float.MAX_VALUE : Utils.convertDpToPixel(axis.getMaxWidth());
        return Math.max(min, Math.min(max, widest));
    }

    /** Sets the content area from the axis label sizes and the legend, or from the custom offsets. */
    public void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            mViewPortHandler.restrainViewPort(mCustomLeft, mCustomTop, mCustomRight, mCustomBottom);
        } else {
            float min = Utils.convertDpToPixel(10f);
            float left = yAxisWidth(mAxisLeft);
            float right = yAxisWidth(mAxisRight);
            float top = 0f;
            float bottom = 0f;
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float h = Utils.convertDpToPixel(mXAxis.getTextSize()) + Utils.convertDpToPixel(mXAxis.getYOffset()) * 2f;
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h; else top += h;
            }
            if (mLegend.getPosition() == com.github.mikephil.charting.components.Legend.LegendPosition.ABOVE_CHART_LEFT) {
                top += legendHeight();
            } else {
                bottom += legendHeight();
            }
            mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));
        }
        prepareValuePxMatrix();
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, false);
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepare(mXChartMin, mXAxis.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepare(mXChartMin, mXAxis.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** Uses fixed offsets in pixels for the content area instead of computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mCustomLeft = left;
        mCustomTop = top;
        mCustomRight = right;
        mCustomBottom = bottom;
        // The offsets take effect at once here; the library instead posts the restrain call to the
        // view's message queue.
        calculateOffsets();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        prepareValuePxMatrix();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        drawGrid(canvas, content);

        int save = canvas.save();
        canvas.clipRect(content);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (mHighlight != null) mRenderer.drawHighlighted(canvas, mHighlight);
            mRenderer.drawValues(canvas);
        }
        canvas.restoreToCount(save);

        // Axis lines, border and labels are drawn, but no limit lines, which the library draws
        // from each axis.
        drawAxisLines(canvas, content);
        if (mDrawBorders) canvas.drawRect(content, mBorderPaint);
        drawXLabels(canvas, content);
        drawYLabels(canvas, content, mAxisLeft);
        drawYLabels(canvas, content, mAxisRight);

        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
        drawLegend(canvas, labels, colors);
        drawDescription(canvas);

        if (mHighlight != null) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(mHighlight);
            if (set != null && e != null && set.isHighlightEnabled()) {
                float[] pt = {e.getXIndex(), e.getVal()};
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
                if (pt[0] >= content.left && pt[0] <= content.right) drawMarker(canvas, e, pt[0], pt[1]);
            }
        }
    }

    /** The x indices in view, [first, last]. */
    private int[] visibleXRange(RectF content) {
        float[] px = {content.left, 0f, content.right, 0f};
        mLeftAxisTransformer.pixelsToValue(px);
        int first = Math.max(0, (int) Math.floor(px[0]));
        int last = Math.min(mData.getXValCount() - 1, (int) Math.ceil(px[2]));
        return new int[]{first, last};
    }

    /** Every how many x indices a label fits without overlapping its neighbour. */
    private int xLabelStep(RectF content) {
        float perIndex = content.width() * mViewPortHandler.getScaleX() / Math.max(1f, mXAxis.mAxisRange);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        float needed = mXAxis.mLabelWidth + mXAxis.getSpaceBetweenLabels() * mAxisLabelPaint.measureText("A");
        return Math.max(1, (int) Math.ceil(needed / Math.max(1f, perIndex)));
    }

    private void drawGrid(Canvas canvas, RectF content) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            int[] range = visibleXRange(content);
            int step = xLabelStep(content);
            float[] pt = new float[2];
            for (int i = range[0] - range[0] % step; i <= range[1]; i += step) {
                pt[0] = i;
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (pt[0] >= content.left && pt[0] <= content.right) canvas.drawLine(pt[0], content.top, pt[0], content.bottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            mGridPaint.setColor(axis.getGridColor());
            Transformer t = getTransformer(axis.getAxisDependency());
            float[] pt = new float[2];
            for (float v : axis.getLabelValues()) {
                pt[0] = 0f;
                pt[1] = v;
                t.pointValuesToPixel(pt);
                if (pt[1] >= content.top - 1f && pt[1] <= content.bottom + 1f) canvas.drawLine(content.left, pt[1], content.right, pt[1], mGridPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas, RectF content) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mAxisLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mAxisLinePaint);
        }
    }

    private void drawXLabels(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float offset = Utils.convertDpToPixel(mXAxis.getYOffset());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + offset + mAxisLabelPaint.getTextSize()
                : content.top - offset;
        List<String> xVals = mData.getXVals();
        int[] range = visibleXRange(content);
        int step = xLabelStep(content);
        float[] pt = new float[2];
        for (int i = range[0] - range[0] % step; i <= range[1]; i += step) {
            if (i < 0 || i >= xVals.size()) continue;
            pt[0] = i;
            pt[1] = 0f;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (pt[0] < content.left - 1f || pt[0] > content.right + 1f) continue;
            String label = mXAxis.getValueFormatter() != null
                    ? mXAxis.getValueFormatter().getXValue(xVals.get(i), i, mViewPortHandler)
                    : xVals.get(i);
            if (label != null) canvas.drawText(label, pt[0], y, mAxisLabelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, RectF content, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float gap = Utils.convertDpToPixel(5f);
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = inside ? content.left + gap : content.left - gap;
        } else {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = inside ? content.right - gap : content.right + gap;
        }
        float yShift = mAxisLabelPaint.getTextSize() / 2.5f + Utils.convertDpToPixel(axis.getYOffset());
        Transformer t = getTransformer(axis.getAxisDependency());
        float[] pt = new float[2];
        for (float v : axis.getLabelValues()) {
            pt[0] = 0f;
            pt[1] = v;
            t.pointValuesToPixel(pt);
            if (pt[1] < content.top - 1f || pt[1] > content.bottom + 1f) continue;
            String label = axis.getFormattedLabel(v);
            if (label != null) canvas.drawText(label, x, pt[1] + yShift, mAxisLabelPaint);
        }
    }

    /**
     * The entry nearest to a touch point: the x index under it, and of the data sets that allow
     * highlighting, the one whose entry there is closest in y. Null when there is none.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSetCount() == 0) return null;
        float[] pt = {x, y};
        mLeftAxisTransformer.pixelsToValue(pt);
        int xIndex = Math.round(pt[0]);
        if (xIndex < 0 || xIndex >= Math.max(mData.getXValCount(), 1)) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null) continue;
            float[] p = {e.getXIndex(), e.getVal()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            float d = Math.abs(p[1] - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(xIndex, i);
            }
        }
        return best;
    }

    /** The data set of the entry nearest to a touch point, or null. */
    public IBarLineScatterCandleBubbleDataSet getDataSetByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
    }

    /** Zooms by the given factors around (x, y), given in the viewport's content coordinates. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postScale(scaleX, scaleY, x, y);
        mViewPortHandler.refresh(m, this, true);
    }

    /** Stops the parents from taking over the touch stream, e.g. a scroll view while dragging. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
    }

    public boolean isFullyZoomedOut() {
        return mViewPortHandler.isFullyZoomedOut();
    }

    /** Always true: this chart adds no drag offsets beyond the content. */
    public boolean hasNoDragOffset() {
        // The library asks its viewport handler instead, which gives false once drag offsets are
        // set.
        return true;
    }

    /** Always false: the axes of this chart cannot be inverted. */
    public boolean isAnyAxisInverted() {
        // The library gives true when either y axis is set inverted.
        return false;
    }

    public boolean isDragDecelerationEnabled() {
        // Fixed here; in the library this is a flag that defaults to true and has a setter.
        return true;
    }

    public float getDragDecelerationFrictionCoef() {
        // Fixed at the library's default; the library lets the app set it.
        return 0.9f;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Always false: zoom follows the axes separately. */
    public boolean isPinchZoomEnabled() {
        // The library returns a settable flag that defaults to false.
        return false;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }
}
