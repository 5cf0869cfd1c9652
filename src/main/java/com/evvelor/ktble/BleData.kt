/*
 * Holds process-wide Bluetooth connection state in companion fields that any code may read or set.
 */
package com.evvelor.ktble

import com.evvelor.baselib.obj.Bluetooth

class BleData {
    companion object{
        var bluetooth: Bluetooth? = null
        var isConnected: Boolean = false
        var isConnecting: Boolean = false
    }
}
