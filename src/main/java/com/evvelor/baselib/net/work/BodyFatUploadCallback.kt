/*
 * Handles an upload result for a BodyFatData record: on true it sets isFitbitUploaded, clears
 * isUploaded and saves the record, while false does nothing.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BodyFatData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BodyFatUploadCallback(private val uploadItem: BodyFatData,
                            private val worker: UploadFitWorker) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            uploadItem.isFitbitUploaded = true
            uploadItem.isUploaded = false
            // The save is not awaited, so invoke returns before it completes.
            GlobalScope.launch {
                worker.repository.insertBodyFatData(listOf(uploadItem))

            }
        }
    }
}
