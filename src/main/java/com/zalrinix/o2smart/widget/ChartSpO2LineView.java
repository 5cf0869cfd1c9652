/*
 * Draws the fixed background grid for a chart, 1080 pixels wide: 61 vertical lines and 16
 * horizontal lines spaced by a row height that O2Tools returns when passed true. Solid grey marks
 * every sixth vertical and every fifth horizontal line, and the others are dotted. The grid is
 * rebuilt on each onDraw from that height, so nothing is cached between draws.
 */
package com.zalrinix.o2smart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrinix.o2smart.config.AppConfigKt;
import com.zalrinix.o2smart.tool.LogUtils;
import com.zalrinix.o2smart.tool.O2Tools;

public class ChartSpO2LineView extends View {

    private static final String TAG = "P600LView";
    private Context mContext;
    private Paint mDottedPaint = new Paint();
    private Paint mSolidPaint = new Paint();
    private int width = 0;
    private int heights = 0;


    public ChartSpO2LineView(Context context) {
        this(context, null);
    }

    public ChartSpO2LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mDottedPaint.setStrokeWidth(2);
        mDottedPaint.setAntiAlias(true);
        mDottedPaint.setColor(Color.parseColor("#6D6D72"));
        mDottedPaint.setPathEffect(new DashPathEffect(new float[]{0.5F, 1F}, 0));

        mSolidPaint.setStrokeWidth(2);
        mSolidPaint.setAntiAlias(true);
        mSolidPaint.setColor(Color.parseColor("#6D6D72"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = 1080;
        int padding = O2Tools.Companion.getPdfChartHeight(mContext,true);
        heights = padding * 15;
        LogUtils.Companion.e(this,"血氧高度："+AppConfigKt.getPDF_SPO2_HEIGHT());
        LogUtils.Companion.e(this,"血氧高度："+padding);
            // 画 垂直 线条
            int left = 0;
            for (int i = 0; i <= 60; i++) {
                if (i % 6 == 0) {
                    canvas.drawLine(left, 0, left, heights, mSolidPaint);
                } else {
                    canvas.drawLine(left, 0, left, heights, mDottedPaint);
                }
                // Integer step 1080 / 60 = 18, so the 61 lines run from x = 0 to x = 1080, with a
                // solid one every 108 pixels.
                left += (width / 60);
            }

            // 画 水平 线条
            int bottom = 0;
            // Sixteen lines bound 15 rows; i = 0, 5, 10 and 15 are solid, giving three bands of
            // five rows.
            for (int i = 0; i <= 15; i++) {
                if (i % 5 == 0) {
                    canvas.drawLine(0, bottom, width, bottom, mSolidPaint);
                } else {
                    canvas.drawLine(0, bottom, width, bottom, mDottedPaint);
                }
                bottom += padding;
            }

    }
}
