// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.formatter;

import com.github.mikephil.charting310.components.AxisBase;

/** Formats values and axis labels. Override getFormattedValue, or getAxisLabel for axes only. */
public abstract class ValueFormatter {

    /** The text of a value; by default the value without trailing zeros. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 100f) / 100f);
    }

    /** The text of an axis label; by default getFormattedValue(value). */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
