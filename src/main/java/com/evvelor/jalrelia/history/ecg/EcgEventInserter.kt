/*
 * Fetches a record's events from the repository by id; only a Success with non-null data is
 * published to _ecgEventData and then stored locally, otherwise nothing changes.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgEventData

internal class EcgEventInserter(private val viewModel: EcgHistoryViewModel, private val id:Long, private val list :List<EcgEventData>) {

    suspend operator fun invoke() {
        val response = viewModel.repository.getEcgEvent(id)
        if (response is Response.Success) {
            val data = response.data
            if (data != null){
                viewModel._ecgEventData.value =  data
                viewModel.repository.insertEcgEventData(data)
            }
        }
    }

}
