/*
 * Adds the set-config result observer to the base notify contract for Pf10II loaders.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface Pf10IIBleSettingCmdNotify : BleSettingCmdNotify {
    fun initSetConfigResultObserver(): Observer<InterfaceEvent>
}
