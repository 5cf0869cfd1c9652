package com.evvelor.ktble.ble.objs

interface ReceivedListener {
    /**
     * Receives each parsed BP2 frame whose CRC matches.
     */
    fun onReceived(bleResponse: Response.BleResponse?) {}

    /**
     * Receives the same frame whole, header to CRC.
     */
    fun onRaw(data: ByteArray?) {}
}
