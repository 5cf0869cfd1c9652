/*
 * Fat-dashboard ViewModel for a given model number, built on BaseFatDashboardViewModel.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardViewModel

class F1FatDashboardViewModel(model: Int) : BaseFatDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }
}
