// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set drawn as bars. */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {

    /** Part of each x slot left empty, 0..1. */
    float getBarSpace();

    int getBarShadowColor();
}
