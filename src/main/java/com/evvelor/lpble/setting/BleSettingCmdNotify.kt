/*
 * Declares the observer factories every setting loader implements for factory-reset, full
 * factory-reset and reset outcomes. Each returns an Observer of InterfaceEvent, which a loader can
 * register against an event name.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface BleSettingCmdNotify {
    /**
     * 恢复出厂设置成功
     */
    fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent>

    /**
     * 恢复出厂设置失败
     */
    fun initFactoryResetFailObserver(): Observer<InterfaceEvent>

    /**
     * 恢复出厂设置所有失败
     */
    fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent>

    /**
     * 恢复出厂设置所有成功
     */
    fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent>

    /**
     * 复位成功
     */
    fun iniResetSuccessObserver(): Observer<InterfaceEvent>

    /**
     * 复位失败
     */
    fun initResetFailObserver(): Observer<InterfaceEvent>
}
