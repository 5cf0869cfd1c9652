/*
 * Handles an upload result as a (Boolean) -> Unit function: false is ignored, and true updates
 * both flags on the BloodOxyData record and saves it.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BloodOxyData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BloodOxyUploadCallback(
    private val uploadItem: BloodOxyData,
    private val worker: UploadFitWorker
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // The save runs unawaited in GlobalScope, so invoke returns before it finishes.
            GlobalScope.launch {
                worker.repository.insertBloodOxyData(
                    listOf(uploadItem)
                )
            }
        }
    }
}
