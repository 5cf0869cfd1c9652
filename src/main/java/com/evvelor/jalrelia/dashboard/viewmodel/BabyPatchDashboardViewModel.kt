/*
 * Passes the model number to BaseDashboardViewModel and exposes a BabyPatchConfig as read-only
 * LiveData backed by a private mutable one. Realtime events are accepted and have no effect.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel
import com.jalrelia.db.room.config.BabyPatchConfig

class BabyPatchDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {

    private val _config = MutableLiveData<BabyPatchConfig>()
    val config: LiveData<BabyPatchConfig>
        get() = _config

    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }

}
