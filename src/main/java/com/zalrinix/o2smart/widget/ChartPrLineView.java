/*
 * Draws a fixed grid for a chart, 1080 pixels wide: 61 vertical lines and 21 horizontal lines
 * spaced by a row height taken from O2Tools. Every sixth vertical line and every fifth horizontal
 * line uses the solid paint, and the rest use the dotted paint in the same grey. updateView stores
 * a flag and calls invalidate, which schedules onDraw to run again.
 */
package com.zalrinix.o2smart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrinix.o2smart.tool.LogUtils;
import com.zalrinix.o2smart.tool.O2Tools;

public class ChartPrLineView extends View {

    private static final String TAG = "P600LView";
    private Context mContext;
    private Paint mDottedPaint = new Paint();
    private Paint mSolidPaint = new Paint();
    private int width = 0;
    private int height = 0;
    private boolean isType;

    public ChartPrLineView(Context context) {
        this(context, null);
    }

    public ChartPrLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mDottedPaint.setStrokeWidth(2);
        mDottedPaint.setAntiAlias(true);
        mDottedPaint.setColor(Color.parseColor("#6D6D72"));
        // Intervals of 0.5 on and 1 off, starting at phase 0, turn the stroke into a fine dotted
        // line.
        mDottedPaint.setPathEffect(new DashPathEffect(new float[]{0.5F, 1F}, 0));
        mSolidPaint.setStrokeWidth(2);
        mSolidPaint.setAntiAlias(true);
        mSolidPaint.setColor(Color.parseColor("#6D6D72"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

         width = 1080;
        int chartHeight = O2Tools.Companion.getPdfChartHeight(mContext,false);
        height = chartHeight * 20;
        LogUtils.Companion.e(this,"高度："+canvas.getWidth());
        LogUtils.Companion.e(this,"高度："+canvas.getHeight());
            // 画 垂直 线条
            int left = 0;
            for (int i = 0; i <= 60; i++) {
                if (i % 6 == 0) {
                    canvas.drawLine(left, 0, left, height, mSolidPaint);
                } else {
                    canvas.drawLine(left, 0, left, height, mDottedPaint);
                }
                // Integer step 1080 / 60 = 18, so line i sits at x = 18 * i, and the last line (i
                // = 60) lands at 1080; solid lines fall every 108 pixels.
                left += (width / 60);
            }

            // 画 水平 线条
            int bottom = 0;
            for (int i = 0; i <= 20; i++) { //20格
                if (i % 5 == 0) {
                    canvas.drawLine(0, bottom, width, bottom, mSolidPaint);
                } else {
                    canvas.drawLine(0, bottom, width, bottom, mDottedPaint);
                }
                bottom += chartHeight;
            }
    }

    public void updateView(boolean type) {
        isType = type;
        invalidate();  //重新执行onDraw方法
    }
}
