/*
 * onDraw rebuilds the whole chart on each pass. drawYAxis draws the grid lines and value labels,
 * and periodStarts lists the start times of the periods for the current scale. periodValues
 * averages the items into those periods, and valueToY maps each average onto the plot area, where
 * the points are joined into one path. initParams and switchScale only store settings and call
 * invalidate, so the item list is read again at every draw. The size comes from the view once it
 * is laid out, and before that from the width and height given to the constructor.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.evvelor.lib.jalrelia.element.ChartItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Trend chart of one value per period: the last 7 days (scale 1), the last 30 days (scale 2) or
 * the last 12 months (scale 3), ending today. Items of the same period are averaged; items equal
 * to the invalid value given to initParams, and periods without items, are left out of the line.
 */
public class ChartView extends View {

    public static final byte SCALE_WEEK = 1;
    public static final byte SCALE_MONTH = 2;
    public static final byte SCALE_YEAR = 3;
    private static final long MILLISECONDS_A_DAY = 24L * 3600 * 1000;

    /**
     * Kept by reference, so items the caller adds to this list appear at the next redraw.
     */
    private final List<ChartItem> chartList;
    private final byte chartType;
    private byte curScale = SCALE_WEEK;

    private int chartW;
    private int chartH;
    private float maxVal = 100;
    private float minVal = 0;
    private int yLabelNum = 6;
    private float invalidVal = -1;

    /**
     * Pixel margins: room on the left for the y labels, room at the top, and room at the bottom
     * for the x labels, which sit 40 px below the plot.
     */
    private final float chartStartX = 90;
    private final float chartStartY = 30;
    private final float bottomSpace = 60;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context, List<ChartItem> chartList, byte chartType, int chartW, int chartH) {
        super(context);
        this.chartList = chartList == null ? new ArrayList<>() : chartList;
        this.chartType = chartType;
        this.chartW = chartW;
        this.chartH = chartH;
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
        axisPaint.setColor(Color.parseColor("#DBDBDB"));
        labelPaint.setTextSize(28);
        labelPaint.setColor(Color.parseColor("#555555"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.parseColor("#3CB4E6"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.parseColor("#3CB4E6"));
    }

    /**
     * The y axis runs from minVal to maxVal with yLabelNum labels; items whose value equals
     * invalidVal are not drawn.
     */
    public void initParams(float maxVal, float minVal, int yLabelNum, int invalidVal) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.yLabelNum = yLabelNum;
        this.invalidVal = invalidVal;
        invalidate();
    }

    /**
     * 1 shows the last week, 2 the last month, 3 the last year; other values are ignored.
     */
    public void switchScale(byte scale) {
        if (scale == SCALE_WEEK || scale == SCALE_MONTH || scale == SCALE_YEAR) {
            curScale = scale;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chartW = w;
        chartH = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout getWidth is 0, so the size given to the constructor is used. When neither
        // size is usable, nothing is drawn.
        int w = getWidth() > 0 ? getWidth() : chartW;
        int h = getHeight() > 0 ? getHeight() : chartH;
        if (w <= 0 || h <= 0) {
            return;
        }
        float chartEndX = w - 30;
        float chartEndY = h - bottomSpace;
        drawYAxis(canvas, chartEndX, chartEndY);

        Calendar[] starts = periodStarts();
        float[] values = periodValues(starts);
        // Each period gets an equal column with its point in the middle. For example, a view 1000
        // px wide at week scale gives (970 - 90) / 7 ≈ 125.7 px per day, with the first point at x
        // ≈ 152.9.
        float xDis = (chartEndX - chartStartX) / starts.length;
        // At month scale only every fifth day is labelled (i = 0, 5, ..., 25), so 30 labels do not
        // crowd. At week and year scale every period is labelled.
        int step = curScale == SCALE_MONTH ? 5 : 1;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < starts.length; i++) {
            if (i % step == 0) {
                // Year labels are the month number from 1 to 12. Day labels read month/day, for
                // example 3/7.
                String label = curScale == SCALE_YEAR
                        ? String.valueOf(starts[i].get(Calendar.MONTH) + 1)
                        : (starts[i].get(Calendar.MONTH) + 1) + "/" + starts[i].get(Calendar.DAY_OF_MONTH);
                canvas.drawText(label, chartStartX + xDis * (i + 0.5f), chartEndY + 40, labelPaint);
            }
        }
        // Reset to left alignment because drawYAxis draws its labels with this same paint starting
        // at x = 10.
        labelPaint.setTextAlign(Paint.Align.LEFT);

        Path path = new Path();
        boolean started = false;
        for (int i = 0; i < values.length; i++) {
            // Empty periods are skipped, and the path runs straight from the previous point to the
            // next one, so a gap is bridged rather than broken.
            if (Float.isNaN(values[i])) {
                continue;
            }
            float x = chartStartX + xDis * (i + 0.5f);
            float y = valueToY(values[i], chartEndY);
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
            canvas.drawCircle(x, y, 6, pointPaint);
        }
        if (started) {
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawYAxis(Canvas canvas, float chartEndX, float chartEndY) {
        // At least two labels are drawn, so num - 1 is never zero. For example, a range of 0 to
        // 100 with 6 labels draws a line every 20 units.
        int num = Math.max(yLabelNum, 2);
        float yLabelDis = (chartEndY - chartStartY) / (num - 1);
        float valDis = (maxVal - minVal) / (num - 1);
        for (int i = 0; i < num; i++) {
            float y = chartEndY - yLabelDis * i;
            canvas.drawLine(chartStartX, y, chartEndX, y, axisPaint);
            // Labels are rounded half up to whole numbers. For example, a range of 0 to 50 with 4
            // labels shows 0, 17, 33 and 50.
            String label = new BigDecimal(minVal + valDis * i).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
            canvas.drawText(label, 10, y + 10, labelPaint);
        }
    }

    /**
     * The first instant of each period shown, oldest first; the last period holds today.
     */
    private Calendar[] periodStarts() {
        // Twelve months at year scale, thirty days at month scale, otherwise seven days, always
        // ending with the current period.
        int count = curScale == SCALE_YEAR ? 12 : (curScale == SCALE_MONTH ? 30 : 7);
        Calendar[] starts = new Calendar[count];
        for (int i = 0; i < count; i++) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (curScale == SCALE_YEAR) {
                // At year scale each start is midnight on the 1st. For example, index 0 of 12 is
                // the month eleven months back.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, i - (count - 1));
            } else {
                // Midnight today is moved back by count - 1 - i days, so the last index is today
                // and index 0 is six (or 29) days ago.
                c.add(Calendar.DAY_OF_MONTH, i - (count - 1));
            }
            starts[i] = c;
        }
        return starts;
    }

    private float[] periodValues(Calendar[] starts) {
        float[] sums = new float[starts.length];
        int[] counts = new int[starts.length];
        // Items older than the first start are dropped. Items later than now still fall into the
        // last period, because only lower bounds are checked.
        long first = starts[0].getTimeInMillis();
        for (ChartItem item : chartList) {
            // The comparison is exact float equality, so only values exactly equal to invalidVal
            // are left out.
            if (item.getDate() == null || item.getValue() == invalidVal) {
                continue;
            }
            long t = item.getDate().getTime();
            if (t < first) {
                continue;
            }
            int index = -1;
            // Scanning from the newest period, the first start not after t gives the period that
            // holds t. For example, at week scale an item from 10:00 two days ago lands in index
            // 4.
            for (int i = starts.length - 1; i >= 0; i--) {
                if (t >= starts[i].getTimeInMillis()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                sums[index] += item.getValue();
                counts[index]++;
            }
        }
        float[] values = new float[starts.length];
        for (int i = 0; i < values.length; i++) {
            // NaN marks a period with no valid items, and onDraw skips such periods.
            values[i] = counts[i] == 0 ? Float.NaN : sums[i] / counts[i];
        }
        return values;
    }

    private float valueToY(float value, float chartEndY) {
        float range = maxVal - minVal;
        // Equal min and max would divide by zero, so every point is placed on the bottom line
        // instead.
        if (range == 0) {
            return chartEndY;
        }
        // Values outside the range are clamped to the top or bottom line. For example, with a
        // range of 0 to 100 and a plot from 30 to 340 px, the value 50 maps to 340 - 0.5 * 310 =
        // 185.
        float clamped = Math.max(minVal, Math.min(maxVal, value));
        return chartEndY - (clamped - minVal) / range * (chartEndY - chartStartY);
    }
}
