/*
 * Groups DeviceInfo entries into two mutable lists, my and shared, each starting as an empty list.
 */
package com.evvelor.baselib.data.device

import com.jalrelia.db.room.DeviceInfo

class LinkDevices {
    var my: List<DeviceInfo> = ArrayList()
    var shared: List<DeviceInfo> = ArrayList()
}
