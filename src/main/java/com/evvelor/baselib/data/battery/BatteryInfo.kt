/*
 * Mutable battery reading whose power defaults to 100 and state to 0 when omitted.
 */
package com.evvelor.baselib.data.battery

data class BatteryInfo(
    /**
     * 电量
     */
    var batteryPower: Int = 100,
    /**
     * 电池状态
     */
    var batteryState: Int = 0
)
