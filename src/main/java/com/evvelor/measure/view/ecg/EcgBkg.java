package com.evvelor.measure.view.ecg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.measure.ecg.EcgDataController;

/**
 * The ECG paper behind EcgView: 1 mm and 5 mm grid lines from the vertical centre, at
 * EcgDataController's pixel size.
 */
public class EcgBkg extends View {

    private final Paint paint1mm = new Paint();
    private final Paint paint5mm = new Paint();

    public EcgBkg(Context context) {
        this(context, null);
    }

    public EcgBkg(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_ff7c7c);
        paint1mm.setColor(color);
        paint1mm.setAlpha(80);
        paint1mm.setStrokeWidth(1f);
        paint5mm.setColor(color);
        paint5mm.setStrokeWidth(2f);
    }

    /**
     * Colour resources of the background, the 5 mm lines and the 1 mm lines.
     */
    public void setColors(int bkgColorRes, int grid5mmColorRes, int grid1mmColorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), bkgColorRes));
        paint5mm.setColor(ContextCompat.getColor(getContext(), grid5mmColorRes));
        paint1mm.setColor(ContextCompat.getColor(getContext(), grid1mmColorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float mm = 1 / EcgDataController.mm2px;
        if (width == 0 || height == 0 || mm <= 0) return;
        float base = height / 2f;
        drawGrid(canvas, width, height, base, mm, paint1mm);
        drawGrid(canvas, width, height, base, 5 * mm, paint5mm);
    }

    private void drawGrid(Canvas canvas, int width, int height, float base, float step, Paint paint) {
        for (float d = 0; d <= base; d += step) {
            canvas.drawLine(0, base - d, width, base - d, paint);
            canvas.drawLine(0, base + d, width, base + d, paint);
        }
        for (float x = 0; x <= width; x += step) {
            canvas.drawLine(x, 0, x, height, paint);
        }
    }
}
