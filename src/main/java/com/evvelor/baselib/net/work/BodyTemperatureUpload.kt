/*
 * Sends one temperature record to Google Fit with a converted mode code, and on success flags the
 * record as sent and saves it back through the worker's repository.
 */
package com.evvelor.baselib.net.work

import com.evvelor.baselib.user.fit.google.GoogleFitHelper
import com.jalrelia.db.room.TempData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private fun UploadFitWorker.uploadBodyTemperatureItem(uploadItem: TempData) {
    // 测量模式换算为 Google Fit 的测量部位代码
    val mode = when (uploadItem.mode.toInt()) {
        // For example, mode 1 or 2 is sent as code 3, mode 3 as 8, and any other mode as 0.
        1, 2 -> 3
        3 -> 8
        else -> 0
    }
    GoogleFitHelper.saveBodyTemperature(
        context, uploadItem.celDegree,
        mode, uploadItem.measureTime
    ) { success ->
        if (success) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            GlobalScope.launch {
                repository.insertTempData(listOf(uploadItem))
            }
        }
    }
}
