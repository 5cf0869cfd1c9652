/*
 * Locally deletes records in bps that are absent from list, e.g. bps [a, b, c] with list [b]
 * deletes a and c.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class DeleteBpDatasMinus(
    private val bps: List<BpData>,
    private val list: List<BpData>,
    private val model: BPHistoryViewModel
) {
    fun run() {
        val delList = bps.minus(list.toSet())

        delList.forEach {
            model.localDelete(it)
        }
    }
}
