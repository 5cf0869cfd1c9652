/*
 * Marks a record as read by setting isRead on the passed instance, then saving it locally.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class UpdateReadBlock(private val bpData: BpData, private val viewModel: BPHistoryViewModel) {
    suspend operator fun invoke() {
        bpData.isRead = true
        viewModel.repository.insertBpData(listOf(bpData))
    }


}
