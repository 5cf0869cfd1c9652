package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgEventData

internal class EcgEventDataHandler(private val viewModel: EcgHistoryViewModel, private val id:Long) {

    suspend operator fun invoke(list: List<EcgEventData>){
        // Nothing stored locally for this record: fetch the events from the server
        if (list.isEmpty() && id > 0) {
            // Runs in its own launch; errors are routed to EcgEventErrorHandler.
            viewModel.launch({ EcgEventInserter(viewModel, id, list)() }, { EcgEventErrorHandler()(it) })
        }else{
            // A non-empty list, or any list when id is not positive, is published unchanged.
            viewModel._ecgEventData.value = list
        }
    }

}
