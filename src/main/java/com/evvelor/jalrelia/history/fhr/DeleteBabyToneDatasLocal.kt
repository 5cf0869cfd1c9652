/*
 * Locally deletes every record in bts, in order, with no filtering and no server call.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

class DeleteBabyToneDatasLocal(
    private val bts: List<BabyToneData>,
    private val viewModel: FetalHrHistoryViewModel
) {
    operator fun invoke() {
        bts.forEach {
            viewModel.localDelete(it)
        }
    }
}
