/*
 * Watches the repository's latest records for a user and member and publishes every emitted list
 * through onLastGluData.
 */
package com.evvelor.jalrelia.history.glu

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.BloodSugarData
import kotlinx.coroutines.flow.collectLatest

suspend fun GlucoseHistoryViewModel.getLastGluData(userId: String, memberId: String) {
    LogUtils.d("userId $userId, $memberId")
    repository.getLastTypeBloodSugarData(userId, memberId, 0).collectLatest {
        onLastGluData(it)
    }
}

fun GlucoseHistoryViewModel.onLastGluData(list: List<BloodSugarData>){
    LogUtils.d("血糖 ${list.map { it.measureTime }}")
    // Replaces the whole list, so an empty emission clears it.
    _gluDataLast.value = list
}
