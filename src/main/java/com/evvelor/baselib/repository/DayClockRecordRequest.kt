/*
 * Fetches one day's clock records for a user and member, selected by a numeric date.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun getDayClockRecord(service: CommonService,userId :String,memberId :Long,date :Long): RetrofitRes<List<DayClockRecord>> {
    val dayRecord = TreeMap<String, Any>()
    dayRecord["userId"] = userId
    dayRecord["memberId"] = memberId
    // The date is sent as a Long, unlike the string date bounds used by the calendar progress
    // request.
    dayRecord["date"] = date
    return service.getDayRecord(dayRecord)
}
