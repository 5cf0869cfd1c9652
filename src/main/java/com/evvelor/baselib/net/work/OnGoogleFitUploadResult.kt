/*
 * Callback that receives a Google Fit upload outcome and, on success, flags the BodyFatData item
 * and writes it back through the worker's repository; a failure leaves the item untouched.
 */
package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BodyFatData
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnGoogleFitUploadResult(private val uploadItem: BodyFatData, private val worker: UploadFitWorker) : (Boolean) -> Unit {
	@OptIn(DelicateCoroutinesApi::class)
	override fun invoke(success: Boolean) {
		if (success) {
			uploadItem.isGoogleFitUploaded = true
			uploadItem.isUploaded = false
			// Fire-and-forget: nothing waits for this save or reports its errors.
			GlobalScope.launch {
				worker.repository.insertBodyFatData(listOf(uploadItem))
			}
		}
	}

}
