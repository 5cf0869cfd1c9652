package com.evvelor.baselib.net.work

import com.jalrelia.db.room.SleepData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SleepUploadCallback(private val uploadItem: SleepData,
                          private val worker: UploadFitWorker): (Boolean) -> Unit{
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // Both flags are set in memory first, so the coroutine below saves the updated object.
            uploadItem.googleFitUploaded = 1
            uploadItem.uploaded = false
            GlobalScope.launch {
                worker.repository.insertSleepData(listOf(uploadItem))
            }
        }
    }
}
