/*
 * Draws the fixed backdrop of a heart-rate chart: two vertical grid lines that split the plot into
 * thirds, a time label at each end of the x axis, the top and bottom values of the heart-rate
 * scale, and two horizontal target lines with their values. onDraw runs drawAxis, drawXLabel,
 * drawYLabel and drawLimitLines in that order. drawAxis stores the plot size in xAxisLength and
 * yAxisLength, and the later steps read those fields. The label steps share mTextPaint, so its
 * colour and alignment carry over from one step to the next. Each step shifts the canvas by the
 * start padding plus mRadius and the top padding, then shifts it back, and the view redraws itself
 * about once a second.
 */
package com.evvelor.measure.ecg.hr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.measure.R;

public class HRTraceBgView extends View {
    private Paint mBgPaint;
    private Paint mPaint;
    private Paint mTextPaint;
    private Paint mTargetPaint;
    //lowest value of the scale
    private int lowest = 30;
    //target heart rate
    private int middleL = 120;
    /**
     * Upper target value; the public setters only accept values that keep lowest < middleL <
     * middleH < highest, so both target lines stay strictly inside the plot.
     */
    private int middleH = 170;
    private int highest = 230;
    /**
     * When false, drawXLabel leaves out the left-hand "N min ago" label and draws only "now".
     */
    private boolean isHrLabelVisible;
    //The horizontal axis corresponds to the offset between the label text and the axis
    private int offsetXLabel = 10;
    //The vertical axis corresponds to the offset between the label text and the axis
    private int offsetYLabel = 5;
    //measure X axis length
    private float xAxisLength = 0;
    //measure Y axis length
    private float yAxisLength = 0;
    //ecg total time;unit:min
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
    /**
     * Drawable width and height in pixels, set in onSizeChanged; the width leaves mRadius free on
     * both sides.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * Label text size in pixels; the textSize attribute replaces it when one is given, and it is
     * only read when init builds mTextPaint.
     */
    private int mTextSize = 36;
    private int mRadius = 8;


    /**
     * Code-only constructor: it reads no XML attributes, so the field defaults apply.
     */
    public HRTraceBgView(Context context) {
        super(context);
        init();
    }

    public HRTraceBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init copies colorBg and mTextSize into the
        // paints.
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
     * Each lookup falls back to the field's current value, so an attribute missing from both the
     * XML and the theme leaves the default declared above.
     */
    public void readTypeArray(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HRTraceBgView, defStyleAttr, defStyleRes);
        try {
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.HRTraceBgView_textSize, mTextSize);
            mRadius = typedArray.getDimensionPixelSize(R.styleable.HRTraceBgView_indicatorRadius, mRadius);
            colorBg = typedArray.getColor(R.styleable.HRTraceBgView_backgroundColor, colorBg);
            colorGridH = typedArray.getColor(R.styleable.HRTraceBgView_gridColorH, colorGridH);
            colorGridV = typedArray.getColor(R.styleable.HRTraceBgView_gridColorV, colorGridV);
            colorLabelX = typedArray.getColor(R.styleable.HRTraceBgView_xLabelColor, colorLabelX);
            colorLabelY = typedArray.getColor(R.styleable.HRTraceBgView_yLabelColor, colorLabelY);
            colorHR1 = typedArray.getColor(R.styleable.HRTraceBgView_h1Color, colorHR1);
            colorHR2 = typedArray.getColor(R.styleable.HRTraceBgView_h2Color, colorHR2);

        } finally {
            // The TypedArray goes back to the framework even when a lookup throws.
            typedArray.recycle();
        }
    }

    /**
     * Builds the paints once per view; the drawing steps later change colour and alignment on
     * these same objects.
     */
    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(colorBg);


        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);

        mTextPaint = new Paint();
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);

        mTargetPaint = new Paint();
        mTargetPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTargetPaint.setStyle(Paint.Style.FILL);
        mTargetPaint.setTextAlign(Paint.Align.LEFT);
        // Fixed size, independent of the textSize attribute.
        mTargetPaint.setTextSize(36);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sides of the plot give up mRadius, and drawing starts at getPaddingStart() +
        // mRadius to match. For example, width 600 with padding 20 on each side and radius 8 gives
        // 600 - 40 - 16 = 544.
        contentWidth = getWidth() - getPaddingStart() - getPaddingEnd() - mRadius * 2;
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // drawAxis has to come first: it sets xAxisLength and yAxisLength, which start at 0, and
        // the label and target steps place everything by them.
        super.onDraw(canvas);
        //X axis and Y axis
        drawAxis(canvas);
        //scale label on X-axis
        drawXLabel(canvas);
        //scale label on Y-axis
        drawYLabel(canvas);
        //target
        drawLimitLines(canvas);

        // Schedules the next frame about a second later, so totalTime follows HrDataConst.hrArray
        // as it grows without any outside invalidate.
        postInvalidateDelayed(1000);
    }

    private void drawBg(Canvas canvas) {
        float width = contentWidth;
        float height = contentHeight - getStringHeight(mTextPaint, "now") - offsetXLabel;
        //Move the canvas to the corresponding position
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        canvas.drawRect(0, 0, width, height, mBgPaint);

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawAxis(Canvas canvas) {
        float width = contentWidth;
        // Plot height leaves room below for one line of x-axis text, measured from the font's top
        // to its bottom, plus offsetXLabel.
        float height = contentHeight - getStringHeight(mTextPaint, "now") - offsetXLabel;
        xAxisLength = width;
        yAxisLength = height;
        // An empty array still shows a one-minute span.
        if (HrDataConst.hrArray.length == 0) {
            LogUtils.d("ecg hr....");
            setTotalTime(1);

        } else {
            // Rounds the array length up to whole minutes of 60 entries: 60 gives 59 / 60 + 1 = 1,
            // 61 gives 2, and 120 gives 2.
            setTotalTime((HrDataConst.hrArray.length - 1) / 60 + 1);
        }

        // From here on, coordinates are relative to the plot's top-left corner. The matching
        // translate at the end must stay paired with this one, or the later steps draw shifted.
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());


        // drawLimitLines reuses the stroke width set here for the target lines.
        mPaint.setStrokeWidth(2);
        mPaint.setColor(colorGridH);
        mPaint.setStyle(Paint.Style.STROKE);
        int num = 4;


        for (int i = 0; i < num; i++) {
        }
        //vertical grid lines
        mPaint.setColor(colorGridV);
        for (int i = 0; i < 4; i++) {
            // Only i = 1 and i = 2 are drawn, at one and two thirds of the width; the plot edges
            // get no line.
            if (i != 0 && i != 3) {
                canvas.drawLine((float) i * xAxisLength / 3, 0, (float) i * xAxisLength / 3, yAxisLength, mPaint);
            }

        }
        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawXLabel(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());
        int num = 4;
        mTextPaint.setColor(colorLabelX);
        for (int i = 0; i < num; i++) {
            // The left label states the whole span (for example, 2 gives "2 min ago") and is
            // left-aligned so it starts at x = 0.
            if (i == 0 && isHrLabelVisible) {
                String x = String.valueOf(totalTime).concat(" min").concat(" ago");
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                // The baseline sits offsetXLabel plus the font's top height below the plot, so the
                // glyphs start just under it.
                canvas.drawText(x, (float) i * xAxisLength / 3, yAxisLength + offsetXLabel + getStringTopHeight(mTextPaint, "now"), mTextPaint);
            } else if (i == 3) {
                // Right alignment makes "now" end exactly at the plot's right edge.
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("now", (float) i * xAxisLength / 3, yAxisLength + offsetXLabel + getStringTopHeight(mTextPaint, "now"), mTextPaint);

            }
        }

        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawYLabel(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());
        // Step between scale values: (230 - 30) / 10 = 20 with the defaults. Because of integer
        // division, the label at i = 10 is highest - 10 * b, which equals lowest only when the
        // range divides by 10.
        int b = (highest - lowest) / 10;
        mTextPaint.setColor(colorLabelY);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Of the eleven positions, only the top and bottom get a label, both right-aligned near
        // the plot's right edge.
        for (int i = 0; i < 11; i++) {
            String y = String.valueOf(highest - i * b);
            if (i == 0) {
                y = '\u2265' + y;
                // Top label, for example "≥230", at y = 0; its baseline is pushed down by the
                // font's top height plus offsetXLabel so the text stays inside the plot.
                canvas.drawText(y, xAxisLength - offsetXLabel, (float) i * b * 1.0f / (highest - lowest) * yAxisLength + getStringTopHeight(mTextPaint, y) + offsetXLabel, mTextPaint);
            } else if (i == 10) {
                // Bottom label at i * b / range of the height, which is the full height when 10 *
                // b equals the range; its baseline is lifted by the font's bottom height plus
                // offsetXLabel.
                canvas.drawText(y, xAxisLength - offsetXLabel, (float) i * b * 1.0f / (highest - lowest) * yAxisLength - getStringBottomHeight(mTextPaint, y) - offsetXLabel, mTextPaint);
            }


        }
        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    //draw the target value lines and targets
    private void drawLimitLines(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());
        String sh, sl;
        // The target texts reuse mTextPaint as drawYLabel left it: colorLabelY and right
        // alignment.
        mPaint.setColor(colorGridH);
        // Values map linearly from highest at y = 0 to lowest at y = yAxisLength; with the
        // defaults, 170 sits at (230 - 170) / 200 = 0.3 of the height.
        canvas.drawLine(0, ((highest - middleH) * yAxisLength * 1.0f) / (highest - lowest), xAxisLength, ((highest - middleH) * yAxisLength * 1.0f) / (highest - lowest), mPaint);
        sh = "Target: ".concat(String.valueOf(middleH));
        // The baseline is raised by the font's top height, less offsetXLabel, so the text sits
        // above its line.
        canvas.drawText(sh, xAxisLength - offsetXLabel, (highest - middleH) * yAxisLength * 1.0f / (highest - lowest) - getStringTopHeight(mTextPaint, sh) + offsetXLabel, mTextPaint);
        canvas.drawLine(0, ((highest - middleL) * yAxisLength * 1.0f) / (highest - lowest), xAxisLength, ((highest - middleL) * yAxisLength * 1.0f) / (highest - lowest), mPaint);
        // Vertical gap between the two lines. With the defaults, 120 sits at 0.55 of the height,
        // so the gap is 0.25 * yAxisLength.
        float length = Math.abs((highest - middleH) * yAxisLength * 1.0f / (highest - lowest) - (highest - middleL) * yAxisLength * 1.0f / (highest - lowest));
        sl = "Target: ".concat(String.valueOf(middleL));
        // When the gap is smaller than the text height, the lower label moves below its line so it
        // doesn't overlap the upper one; otherwise it sits above its line like the upper label.
        if (length < getStringTopHeight(mTextPaint, sl)) {
            canvas.drawText(sl, xAxisLength - offsetXLabel, (highest - middleL) * yAxisLength * 1.0f / (highest - lowest) + getStringTopHeight(mTextPaint, sl) + offsetXLabel, mTextPaint);
        } else {
            canvas.drawText(sl, xAxisLength - offsetXLabel, (highest - middleL) * yAxisLength * 1.0f / (highest - lowest) - getStringTopHeight(mTextPaint, sl) + offsetXLabel, mTextPaint);
        }


        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }

    private void drawLimitInfo(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());
        mPaint.setColor(colorHR2);
        mPaint.setStyle(Paint.Style.FILL);
        mTargetPaint.setColor(colorHR2);
        mTargetPaint.setTextSize(getResources().getDimensionPixelSize(com.evvelor.baselib.R.dimen.textSizeSmaller));
        String sh, sl;
        sh = "Target #2 ".concat(String.valueOf(middleH));
        sl = "Target #1 ".concat(String.valueOf(middleL));
        float height = getStringHeight(mTargetPaint, sh);
        canvas.drawRect(10, 10 + height / 2 / 2, 10 + height / 2, 10 + height / 2 / 2 + height / 2, mPaint);
        canvas.drawText("Target #2: ".concat(String.valueOf(middleH)), 10 + height / 2 + 5, 10 + height - getStringBottomHeight(mTargetPaint, sh), mTargetPaint);

        mPaint.setColor(colorHR1);
        canvas.drawRect(10, 10 + height + 5 + height / 2 / 2, 10 + height / 2, 10 + height + 5 + height / 2 / 2 + height / 2, mPaint);
        mTargetPaint.setColor(colorHR1);
        canvas.drawText("Target #1: ".concat(String.valueOf(middleL)), 10 + height / 2 + 5, 10 + height + 5 + height - getStringBottomHeight(mTargetPaint, sl), mTargetPaint);


        canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
    }


    private float getStringWidth(Paint paint, String str) {
        return paint.measureText(str);
    }

    /**
     * Full line height from the font metrics, |top| + |bottom|; the string itself is not measured,
     * so every string gives the same value for a given paint.
     */
    private float getStringHeight(Paint paint, String str) {
        float iRet = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();

        iRet = Math.abs(fm.top) + Math.abs(fm.bottom);


        return iRet;
    }

    /**
     * Height above the baseline, |top| from the font metrics, whatever str is.
     */
    private float getStringTopHeight(Paint paint, String str) {
        float iRet = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();

        iRet = Math.abs(fm.top);


        return iRet;
    }

    /**
     * Depth below the baseline, |bottom| from the font metrics, whatever str is.
     */
    private float getStringBottomHeight(Paint paint, String str) {
        float iRet = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();

        iRet = Math.abs(fm.bottom);


        return iRet;
    }

    /**
     * Redraws only when the minute count changes; onDraw calls this every frame, so an unchanged
     * value adds no extra invalidate.
     */
    public void setTotalTime(int time) {
        if (totalTime != time) {
            totalTime = time;

            invalidate();
        }

    }

    /**
     * Accepts only values strictly between middleL and highest; anything else is dropped without a
     * redraw, for example 230 with the defaults.
     */
    public void setHighValue(int hValue) {
        if (hValue > middleL && hValue < highest) {
            middleH = hValue;

            invalidate();
        }

    }

    /**
     * Accepts only values strictly between lowest and middleH; anything else is dropped without a
     * redraw.
     */
    public void setLowValue(int lValue) {
        if (lValue < middleH && lValue > lowest) {
            middleL = lValue;

            invalidate();
        }

    }

    /**
     * Sets both targets at once, which allows moves that a single setter would reject. From
     * 120/170, setLowValue(180) fails because 180 is not below 170, but setValues(180, 200) passes
     * because 30 < 180 < 200 < 230.
     */
    public void setValues(int lValue, int hValue) {
        if (hValue > lValue && hValue < highest && lValue > lowest) {
            middleL = lValue;
            middleH = hValue;
            invalidate();
        }

    }

    private void setScaleValue(int sLValue, int sHValue) {
        if (sLValue < sHValue - 1) {
            lowest = sLValue;
            highest = sHValue;
            middleL = sLValue + 1;
            middleH = sHValue - 1;
        }

    }

    /**
     * Invalidates every time, even when the flag is unchanged.
     */
    public void setHrLabelVisible(boolean b) {
        isHrLabelVisible = b;
        invalidate();
    }
}
