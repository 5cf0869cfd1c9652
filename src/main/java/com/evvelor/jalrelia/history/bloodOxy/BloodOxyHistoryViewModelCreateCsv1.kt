package com.evvelor.jalrelia.history.bloodOxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BloodOxyHistoryViewModel.createCsv1(
    csvTitle: String,
    titleRow: Array<String>,
    dataList: ArrayList<ArrayList<String>>,
    bodyTitle: String,
) {
    // Writes the CSV on the IO dispatcher so the calling thread is not blocked.
    withContext(Dispatchers.IO) {
        createCsv11(csvTitle, titleRow, dataList, bodyTitle)
    }
}
