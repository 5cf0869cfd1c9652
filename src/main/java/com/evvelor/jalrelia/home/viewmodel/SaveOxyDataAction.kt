/*
 * Saves blood-oxygen data through SaveOxyDataAsyncAction in the given scope and calls the listener
 * with the same record once that save finishes.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SaveOxyDataAction(private val listener: (BloodOxyData) -> Unit, private val bloodOxyData: BloodOxyData,private val viewModel: CkProMainViewModel,private val deviceInfo: DeviceInfo,private val fileName: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The deferred is awaited at once, so the work runs in order. If the save throws, await
        // rethrows it and the listener is skipped.
        scope.async {
            SaveOxyDataAsyncAction(viewModel,deviceInfo,fileName,bloodOxyData).invoke()
        }.await()
        listener(bloodOxyData)
    }
}
