package com.evvelor.checkpod.widget.mpchart;

import android.content.Context;

import com.github.mikephil.charting.data.LineData;

/**
 * Marker of the pulse rate chart of a Checkme Pod app record: the OxySmart module's HrMarkerView.
 */
public class HRMarkerView extends com.evvelor.lib.oxysmart.widget.HrMarkerView {

    public HRMarkerView(Context context, int layoutResource, LineData data) {
        super(context, layoutResource, data);
    }
}
