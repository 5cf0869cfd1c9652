/*
 * Sizes a TextureView to the largest box of a given width-to-height ratio that fits the space its
 * parent offers. Until a ratio is set, it takes the full space.
 */
package com.evvelor.measure.b02.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {
    //这个TextureView是自适应宽和高的
    private static final String TAG = "AutoFitTextureView";
    private int mRatioWidth = 0; // 比例宽
    private int mRatioHeight = 0; // 比例高
    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /*
     * 设置宽高的比例
     * @param width
     * @param height
     */
    public void setAspectRatio(int width, int height) {
        // Zero is allowed and turns the ratio off; requestLayout makes onMeasure run again with
        // the new ratio.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        Log.e(TAG,"onMeasure:----" +"mRatioWidth = "+mRatioWidth+" mRatioHeight="+mRatioHeight+"  width="+width+" height="+height);
        // With no ratio set, the view takes exactly the spec sizes, replacing what super.onMeasure
        // chose.
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // For 1080 x 1920 with ratio 3:4, 1920*3/4 = 1440 exceeds 1080, so width wins and the
            // height becomes 1080*4/3 = 1440. Integer division rounds down.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
}
