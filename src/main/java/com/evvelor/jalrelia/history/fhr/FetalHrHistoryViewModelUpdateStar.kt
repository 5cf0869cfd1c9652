/*
 * Saves a fetal heart rate record's star change, remotely or locally depending on its server id.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

suspend fun FetalHrHistoryViewModel.updateStar(item: BabyToneData,onChange:()->Unit) {
    // Only a positive server id takes the remote path; zero or a negative id keeps the change
    // local.
    if (item.serviceId > 0L) {
        launch(
            {
                starFetalHr(item,onChange)
            },
            {
                hideLoadingOnError(it)
            }
        )
    } else {
        repository.insertBabyToneData(listOf(item))
        onChange()
    }
}
