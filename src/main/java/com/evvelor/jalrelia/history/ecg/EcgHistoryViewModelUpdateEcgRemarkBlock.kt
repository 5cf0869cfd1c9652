/*
 * Builds a RemarkUpdater from this view model and the record, then invokes it.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

suspend fun EcgHistoryViewModel.updateEcgRemarkBlock(ecgData: EcgData) {
    RemarkUpdater(this, ecgData)()
}
