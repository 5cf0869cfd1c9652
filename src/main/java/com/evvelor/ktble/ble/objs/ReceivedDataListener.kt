/*
 * Callback that Response calls with each checksum-verified BPM frame, from the header through the
 * check byte.
 */
package com.evvelor.ktble.ble.objs

interface ReceivedDataListener {
    fun onReceived(bytes: ByteArray)
}
