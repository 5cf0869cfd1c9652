package com.evvelor.lib.duoek.widget;

import android.content.Context;

import com.jalrelia.ecgai.view.AiFilterECGReportWave;

/**
 * The unfiltered ECG wave of a PDF report page: the device samples drawn like
 * FilterECGReportWave (same units, same page layout).
 */
public class ECGReportWave extends AiFilterECGReportWave {

    public ECGReportWave(Context context, int[] recordData, float imgW, float imgH, int source) {
        super(context, toDoubles(recordData), imgW, imgH, source);
    }

    private static double[] toDoubles(int[] data) {
        if (data == null) {
            return new double[0];
        }
        double[] result = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[i];
        }
        return result;
    }
}
