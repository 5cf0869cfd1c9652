/*
 * Exposes two byte constants, 0x00 and 0x01, naming module types.
 */
package com.evvelor.r1adapterlib

class const_ {
    companion object {
        val MODULE_TYPE_WIFI: Byte = 0x00
        val MODULE_TYPE_BLE: Byte = 0x01
    }
}
