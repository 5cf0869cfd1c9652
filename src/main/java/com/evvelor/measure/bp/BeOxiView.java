/*
 * Draws a pulse waveform from the shared sample ring in OxiController and keeps redrawing it. When
 * the view gets its size, it sizes that ring to the screen width at 3.5 samples per millimetre and
 * fills it with -1 as the empty marker. Each onDraw builds one stroked path across the ring,
 * breaking it at empty slots and near the write position. It then asks for the next frame 40 ms
 * later.
 */
package com.evvelor.measure.bp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evvelor.measure.R;

import java.util.Arrays;

public class BeOxiView extends View {

    public int baseX;
    public int baseY;
    public float delta;

    public int mWidth, mHeight;

    private Paint mPaint;

    public BeOxiView(final Context context) {
        this(context, null);
    }

    public BeOxiView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeOxiView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BeOxiView, defStyleAttr, 0);

        a.recycle();
        iniPaint();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    canvasWidth = w;
    canvasHeight = h;

        // Width in millimetres is pixels × 25.4 / xdpi, and ÷25 × 50 × 1.75 gives 3.5 slots per
        // millimetre; for example, 1080 px at 420 dpi is about 65.3 mm, so floor(228.6) = 228
        // slots and delta is about 4.74 px.
        OxiController.maxIndex = (int) Math.floor(w * 25.4d / getResources().getDisplayMetrics().xdpi / 25 * 50 * 1.75);
    delta = w * 1f / OxiController.maxIndex;

    mWidth = canvasWidth;
    mHeight = canvasHeight;

        // Replaces the shared ring, so any samples fed before a resize are dropped.
        OxiController.dataSrc = new int[OxiController.maxIndex];
        Arrays.fill(OxiController.dataSrc, -1);
    baseX = 0;
    baseY = mHeight;
}

    public int canvasWidth;
    public int canvasHeight;


    @Override
    protected void onDraw(final Canvas canvas) {
        drawWave(canvas);

        postInvalidateDelayed(40);
    }

    private void iniPaint() {
        // 曲线画笔
        mPaint = new Paint();
        mPaint.setColor(getColor(com.evvelor.baselib.R.color.color_008000));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }



    private int getColor(final int id) {
        return getResources().getColor(id);
    }


    /**
     * Repeats the onSizeChanged setup, reading the size from getWidth and getHeight instead of
     * from callback arguments.
     */
    private void setDrawFactors() {

        canvasWidth = getWidth();
        canvasHeight = getHeight();

        final DisplayMetrics dm = getResources().getDisplayMetrics();

        OxiController.maxIndex = (int) Math.floor(canvasWidth * 25.4d / dm.xdpi / 25 * 50 * 1.75);

        delta = canvasWidth * 1f / OxiController.maxIndex;


        mWidth = canvasWidth;
        mHeight = canvasHeight;

        OxiController.dataSrc = new int[OxiController.maxIndex];
        Arrays.fill(OxiController.dataSrc, -1);

        baseX = 0;
        baseY = mHeight;
    }


    private void drawWave(final Canvas canvas) {

        if (OxiController.dataSrc.length == 0) return;

        // A frame is drawn only when some slot holds -2 or less; otherwise the shared ring is
        // reset to -1 and the frame stays blank.
        int min = Arrays.stream(OxiController.dataSrc).min().orElse(-1);
        if (min > -2) {
            Arrays.fill(OxiController.dataSrc, -1);
            return;
        }

        Path p = new Path();


        int v1, v2;
        v2 = -1;
        float y, x;
        for (int i = 0; i < OxiController.dataSrc.length; i++) {

            v1 = OxiController.dataSrc[i];



            // Height is baseY/2 × (1 − v/25000): 0 lands mid-height, −25000 at the bottom and
            // −12500 at three quarters of the height.
            y = (baseY / 2f + baseY * (-OxiController.dataSrc[i] / 25000f) / 2f);
            x = baseX + i * delta;

            // A slot that is empty, or that follows an empty one, starts a new segment instead of
            // joining the previous point.
            if (v1 == -1 || v2 == -1) {
                p.moveTo(x, y);
            } else {
                // leave a gap around the current write position
                if (i > OxiController.index - 6 && i < OxiController.index + 6) {
                    // With index 100, slots 95 to 105 all jump here, so the newest and oldest
                    // samples are not joined.
                    p.moveTo(x, y);
                } else {
                    p.lineTo(x, y);
                }
            }
            v2 = v1;


        }
        canvas.drawPath(p, mPaint);


    }

}
