// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/** Formats a y-axis label value. */
public interface YAxisValueFormatter {

    String getFormattedValue(float value, YAxis yAxis);
}
