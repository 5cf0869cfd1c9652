// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.data;

import com.github.mikephil.charting310.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line and scatter data drawn together; its data sets are theirs, lines first. */
public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    private LineData mLineData;
    private ScatterData mScatterData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        rebuild();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        rebuild();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    private void rebuild() {
        List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = new ArrayList<>();
        if (mLineData != null) sets.addAll(mLineData.getDataSets());
        if (mScatterData != null) sets.addAll(mScatterData.getDataSets());
        mDataSets = sets;
        notifyDataChanged();
    }
}
