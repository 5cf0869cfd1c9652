package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.evvelor.lib.duoek.utils.DataController;

/**
 * The live ECG trace: draws DataController's wave buffer (dataSrc, maxIndex samples) across the
 * view, leaving a gap at the write position, with a 1 mV ruler at the left.
 */
public class EcgView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rulerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxIndex;

    public EcgView(Context context) {
        super(context);
        wavePaint.setColor(Color.parseColor("#1A1A1A"));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(4f);
        rulerPaint.setColor(Color.parseColor("#606060"));
        rulerPaint.setStrokeWidth(4f);
        rulerPaint.setTextSize(24f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maxIndex = DataController.maxIndex;
        if (DataController.dataSrc == null || DataController.dataSrc.length < maxIndex) {
            DataController.dataSrc = new float[maxIndex];
        }
        float base = getHeight() / 2f;
        float amp = DataController.amp[DataController.ampKey];
        float mm2px = DataController.mm2px;

        float rulerX = 1f / (mm2px * 5f) + 10;
        float top = base - amp * 0.5f / mm2px;
        float bottom = base + amp * 0.5f / mm2px;
        canvas.drawLine(rulerX, top, rulerX, bottom, rulerPaint);
        canvas.drawText("1mV", rulerX + 5, bottom + 20, rulerPaint);

        Path path = new Path();
        path.moveTo(0, base);
        for (int i = 0; i < maxIndex; i++) {
            float y;
            if (i == DataController.index && i < maxIndex - 5) {
                // leave a gap at the current write position
                i += 4;
                y = base - amp * DataController.dataSrc[i] / mm2px;
                path.moveTo(i / 5f / mm2px * 0.5f, y);
            } else {
                y = base - amp * DataController.dataSrc[i] / mm2px;
                path.lineTo(i / 5f / mm2px * 0.5f, y);
            }
        }
        canvas.drawPath(path, wavePaint);
    }

    /**
     * Empties the wave buffers; the next draw starts from a flat line.
     */
    public void clear() {
        DataController.clear();
        DataController.dataSrc = new float[maxIndex];
    }
}
