/*
 * Handles an upload result for an EcgData record: true sets isGoogleFitUploaded to 1, clears
 * isUploaded and saves the record, while false is ignored.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.EcgData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EcgUploadCallback(private val uploadItem: EcgData,
                        private val worker: UploadFitWorker): (Boolean) -> Unit{
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // This is an unawaited GlobalScope write that is not tied to the worker's lifecycle.
            GlobalScope.launch {
                worker.repository.insertEcgData(listOf(uploadItem))
            }
        }
    }
}
