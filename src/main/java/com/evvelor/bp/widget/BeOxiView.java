/*
 * Plots the integer samples in OxiController.dataSrc as a green wave across the view's width and
 * redraws itself every 40 ms, so code elsewhere only needs to fill the shared buffer.
 * onSizeChanged sizes that buffer from the view's physical width and fills it with -1, which marks
 * an empty slot. drawWave spaces the samples evenly and breaks the line at empty slots and around
 * OxiController.index.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evvelor.bp.R;
import com.evvelor.bp.data.OxiController;

import j$.util.DesugarArrays;

import java.util.Arrays;

public class BeOxiView extends View {

    public BeOxiView(Context context) {
        this(context, null);
    }

    public BeOxiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeOxiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BeOxiView, defStyle, 0);
        a.recycle();

        iniPaint();
    }

    private Paint mPaint;

    public int mWidth, mHeight, baseX, baseY;
    public float delta;
    public int canvasWidth;
    public int canvasHeight;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        canvasWidth = w;
        canvasHeight = h;
        // 1 inch = 25.4 mm
        OxiController.maxIndex = (int) Math.floor((double) w * 25.4/ (double) this.getResources().getDisplayMetrics().xdpi / 25 * 50 * 1.75);
        // A width too small for one sample gives maxIndex 0 and an empty buffer, which drawWave
        // returns early on. This division is float, so it does not throw.
        delta = (float) w * 1f / OxiController.maxIndex;
        mWidth = canvasWidth;
        mHeight = canvasHeight;
        OxiController.dataSrc = new int[OxiController.maxIndex];
        Arrays.fill(OxiController.dataSrc, -1);
        baseX = 0;
        baseY = mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas);
        // Schedules the next frame, so the view keeps redrawing for as long as it is drawn.
        postInvalidateDelayed(40);
    }

    private void iniPaint(){
        mPaint = new Paint();
        mPaint.setColor(getColor(R.color.Green));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
    }

    private void setDrawFactors() {
        // Repeats the onSizeChanged computation using the current getWidth and getHeight.
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 1 inch = 25.4 mm
        OxiController.maxIndex = (int) Math.floor((double) canvasWidth * 25.4/ (double) displayMetrics.xdpi / 25 * 50 * 1.75); // extra 75%
        delta = (float) canvasWidth * 1f / OxiController.maxIndex;
        mWidth = canvasWidth;
        mHeight = canvasHeight;
        OxiController.dataSrc = new int[OxiController.maxIndex];
        Arrays.fill(OxiController.dataSrc, -1);
        baseX = 0;
        baseY = mHeight;
    }

    private void drawWave(Canvas canvas) {
        if (OxiController.dataSrc.length == 0) {
            return;
        }

        // Draws only when some sample holds data. Otherwise every entry is reset to -1 and
        // nothing is drawn.
        if (DesugarArrays.stream(OxiController.dataSrc).allMatch(v -> v == -1)) {
            Arrays.fill(OxiController.dataSrc, -1);
            return;
        }

        Path p = new Path();
        int previous = -1;
        for(int i = 0; i < OxiController.dataSrc.length; i++){
            float y;
            int present = OxiController.dataSrc[i];
            // Maps samples onto the height around its centre. For a height of 400, 0 gives y 200,
            // 25000 gives the top edge and -25000 gives the bottom.
            y = (float) baseY/ 2 + (baseY * ((float) -OxiController.dataSrc[i] / 25000f)/ 2);
            float x = baseX + i * delta;
            // -1 marks an empty sample; skip the gap around the write position
            if (present != -1 && previous != -1) {
                // Within five slots either side of index the pen only moves. For example, with
                // index 50, slots 45 to 55 are not joined to the slot before them.
                if ((i > OxiController.index - 6) && (i < OxiController.index + 6)) {
                    p.moveTo(x, y);
                } else {
                    p.lineTo(x, y);
                }
            } else {
                p.moveTo(x, y);
            }
            previous = present;
        }
        canvas.drawPath(p, mPaint);
    }

    private int getColor(int resource_id){
        return getResources().getColor(resource_id);
    }

}
