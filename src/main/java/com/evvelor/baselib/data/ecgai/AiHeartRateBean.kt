package com.evvelor.baselib.data.ecgai

/**
 * Every rate defaults to 0, so 0 may mean unset.
 */
data class AiHeartRateBean(
    var minHeartRate: Int = 0,
    var averageHeartRate: Int = 0,
    var maxHeartRate: Int = 0,
)
