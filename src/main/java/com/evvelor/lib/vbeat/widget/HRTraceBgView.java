/*
 * Draws the static backdrop for a heart-rate trace: two vertical grid lines that split the plot
 * into thirds, a "N min ago" / "now" time axis, the top and bottom bpm labels, and two horizontal
 * target lines with "Target:" captions. onSizeChanged fixes the content area, and each onDraw runs
 * the helpers in a fixed order because drawAxis writes the axis lengths and paint state that the
 * later helpers read. The minute count comes from the length of the shared VBConstant.hrArray, at
 * 60 entries per minute. The view redraws itself once a second so that count keeps up with the
 * array.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.utils.VBConstant;

public class HRTraceBgView extends View {
    private Paint mBgPaint;
    private Paint mPaint;
    private Paint mTextPaint;
    private Paint mTargetPaint;

    /**
     * The bpm scale runs from lowest at the plot bottom to highest at the top; the setters keep
     * middleL and middleH strictly inside that range, with middleL below middleH.
     */
    private int lowest = 30;
    private int middleL = 120;
    private int middleH = 170;
    private int highest = 230;

    /**
     * Pixel gap between the plot and its labels, used for both the time labels and the bpm labels.
     */
    private int offsetXLabel = 10;
    private int offsetYLabel = 5;
    private int contentWidth, contentHeight;

    /**
     * Written by drawAxis on every draw and read by the label and target-line helpers, so drawAxis
     * has to run first.
     */
    private float xAxisLength = 0F;
    private float yAxisLength = 0F;

    private boolean isHrLabelVisible;

    /**
     * Minutes shown in the left time label; it is 1 when the array is empty and never below 1.
     */
    private int totalTime = 1;

    private int colorBg = Color.parseColor("#293145");
    private int colorGridH = Color.parseColor("#5D636A");
    private int colorGridV = Color.parseColor("#5D636A");
    private int colorAxis = Color.parseColor("#CCFFFFFF");
    private int colorLabelX = Color.parseColor("#CCFFFFFF");
    private int colorLabelY = Color.parseColor("#7C8086");
    private int colorBottom = Color.parseColor("#42BE8D");
    private int colorHR1 = Color.parseColor("#F5AF36");
    private int colorHR2 = Color.parseColor("#F25555");

    private int mTextSize = 36;
    private int mRadius = 8;

    public HRTraceBgView(Context context) {
        super(context);
        init();
    }

    public HRTraceBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTypeArray(context, attrs, 0, 0);
        init();
    }

    public HRTraceBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTypeArray(context, attrs, defStyleAttr, 0);
        init();
    }

    public HRTraceBgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readTypeArray(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Attribute values from XML or the theme override the field defaults, because each lookup
     * falls back to the field's current value; recycle runs in finally even if a lookup throws.
     * The constructors call this before init so the paints are built with these values, while the
     * Context-only constructor skips it and keeps the defaults.
     */
    public void readTypeArray(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HRTraceBgView, defStyleAttr, defStyleRes);
        try {
            mTextSize = a.getDimensionPixelSize(R.styleable.HRTraceBgView_textSize, mTextSize);
            mRadius = a.getDimensionPixelSize(R.styleable.HRTraceBgView_indicatorRadius, mRadius);

            colorBg = a.getColor(R.styleable.HRTraceBgView_backgroundColor, colorBg);
            colorGridH = a.getColor(R.styleable.HRTraceBgView_gridColorH, colorGridH);
            colorGridV = a.getColor(R.styleable.HRTraceBgView_gridColorV, colorGridV);
            colorLabelX = a.getColor(R.styleable.HRTraceBgView_xLabelColor, colorLabelX);
            colorLabelY = a.getColor(R.styleable.HRTraceBgView_yLabelColor, colorLabelY);
            colorHR1 = a.getColor(R.styleable.HRTraceBgView_h1Color, colorHR1);
            colorHR2 = a.getColor(R.styleable.HRTraceBgView_h2Color, colorHR2);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(colorBg);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4F);

        mTextPaint = new Paint();
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);

        mTargetPaint = new Paint();
        mTargetPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTargetPaint.setStyle(Paint.Style.FILL);
        mTargetPaint.setTextAlign(Paint.Align.LEFT);
        mTargetPaint.setTextSize(36F);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Two indicator radii are taken off the width, and every draw helper shifts right by
        // paddingStart + mRadius, leaving an mRadius margin at both ends; HRTraceView uses the
        // same layout, so the two views line up.
        contentWidth = getWidth() - getPaddingStart() - getPaddingEnd() - mRadius * 2;
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: drawYLabel leaves mTextPaint right-aligned in the y-label colour, and
        // drawLimitLines draws its captions with that state and with the 2px stroke set by
        // drawAxis.
        drawAxis(canvas);
        drawXLabel(canvas);
        drawYLabel(canvas);
        drawLimitLines(canvas);
        // Schedules the next frame one second later, so each frame asks for the next and the
        // labels refresh without any setter call.
        postInvalidateDelayed(1000);
    }

    private void drawBg(Canvas canvas) {
        float h = contentHeight
                - getStringHeight(mTextPaint, "now")
                - offsetXLabel;

        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        // draw bg
        canvas.drawRect(0, 0, contentWidth, h, mBgPaint);

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawAxis(Canvas canvas) {
        float w = contentWidth;
        // Reserves a strip under the plot for the time labels: one text line (font top plus bottom
        // metrics; the string itself is not used) plus the offsetXLabel gap.
        float h = contentHeight
                - getStringHeight(mTextPaint, "now")
                - offsetXLabel;
        xAxisLength = w;
        yAxisLength = h;

        // Each started block of 60 entries counts as a minute: length 60 gives 59/60+1 = 1, length
        // 61 gives 60/60+1 = 2, and an empty array falls back to 1.
        if (VBConstant.hrArray.length == 0) {
            setTotalTime(1);
        } else {
            setTotalTime((VBConstant.hrArray.length - 1) / 60 + 1);
        }

        // Moves the origin to the top-left of the plot; the matching negative translate at the end
        // keeps the canvas as it was for the next helper.
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        // draw grid line
        mPaint.setStrokeWidth(2F);

        mPaint.setColor(colorGridH);
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 4; i++) {
        }
        // draw v
        mPaint.setColor(colorGridV);
        // Only i = 1 and i = 2 draw, giving lines at one third and two thirds of the width; the
        // plot edges get no line.
        for (int i = 0; i < 4; i++) {
            if (i == 0 || i == 3) {
                continue;
            }
            canvas.drawLine(i * xAxisLength / 3, 0, i * xAxisLength / 3, h, mPaint);
        }

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawXLabel(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());
        mTextPaint.setColor(colorLabelX);
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                if (isHrLabelVisible) {
                    // With totalTime 2 this reads "2 min ago"; it is drawn left-aligned at x = 0
                    // and only when setHrLabelVisible(true) was called.
                    String xTxt = String.valueOf(totalTime).concat(" min").concat(" ago");
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    // The baseline sits one font ascent plus the gap below the plot bottom, so the
                    // text fills the strip that drawAxis reserved.
                    canvas.drawText(xTxt, i * xAxisLength / 3,
                            offsetXLabel + yAxisLength + getStringTopHeight(mTextPaint, "now"), mTextPaint);
                }
            } else if (i == 3) {
                String xTxt = "now";
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned at x = xAxisLength, so "now" ends at the right edge of the plot.
                canvas.drawText(xTxt, i * xAxisLength / 3,
                        offsetXLabel + yAxisLength + getStringTopHeight(mTextPaint, "now"), mTextPaint);
            }
        }
        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawYLabel(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        // With the default range this is (230 - 30) / 10 = 20 bpm per step; integer division drops
        // any remainder, so i = 10 reaches lowest only when the range is a multiple of 10.
        int scale = (highest - lowest) / 10;
        mTextPaint.setColor(colorLabelY);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Of the eleven steps, only the top (i = 0) and bottom (i = 10) labels are drawn, both
        // right-aligned just inside the right edge.
        for (int i = 0; i < 11; i++) {
            int yTxtValue = highest - i * scale;
            String yTxt = String.valueOf(yTxtValue);
            if (i == 0) {
                yTxt = "\u2265" + yTxt;
                // At i = 0 the y fraction is 0, so the baseline sits one ascent plus the gap below
                // the top, which hangs the "≥230" label just inside the plot.
                canvas.drawText(yTxt,
                        xAxisLength - offsetXLabel,
                        yAxisLength * (i * scale * 1.0F / (highest - lowest))
                                + getStringTopHeight(mTextPaint, yTxt) + offsetXLabel,
                        mTextPaint);
            } else if (i == 10) {
                // At i = 10 the fraction is 200/200 = 1, so the baseline is lifted by the descent
                // plus the gap above the plot bottom.
                canvas.drawText(yTxt,
                        xAxisLength - offsetXLabel,
                        yAxisLength * (i * scale * 1.0F / (highest - lowest))
                                - getStringBottomHeight(mTextPaint, yTxt) - offsetXLabel,
                        mTextPaint);
            }
        }

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawLimitLines(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        mPaint.setColor(colorGridH);

        // h
        canvas.drawLine(0,
                yAxisLength * ((highest - middleH) * 1.0F / (highest - lowest)),
                xAxisLength,
                yAxisLength * ((highest - middleH) * 1.0F / (highest - lowest)),
                mPaint);
        String txt = "Target: ".concat(String.valueOf(middleH));
        // The caption baseline is one ascent above the line and then shifted down by the gap, so
        // the text sits just above its line.
        canvas.drawText(txt, xAxisLength - offsetXLabel,
                yAxisLength * ((highest - middleH) * 1.0F / (highest - lowest))
                        - getStringTopHeight(mTextPaint, txt) + offsetXLabel,
                mTextPaint);
        // l
        canvas.drawLine(0,
                yAxisLength * ((highest - middleL) * 1.0F / (highest - lowest)),
                xAxisLength,
                yAxisLength * ((highest - middleL) * 1.0F / (highest - lowest)),
                mPaint);

        // Pixel distance between the two target lines; with the defaults it is (110 - 60) / 200 =
        // 0.25 of the plot height.
        float delta = Math.abs(yAxisLength * ((highest - middleH) * 1.0F / (highest - lowest))
                        - yAxisLength * ((highest - middleL) * 1.0F / (highest - lowest)));

        txt = "Target: ".concat(String.valueOf(middleL));
        // If the lines are closer than one text ascent, the lower caption goes below its line so
        // it does not overlap the upper caption; otherwise it sits above its line like the upper
        // one.
        if (delta < getStringTopHeight(mTextPaint, txt)) {
            canvas.drawText(txt, xAxisLength - offsetXLabel,
                    yAxisLength * ((highest - middleL) * 1.0F / (highest - lowest))
                            + getStringTopHeight(mTextPaint, txt) + offsetXLabel,
                    mTextPaint);
        } else {
            canvas.drawText(txt, xAxisLength - offsetXLabel,
                    yAxisLength * ((highest - middleL) * 1.0F / (highest - lowest))
                            - getStringTopHeight(mTextPaint, txt) + offsetXLabel,
                    mTextPaint);
        }

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawLimitInfo(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        mPaint.setColor(colorHR2);
        mPaint.setStyle(Paint.Style.FILL);

        mTargetPaint.setColor(colorHR2);
        float mInfoTextSize = getResources().getDimensionPixelSize(R.dimen.textSizeSmaller);
        mTargetPaint.setTextSize(mInfoTextSize);
        String txt = "Target #2 " + middleH;
        float h = getStringHeight(mTargetPaint, txt);
        float l = h / 2;

        canvas.drawRect(10, 10 + (h / 2) / 2, 10 + l, 10 + (h / 2) / 2 + l, mPaint);
        float offset = getStringBottomHeight(mTargetPaint, txt);
        txt = "Target #2: " + middleH;
        canvas.drawText(txt, 10 + l + 5, 10 + h - offset, mTargetPaint);

        mPaint.setColor(colorHR1);
        canvas.drawRect(10, 10 + h + 5 + (h / 2) / 2, 10 + l, 10 + h + 5 + (h / 2) / 2 + l, mPaint);

        mTargetPaint.setColor(colorHR1);
        txt = "Target #1: " + middleL;
        canvas.drawText(txt, 10 + l + 5, 10 + h + 5 + h - offset, mTargetPaint);

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }


    private float getStringWidth(Paint painter, String str) {
        return painter.measureText(str);
    }

    private float getStringHeight(Paint painter, String str) {
        Paint.FontMetrics fm = painter.getFontMetrics();
        return Math.abs(fm.top) + Math.abs(fm.bottom);
    }

    private float getStringTopHeight(Paint painter, String str) {
        Paint.FontMetrics fm = painter.getFontMetrics();
        return Math.abs(fm.top);
    }

    private float getStringBottomHeight(Paint painter, String str) {
        Paint.FontMetrics fm = painter.getFontMetrics();
        return Math.abs(fm.bottom);
    }

    // public
    public void setTotalTime(int minutes) {
        // Only a real change triggers invalidate; drawAxis calls this on every frame, usually with
        // the same value.
        if (totalTime != minutes) {
            totalTime = minutes;
            invalidate();
        }
    }

    public void setHighValue(int h) {
        // The new high value must lie strictly between middleL and highest; with the defaults that
        // is 121..229, and any other value is ignored without a redraw.
        if (h > middleL && h < highest) {
            middleH = h;
            invalidate();
        }
    }

    public void setLowValue(int l) {
        // The new low value must lie strictly between lowest and middleH; with the defaults that
        // is 31..169.
        if (l < middleH && l > lowest) {
            middleL = l;
            invalidate();
        }
    }

    public void setValues(int l, int h) {
        // Both values are checked together against each other and the outer bounds, so this can
        // move both targets past their current positions, which the single setters cannot.
        if (h > l && h < highest && l > lowest) {
            middleL = l;
            middleH = h;
            invalidate();
        }
    }

    private void setScaleValue(int l, int h) {
        if (l < h - 1) {
            lowest = l;
            highest = h;

            middleL = l + 1;
            middleH = h - 1;
        }
    }

    public void setHrLabelVisible(boolean isVisible) {
        // Redraws every time, even if visibility is unchanged; the flag only controls the left
        // "min ago" label.
        isHrLabelVisible = isVisible;
        invalidate();
    }
}
