/*
 * Publishes the given records as the latest blood oxygen data, first moving lastDay when the
 * member has a stored sleep end time.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.BloodOxyData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal suspend fun bloodOxyHistoryViewModelGetLastBloodOxyData(
    bos: List<BloodOxyData>,
    model: BloodOxyHistoryViewModel,
    userId: String,
    memberId: String
) {
    // Takes the first record's time as the latest; an empty list or null time skips the sleep
    // lookup and leaves lastDay unchanged.
    var lastMeasureTime = bos.firstOrNull()?.measureTime

    LogUtils.d("lastTime $lastMeasureTime")

    if (lastMeasureTime == null) {
        model._bloodOxyDataLast.value = bos
        LogUtils.d("_bloodOxyDataLast", model._bloodOxyDataLast.value.toString())
        return
    }

    val lastSleepTime =
        model.repository.getLastOxySleepEndTimeData(userId, memberId)?.sleepEndTime

    lastSleepTime?.let {
        // Keeps the later time: measure 1000 and sleep end 1500 set lastDay from 1500, while no
        // stored sleep end leaves lastDay as is.
        if (it > lastMeasureTime!!) {
            lastMeasureTime = it
        }

        LogUtils.d("lastTime $lastMeasureTime")

        model.lastDay = DateTime(lastMeasureTime, DateTimeZone.getDefault())

        LogUtils.d("lastDay ${model.lastDay}")
    }

    model._bloodOxyDataLast.value = bos
    LogUtils.d("_bloodOxyDataLast", model._bloodOxyDataLast.value.toString())
}
