package com.welsanex.blepro.observer

interface BleChangeObserver {
    /** state is one of LpBleUtil.State: 1 connected, 2 disconnected, 3 connecting. */
    fun onBleStateChanged(model: Int, state: Int)
}
