package com.evvelor.checkpod.widget.mpchart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Line chart of the SpO2 values of a Checkme Pod app record: the OxySmart module's SpO2Chart.
 */
public class SpO2Chart extends com.evvelor.lib.oxysmart.widget.SpO2Chart {

    public SpO2Chart(Context context) {
        super(context);
    }

    public SpO2Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpO2Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
