/*
 * Draws an ECG-style grid as a view background. onSizeChanged records the view size, builds the
 * paints and computes the baseline. onDraw recomputes the baseline from Er3DataController's
 * getMm2px() and draws thin lines every 1 step and heavier lines every 5 steps. Horizontal lines
 * spread out both ways from the vertical centre, while vertical lines start at the left edge.
 */
package com.evvelor.measure.view.ecg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.baselib.R;
import com.evvelor.measure.ecg.er3.Er3DataController;

public class Er3EcgBkg extends View {

    public int mWidth;
    public int mHeight;
    Context mContext;

    private Paint redPaint;
    private Paint bkg_paint_1;
    private Paint bkg_paint_2;
    private Paint bPaint;

    //心电网格的颜色
    private int bgColor = R.color.color_white;
    /**
     * These hold colour resource ids, not ARGB values; getColor resolves them through
     * ContextCompat each time the grid is drawn.
     */
    private int gridColor5mm = R.color.color_336c6c6c;
    private int gridColor1mm = R.color.color_666c6c6c;

    /**
     * mBase is half the height; mTop and mBottom lie 20 / getMm2px() px above and below it, with
     * 10 * 2 multiplied out before the division.
     */
    public int mBase;//基线
    public float mTop;
    public float mBottom;

    public Er3EcgBkg(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public Er3EcgBkg(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public Er3EcgBkg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    /**
     * The BeEcgView attributes are obtained and recycled without reading any value; the only
     * lasting setup is an anti-aliased, left-aligned text paint.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, com.evvelor.measure.R.styleable.BeEcgView, defStyle, 0);

        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        a.recycle();
    }

    /**
     * Runs from onSizeChanged, so the grid paints exist only after the first size change; the
     * 5-step lines get a 2 px stroke and the 1-step lines a 1 px stroke.
     */
    private void iniPaint(){
        redPaint = new Paint();
        redPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff7c7c));
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(4);

        bkg_paint_1 = new Paint();
        bkg_paint_1.setColor(ContextCompat.getColor(mContext,gridColor5mm));
        bkg_paint_1.setStyle(Paint.Style.STROKE);
        bkg_paint_1.setStrokeWidth(2);

        bkg_paint_2 = new Paint();
        bkg_paint_2.setColor(ContextCompat.getColor(mContext, gridColor1mm));
        bkg_paint_2.setStyle(Paint.Style.STROKE);
        bkg_paint_2.setStrokeWidth(1);

        bPaint = new Paint();
        bPaint.setTextAlign(Paint.Align.LEFT);
        bPaint.setTextSize(32);
        bPaint.setColor(ContextCompat.getColor(mContext, R.color.color_black));
        bPaint.setStyle(Paint.Style.STROKE);
        bPaint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
        iniPaint();
        iniParam();
    }

    private int maxIndex;

    /**
     * onDraw calls this again on every frame, so a new getMm2px() value in the shared
     * Er3DataController singleton shows up at the next draw without a resize.
     */
    private void iniParam(){
        maxIndex = Er3DataController.INSTANCE.getMaxIndex();
        mBase = mHeight / 2;
        mTop = mBase - 10 * 2 / Er3DataController.INSTANCE.getMm2px();
        mBottom = mBase + 10 * 2 / Er3DataController.INSTANCE.getMm2px();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        iniParam();
        drawBkgN(canvas);
    }

    /**
     * The 1-step lines are drawn before the 5-step lines so the heavier lines sit on top where
     * they overlap.
     */
    private void drawBkgN(Canvas canvas) {
        // Colours are resolved from the stored resource ids on every draw, which is how the colour
        // setters take effect without rebuilding the paints.
        bkg_paint_1.setColor(getColor(gridColor5mm));
        bkg_paint_2.setColor(getColor(gridColor1mm));

        //横坐标，单位为px
        for (int i = 0; i < mHeight / 2 / (1 / Er3DataController.INSTANCE.getMm2px()) ; i++) {
            // Each pass draws the pair of lines i steps above and below mBase; with a 10 px step
            // and a 400 px height, mBase is 200 and i runs 0 to 19, giving lines from 10 to 390
            // px, and i = 0 draws the baseline twice.
            Path gridPath2 = new Path();

            gridPath2.moveTo(0, mBase + i * 1 / Er3DataController.INSTANCE.getMm2px());
            gridPath2.lineTo(mWidth, mBase + i * 1 / Er3DataController.INSTANCE.getMm2px());

            gridPath2.moveTo(0, mBase - i * 1 / Er3DataController.INSTANCE.getMm2px());
            gridPath2.lineTo(mWidth, mBase - i * 1 / Er3DataController.INSTANCE.getMm2px());

            canvas.drawPath(gridPath2, bkg_paint_2);
        }

        for (int i = 0; i < mHeight / 2 / (5 / Er3DataController.INSTANCE.getMm2px()); i++) {
            Path gridPath2 = new Path();

            gridPath2.moveTo(0, mBase + i * 5 / Er3DataController.INSTANCE.getMm2px());
            gridPath2.lineTo(mWidth, mBase + i * 5 / Er3DataController.INSTANCE.getMm2px());

            gridPath2.moveTo(0, mBase - i * 5 / Er3DataController.INSTANCE.getMm2px());
            gridPath2.lineTo(mWidth, mBase - i * 5 / Er3DataController.INSTANCE.getMm2px());

            canvas.drawPath(gridPath2, bkg_paint_1);
        }

        for (int i = 0; i < mHeight / 2 / (20 / Er3DataController.INSTANCE.getMm2px()); i++) {
        }

        //竖坐标，单位为px
        for (int i = 0; i < mWidth / (1 / Er3DataController.INSTANCE.getMm2px()) + 1; i++) {
            // The + 1 in the bound reaches the right edge: with a 10 px step and a 300 px width, i
            // runs 0 to 30 and the last line lands at x = 300.
            Path gridPath1 = new Path();
            gridPath1.moveTo(i / Er3DataController.INSTANCE.getMm2px(), 0);
            gridPath1.lineTo(i / Er3DataController.INSTANCE.getMm2px(), mHeight);
            canvas.drawPath(gridPath1, bkg_paint_2);
        }

        // Same layout as the 1-step loop, with a step five times as wide.
        for (int i = 0; i < mWidth / (5 / Er3DataController.INSTANCE.getMm2px()) + 1; i++) {
            Path gridPath = new Path();
            gridPath.moveTo(5 * i / Er3DataController.INSTANCE.getMm2px(), 0);
            gridPath.lineTo(5 * i / Er3DataController.INSTANCE.getMm2px(), mHeight);
            canvas.drawPath(gridPath, bkg_paint_1);
        }
    }

    private TextPaint mTextPaint;

    private int getColor(int color){
        return ContextCompat.getColor(getContext(), color);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Takes a colour resource id; nothing is invalidated here, so the change shows on the next
     * redraw.
     */
    public void setGridLine5mmColor(int gridLine5mmColor) {
        this.gridColor5mm = gridLine5mmColor;
    }

    public void setGridLine1mmColor(int gridLine1mmColor) {
        this.gridColor1mm = gridLine1mmColor;
    }

    /**
     * Unlike the single setters, this calls invalidate() so the grid redraws with the new resource
     * ids.
     */
    public void setColors(int bgColor, int gridLine5mmColor, int gridLine1mmColor){
        this.bgColor = bgColor;
        this.gridColor5mm = gridLine5mmColor;
        this.gridColor1mm = gridLine1mmColor;
        invalidate();
    }
}
