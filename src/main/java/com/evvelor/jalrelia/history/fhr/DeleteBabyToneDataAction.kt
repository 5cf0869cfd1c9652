/*
 * Deletes one record: a record with a positive serviceId is deleted on the server first. Failures
 * go through DeleteBabyToneRemoteError, and any other record is only removed locally.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

class DeleteBabyToneDataAction(
    private val babyToneData: BabyToneData,
    private val viewModel: FetalHrHistoryViewModel
) {
    operator fun invoke() {
        if (babyToneData.serviceId > 0L) {
            viewModel.launch({
                DeleteBabyToneRemote(viewModel, babyToneData)()
            }, {
                DeleteBabyToneRemoteError(viewModel)(it)
            })
        } else {
            viewModel.localDelete(babyToneData)
        }
    }
}
