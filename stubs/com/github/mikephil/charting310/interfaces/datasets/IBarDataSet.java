// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.interfaces.datasets;

import com.github.mikephil.charting310.data.BarEntry;

/** A data set drawn as bars. */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {

    int getBarShadowColor();
}
