package com.welsanex.blepro.observer

/** Told when the BLE service of the helper starts and stops. */
interface BleServiceObserver {
    fun onServiceCreate()
    fun onServiceDestroy()
}
