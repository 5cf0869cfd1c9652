/*
 * Draws a horizontal heart-rate scale from lowest to highest, split into three coloured bands at
 * middleL and middleH, with a triangle marker under each boundary and a "value bpm" label under
 * each marker. onSizeChanged stores the padded content size. onDraw then runs drawShape,
 * drawIndicator and drawTextIndicator in that order, because each step leaves positions in fields
 * (lBottom, lIndicator, hIndicator, tBottom) that the next one reads. The public setters check
 * their range, store the boundaries and request a redraw; out-of-range values are ignored without
 * notice.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.v2.utils.Logger;

public class HRTargetIndicator extends View {
    private Paint mPaint;
    private Paint mTextPaint;

    /**
     * lowest and highest map to the bands' left and right edges; middleL and middleH map to the
     * two band boundaries and their markers.
     */
    private int lowest = 80;    //最低值80
    private int middleL = 120;    //偏低最高值
    private int middleH = 170;    //偏高最低值
    private int highest = 200;    //最高值200

    private int colorL = Color.parseColor("#42BE8D");
    private int colorM = Color.parseColor("#F5AF36");
    private int colorH = Color.parseColor("#F25555");
    private int textColor = Color.BLACK;

    //记录绘制时的矩形框左上角和右下角的坐标

    private float lLeft = 0;
    private float lTop = 0;
    /**
     * lRight is reused as the running right edge of each band while drawShape works from left to
     * right.
     */
    private float lRight = 0;
    private float lBottom = 0;

    /**
     * X positions of the two markers, written by drawShape and shifted by drawTextIndicator to
     * keep the labels in view; drawShape resets them on every draw.
     */
    private float lIndicator = 0;
    private float hIndicator = 0;

    /**
     * Y of the marker triangles' base, set by drawIndicator and used as the top of the label area.
     */
    private float tBottom = 0;

    /**
     * Vertical gap between the bottom of the bands and the tips of the markers.
     */
    private float xLabelOffset = 1;

    /**
     * Height of each marker triangle, also used to size the space reserved below the bands.
     */
    private float tSize = 24;

    private int contentHeight;
    private int contentWidth;

    /**
     * Font ascent and descent magnitudes of mTextPaint, captured once in init at text size 36;
     * changing the text size later would leave them stale.
     */
    private float textPaintTop = 0;
    private float textPaintBottom = 0;

    private String indicatorUnitText = "bpm";

    public HRTargetIndicator(Context context) {
        super(context);
        init();
    }

    public HRTargetIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HRTargetIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HRTargetIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(colorL);
        mPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(36);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        textPaintTop = Math.abs(fontMetrics.top);
        textPaintBottom = Math.abs(fontMetrics.bottom);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Padding is subtracted so that drawShape scales values across the content area only.
        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /*
        getWidth() 本View在屏幕上占有的像素宽度，即在该控件源码onMeasure方法中调用setMeasuredDimension()方法设定的宽度
        getPaddingLeft() view布局里设置的padding值
        getMeasuredWidth() 不仅要包括view本身的尺寸，还有包括内部的padding值
        右边坐标值 = getWidth() - getPaddingRight()
         */

        drawShape(canvas);

        drawIndicator(canvas);

        drawTextIndicator(canvas);
    }

    private void drawShape(Canvas canvas){
        lLeft = getPaddingLeft();
        lTop = getPaddingTop();

        if (middleL == lowest){
            lRight = lLeft;
        }else{
            // Band width is proportional to the value span. With the default scale of 80 to 200
            // and contentWidth 600, the first band is (120 - 80) * 600 / 120 = 200 pixels wide and
            // the middle band is (170 - 120) * 600 / 120 = 250. When middleL equals lowest, the
            // first band is empty.
            lRight = lLeft + (middleL - lowest) * contentWidth * 1.0f / (highest - lowest);
        }

        // The bands stop above the content bottom to leave room for the marker gap, the triangles
        // with half a triangle of margin, and two label lines in case the labels are stacked.
        lBottom = lTop + contentHeight - xLabelOffset - tSize * 1.5f - textPaintTop * 2f - textPaintBottom * 2f;

        mPaint.setColor(colorL);
        canvas.drawRect(lLeft,lTop,lRight,lBottom,mPaint);

        float left = lRight;
        lRight += (middleH - middleL) * contentWidth * 1.0f / (highest - lowest);
        lIndicator = left;
        hIndicator = lRight;

        mPaint.setColor(colorM);
        canvas.drawRect(left,lTop,lRight,lBottom,mPaint);

        left = lRight;
        // The last band ends at the right padding edge, so it takes up any rounding from the
        // proportional widths.
        lRight = getWidth() - getPaddingRight();

        mPaint.setColor(colorH);
        canvas.drawRect(left,lTop,lRight,lBottom,mPaint);

    }

    private void drawIndicator(Canvas canvas){
        // half base of an equilateral triangle of height tSize is tSize * sqrt(3) / 3
        float a = (float) Math.sqrt(3);
        float h = a / 3f;

        tBottom = lBottom + xLabelOffset + tSize;

        Path path = new Path();
        // The apex sits just under the bands at the marker's x, and the base lies tSize lower;
        // with tSize 24 the base is about 2 * 24 * 0.577 = 27.7 pixels wide.
        path.moveTo(lIndicator,lBottom + xLabelOffset);
        path.lineTo(lIndicator - tSize * h,tBottom);
        path.lineTo(lIndicator + tSize * h,tBottom);
        path.close();

        mPaint.setColor(colorM);
        canvas.drawPath(path,mPaint);

        Path path2 = new Path();
        path2.moveTo(hIndicator,lBottom + xLabelOffset);
        path2.lineTo(hIndicator - tSize * h,tBottom);
        path2.lineTo(hIndicator + tSize * h,tBottom);
        path2.close();

        mPaint.setColor(colorH);
        canvas.drawPath(path2,mPaint);
    }

    private void drawTextIndicator(Canvas canvas){
        String textL = middleL + " " + indicatorUnitText;
        String textH = middleH + " " + indicatorUnitText;

        float textLWidth = getStringWidth(mTextPaint,textL);
        // Height is the font's full line height, the same for any text.
        float textLHeight = getStringHeight(mTextPaint,textL);
        float textHWidth = getStringWidth(mTextPaint,textH);

        // Labels are centred on their marker. They are moved by half their width when they would
        // run past the left edge or past the right padding edge.
        if (lIndicator - textLWidth / 2.0f < 0){
            lIndicator = lIndicator + textLWidth / 2.0f;
        }
        if (hIndicator - textHWidth / 2.0f < 0){
            hIndicator = hIndicator + textHWidth / 2.0f;
        }

        if (lIndicator + textLWidth / 2.0f > getWidth() - getPaddingRight()){
            lIndicator = lIndicator - textLWidth / 2.0f;
        }
        if (hIndicator + textHWidth / 2.0f > getWidth() - getPaddingRight()){
            hIndicator = hIndicator - textHWidth / 2.0f;
        }

        // When the two labels, centred on their markers, would overlap horizontally, the high
        // label is drawn one line lower. For example, markers 30 pixels apart with labels 120
        // pixels wide overlap, since 30 < 60 + 60.
        float hM = tBottom + tSize * 0.5f +  textPaintTop;
        if (hIndicator - lIndicator < (textLWidth / 2.0f + textHWidth / 2.0f)){
            hM += textLHeight;
        }

        mTextPaint.setColor(colorM);
        // The low label's baseline is half a triangle below the markers plus the font ascent, so
        // the tallest glyphs clear the triangle base.
        canvas.drawText(textL,lIndicator,tBottom + tSize * 0.5f +  textPaintTop,mTextPaint);
        mTextPaint.setColor(colorH);
        canvas.drawText(textH,hIndicator,hM,mTextPaint);
    }

    public void setHighValue(int value){
        // Accepts values above middleL up to and including highest; with the defaults that is 121
        // to 200.
        if (value > middleL && value < highest + 1){
            middleH = value;

            invalidate();
        }
    }

    public void setLowValue(int value){
        // Accepts values from lowest inclusive up to just below middleH; with the defaults that is
        // 80 to 169.
        if (value < middleH && value > lowest - 1){
            middleL = value;
            invalidate();
        }
    }

    public void setValues(int lowValue, int highValue){
        Logger.d(HRTargetIndicator.class, "setValues");

        Logger.d(HRTargetIndicator.class, "lowValue == " +lowValue);
        Logger.d(HRTargetIndicator.class, "highValue == " +highValue);


        // Both values must fit the scale and keep low below high. For example, 100 and 160 are
        // accepted but 160 and 100 are not; nothing changes on rejection.
        if (highValue > lowValue && highValue < highest + 1 && lowValue > lowest - 1){
            middleL = lowValue;
            middleH = highValue;

            invalidate();
        }
    }

    private void setScaleValue(int valueFrom, int valueTo){
        // Needs at least one value strictly between the ends. The boundaries then start just
        // inside the scale, so 80 and 200 give 81 and 199. No redraw is requested here.
        if (valueFrom < valueTo - 1){
            lowest = valueFrom;
            highest = valueTo;

            middleL = valueFrom + 1;
            middleH = valueTo - 1;
        }
    }

    private float getStringWidth(Paint paint, String string){
        float width = 0.0f;
        //获得宽度
        width = paint.measureText(string);

        return width;
    }

    /**
     * Only the paint's font metrics are used; the string does not affect the result.
     */
    private float getStringHeight(Paint paint, String string){
        float height = 0.0f;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        height = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);

        return height;
    }

    private float getStringTopHeight(Paint paint, String string){
        float height = 0.0f;


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        height = Math.abs(fontMetrics.top);

        return height;
    }

    private float getStringBottomHeight(Paint paint, String string){
        float height = 0.0f;


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        height = Math.abs(fontMetrics.bottom);

        return height;
    }

}
