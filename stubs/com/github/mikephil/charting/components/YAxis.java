// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * A y axis. Its range comes from the data unless a minimum or maximum is set; its labels are
 * spread evenly over that range.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mCustomMax;
    private boolean mCustomMin;
    private float mCustomMaxValue;
    private float mCustomMinValue;
    private float mMinWidth = 0f;
    private float mMaxWidth = Float.POSITIVE_INFINITY;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mGranularityEnabled = true;
    private YAxisValueFormatter mValueFormatter;

    /** The range in use, set by the chart. */
    public float mAxisMinimum;
    public float mAxisMaximum;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
        setYOffset(0f);
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setAxisMaxValue(float max) {
        mCustomMax = true;
        mCustomMaxValue = max;
    }

    public void setAxisMinValue(float min) {
        mCustomMin = true;
        mCustomMinValue = min;
    }

    public float getMinWidth() {
        return mMinWidth;
    }

    /** The narrowest the axis may be, in dp. */
    public void setMinWidth(float width) {
        mMinWidth = width;
    }

    public float getMaxWidth() {
        return mMaxWidth;
    }

    /** The widest the axis may be, in dp. */
    public void setMaxWidth(float width) {
        mMaxWidth = width;
    }

    /** count labels between 2 and 25; force puts one at each end of the range. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** Sets the range in use from the data range, unless a minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMin ? mCustomMinValue : dataMin;
        float max = mCustomMax ? mCustomMaxValue : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = 2f;
        }
        // Data ranges get 10 % of room above and below.
        if (!mCustomMin) min -= range * 0.1f;
        if (!mCustomMax) max += range * 0.1f;
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The values that get a label. */
    public float[] getLabelValues() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        int count = mLabelCount;
        if (mForceLabels || !mGranularityEnabled) {
            float[] values = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) values[i] = min + step * i;
            return values;
        }
        double interval = niceStep((max - min) / count);
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + interval * 1e-4; v += interval) n++;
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
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, this);
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 100f) / 100f);
    }
}
