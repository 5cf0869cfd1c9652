// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting310.components.YAxis;
import com.github.mikephil.charting310.data.BarData;
import com.github.mikephil.charting310.renderer.BarChartRenderer;

/** A chart of bars centred on their x values. */
public class BarChart extends BarLineChartBase<BarData> {

    /** Bar width in x units. */
    private static final float BAR_WIDTH = 0.85f;

    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mViewPortHandler);
    }

    /** Bars reach half a bar past the first and last x; y starts at 0. */
    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax(), BAR_WIDTH / 2f, BAR_WIDTH / 2f);
        mAxisLeft.calculate(Math.min(0f, mData.getYMin(YAxis.AxisDependency.LEFT)), Math.max(0f, mData.getYMax(YAxis.AxisDependency.LEFT)));
        mAxisRight.calculate(Math.min(0f, mData.getYMin(YAxis.AxisDependency.RIGHT)), Math.max(0f, mData.getYMax(YAxis.AxisDependency.RIGHT)));
    }

    public float getBarWidth() {
        return BAR_WIDTH;
    }

    /** Draws a shadow column behind each bar, in the data set's shadow colour. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }
}
