package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

// Records with a service id go through a launched request; the others are stored locally.
internal suspend fun updateStar(viewModel: BloodOxyHistoryViewModel, item:BloodOxyData, onChange:()->Unit) {
    if (item.serviceId > 0) {
        viewModel.launch({ UpdateStarAction(viewModel, item, onChange)() }, {
            viewModel.showLoadingView(false)
        })
    } else {
        viewModel.repository.insertBloodOxyData(listOf(item))
        // Runs only after the local insert returns; the remote branch passes onChange to the
        // request instead.
        onChange()
    }
}
