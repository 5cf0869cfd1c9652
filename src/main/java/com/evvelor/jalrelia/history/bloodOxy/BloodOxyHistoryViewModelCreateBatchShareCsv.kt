/*
 * Writes a title row and data rows to a CSV through ShareUtils, then publishes the result on
 * _isCsvCreate.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.common.util.ShareUtils

suspend fun BloodOxyHistoryViewModel.createBatchShareCsv(
    csvTitle: String,
    titleRow: Array<String>,
    dataList: ArrayList<ArrayList<String>>,
    bodyTitle: String,
) {
    val csv = ShareUtils.saveCsvDoc2BatchShare(csvTitle, null,titleRow, dataList, bodyTitle)
    // A null result posts nothing, so observers are not notified.
    csv?.apply {
        _isCsvCreate.postValue(csv)
    }
}
