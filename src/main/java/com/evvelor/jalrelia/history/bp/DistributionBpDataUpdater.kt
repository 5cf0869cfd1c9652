/*
 * Reassigns to one member only the BpData records in bps that are absent from list, using each
 * record's file name, and sets no completion flag.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData
import kotlinx.coroutines.CoroutineScope

class DistributionBpDataUpdater(
    private val bps: List<BpData>,
    private val list: List<BpData>,
    private val model: BPHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
     suspend operator fun invoke(scope: CoroutineScope) {
        // BpData equality decides the difference; for example bps [a, b, c] minus list [b] updates
        // a and c.
        val dif = bps - list.toSet()
        dif.forEach { data ->
            model.repository.updateBpDataMemberId(userId, memberId, data.fileName)
        }
    }
}
