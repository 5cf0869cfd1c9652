// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting310.components.Description;
import com.github.mikephil.charting310.components.Legend;
import com.github.mikephil.charting310.components.LegendEntry;
import com.github.mikephil.charting310.data.ChartData;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.interfaces.datasets.IDataSet;
import com.github.mikephil.charting310.renderer.DataRenderer;
import com.github.mikephil.charting310.utils.Utils;
import com.github.mikephil.charting310.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: a view holding the data, legend and description and drawing them. Nothing
 * is animated: animate calls just redraw.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    // Fields set in init() have no initialisers: init() runs from this constructor, before the
    // initialisers of subclasses would run.
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected Legend mLegend;
    protected Description mDescription;
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;

    private String mNoDataText;
    private boolean mTouchEnabled;
    private boolean mHighlightPerDragEnabled;
    private float mDragDecelerationFrictionCoef;
    private int mMaxVisibleCount;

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
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescription = new Description();
        mNoDataText = "No chart data available.";
        mTouchEnabled = true;
        mHighlightPerDragEnabled = true;
        mDragDecelerationFrictionCoef = 0.9f;
        mMaxVisibleCount = 100;
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Sets the data (null clears it) and redraws. */
    public void setData(T data) {
        mData = data;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes what depends on the data, after it changed. */
    public abstract void notifyDataSetChanged();

    /** Removes all data sets from the data. */
    public void clearValues() {
        if (mData != null) {
            mData.getDataSets().clear();
            mData.notifyDataChanged();
        }
        invalidate();
    }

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

    public Description getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        // The flag is only stored and nothing in this stub reads it. In the library, a drag
        // highlights the values under the finger while this is on.
        mHighlightPerDragEnabled = enabled;
    }

    /** Kept between 0 and 0.999; this chart does not fling, so it is not applied. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    /** Value texts are drawn only while at most this many entries of a set are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** Redraws at once; this stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Draws the no-data text centred; returns true when there is no data. */
    protected boolean drawNoData(Canvas canvas) {
        if (mData != null) return false;
        if (!TextUtils.isEmpty(mNoDataText)) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        return true;
    }

    protected void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) return;
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(Utils.convertDpToPixel(mDescription.getTextSize()));
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        float x;
        float y;
        if (mDescription.hasCustomPosition()) {
            x = mDescription.getX();
            y = mDescription.getY();
        } else {
            x = getWidth() - mViewPortHandler.offsetRight() - Utils.convertDpToPixel(mDescription.getXOffset());
            y = getHeight() - mViewPortHandler.offsetBottom() - Utils.convertDpToPixel(mDescription.getYOffset());
        }
        canvas.drawText(mDescription.getText(), x, y, mDescPaint);
    }

    /** The legend entries: the custom ones, or one per data set with a label. */
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mLegend.getCustom() != null) {
            for (LegendEntry e : mLegend.getCustom()) entries.add(e);
            return entries;
        }
        if (mData == null) return entries;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null) continue;
            // Each labelled set gives one entry in its getColor colour. The library instead adds
            // one form per colour of a set and labels only the last of them.
            entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor()));
        }
        return entries;
    }

    /** Height the legend takes in pixels, 0 when disabled. */
    protected float legendHeight() {
        if (!mLegend.isEnabled()) return 0f;
        return Utils.convertDpToPixel(mLegend.getTextSize()) + Utils.convertDpToPixel(mLegend.getYOffset()) * 2f;
    }

    /** Draws the legend entries in one row at the legend's alignment. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<LegendEntry> entries = legendEntries();
        if (entries.isEmpty()) return;
        mLegendLabelPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        float space = Utils.convertDpToPixel(6f);
        float textHeight = mLegendLabelPaint.getTextSize();
        float yOffset = Utils.convertDpToPixel(mLegend.getYOffset());
        float baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? yOffset + textHeight
                : getHeight() - yOffset;
        float total = 0f;
        for (LegendEntry e : entries) total += entryWidth(e) + space;
        // Only RIGHT is checked, so CENTER is laid out like LEFT here, whereas the library centres
        // the legend row.
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - mViewPortHandler.offsetRight() - total
                : mViewPortHandler.offsetLeft();
        for (LegendEntry e : entries) {
            float formSize = formSize(e);
            if (e.form != Legend.LegendForm.NONE && formSize > 0f) {
                mLegendFormPaint.setColor(e.formColor);
                float cy = baseline - textHeight / 3f;
                if (e.form == Legend.LegendForm.LINE) {
                    mLegendFormPaint.setStrokeWidth(Utils.convertDpToPixel(Float.isNaN(e.formLineWidth) ? 3f : e.formLineWidth));
                    canvas.drawLine(x, cy, x + formSize, cy, mLegendFormPaint);
                } else if (e.form == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, cy, formSize / 2f, mLegendFormPaint);
                } else {
                    canvas.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, mLegendFormPaint);
                }
                // The gap between form and label is half of the 6 dp entry space, which is 3 dp
                // and matches the 3 dp added in entryWidth. The library's default form-to-text
                // space is 5 dp.
                x += formSize + space / 2f;
            }
            if (e.label != null) {
                canvas.drawText(e.label, x, baseline, mLegendLabelPaint);
                x += mLegendLabelPaint.measureText(e.label);
            }
            x += space;
        }
    }

    private float formSize(LegendEntry e) {
        return Utils.convertDpToPixel(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
    }

    private float entryWidth(LegendEntry e) {
        float w = e.label == null ? 0f : mLegendLabelPaint.measureText(e.label);
        if (e.form != Legend.LegendForm.NONE && formSize(e) > 0f) w += formSize(e) + Utils.convertDpToPixel(3f);
        return w;
    }
}
