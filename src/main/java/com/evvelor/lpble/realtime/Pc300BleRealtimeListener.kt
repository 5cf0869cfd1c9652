/*
 * Adds PC300-only callbacks for uric-acid and cholesterol results and for coded stop notices.
 */
package com.evvelor.lpble.realtime

interface Pc300BleRealtimeListener : BleRealtimeListener {
    fun onReceiveRtUaResult(model: Int, value: Float)
    fun onReceiveRtCholResult(model: Int, value: Int)
    fun onReceiveRtStop(model: Int, stopType: Int)
}
