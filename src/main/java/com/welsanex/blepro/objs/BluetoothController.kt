package com.welsanex.blepro.objs

/** Devices found by the running scan, one entry per address. */
object BluetoothController {
    private val devices = mutableListOf<Bluetooth>()

    /** Adds the device; false when its address was already listed (the entry is refreshed). */
    @JvmStatic
    @Synchronized
    fun addDevice(b: Bluetooth): Boolean {
        val index = devices.indexOfFirst { it.macAddr == b.macAddr }
        if (index >= 0) {
            devices[index] = b
            return false
        }
        devices.add(b)
        return true
    }

    @JvmStatic
    @Synchronized
    fun getDevices(): ArrayList<Bluetooth> = ArrayList(devices)

    @JvmStatic
    @Synchronized
    fun clear() {
        devices.clear()
    }
}
