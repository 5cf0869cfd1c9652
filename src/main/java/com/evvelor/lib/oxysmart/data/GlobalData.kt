/*
 * Process-wide mutable connection state (flags, current device, Bluetooth info, admin flag) kept
 * in companion fields that every caller shares.
 */
package com.evvelor.lib.oxysmart.data

import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice

class GlobalData {
    companion object {
        var isConnecting: Boolean = false
        var isConnected: Boolean = false
        var deviceName: String? = null
        var device: OxySmartDevice? = null

        //蓝牙信息
        var bluetooth: Bluetooth? = null

        //超级用户模式
        var adminMode = false
    }
}
