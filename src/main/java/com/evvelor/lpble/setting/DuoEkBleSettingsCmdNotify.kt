/*
 * Extends the shared setting observer factories with success and failure observers for ER1
 * configuration.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface DuoEkBleSettingsCmdNotify : BleSettingCmdNotify {

    /**
     * 配置ER1成功
     */
    fun initEr1ConfigSuccessObserver(): Observer<InterfaceEvent>

    /**
     * 配置ER1失败
     */
    fun initEr1ConfigFailObserver(): Observer<InterfaceEvent>
}
