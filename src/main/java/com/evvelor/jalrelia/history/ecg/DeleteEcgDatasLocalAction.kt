/*
 * Passes every record in ecgs to localDelete, one after another, with no server call.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

internal class DeleteEcgDatasLocalAction(
    private val ecgs: List<EcgData>,
    private val viewModel: EcgHistoryViewModel
) {
    suspend operator fun invoke() {
        ecgs.forEach { ok ->
            viewModel.localDelete(ok)
        }
    }
}
