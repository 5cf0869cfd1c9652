package com.evvelor.bp.widget;

/**
 * The readings of one day of the BP history chart (the chart's SampleItem).
 */
public class BpSampleItem extends BpChartView.SampleItem {
}
