// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting310.components.Legend;
import com.github.mikephil.charting310.components.LimitLine;
import com.github.mikephil.charting310.components.XAxis;
import com.github.mikephil.charting310.components.YAxis;
import com.github.mikephil.charting310.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting310.utils.Transformer;
import com.github.mikephil.charting310.utils.Utils;

/**
 * A chart with an x axis and a left and a right y axis. Zoom and drag live in the viewport's
 * touch matrix. A finger drags the content sideways when dragging is enabled; there is no pinch
 * zoom and no fling.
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
    protected Paint mLimitLinePaint;
    protected Paint mBorderPaint;
    protected Paint mGridBackgroundPaint;

    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground;
    private float mBorderWidth = 1f;
    private float mPendingMoveX = Float.NaN;
    private float mLastTouchX;
    private float mLastTouchY;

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
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        // The axis line stroke is fixed here at 1 dp, and drawAxisLines never reads an axis line
        // width, whereas MPAndroidChart draws each axis with the width set through its
        // setAxisLineWidth.
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint = new Paint();
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** Sets the axis ranges from the data. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax(), 0f, 0f);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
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
            String label = axis.getFormattedLabel(v);
            if (label != null) widest = Math.max(widest, mAxisLabelPaint.measureText(label));
        }
        widest += Utils.convertDpToPixel(axis.getXOffset()) * 2f;
        float min = Utils.convertDpToPixel(axis.getMinWidth());
        float max = axis.getMaxWidth() == Float.POSITIVE_INFINITY ? Float.MAX_VALUE : Utils.convertDpToPixel(axis.getMaxWidth());
        return Math.max(min, Math.min(max, widest));
    }

    /** Sets the content area from the axis label sizes and the legend. */
    protected void calculateOffsets() {
        // The smallest margin on each side is 10 dp here. MPAndroidChart's default minimum offset
        // is 15 dp, and it can be changed with setMinOffset.
        float min = Utils.convertDpToPixel(10f);
        float left = yAxisWidth(mAxisLeft);
        float right = yAxisWidth(mAxisRight);
        float top = 0f;
        float bottom = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = Utils.convertDpToPixel(mXAxis.getTextSize()) + Utils.convertDpToPixel(mXAxis.getYOffset()) * 2f;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h; else top += h;
        }
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += legendHeight(); else bottom += legendHeight();
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));
        prepareValuePxMatrix();
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, false);
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
        mRightAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisRange);
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** Scrolls so that this x value is at the left edge, as far as the content allows, on the next draw. */
    public void moveViewToX(float xValue) {
        mPendingMoveX = xValue;
        invalidate();
    }

    /** Zooms all the way out, to the smallest scale allowed. */
    public void resetZoom() {
        mViewPortHandler.refresh(new Matrix(), this, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        // Unlike MPAndroidChart, where ranges and offsets are recomputed through
        // notifyDataSetChanged or auto-scaling, this stub recomputes the data bounds, axis ranges
        // and content area on every draw. Data edited without a notify call therefore shows here
        // but may not in the library.
        mData.notifyDataChanged();
        calcMinMax();
        calculateOffsets();
        if (!Float.isNaN(mPendingMoveX) && mViewPortHandler.hasChartDimens()) {
            float[] pt = {mPendingMoveX, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
            m.postTranslate(mViewPortHandler.contentLeft() - pt[0], 0f);
            mViewPortHandler.refresh(m, this, false);
            mPendingMoveX = Float.NaN;
        }
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        drawGrid(canvas, content);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, content, mAxisLeft);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, content, mAxisRight);

        int save = canvas.save();
        canvas.clipRect(content);
        // Only the data and the value texts are rendered here, with no highlight pass. The library
        // draws highlighted entries over the data after this step.
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restoreToCount(save);

        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, content, mAxisLeft);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, content, mAxisRight);
        if (mRenderer != null) mRenderer.drawValues(canvas);
        drawAxisLines(canvas, content);
        if (mDrawBorders) {
            mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(mBorderWidth));
            canvas.drawRect(content, mBorderPaint);
        }
        drawXLabels(canvas, content);
        drawYLabels(canvas, content, mAxisLeft);
        drawYLabels(canvas, content, mAxisRight);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** The x range in view, [min, max]. */
    private float[] visibleX(RectF content) {
        float[] px = {content.left, 0f, content.right, 0f};
        mLeftAxisTransformer.pixelsToValue(px);
        return new float[]{Math.max(mXAxis.mAxisMinimum, px[0]), Math.min(mXAxis.mAxisMaximum, px[2])};
    }

    private float[] xLabelValues(RectF content) {
        float[] visible = visibleX(content);
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum;
        // Labels are spread over the part in view.
        mXAxis.mAxisMinimum = visible[0];
        mXAxis.mAxisMaximum = visible[1];
        float[] values = mXAxis.getLabelValues();
        mXAxis.mAxisMinimum = min;
        mXAxis.mAxisMaximum = max;
        return values;
    }

    private void drawGrid(Canvas canvas, RectF content) {
        float[] pt = new float[2];
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getGridLineWidth()));
            for (float v : xLabelValues(content)) {
                pt[0] = v;
                pt[1] = 0f;
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (pt[0] >= content.left - 1f && pt[0] <= content.right + 1f) canvas.drawLine(pt[0], content.top, pt[0], content.bottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            mGridPaint.setColor(axis.getGridColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
            Transformer t = getTransformer(axis.getAxisDependency());
            for (float v : axis.getLabelValues()) {
                pt[0] = mXAxis.mAxisMinimum;
                pt[1] = v;
                t.pointValuesToPixel(pt);
                if (pt[1] >= content.top - 1f && pt[1] <= content.bottom + 1f) canvas.drawLine(content.left, pt[1], content.right, pt[1], mGridPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, RectF content, YAxis axis) {
        if (axis.getLimitLines().isEmpty()) return;
        Transformer t = getTransformer(axis.getAxisDependency());
        float[] pt = new float[2];
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            pt[0] = mXAxis.mAxisMinimum;
            pt[1] = line.getLimit();
            t.pointValuesToPixel(pt);
            if (pt[1] < content.top || pt[1] > content.bottom) continue;
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            // Only the line itself is drawn. A limit line's label and dashed style, which
            // MPAndroidChart renders, are left out in this stub.
            canvas.drawLine(content.left, pt[1], content.right, pt[1], mLimitLinePaint);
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
        float[] pt = new float[2];
        for (float v : xLabelValues(content)) {
            pt[0] = v;
            pt[1] = 0f;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (pt[0] < content.left - 1f || pt[0] > content.right + 1f) continue;
            String label = mXAxis.getFormattedLabel(v);
            if (label == null || label.isEmpty()) continue;
            float x = pt[0];
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                x = Math.max(content.left + half, Math.min(content.right - half, x));
            }
            canvas.drawText(label, x, y, mAxisLabelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, RectF content, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float gap = Utils.convertDpToPixel(axis.getXOffset());
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = inside ? content.left + gap : content.left - gap;
        } else {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = inside ? content.right - gap : content.right + gap;
        }
        Transformer t = getTransformer(axis.getAxisDependency());
        float[] pt = new float[2];
        for (float v : axis.getLabelValues()) {
            pt[0] = mXAxis.mAxisMinimum;
            pt[1] = v;
            t.pointValuesToPixel(pt);
            if (pt[1] < content.top - 1f || pt[1] > content.bottom + 1f) continue;
            String label = axis.getFormattedLabel(v);
            if (label != null) canvas.drawText(label, x, pt[1] + mAxisLabelPaint.getTextSize() / 2.5f, mAxisLabelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling here is only this one-finger drag. The library routes touches to a chart
        // touch listener that also highlights tapped values and calls the gesture listeners, and
        // neither happens in this stub.
        if (!isTouchEnabled() || !mDragEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                if (mViewPortHandler.getScaleX() > 1f) {
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                m.postTranslate(event.getX() - mLastTouchX, event.getY() - mLastTouchY);
                mViewPortHandler.refresh(m, this, true);
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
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

    /** True when either axis may be scaled. */
    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Kept as set; this chart has no pinch zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Kept as set; this chart has no double-tap zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public int getBorderColor() {
        return mBorderPaint.getColor();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }
}
