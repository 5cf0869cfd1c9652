// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The content area of a chart (the view minus its offsets) and the touch matrix that zooms and
 * drags it. The matrix works in content coordinates: x from the content's left edge, y from its
 * bottom edge (negative upwards).
 */
public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private final float[] mValues = new float[9];
    private float mChartWidth;
    private float mChartHeight;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;
    private float mScaleX = 1f;
    private float mScaleY = 1f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft(), offsetTop(), offsetRight(), offsetBottom());
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0 && mChartHeight > 0;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, mChartWidth - right), Math.max(top, mChartHeight - bottom));
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return Math.max(0f, mChartWidth - mContentRect.right);
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return Math.max(0f, mChartHeight - mContentRect.bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * Takes newMatrix as the touch matrix, kept within the zoom limits and the content bounds,
     * and copies the result back into newMatrix. The chart is redrawn when invalidate is set.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limit(mMatrixTouch);
        if (chart != null && invalidate) chart.invalidate();
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    private void limit(Matrix matrix) {
        matrix.getValues(mValues);
        float sx = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        float sy = Math.min(Math.max(mMinScaleY, mValues[Matrix.MSCALE_Y]), mMaxScaleY);
        float w = mContentRect.width();
        float h = mContentRect.height();
        // Keeps the content covering the view: x may move left by the zoomed-out width, y up
        // by the zoomed-out height.
        float tx = clamp(mValues[Matrix.MTRANS_X], -w * (sx - 1f), 0f);
        float ty = clamp(mValues[Matrix.MTRANS_Y], 0f, h * (sy - 1f));
        mValues[Matrix.MSCALE_X] = sx;
        mValues[Matrix.MSCALE_Y] = sy;
        mValues[Matrix.MSKEW_X] = 0f;
        mValues[Matrix.MSKEW_Y] = 0f;
        mValues[Matrix.MTRANS_X] = tx;
        mValues[Matrix.MTRANS_Y] = ty;
        mValues[Matrix.MPERSP_0] = 0f;
        mValues[Matrix.MPERSP_1] = 0f;
        mValues[Matrix.MPERSP_2] = 1f;
        matrix.setValues(mValues);
        mScaleX = sx;
        mScaleY = sy;
    }

    private static float clamp(float v, float a, float b) {
        return Math.min(Math.max(v, Math.min(a, b)), Math.max(a, b));
    }

    public void setMaximumScaleX(float max) {
        mMaxScaleX = max <= 0f ? Float.MAX_VALUE : max;
        refresh(new Matrix(mMatrixTouch), null, false);
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= mMinScaleX && mScaleY <= mMinScaleY;
    }
}
