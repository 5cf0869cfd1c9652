/*
 * Locally deletes each record in bts that is not in list. For example, bts [a, b, c] and list [b]
 * deletes a and c.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

class DeleteBabyToneDatasAction(
    private val bts: List<BabyToneData>,
    private val list: List<BabyToneData>,
    private val viewModel: FetalHrHistoryViewModel
) {
    operator fun invoke() {
        bts.minus(list.toSet()).forEach {
            viewModel.localDelete(it)
        }
    }
}
