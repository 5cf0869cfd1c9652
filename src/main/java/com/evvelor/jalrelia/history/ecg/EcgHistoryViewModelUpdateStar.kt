/*
 * Records with a positive serviceId are starred through launch and updateStarBlock; others are
 * inserted directly and onChange runs.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

suspend fun EcgHistoryViewModel.updateStar(item: EcgData, onChange: () -> Unit) {
    if (item.serviceId > 0) {
        launch({ updateStarBlock(item, onChange) }, { showLoadingView(false) })
    } else {
        repository.insertEcgData(listOf(item))
        onChange.invoke()
    }
}
