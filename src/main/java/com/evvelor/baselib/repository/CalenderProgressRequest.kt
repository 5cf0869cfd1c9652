/*
 * Requests calendar progress for a user and member over a date range given as begin and end
 * strings.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.health.CalenderProgress
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun getCalenderProgress(
    service: CommonService,
    userID: String,
    memberId: Long,
    begin: String,
    end: String
): RetrofitRes<List<CalenderProgress>> {
    val calendarProgressMap = TreeMap<String, Any>()
    calendarProgressMap["userId"] = userID
    calendarProgressMap["memberId"] = memberId
    // Both dates pass through unchecked, so the caller must supply the right format and keep begin
    // no later than end.
    calendarProgressMap["beginDate"] = begin
    calendarProgressMap["endDate"] = end
    return service.getCalenderProgress(calendarProgressMap)
}
