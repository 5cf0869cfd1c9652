/*
 * Handles the result of uploading one BabyTone record to Google Fit: a true result marks the
 * record as sent and saves it again, and a false result leaves the record untouched.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BabyToneData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * desc    : 上传BabyTone心率数据到Google Fit回调
 */
private class BabyToneUploadCallback(
    private val uploadItem: BabyToneData,
    private val worker: UploadFitWorker
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // The save is launched without waiting, so invoke returns before the row is written.
            GlobalScope.launch {
                worker.repository.insertBabyToneData(listOf(uploadItem))
            }
        }
    }

}
