/*
 * Holds one ViewModelStore for a named scope and tracks the lifecycle owners using it. Each
 * registered owner gets an observer. When the last owner is destroyed, the store is cleared and
 * its entry is removed from the global vMStores map, so a later injection under that name starts
 * fresh.
 */
package com.evvelor.baselib.mvvm.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VMStore : ViewModelStoreOwner {
    private val bindTargets = mutableListOf<LifecycleOwner>()

    /**
     * Registering is idempotent per host: a host already in bindTargets does not get a second
     * observer.
     */
    fun register(host: LifecycleOwner) {
        if (!bindTargets.contains(host)) {
            bindTargets.add(host)
            host.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        host.lifecycle.removeObserver(this)
                        bindTargets.remove(host)
                        // Once no owner is bound any more, clear the store and drop its scope
                        if (bindTargets.isEmpty()) {
                            vMStores.entries.find { it.value == this@VMStore }?.let { entry ->
                                vmStore?.clear()
                                vMStores.remove(entry.key)
                            }
                        }
                    }
                }
            })
        }
    }

    private var vmStore: ViewModelStore? = null
    /**
     * The store is created on first read and reused afterwards, so every host in the scope gets
     * the same store.
     */
    override val viewModelStore: ViewModelStore get() =
        if (vmStore == null) {
            ViewModelStore().also { vmStore = it }
        } else {
            vmStore!!
        }
}
