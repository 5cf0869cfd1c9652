/*
 * Removes every record in bps locally, one localDelete call per record.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class DeleteBpDatasAll(
    private val bps: List<BpData>,
    private val model: BPHistoryViewModel,
) {
    fun run(){
        bps.forEach {
            model.localDelete(it)
        }
    }

}
