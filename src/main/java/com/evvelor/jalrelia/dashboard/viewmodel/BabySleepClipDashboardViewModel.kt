/*
 * Publishes the clip's realtime parameters as LiveData and keeps a persisted low-battery alarm
 * flag that reads true until resetLowBatteryAlarm stores another value.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class BabySleepClipDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    val _rtData by lazy {
        MutableLiveData<BbsmP1BleResponse.RtParam>()
    }
    var rtData: LiveData<BbsmP1BleResponse.RtParam> = _rtData


    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        _rtData.value = event.data as BbsmP1BleResponse.RtParam
    }

    //Need alarm when battery is low
    fun needLowBatteryAlarm(): Boolean{
        // Reads and writes use the same literal key, so both must change together or the stored
        // value is lost.
        return dataStoreUtils.getData("bb_clip_low_battery_alarm", true)
    }
    fun resetLowBatteryAlarm(value: Boolean){
        dataStoreUtils.putData("bb_clip_low_battery_alarm", value)
    }
}
