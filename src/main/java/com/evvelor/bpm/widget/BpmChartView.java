/*
 * Draws a daily blood-pressure range chart on a solid background: for each day in a window ending
 * at curDate it plots a vertical bar between the lowest and highest SYS readings, and another
 * between the DIA readings. filterDayList puts readings into per-day SampleItem buckets, the
 * y-range is picked from four fixed tiers based on the data, and onDraw renders the legend, grid,
 * labels and bars. Callers must run initPaint before initParams, since initParams measures text
 * with axisTextPaint; until initParams succeeds the view shows a no-data message. Horizontal
 * flings move the window 30 days forward or back and redraw.
 */
package com.evvelor.bpm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evvelor.bp.R;
import com.evvelor.bp.utils.Utils;
import com.evvelor.bpm.element.BpmChartItem;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnGestureListener itself so the GestureDetector created in the constructor calls back
 * into onFling and the no-op handlers below.
 */
public class BpmChartView extends View implements GestureDetector.OnGestureListener {

    private static final String TAG = "BpmChartView";

    private static final long MILLISECONDS_AN_HOUR = 1000 * 60 * 60;
    private static final long MILLISECONDS_A_DAY = MILLISECONDS_AN_HOUR * 24;

    /**
     * Number of horizontal grid lines and y-axis labels; initParams replaces it with its num
     * argument.
     */
    private int lineNum = 6;
    /**
     * Horizontal distance between adjacent day columns, set by initParams as the plot width
     * divided by the sample count plus one.
     */
    private float xDis;
    private float yLineDis;
    /**
     * Set only at the end of a successful initParams; onDraw shows the no-data message while it is
     * false.
     */
    private boolean isValsInit = false;
    private float padding = 10;


    private Paint axisTextPaint;
    private Paint axisLinePaint;
    private Paint titlePaint;

    private Paint bigLinePaint;
    private Paint bigPointPaint;

    private Paint smallLinePaint;
    private Paint smallPointPaint;

    private Paint noDataTextPaint;

    private float chartStartX;
    /**
     * Top of the plot area in pixels, leaving room above it for the legend drawn by drawLegend.
     */
    private float chartStartY = 70;
    private float chartEndX;
    private float chartEndY;
    /**
     * Current y-axis range; initParams, setCurrentDate and fling each recompute it from the data.
     */
    private float maxVal = 200;
    private float minVal = 50;
    private float mErrorVal = -1;

    private static final int HOUR_NUM_DAY = 24;
    private static final byte DAY_SAMPLE_NUM = 30;
    private static final byte WEEK_SAMPLE_NUM = 7;
    private static final byte MONTH_SAMPLE_NUM = 30;
    private static final byte YEAR_SAMPLE_NUM = 13;
    /**
     * Days shown per duration type, returned by getCurSampleNum; the day type uses HOUR_NUM_DAY
     * (24) columns instead.
     */
    private static final int DAY_NUM_WEEK = 7;
    private static final int DAY_NUM_MONTH = 30;
    private static final int DAY_NUM_SEASON = 90;

    private static final byte FLING_LEFT = 0;
    private static final byte FLING_RIGHT = 1;
    private static final int DURATION_TYPE_DAY = 0;
    private static final int DURATION_TYPE_WEEK = 1;
    private static final int DURATION_TYPE_MONTH = 2;
    private static final int DURATION_TYPE_SEASON = 3;

    private byte flingDir = FLING_LEFT;

    private Paint rectPaint;

    private List<BpmChartItem> bpChartItems = new ArrayList<>();
    private List<SampleItem> sampleItems = new ArrayList<>();
    private List<String> dateList;
    /**
     * Last day displayed; the window covers the getCurSampleNum() days ending on it.
     */
    private Date curDate = new Date();
    /**
     * Earliest reading date, used by fling as the lower bound when moving back.
     */
    private Date earliestDate = new Date();
    private int durationType = DURATION_TYPE_MONTH;
    private GestureDetector detector;

    private int colorBg;
    private int colorBigPoint;
    private int colorSmallPoint;

    private int screenW;
    private int screenH;

    /**
     * Resolves the default colors and keeps the given size for layout instead of a measured size;
     * the item list is kept by reference, so later changes to it appear on the next resample.
     */
    public BpmChartView(Context context, List<BpmChartItem> bpChartItems, int width, int height) {
        super(context);
        colorBg = context.getResources().getColor(R.color.beColorPrimary);
        colorBigPoint = context.getResources().getColor(R.color.bpChartLight);
        colorSmallPoint = context.getResources().getColor(R.color.bpChartDark);

        this.screenW = width;
        this.screenH = height;

        this.bpChartItems = bpChartItems;
        initGestureDetector(context);
    }


    /**
     * A null context leaves detector null, which dispatchTouchEvent checks for.
     */
    private void initGestureDetector(Context context) {
        if (context == null) {
            return;
        }
        this.detector = new GestureDetector(context, this);

        // The listener returns false so the event still reaches the view's own onTouchEvent.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Builds all paints from the current color fields, so setColors must run before this to affect
     * lines and points; it must also run before initParams, which measures axisTextPaint.
     */
    public void initPaint() {
        axisLinePaint = new Paint();
        axisLinePaint.setAntiAlias(true);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStrokeWidth(2);
        axisLinePaint.setColor(Color.WHITE);
        axisLinePaint.setAlpha(100);


        axisTextPaint = new Paint();
        axisTextPaint.setTextSize(24);
        axisTextPaint.setAlpha(100);
        axisTextPaint.setColor(Color.WHITE);

        titlePaint = new Paint();
        titlePaint.setTextSize(36);
        titlePaint.setColor(Color.WHITE);

        bigLinePaint = new Paint();
        bigLinePaint.setAntiAlias(true);
        bigLinePaint.setStyle(Paint.Style.STROKE);
        bigLinePaint.setStrokeWidth(14);
        bigLinePaint.setColor(colorBigPoint);
        // Alpha 51 of 255, about 20%, makes the range bars faint behind the opaque end points.
        bigLinePaint.setAlpha(51);

        smallLinePaint = new Paint();
        smallLinePaint.setAntiAlias(true);
        smallLinePaint.setStyle(Paint.Style.STROKE);
        smallLinePaint.setStrokeWidth(19.6f);
        smallLinePaint.setColor(colorSmallPoint);
        smallLinePaint.setAlpha(51);

        bigPointPaint = new Paint();
        bigPointPaint.setColor(colorBigPoint);
        bigPointPaint.setStyle(Paint.Style.FILL);

        smallPointPaint = new Paint();
        smallPointPaint.setColor(colorSmallPoint);
        smallPointPaint.setStyle(Paint.Style.FILL);

        rectPaint = new Paint();
        rectPaint.setStrokeWidth(3);
        rectPaint.setColor(Color.rgb(255, 255, 255));

        noDataTextPaint = new Paint();
        noDataTextPaint.setStrokeWidth(10);
        noDataTextPaint.setTextSize(50);
        noDataTextPaint.setAlpha(140);
        noDataTextPaint.setColor(Color.WHITE);
        noDataTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Takes color resource ids, not color values. colorBg is read on each draw, but the line and
     * point colors only reach paints built by a later initPaint.
     */
    public void setColors(int bgColor, int bigColor, int smallColor) {
        colorBg = getContext().getResources().getColor(bgColor);
        colorBigPoint = getContext().getResources().getColor(bigColor);
        colorSmallPoint = getContext().getResources().getColor(smallColor);
    }

    /**
     * Only stores the type; xDis follows it only after the next initParams, and the buckets after
     * initParams, setCurrentDate or fling.
     */
    public void setDurationType(int type) {
        this.durationType = type;
    }

    /**
     * Lays out the chart and buckets the data. Returns without any change when there are no items,
     * when maxValue < minValue or when num <= 0, leaving isValsInit as it was.
     */
    public void initParams(float maxValue, float minValue, int num, int error) {
        if (bpChartItems == null) {
            return;
        }
        if (bpChartItems.size() == 0) {
            return;
        }

        if (maxValue < minValue) {
            return;
        }
        if (num <= 0) {
            return;
        }

        // The maxVal and minVal set here are overwritten below by one of four fixed ranges chosen
        // from the data.
        maxVal = maxValue;
        minVal = minValue;
        lineNum = num;

        earliestDate = getStartDate(bpChartItems);
        sampleItems = filterDayList(bpChartItems);

        // Highest systolic reading in the window; the fallback 194 is just under the 195
        // threshold, so an empty window keeps the upper bound at 200.
        float maxSys = (float) sampleItems.parallelStream()
                .map(SampleItem::getSysList)
                .flatMap(List::stream)
                .max(Comparator.naturalOrder())
                .orElseGet(() -> 194f);

        // Highest diastolic reading; the fallback 56 is just above 55, so an empty window keeps
        // the lower bound at 50.
        float maxDia = (float) sampleItems.parallelStream()
                .map(SampleItem::getDisList)
                .flatMap(List::stream)
                .max(Comparator.naturalOrder())
                .orElseGet(() -> 56f);

        // The upper bound grows to 250 when any SYS reaches 195, and the lower bound drops to 0
        // when even the highest DIA is at most 55. Example: maxSys 210 and maxDia 60 give a range
        // of 50 to 250.
        if (maxSys >= 195 && maxDia <= 55) {
            maxVal = 250;
            minVal = 0;
        } else if (maxSys >= 195) {
            maxVal = 250;
            minVal = 50;
        } else if (maxDia <= 55) {
            maxVal = 200;
            minVal = 0;
        } else {
            maxVal = 200;
            minVal = 50;
        }

        // The left edge of the plot is as wide as the widest y label, " 250".
        chartStartX = Utils.Companion.getStringWidth(axisTextPaint, " 250");
        chartEndX = screenW - 40;

        // Dividing by the count plus one leaves one column of gap at each end. Example: month mode
        // with a plot width of 620 gives xDis 20, the oldest day at chartStartX + 20 and curDate
        // at chartEndX - 20.
        xDis = (chartEndX - chartStartX) / (getCurSampleNum() + 1);

        // The bottom of the plot leaves room for one line of x labels plus padding.
        chartEndY = screenH - Utils.Companion.getStringHeight(axisTextPaint) - padding - 10;
        yLineDis = (chartEndY - chartStartY) / (lineNum - 1);
        isValsInit = true;
    }

    /**
     * Number of day columns for the duration type; any other type, including DURATION_TYPE_DAY,
     * falls back to 24.
     */
    private int getCurSampleNum() {
        if (durationType == DURATION_TYPE_WEEK) {
            return DAY_NUM_WEEK;
        } else if (durationType == DURATION_TYPE_MONTH) {
            return DAY_NUM_MONTH;
        } else if (durationType == DURATION_TYPE_SEASON) {
            return DAY_NUM_SEASON;
        }
        return HOUR_NUM_DAY;
    }

    /**
     * Returns the earliest item date, or the current time if no item is earlier than now.
     */
    private Date getStartDate(List<BpmChartItem> inList) {
        Date date = new Date();
        for (BpmChartItem item : inList) {
            if (item.getDate().before(date)) {
                date = item.getDate();
            }
        }
        return date;
    }


    /**
     * Builds getCurSampleNum()+1 buckets, oldest first, from curDate+1-N up to the day after
     * curDate, and adds each item's SYS and DIA to the bucket of the same calendar day; items
     * outside the window are dropped. Example: month mode with curDate on the 31st gives 31
     * buckets, from the 2nd to the day after the 31st.
     */
    private List<SampleItem> filterDayList(List<BpmChartItem> inList) {
        List<SampleItem> temps = new ArrayList<>();
        if (inList == null) {
            return temps;
        }

        if (inList.size() == 0) {
            return temps;
        }

        Date date = makeDateChange(curDate, 1);
        // Every item is scanned for each bucket, so the cost grows as buckets times items.
        for (int k = getCurSampleNum(); k >= 0; k--) {
            SampleItem sampleItem = new SampleItem();
            Date itemDate = makeDateChange(date, k * -1);
            sampleItem.setDate(itemDate);
            for (BpmChartItem charItem : inList) {
                Log.d(TAG, "charItem.getDate() == " + Utils.Companion.getDateStr(charItem.getDate(), "yyyy/MM/dd HH:mm:ss", Locale.US));
                if (isSameDay(charItem.getDate(), sampleItem.getDate())) {
                    Log.d(TAG, "isSameDay");
                    Log.d(TAG, "itemDate == " + Utils.Companion.getDateStr(itemDate, "yyyy/MM/dd HH:mm:ss", Locale.US));
                    Log.d(TAG, "charItem.getDate() == " + Utils.Companion.getDateStr(charItem.getDate(), "yyyy/MM/dd HH:mm:ss", Locale.US));
                    // SYS and DIA are always added together, so both lists of a bucket have the
                    // same length.
                    sampleItem.addSys(charItem.getSys());
                    sampleItem.addDis(charItem.getDis());
                }
            }
            temps.add(sampleItem);
        }

        return temps;
    }


    /**
     * Shifts by i calendar days in the default time zone and clears hour, minute and second.
     */
    private Date makeDateChange(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, i);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        date = calendar.getTime();
        return date;
    }

    /**
     * Compares day of month, month and year in the default time zone; returns false if either date
     * is null.
     */
    private boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        if (date1.getDate() == date2.getDate() && date1.getMonth() == date2.getMonth() && date1.getYear() == date2.getYear()) {
            return true;
        }

        return false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The background covers the whole canvas on every draw, so each frame is painted from
        // scratch.
        canvas.drawColor(colorBg);

        if (!isValsInit || bpChartItems == null || bpChartItems.size() == 0) {
            drawNoDataView(canvas);
        } else {
            drawLegend(canvas);
            drawAxis(canvas);
            drawYLabels(canvas);
            drawXLabels(canvas);
            drawPath(canvas, sampleItems);
        }
    }

    /**
     * The paint's CENTER alignment makes x the middle of the message, centering it in the given
     * size.
     */
    private void drawNoDataView(Canvas canvas) {
        canvas.drawText(getContext().getResources().getString(R.string.bp_no_data),
                screenW / 2, screenH / 2, noDataTextPaint);
    }

    /**
     * Draws a circle marker with "SYS" and then a diamond marker with "DIA" above the plot, both
     * markers centered at y = 35 with the default padding of 10; titlePaint is replaced by a 32 px
     * version on each call.
     */
    private void drawLegend(Canvas canvas) {
        //绘制大点
        canvas.drawCircle(chartStartX + 10, padding + 10 + 15, 10, bigPointPaint);
        //绘制大点的标题
        titlePaint = new Paint();
        titlePaint.setTextSize(32);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        float titleBaseX = chartStartX + 10 + 10 + padding;
        // The label baseline is the marker's center y plus the absolute gap between half the text
        // height and the text's top height, as Utils measures them.
        float titleBaseY = Math.abs(Utils.Companion.getStringHeight(titlePaint) / 2
                - Utils.Companion.getStringTopHeight(titlePaint)) + padding + 10 + 15;
        canvas.drawText("SYS", titleBaseX, titleBaseY, titlePaint);

        //绘制小点
        float smallPointBaseX = titleBaseX + Utils.Companion.getStringWidth(titlePaint, "SYS") + 2 * padding;
        drawDiamond(canvas, smallPointBaseX + 10, padding + 10 + 15, 10, smallPointPaint);
        float smallTitleBaseX = smallPointBaseX + 10 + 10 + padding;
        canvas.drawText("DIA", smallTitleBaseX, titleBaseY, titlePaint);
    }

    /**
     * Draws lineNum evenly spaced horizontal lines from chartStartY to chartEndY, plus vertical
     * lines at both plot edges.
     */
    private void drawAxis(Canvas canvas) {
        //绘制横向水平线
        for (int i = 0; i < lineNum; i++) {
            canvas.drawLine(chartStartX, chartStartY + i * yLineDis, chartEndX, chartStartY + i * yLineDis, axisLinePaint);
        }
        //绘制纵向竖直线
        canvas.drawLine(chartStartX, chartStartY, chartStartX, chartEndY, axisLinePaint);
        //绘制结束刻度线
        canvas.drawLine(chartEndX, chartStartY, chartEndX, chartEndY, axisLinePaint);
    }

    private void drawYLabels(Canvas canvas) {
        // Labels are right-aligned just left of the plot, with maxVal on the top line and minVal
        // on the bottom line.
        axisTextPaint.setTextAlign(Paint.Align.RIGHT);
        float baseX = chartStartX - 5;
        float fontHeight = Utils.Companion.getStringHeight(axisTextPaint);
        float baseY = Math.abs(fontHeight / 2 - Utils.Companion.getStringTopHeight(axisTextPaint));
        for (int j = 0; j < lineNum; j++) {
            String text = null;
            if (j == 0) {
                text = String.valueOf((int) maxVal);
            } else if (j == lineNum - 1) {
                text = String.valueOf((int) minVal);
            } else {
                // Middle labels are interpolated linearly and truncated to int. Example: a range
                // of 50 to 200 over 6 lines gives 200, 170, 140, 110, 80, 50.
                text = String.valueOf((int) (maxVal - (maxVal - minVal) * j / (lineNum - 1)));
            }
            canvas.drawText(text, baseX, baseY + chartStartY + j * yLineDis, axisTextPaint);
        }

    }


    /**
     * Asks Utils for the label strings starting at curDate's midnight, with step = sample count /
     * 6 truncated: 1 for week, 5 for month, 15 for season and 4 otherwise.
     */
    private void drawXLabels(Canvas canvas) {
        axisTextPaint.setTextAlign(Paint.Align.CENTER);
        Utils.Companion.getStringWidth(titlePaint, "MMMdd");
        Date labelDate = makeDateChange(curDate, 0);
        int labelNum = 6;
        int step = getCurSampleNum() / labelNum;
        if (durationType == DURATION_TYPE_WEEK) {
            dateList = Utils.Companion.getDateList(labelDate, "MMMdd", getCurSampleNum(), 7, step, Locale.US);
        } else if (durationType == DURATION_TYPE_MONTH) {
            dateList = Utils.Companion.getDateList(labelDate, "MMMdd", getCurSampleNum(), 7, step, Locale.US);
        } else {
            dateList = Utils.Companion.getDateList(labelDate, "MMMdd", getCurSampleNum(), 7, step, Locale.US);
        }

        for (int i = 0; i < dateList.size(); i++) {
            String dateStr = dateList.get(i);
            // Label i is centered at the x that getXByDate gives for the day i*step days before
            // curDate, so the first label sits at curDate's column.
            canvas.drawText(dateStr,
                    chartEndX - xDis * (i * step + 1),
                    chartEndY + Utils.Companion.getStringTopHeight(axisTextPaint) + padding, axisTextPaint);
        }
    }

    /**
     * Draws only buckets 0 to N-1, so the extra bucket for the day after curDate is never drawn.
     */
    private void drawPath(Canvas canvas, List<SampleItem> inList) {

        // Nothing is drawn when there are fewer samples than the current duration needs
        if (getCurSampleNum() > inList.size()) {
            return;
        }


        for (int i = 0; i < getCurSampleNum(); i++) {
            SampleItem item = inList.get(i);
            //如果这一天的数据没有值，就不画了，去下一天
            if (item.getDisList().size() == 0 && item.getSysList().size() == 0) {
                continue;
            }
            float x = getXByDate(item.getDate());
            // Maps a value linearly from minVal..maxVal onto chartEndY..chartStartY; example: 125
            // on a 50 to 200 range lands halfway up. Values outside the range land outside the
            // plot area.
            float yMaxSys = chartEndY - (item.getMaxSys() - minVal) / (maxVal - minVal) * (chartEndY - chartStartY);
            float yMinDys = chartEndY - (item.getMinSys() - minVal) / (maxVal - minVal) * (chartEndY - chartStartY);
            // Systolic bar with circles at both ends; a day with a single reading draws a
            // zero-length bar and one visible circle.
            canvas.drawLine(x, yMaxSys, x, yMinDys, bigLinePaint);
            canvas.drawCircle(x, yMaxSys, 7, bigPointPaint);
            canvas.drawCircle(x, yMinDys, 7, bigPointPaint);

            // The diastolic range reuses the same variables and is drawn with the darker paint and
            // diamond ends.
            yMaxSys = chartEndY - (item.getMaxDia() - minVal) / (maxVal - minVal) * (chartEndY - chartStartY);
            yMinDys = chartEndY - (item.getMinDia() - minVal) / (maxVal - minVal) * (chartEndY - chartStartY);
            canvas.drawLine(x, yMaxSys, x, yMinDys, smallLinePaint);
            drawDiamond(canvas, x, yMaxSys, 7, smallPointPaint);
            drawDiamond(canvas, x, yMinDys, 7, smallPointPaint);
        }
    }

    /**
     * Rotates the canvas 45 degrees around the center to turn a square of half-side width into a
     * diamond, then rotates back so later drawing is unaffected.
     */
    private void drawDiamond(Canvas canvas, float x, float y, float width, Paint paint) {
        RectF r = new RectF(x - width, y - width, x + width, y + width);
        canvas.rotate(45, x, y);
        canvas.drawRect(r, smallPointPaint);
        canvas.rotate(-45, x, y);
    }


    /**
     * The x for a day is chartEndX minus xDis times the number of days from that day to the day
     * after curDate, so curDate sits one column in from the right edge.
     */
    private float getXByDate(Date date) {

        Date tempEndDate = makeDateChange(curDate, 1);
        LocalDate endLocalDate = tempEndDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Log.d(TAG, "tempEndDate == " + Utils.Companion.getDateStr(tempEndDate, "yyyy/MM/dd HH:mm:ss", Locale.US));

        Date tempStartDate = makeDateChange(date, 0);
        LocalDate startLocalDate = tempStartDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Log.d(TAG, "tempStartDate == " + Utils.Companion.getDateStr(tempStartDate, "yyyy/MM/dd HH:mm:ss", Locale.US));

        // Counting between LocalDates gives whole calendar days, whatever the time of day of
        // either input.
        long days = ChronoUnit.DAYS.between(startLocalDate, endLocalDate);
        Log.d(TAG, "days == " + days);

        float x = chartEndX - xDis * days;

        return x;
    }

    /**
     * A horizontal move of more than 120 px picks the direction; shorter moves return false and
     * are ignored. Velocity is not used.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        //当开始滑动的x坐标大于结束滑动的x坐标时，说明手指是向左滑动的
        if (e1.getX() - e2.getX() > 120) {
            //开始向左滑动
            flingDir = FLING_LEFT;
            // Swiping left moves the window forward in time.
            fling();
            return true;
        }
        //当结束滑动的x坐标大于开始滑动的x坐标时，说明手指是向右滑动的
        else if (e1.getX() - e2.getX() < -120) {
            //开始向右滑动
            flingDir = FLING_RIGHT;
            fling();
            return true;
        }

        return false;

    }

    /**
     * Moves the window to end on date and rebuilds the buckets and y-range the same way initParams
     * does, but does not recompute xDis or earliestDate and does not set isValsInit.
     */
    public void setCurrentDate(Date date) {
        curDate = date;
        sampleItems.clear();
        sampleItems = filterDayList(bpChartItems);
        float maxSys = (float) sampleItems.parallelStream()
                .map(SampleItem::getSysList)
                .flatMap(List::stream)
                .max(Comparator.naturalOrder())
                .orElseGet(() -> 194f);

        float maxDia = (float) sampleItems.parallelStream()
                .map(SampleItem::getDisList)
                .flatMap(List::stream)
                .max(Comparator.naturalOrder())
                .orElseGet(() -> 56f);

        if (maxSys >= 195 && maxDia <= 55) {
            maxVal = 250;
            minVal = 0;
        } else if (maxSys >= 195) {
            maxVal = 250;
            minVal = 50;
        } else if (maxDia <= 55) {
            maxVal = 200;
            minVal = 0;
        } else {
            maxVal = 200;
            minVal = 50;
        }
        invalidate();
    }

    /**
     * Moves curDate 30 days forward or back, then rebuilds the buckets and y-range and redraws; a
     * refused backward move returns before any rebuild.
     */
    private void fling() {

        if (flingDir == FLING_LEFT) {
            Date tempDate = makeDateChange(curDate, 30);
            Date nowDate = new Date();
            // Moving forward 30 days stops at the current time
            if (tempDate.after(nowDate)) {
                // The capped date keeps its time of day; filterDayList and getXByDate both work
                // from its midnight.
                curDate = nowDate;
            } else {
                curDate = tempDate;
            }
        } else {
            Date tempDate = makeDateChange(curDate, -30);
            // Moving back 30 days is not allowed past the earliest record
            if (tempDate.before(earliestDate) && !isSameDay(tempDate, earliestDate)) {
                return;
            } else {
                curDate = tempDate;
            }
        }
        sampleItems.clear();
        sampleItems = filterDayList(bpChartItems);
        float maxSys = (float) sampleItems.parallelStream()
                .map(SampleItem::getSysList)
                .flatMap(List::stream)
                .max(Comparator.naturalOrder())
                .orElseGet(() -> 194f);

        float maxDia = (float) sampleItems.parallelStream()
                .map(SampleItem::getDisList)
                .flatMap(List::stream)
                .max(Comparator.naturalOrder())
                .orElseGet(() -> 56f);

        if (maxSys >= 195 && maxDia <= 55) {
            maxVal = 250;
            minVal = 0;
        } else if (maxSys >= 195) {
            maxVal = 250;
            minVal = 50;
        } else if (maxDia <= 55) {
            maxVal = 200;
            minVal = 0;
        } else {
            maxVal = 200;
            minVal = 50;
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every event goes to the detector first, and super is skipped when the detector reports
        // it handled. Because onDown returns true, each down event is claimed here, so this view
        // keeps receiving the rest of the gesture.
        if (this.detector != null && this.detector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true makes the detector report each down as handled, which dispatchTouchEvent
        // relies on to claim the gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * Readings of one calendar day; date is that day's midnight as set by filterDayList.
     */
    public static class SampleItem {
        private ArrayList<Float> sysList = new ArrayList<>();
        private ArrayList<Float> disList = new ArrayList<>();
        private Date date;

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public ArrayList<Float> getSysList() {
            return sysList;
        }

        public ArrayList<Float> getDisList() {
            return disList;
        }

        /**
         * Returns 0 when the list is empty; drawPath skips days whose lists are both empty before
         * calling these.
         */
        public Float getMaxSys() {
            return sysList.parallelStream()
                    .max(Comparator.naturalOrder())
                    .orElse(0f);
        }

        public Float getMinSys() {
            return sysList.parallelStream()
                    .min(Comparator.naturalOrder())
                    .orElse(0f);
        }

        public Float getMaxDia() {
            return disList.parallelStream()
                    .max(Comparator.naturalOrder())
                    .orElse(0f);
        }

        public Float getMinDia() {
            return disList.parallelStream()
                    .min(Comparator.naturalOrder())
                    .orElse(0f);
        }

        public void addSys(float value) {
            sysList.add(value);
        }

        public void addDis(float value) {
            disList.add(value);
        }
    }
}
