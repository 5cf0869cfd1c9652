package com.evvelor.lib.pc100.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background grid behind the SpO2 wave: a line every 5 mm. The height of the last laid-out grid is
 * kept in mHeight so the wave view can size its trace in millimetres.
 */
public class Spo2BgView extends View {

    /** Height in pixels of the last laid-out grid; 0 before the first layout. */
    public static int mHeight = 0;

    private static final float GRID_MM = 5.0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Spo2BgView(Context context) {
        this(context, null);
    }

    public Spo2BgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        paint.setStrokeWidth(1);
    }

    /**
     * Converts a vertical distance in pixels to millimetres on this screen.
     */
    public static float fPXgetMMforY(float px) {
        float ydpi = Resources.getSystem().getDisplayMetrics().ydpi;
        if (ydpi <= 0) {
            return 0.0f;
        }
        return px / ydpi * 25.4f;
    }

    private float mmToPxY(float mm) {
        return mm / 25.4f * getResources().getDisplayMetrics().ydpi;
    }

    private float mmToPxX(float mm) {
        return mm / 25.4f * getResources().getDisplayMetrics().xdpi;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stepY = mmToPxY(GRID_MM);
        float stepX = mmToPxX(GRID_MM);
        if (stepY <= 0 || stepX <= 0) {
            return;
        }
        for (float y = 0; y <= getHeight(); y += stepY) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (float x = 0; x <= getWidth(); x += stepX) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
