package com.evvelor.measure.view.ecg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.measure.ecg.EcgDataController;

/**
 * Draws the live single-lead ECG trace from EcgDataController's ring, with a 1 mV ruler at the
 * left. A gap of a few samples marks the current write position. Nothing is drawn while the draw
 * switch is off.
 */
public class EcgView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rulerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float xWave = 1.0f;
    private boolean waveDrawSwitch = false;

    public EcgView(Context context) {
        this(context, null);
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_ff2727));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(4f);
        rulerPaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_292929));
        rulerPaint.setStrokeWidth(4f);
        textPaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_292929));
        textPaint.setTextSize(24f);
    }

    /** Scales the horizontal spacing of samples; 2.0 spreads them over twice the width. */
    public void setWaveCoefficient(float waveCoefficient) {
        xWave = waveCoefficient;
        invalidate();
    }

    public void setWaveDrawSwitch(boolean waveDrawSwitch) {
        this.waveDrawSwitch = waveDrawSwitch;
        invalidate();
    }

    /** Empties the controller and starts a new, flat ring of the current width. */
    public void clear() {
        EcgDataController.clear();
        EcgDataController.dataSrc = new float[Math.max(EcgDataController.maxIndex, 0)];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxIndex = EcgDataController.maxIndex;
        if (EcgDataController.dataSrc == null || EcgDataController.dataSrc.length != maxIndex) {
            EcgDataController.dataSrc = new float[Math.max(maxIndex, 0)];
        }
        float mm2px = EcgDataController.mm2px;
        float gain = EcgDataController.amp[EcgDataController.ampKey];
        float base = getHeight() / 2f;

        float rulerX = 1f / (5f * mm2px) + 10;
        float top = base - gain * 0.5f / mm2px;
        float bottom = base + gain * 0.5f / mm2px;
        canvas.drawLine(rulerX, top, rulerX, bottom, rulerPaint);
        canvas.drawText("1mV", rulerX + 5, bottom + 20, textPaint);

        if (!waveDrawSwitch) return;
        float[] src = EcgDataController.dataSrc;
        Path path = new Path();
        path.moveTo(0, base);
        for (int i = 0; i < maxIndex; i++) {
            float x = i / 5f / mm2px * 0.5f * xWave;
            if (i == EcgDataController.index && i < maxIndex - 5) {
                i += 4;
                x = i / 5f / mm2px * 0.5f * xWave;
                path.moveTo(x, base - gain * src[i] / mm2px);
            } else {
                path.lineTo(x, base - gain * src[i] / mm2px);
            }
        }
        canvas.drawPath(path, wavePaint);
    }
}
