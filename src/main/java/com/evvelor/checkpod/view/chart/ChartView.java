/*
 * Draws a min/max range chart for the last 7 days, 28 days or 12 months, with one slot per day or
 * month. Each slot shows a dashed vertical line from its minimum to its maximum, with a dot at
 * each end that has a value. initParams must run before layout, because onSizeChanged divides by
 * the value range and by the gridline count to get the pixel geometry. setData and switchScale
 * group rowList into per-slot SampleItems in drawList, anchored on curDate. onDraw then draws
 * either the no-data text or the grid, the labels and the ranges. Several helpers reset curDate to
 * the current time, and the filter methods read it.
 */
package com.evvelor.checkpod.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.checkpod.data.CkPodConstant;
import com.evvelor.checkpod.utils.DateKt;
import com.evvelor.checkpod.utils.LocaleUtils;
import com.evvelor.lib.oxysmart.utils.Utils;
import com.evvelor.ixnedex.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChartView extends View {
    public final static String TAG = "Pod_ChartView";
    /**
     * 3,600,000 fits in an int before it widens to long. MILLISECONDS_A_DAY is 86,400,000.
     */
    private final static long MILLISECONDS_AN_HOUR = 3600 * 1000;
    private final static long MILLISECONDS_A_DAY = MILLISECONDS_AN_HOUR * 24;
    /**
     * Each period has a slot count (SAMPLE_NUM), which sets xDis, and a label count (LABEL_NUM),
     * which sets xLabelDis and the vertical grid lines. Only the month view differs: 28 slots
     * under 4 label gaps of 7 days each.
     */
    private final static byte DAY_SAMPLE_NUM = 24;
    private final static byte DAY_LABEL_NUM = 24;
    private final static byte WEEK_SAMPLE_NUM = 7;
    private final static byte WEEK_LABEL_NUM = 7;
    private final static byte MONTH_SAMPLE_NUM = 28;
    private final static byte MONTH_LABEL_NUM = 4;
    private final static byte YEAR_SAMPLE_NUM = 12;
    private final static byte YEAR_LABEL_NUM = 12;
    public final static byte FILTER_TYPE_DAY = 0;
    public final static byte FILTER_TYPE_WEEK = 1;
    public final static byte FILTER_TYPE_MONTH = 2;
    public final static byte FILTER_TYPE_YEAR = 3;
    /**
     * Top edge of the plot in pixels. It is fixed, while the other edges come from the view size.
     */
    private final static float chartStartY = 70;
    /**
     * Starts on the week view and changes only through switchScale.
     */
    private byte curFilterType = FILTER_TYPE_WEEK;
    /**
     * Selects the y label text and the scaling: types 1 and 2 change the label wording, and type 3
     * gets factor 0.1 plus optional unit conversion.
     */
    private byte chartType;
    /**
     * At 0 the y labels print as stored. Any value above 0 converts them with ×1.8 + 32 and widens
     * the label column.
     */
    private int curTempUnit = 0;
    /**
     * Anchor for every slot. getXLabelValues, getMonthList, getYearList and a period change in
     * switchScale reset it to now; the filter methods only read it.
     */
    private Date curDate = new Date();
    private Paint xAxisLabelPaint;
    private Paint yAxisLabelPaint;
    private Paint valueTextPaint;
    private Paint linePaint;
    private Paint axisLinePaint;
    private Paint pointPaint;
    private Paint noDataTextPaint;
    private int screenW = 0;
    private int screenH = 0;
    /**
     * Left edge of the plot. The 60 is replaced by the y label column width in onSizeChanged and
     * updateUnit.
     */
    private float chartStartX = 60;
    private float chartEndX;
    private float chartEndY;
    /**
     * Pixel width of one sample slot. Points are drawn at the slot centre.
     */
    private float xDis;
    /**
     * Pixels per display unit, so a value v maps to y = chartEndY - (v - minVal) * yDis.
     */
    private float yDis;
    /**
     * Horizontal gap between the vertical grid lines.
     */
    private float xLabelDis;
    /**
     * Vertical gap between the horizontal grid lines. yLabelNum lines span chartStartY to
     * chartEndY.
     */
    private float yLabelDis;
    /**
     * Plot range in display units, after factor is applied. The draw methods clamp values outside
     * it.
     */
    private float maxVal;
    private float minVal;
    private int yLabelNum;

    /**
     * Raw items exactly as passed to setData. onDraw checks only whether this list is empty when
     * choosing the no-data view.
     */
    private List<ChartItem> rowList = new ArrayList<>();
    /**
     * One SampleItem per slot of the current period, rebuilt by setData and switchScale.
     */
    private List<SampleItem> drawList = new ArrayList<>();
    private List<SampleItem> minDrawList = new ArrayList<>();
    private List<SampleItem> maxDrawList = new ArrayList<>();

    /**
     * Multiplier from a stored value to a display unit. It is applied before clamping and before
     * mapping to y.
     */
    private float factor = 1;

    /**
     * One decimal place, and a zero integer part is left out: 0.5 prints as .5.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.0");

    /**
     * The unit preference is read only here. A later change reaches the view only through
     * updateUnit.
     */
    public ChartView(Context context, byte chartType) {
        super(context);
        this.chartType = chartType;
        // temperature values are stored in tenths
        if (this.chartType == 3) {
            factor = 0.1f;
        }
        curTempUnit = BasePrefUtils.readIntPreferences(getContext(), "CURRENT_CHECK_POD_TEMP_UNIT");
        initPaint();
    }

    /**
     * Must be called before the first layout. With yLabelNum of 1, or with equal bounds, the float
     * divisions in onSizeChanged give infinite spacing.
     */
    public void initParams(float maxVal, float minVal, int yLabelNum) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.yLabelNum = yLabelNum;
    }

    /**
     * Builds every paint once. Sizes and stroke widths are raw pixels.
     */
    private void initPaint() {
        axisLinePaint = new Paint();
        axisLinePaint.setAntiAlias(true);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStrokeWidth(2);
        axisLinePaint.setColor(Color.parseColor("#555555"));
        // The alpha is set after the colour, so grid lines are drawn at 100/255 opacity.
        axisLinePaint.setAlpha(100);

        yAxisLabelPaint = new Paint();
        yAxisLabelPaint.setTextSize(32);
        yAxisLabelPaint.setAlpha(100);
        yAxisLabelPaint.setColor(Color.parseColor("#555555"));

        xAxisLabelPaint = new Paint();
        xAxisLabelPaint.setTextSize(32);
        xAxisLabelPaint.setAlpha(100);
        xAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        xAxisLabelPaint.setColor(Color.parseColor("#555555"));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(7);
        linePaint.setColor(Color.parseColor("#66ADCB"));
        // Dashes of 10 px with 5 px gaps, used for the min-to-max connecting lines.
        PathEffect effects = new DashPathEffect(new float[]{10, 5}, 0);
        linePaint.setPathEffect(effects);

        valueTextPaint = new Paint();
        valueTextPaint.setTextSize(32);
        valueTextPaint.setAlpha(100);
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        valueTextPaint.setColor(Color.parseColor("#b3d2df"));

        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#66ADCB"));
        pointPaint.setStyle(Paint.Style.FILL);

        noDataTextPaint = new Paint();
        noDataTextPaint.setStrokeWidth(10);
        noDataTextPaint.setTextSize(50);
        noDataTextPaint.setAlpha(140);
        noDataTextPaint.setColor(Color.parseColor("#A3A9AC"));
        noDataTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Groups the new items against curDate as it was last set. curDate is not reset here, then a
     * redraw is requested.
     */
    public void setData(List<ChartItem> chartItemList) {
        rowList = chartItemList;
        drawList = getDrawableList();
        invalidate();
    }

    /**
     * Has an effect only for chart type 3, the only type whose label width depends on the unit.
     */
    public void updateUnit() {
        curTempUnit = BasePrefUtils.readIntPreferences(getContext(), "CURRENT_CHECK_POD_TEMP_UNIT");
        if (chartType == 3) {
            int txtLen = 2;
            if (curTempUnit > 0) {
                txtLen = 5;
            }
            // Fahrenheit labels such as 98.6 take 5 character widths against 2 for Celsius. The
            // plot edge moves right, so the slot and label spacing are recomputed from the new
            // left edge.
            chartStartX = txtLen * Utils.Companion.getStringWidth(yAxisLabelPaint, "1") + 8;
            xDis = (chartEndX - chartStartX) / getCurSampleNum();
            xLabelDis = (chartEndX - chartStartX) / getCurLabelNum();
            invalidate();
        }
    }

    /**
     * Derives all plot geometry from the new size. For example, h = 400 gives chartEndY 360; with
     * maxVal 100, minVal 70 and 5 labels, yLabelDis = 290/4 = 72.5 and yDis = 290/30 ≈ 9.67 px per
     * unit.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenW = w;
        screenH = h;

        chartEndY = (float) screenH - 40;
        yLabelDis = (chartEndY - chartStartY) / (yLabelNum - 1);
        yDis = (chartEndY - chartStartY) / (maxVal - minVal);
        chartEndX = (float) screenW - 50;

        // width of the y-axis labels, in characters
        int txtLen = 2;
        if (chartType == 1 || chartType == 2) {
            txtLen = 4;
        } else if (chartType == 3 && curTempUnit > 0) {
            txtLen = 5;
        }
        // Width of the glyph "1" times the character count, plus 8 px of padding. An 18 px glyph
        // and 4 characters give 80.
        chartStartX = txtLen * Utils.Companion.getStringWidth(yAxisLabelPaint, "1") + 8;

        // For example, w = 1080 gives chartEndX 1030; with chartStartX 80 and the week view, xDis
        // = 950/7 ≈ 135.7 and xLabelDis is the same.
        xDis = (chartEndX - chartStartX) / getCurSampleNum();
        xLabelDis = (chartEndX - chartStartX) / getCurLabelNum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the raw list is checked, so a period with no matching items still shows the grid
        // and labels but no ranges.
        if (rowList.size() == 0) {
            drawNoDataView(canvas);
        } else {
            drawAxis(canvas);
            drawYText(canvas);
            drawXText(canvas);
            drawPath(canvas);
        }
    }

    private void drawNoDataView(Canvas canvas) {
        // The text is centred horizontally by the paint's CENTER alignment; the y is the baseline
        // at mid-height.
        canvas.drawText(getContext().getResources().getString(R.string.no_data), (float) screenW / 2, (float) screenH / 2, noDataTextPaint);
    }

    private void drawAxis(Canvas canvas) {
        for (int i = 0; i < yLabelNum; i++) {
            canvas.drawLine(chartStartX, i * yLabelDis + chartStartY, chartEndX, i * yLabelDis + chartStartY, axisLinePaint);
        }

        // One extra line closes the last gap, so the week view draws 8 lines around 7 slots.
        for (int i = 0; i < (getCurLabelNum() + 1); i++) {
            canvas.drawLine(chartStartX + i * xLabelDis, chartStartY, chartStartX + i * xLabelDis, chartEndY, axisLinePaint);
        }
    }

    private void drawYText(Canvas canvas) {
        String yStr;
        int labelVal;
        // The integer cast truncates the step. A range of 100 to 70 with 5 labels gives step 7 and
        // labels 100, 93, 86, 79, 72.
        int step = (int) ((maxVal - minVal) / (yLabelNum - 1));
        for (int i = 0; i < yLabelNum; i++) {
            labelVal = (int) (maxVal - i * step);
            yStr = "";
            switch (chartType) {
                case 1:
                    if (i == 0) {
                        yStr = labelVal + "%";
                    } else if (i == yLabelNum - 1) {
                        // The ≤ on the bottom label matches the draw methods, which clamp lower
                        // values to minVal. Type 2 also marks the top with ≥, since higher values
                        // are clamped to maxVal.
                        yStr = "\u2264" + labelVal + "%";
                    } else {
                        yStr = labelVal + "%";
                    }
                    break;
                case 2:
                    if (i == 0) {
                        yStr = "\u2265" + labelVal;
                    } else if (i == yLabelNum - 1) {
                        yStr = "\u2264" + labelVal;
                    } else {
                        yStr = "" + labelVal;
                    }
                    break;
                case 3:
                    if (curTempUnit == 0) {
                        yStr = "" + labelVal;
                    } else {
                        // Converts the Celsius label: 37 becomes 37 × 1.8 + 32 = 98.6.
                        yStr = decimalFormat.format(((float) labelVal) * 1.8f + 32);
                    }
                    break;
            }
            // x = 0 puts the labels in the column left of chartStartX. The +3 lowers the baseline
            // slightly from its grid line.
            canvas.drawText(yStr, 0, i * yLabelDis + chartStartY + 3, yAxisLabelPaint);
        }
    }

    /**
     * Each label after the first gets the previous date so makeAxisXStr can shorten it.
     */
    private void drawXText(Canvas canvas) {
        List<Date> dateList = getXLabelValues();
        for (int i = 0; i < dateList.size(); i++) {
            if (i == 0) {
                // chartStartY + yLabelDis * (yLabelNum - 1) equals chartEndY, so the labels sit 30
                // px below the bottom grid line.
                canvas.drawText(makeAxisXStr(null, dateList.get(i)), getXAxisPosition(dateList.get(i)), chartStartY + yLabelDis * (yLabelNum - 1) + 30, xAxisLabelPaint);
            } else {
                canvas.drawText(makeAxisXStr(dateList.get(i - 1), dateList.get(i)), getXAxisPosition(dateList.get(i)), chartStartY + yLabelDis * (yLabelNum - 1) + 30, xAxisLabelPaint);
            }
        }
    }

    /**
     * The day filter matches no branch, so nothing is plotted for it.
     */
    private void drawPath(Canvas canvas) {
        if (drawList.size() == 0) {
            return;
        }

        if (curFilterType == FILTER_TYPE_WEEK) {
            drawWeek(canvas);
        } else if (curFilterType == FILTER_TYPE_MONTH) {
            drawMonth(canvas);
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            drawYear(canvas);
        }
    }

    /**
     * Plots each slot that has a value. drawMonth and drawYear use the same steps, relying on
     * getXAxisPosition for the slot placement.
     */
    private void drawWeek(Canvas canvas) {
        float x, y1, y2;
        float drawMax, drawMin;
        for (SampleItem item : drawList) {
            if (item.isValue()) {
                x = getXAxisPosition(item.date);
                // The stored value is scaled and then clamped into the plot range. A type-3 max of
                // 385 becomes 38.5, and any value above maxVal is drawn at the top edge.
                drawMax = (item.getMax() * factor) > maxVal ? maxVal : (item.getMax() * factor);
                drawMin = (item.getMin() * factor) < minVal ? minVal : (item.getMin() * factor);
                y1 = chartEndY - (drawMax - minVal) * yDis;
                y2 = chartEndY - (drawMin - minVal) * yDis;
                // The connecting line needs both ends. A slot with only one of the two values gets
                // just a dot.
                if (item.isMaxValue() && item.isMinValue()) {
                    canvas.drawLine(x, y1, x, y2, linePaint);
                }
                if (item.isMaxValue()) {
                    canvas.drawCircle(x, y1, 7f, pointPaint);
                }
                if (item.isMinValue()) {
                    canvas.drawCircle(x, y2, 7f, pointPaint);
                }
            }
        }
    }

    private void drawMonth(Canvas canvas) {
        float x, y1, y2;
        float drawMax, drawMin;
        for (SampleItem item : drawList) {
            if (item.isValue()) {
                x = getXAxisPosition(item.date);
                drawMax = (item.getMax() * factor) > maxVal ? maxVal : (item.getMax() * factor);
                drawMin = (item.getMin() * factor) < minVal ? minVal : (item.getMin() * factor);
                y1 = chartEndY - (drawMax - minVal) * yDis;
                y2 = chartEndY - (drawMin - minVal) * yDis;
                if (item.isMaxValue() && item.isMinValue()) {
                    canvas.drawLine(x, y1, x, y2, linePaint);
                }
                if (item.isMaxValue()) {
                    canvas.drawCircle(x, y1, 7f, pointPaint);
                }
                if (item.isMinValue()) {
                    canvas.drawCircle(x, y2, 7f, pointPaint);
                }
            }
        }
    }

    private void drawYear(Canvas canvas) {
        float x, y1, y2;
        float drawMax, drawMin;
        for (SampleItem item : drawList) {
            if (item.isValue()) {
                x = getXAxisPosition(item.date);
                drawMax = (item.getMax() * factor) > maxVal ? maxVal : (item.getMax() * factor);
                drawMin = (item.getMin() * factor) < minVal ? minVal : (item.getMin() * factor);
                y1 = chartEndY - (drawMax - minVal) * yDis;
                y2 = chartEndY - (drawMin - minVal) * yDis;
                if (item.isMaxValue() && item.isMinValue()) {
                    canvas.drawLine(x, y1, x, y2, linePaint);
                }
                if (item.isMaxValue()) {
                    canvas.drawCircle(x, y1, 7f, pointPaint);
                }
                if (item.isMinValue()) {
                    canvas.drawCircle(x, y2, 7f, pointPaint);
                }
            }
        }
    }

    private String getPointValue(float val, Date date, boolean hasDate) {
        float scaledVal = val * factor;
        String valStr = "";
        String dateStr = Utils.Companion.getDateStr(date, "HH:mm MMM dd", Locale.US);
        if (chartType == 1) {
            if (hasDate) {
                valStr = ((int) (scaledVal)) + "% " + dateStr;
            } else {
                valStr = ((int) (scaledVal)) + "%";
            }
        } else if (chartType == 2) {
            if (hasDate) {
                valStr = (int) val + "/min" + " " + dateStr;
            } else {
                valStr = (int) val + "/min";
            }
        } else if (chartType == 3) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            if (hasDate) {
                valStr = decimalFormat.format(scaledVal) + "℃" + " " + dateStr;
            } else {
                valStr = decimalFormat.format(scaledVal) + "℃";
            }
        }
        return valStr;
    }

    private float getXAxisPosition(Date date) {
        return getXPosition(date);
    }

    private float getXPosition(Date date) {
        // A date with no match keeps offset 0 and is drawn in the first slot.
        int offset = 0;
        if (curFilterType == FILTER_TYPE_WEEK) {
            List<Date> labelList = getXLabelValues();
            for (int i = 0; i < labelList.size(); i++) {
                if (DateKt.isTheSameDay(date, labelList.get(i))) {
                    offset = i;
                    break;
                }
            }
            // Slot centre. In the week example, the label for today is at index 6: 80 + 6 × 135.7
            // + 67.9 ≈ 962.
            return chartStartX + offset * xDis + xDis / 2;
        } else if (curFilterType == FILTER_TYPE_MONTH) {
            // Month positions use the 28 daily slots, not the 5 label dates. A label 28 days back
            // has no slot and keeps offset 0.
            List<Date> monthList = getMonthList();
            for (int i = 0; i < monthList.size(); i++) {
                if (DateKt.isTheSameDay(date, monthList.get(i))) {
                    offset = i;
                    break;
                }
            }
            return chartStartX + offset * xDis + xDis / 2;
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            List<Date> yearList = getYearList();
            for (int i = 0; i < yearList.size(); i++) {
                // Matched by calendar month, because the year slots are months.
                if (DateKt.isTheSameMonth(date, yearList.get(i))) {
                    offset = i;
                    break;
                }
            }
            return chartStartX + offset * xDis + xDis / 2;
        } else {
            // Day filter: always the centre of the first slot.
            return chartStartX + offset * xDis + xDis / 2;
        }
    }

    /**
     * Distance in pixels between the first two x labels. It stays 0 unless there are at least
     * three labels.
     */
    public float getXLabelDis() {
        List<Date> dateList = getXLabelValues();
        float xDis = 0f;
        if (dateList.size() > 2) {
            xDis = getXPosition(dateList.get(1)) - getXPosition(dateList.get(0));
        }
        return xDis;
    }

    /**
     * An unknown filter gives 0 slots.
     */
    private int getCurSampleNum() {
        int sampleNum = 0;
        switch (curFilterType) {
            case FILTER_TYPE_DAY:
                sampleNum = DAY_SAMPLE_NUM;
                break;
            case FILTER_TYPE_WEEK:
                sampleNum = WEEK_SAMPLE_NUM;
                break;
            case FILTER_TYPE_MONTH:
                sampleNum = MONTH_SAMPLE_NUM;
                break;
            case FILTER_TYPE_YEAR:
                sampleNum = YEAR_SAMPLE_NUM;
                break;
        }
        return sampleNum;
    }

    private int getCurLabelNum() {
        // An unknown filter falls back to 5 labels.
        int labelNum = 5;
        switch (curFilterType) {
            case FILTER_TYPE_DAY:
                labelNum = DAY_LABEL_NUM;
                break;
            case FILTER_TYPE_WEEK:
                labelNum = WEEK_LABEL_NUM;
                break;
            case FILTER_TYPE_MONTH:
                labelNum = MONTH_LABEL_NUM;
                break;
            case FILTER_TYPE_YEAR:
                labelNum = YEAR_LABEL_NUM;
                break;
        }
        return labelNum;
    }

    /**
     * Returns the label dates oldest first and resets curDate to now as a side effect. The day
     * filter yields an empty list.
     */
    private List<Date> getXLabelValues() {
        List<Date> dateList = new ArrayList<>();
        curDate = new Date();
        int labelNum = getCurLabelNum();
        if (curFilterType == FILTER_TYPE_WEEK) {
            for (int i = 0; i < labelNum; i++) {
                dateList.add(DateKt.addField(curDate, -i, Calendar.DAY_OF_MONTH));
            }
        } else if (curFilterType == FILTER_TYPE_MONTH) {
            // 28 / 4 = 7, and labelNum + 1 dates give today and 7, 14, 21 and 28 days back,
            // marking both ends of the span.
            int offset = getCurSampleNum() / labelNum;
            for (int i = 0; i < labelNum + 1; i++) {
                dateList.add(DateKt.addField(curDate, -i * offset, Calendar.DAY_OF_MONTH));
            }
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            // 12 / 12 = 1, so there is one label per month for the last 12 months, including the
            // current one.
            int offset = getCurSampleNum() / labelNum;
            for (int i = 0; i < labelNum; i++) {
                dateList.add(DateKt.addField(curDate, -i * offset, Calendar.MONTH));
            }
        }

        // Built newest first, then reversed so that index 0 is the leftmost slot.
        Collections.reverse(dateList);
        return dateList;
    }

    /**
     * The 28 daily slot dates, today-27 through today, oldest first. It also resets curDate.
     */
    private List<Date> getMonthList() {
        List<Date> monthList = new ArrayList<>();
        curDate = new Date();
        int sampleNum = getCurSampleNum();
        for (int i = 0; i < sampleNum; i++) {
            monthList.add(DateKt.addField(curDate, -i, Calendar.DAY_OF_MONTH));
        }

        Collections.reverse(monthList);
        return monthList;
    }

    /**
     * The 12 monthly slot dates, ending with the current month, oldest first.
     */
    private List<Date> getYearList() {
        List<Date> monthList = new ArrayList<>();
        curDate = new Date();
        int sampleNum = getCurSampleNum();
        for (int i = 0; i < sampleNum; i++) {
            monthList.add(DateKt.addField(curDate, -i, Calendar.MONTH));
        }

        Collections.reverse(monthList);
        return monthList;
    }

    /**
     * Builds one x label. The first label is written in full; later ones drop the month when it
     * has not changed since the previous label.
     */
    private String makeAxisXStr(Date preDate, Date curDate) {
        String valStr = "";
        switch (curFilterType) {
            case FILTER_TYPE_DAY:
                if (preDate == null) {
                    if (LocaleUtils.isWestLanguage()) {
                        // Date.getMonth is zero-based, which suits the MONTH array index but needs
                        // +1 in the numeric form. getDate is the day of the month.
                        valStr = "(" + getContext().getResources().getString(CkPodConstant.MONTH[curDate.getMonth()]) + " " + curDate.getDate() + ") " + curDate.getHours();
                    } else {
                        valStr = "(" + (curDate.getMonth() + 1) + "-" + curDate.getDate() + ") " + curDate.getHours();
                    }
                } else {
                    // Hour 0 prints as 24 except on the first label.
                    valStr += (curDate.getHours() == 0 ? 24 : curDate.getHours());
                }
                break;
            case FILTER_TYPE_WEEK:
            case FILTER_TYPE_MONTH:
                if (preDate == null) {
                    if (LocaleUtils.isWestLanguage()) {
                        valStr += getContext().getResources().getString(CkPodConstant.MONTH[curDate.getMonth()]);
                        valStr += " ";
                        valStr += curDate.getDate();
                    } else {
                        valStr += (curDate.getMonth() + 1);
                        valStr += "-";
                        valStr += curDate.getDate();
                    }

                } else if (DateKt.isTheSameMonth(preDate, curDate)) {
                    valStr += curDate.getDate();
                } else {
                    if (LocaleUtils.isWestLanguage()) {
                        valStr += getContext().getResources().getString(CkPodConstant.MONTH[curDate.getMonth()]);
                        valStr += " ";
                        valStr += curDate.getDate();
                    } else {
                        valStr += (curDate.getMonth() + 1);
                        valStr += "-";
                        valStr += curDate.getDate();
                    }

                }
                break;
            // Every branch gives the month number 1–12, so the year check does not change the
            // result.
            case FILTER_TYPE_YEAR:
                if (preDate == null) {
                    valStr += (curDate.getMonth() + 1);
                } else if (DateKt.isTheSameYear(preDate, curDate)) {
                    valStr += (curDate.getMonth() + 1);
                } else {
                    valStr += (curDate.getMonth() + 1);
                }
                break;
        }
        return valStr;
    }

    /**
     * Needs chartStartX and chartEndX from onSizeChanged. Called earlier, both are still their
     * initial values and the spacing comes out negative.
     */
    public void switchScale(byte filterType) {
        if (curFilterType != filterType) {
            curDate = new Date();
            curFilterType = filterType;
        }
        // The slot and label counts depend on the filter, so both spacings are recomputed even
        // when the period is unchanged.
        xDis = (chartEndX - chartStartX) / getCurSampleNum();
        xLabelDis = (chartEndX - chartStartX) / getCurLabelNum();

        drawList = getDrawableList();

        invalidate();
    }

    /**
     * The day filter has no grouping and returns an empty list.
     */
    public List<SampleItem> getDrawableList() {
        if (curFilterType == FILTER_TYPE_WEEK) {
            return filterWeekList();
        } else if (curFilterType == FILTER_TYPE_MONTH) {
            return filterMonthList();
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            return filterYearList();
        }
        return new ArrayList<>();
    }

    /**
     * Only the month and year views have a highest-value list; week and day return an empty list.
     */
    public List<SampleItem> getMaxDrawList() {
        if (curFilterType == FILTER_TYPE_MONTH) {
            return filterMonthMaxList();
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            return filterYearMaxList();
        }
        return new ArrayList<>();
    }

    public List<SampleItem> getMinDrawList() {
        if (curFilterType == FILTER_TYPE_MONTH) {
            return filterMonthMinList();
        } else if (curFilterType == FILTER_TYPE_YEAR) {
            return filterYearMinList();
        }
        return new ArrayList<>();
    }

    /**
     * Builds 7 day slots, oldest first, ending on curDate's day. It returns an empty list at once
     * when there is no raw data.
     */
    private List<SampleItem> filterWeekList() {
        if (rowList.size() == 0) {
            return new ArrayList<>();
        }
        List<SampleItem> sampleItems = new ArrayList<>();
        Date curDate = this.curDate;
        for (int i = WEEK_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            // int × long multiplies in long, so there is no overflow. Slots step back a fixed 24 h
            // from curDate, and items are matched by calendar day.
            sampleItem.date = new Date(curDate.getTime() - i * MILLISECONDS_A_DAY);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameDay(item.getDate(), sampleItem.date)) {
                    // Several items on the same day are merged into one slot through addSample.
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }

    /**
     * Always returns 28 slots, even when rowList is empty; slots with no matching item stay
     * without a value.
     */
    private List<SampleItem> filterMonthList() {
        List<SampleItem> sampleItems = new ArrayList<>();
        Date curDate = this.curDate;
        for (int i = MONTH_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = new Date(curDate.getTime() - i * MILLISECONDS_A_DAY);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameDay(item.getDate(), sampleItem.date)) {
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }

    /**
     * Keeps every day tied for the highest maximum over the 28 slots, oldest first. A higher
     * maximum clears the earlier ties.
     */
    private List<SampleItem> filterMonthMaxList() {
        List<SampleItem> sampleItems = new ArrayList<>();
        SampleItem maxSampleItem = new SampleItem();
        Date curDate = this.curDate;
        for (int i = MONTH_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = new Date(curDate.getTime() - i * MILLISECONDS_A_DAY);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameDay(item.getDate(), sampleItem.date)) {
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            if (sampleItem.isMaxValue()) {
                // Compares raw stored maxima, not values scaled by factor. The first candidate is
                // measured against an empty SampleItem's getMax.
                if (sampleItem.getMax() > maxSampleItem.getMax()) {
                    sampleItems.clear();
                    sampleItems.add(sampleItem);
                    maxSampleItem = sampleItem;
                } else if (sampleItem.getMax() == maxSampleItem.getMax()) {
                    sampleItems.add(sampleItem);
                    maxSampleItem = sampleItem;
                }
            }
        }
        return sampleItems;
    }

    /**
     * Keeps every day tied for the lowest minimum over the 28 slots. Any earlier day that had a
     * higher minimum is removed.
     */
    private List<SampleItem> filterMonthMinList() {
        List<SampleItem> sampleItems = new ArrayList<>();
        SampleItem minSampleItem = new SampleItem();
        Date curDate = this.curDate;
        for (int i = MONTH_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = new Date(curDate.getTime() - i * MILLISECONDS_A_DAY);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameDay(item.getDate(), sampleItem.date)) {
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            if (sampleItem.isMinValue()) {
                // The first day that has a minimum starts the list, because the empty starting
                // item has no minimum to compare against.
                if (!minSampleItem.isMinValue()) {
                    sampleItems.add(sampleItem);
                    minSampleItem = sampleItem;
                } else if (sampleItem.getMin() < minSampleItem.getMin()) {
                    sampleItems.clear();
                    sampleItems.add(sampleItem);
                    minSampleItem = sampleItem;
                } else if (sampleItem.getMin() == minSampleItem.getMin()) {
                    sampleItems.add(sampleItem);
                    minSampleItem = sampleItem;
                }
            }
        }
        return sampleItems;
    }

    /**
     * Builds 12 month slots, oldest first, ending with curDate's month. Items are grouped by
     * calendar month.
     */
    private List<SampleItem> filterYearList() {
        List<SampleItem> sampleItems = new ArrayList<>();
        Date curDate = this.curDate;
        for (int i = YEAR_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            // Uses calendar month arithmetic rather than a fixed duration, because months differ
            // in length.
            sampleItem.date = DateKt.addField(curDate, -i, Calendar.MONTH);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameMonth(item.getDate(), sampleItem.date)) {
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            sampleItems.add(sampleItem);
        }
        return sampleItems;
    }

    /**
     * Same tie-keeping rule as filterMonthMaxList, applied over the 12 monthly slots.
     */
    private List<SampleItem> filterYearMaxList() {
        List<SampleItem> sampleItems = new ArrayList<>();
        SampleItem maxSampleItem = new SampleItem();
        Date curDate = this.curDate;
        for (int i = YEAR_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateKt.addField(curDate, -i, Calendar.MONTH);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameMonth(item.getDate(), sampleItem.date)) {
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            if (sampleItem.isMaxValue()) {
                if (sampleItem.getMax() > maxSampleItem.getMax()) {
                    sampleItems.clear();
                    sampleItems.add(sampleItem);
                    maxSampleItem = sampleItem;
                } else if (sampleItem.getMax() == maxSampleItem.getMax()) {
                    sampleItems.add(sampleItem);
                    maxSampleItem = sampleItem;
                }
            }
        }
        return sampleItems;
    }


    /**
     * Same rule as filterMonthMinList over the 12 monthly slots. Ties keep every matching month in
     * order.
     */
    private List<SampleItem> filterYearMinList() {
        List<SampleItem> sampleItems = new ArrayList<>();
        SampleItem minSampleItem = new SampleItem();
        Date curDate = this.curDate;
        for (int i = YEAR_SAMPLE_NUM - 1; i >= 0; i--) {
            SampleItem sampleItem = new SampleItem();
            sampleItem.date = DateKt.addField(curDate, -i, Calendar.MONTH);
            for (ChartItem item : rowList) {
                if (DateKt.isTheSameMonth(item.getDate(), sampleItem.date)) {
                    sampleItem.addSample(item.getMax(), item.getMin());
                }
            }
            if (sampleItem.isMinValue()) {
                if (!minSampleItem.isMinValue()) {
                    sampleItems.add(sampleItem);
                    minSampleItem = sampleItem;
                } else if (sampleItem.getMin() < minSampleItem.getMin()) {
                    sampleItems.clear();
                    sampleItems.add(sampleItem);
                    minSampleItem = sampleItem;
                } else if (sampleItem.getMin() == minSampleItem.getMin()) {
                    sampleItems.add(sampleItem);
                    minSampleItem = sampleItem;
                }
            }

        }
        return sampleItems;
    }
}
