/*
 * Blood sugar dashboard view model whose realtime handler ignores every incoming event, so all
 * behavior comes from its base class.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseBloodSugarDashboardViewModel

class A606DashboardViewModel(model: Int) : BaseBloodSugarDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }
}
