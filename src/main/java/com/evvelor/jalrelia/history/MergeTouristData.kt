/*
 * Logs the call, then hands the lists straight to _mData via setValue.
 */
package com.evvelor.jalrelia.history

import com.blankj.utilcode.util.LogUtils

internal suspend fun BaseHistoryViewModel.mergeTouristData(lists: Array<List<Any>>) {
    LogUtils.d("mergeDataTourists")
    _mData.setValue(lists)
}
