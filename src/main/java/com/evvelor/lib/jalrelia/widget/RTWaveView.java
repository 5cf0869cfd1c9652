package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Real-time wave: a sweep of the last pointCount samples drawn left to right, scaled between
 * minValue and maxValue. New samples overwrite the oldest; a null sample leaves a gap. A double
 * tap freezes or resumes the trace once the gesture detector has been set up.
 */
public class RTWaveView extends View {

    /**
     * How the wave is drawn: number of samples across the view, value range and line colour.
     */
    public static class WaveViewParameters {
        public int pointCount = 250;
        public float minValue = 0f;
        public float maxValue = 255f;
        public int lineColor = Color.parseColor("#3CB4E6");
    }

    private WaveViewParameters parameters;
    private Float[] samples;
    private int writeIndex = 0;
    private boolean frozen = false;
    private GestureDetector gestureDetector;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RTWaveView(Context context, WaveViewParameters parameters) {
        super(context);
        init(parameters);
    }

    public RTWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(new WaveViewParameters());
    }

    private void init(WaveViewParameters parameters) {
        this.parameters = parameters == null ? new WaveViewParameters() : parameters;
        samples = new Float[Math.max(2, this.parameters.pointCount)];
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(this.parameters.lineColor);
    }

    protected void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                frozen = !frozen;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Appends the samples after the last written one, wrapping around at the right edge.
     */
    public synchronized void addDatasToDrawList(Float[] datas) {
        if (datas == null || frozen) {
            return;
        }
        for (Float value : datas) {
            samples[writeIndex] = value;
            writeIndex = (writeIndex + 1) % samples.length;
        }
    }

    public void reDrawWave() {
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float xStep = w / (float) (samples.length - 1);
        float range = parameters.maxValue - parameters.minValue;
        Path path = new Path();
        boolean penDown = false;
        for (int i = 0; i < samples.length; i++) {
            Float v = samples[i];
            // The point just after the newest sample is left blank, so the sweep edge is visible.
            if (v == null || i == writeIndex) {
                penDown = false;
                continue;
            }
            float ratio = range == 0 ? 0 : (v - parameters.minValue) / range;
            float y = h - Math.max(0f, Math.min(1f, ratio)) * h;
            float x = i * xStep;
            if (penDown) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                penDown = true;
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
