/*
 * Adds an observer factory for set-config results to the base setting notifications.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface OxyIIBleSettingCmdNotify : BleSettingCmdNotify {
    fun initSetConfigResultObserver(): Observer<InterfaceEvent>
}
