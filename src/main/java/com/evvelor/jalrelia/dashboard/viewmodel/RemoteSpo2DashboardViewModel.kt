/*
 * Remote SpO2 dashboard view model that ignores realtime device events. Instead it offers a lazily
 * created alarm connection and a per-device reminder switch read from the data store.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.remotelinkerlib.service.LinkerAlarmConn
import com.evvelor.jalrelia.dashboard.base.BaseSpo2DashboardViewModel
import com.jalrelia.db.room.DeviceInfo

class RemoteSpo2DashboardViewModel(model: Int) : BaseSpo2DashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        //Do nothing
    }

    /**
     * Created on first access and then reused for the life of the view model.
     */
    val linkerAlarmConn by lazy {
        LinkerAlarmConn()
    }

    /**
     * With no device, the key's default is returned without touching the store. Otherwise the key
     * is built for the device, and the same default is used when nothing is stored.
     */
    fun getCurExceptionReminderSwitch(curDevice: DeviceInfo?): Boolean = if (curDevice != null) {
        dataStoreUtils.getData(
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(
                curDevice,
                true
            ), AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
        )
    } else {
        AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
    }
}
