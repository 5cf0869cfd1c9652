// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bar data sets over a list of x value strings. */
public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
