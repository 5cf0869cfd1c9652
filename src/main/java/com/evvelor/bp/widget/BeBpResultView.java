/*
 * Draws equal-width coloured bands in the lower half of the view and, once a reading is set, a
 * downward triangle in the upper half above its band. setBPValue turns systolic and diastolic
 * values into a band index through BeBpDiagnosis; onDraw reads that index, so invalidate must
 * follow for the mark to move.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.bp.R;
import com.evvelor.bp.objs.BeBpDiagnosis;
import com.evvelor.bp.utils.UIUtils;

/**
 * The blood pressure scale of a reading: six coloured bands (hypotension, normal, mildly elevated, mild, moderate,
 * severe; see BeBpDiagnosis) with a triangle over the band of the last setBPValue.
 */
public class BeBpResultView extends View {

    private static final int[] LEVEL_COLORS = {
            R.color.r_blue, R.color.r_green, R.color.r_yellow, R.color.r_orange, R.color.r_red, R.color.r_dark_red
    };

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no reading yet; onDraw then draws the bands only.
     */
    private int indicator = -1;

    public BeBpResultView(Context context) {
        super(context);
    }

    public BeBpResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeBpResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Places the mark on the band of this reading; the caller invalidates.
     */
    public void setBPValue(int sys, int dia) {
        indicator = new BeBpDiagnosis(sys, dia).getIndicator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp is the wanted height; resolveSize keeps it unless the parent's spec is exact or
        // smaller.
        int height = UIUtils.dip2px(getContext(), 24);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float bandWidth = width / LEVEL_COLORS.length;
        // The upper half holds the mark and the lower half the bands, so top is where both meet.
        float markHeight = height / 2;
        float top = getPaddingTop() + markHeight;
        for (int i = 0; i < LEVEL_COLORS.length; i++) {
            bandPaint.setColor(ContextCompat.getColor(getContext(), LEVEL_COLORS[i]));
            float left = getPaddingLeft() + i * bandWidth;
            canvas.drawRect(left, top, left + bandWidth, getPaddingTop() + height, bandPaint);
        }
        // An index outside the six bands, the initial -1 included, leaves no mark.
        if (indicator < 0 || indicator >= LEVEL_COLORS.length) {
            return;
        }
        markPaint.setColor(ContextCompat.getColor(getContext(), LEVEL_COLORS[indicator]));
        // The mark is centred in its band: 600 px of width gives 100 px bands, so indicator 2 puts
        // the apex at 250 px plus the left padding; the triangle's base is as wide as it is tall.
        float centerX = getPaddingLeft() + (indicator + 0.5f) * bandWidth;
        Path mark = new Path();
        mark.moveTo(centerX - markHeight / 2, getPaddingTop());
        mark.lineTo(centerX + markHeight / 2, getPaddingTop());
        mark.lineTo(centerX, top);
        mark.close();
        canvas.drawPath(mark, markPaint);
    }
}
