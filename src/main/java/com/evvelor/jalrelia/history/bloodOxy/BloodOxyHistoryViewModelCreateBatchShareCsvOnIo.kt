/*
 * Runs CSV batch-share creation on the IO dispatcher and suspends the caller until it finishes.
 */
package com.evvelor.jalrelia.history.bloodOxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BloodOxyHistoryViewModel.createBatchShareCsvOnIo(
    csvTitle: String,
    titleRow: Array<String>,
    dataList: ArrayList<ArrayList<String>>,
    bodyTitle: String,
) {
    // File writing stays off the caller's thread, and postValue inside can deliver the result from
    // this background thread.
    withContext(Dispatchers.IO) {
        createBatchShareCsv(csvTitle, titleRow, dataList, bodyTitle)
    }
}
