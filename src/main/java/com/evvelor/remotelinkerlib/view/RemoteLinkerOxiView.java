/*
 * Plots the WaveController ring buffer as a polyline, one sample every 2 px across the width, with
 * value 0 at the top and 200 at the bottom edge. Each onDraw first sizes the point count from the
 * width and creates the ring at that length if none exists. It then walks the samples.
 */
package com.evvelor.remotelinkerlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.remotelinkerlib.utils.WaveController;

public class RemoteLinkerOxiView extends View {

    private Paint bPaint;

    private Canvas canvas;

    public int mHeight, mWidth;

    public int mBottom;

    private int maxIndex;

    public RemoteLinkerOxiView(Context context) {
        super(context);
        init(null, 0);
    }

    public RemoteLinkerOxiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RemoteLinkerOxiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        iniParam();
        this.canvas = canvas;
        drawBkg(canvas);
        drawWave();
    }

    private void drawBkg(Canvas canvas){

    }

    private void drawWave() {
        Path mPath = new Path();
        for (int i = 0; i < maxIndex; i++) {
            // At the write position the path jumps four samples ahead and restarts, which
            // separates the newest data from the oldest. Within the last five samples no gap is
            // made.
            if(i == WaveController.index && i < maxIndex - 5){
                // leave a gap after the current write position
                i += 4;
                mPath.moveTo(i * 2, mBottom * (WaveController.dataSrc[i]/ 200f));
            } else {
                float y = mBottom * (WaveController.dataSrc[i] / 200f);
                if(i == 0){
                    mPath.moveTo(0, y);
                } else if(WaveController.dataSrc[i] == -1){
                    mPath.moveTo(i * 2, y);
                } else{
                    mPath.lineTo(i * 2, y);
                }
            }
        }
        canvas.drawPath(mPath, bPaint);
    }

    private void iniParam(){
        // Two pixels per sample, so a 720 px view holds 360 samples.
        maxIndex = getWidth() / 2;
        if(WaveController.dataSrc == null) {
            LogUtils.wtf("iniParam");
            WaveController.iniDataSrc(maxIndex);
        }
        // Capped to the ring length so that a ring created for a narrower view is not read past
        // its end.
        maxIndex = Math.min(maxIndex, WaveController.dataSrc.length);

        mWidth = getWidth();
        mHeight = getHeight();
        // Samples are scaled against the full view height.
        mBottom = mHeight;
    }

    private void init(AttributeSet attrs, int defStyle) {
        iniPaint();
    }

    private void iniPaint() {
        bPaint = new Paint();
        bPaint.setTextAlign(Paint.Align.LEFT);
        bPaint.setTextSize(32);
        bPaint.setColor(Color.parseColor("#2B93D8"));
        bPaint.setStyle(Paint.Style.STROKE);
        bPaint.setStrokeWidth(4);
    }
}
