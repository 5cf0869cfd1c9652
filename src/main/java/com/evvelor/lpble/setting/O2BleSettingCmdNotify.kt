/*
 * Extends BleSettingCmdNotify with two factories for observers of configuration-update success and
 * failure events.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface O2BleSettingCmdNotify : BleSettingCmdNotify {
    fun initUpdateConfigSuccessObserver(): Observer<InterfaceEvent>

    fun initUpdateConfigFailObserver(): Observer<InterfaceEvent>
}
