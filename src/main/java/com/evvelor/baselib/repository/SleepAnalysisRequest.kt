/*
 * Packs the sleep-analysis inputs into a key-sorted parameter map and sends it through
 * CommonService.sleepAnalysis, returning its wrapped SleepResult.
 */
package com.evvelor.baselib.repository

import com.welsanex.utilpro.data.output.SleepResult
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.sleepAnalysisRequest(
    pr: IntArray,
    arr: IntArray,
    motionFlag: Int,
    dataSampleInterval: Int,
    deviceType: Int,
    timestamp: Int
): RetrofitRes<SleepResult> {

    // TreeMap orders keys alphabetically, so the map iterates arr, dataSampleInterval, deviceType,
    // motionFlag, pr, timestamp whatever the insertion order.
    val params: TreeMap<String, Any> = TreeMap()

    params["pr"] = pr
    params["arr"] = arr
    params["motionFlag"] = motionFlag
    params["dataSampleInterval"] = dataSampleInterval
    params["deviceType"] = deviceType
    params["timestamp"] = timestamp

    return sleepAnalysis(params)
}
