// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Turns chart values (x index, y value) into pixels and back for one y axis: the value range is
 * stretched over the content area and then moved by the viewport's touch matrix.
 */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private final Matrix mInverse = new Matrix();
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange == 0f ? 1f : xRange;
        mYMin = yMin;
        mYRange = yRange == 0f ? 1f : yRange;
    }

    /** Converts pairs of (x, y) values to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = (pts[i] - mXMin) / mXRange * c.width();
            pts[i + 1] = -(pts[i + 1] - mYMin) / mYRange * c.height();
        }
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] += c.left;
            pts[i + 1] += c.bottom;
        }
    }

    /** Converts pairs of pixels to (x, y) values in place. */
    public void pixelsToValue(float[] pts) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] -= c.left;
            pts[i + 1] -= c.bottom;
        }
        mViewPortHandler.getMatrixTouch().invert(mInverse);
        mInverse.mapPoints(pts);
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pts[i] / Math.max(1f, c.width()) * mXRange + mXMin;
            pts[i + 1] = -pts[i + 1] / Math.max(1f, c.height()) * mYRange + mYMin;
        }
    }
}
