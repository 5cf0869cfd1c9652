// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.utils;

import android.graphics.Color;

/** Predefined colours. */
public class ColorTemplate {

    /** A light holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
