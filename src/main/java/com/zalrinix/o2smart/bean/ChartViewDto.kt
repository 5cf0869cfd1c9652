/*
 * Pairs one float reading with its date as a point for a chart.
 */
package com.zalrinix.o2smart.bean

import java.util.Date

class ChartViewDto(var value:Float, var date:Date)
