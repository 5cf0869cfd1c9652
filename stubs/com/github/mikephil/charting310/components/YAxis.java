// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.components;

/** A y axis on the left or right of the chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mMinWidth = 0f;
    private float mMaxWidth = Float.POSITIVE_INFINITY;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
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

    public float getSpaceTop() {
        return mSpaceTop;
    }

    /** Room above the data maximum, in percent of the data range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** Sets the range in use from the data range plus the top and bottom room. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        calculate(dataMin, dataMax, range * mSpaceBottom / 100f, range * mSpaceTop / 100f);
    }
}
