// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.components;

import android.graphics.Paint;

/** The description text, drawn at the bottom right or at a given position. */
public class Description extends ComponentBase {

    private String mText = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;
    private boolean mCustomPosition;
    private float mX;
    private float mY;

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }

    /** Where the text is anchored, in pixels. */
    public void setPosition(float x, float y) {
        mCustomPosition = true;
        mX = x;
        mY = y;
    }

    public boolean hasCustomPosition() {
        return mCustomPosition;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
