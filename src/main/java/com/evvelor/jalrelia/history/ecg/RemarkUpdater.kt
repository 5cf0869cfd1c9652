/*
 * Sends a record's remark to the server by serviceId; on Success it stores the record locally and
 * posts true to _remark, while any other response posts false and skips the local write.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData

internal class RemarkUpdater(private val viewModel: EcgHistoryViewModel, private val ecgData: EcgData){

    suspend operator fun invoke(){
        when(viewModel.repository.remarkEcg(ecgData.serviceId, ecgData.remark)) {
            is Response.Success -> {
                viewModel.repository.insertEcgData(ecgData)
                viewModel._remark.value = true
            }
            else ->{
                viewModel._remark.value = false
            }
        }
    }



}
