/*
 * Draws the heart-rate trace itself: samples from VBConstant.hrArray are plotted right to left,
 * the newest at the right edge and each older one xDelta further left. The area under the curve is
 * filled with a vertical gradient whose stops follow the target values. A two-ring dot marks the
 * newest sample. onSizeChanged fixes the axis lengths and builds the gradient; each onDraw
 * recomputes the time span and spacing, paints the background and then the trace, and schedules
 * the next frame one second later.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.utils.VBConstant;

import org.apache.commons.lang3.ArrayUtils;

public class HRTraceView extends View {
    private LinearGradient linGrad;
    private Paint mPaint;
    private Paint mBgPaint;
    private Paint mTextPaint;

    private int lowest = 30;
    private int middleL = 120;
    private int middleH = 170;
    private int highest = 230;

    private int offsetXLabel = 10;
    private int offsetYLabel = 5;
    private int contentWidth, contentHeight;

    private float xAxisLength = 0F;
    private float yAxisLength = 0F;
    /**
     * Horizontal pixels between neighbouring samples, recomputed on every draw by resetParam.
     */
    private float xDelta = 1.0F;

    /**
     * Minutes shown across the full width, from 1 up to a cap of 15.
     */
    private int totalTime = 1;

    private int colorBg = Color.parseColor("#293145");
    private int colorWhite = Color.parseColor("#FFFFFFFF");

    private float mTextSize = 36F;
    private int mRadius = 8;

    /**
     * Colour of the inner ring of the newest-sample indicator.
     */
    private int colorInnerRound = Color.parseColor("#252D38");

    public HRTraceView(Context context) {
        super(context);
        init();
    }

    public HRTraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTypeArray(context, attrs, 0, 0);
        init();
    }

    public HRTraceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTypeArray(context, attrs, defStyleAttr, 0);
        init();
    }

    public HRTraceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readTypeArray(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void readTypeArray(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HRTraceView, defStyleAttr, defStyleRes);
        try {
            // Unlike HRTraceBgView, the text size here is read as a float dimension, so it is not
            // rounded to whole pixels.
            mTextSize = a.getDimension(R.styleable.HRTraceView_textSize, mTextSize);
            mRadius = a.getDimensionPixelSize(R.styleable.HRTraceView_indicatorRadius, mRadius);
            colorBg = a.getColor(R.styleable.HRTraceView_backgroundColor, colorBg);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(colorBg);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(4F);
        mPaint.setColor(colorWhite);

        mTextPaint = new Paint();
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Two indicator radii are left out of the width so the dot drawn at x = xAxisLength still
        // fits inside the view.
        contentWidth = getWidth()- getPaddingStart() - getPaddingEnd() - mRadius * 2;
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(colorWhite);

        float w1 = contentWidth;
        // The plot height leaves the same bottom strip as HRTraceBgView, so the two views share a
        // baseline.
        float h1 = contentHeight
                - getStringHeight(mTextPaint, "now")
                - offsetXLabel;
        xAxisLength = w1;
        yAxisLength = h1;

        // Must run after yAxisLength is known, because the gradient spans exactly from y = 0 down
        // to the plot bottom.
        resetShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // resetParam has to run before drawing because drawLinePath spaces the samples by the
        // xDelta it computes.
        resetParam();
        drawBg(canvas);
        drawLinePath(canvas);

        postInvalidateDelayed(1000);
    }

    private void resetParam() {
        if (VBConstant.hrArray.length == 0) {
            setTotalTime(1);
        } else {
            // A count of 61 samples gives 2 minutes; 1000 samples gives 17, which is capped at 15.
            int sum = ((VBConstant.hrArray.length - 1) / 60 + 1);
            if (sum < 16) {
                setTotalTime(sum);
            } else {
                setTotalTime(15);
            }
        }

        // The newest sample sits at x = xAxisLength and sample 60*totalTime - 1 at x = 0; with 2
        // minutes, xDelta = xAxisLength / 119.
        xDelta = xAxisLength / (totalTime * 60F - 1F);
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

    private void drawLinePath(Canvas canvas) {
        canvas.translate(getPaddingStart() + mRadius, getPaddingTop());

        // draw lines
        float unitValue = yAxisLength * 1.0F / (highest - lowest);
        // A copy is reversed so that index 0 is the newest sample, leaving the shared array in its
        // order.
        byte[] tmp = ArrayUtils.clone(VBConstant.hrArray);
        ArrayUtils.reverse(tmp);
        // With no samples, the translate is undone before returning so the canvas stays balanced.
        if (tmp.length == 0) {
            canvas.translate(-getPaddingStart() - mRadius, -getPaddingTop());
            return;
        }
        float[] lastPoint = new float[2];
        // Samples are read as unsigned (0..255); a newest value above highest is pinned to the top
        // edge, at y = 0.
        if ((tmp[0] & 0xFF) <= highest) {
            lastPoint[0] = xAxisLength;
            lastPoint[1] = (highest - (tmp[0] & 0xFF)) * unitValue;
        } else {
            lastPoint[0] = xAxisLength;
            lastPoint[1] = (highest - highest) * unitValue;
        }
        // The path is filled with the gradient, so its colour depends on height, not on any single
        // sample.
        mPaint.setShader(linGrad);
        Path path = new Path();
        for (int i = 0; i < tmp.length; i++) {
            // {-1, -1} marks "no point"; it stays that way for a zero sample, which isValid then
            // rejects.
            float[] point = new float[]{-1, -1};
            int hrValue = tmp[i] & 0xFF;
            if (hrValue > highest) {
                hrValue = highest;
            }
            // A zero sample leaves a gap: no shape is added on either side of it, so the fill
            // breaks there.
            if (hrValue != 0) {
                // Once i passes 60*totalTime - 1 the x value goes negative; with the 15-minute cap
                // only the newest 900 samples add shapes.
                point[0] = xAxisLength - i * xDelta;
                point[1] = (highest - hrValue) * unitValue;
            }

            if (i > 0) {
                // Each valid pair of neighbours adds a closed quadrilateral from the plot bottom
                // up to both samples, so the filled strips together form the area under the curve.
                if (isValid(lastPoint) && isValid(point)) {
                    // draw shader
                    path.moveTo(lastPoint[0], yAxisLength * 1.0f);
                    path.lineTo(lastPoint[0], lastPoint[1]);
                    path.lineTo(point[0], point[1]);
                    path.lineTo(point[0], yAxisLength * 1.0f);
                }
            }

            lastPoint = point;
        }

        path.close();
        canvas.drawPath(path, mPaint);

        int v = (tmp[0] & 0xFF);
        // The dot is drawn only when the newest value lies in lowest..highest-1 (30..229 by
        // default), so a pinned or zero value gets no marker.
        if (v > lowest - 1 && v < highest) {
            float[] lastPt = new float[2];
            lastPt[0] = xAxisLength;
            lastPt[1] = (highest - v) * unitValue;

            // The gradient is cleared so the two rings are drawn in plain colours; drawLinePath
            // sets the gradient again on the next frame before filling.
            mPaint.setShader(null);

            mPaint.setColor(Color.WHITE);
            // A white disc of radius mRadius - 4 is covered by a smaller disc of radius mRadius -
            // 7 in the inner colour, leaving a white ring; with the default radius 8 these are 4
            // and 1.
            canvas.drawCircle(lastPt[0], lastPt[1], mRadius - 4, mPaint);
            mPaint.setColor(colorInnerRound);
            canvas.drawCircle(lastPt[0], lastPt[1], mRadius - 7, mPaint);
        }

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
        // Only a change triggers invalidate; resetParam calls this on every frame.
        if (totalTime != minutes) {
            totalTime = minutes;
            invalidate();
        }
    }

    /**
     * A point counts only if both coordinates are non-negative, which rejects both the {-1, -1}
     * marker and samples that fall left of x = 0.
     */
    private boolean isValid(float[] point) {
        if (point == null) {
            return false;
        }
        if (point.length != 2) {
            return false;
        }
        return point[0] >= 0 && point[1] >= 0;
    }

    private void resetShader() {
        float y = yAxisLength;
        // The stops are fractions of the plot height: with the defaults they are 0, 60/200 = 0.3
        // (middleH), 110/200 = 0.55 (middleL), 150/200 = 0.75 (80 bpm) and 1, giving red down to
        // the high target, a blend from red to orange down to the low target, then a blend to
        // light green by 80 bpm.
        linGrad = new LinearGradient(0, 0, 0, y,
                new int[]{
                        getResources().getColor(R.color.color_vb_Red),
                        getResources().getColor(R.color.color_vb_Red),
                        getResources().getColor(R.color.color_vb_Orange),
                        getResources().getColor(R.color.color_vb_GreenLight),
                        getResources().getColor(R.color.color_vb_GreenLight),
                }
                , new float[]{
                0.0F,
                (highest - middleH) * 1.0F / (highest - lowest),
                (highest - middleL) * 1.0F / (highest - lowest),
                (highest - 80) * 1.0F / (highest - lowest),
                1.0F
        }, Shader.TileMode.CLAMP);
    }

    // public
    public void setHighValue(int h) {
        // This setter rebuilds the gradient stops, as setValues and onSizeChanged do through
        // resetShader.
        if (h > middleL && h < highest) {
            middleH = h;
            resetShader();
            invalidate();
        }
    }

    public void setLowValue(int l) {
        // Accepts only values strictly between lowest and middleH, then rebuilds the gradient so
        // the stops follow the new target.
        if (l < middleH && l > lowest) {
            middleL = l;
            resetShader();
            invalidate();
        }
    }

    public void setValues(int l, int h) {
        // Both targets are checked and applied together, then the gradient is rebuilt once.
        if (h > l && h < highest && l > lowest) {
            middleL = l;
            middleH = h;
            resetShader();
            invalidate();
        }
    }
}
