/*
 * Ignores realtime events and stores blood pressure records through the repository in a coroutine
 * tied to the view model's lifetime.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel
import com.jalrelia.db.room.BpData
import kotlinx.coroutines.launch

class B02DashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
    }

    fun insertBpData(bpData: BpData) {
        // The insert is cancelled if the view model is cleared before it completes.
        viewModelScope.launch {
            repository.insertUploadBpData(bpData)
        }
    }
}
