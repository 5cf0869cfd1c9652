/*
 * The constructor stores the item list and a fallback size, and initParams and switchScale change
 * the axis or scale and request a redraw. Each onDraw draws the y gridlines and labels first, then
 * the date labels along the bottom. It then buckets the items into days with getDayValues and
 * joins the days that have values with a path and dots, or writes no_data when none do. Every draw
 * recomputes from the current time and list, so the window moves forward with the clock.
 */
package com.welromex.fetaldoppler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.element.ChartItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Trends chart of one value per day: the last 7 days (scale 1, week) or the last 30 days (scale 2,
 * month), ending today. Items of the same day are averaged; days without items are left out of the
 * line.
 */
public class ChartView extends android.view.View {

    public final static byte SCALE_WEEK = 1;
    public final static byte SCALE_MONTH = 2;
    private final static int WEEK_DAYS = 7;
    private final static int MONTH_DAYS = 30;
    /**
     * A fixed 24-hour day. On a daylight-saving change two midnights differ by 23 or 25 hours, and
     * getDayValues absorbs that by rounding.
     */
    private final static long MILLISECONDS_A_DAY = 24L * 3600 * 1000;

    private final List<ChartItem> chartList;
    private final byte moduleType;
    private byte curScale = SCALE_WEEK;

    private int chartW;
    private int chartH;
    /**
     * With these defaults the y axis spans 60–240 with 7 labels 30 apart: 60, 90, …, 240.
     */
    private float maxVal = 240;
    private float minVal = 60;
    private int yLabelNum = 7;
    private int decimalNum = 0;

    /**
     * Plot margins in pixels: the left one leaves room for the y labels, the bottom one for the
     * date labels.
     */
    private final float chartStartX = 90;
    private final float chartStartY = 30;
    private final float bottomSpace = 60;

    private Paint axisPaint;
    private Paint labelPaint;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint noDataPaint;

    public ChartView(Context context, List<ChartItem> chartList, byte moduleType, int chartW, int screenH) {
        super(context);
        // A null list becomes empty, which draws no_data. A given list is kept by reference, so
        // later changes to it show on the next draw.
        this.chartList = chartList == null ? new ArrayList<>() : chartList;
        this.moduleType = moduleType;
        this.chartW = chartW;
        this.chartH = screenH;
        initPaint();
    }

    /**
     * The y axis runs from minVal to maxVal with yLabelNum labels; decimalNum is the number of
     * decimals the labels show.
     */
    public void initParams(float maxVal, float minVal, int yLabelNum, int decimalNum) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.yLabelNum = yLabelNum;
        this.decimalNum = decimalNum;
        invalidate();
    }

    /**
     * 1 shows the last week, 2 the last month; other values are ignored.
     */
    public void switchScale(byte scale) {
        if (scale == SCALE_WEEK || scale == SCALE_MONTH) {
            curScale = scale;
            invalidate();
        }
    }

    private void initPaint() {
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
        axisPaint.setColor(Color.parseColor("#DBDBDB"));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(28);
        labelPaint.setColor(Color.parseColor("#555555"));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.parseColor("#FA92AC"));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.parseColor("#FA92AC"));

        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setTextSize(40);
        noDataPaint.setColor(Color.parseColor("#A3A9AC"));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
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
        // Before layout the view reports a size of 0, so the constructor's size is used instead;
        // if that is also 0, nothing is drawn.
        int w = getWidth() > 0 ? getWidth() : chartW;
        int h = getHeight() > 0 ? getHeight() : chartH;
        if (w <= 0 || h <= 0) {
            return;
        }
        float chartEndX = w - 30;
        float chartEndY = h - bottomSpace;
        drawYAxis(canvas, chartEndX, chartEndY);

        int days = curScale == SCALE_MONTH ? MONTH_DAYS : WEEK_DAYS;
        float[] values = getDayValues(days);
        drawXLabels(canvas, days, chartEndX, chartEndY);

        boolean hasData = false;
        Path path = new Path();
        // Each day gets an equal slot, and its point sits at the slot centre. For example, width
        // 750 gives chartEndX 720, and a week then has slots of 90 with day 0 at x 135.
        float xDis = (chartEndX - chartStartX) / days;
        for (int i = 0; i < days; i++) {
            // Days without items are skipped, so the line runs straight between the nearest days
            // that have values.
            if (Float.isNaN(values[i])) {
                continue;
            }
            float x = chartStartX + xDis * (i + 0.5f);
            float y = valueToY(values[i], chartEndY);
            if (!hasData) {
                path.moveTo(x, y);
                hasData = true;
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 6, pointPaint);
        }
        if (hasData) {
            canvas.drawPath(path, linePaint);
        } else {
            canvas.drawText(getContext().getString(R.string.no_data), w / 2f, h / 2f, noDataPaint);
        }
    }

    private void drawYAxis(Canvas canvas, float chartEndX, float chartEndY) {
        // At least two labels keep num - 1 above zero.
        int num = Math.max(yLabelNum, 2);
        float yLabelDis = (chartEndY - chartStartY) / (num - 1);
        float valDis = (maxVal - minVal) / (num - 1);
        for (int i = 0; i < num; i++) {
            float y = chartEndY - yLabelDis * i;
            canvas.drawLine(chartStartX, y, chartEndX, y, axisPaint);
            // BigDecimal rounds the label half up to decimalNum places; with the defaults, i = 2
            // gives 120.
            String label = new BigDecimal(minVal + valDis * i)
                    .setScale(decimalNum, BigDecimal.ROUND_HALF_UP).toPlainString();
            canvas.drawText(label, 10, y + 10, labelPaint);
        }
    }

    private void drawXLabels(Canvas canvas, int days, float chartEndX, float chartEndY) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayStart(System.currentTimeMillis()));
        // Starts at midnight of the oldest day shown: today minus 6 days for a week, minus 29 for
        // a month.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - days);
        float xDis = (chartEndX - chartStartX) / days;
        // A week labels every day, a month every fifth day.
        int step = days == WEEK_DAYS ? 1 : 5;
        // drawYAxis draws its labels with this same paint, left aligned, so the alignment is set
        // back to LEFT after the loop.
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < days; i++) {
            // For a month the step is 5, so days 0, 5, …, 25 get six labels.
            if (i % step == 0) {
                String label = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
                canvas.drawText(label, chartStartX + xDis * (i + 0.5f), chartEndY + 40, labelPaint);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The average of each day's items, oldest day first; NaN for a day without items.
     */
    private float[] getDayValues(int days) {
        float[] sums = new float[days];
        int[] counts = new int[days];
        long firstDay = getDayStart(System.currentTimeMillis()) - (days - 1) * MILLISECONDS_A_DAY;
        for (ChartItem item : chartList) {
            if (item.getDate() == null) {
                continue;
            }
            long dayStart = getDayStart(item.getDate().getTime());
            // A 23-hour gap gives 0.958 days, which rounds to 1.
            int index = (int) Math.round((dayStart - firstDay) / (double) MILLISECONDS_A_DAY);
            // Items before the window or after today are dropped. Summing and then dividing gives
            // each day's average; for example, 140 and 150 give 145.
            if (index >= 0 && index < days) {
                sums[index] += item.getValue();
                counts[index]++;
            }
        }
        float[] values = new float[days];
        for (int i = 0; i < days; i++) {
            values[i] = counts[i] == 0 ? Float.NaN : sums[i] / counts[i];
        }
        return values;
    }

    private long getDayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private float valueToY(float value, float chartEndY) {
        float range = maxVal - minVal;
        // A zero range would divide by zero, so in that case every point lies on the bottom line.
        if (range == 0) {
            return chartEndY;
        }
        // Values outside the axis are clamped to its edges. For example, with 60–240 and plot y
        // from 30 to 540, value 150 maps to 540 - 0.5 × 510 = 285.
        float clamped = Math.max(minVal, Math.min(maxVal, value));
        return chartEndY - (clamped - minVal) / range * (chartEndY - chartStartY);
    }
}
