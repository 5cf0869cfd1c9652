/*
 * Stores a given BpData list in the view model's _bpData, replacing any earlier list.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class BpDataSetter(
    private val model: BPHistoryViewModel
) {
    suspend operator fun invoke(list: List<BpData>) {
        model._bpData.value = list
    }
}
