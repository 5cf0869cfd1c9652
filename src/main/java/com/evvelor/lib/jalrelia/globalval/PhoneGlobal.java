package com.evvelor.lib.jalrelia.globalval;

public class PhoneGlobal {
    /**
     * Height, in chart pixels, of the vibration mark line drawn over the heart-rate chart. The
     * data screens set it from the chart height before drawing.
     */
    public static float VibratiobMarkHeight;
}
