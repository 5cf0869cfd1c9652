/*
 * Declares an empty public class in the chart package, with no fields or methods.
 */
package com.evvelor.lib.bodyfat.view.chart;

public class ChartItem_$$ExternalSynthetic0 {
}
