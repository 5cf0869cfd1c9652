/*
 * Handles an upload result for a SleepData record: true sets isGoogleFitUploaded to 1, clears
 * isUploaded and writes the record back, while false does nothing.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.SleepData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SleepUploadCallback(private val uploadItem: SleepData,
                          private val worker: UploadFitWorker): (Boolean) -> Unit{
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // The write is launched in GlobalScope without being awaited, so it may finish after
            // invoke returns.
            GlobalScope.launch {
                worker.repository.insertSleepData(listOf(uploadItem))
            }
        }
    }
}
