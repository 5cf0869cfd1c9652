package com.evvelor.lib.duoek.widget;

import android.content.Context;

import com.jalrelia.ecgai.view.AiFilterECGReportWave;

/**
 * The filtered ECG wave of a PDF report page (grid, 1 mV ruler and the wave in rows), drawn as
 * AiFilterECGReportWave.
 */
public class FilterECGReportWave extends AiFilterECGReportWave {

    public FilterECGReportWave(Context context, double[] recordData, float imgW, float imgH, int source) {
        super(context, recordData, imgW, imgH, source);
    }
}
