/*
 * Mutable holder for a status string that starts null and a DeviceInfo list that starts empty.
 */
package com.evvelor.baselib.data.device

import com.jalrelia.db.room.DeviceInfo

class DeviceData {
    var status: String? = null
    var deviceList: List<DeviceInfo> = ArrayList()
}
