// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.animation;

/**
 * Holds the drawing phase of a chart. This stand-in does not animate, so both phases stay at 1
 * and renderers always draw every entry.
 */
public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
