/*
 * Draws a blood pressure chart that groups readings by calendar day and shows each day's systolic
 * and diastolic spread as vertical bars. The caller builds the view with the readings and a screen
 * size, may set the duration type, and then must call initParams before anything but the no-data
 * text is drawn. initParams sorts readings into SampleItem day buckets ending at curDate, picks
 * the Y range and computes the layout, and onDraw paints the legend, grid, labels and bars from
 * that shared state. Horizontal flings move curDate by 30 days, rebuild the buckets and the Y
 * range, and redraw.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evvelor.bp.R;
import com.evvelor.bp.elemnt.BpChartItem;
import com.evvelor.bp.utils.Utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BpChartView extends View implements GestureDetector.OnGestureListener
{
    private final static byte DAY_SAMPLE_NUM = 30;
    private final static byte WEEK_SAMPLE_NUM = 7;
    private final static byte MONTH_SAMPLE_NUM = 30;
    private final static byte YEAR_SAMPLE_NUM = 13;

    private final static int HOUR_NUM_DAY = 24;
    private final static int DAY_NUM_WEEK = 7;
    private final static int DAY_NUM_MONTH = 30;
    private final static int DAY_NUM_SEASON = 90;

    private final static long MILLISECONDS_A_DAY = 24 * 60 * 60 * 1000L;
    private final static long MILLISECONDS_AN_HOUR = 60 * 60 * 1000L;

    /**
     * Direction of the last accepted fling: LEFT moves the window forward in time and RIGHT moves
     * it back.
     */
    private final static byte FLING_LEFT = 0;
    private final static byte FLING_RIGHT = 1;

    /**
     * Values for setDurationType. Any other value falls to the 24-column branch in getCurSampleNum
     * and gets no X labels.
     */
    private final static int DURATION_TYPE_DAY = 0;
    private final static int DURATION_TYPE_WEEK = 1;
    private final static int DURATION_TYPE_MONTH = 2;
    private final static int DURATION_TYPE_SEASON = 3;

    /**
     * Number of horizontal grid lines, counting the top and bottom edges. initParams replaces it.
     */
    private int lineNum = 6;
    /**
     * Set by initParams. Until then onDraw shows only the no-data text.
     */
    private boolean isValsInit = false;

    private int colorBg = 0;
    private int colorBigPoint = 0;
    private int colorSmallPoint = 0;

    private Paint axisLinePaint;
    private Paint axisTextPaint;
    private Paint bigLinePaint;
    private Paint smallLinePaint;
    private Paint smallPointPaint;

    private Paint bigPointPaint;

    private Paint titlePaint;
    private Paint rectPaint;
    private Paint noDataTextPaint;

    private float padding = 10;
    /**
     * Top of the plot area in pixels. The legend row sits above it.
     */
    private float chartStartY = 70;

    /**
     * Width of one day slot: the plot width split into the sample count plus one.
     */
    private float xDis;
    private float yLineDis;

    private float chartStartX, chartEndX, chartEndY;

    /**
     * Y range used to map readings to pixels. initParams and fling reset it to one of four fixed
     * ranges, chosen from the data.
     */
    private float maxVal = 200;
    private float minVal = 50;

    private float mErrorVal = -1;

    private List<String> dateList;

    private GestureDetector detector;

    private int screenW, screenH;

    private byte flingDir = FLING_LEFT;

    /**
     * The constructor stores the caller's list reference, so later changes to that list show up at
     * the next filterDayList.
     */
    private List<BpChartItem> bpChartItems = new ArrayList<>();
    /**
     * One bucket per calendar day of the current window, oldest first, built by filterDayList.
     */
    private List<SampleItem> sampleItems = new ArrayList<>();

    /**
     * Readings of one calendar day: every systolic value goes in sysList and every diastolic value
     * in disList.
     */
    public static class SampleItem
    {
        private Date date;
        private ArrayList<Float> sysList = new ArrayList<>();
        private ArrayList<Float> disList = new ArrayList<>();

        public Date getDate()
        {
            return date;
        }

        public void setDate(Date date)
        {
            this.date = date;
        }

        public ArrayList<Float> getSysList()
        {
            return sysList;
        }

        public ArrayList<Float> getDisList()
        {
            return disList;
        }

        /**
         * Each min/max getter returns 0 when its list is empty, so a day with readings of only one
         * kind reports 0 for the other kind.
         */
        public Float getMaxSys()
        {
            return sysList.parallelStream().max(Float::compareTo).orElse(0f);
        }

        public Float getMinSys()
        {
            return sysList.parallelStream().min(Float::compareTo).orElse(0f);
        }

        public Float getMaxDia()
        {
            return disList.parallelStream().max(Float::compareTo).orElse(0f);
        }

        public Float getMinDia()
        {
            return disList.parallelStream().min(Float::compareTo).orElse(0f);
        }

        public void addSys(float sys)
        {
            sysList.add(sys);
        }

        public void addDis(float dis)
        {
            disList.add(dis);
        }
    }

    /**
     * Anchors the right edge of the window, which ends at the day after it. fling moves it, and
     * the forward clamp can set it to the current time including the time of day.
     */
    private Date curDate = new Date();
    /**
     * Day of the earliest reading. Backward flings may not pass it.
     */
    private Date earliestDate = new Date();

    private int durationType = DURATION_TYPE_MONTH;

    /**
     * Only initParams turns this into a bucket count and a column width, but drawXLabels and
     * drawPath read it at draw time, so set it before initParams to keep them in step.
     */
    public void setDurationType(int type)
    {
        this.durationType = type;
    }

    public BpChartView(Context context, List<BpChartItem> chartItems, int screenWidth, int screenHeight)
    {
        super(context);
        // Colors are read before initPaint because the bar and point paints copy them.
        colorBg = context.getResources().getColor(R.color.beColorPrimary);
        colorBigPoint = context.getResources().getColor(R.color.bpChartLight);
        colorSmallPoint = context.getResources().getColor(R.color.bpChartDark);
        // The given screen size, not the view's measured size, sets the chart layout in initParams
        // and the position of the no-data text.
        screenW = screenWidth;
        screenH = screenHeight;
        bpChartItems = chartItems;
        initGestureDetector(context);
        initPaint();
    }

    /**
     * With a null context no detector or listener is set, and dispatchTouchEvent then uses normal
     * dispatch only.
     */
    private void initGestureDetector(Context context)
    {
        if (context == null)
        {
            return;
        }
        detector = new GestureDetector(context, this);
        setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }

    private void initPaint()
    {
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
        // Alpha comes after setColor because setColor also sets alpha. The range bars come out
        // translucent, while the end points, drawn with the opaque point paints, stay solid.
        bigLinePaint.setAlpha(0x33);

        smallLinePaint = new Paint();
        smallLinePaint.setAntiAlias(true);
        smallLinePaint.setStyle(Paint.Style.STROKE);
        smallLinePaint.setStrokeWidth(19.6f);
        smallLinePaint.setColor(colorSmallPoint);
        smallLinePaint.setAlpha(0x33);

        bigPointPaint = new Paint();
        bigPointPaint.setColor(colorBigPoint);
        bigPointPaint.setStyle(Paint.Style.FILL);

        smallPointPaint = new Paint();
        smallPointPaint.setColor(colorSmallPoint);
        smallPointPaint.setStyle(Paint.Style.FILL);

        rectPaint = new Paint();
        rectPaint.setStrokeWidth(3f);
        rectPaint.setColor(Color.rgb(0xff, 0xff, 0xff));

        noDataTextPaint = new Paint();
        noDataTextPaint.setStrokeWidth(10);
        noDataTextPaint.setTextSize(50);
        noDataTextPaint.setAlpha(140);
        noDataTextPaint.setColor(Color.WHITE);
        noDataTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Precondition: the readings are non-empty, maxData is not below minData and lineNumVal is
     * positive. Otherwise nothing changes and the view keeps showing no data. maxData and minData
     * are stored but then replaced by a range picked from the readings in the window.
     */
    public void initParams(float maxData, float minData, int lineNumVal, int chartDataProportion)
    {
        if (bpChartItems == null)
        {
            return;
        }
        if (bpChartItems.size() == 0)
        {
            return;
        }
        if (maxData < minData || lineNumVal <= 0)
        {
            return;
        }
        maxVal = maxData;
        minVal = minData;
        lineNum = lineNumVal;
        // earliestDate must be set before any fling, because backward flings compare against it.
        earliestDate = getStartDate(bpChartItems);
        sampleItems = filterDayList(bpChartItems);
        // Picks the Y range from the readings in the current window. The first value is the
        // highest systolic reading and the second is the lowest diastolic reading. The fallbacks
        // 194 and 56 lie just inside the 195 and 55 thresholds, so an empty window gets 200..50.
        float curSysMax = sampleItems.parallelStream().map(SampleItem::getSysList).flatMap(List::stream).max(Float::compareTo).orElseGet(() -> 194f);
        float curDisMin = sampleItems.parallelStream().map(SampleItem::getDisList).flatMap(List::stream).min(Float::compareTo).orElseGet(() -> 56f);
        // The top rises to 250 when any systolic reading reaches 195, and the bottom drops to 0
        // when any diastolic reading is at most 55. Example: readings of 198/60 give 250..50.
        if (curSysMax >= 195 && curDisMin <= 55)
        {
            maxVal = 250;
            minVal = 0;
        }
        else if (curSysMax >= 195)
        {
            maxVal = 250;
            minVal = 50;
        }
        else if (curDisMin <= 55)
        {
            maxVal = 200;
            minVal = 0;
        }
        else
        {
            maxVal = 200;
            minVal = 50;
        }

        // The left margin fits the widest Y label, so labels drawn right-aligned at chartStartX -
        // 5 stay on screen.
        chartStartX = Utils.Companion.getStringWidth(axisTextPaint, " 250");
        chartEndX = screenW - 40;
        // For a month there are 30 + 1 slots. A day d days before curDate lands at chartEndX - (d
        // + 1) * xDis, so the oldest drawn bucket, 29 days back, sits one slot right of
        // chartStartX.
        xDis = (chartEndX - chartStartX) / (getCurSampleNum() + 1);

        // Leaves room below the plot for one row of X labels plus padding.
        chartEndY = screenH - Utils.Companion.getStringHeight(axisTextPaint) - padding - 10;
        // lineNum lines split the plot height into lineNum - 1 gaps, so the last line lands on
        // chartEndY.
        yLineDis = (chartEndY - chartStartY) / (lineNum - 1);
        isValsInit = true;
    }

    /**
     * Gives the number of day columns and the largest offset in filterDayList: 7, 30 and 90 for
     * week, month and season, and 24 for any other type.
     */
    private int getCurSampleNum()
    {
        if (durationType == DURATION_TYPE_WEEK)
        {
            return WEEK_SAMPLE_NUM;
        }
        else if (durationType == DURATION_TYPE_MONTH)
        {
            return MONTH_SAMPLE_NUM;
        }
        else if (durationType == DURATION_TYPE_SEASON)
        {
            return DAY_NUM_SEASON;
        }
        else
        {
            return HOUR_NUM_DAY;
        }
    }

    /**
     * Returns the earliest reading date, or the current time when no reading is older than now.
     */
    private Date getStartDate(List<BpChartItem> inList)
    {
        Date start = new Date();
        for (BpChartItem item : inList)
        {
            if ((item.getDate()).before(start))
            {
                start = item.getDate();
            }
        }
        return start;
    }

    /**
     * Builds getCurSampleNum() + 1 buckets, oldest first, running from N - 1 days before curDate
     * to the day after curDate, and drops each reading into the bucket with the same calendar day.
     * Readings outside the window are ignored. Example: a month window gives 31 buckets, from 29
     * days before curDate to the next day.
     */
    private List<SampleItem> filterDayList(List<BpChartItem> inList)
    {
        List<SampleItem> outList = new ArrayList<>();
        if (inList == null || inList.size() == 0)
        {
            return outList;
        }

        // Midnight of the day after curDate is the newest bucket, and the loop counts back from
        // it.
        Date lastDate = makeDateChange(curDate, 1);
        Log.d("BpChartView", "lastDate == " + Utils.Companion.getDateStr(lastDate, "yyyy/MM/dd HH:mm:ss", Locale.US));
        // Counting i down makes the list oldest first. drawPath draws indices 0 to N - 1 and so
        // leaves out the last bucket, the day after curDate.
        for (int i = getCurSampleNum(); i >= 0; i--)
        {
            SampleItem item = new SampleItem();
            Date itemDate = makeDateChange(lastDate, i * -1);
            item.setDate(itemDate);
            Log.d("BpChartView", "itemDate == " + Utils.Companion.getDateStr(itemDate, "yyyy/MM/dd HH:mm:ss", Locale.US));

            for (BpChartItem charItem : inList)
            {
                Log.d("BpChartView", "charItem.getDate() == " + Utils.Companion.getDateStr(charItem.getDate(), "yyyy/MM/dd HH:mm:ss", Locale.US));
                // Each bucket scans every reading, so the work is the number of buckets times the
                // number of readings.
                if (!isSameDay(charItem.getDate(), item.getDate()))
                {
                    continue;
                }
                else
                {
                    Log.d("BpChartView", "isSameDay");
                }
                Log.d("BpChartView", "itemDate == " + Utils.Companion.getDateStr(itemDate, "yyyy/MM/dd HH:mm:ss", Locale.US));
                Log.d("BpChartView", "charItem.getDate() == " + Utils.Companion.getDateStr(charItem.getDate(), "yyyy/MM/dd HH:mm:ss", Locale.US));
                item.addSys(charItem.getSys());
                item.addDis(charItem.getDis());
            }
            outList.add(item);
        }
        return outList;
    }

    /**
     * Moves a date by whole days and sets hour, minute and second to 0. Milliseconds are kept from
     * the input.
     */
    private Date makeDateChange(Date date, int dateChange)
    {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.DAY_OF_MONTH, dateChange);
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        return ca.getTime();
    }

    /**
     * Compares day of month, month and year through the Date getters, which use the default time
     * zone. Time of day is ignored, and null on either side gives false.
     */
    private boolean isSameDay(Date date1, Date date2)
    {
        return date1 != null && date2 != null && date1.getDate() == (date2.getDate()) && date1.getMonth() == (date2.getMonth()) && date1.getYear() == (date2.getYear());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawColor(colorBg);
        // Until initParams succeeds, only the background and the no-data text are drawn.
        if (!isValsInit || bpChartItems == null || bpChartItems.size() == 0)
        {
            drawNoDataView(canvas);
            return;
        }
        // The calls run in painting order. The bars go last so they sit over the grid lines.
        drawLegend(canvas);
        drawAxis(canvas);
        drawYLabels(canvas);
        drawXLabels(canvas);
        drawPath(canvas, sampleItems);
    }

    private void drawNoDataView(Canvas canvas)
    {
        String curStr = getContext().getResources().getString(R.string.bp_no_data);
        // The CENTER alignment of the paint centers the text on x, and y is the text baseline.
        canvas.drawText(curStr, (screenW / 2), (screenH / 2), noDataTextPaint);
    }

    /**
     * Draws a circle with the systolic label, then a diamond with the diastolic label, in a row
     * whose markers are centered at y = padding + 25 = 35.
     */
    private void drawLegend(Canvas canvas)
    {
        canvas.drawCircle(chartStartX + padding, padding + 10 + 15, 10, bigPointPaint);
        // titlePaint is replaced on each draw with a left-aligned paint of size 32, which
        // drawXLabels then measures with.
        titlePaint = new Paint();
        titlePaint.setTextSize(32);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        float textStartX = chartStartX + padding + 10 + padding;
        // Vertical offset from the text metrics, added to the marker y to place the text baseline.
        float y = Math.abs(Utils.Companion.getStringHeight(titlePaint) / 2 - Utils.Companion.getStringTopHeight(titlePaint));
        String sysStr = getResources().getString(R.string.bp_measure_sys);
        String disStr = getResources().getString(R.string.bp_measure_dia);
        canvas.drawText(sysStr, textStartX, padding + 10 + y + 15, titlePaint);
        // The next marker starts after the systolic text plus two paddings.
        textStartX += Utils.Companion.getStringWidth(titlePaint, sysStr) + padding * 2;
        drawDiamond(canvas, textStartX + padding, padding + 10 + 15, 10, smallPointPaint);
        canvas.drawText(disStr, textStartX + padding + 10 + padding, padding + 10 + y + 15, titlePaint);
    }

    private void drawAxis(Canvas canvas)
    {
        // Lines run down from chartStartY in steps of yLineDis. With the default 6 lines, the
        // sixth lands on chartEndY.
        for (int i = 0; i < lineNum; i++)
        {
            canvas.drawLine(chartStartX, chartStartY + (i * yLineDis), chartEndX, chartStartY + (i * yLineDis), axisLinePaint);
        }
        canvas.drawLine(chartStartX, chartStartY, chartStartX, chartEndY, axisLinePaint);
        canvas.drawLine(chartEndX, chartStartY, chartEndX, chartEndY, axisLinePaint);
    }

    private void drawYLabels(Canvas canvas)
    {
        // Right alignment makes each label end 5 pixels left of the plot edge.
        axisTextPaint.setTextAlign(Paint.Align.RIGHT);
        float halfTextH = Math.abs(Utils.Companion.getStringHeight(axisTextPaint) / 2 - Utils.Companion.getStringTopHeight(axisTextPaint));
        for (int i = 0; i < lineNum; i++)
        {
            // The end lines show maxVal and minVal as they are, and the inner lines step down
            // linearly. Example: 200..50 with 6 lines gives 200, 170, 140, 110, 80, 50.
            if (i == 0)
            {
                drawYLabel(canvas, maxVal, i, halfTextH);
            }
            else if (i == (lineNum - 1))
            {
                drawYLabel(canvas, minVal, i, halfTextH);
            }
            else
            {
                float curData = maxVal - ((maxVal - minVal) * i / (lineNum - 1));
                drawYLabel(canvas, curData, i, halfTextH);
            }
        }
    }

    private void drawYLabel(Canvas canvas, float dataVal, int lineCount, float halfTextH)
    {
        // The cast truncates toward zero, so 172.5 shows as 172.
        int curVal = (int) dataVal;
        canvas.drawText(String.valueOf(curVal), chartStartX - 5, chartStartY + (lineCount * yLineDis) + halfTextH, axisTextPaint);

    }

    private void drawXLabels(Canvas canvas)
    {
        axisTextPaint.setTextAlign(Paint.Align.CENTER);
        float initStartW = Utils.Companion.getStringWidth(titlePaint, "MMMdd");
        Date tempEndDate = curDate;
        Date tempStartDate = makeDateChange(tempEndDate, 0);

        // Integer division picks every dateSpan-th column for a label: 1 for a week, 5 for a month
        // and 15 for a season.
        int dateSpan = getCurSampleNum() / 6;
        Locale curLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            curLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        else
        {
            curLocale = Locale.getDefault();
        }
        // All three window types make the same call, and only getCurSampleNum and dateSpan differ
        // between them. The day type gets no labels.
        if (durationType == DURATION_TYPE_WEEK)
        {
            dateList = Utils.Companion.getDateList(tempStartDate, "MMMdd", getCurSampleNum(), DAY_NUM_WEEK, dateSpan, curLocale);
        }
        else if (durationType == DURATION_TYPE_MONTH)
        {
            dateList = Utils.Companion.getDateList(tempStartDate, "MMMdd", getCurSampleNum(), DAY_NUM_WEEK, dateSpan, curLocale);
        }
        else if (durationType == DURATION_TYPE_SEASON)
        {
            dateList = Utils.Companion.getDateList(tempStartDate, "MMMdd", getCurSampleNum(), DAY_NUM_WEEK, dateSpan, curLocale);
        }
        else
        {
            dateList = new ArrayList<>();
        }

        for (int i = 0; i < dateList.size(); i++)
        {
            String curDateStr = dateList.get(i);
            // Label i sits (i * dateSpan + 1) slots left of chartEndX, the slot that getXByDate
            // gives a day i * dateSpan days before curDate. Example: for a month with i = 2 that
            // is 11 slots, the day 10 days back.
            canvas.drawText(curDateStr, chartEndX - ((i * dateSpan) + 1) * xDis, chartEndY + Utils.Companion.getStringTopHeight(axisTextPaint) + padding, axisTextPaint);
        }
    }

    /**
     * For each day with readings, draws one systolic bar with circle ends and one diastolic bar
     * with diamond ends.
     */
    private void drawPath(Canvas canvas, List<SampleItem> chartItems)
    {
        // Draws nothing if there are fewer buckets than the current sample count, as after
        // setDurationType to a longer window without a new initParams.
        if (getCurSampleNum() > chartItems.size())
        {
            return;
        }

        for (int i = 0; i < getCurSampleNum(); i++)
        {
            SampleItem item = chartItems.get(i);
            // Days with no readings leave a gap.
            if (item.getDisList().size() == 0 && item.getSysList().size() == 0)
            {
                continue;
            }

            // X comes from the bucket's date, not from its index.
            float curX = getXByDate(item.getDate());

            // Linear map from value to pixel, with minVal at chartEndY and maxVal at chartStartY.
            // Example: with 50..200, a reading of 125 lands halfway between them.
            float sysMaxY = chartEndY - ((item.getMaxSys() - minVal) / (maxVal - minVal)) * (chartEndY - chartStartY);
            float sysMinY = chartEndY - ((item.getMinSys() - minVal) / (maxVal - minVal)) * (chartEndY - chartStartY);
            canvas.drawLine(curX, sysMaxY, curX, sysMinY, bigLinePaint);
            canvas.drawCircle(curX, sysMaxY, 7, bigPointPaint);
            canvas.drawCircle(curX, sysMinY, 7, bigPointPaint);

            float disMaxY = chartEndY - ((item.getMaxDia() - minVal) / (maxVal - minVal)) * (chartEndY - chartStartY);
            float disMinY = chartEndY - ((item.getMinDia() - minVal) / (maxVal - minVal)) * (chartEndY - chartStartY);
            canvas.drawLine(curX, disMaxY, curX, disMinY, smallLinePaint);
            drawDiamond(canvas, curX, disMaxY, 7, smallPointPaint);
            drawDiamond(canvas, curX, disMinY, 7, smallPointPaint);
        }
    }

    /**
     * Rotates the canvas 45 degrees about (x, y) and draws a square of half-side radium so it
     * shows as a diamond, then rotates back. The second rotate must stay, or everything drawn
     * after it would be turned.
     */
    private void drawDiamond(Canvas canvas, float x, float y, float radium, Paint paint)
    {
        float startX = x - radium;
        float startY = y - radium;
        float endX = x + radium;
        float endY = y + radium;
        RectF rect = new RectF(startX, startY, endX, endY);
        canvas.rotate(45f, x, y);
        canvas.drawRect(rect, smallPointPaint);
        canvas.rotate(-45f, x, y);
    }

    /**
     * Counts calendar days, in the default zone, from the given date's day to the day after
     * this.curDate, and steps that many slots left from chartEndX. The parameter shadows the
     * field, hence this.curDate. Example: a date on curDate's own day gives 1, so x = chartEndX -
     * xDis.
     */
    private float getXByDate(Date curDate)
    {
        Date tempEndDate = makeDateChange(this.curDate, 1);
        LocalDate localDate = tempEndDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Log.d("BpChartView", "tempEndDate == " + Utils.Companion.getDateStr(tempEndDate, "yyyy/MM/dd HH:mm:ss", Locale.US));
        Date tempStartDate = makeDateChange(curDate, 0);

        LocalDate localDate1 = tempStartDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Log.d("BpChartView", "tempStartDate == " + Utils.Companion.getDateStr(tempStartDate, "yyyy/MM/dd HH:mm:ss", Locale.US));
        long days = ChronoUnit.DAYS.between(localDate1, localDate);
        Log.d("BpChartView", "days == " + days);
        return chartEndX - xDis * days;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent)
    {
        // The true result makes dispatchTouchEvent report the down event as consumed, so the view
        // keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent)
    {
    }

    /**
     * A move of more than 120 pixels to the left shows later days, and more than 120 pixels to the
     * right shows earlier days. Velocity is ignored.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1)
    {
        if (motionEvent.getX() - motionEvent1.getX() > 120)
        {
            flingDir = FLING_LEFT;
            fling();
            return true;
        }
        else if (motionEvent.getX() - motionEvent1.getX() < -120)
        {
            flingDir = FLING_RIGHT;
            fling();
            return true;
        }
        return false;
    }

    /**
     * Moves the window by 30 days whatever the duration type is. Forward moves stop at the current
     * time. A backward move that would pass the day of earliestDate is dropped whole, not shortened.
     */
    private void fling()
    {
        if (flingDir == FLING_LEFT)
        {
            // Forward steps land on midnight, but the clamp below can set curDate to the current
            // time of day.
            curDate = makeDateChange(curDate, 30);
            Date curTime = new Date();
            if (curDate.after(curTime))
            {
                curDate = curTime;
            }
        }
        else
        {
            Date tempCurDate = makeDateChange(curDate, -30);
            // The same-day test lets a move land on earliestDate's own day even though midnight
            // comes before the reading's time.
            if (tempCurDate.before(earliestDate) && !isSameDay(tempCurDate, earliestDate))
            {
                return;
            }
            else
            {
                curDate = tempCurDate;
            }
        }
        // The buckets and the Y range are rebuilt as in initParams. The column width is not
        // recomputed.
        sampleItems.clear();
        sampleItems = filterDayList(bpChartItems);

        float curSysMax = sampleItems.parallelStream().map(SampleItem::getSysList).flatMap(List::stream).max(Float::compareTo).orElseGet(() -> 194f);
        float curDisMin = sampleItems.parallelStream().map(SampleItem::getDisList).flatMap(List::stream).min(Float::compareTo).orElseGet(() -> 56f);
        if (curSysMax >= 195 && curDisMin <= 55)
        {
            maxVal = 250;
            minVal = 0;
        }
        else if (curSysMax >= 195)
        {
            maxVal = 250;
            minVal = 50;
        }
        else if (curDisMin <= 55)
        {
            maxVal = 200;
            minVal = 0;
        }
        else
        {
            maxVal = 200;
            minVal = 50;
        }
        // Requests a redraw with the new window.
        invalidate();
    }

    /**
     * Each event goes to the detector first. When the detector consumes it, normal dispatch,
     * including the touch listener from initGestureDetector, is skipped. Otherwise the event goes
     * through normal dispatch, where that listener passes it to the detector as well.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent)
    {
        if (detector != null && detector.onTouchEvent(motionEvent))
        {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
