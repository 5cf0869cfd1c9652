/*
 * Deletes locally every record in ecgs that does not appear in list.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

internal class DeleteEcgDatasAction(
    private val ecgs: List<EcgData>,
    private val list: List<EcgData>,
    private val viewModel: EcgHistoryViewModel
) {
    /**
     * The subtraction compares by EcgData equality, and each remaining entry, duplicates included,
     * goes to localDelete in order.
     */
    suspend operator fun invoke() {
        (ecgs - list.toSet()).forEach { ok ->
            viewModel.localDelete(ok)
        }
    }
}
