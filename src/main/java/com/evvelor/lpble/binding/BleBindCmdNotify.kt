/*
 * Builders for the observers of the three binding steps; each loader supplies its own handling.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface BleBindCmdNotify {

    fun initSyncTimeObserver(): Observer<InterfaceEvent>
    fun initGetInfoObserver(): Observer<InterfaceEvent>
    fun initGetConfigObserver(): Observer<InterfaceEvent>
}
