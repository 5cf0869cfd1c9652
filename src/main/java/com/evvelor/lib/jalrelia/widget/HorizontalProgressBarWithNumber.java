/*
 * The three constructors chain down to the last one, which forces determinate mode with the
 * platform's horizontal style and sets up a centred, black, 12 sp text paint. onDraw first lets
 * ProgressBar draw the bar and then writes the percentage over it.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that draws its progress as a percentage in the middle of the bar.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        // Computed in long so that progress * 100 cannot overflow an int. For example, 37 of 80
        // gives 3700 / 80 = 46, truncated. A max of 0 or less shows 0%.
        int percent = max <= 0 ? 0 : (int) (getProgress() * 100L / max);
        // The ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the middle of the text sits on the middle of the view.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
