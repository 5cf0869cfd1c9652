package com.evvelor.measure.view.ecg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.measure.ecg.er3.Er3DataController;
import com.evvelor.measure.ecg.er3.Er3Lead;

/**
 * One lead of the ER3 / PC-300 live ECG, read from Er3DataController's ring of that lead
 * (numbered by Er3Lead.chancel), with a 1 mV ruler and the lead name at the left. Nothing is drawn
 * while the draw switch is off.
 */
public class Er3EcgView extends View {

    private Er3Lead lead;
    private float xWave;
    private boolean waveDrawSwitch = false;
    private boolean euStandard = false;
    /** After clear(), the wave stays blank until new samples move the data controller's index. */
    private int clearedAtIndex = -1;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rulerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint leadPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public Er3EcgView(Context context, Er3Lead lead, Float waveCoefficient) {
        super(context);
        this.lead = lead != null ? lead : Er3Lead.II;
        this.xWave = waveCoefficient != null ? waveCoefficient : 1f;
        wavePaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_ff2727));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(4f);
        rulerPaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_292929));
        rulerPaint.setStrokeWidth(4f);
        textPaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_292929));
        textPaint.setTextSize(24f);
        leadPaint.setColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_0441a0));
        leadPaint.setTextSize(30f);
    }

    /** Swipes and taps on one lead's wave, as the dashboard pages leads and opens a lead full screen. */
    public interface OnGestureListener {
        void onLeft();

        void onRight();

        void onEcgViewClick(Er3Lead er3Lead);
    }

    private OnGestureListener gestureListener;
    private GestureDetector gestureDetector;

    public void setOnGestureListener(OnGestureListener listener) {
        this.gestureListener = listener;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (gestureListener != null) gestureListener.onEcgViewClick(lead);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (gestureListener == null || e1 == null) return false;
                    float dx = e2.getX() - e1.getX();
                    if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY())) return false;
                    if (dx < 0) gestureListener.onLeft();
                    else gestureListener.onRight();
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }

    public Er3Lead getCurLead() {
        return lead;
    }

    public void setCurLead(Er3Lead lead) {
        if (lead != null) {
            this.lead = lead;
            invalidate();
        }
    }

    public void setWaveCoefficient(Float waveCoefficient) {
        this.xWave = waveCoefficient != null ? waveCoefficient : 1f;
        invalidate();
    }

    /** EU lead names instead of US ones. */
    public void setEuStandard(boolean euStandard) {
        this.euStandard = euStandard;
        invalidate();
    }

    /** Blanks the wave drawn so far. */
    public void clear() {
        clearedAtIndex = Er3DataController.INSTANCE.getIndex();
        invalidate();
    }

    public void setWaveDrawSwitch(boolean waveDrawSwitch) {
        this.waveDrawSwitch = waveDrawSwitch;
        invalidate();
    }

    private float[] source() {
        Er3DataController c = Er3DataController.INSTANCE;
        switch (lead.getChancel()) {
            case 1: return c.getSrc1();
            case 2: return c.getSrc2();
            case 3: return c.getSrc3();
            case 4: return c.getSrc4();
            case 5: return c.getSrc5();
            case 6: return c.getSrc6();
            case 7: return c.getSrc7();
            case 8: return c.getSrc8();
            case 9: return c.getSrc9();
            case 10: return c.getSrc10();
            case 11: return c.getSrc11();
            default: return c.getSrc12();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Er3DataController c = Er3DataController.INSTANCE;
        float mm2px = c.getMm2px();
        float gain = c.getAmpVal();
        float base = getHeight() / 2f;

        float rulerX = 1f / (5f * mm2px) + 10;
        float top = base - gain * 0.5f / mm2px;
        float bottom = base + gain * 0.5f / mm2px;
        canvas.drawLine(rulerX, top, rulerX, bottom, rulerPaint);
        canvas.drawText("1mV", rulerX + 5, bottom, textPaint);
        canvas.drawText(euStandard ? lead.getEuDisPlayStr() : lead.getUsDisplayStr(), rulerX, top - 10, leadPaint);

        float[] src = source();
        int maxIndex = Math.min(c.getMaxIndex(), src.length);
        if (!waveDrawSwitch || maxIndex == 0) return;
        if (clearedAtIndex >= 0) {
            if (clearedAtIndex == c.getIndex()) return;
            clearedAtIndex = -1;
        }
        Path path = new Path();
        path.moveTo(0, base);
        for (int j = 0; j < maxIndex; j++) {
            if (j == c.getIndex() && j < maxIndex - 5) {
                j += 4;
                path.moveTo(j / 5f / mm2px * xWave, base - gain * src[j] / mm2px);
            } else {
                path.lineTo(j / 5f / mm2px * xWave, base - gain * src[j] / mm2px);
            }
        }
        canvas.drawPath(path, wavePaint);
    }
}
