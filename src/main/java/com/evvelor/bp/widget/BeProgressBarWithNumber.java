/*
 * Draws a progress bar by hand instead of through ProgressBar's drawable: the filled bar, the
 * percent text right after it, then the unfilled rest. Both measuring and drawing size the view
 * around the taller of bar and text.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.evvelor.bp.R;
import com.evvelor.bp.utils.UIUtils;

/**
 * A horizontal progress bar that writes its progress in percent after the filled part, e.g. 40 of 100 shows "40%".
 */
public class BeProgressBarWithNumber extends ProgressBar {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private final int textOffset;

    public BeProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public BeProgressBarWithNumber(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal gives both constructors a determinate horizontal bar.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        barHeight = UIUtils.dip2px(context, 3);
        textOffset = UIUtils.dip2px(context, 6);
        reachedPaint.setColor(ContextCompat.getColor(context, R.color.r_blue_bpw));
        unreachedPaint.setColor(0xFFE5E5E5);
        textPaint.setColor(ContextCompat.getColor(context, R.color.r_blue_bpw));
        textPaint.setTextSize(UIUtils.dip2px(context, 12));
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float textHeight = textPaint.descent() - textPaint.ascent();
        // Whichever is taller, bar or text line, sets the height, plus vertical padding.
        int height = (int) (Math.max(barHeight, textHeight) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Integer percent rounded down; a max of 0 shows 0% instead of dividing by zero.
        String text = (getMax() == 0 ? 0 : getProgress() * 100 / getMax()) + "%";
        float textWidth = textPaint.measureText(text);
        // The bar leaves room for the text: 300 px wide with a 30 px label and 12 px offset gives
        // a 258 px bar, so 40 of 100 fills 103.2 px and the text starts 6 px later.
        float barWidth = width - textWidth - textOffset;
        float reached = getMax() == 0 ? 0 : barWidth * getProgress() / getMax();
        canvas.drawRect(left, centerY - barHeight / 2f, left + reached, centerY + barHeight / 2f, reachedPaint);
        float textX = left + reached + textOffset / 2f;
        // Subtracting half of descent plus ascent centres the glyphs on the bar's midline.
        canvas.drawText(text, textX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float restStart = textX + textWidth + textOffset / 2f;
        // At full progress the text ends exactly at the right edge, so no unfilled part is drawn.
        if (restStart < left + width) {
            canvas.drawRect(restStart, centerY - barHeight / 2f, left + width, centerY + barHeight / 2f, unreachedPaint);
        }
    }
}
