// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Settings shared by axes and legend. Sizes and offsets are in dp. */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private float mYOffset = 5f;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
