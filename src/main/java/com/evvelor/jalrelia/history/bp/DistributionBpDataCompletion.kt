/*
 * Reassigns every given BpData record to one member by its file name, then flags completion
 * through the view model's _distribution.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData
import kotlinx.coroutines.CoroutineScope

class DistributionBpDataCompletion(
    private val bps: List<BpData>,
    private val model: BPHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
     suspend operator fun invoke(scope: CoroutineScope) {
        bps.forEach { data ->
            model.repository.updateBpDataMemberId(userId, memberId, data.fileName)
        }
        // Set only after every update returns; an exception from any update leaves the flag unset.
        model._distribution.value = true
    }
}
