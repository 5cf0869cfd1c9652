package com.welsanex.blepro.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsanex.blepro.BleServiceHelper

/**
 * Ble interface lifecycle observer: while its owner lives, the observer hears the connection
 * state changes of the given models.
 */
class BIOL(private val observer: BleChangeObserver, private val models: IntArray) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        models.forEach {
            BleServiceHelper.getBleServiceHelper().getInterface(it)?.onSubscribe(observer)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        models.forEach {
            BleServiceHelper.getBleServiceHelper().getInterface(it)?.detach(observer)
        }
    }
}
