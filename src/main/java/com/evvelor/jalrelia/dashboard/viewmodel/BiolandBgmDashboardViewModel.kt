/*
 * Blood glucose dashboard view model that discards realtime events and relies on its base class
 * for everything else.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseBloodSugarDashboardViewModel

class BiolandBgmDashboardViewModel(model: Int) :
    BaseBloodSugarDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }
}
