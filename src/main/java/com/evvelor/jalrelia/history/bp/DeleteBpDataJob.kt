/*
 * Picks the delete path for one record: a positive serviceId goes to the server first through
 * model.launch, otherwise only localDelete runs.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class DeleteBpDataJob(
    private val bpData: BpData,
    private val model: BPHistoryViewModel
) {
    fun run(){
        if (bpData.serviceId > 0) model.launch(
            {DeleteBpDataRemote(bpData, model).run()},
            {DeleteBpDataError(model).run()}
        )
        else model.localDelete(bpData)
    }

}
