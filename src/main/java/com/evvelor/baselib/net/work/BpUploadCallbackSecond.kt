/*
 * A successful Google Fit blood pressure upload sets isGoogleFitUploaded to 1, clears isUploaded
 * and rewrites the record, as the other blood pressure callback does.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BpData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * desc    : 上传血压数据到Google Fit回调
 */
private class BpUploadCallbackSecond(
    private val uploadItem: BpData,
    private val worker: UploadFitWorker
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            uploadItem.isGoogleFitUploaded = 1
            uploadItem.isUploaded = false
            // The write runs in GlobalScope, so it is not tied to the worker's lifetime.
            GlobalScope.launch {
                worker.repository.insertBpData(listOf(uploadItem))
            }
        }
    }

}
