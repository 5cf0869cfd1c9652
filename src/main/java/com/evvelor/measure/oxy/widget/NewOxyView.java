package com.evvelor.measure.oxy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Live pleth wave of the SpO2 screens. It draws the ring set with setDataSrc (samples 0..255,
 * -1 for no data) across its width, leaving a gap at OxyDataController's write position.
 * sampleRate is the number of samples per second of the device.
 */
public class NewOxyView extends View {

    private static final float FULL_SCALE = 255f;

    private final int sampleRate;
    private int[] dataSrc = new int[0];
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NewOxyView(Context context, int sampleRate) {
        super(context);
        this.sampleRate = sampleRate;
        wavePaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_0441a0));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(4f);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setDataSrc(int[] src) {
        dataSrc = src != null ? src : new int[0];
    }

    /** Blanks the wave. */
    public void clear() {
        dataSrc = new int[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] src = dataSrc;
        if (src.length < 2 || getWidth() == 0 || getHeight() == 0) return;
        float dx = getWidth() * 1f / (src.length - 1);
        float h = getHeight();
        int gapStart = OxyDataController.index;
        Path path = new Path();
        boolean penDown = false;
        for (int i = 0; i < src.length; i++) {
            boolean inGap = i >= gapStart && i < gapStart + 5;
            if (src[i] < 0 || inGap) {
                penDown = false;
                continue;
            }
            float y = h - src[i] / FULL_SCALE * h;
            if (penDown) {
                path.lineTo(i * dx, y);
            } else {
                path.moveTo(i * dx, y);
                penDown = true;
            }
        }
        canvas.drawPath(path, wavePaint);
    }
}
