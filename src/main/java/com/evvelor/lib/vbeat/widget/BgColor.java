package com.evvelor.lib.vbeat.widget;

/**
 * One horizontal background band of the heart-rate chart: the values from bottom to top are
 * painted in color.
 */
public class BgColor {

    private final float bottom;
    private final float top;
    private final int color;

    public BgColor(float bottom, float top, int color) {
        this.bottom = bottom;
        this.top = top;
        this.color = color;
    }

    public float getBottom() {
        return bottom;
    }

    public float getTop() {
        return top;
    }

    public int getColor() {
        return color;
    }
}
