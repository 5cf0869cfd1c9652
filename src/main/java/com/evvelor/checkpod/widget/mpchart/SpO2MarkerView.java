package com.evvelor.checkpod.widget.mpchart;

import android.content.Context;

import com.github.mikephil.charting.data.LineData;

/**
 * Marker of the SpO2 chart of a Checkme Pod app record: the OxySmart module's SpO2MarkerView.
 */
public class SpO2MarkerView extends com.evvelor.lib.oxysmart.widget.SpO2MarkerView {

    public SpO2MarkerView(Context context, int layoutResource, LineData data) {
        super(context, layoutResource, data);
    }
}
