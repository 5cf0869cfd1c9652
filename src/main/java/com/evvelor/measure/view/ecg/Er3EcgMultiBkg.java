/*
 * Draws an ECG paper grid as the background for one lead: horizontal lines mirrored above and
 * below the vertical centre, and vertical lines from the left edge, with fine lines every 1/mm2px
 * pixels and heavier lines every 5/mm2px pixels. Sizes come from the view, and scale and sample
 * arrays come from the Er3DataController singleton. The paints are built only in onSizeChanged, so
 * drawing relies on a size pass having run first. Every onDraw recomputes the layout and reloads
 * the lead's array before drawing, so setter changes show after invalidate.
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
import com.evvelor.measure.ecg.er3.Er3Lead;

public class Er3EcgMultiBkg extends View {

    private int bgColor = R.color.color_white;
    private int gridColor5mm = R.color.color_336c6c6c;
    private int gridColor1mm = R.color.color_666c6c6c;
    public int mHeight;

    public int mWidth;
    private int maxIndex;
    public int mBase;
    private TextPaint mTextPaint;
    Context mContext;
    private Er3Lead curLead = Er3Lead.II;

    private float[] dataSrc = new float[]{};
    private Paint redPaint, bPaint, bkg_paint_2, bkg_paint_1;
    public float mTop, mBottom;


    public Er3EcgMultiBkg(Context context, AttributeSet attrs, int defStyle, Er3Lead currentLead) {
        super(context, attrs, defStyle);
        mContext=context;
        init(attrs, defStyle, currentLead);

    }

    public Er3EcgMultiBkg(Context context, AttributeSet attrs, Er3Lead currentLead) {
        super(context, attrs);
        mContext=context;
        init(attrs, 0, currentLead);

    }

    public Er3EcgMultiBkg(Context context, Er3Lead currentLead) {
        super(context);
        mContext=context;
        init(null, 0, currentLead);


    }

    /**
     * The TypedArray is recycled right after it is obtained, and none of its values are read, so
     * XML attributes have no effect here.
     */
    private void init(AttributeSet attrs, int defStyle, Er3Lead lead) {

        this.curLead = lead;
        final TypedArray a = getContext().obtainStyledAttributes(
           attrs, com.evvelor.measure.R.styleable.BeEcgView, defStyle, 0);

        a.recycle();

        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

    }

    private void iniPaint() {
        redPaint = new Paint();
        redPaint.setColor(ContextCompat.getColor(mContext,R.color.color_ff7c7c));
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(4);

        bkg_paint_1 = new Paint();
        bkg_paint_1.setColor(ContextCompat.getColor(mContext,gridColor5mm));
        bkg_paint_1.setStyle(Paint.Style.STROKE);
        bkg_paint_1.setStrokeWidth(2);

        bkg_paint_2 = new Paint();
        bkg_paint_2.setColor(ContextCompat.getColor(mContext,gridColor1mm));
        bkg_paint_2.setStyle(Paint.Style.STROKE);
        bkg_paint_2.setStrokeWidth(1);

        bPaint = new Paint();
        bPaint.setTextAlign(Paint.Align.LEFT);
        bPaint.setTextSize(32);
        bPaint.setColor(ContextCompat.getColor(mContext,R.color.color_black));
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
        initDataWithLead(curLead);
    }

    private void iniParam() {
        maxIndex = Er3DataController.INSTANCE.getMaxIndex();
        // mBase is the integer centre row. For example, with a height of 401 and mm2px of 0.1,
        // mBase is 200 and mTop and mBottom lie 200 px either side, which is 20 fine steps.
        mBase = mHeight / 2;
        mTop = mBase - 20f / Er3DataController.INSTANCE.getMm2px();
        mBottom = mBase + 20f / Er3DataController.INSTANCE.getMm2px();
    }

    /**
     * Picks the controller array for the given lead. A lead with no branch keeps the previous
     * array, which is the empty initial one until some lead matches.
     */
    private void initDataWithLead(Er3Lead currentLead) {
        if(currentLead == Er3Lead.V6){
            dataSrc = Er3DataController.INSTANCE.getSrc1();
        }else if (currentLead == Er3Lead.I) {
            dataSrc = Er3DataController.INSTANCE.getSrc2();
        } else if (currentLead == Er3Lead.II) {
            dataSrc = Er3DataController.INSTANCE.getSrc3();
        }else if (currentLead == Er3Lead.V1) {
            dataSrc = Er3DataController.INSTANCE.getSrc4();
        }else if (currentLead == Er3Lead.V2) {
            dataSrc = Er3DataController.INSTANCE.getSrc5();
        }else if (currentLead == Er3Lead.V3) {
            dataSrc = Er3DataController.INSTANCE.getSrc6();
        }else if (currentLead == Er3Lead.V4) {
            dataSrc = Er3DataController.INSTANCE.getSrc7();
        }else if (currentLead == Er3Lead.V5) {
            dataSrc = Er3DataController.INSTANCE.getSrc8();
        }else if (currentLead == Er3Lead.III) {
            dataSrc = Er3DataController.INSTANCE.getSrc9();
        }else if (currentLead == Er3Lead.aVR) {
            dataSrc = Er3DataController.INSTANCE.getSrc10();
        }else if (currentLead == Er3Lead.aVL) {
            dataSrc = Er3DataController.INSTANCE.getSrc11();
        }else if (currentLead == Er3Lead.aVF) {
            dataSrc = Er3DataController.INSTANCE.getSrc12();
        }
        // An array whose length differs from maxIndex is replaced by a zero-filled array of
        // maxIndex entries, so later indexing up to maxIndex stays in range.
        if(dataSrc.length != maxIndex){
            dataSrc = new float[maxIndex];
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout and data are refreshed on every draw, so a changed lead or controller scale shows
        // up on the next invalidate without a size change.
        iniParam();
        initDataWithLead(curLead);
        drawBkgN(canvas);

    }

    private void drawBkgN(Canvas canvas){
        // Colours are resolved again from the stored resource ids on each draw, so ids set later
        // through the setters take effect.
        bkg_paint_1.setColor(getColor(gridColor5mm));
        bkg_paint_2.setColor(getColor(gridColor1mm));
        float mm2px = Er3DataController.INSTANCE.getMm2px();
        // The limit is half the height divided by the fine step. With a height of 400 and a step
        // of 10 px, i runs from 0 to 19 and lines fall at mBase ±0…190. At i = 0 the centre line
        // is drawn twice.
        for (int i = 0; i < mHeight / 2 / (1/mm2px); i++) {
                Path borderPath = new Path();
                borderPath.moveTo(0,mBase+i*1/mm2px);
                borderPath.lineTo(mWidth,mBase+i*1/mm2px);
                borderPath.moveTo(0,mBase- i*1/mm2px);
                borderPath.lineTo(mWidth,mBase- i*1/mm2px);
                canvas.drawPath(borderPath,bkg_paint_2);

        }
        for (int i = 0; i < mHeight / 2 / (5/mm2px); i++) {
            Path borderPath = new Path();
            borderPath.moveTo(0,mBase+i*5/mm2px);
            borderPath.lineTo(mWidth,mBase+i*5/mm2px);
            borderPath.moveTo(0,mBase- i*5/mm2px);
            borderPath.lineTo(mWidth,mBase- i*5/mm2px);
            canvas.drawPath(borderPath,bkg_paint_1);

        }

        for (int i = 0; i < mHeight / 2 / (20/mm2px); i++) {
        }

        // The +1 also draws the line at the right edge. With a width of 1080 and a step of 10, i
        // runs from 0 to 108, which gives x = 0…1080.
        for (int i = 0; i < (float) mWidth  / (1/mm2px) + 1; i++) {
            Path borderPath = new Path();
            borderPath.moveTo(i/mm2px,0);
            borderPath.lineTo(i/mm2px,mHeight);
            canvas.drawPath(borderPath,bkg_paint_2);
        }

        for (int i = 0; i < (float) mWidth  / (5/mm2px) + 1; i++) {
            Path borderPath = new Path();
            borderPath.moveTo(i*5/mm2px,0);
            borderPath.lineTo(i*5/mm2px,mHeight);
            canvas.drawPath(borderPath,bkg_paint_1);
        }
    }
    private int getColor(int id){
        return ContextCompat.getColor(getContext(), id);
    }

    public void setBgColor(int color){
        this.bgColor = color;
    }

    /**
     * Takes a colour resource id, not an ARGB value, because it is passed to
     * ContextCompat.getColor in drawBkgN.
     */
    public void setGridLine5mmColor(int color){
        this.gridColor5mm = color;
    }

    public void setGridLine1mmColor(int color){
        this.gridColor1mm = color;
    }

    /**
     * All three arguments are resource ids. Invalidating redraws the grid with the new colours.
     */
    public void setColors(int bgColor,int gridColor5mm,int gridColor1mm){
        this.bgColor = bgColor;
        this.gridColor5mm = gridColor5mm;
        this.gridColor1mm = gridColor1mm;
        invalidate();
    }


    /**
     * The redraw calls initDataWithLead, which swaps in the new lead's array.
     */
    public void setCurLead(Er3Lead mCurLead ) {
        this.curLead = mCurLead;
        invalidate();
    }
}
