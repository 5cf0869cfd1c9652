package com.evvelor.lib.duoek.widget;

import android.content.Context;

/**
 * One minute of unfiltered ECG samples, laid out like FilterEcgView at the first zoom level.
 */
public class ECGDetailView extends FilterEcgView {

    public ECGDetailView(Context context, int[] data, int width) {
        super(context, toDoubles(data), width, 0);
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
