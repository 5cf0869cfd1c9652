/*
 * Draws a bar chart, then paints one extra text label over it, centred horizontally on the chart's
 * content area near the bottom of the view. The label comes from setMiddleLabel and takes the
 * x-axis text colour at each draw.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.Utils;

/**
 * Bar chart of the motion level under the heart-rate chart. Besides the description (the last
 * time, bottom right) it shows a middle label centred under the bars.
 */
public class MotionBarChar extends BarChart {

    private String mMiddleLabel = "";
    private final Paint mMiddlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MotionBarChar(Context context) {
        super(context);
    }

    public MotionBarChar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionBarChar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMiddleLabel(String label) {
        // A null label is stored as an empty string, so onDraw's isEmpty check never meets null.
        mMiddleLabel = label == null ? "" : label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The label is drawn after the chart so it sits on top.
        super.onDraw(canvas);
        if (mData == null || mMiddleLabel.isEmpty()) return;
        RectF content = mViewPortHandler.getContentRect();
        mMiddlePaint.setTextAlign(Paint.Align.CENTER);
        mMiddlePaint.setTextSize(Utils.convertDpToPixel(getXAxis().getTextSize()));
        mMiddlePaint.setColor(getXAxis().getTextColor());
        // The baseline is 4 dp above the bottom of the whole view, not of the content rect.
        canvas.drawText(mMiddleLabel, content.centerX(), getHeight() - Utils.convertDpToPixel(4f), mMiddlePaint);
    }
}
