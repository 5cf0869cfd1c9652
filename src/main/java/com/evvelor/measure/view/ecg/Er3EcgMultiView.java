/*
 * Draws stacked ECG traces, one band per lead in the given list, each with a calibration bar
 * labelled "1mV" and the lead's name. Every onDraw recomputes the band layout from the current
 * size and re-fetches each lead's sample array from Er3DataController. Nothing is drawn until
 * setWaveDrawSwitch(true). Samples are plotted left to right, with x scaled by xWave and y by the
 * controller's amplitude value. The path is broken for a few samples at the controller's current
 * index.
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

import com.evvelor.measure.R;
import com.evvelor.measure.ecg.er3.Er3DataController;
import com.evvelor.measure.ecg.er3.Er3Lead;

import java.util.ArrayList;

public class Er3EcgMultiView extends View {

    private int maxIndex;
    public int mHeight;
    public int mWidth;
    private TextPaint mTextPaint;
    private TextPaint mLeadNumberPaint;
    private Paint linePaint;
    private int[] mBase;
    private int leadHeight;
    private Context context;
    private ArrayList<Er3Lead> leads;
    private float xWave = 1.0f;
    private Paint redPaint, bPaint, wPaint, redPaint2, redPaint3;
    /**
     * Starts false, so the view stays blank until enabled.
     */
    private boolean waveDrawSwitch=false;
    /**
     * Allocated once on the first iniParam with one row per lead. Rows are then replaced by the
     * controller arrays.
     */
    private float[][] dataSrc = null;

    private int leadPaddingTop = 70;
    private int paddingTop = 10;
    private int paddingBottom = 70;


    public Er3EcgMultiView(Context context, AttributeSet attrs, int defStyle, ArrayList<Er3Lead> leads, Float waveCoefficient) {
        super(context, attrs, defStyle);
        this.context=context;
        init(attrs, defStyle, leads, waveCoefficient);

    }

    public Er3EcgMultiView(Context context, AttributeSet attrs, ArrayList<Er3Lead> leads, Float waveCoefficient) {
        super(context, attrs);
        this.context=context;
        init(attrs, 0, leads, waveCoefficient);

    }

    public Er3EcgMultiView(Context context, ArrayList<Er3Lead> leads, Float waveCoefficient) {
        super(context);
        this.context=context;
        init(null, 0, leads, waveCoefficient);


    }

    /**
     * Unboxing waveCoefficient means a null value throws here. The leads list must be non-empty,
     * because iniParam divides by its size.
     */
    private void init(AttributeSet attrs, int defStyle, ArrayList<Er3Lead> leads, Float waveCoefficient) {

        this.leads = leads;
        this.xWave = waveCoefficient;

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BeEcgView, defStyle, 0);

        a.recycle();

        iniPaint();

    }

    private void iniPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(24);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(1.5f);
        mTextPaint.setColor(getColor(com.evvelor.baselib.R.color.color_292929));


        mLeadNumberPaint = new TextPaint();
        mLeadNumberPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mLeadNumberPaint.setTextAlign(Paint.Align.LEFT);
        mLeadNumberPaint.setTextSize(30);
        mLeadNumberPaint.setStyle(Paint.Style.FILL);
        mLeadNumberPaint.setStrokeWidth(4);
        mLeadNumberPaint.setColor(getColor(com.evvelor.baselib.R.color.color_0441a0));


        redPaint = new Paint();
        redPaint.setColor(getColor(com.evvelor.baselib.R.color.color_ff7c7c));
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(4);

        redPaint2 = new Paint();
        redPaint2.setColor(getColor(com.evvelor.baselib.R.color.color_ff0000));
        redPaint2.setStyle(Paint.Style.STROKE);
        redPaint2.setStrokeWidth(2);

        redPaint3 = new Paint();
        redPaint3.setColor(getColor(com.evvelor.baselib.R.color.color_ff0000));
        redPaint3.setStyle(Paint.Style.STROKE);
        redPaint3.setStrokeWidth(1);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(15);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(getColor(com.evvelor.baselib.R.color.color_292929));

        // ecg wave paint
        wPaint = new Paint();
        wPaint.setColor(getColor(com.evvelor.baselib.R.color.color_ff2727));
        wPaint.setStyle(Paint.Style.STROKE);
        wPaint.setStrokeWidth(6);
        wPaint.setTextAlign(Paint.Align.LEFT);
        wPaint.setTextSize(32);
        wPaint.setAntiAlias(true);

        bPaint = new Paint();
        bPaint.setTextAlign(Paint.Align.LEFT);
        bPaint.setTextSize(32);
        bPaint.setColor(getColor(com.evvelor.baselib.R.color.color_black));
        bPaint.setStyle(Paint.Style.STROKE);
        bPaint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
       iniParam();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        iniParam();
        if (waveDrawSwitch) {
            drawRuler(canvas);
            drawWave(canvas);
        }

    }

    private void iniParam() {
        maxIndex = Er3DataController.INSTANCE.getMaxIndex();
        if (dataSrc == null) {
            dataSrc = new float[leads.size()][maxIndex];
        }
        mWidth = getWidth();
        mHeight = getHeight();
        mBase = new int[leads.size()];
        // For example, a height of 1000 with 4 leads gives (1000 − 10 − 70 − 4·70) / 4 = 160 px
        // per band, using integer division.
        leadHeight = (mHeight - paddingTop - paddingBottom - leadPaddingTop * leads.size()) / leads.size();

        // This is the band height counted in heavy 5-step cells. The loop rounds half of it to the
        // nearest whole cell, with halves rounding up. With mm2px of 0.1, a cell is 50 px: 160 /
        // 50 = 3.2, half is 1.6, and that rounds to 2. So the baseline sits 100 px into its band.
        // For i = 0 that gives mBase = 70 + 0 + 100 = 170, and for i = 1 it gives 140 + 160 + 100
        // = 400.
        float actLeadHeight = leadHeight / (5 / Er3DataController.INSTANCE.getMm2px());
        for (int i = 0; i < leads.size(); i++) {
            float open = actLeadHeight / 2;
            // For a positive float, open % 1 is its fractional part. Adding 1 and then subtracting
            // the fraction rounds half-up to a whole number.
            if (open % 1 >= 0.5) {
                open += 1;
            }
            open = open - (open % 1);
            mBase[i] = leadPaddingTop * (i + 1) + (leadHeight * i) + (int) (open * (5 / Er3DataController.INSTANCE.getMm2px()));
        }

        initDataWithLead(leads);
    }


    /**
     * Leads with no matching branch keep their zero-filled row. Each assigned row must hold at
     * least maxIndex samples, because drawWave reads that far.
     */
    private void initDataWithLead(ArrayList<Er3Lead> leads) {
        for (int i = 0; i < leads.size(); i++) {
            Er3Lead lead = leads.get(i);
            if (lead == Er3Lead.V6) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc1();
            } else if (lead == Er3Lead.I) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc2();
            } else if (lead == Er3Lead.II) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc3();
            }else if (lead == Er3Lead.V1) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc4();
            }else if (lead == Er3Lead.V2) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc5();
            }else if (lead == Er3Lead.V3) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc6();
            }else if (lead == Er3Lead.V4) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc7();
            }else if (lead == Er3Lead.V5) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc8();
            }else if (lead == Er3Lead.III) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc9();
            }else if (lead == Er3Lead.aVR) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc10();
            }else if (lead == Er3Lead.aVL) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc11();
            }else if (lead == Er3Lead.aVF) {
                dataSrc[i] = Er3DataController.INSTANCE.getSrc12();
            }


        }

    }


    private void drawRuler(Canvas canvas) {

        for (int i = 0; i < leads.size(); i++) {
            // With mm2px of 0.1 this is 2 px, so the bar sits at x = 12.
            float x = (float) (1 / (5.0 * Er3DataController.INSTANCE.getMm2px()));
            // The bar is centred on the baseline and spans ampVal/mm2px pixels in total. With
            // ampVal 10 and mm2px 0.1 it spans 50 px above and below. "1mV" is drawn at its bottom
            // end and the lead name 10 px above its top.
            float v = mBase[i] - Er3DataController.INSTANCE.getAmpVal() * 0.5f / Er3DataController.INSTANCE.getMm2px();
            float v1 = mBase[i] + Er3DataController.INSTANCE.getAmpVal() * 0.5f / Er3DataController.INSTANCE.getMm2px();
            canvas.drawLine(x + 10, v, x + 10, v1, linePaint);
            canvas.drawText("1mV", x + 15, v1, mTextPaint);
            canvas.drawText(leads.get(i).getUsDisplayStr(), x + 10, v - 10, mLeadNumberPaint);
        }
    }

    private void drawWave(Canvas canvas) {
        for (int i = 0; i < leads.size(); i++) {

            Path mPath = new Path();
            // Starting at (0, baseline) adds a vertical segment at x = 0 that joins the baseline
            // to sample 0.
            mPath.moveTo(0, mBase[i]);

            for (int j = 0; j < maxIndex; j++) {
                // When j reaches the write index, j jumps ahead by 4 and the path moves without
                // drawing. The segment from index−1 to index+4 is therefore omitted. The maxIndex
                // − 5 bound keeps j + 4 inside the array.
                if (j == Er3DataController.INSTANCE.getIndex() && j < (maxIndex -5)) {
                    // leave a gap of a few samples at the current write position
                    float v = mBase[i];
                    j += 4;
                    float v1 = Er3DataController.INSTANCE.getAmpVal() * dataSrc[i][j];
                    float v2 = v - v1 / Er3DataController.INSTANCE.getMm2px();
                    mPath.moveTo((j / 5.0f / Er3DataController.INSTANCE.getMm2px()) * xWave, v2);

                } else {
                    float v = mBase[i];
                    float v1 = Er3DataController.INSTANCE.getAmpVal() * dataSrc[i][j];
                    float v2 = v - v1 / Er3DataController.INSTANCE.getMm2px();
                    // Each sample advances x by 1/(5·mm2px)·xWave pixels, which is 2 px at mm2px
                    // 0.1 and xWave 1. Positive samples are drawn upward from the baseline.
                    mPath.lineTo((j / 5.0f / Er3DataController.INSTANCE.getMm2px()) * xWave, v2);

                }
            }
            canvas.drawPath(mPath, wPaint);
        }

    }

    /**
     * Only requests a redraw, which repaints from whatever the controller currently holds.
     */
    public void clear() {
        invalidate();
    }

    private int getColor(int id){
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Stretches or compresses the trace horizontally. Ruler and baselines are unaffected.
     */
    public void setWaveCoefficient(float waveCoefficient) {
        this.xWave = waveCoefficient;
        invalidate();
    }

    public void setWaveDrawSwitch(boolean waveDrawSwitch) {
        this.waveDrawSwitch = waveDrawSwitch;
        invalidate();
    }
}
