package com.evvelor.bpm.utils;

import android.content.Context;

import com.evvelor.bp.elemnt.BpChartItem;
import com.github.mikephil.charting310.charts.CombinedChart;

import java.util.List;

/**
 * The BP history chart of the BPM screens: daily systolic and diastolic ranges, drawn as the BP2 history chart.
 */
public class HistoryChartUtil {

    public static void initChart(Context context, CombinedChart mChart) {
        com.evvelor.bp.utils.HistoryChartUtil.initChart(context, mChart);
    }

    public static void refreshChart(Context context, CombinedChart mChart, List<BpChartItem> results) {
        com.evvelor.bp.utils.HistoryChartUtil.refreshChart(context, mChart, results);
    }
}
