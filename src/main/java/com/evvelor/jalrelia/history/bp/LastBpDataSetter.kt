/*
 * Stores a given BpData list in the view model's _bpDataLast, replacing the previous value.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class LastBpDataSetter(
    private val model: BPHistoryViewModel
) {
    suspend operator fun invoke(list: List<BpData>) {
        model._bpDataLast.value = list
    }
}
