/*
 * Callback that receives the selected position and its VentilatorChartView.Chart entry.
 */
package com.evvelor.jalrelia.history.ventilator

interface OnDataSelectedListener {
    fun onDataSelected(index: Int, data: VentilatorChartView.Chart)
}
