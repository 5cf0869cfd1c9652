/*
 * Handles an upload result for a BloodOxyData record: on true it updates both flags, logs the
 * serviceId at debug level and saves the record, while false is ignored.
 */
package com.evvelor.baselib.net.work

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.BloodOxyData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BloodOxyUploadSuccessCallback(
    private val uploadItem: BloodOxyData,
    private val worker: UploadFitWorker
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false

            LogUtils.d("uploadOxygenAndHeartRate  success "+uploadItem.serviceId)
            // The save is launched in GlobalScope, so it is not awaited and can outlive this call.
            GlobalScope.launch {
                worker.repository.insertBloodOxyData(
                    listOf(uploadItem)
                )
            }
        }
    }
}
