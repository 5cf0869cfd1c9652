/*
 * Draws a circular progress badge: a filled disc, a grey ring, and a coloured arc whose sweep is
 * currentValue out of maxValue, with the current value and an "s" suffix centred inside. Colours
 * and text size come from XML attributes, which are read before the paints are built. The geometry
 * is recomputed in onSizeChanged and used by onDraw. Changing the value or the maximum through the
 * setters triggers a redraw.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evvelor.bp.R;
import com.evvelor.bp.utils.Utils;

public class BallTextView extends View {

    protected int bgColor = Color.parseColor("#FFFFFF");
    protected int borderColor = Color.parseColor("#42BE8D");
    protected int borderBgColor = Color.parseColor("#BABABA");
    protected int textColor = Color.parseColor("#FC00D1");
    /**
     * This runs during field initialisation, after the View constructor, so getResources() already
     * works and the 10sp default becomes pixels for the current display.
     */
    protected int textSize = sp2px(10);

    //內容高寬
    private int contentWidth, contentHeight;

    //外圍塊大小
    private float borderWidth = 16;

    private Paint bgPaint, borderPaint, borderBgPaint;

    /**
     * Half the shorter content side: for example, 200 by 150 content gives a radius of 75.
     */
    private float mRadium;//圓半徑

    private Paint txtPaint;
    private int maxValue = 30;
    private int currentValue = 0;



    public BallTextView(Context context) {
        super(context);
        initPaint();
    }

    public BallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initPaint, because the paints copy the colour fields only
        // once; later changes to those fields would not reach the paints.
        readTypeArray(context, attrs,  0, 0);
        initPaint();
    }

    public BallTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTypeArray(context, attrs, defStyleAttr, 0);
        initPaint();
    }

    public BallTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readTypeArray(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public void readTypeArray(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // Each attribute falls back to the current field value, so the hard-coded defaults apply
        // when the XML omits it. The array is recycled in finally even if a lookup throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BallTextView, defStyleAttr, defStyleRes);
        try {
            bgColor = typedArray.getColor(R.styleable.BallTextView_bgColor, bgColor);
            borderColor = typedArray.getColor(R.styleable.BallTextView_borderColor, borderColor);
            borderBgColor = typedArray.getColor(R.styleable.BallTextView_borderBgColor, borderBgColor);
            textColor = typedArray.getColor(R.styleable.BallTextView_textColor, textColor);
            textSize = typedArray.getDimensionPixelSize(R.styleable.BallTextView_textSize, textSize);
        } finally {
            typedArray.recycle();
        }
    }

    private void initPaint(){
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        borderBgPaint = new Paint();
        borderBgPaint.setStyle(Paint.Style.STROKE);
        borderBgPaint.setStrokeWidth(borderWidth);
        borderBgPaint.setColor(borderBgColor);

        txtPaint = new Paint();
        txtPaint.setColor(textColor);
        txtPaint.setTextSize(textSize);
        txtPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        contentWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Taking the smaller side keeps the whole circle inside the content box.
        mRadium = (contentWidth > contentHeight ? contentHeight : contentWidth)/2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        // bgPaint fills the full disc. The grey ring is then drawn on top at the radius minus half
        // the stroke, so its outer edge meets the edge of the disc.
        canvas.drawCircle(contentWidth / 2F, contentHeight / 2F, mRadium, bgPaint);

        canvas.drawCircle(contentWidth / 2F, contentHeight / 2F, mRadium-borderWidth/2f, borderBgPaint);
        // The arc starts at 270 degrees (twelve o'clock) and sweeps clockwise by
        // currentValue/maxValue of a full turn: 15 of 30 gives 180 degrees, a half ring. Its oval
        // is the content box inset by half the stroke, which matches the grey ring when the
        // content is square.
        canvas.drawArc(borderWidth/2f, borderWidth/2f, contentWidth-borderWidth/2f, contentHeight -borderWidth/2f, 270, currentValue * 360f/maxValue,false, borderPaint);


        // Text is drawn at its baseline, so the value from these helpers shifts the baseline below
        // the centre to place the glyphs around the vertical middle.
        float offset = Math.abs(Utils.Companion.getStringHeight(txtPaint)/2f  - Utils.Companion.getStringTopHeight(txtPaint));
        canvas.drawText(String.valueOf(currentValue).concat("s"), contentWidth / 2F,  contentHeight / 2F + offset,  txtPaint);
        canvas.restore();

    }

    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    protected int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Both setters call invalidate, so the arc and the text are redrawn with the new ratio on the
     * next onDraw.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

}
