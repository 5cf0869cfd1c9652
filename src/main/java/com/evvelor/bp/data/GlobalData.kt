/*
 * Companion fields hold the current device, its name and its info for the whole process; each is
 * null until assigned.
 */
package com.evvelor.bp.data

import com.evvelor.baselib.dto.BleDeviceInfo
import com.evvelor.baselib.realm.dto.bp.BeDevice

class GlobalData {
    companion object {
        var device: BeDevice? = null
        var deviceName: String? = null
        var info: BleDeviceInfo? = null
    }
}
