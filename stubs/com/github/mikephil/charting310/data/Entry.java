// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.data;

import android.graphics.drawable.Drawable;

/** One (x, y) value of a data set, with an optional data object or an icon drawn at the point. */
public class Entry {

    private float mX;
    private float mY;
    private Object mData;
    private Drawable mIcon;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        mIcon = icon;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    @Override
    public String toString() {
        return "Entry, x: " + mX + " y: " + mY;
    }
}
