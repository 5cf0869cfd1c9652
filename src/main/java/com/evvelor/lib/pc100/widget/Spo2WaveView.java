/*
 * Draws a sweeping SpO2 waveform over a 92-slot ring buffer. A worker thread running run() takes
 * samples one at a time from the shared BaseWaveData queue and writes them into the buffer through
 * addData. onDraw, on the UI thread, redraws the whole buffer every 23 ms and erases a short gap
 * at the write position, so the trace appears to sweep left to right. Stop, Pause and Continue
 * steer the worker through this view's monitor. Samples are dropped until onSizeChanged has
 * allocated the buffer.
 */
package com.evvelor.lib.pc100.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.evvelor.lib.pc100.objs.wave.BaseWaveData;

import java.util.Arrays;

public class Spo2WaveView extends View implements Runnable {
    protected Paint paint;
    protected DisplayMetrics dm = null;
    protected boolean stop = false;
    protected boolean pause = false;
    protected float width = 0.0f;
    protected float height = 0.0f;
    private float heightMm = 0.0f;
    protected int[] data2draw = null;
    protected float xStep = 2.0f;
    protected int currentPosition = 0;
    /**
     * Full-scale sample value; onSizeChanged divides the height by this same 130.
     */
    private final int ySpo2Max = 130;
    private float zoomSpo2 = 0.0f;
    protected CornerPathEffect cornerPathEffect = new CornerPathEffect(20.0f);
    protected int bgColor = Color.parseColor("#156183");
    protected int preValue = 0;
    public boolean needStopDraw = false;
    Handler mHandler = null;

    public Spo2WaveView(Context context) {
        super(context);
        init(context);
    }

    public Spo2WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Spo2WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.dm = displayMetrics;
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        this.data2draw = new int[92];
        // The step is taken from the display width, not the view width. On a 1080 px wide screen
        // each slot is about 11.74 px apart.
        this.xStep = this.dm.widthPixels / (this.data2draw.length * 1.0f);
        // -1 marks an empty slot. getPx(-1) equals height plus zoomSpo2, which is just below the
        // bottom edge, so unfilled slots stay out of sight.
        Arrays.fill(this.data2draw, -1);
        // Maps 0 to the bottom and 130 to the top. With a height of 260, each unit is 2 px, so a
        // sample of 65 is drawn at y=130.
        this.zoomSpo2 = this.height / 130.0f;
        this.heightMm = Spo2BgView.fPXgetMMforY(Spo2BgView.mHeight);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(this.bgColor);
        if (this.needStopDraw) {
            // Returning here also skips postInvalidateDelayed, which ends the redraw loop.
            // setNeedStopDraw(false) alone does not restart it until something else invalidates
            // the view.
            return;
        }
        this.paint.setPathEffect(this.cornerPathEffect);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(this.dm.density);
        Path mPath = new Path();
        mPath.moveTo(0.0f, getPx(this.data2draw[0]));
        for (int i = 0; i < this.data2draw.length; i++) {
            mPath.lineTo(this.xStep * i, getPx(this.data2draw[i]));
        }
        canvas.drawPath(mPath, this.paint);
        // Erase a short stretch at the sweep position
        this.paint.setColor(this.bgColor);
        this.paint.setStrokeWidth(5.0f);
        int position = this.currentPosition;
        // currentPosition is the slot the next sample will overwrite, so the erased line sits
        // between the newest and the oldest points.
        canvas.drawLine(position * this.xStep, 0.0f, position * this.xStep, this.height, this.paint);
        // Schedules the next frame, which keeps the view repainting about 43 times a second.
        postInvalidateDelayed(23L);
    }

    private float getPx(int data) {
        return this.height - (this.zoomSpo2 * data);
    }

    public synchronized void Stop() {
        this.stop = true;
        // Wakes the worker if it is blocked in wait(), so it can see the flag and leave its loop.
        notify();
    }

    public void Pause() {
        // Not synchronized and sends no notify; the worker sees the flag only at its next loop
        // check.
        this.pause = true;
    }

    public boolean isPause() {
        return this.pause;
    }

    public boolean isStop() {
        return this.stop;
    }

    public synchronized void Continue() {
        this.pause = false;
        notify();
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (this) {
            // wait() releases the monitor, which lets the synchronized Stop and Continue get in
            // while the worker sleeps. An exception is printed and the loop carries on.
            while (!this.stop) {
                try {
                    if (this.pause) {
                        wait();
                    }
                    if (BaseWaveData.Companion.getData().size() > 0) {
                        BaseWaveData.Wave wave = BaseWaveData.Companion.getData().remove(0);
                        addData(wave.getData());
                        // With more than 10 samples queued the interval drops from 23 ms to 21 ms,
                        // about 47.6 samples per second instead of 43.5, so a backlog drains
                        // slowly.
                        if (BaseWaveData.Companion.getData().size() > 10) {
                            wait(21L);
                        } else {
                            wait(23L);
                        }
                    } else {
                        wait(23L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs once after Stop, clearing both the shared queue and the buffer.
            cleanData();
        }
    }

    public void addData(int data) {
        int[] waveData = this.data2draw;
        if (waveData != null) {
            // 0 and 1 are treated as gaps and replaced by the previous sample. With preValue 50,
            // an input of 0 stores 50.
            if (data == 1 || data == 0) {
                data = this.preValue;
            }
            waveData[this.currentPosition] = data;
            // Wraps around the 92 slots, so after slot 91 the next write goes to slot 0.
            this.currentPosition = (this.currentPosition + 1) % waveData.length;
            // preValue is the sample just written, used in place of a following 0 or 1.
            this.preValue = data;
        }
    }

    public void cleanData() {
        // Empties the shared BaseWaveData queue itself, not only this view's buffer.
        BaseWaveData.Companion.getData().clear();
        int[] waveData = this.data2draw;
        if (waveData == null) {
            return;
        }
        this.currentPosition = 0;
        Arrays.fill(waveData, -1);
    }

    public void setNeedStopDraw(boolean needStopDraw) {
        this.needStopDraw = needStopDraw;
    }
}
