/*
 * Saves a record's remark and picks the path by serviceId. A positive id sends the remark to the
 * server in launched work; any other id stores the record locally and reports success at once.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

class UpdateRemarkAction(
    private val bloodOxyData: BloodOxyData,
    private val viewModel: BloodOxyHistoryViewModel
) {
    suspend operator fun invoke(
    ) {
        // Records already on the server are remarked remotely first
        if(bloodOxyData.serviceId>0L){
            viewModel.showLoadingView(true)
            // The loading view shown above is hidden by RemarkOxygenAction, or by
            // RemarkErrorAction when the second lambda receives a Throwable.
            viewModel.launch(
                {
                    RemarkOxygenAction(bloodOxyData,viewModel).invoke()
                },
                {
                      RemarkErrorAction(viewModel).invoke(it)
                }
            )
        }else{
            viewModel.repository.insertBloodOxyData(bloodOxyData)
            viewModel._remark.value=true
        }

    }
}
