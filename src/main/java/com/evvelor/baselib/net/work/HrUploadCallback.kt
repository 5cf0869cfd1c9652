/*
 * Handles an upload result for an HrData record: true sets isGoogleFitUploaded to 1, clears
 * isUploaded and saves the record, while false is ignored.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.HrData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HrUploadCallback(private val uploadItem: HrData,
                       private val worker: UploadFitWorker): (Boolean) -> Unit{
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // The insert is fire-and-forget in GlobalScope, so invoke returns before it completes.
            GlobalScope.launch {
                worker.repository.insertHrData(listOf(uploadItem))
            }
        }
    }
}
