package com.evvelor.checkpod.widget.mpchart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Line chart of the pulse rate of a Checkme Pod app record: the OxySmart module's HrChart.
 */
public class HRChart extends com.evvelor.lib.oxysmart.widget.HrChart {

    public HRChart(Context context) {
        super(context);
    }

    public HRChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
