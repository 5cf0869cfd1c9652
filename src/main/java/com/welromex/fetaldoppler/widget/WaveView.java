/*
 * points is a ring buffer of the last 400 samples. addData writes at next and grows count up to
 * 400, clear resets both indexes, and onDraw reads count samples oldest first. Each sample is
 * drawn as a vertical line centred on the middle, whose half-height is its absolute value's share
 * of Short.MAX_VALUE. All three lock on points, and repaints go through postInvalidate, which also
 * works off the UI thread.
 */
package com.welromex.fetaldoppler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scrolling waveform of the recorded sound. addData may be called from the recorder thread; the
 * newest sample is drawn at the right edge.
 */
public class WaveView extends View {

    private static final int MAX_POINTS = 400;

    private final short[] points = new short[MAX_POINTS];
    private int count = 0;
    private int next = 0;
    private final Paint wavePaint = new Paint();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setAntiAlias(true);
        wavePaint.setStrokeWidth(2);
        wavePaint.setColor(Color.parseColor("#FA92AC"));
    }

    public void addData(short data) {
        synchronized (points) {
            points[next] = data;
            next = (next + 1) % MAX_POINTS;
            if (count < MAX_POINTS) {
                count++;
            }
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (points) {
            count = 0;
            next = 0;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float xDis = getWidth() / (float) MAX_POINTS;
        synchronized (points) {
            // start is the oldest sample: with next 10 and a full buffer it is 10, and with next 5
            // and count 5 it is 0.
            int start = (next - count + MAX_POINTS) % MAX_POINTS;
            // Until the buffer fills, drawing begins partway across so that the newest sample
            // still lands next to the right edge.
            float startX = getWidth() - count * xDis;
            for (int i = 0; i < count; i++) {
                short value = points[(start + i) % MAX_POINTS];
                float half = Math.abs(value) / (float) Short.MAX_VALUE * centerY;
                float x = startX + i * xDis;
                canvas.drawLine(x, centerY - half, x, centerY + half, wavePaint);
            }
        }
    }
}
