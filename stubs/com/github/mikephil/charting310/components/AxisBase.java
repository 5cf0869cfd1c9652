// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.components;

import android.graphics.Color;

import com.github.mikephil.charting310.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Range, labels, grid and limit lines of an axis. The range comes from the data plus the extra
 * space, unless a minimum or maximum is set.
 */
public abstract class AxisBase extends ComponentBase {

    private ValueFormatter mValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mSpaceMin;
    private float mSpaceMax;
    private boolean mDrawLimitLinesBehindData;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    /** The range in use, set by the chart from the data unless given. */
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /** Grid line width in dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** About this many labels, between 2 and 25, at rounded values. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** count labels between 2 and 25; force spreads exactly that many evenly from end to end. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** The smallest step between two labels; switches the step limit on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** Extra room below the data minimum, in axis units. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    /** Sets the range in use from the data range; extraBelow and extraAbove are added to it. */
    public void calculate(float dataMin, float dataMax, float extraBelow, float extraAbove) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - extraBelow - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + extraAbove + mSpaceMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** The values that get a label. */
    public float[] getLabelValues() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        int count = mLabelCount;
        if (mForceLabels) {
            float[] values = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) values[i] = min + step * i;
            return values;
        }
        double interval = niceStep((max - min) / count);
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + interval * 1e-4 && n < 1000; v += interval) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = (float) (first + interval * i);
        return values;
    }

    private static double niceStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) return 1;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return nice * mag;
    }

    /** The label text for a value: the formatter's, or the value without trailing zeros. */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) return mValueFormatter.getAxisLabel(value, this);
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 100f) / 100f);
    }
}
