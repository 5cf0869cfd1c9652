/*
 * Reassigns every record in ecgs that is absent from list to memberId under userId, matching each
 * by file name.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

internal class DistributionEcgDataAction(
    private val ecgs: List<EcgData>,
    private val list: List<EcgData>,
    private val viewModel: EcgHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    /**
     * The subtraction compares by EcgData equality, and unlike the local variant, this one sets no
     * _distribution flag.
     */
    suspend operator fun invoke() {
        (ecgs - list.toSet()).forEach { ok ->
            viewModel.repository.updateEcgDataMemberId(userId, memberId, ok.fileName)
        }
    }
}
