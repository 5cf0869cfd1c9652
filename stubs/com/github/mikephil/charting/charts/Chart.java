// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Base of all charts: a view holding the data, legend, description, marker and highlight, and
 * drawing them. Nothing is animated: animate calls just redraw.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    // Fields set in init() have no initialisers: init() runs from this constructor, before the
    // initialisers of subclasses would run.
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected Legend mLegend;
    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Highlight mHighlight;
    protected MarkerView mMarkerView;

    private String mDescription;
    private float mDescriptionX;
    private float mDescriptionY;
    private boolean mCustomDescriptionPosition;
    private String mNoDataText;
    private String mNoDataTextDescription;
    private boolean mTouchEnabled;
    private boolean mHighlightPerDragEnabled;
    private OnChartGestureListener mGestureListener;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the chart's parts; subclasses add theirs after calling super.init(). */
    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescription = "";
        mNoDataText = "No chart data available.";
        mTouchEnabled = true;
        mHighlightPerDragEnabled = true;
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(Utils.convertDpToPixel(9f));
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStrokeWidth(Utils.convertDpToPixel(3f));
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes what depends on the data, after the data changed. */
    public abstract void notifyDataSetChanged();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        if (mData != null) notifyDataSetChanged();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setDescriptionColor(int color) {
        mDescPaint.setColor(color);
    }

    /** Text size in dp, kept between 6 and 16. */
    public void setDescriptionTextSize(float size) {
        mDescPaint.setTextSize(Utils.convertDpToPixel(Math.max(6f, Math.min(16f, size))));
    }

    /** Where the description's right end is drawn, in pixels. */
    public void setDescriptionPosition(float x, float y) {
        mCustomDescriptionPosition = true;
        mDescriptionX = x;
        mDescriptionY = y;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** A second line shown under the no-data text. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    /** The paint of a part: 7 the no-data text, 11 the description, 18 the legend labels. */
    public Paint getPaint(int which) {
        switch (which) {
            case 7:
                return mInfoPaint;
            case 11:
                return mDescPaint;
            case 18:
                return mLegendLabelPaint;
            default:
                return null;
        }
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    /** Redraws at once; this stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public boolean isLogEnabled() {
        return false;
    }

    /** Highlights the entry h points at (null clears it) and redraws. */
    public void highlightValue(Highlight h, boolean callListener) {
        mHighlight = h != null && mData != null && mData.getEntryForHighlight(h) != null ? h : null;
        invalidate();
    }

    /** Draws the no-data text centred; returns true when there is no data. */
    protected boolean drawNoData(Canvas canvas) {
        if (mData != null && mData.getYValCount() > 0) return false;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (!TextUtils.isEmpty(mNoDataText)) canvas.drawText(mNoDataText, x, y, mInfoPaint);
        if (!TextUtils.isEmpty(mNoDataTextDescription)) {
            canvas.drawText(mNoDataTextDescription, x, y + mInfoPaint.getTextSize() * 1.5f, mInfoPaint);
        }
        return true;
    }

    protected void drawDescription(Canvas canvas) {
        if (TextUtils.isEmpty(mDescription)) return;
        float x = mCustomDescriptionPosition ? mDescriptionX : getWidth() - mViewPortHandler.offsetRight() - Utils.convertDpToPixel(10f);
        float y = mCustomDescriptionPosition ? mDescriptionY : getHeight() - mViewPortHandler.offsetBottom() - Utils.convertDpToPixel(10f);
        canvas.drawText(mDescription, x, y, mDescPaint);
    }

    /** Height the legend takes in pixels, 0 when disabled. */
    protected float legendHeight() {
        if (!mLegend.isEnabled()) return 0f;
        return Utils.convertDpToPixel(mLegend.getTextSize()) + Utils.convertDpToPixel(mLegend.getYOffset()) * 2f;
    }

    /** Draws one form and label per entry in a row, from the left edge at the legend's position. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!mLegend.isEnabled() || labels.isEmpty()) return;
        mLegendLabelPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float space = Utils.convertDpToPixel(6f);
        float textHeight = mLegendLabelPaint.getTextSize();
        float yOffset = Utils.convertDpToPixel(mLegend.getYOffset());
        float baseline = mLegend.getPosition() == Legend.LegendPosition.ABOVE_CHART_LEFT
                ? yOffset + textHeight
                : getHeight() - yOffset;
        float x = mViewPortHandler.offsetLeft();
        List<Integer> computed = mLegend.getComputedColors();
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (label == null) continue;
            int color = computed != null && i < computed.size() ? computed.get(i) : colors.get(i);
            if (formSize > 0f) {
                mLegendFormPaint.setColor(color);
                float cy = baseline - textHeight / 3f;
                if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    canvas.drawLine(x, cy, x + formSize, cy, mLegendFormPaint);
                } else {
                    canvas.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, mLegendFormPaint);
                }
                x += formSize + space / 2f;
            }
            canvas.drawText(label, x, baseline, mLegendLabelPaint);
            x += mLegendLabelPaint.measureText(label) + space;
        }
    }

    /** Draws the marker view at the highlighted entry, at pixel position (x, y). */
    protected void drawMarker(Canvas canvas, Entry e, float x, float y) {
        if (mMarkerView == null || mHighlight == null || e == null) return;
        mMarkerView.refreshContent(e, mHighlight);
        mMarkerView.draw(canvas, x, y);
    }
}
