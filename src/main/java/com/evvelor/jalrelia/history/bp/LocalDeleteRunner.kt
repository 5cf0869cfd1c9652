/*
 * Deletes one BpData record through the repository, stamping its updateTime first, then signals
 * completion through _bpDelete.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData
import kotlinx.coroutines.CoroutineScope

class LocalDeleteRunner(
    private val bpData: BpData,
    private val model: BPHistoryViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Stamped before the delete call so the record passed to deleteBpData carries the current
        // time.
        bpData.updateTime = System.currentTimeMillis()
        model.repository.deleteBpData(bpData)
        model._bpDelete.value = true
    }
}
