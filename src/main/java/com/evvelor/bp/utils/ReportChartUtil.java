/*
 * Styles a CombinedChart and fills it with blood pressure readings, one vertical min-to-max bar
 * per UTC day, over a trailing window of days ending today. initChart must run first: it sets the
 * look, the legend, the fixed 0–250 y range and an x-axis formatter that reads each x value as a
 * UTC epoch day. refreshChart then groups the records by day and builds one line set per day and
 * per measure, plus two scatter sets for the end points. It also sets the x range, which the
 * formatter uses to pick its labels. Both methods share only the chart object and this epoch-day x
 * convention.
 */
package com.evvelor.bp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting310.charts.CombinedChart;
import com.github.mikephil.charting310.charts.ScatterChart;
import com.github.mikephil.charting310.components.AxisBase;
import com.github.mikephil.charting310.components.Legend;
import com.github.mikephil.charting310.components.LegendEntry;
import com.github.mikephil.charting310.components.XAxis;
import com.github.mikephil.charting310.components.YAxis;
import com.github.mikephil.charting310.data.CombinedData;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.data.LineData;
import com.github.mikephil.charting310.data.LineDataSet;
import com.github.mikephil.charting310.data.ScatterData;
import com.github.mikephil.charting310.data.ScatterDataSet;
import com.github.mikephil.charting310.formatter.ValueFormatter;
import com.github.mikephil.charting310.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting310.interfaces.datasets.IScatterDataSet;
import com.evvelor.baselib.realm.dto.bp.BeBpResult;
import com.evvelor.bp.R;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


public class ReportChartUtil {

    /**
     * Alpha for the bar lines: 255 * 0.5 = 127.5, which truncates to 127, so the bars are drawn
     * about half transparent.
     */
    private static final int LINE_DATA_ALPHA = (int) (255 * 0.5f);

    public static void initChart(Context context, CombinedChart mChart) {

        float textSize = Utils.Companion.convertPixelsToDp(context, 20.0f);
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(context.getResources().getColor(R.color.beColorPrimary));
        mChart.setBorderColor(Color.WHITE);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);

        // enable dragging, disable scaling
        mChart.setDragEnabled(true);
        // Scaling is off on both axes, so the user can only pan through the fixed day window by
        // dragging.
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);

        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);
        mChart.setNoDataText(context.getString(R.string.bp_pdf_report_no_record));
        Legend legend = mChart.getLegend();
        Resources resources = context.getResources();
        // Colors and shapes match the scatter sets in refreshChart: SYS uses dia_mark with a
        // circle and DIA uses sys_mark with a square. The middle entry has no form and a blank
        // label, so it only adds space between the two.
        LegendEntry[] legendEntries = new LegendEntry[]{
                new LegendEntry(resources.getString(R.string.bp_measure_sys), Legend.LegendForm.CIRCLE, 5f, Float.NaN, null, resources.getColor(R.color.dia_mark)),
                new LegendEntry("     ", Legend.LegendForm.NONE, 5f, Float.NaN, null, resources.getColor(R.color.transparent)),
                new LegendEntry(resources.getString(R.string.bp_measure_dia), Legend.LegendForm.SQUARE, 5f, Float.NaN, null, resources.getColor(R.color.sys_mark))
        };

        legend.setCustom(legendEntries);
        legend.setTextColor(resources.getColor(R.color.White));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(textSize);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceMin(4f);
        // Granularity 1 with up to 30 labels gives about one label slot per day; the formatter
        // below blanks most of them.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(30);
        xAxis.setGridColor(context.getResources().getColor(R.color.lightGray));
        xAxis.setValueFormatter(new ValueFormatter() {

            private SimpleDateFormat mFormat = new SimpleDateFormat("MMMd", Locale.getDefault());

            {
                // The x values come from TimeUnit.MILLISECONDS.toDays on epoch millis, so they are
                // UTC days. Formatting in UTC keeps each label on the same calendar day.
                mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                long millis = TimeUnit.DAYS.toMillis((long) value);

                // label only every 7th day counted back from the axis maximum
                if ((axis.getAxisMaximum() - value) % 7 == 0) {
                    return mFormat.format(new Date(millis));
                } else {
                    return "";
                }
            }
        });
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(context.getResources().getColor(R.color.lightGray));
        leftAxis.setTextSize(textSize);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(250);

        // Same range and label count as the left axis, so the grid lines match; the transparent
        // text draws the right axis line with no labels.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(context.getResources().getColor(R.color.lightGray));
        rightAxis.setTextSize(textSize);
        rightAxis.setAxisLineColor(Color.WHITE);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setLabelCount(5);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(250);
        mChart.invalidate();

    }

    public static void refreshChart(Context context, CombinedChart mChart, RealmResults<BeBpResult> recordList, int chartRange) {
        // A null or empty list ends in the else branch at the bottom, which clears the chart data.
        if (recordList != null && !recordList.isEmpty()) {

            ArrayList<Entry> sysEntries = new ArrayList<>();
            ArrayList<Entry> diaEntries = new ArrayList<>();
            Date date = recordList.get(0).getGMT0Date();
            List<List> dataList = new ArrayList<>();
            ArrayList<BeBpResult> tempList = new ArrayList<>();
            dataList.add(tempList);
            long now = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
            // Age of the first record in whole UTC days. If it is chartRange days or older, the
            // chart is cleared without reading the other records.
            long daySpend = now - TimeUnit.MILLISECONDS.toDays(recordList.get(0).getGMT0Date().getTime());
            if (daySpend >= chartRange) {
                mChart.setData(null);
                mChart.invalidate();
                return;
            }
            // group the records in range by day
            for (BeBpResult record : recordList) {

                long days = now - TimeUnit.MILLISECONDS.toDays(record.getGMT0Date().getTime());
                if (days < chartRange) {
                    if (TimeUnit.MILLISECONDS.toDays(date.getTime()) == TimeUnit.MILLISECONDS.toDays(record.getGMT0Date().getTime())) {
                        dataList.get(dataList.size() - 1).add(record);
                    } else {
                        date = record.getGMT0Date();
                        List<BeBpResult> tempList1 = new ArrayList<>();
                        dataList.add(tempList1);
                        dataList.get(dataList.size() - 1).add(record);
                    }
                }
            }
            // Every group holds at least one record: the first group receives record 0, which the
            // early return shows is in range, and each later group is created with a record. This
            // makes metaList.get(0) below safe.
            ArrayList<ILineDataSet> setList = new ArrayList<>();
            // 按时间正序
            Collections.reverse(dataList);
            for (List<BeBpResult> metaList : dataList) {
                // Epoch day (UTC) of the first reading of the group.
                long seq = TimeUnit.MILLISECONDS.toDays(metaList.get(0).getGMT0Date().getTime());
                // Min and max start from the group's first reading. Strict comparisons keep the
                // earliest reading among equal values. A group of one reading gives min equal to
                // max, so its bar is a single point.
                Entry sysMin = new Entry(seq, metaList.get(0).getSys());
                Entry diaMin = new Entry(seq, metaList.get(0).getDia());
                Entry sysMax = sysMin;
                Entry diaMax = diaMin;
                for (BeBpResult record : metaList) {
                    long day = TimeUnit.MILLISECONDS.toDays(record.getGMT0Date().getTime());
                    if (record.getSys() > sysMax.getY()) {
                        sysMax = new Entry(day, record.getSys());
                    }
                    if (record.getSys() < sysMin.getY()) {
                        sysMin = new Entry(day, record.getSys());
                    }
                    if (record.getDia() > diaMax.getY()) {
                        diaMax = new Entry(day, record.getDia());
                    }
                    if (record.getDia() < diaMin.getY()) {
                        diaMin = new Entry(day, record.getDia());
                    }
                }

                // Each day adds two points to each scatter list, and it also gets its own
                // two-point line set per measure, so every bar is a separate line that is not
                // joined to the next day.
                sysEntries.add(sysMin);
                sysEntries.add(sysMax);
                diaEntries.add(diaMin);
                diaEntries.add(diaMax);
                ArrayList<Entry> sysValues = new ArrayList<>();
                sysValues.add(sysMin);
                sysValues.add(sysMax);
                ArrayList<Entry> diaValues = new ArrayList<>();
                diaValues.add(diaMin);
                diaValues.add(diaMax);
                LineDataSet set1 = createLineSet(context, sysValues, R.color.dia_mark);
                LineDataSet set2 = createLineSet(context, diaValues, R.color.sys_mark);
                setList.add(set1);
                setList.add(set2);
            }
            CombinedData data = new CombinedData();
            LineData lineData = new LineData(setList);
            data.setData(lineData);

            // The scatter sets mark the ends of each bar. Their shapes and colors repeat the
            // legend set up in initChart.
            ScatterDataSet sysPointDataSet = new ScatterDataSet(sysEntries, "SYS");
            ScatterDataSet diaPointDataSet = new ScatterDataSet(diaEntries, "DIA");
            sysPointDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            sysPointDataSet.setScatterShapeSize(20f);
            sysPointDataSet.setColor(context.getResources().getColor(R.color.dia_mark));
            sysPointDataSet.setHighlightEnabled(false);

            diaPointDataSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
            diaPointDataSet.setScatterShapeSize(20f);
            diaPointDataSet.setColor(context.getResources().getColor(R.color.sys_mark));
            diaPointDataSet.setHighlightEnabled(false);

            diaPointDataSet.setDrawIcons(true);

            List<IScatterDataSet> sets = new ArrayList<>();
            sets.add(sysPointDataSet);
            sets.add(diaPointDataSet);
            ScatterData scatterData = new ScatterData(sets);
            scatterData.setDrawValues(false);
            long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
            // Window start: for chartRange 7 and today 20000, startDay is 19994, and the window
            // covers 7 days including today.
            long startDay = today - ((long) chartRange - 1);

            // For chartRange 30 this is 29 / 29, so the ratio evaluates to 1.
            mChart.setScaleX((today - startDay) / (float) (chartRange - 1));
            data.setData(scatterData);
            mChart.setData(data);
            XAxis xAxis = mChart.getXAxis();
            // One day of padding on each side keeps the end bars off the axis edges. In the
            // example above the axis runs from 19993 to 20001. The formatter counts its 7-day
            // label steps back from this maximum.
            xAxis.setAxisMinimum(startDay - 1);
            xAxis.setAxisMaximum(today + 1);
            // Scrolls to the right end so that today is in view.
            mChart.moveViewToX(today + 1);
            mChart.invalidate();
        } else {
            mChart.setData(null);
            mChart.invalidate();
        }
    }

    private static LineDataSet createLineSet(Context context, ArrayList<Entry> values, int colorId) {
        LineDataSet set = new LineDataSet(values, "");
        // The color resource id is resolved here and drawn at LINE_DATA_ALPHA. The thick line with
        // no circles or values makes each set look like a solid bar between its two entries.
        set.setColor(context.getResources().getColor(colorId), LINE_DATA_ALPHA);
        set.setLineWidth(6f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }
}
