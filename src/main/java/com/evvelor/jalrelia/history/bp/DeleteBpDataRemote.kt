/*
 * Deletes a record on the server by serviceId and only then removes it locally; any non-Success
 * response keeps the local row and sets _bpDelete false.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BpData

class DeleteBpDataRemote(
    private val bpData: BpData,
    private val model: BPHistoryViewModel
) {
        suspend fun run(){
            val res = model.repository.deleteBpData(bpData.serviceId)

            if (res is Response.Success) {
                model.localDelete(bpData)
            } else {
                model._bpDelete.value = false
            }
        }
}
