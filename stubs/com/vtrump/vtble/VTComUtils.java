// Stand-in for the VTrump scale SDK (com.vtrump.vtble.VTComUtils): unit helpers.
package com.vtrump.vtble;

public class VTComUtils {
    private static final double LBS_PER_KG = 2.2046226218;

    public static double kg2Lbs(double kg) {
        return kg * LBS_PER_KG;
    }
}
