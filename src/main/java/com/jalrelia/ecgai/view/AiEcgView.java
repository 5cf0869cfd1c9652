/*
 * Custom view that paints an ECG trace from raw signed samples on a white background. It draws a
 * baseline per row, a 1 mV calibration box at the left of the first row, and then the samples
 * split into consecutive rows and joined by straight segments. Vertical scale comes from the row
 * height and the gain picked by index. Horizontal spacing stretches each row's samples across the
 * width left after the box. Sizing is fixed in the constructor, and afterwards only the gain
 * changes, with each change redrawing the view.
 */
package com.jalrelia.ecgai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * ECG wave of an Ixnedex EX record on the AI detail screen. The raw samples are split evenly over
 * lineNum rows of the given size; a calibration pulse sits at the start of the first row.
 * changeZoomPosition() cycles the gain through 1, 2 and 0.5 (index 1, 2, 0).
 */
public class AiEcgView extends View {

    /** Sample value of 1 mV. */
    private static final float COUNTS_PER_MV = 768f;
    private static final float[] GAINS = {0.5f, 1f, 2f};
    private static final float RULER_LEAD = 13f;
    private static final float RULER_WIDTH = 20f;
    /**
     * Calibration box: a 13 px lead-in, a 20 px wide top, then the baseline out to 46 px. The
     * trace starts RULER_GAP later, at x = 56.
     */
    private static final float RULER_TOTAL = 46f;
    private static final float RULER_GAP = 10f;

    private final short[] samples;
    private final int viewWidth;
    private final int lineNum;
    private final float lineHeight;
    private int index = 1;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AiEcgView(Context context, short[] data, int width, int height, int lineNum) {
        super(context);
        this.samples = data != null ? data : new short[0];
        this.viewWidth = width;
        // Clamped to at least one row, so lineHeight and perLine never divide by zero.
        this.lineNum = Math.max(lineNum, 1);
        this.lineHeight = height * 1f / this.lineNum;

        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStrokeWidth(2f);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setTextSize(24f);
    }

    public void changeZoomPosition() {
        index = (index + 1) % GAINS.length;
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        // A width of 0 or less given to the constructor falls back to the laid-out width.
        float width = viewWidth > 0 ? viewWidth : getWidth();
        if (width <= 0 || samples.length == 0) return;

        // Example: height 600 over 3 rows gives lineHeight 200 and halfRow 100, so at gain 2 one
        // millivolt spans 200 px.
        float halfRow = lineHeight / 2f;
        // one millivolt covers half a row at gain 1
        float pxPerMv = lineHeight / 2f * GAINS[index];
        for (int row = 0; row < lineNum; row++) {
            float base = row * lineHeight + halfRow;
            canvas.drawLine(0, base, width, base, gridPaint);
        }

        // Canvas y grows downwards, so subtracting raises the pulse top 1 mV above the first row's
        // baseline.
        float top = halfRow - pxPerMv;
        canvas.drawLine(0, halfRow, RULER_LEAD, halfRow, wavePaint);
        canvas.drawLine(RULER_LEAD, halfRow, RULER_LEAD, top, wavePaint);
        canvas.drawLine(RULER_LEAD, top, RULER_LEAD + RULER_WIDTH, top, wavePaint);
        canvas.drawLine(RULER_LEAD + RULER_WIDTH, top, RULER_LEAD + RULER_WIDTH, halfRow, wavePaint);
        canvas.drawLine(RULER_LEAD + RULER_WIDTH, halfRow, RULER_TOTAL, halfRow, wavePaint);

        // Ceiling division: 1000 samples over 3 rows gives 334 per row, and the last row holds the
        // remaining 332.
        int perLine = (samples.length + lineNum - 1) / lineNum;
        float start = RULER_TOTAL + RULER_GAP;
        // Spreads perLine points over the width after the ruler. The max keeps a one-sample row
        // from dividing by zero.
        float step = (width - start) / Math.max(perLine - 1, 1);
        for (int row = 0; row < lineNum; row++) {
            float base = row * lineHeight + halfRow;
            int from = row * perLine;
            int to = Math.min(from + perLine, samples.length);
            // Segments join samples within one row only, so no line runs from the end of one row
            // to the start of the next. A row whose from is past the end of the data draws
            // nothing.
            for (int i = from + 1; i < to; i++) {
                float x0 = start + (i - 1 - from) * step;
                float x1 = start + (i - from) * step;
                // A sample of 768 is 1 mV and is drawn pxPerMv above the row baseline. Negative
                // samples go below it.
                float y0 = base - samples[i - 1] / COUNTS_PER_MV * pxPerMv;
                float y1 = base - samples[i] / COUNTS_PER_MV * pxPerMv;
                canvas.drawLine(x0, y0, x1, y1, wavePaint);
            }
        }
    }
}
