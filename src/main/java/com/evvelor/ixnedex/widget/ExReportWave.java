package com.evvelor.ixnedex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The ECG wave of an EX report page, drawn over a red grid in rows of 150 px (the height the
 * report gives each row). The values are in mV, and each row takes POINTS_PER_LINE of them across
 * the full width, so 9 rows hold the 31200 values of a full page.
 */
public class ExReportWave extends View {

    /**
     * Height of one row, in px.
     */
    private static final int LINE_HEIGHT = 150;
    private static final int POINTS_PER_LINE = (31200 + 8) / 9;
    /**
     * One grid square (1 mm); a row is 25 squares high and 1 mV spans 10 of them.
     */
    private static final float GRID = LINE_HEIGHT / 25f;
    private static final float PX_PER_MV = GRID * 10;

    private final float[] data;
    private final int lineCount;

    private final Paint thinPaint = new Paint();
    private final Paint thickPaint = new Paint();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ExReportWave(Context context, float[] data, int lineCount) {
        super(context);
        this.data = data == null ? new float[0] : data;
        this.lineCount = Math.max(lineCount, 0);

        thinPaint.setColor(Color.argb(40, 255, 39, 39));
        thinPaint.setStrokeWidth(1f);
        thickPaint.setColor(Color.argb(110, 255, 39, 39));
        thickPaint.setStrokeWidth(1.5f);
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(lineCount * LINE_HEIGHT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawWave(canvas);
    }

    private void drawGrid(Canvas canvas) {
        float width = getWidth();
        float height = lineCount * LINE_HEIGHT;
        int cols = (int) (width / GRID);
        for (int i = 0; i <= cols; i++) {
            canvas.drawLine(i * GRID, 0, i * GRID, height, i % 5 == 0 ? thickPaint : thinPaint);
        }
        int rows = (int) (height / GRID);
        for (int i = 0; i <= rows; i++) {
            canvas.drawLine(0, i * GRID, width, i * GRID, i % 5 == 0 ? thickPaint : thinPaint);
        }
    }

    private void drawWave(Canvas canvas) {
        float xStep = getWidth() / (float) POINTS_PER_LINE;
        for (int line = 0; line < lineCount; line++) {
            int start = line * POINTS_PER_LINE;
            if (start >= data.length) {
                break;
            }
            int end = Math.min(data.length, start + POINTS_PER_LINE);
            // the zero line sits in the middle of the row
            float base = line * LINE_HEIGHT + LINE_HEIGHT / 2f;
            float top = line * LINE_HEIGHT;
            float bottom = top + LINE_HEIGHT;
            path.reset();
            for (int i = start; i < end; i++) {
                float y = base - data[i] * PX_PER_MV;
                y = Math.max(top, Math.min(bottom, y));
                float x = (i - start) * xStep;
                if (i == start) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, wavePaint);
        }
    }
}
