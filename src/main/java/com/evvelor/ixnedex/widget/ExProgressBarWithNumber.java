/*
 * Horizontal ProgressBar that draws its progress as a whole percentage, centred, on top of the
 * bar. The default style attribute in the constructors makes a plain new or inflated instance
 * horizontal. The text paint is fixed at black and 14 sp, scaled by the user's font setting.
 */
package com.evvelor.ixnedex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal download progress bar with the percentage written on it.
 */
public class ExProgressBarWithNumber extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public ExProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public ExProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ExProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        // The long multiply avoids int overflow for large progress values. Integer division rounds
        // down: 37 of 80 gives 3700 / 80 = 46%, and a max of 0 shows 0%.
        int percent = max > 0 ? (int) (getProgress() * 100L / max) : 0;
        String text = percent + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float x = (getWidth() - textBounds.width()) / 2f;
        // drawText takes the baseline, so adding half the text height centres the digits
        // vertically.
        float y = (getHeight() + textBounds.height()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
