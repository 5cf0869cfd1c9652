/*
 * Adds a blood-pressure config notification observer to the shared setting observer factories.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface Bp2BleSettingsCmdNotify : BleSettingCmdNotify {
    /**
     * 血压配置信息通知
     */
    fun initBpConfigInfoObserver(): Observer<InterfaceEvent>
}
