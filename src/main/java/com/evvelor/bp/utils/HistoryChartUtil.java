/*
 * Styles a CombinedChart once through initChart, then on each refreshChart call groups time-sorted
 * readings by day and plots them. Each day becomes one x value counted in days since the epoch,
 * which the x-axis formatter turns back into a month-and-day label. For every day the min and max
 * sys and dia values are drawn as two wide, half-transparent vertical segments, with scatter
 * markers at their ends. The private helpers shift dates by the zone offset, cut them to midnight
 * and compare calendar days, so that grouping and x positions agree.
 */
package com.evvelor.bp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.github.mikephil.charting310.charts.CombinedChart;
import com.github.mikephil.charting310.charts.ScatterChart;
import com.github.mikephil.charting310.components.AxisBase;
import com.github.mikephil.charting310.components.Legend;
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
import com.evvelor.bp.R;
import com.evvelor.bp.elemnt.BpChartItem;
import com.evvelor.bp.widget.BpSampleItem;
import com.evvelor.bp.widget.MySquareShapeRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HistoryChartUtil {

    /**
     * Sets only the look and fixed behaviour; refreshChart later overrides the axis ranges, label
     * counts and scale limits, so calling this again puts both y axes back to 50–200.
     */
    public static void initChart(Context context, CombinedChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(context.getResources().getColor(R.color.beColorPrimary));
        mChart.setBorderColor(Color.WHITE);

        mChart.setTouchEnabled(true);

        // 拖动减速系数
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        // Scaling stays off until refreshChart has data; refreshChart then turns X scaling on
        // within limits it computes.
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);
        mChart.setNoDataText(context.getString(R.string.bp_no_record));
        mChart.setNoDataTextColor(Color.WHITE);

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceMin(4);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setGridColor(context.getResources().getColor(R.color.lightGray));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                Locale locale = Locale.getDefault();
                // On API 24 and later the first system locale is used, which can differ from
                // Locale.getDefault(), so labels follow the device language.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                }
                SimpleDateFormat sf = new SimpleDateFormat("MMMd", locale);
                // value is an epoch day number from refreshChart, so 1.0 becomes 86,400,000 ms;
                // the date is then formatted in the device time zone.
                long time = TimeUnit.DAYS.toMillis((long) value);
                return sf.format(new Date(time));
            }
        });


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(context.getResources().getColor(R.color.lightGray));
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisMinimum(50);
        leftAxis.setAxisMaximum(200);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(context.getResources().getColor(R.color.lightGray));
        rightAxis.setTextSize(10f);
        rightAxis.setAxisLineColor(Color.WHITE);
        // The right axis keeps its line and grid, but its labels are drawn transparent, so only
        // the left axis shows numbers.
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setLabelCount(5);
        rightAxis.setAxisMinimum(50);
        rightAxis.setAxisMaximum(200);

        mChart.invalidate();
    }


    /**
     * 刷新图表的信息
     *
     * @param context context
     * @param mChart  mChart
     * @param results 按时间排序的数据
     */
    public static void refreshChart(Context context, CombinedChart mChart, List<BpChartItem> results) {
        // Null or empty input clears the data so the chart shows the no-data text instead of stale
        // points.
        if (results == null || results.size() == 0) {
            mChart.setData(null);
            mChart.setNoDataText(context.getString(R.string.bp_no_record));
            mChart.setNoDataTextColor(Color.WHITE);
            mChart.invalidate();
            return;
        }
        ArrayList<Entry> sysValues = new ArrayList<>();
        ArrayList<Entry> DiaValues = new ArrayList<>();

        List<BpSampleItem> items = new ArrayList<>();
        BpSampleItem testItem = new BpSampleItem();
        // The first group's date is the first reading shifted by the zone offset and cut to
        // midnight, so the first reading always falls into this group.
        Date date = new Date(results.get(0).getTime());
        date = makeZoneOffsetChange(date);
        date = makeDateChange(date, 0);
        testItem.setDate(date);
        // 按天分组
        for (BpChartItem bpChartItem : results) {
            Date tempDate = new Date(bpChartItem.getTime());
            tempDate = makeZoneOffsetChange(tempDate);
            // Only neighbouring readings merge: the list must be sorted by time, since a reading
            // from an earlier day that appears later opens a new group instead of rejoining its
            // day.
            if (isSameDay(date, tempDate)) {
                testItem.addSys(bpChartItem.getSys());
                testItem.addDis(bpChartItem.getDis());
            } else {
                // The finished group is stored, and a fresh one starts at the new reading's
                // midnight.
                items.add(testItem);
                date = makeDateChange(tempDate, 0);
                testItem = new BpSampleItem();
                testItem.setDate(date);
                testItem.addSys(bpChartItem.getSys());
                testItem.addDis(bpChartItem.getDis());
            }
        }
        // The last group is never closed inside the loop; results is non-empty here, so at least
        // one group always exists.
        items.add(testItem);

        ArrayList<ILineDataSet> lines = new ArrayList<>();

        // These start values move only when a day's max sys is above 194 or its min dia is below
        // 56; the axis choice further down tests the same limits.
        float totalMaxSys = 194;
        float totalMinDia = 56;
        for (BpSampleItem item : items) {
            String xx = Utils.Companion.getDateStr(item.getDate().getTime(), "yyyy/MM/dd HH:mm:ss", Locale.US);
            Log.d("BpChart", "refreshChart: itemDate == " + xx);
            // Adding one day lines local midnight up with the epoch-day count: in UTC+8 a group at
            // 00:00 local (16:00 UTC the day before) becomes 16:00 UTC on the group's own day, so
            // toDays returns that day.
            Date data = makeDateChange(item.getDate(), 1);
            long day = TimeUnit.MILLISECONDS.toDays(data.getTime());
            // Two entries at the same x per series form one vertical segment from the day's min to
            // max; the same entries also feed the scatter sets.
            Entry sysValue = new Entry(day, item.getMinSys());
            Entry sysMaxValue = new Entry(day, item.getMaxSys());
            Entry diaValue = new Entry(day, item.getMinDia());
            Entry diaMaxValue = new Entry(day, item.getMaxDia());

            // 找数据明显最大最小值与, 默认值对比, 修改坐标轴的标准
            if (item.getMaxSys() > totalMaxSys) {
                totalMaxSys = item.getMaxSys();
            }
            if (item.getMinDia() < totalMinDia) {
                totalMinDia = item.getMinDia();
            }

            sysValues.add(sysValue);
            sysValues.add(sysMaxValue);
            DiaValues.add(diaValue);
            DiaValues.add(diaMaxValue);
            ArrayList<Entry> line1 = new ArrayList<>();
            line1.add(sysValue);
            line1.add(sysMaxValue);
            ArrayList<Entry> line2 = new ArrayList<>();
            line2.add(diaValue);
            line2.add(diaMaxValue);

            // Each day gets its own LineDataSets, so segments of different days are never joined
            // into one polyline.
            LineDataSet lineDataSet1 = createLineSet(context, line1, R.color.sys_mark);
            LineDataSet lineDataSet2 = createLineSet(context, line2, R.color.dia_mark);
            lines.add(lineDataSet1);
            lines.add(lineDataSet2);
        }

        // x轴最多显示7 个点+-0.5
        long maxX = results.get(results.size() - 1).getTime() / (1000L * 60 * 60 * 24);
        long miniX = results.get(0).getTime() / (1000L * 60 * 60 * 24);
        if (maxX - miniX < 7) {
            miniX = maxX - 7;
        }
        // cutNum is days shown divided by 7: a 3-day span is widened to 7, giving 8/7 ≈ 1.14, and
        // a 30-day span gives 31/7 ≈ 4.43.
        float cutNum = (maxX + 1 - miniX) / 7.0f;
        if (cutNum > 1.0f) {
            // Fixing both scale limits at cutNum before data is attached forces the zoom so about
            // seven days fill the view; the limits are loosened after setData at the end.
            mChart.getViewPortHandler().setMinMaxScaleX(cutNum, cutNum);
        } else {
            mChart.getViewPortHandler().setMinMaxScaleX(cutNum, 1.0f);
        }
        mChart.getViewPortHandler().setMinMaxScaleY(1.0f, 1.0f);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);

        // 测量值 可以覆盖 正常坐标
        int labelCount = 4;
        float maxValue = 250;
        float minValue;
        // Axis choice, traced: max sys 210 with min dia 60 takes the third branch, 50–250 with 4
        // labels; max sys 180 with min dia 40 leaves totalMaxSys at 194 and takes the last branch,
        // 0–200.
        if (totalMaxSys < 195 && totalMinDia > 55) {
            labelCount = 3;
            minValue = 50;
            maxValue = 200;
        } else if (totalMaxSys > 194 && totalMinDia < 56) {
            labelCount = 5;
            minValue = 0;
        } else if (totalMaxSys > 194) {
            minValue = 50;
        } else {
            minValue = 0;
            maxValue = 200;
        }
        Log.d("BpChart", "refreshChart: totalMaxSys = " + totalMaxSys + " totalMinDia == " + totalMinDia);
        Log.d("BpChart", "refreshChart: maxVal = " + maxValue + " minVal == " + minValue);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setLabelCount(labelCount);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisMinimum(minValue);
        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setLabelCount(labelCount);

        XAxis xAxis = mChart.getXAxis();
        // The x range runs from one day before miniX to 1.5 days past maxX, and the view is moved
        // to that right end so the newest days show first.
        xAxis.setAxisMinimum(miniX - 1);
        xAxis.setAxisMaximum(maxX + 1.5f);

        mChart.moveViewToX(maxX + 1.5f);
        mChart.resetZoom();

        LineData ld = new LineData(lines);

        ScatterDataSet set1;
        ScatterDataSet set2;

        String titleSys = context.getResources().getString(R.string.bp_measure_sys);
        Log.d("BpChart", "refreshChart: titleSys == " + titleSys);
        String titleDia = context.getResources().getString(R.string.bp_measure_dia);
        Log.d("BpChart", "refreshChart: titleDia == " + titleDia);
        set1 = new ScatterDataSet(sysValues, titleSys);
        set2 = new ScatterDataSet(DiaValues, titleDia);

        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setScatterShapeSize(20);
        set1.setColor(context.getResources().getColor(R.color.sys_mark));
        set1.setHighlightEnabled(false);
        set1.setDrawIcons(true);

        set2.setScatterShape(ScatterChart.ScatterShape.X);
        // setScatterShape picks a renderer for its shape, so the custom renderer must be set after
        // it or it would be replaced.
        set2.setShapeRenderer(new MySquareShapeRenderer());
        set2.setScatterShapeSize(20);
        set2.setColor(context.getResources().getColor(R.color.dia_mark));
        set2.setHighlightEnabled(false);
        set2.setDrawIcons(true);

        ArrayList<IScatterDataSet> scatterDataList = new ArrayList<>();
        scatterDataList.add(set1);
        scatterDataList.add(set2);
        ScatterData sd = new ScatterData(scatterDataList);
        sd.setDrawValues(false);
        CombinedData cb = new CombinedData();
        // Line and scatter data must both be in the CombinedData before setData, or only one layer
        // is drawn.
        cb.setData(ld);
        cb.setData(sd);
        mChart.setData(cb);
        mChart.invalidate();
        if (cutNum > 1.0f) {
            // Once data is attached, a minimum of 1 lets the user zoom out to the whole range and
            // back in to about seven days.
            mChart.getViewPortHandler().setMinMaxScaleX(1.0f, cutNum);
        } else {
            mChart.getViewPortHandler().setMinMaxScaleX(cutNum, 1.0f);
        }


    }

    private static LineDataSet createLineSet(Context context, ArrayList<Entry> line1, int lineColorResId) {
        LineDataSet lineDataSet1 = new LineDataSet(line1, "");
        // Alpha 127 of 255 makes each 6-pixel segment about half opaque, so overlapping segments
        // stay visible.
        lineDataSet1.setColor(context.getResources().getColor(lineColorResId), 127);
        lineDataSet1.setLineWidth(6);
        lineDataSet1.setHighlightEnabled(false);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setDrawValues(false);
        return lineDataSet1;
    }

    /**
     * Shifts by num days, then sets hour, minute and second to zero in the device zone;
     * milliseconds are kept, so num 0 cuts to that day's midnight and num 1 gives the next
     * midnight.
     */
    private static Date makeDateChange(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, num);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    // 按时区偏移的整小时数回调时间
    private static Date makeZoneOffsetChange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // ZONE_OFFSET is the raw offset without daylight saving; integer division keeps whole
        // hours, so UTC+8 moves the time back 8 hours and UTC+5:30 (19,800,000 ms) moves it back
        // 5.
        int zone = calendar.get(Calendar.ZONE_OFFSET);
        int change = (-(zone / (3600 * 1000)));
        calendar.add(Calendar.HOUR_OF_DAY, change);
        return calendar.getTime();
    }

    private static boolean isSameDay(Date date1, Date date2) {
        // Compares day of month, month and year in the device zone through Date's field getters; a
        // null on either side gives false.
        return date1 != null && date2 != null && (date1.getDate() == date2.getDate() && date1.getMonth() == date2.getMonth() && date1.getYear() == date2.getYear());
    }
}
