/*
 * Finishes a blood sugar upload to Google Fit by flagging the record and saving it again through
 * the worker's repository; a false result is ignored.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BloodSugarData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * desc    : 上传血糖数据到Google Fit回调
 */
private class GlucoseUploadCallback(
    private val uploadItem: BloodSugarData,
    private val worker: UploadFitWorker
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // The record is wrapped in a one-element list because insertBloodSugarData takes a
            // list.
            GlobalScope.launch {
                worker.repository.insertBloodSugarData(listOf(uploadItem))
            }
        }
    }

}
