// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** A data set drawn as a line. */
public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    float getHighlightLineWidth();

    android.graphics.DashPathEffect getDashPathEffectHighlight();
}
