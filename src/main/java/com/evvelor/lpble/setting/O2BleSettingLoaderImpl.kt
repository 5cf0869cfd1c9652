/*
 * Handles setting and reset commands for oxygen devices and turns the device's replies into
 * listener callbacks. Each cmd method stores the values it sends in settingValue, stops the
 * real-time task, and then sends the setting through LpBleUtil. Observers registered on event keys
 * check each InterfaceEvent with checkEvent, then call the matching O2BleSettingListener method. A
 * success report pairs the setting type read from the device interface with settingValue, so
 * settingValue must still hold the last command's values when the sync event arrives. Reset
 * observers branch on a Boolean payload and hand failures to a newly built fail observer.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

/**
 * Every command and callback here uses the model passed to the base loader to pick the device
 * interface and to identify the device.
 */
class O2BleSettingLoaderImpl(model: Int) : BaseBleSettingLoader(model), O2BleSettingCmdNotify {

    /**
     * 最近一次下发的配置值
     */
    var settingValue = intArrayOf()

    /**
     * Only the sync result and the factory-reset result are tied to event keys here; the other
     * observers are reached only by delegation or by callers.
     */
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.oxy.sync", initUpdateConfigSuccessObserver())
        registerBleNotify("com.welsanex.ble.oxy.factory.reset", initFactoryResetSuccessObserver())
    }

    /**
     * 初始化设置成功
     */
    override fun initUpdateConfigSuccessObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initUpdateConfigSuccessObserver")
        return Observer<InterfaceEvent> {
            // Events that fail checkEvent for their model are dropped before the listener is cast
            // or called.
            if (!checkEvent(it.model)) return@Observer
            postMsg(it.model) {
                val bi = LpBleUtil.getInterface(model) as OxyBleInterface
                // The type comes from the interface and not from the event, while the values come
                // from the last cmdUpdateConfig call; for example, after cmdSetMotor(2) a non-time
                // setting reports [2].
                val settingsType = bi.settingType
                // 时间同步（SetTIME）的设置结果不回调给客户端
                if (!settingsType.contains("SetTIME")) {
                    (bleCmdListener as O2BleSettingListener).onReceiveUpdateSettingSuccess(model, settingsType, settingValue)
                }

            }
        }
    }

    /**
     * 初始化设置失败
     */
    override fun initUpdateConfigFailObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postMsg(it.model) {
            val bi = LpBleUtil.getInterface(model) as OxyBleInterface
            val settingType = bi.settingType
            (bleCmdListener as O2BleSettingListener).onReceiveUpdateSettingFail(it.model, settingType)
        }
    }

    /**
     * 初始化工厂恢复成功
     */
    override fun initFactoryResetSuccessObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        // The payload must be a Boolean, because any other type makes this cast throw.
        val isSuccess = it.data as Boolean
        // On false, a fresh fail observer is built and given the same event, so checkEvent runs
        // again and the failure callback fires.
        if (isSuccess) (bleCmdListener as O2BleSettingListener).onReceiveFactoryResetSuccess(model)
        else initFactoryResetFailObserver().onChanged(it)
    }

    /**
     * 初始化工厂恢复失败
     */
    override fun initFactoryResetFailObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        (bleCmdListener as O2BleSettingListener).onReceiveFactoryResetFail(model)
    }

    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            val isSuccess = it.data as Boolean
            // Same Boolean dispatch as the factory reset, ending in the reset-all callbacks.
            if (isSuccess) (bleCmdListener as O2BleSettingListener).onReceiveFactoryResetAllSuccess(model)
            else initFactoryResetAllFailObserver().onChanged(it)
        }
    }

    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as O2BleSettingListener).onReceiveFactoryResetAllFail(model)
        }
    }

    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            val isSuccess = it.data as Boolean
            // Same Boolean dispatch, ending in the plain reset callbacks.
            if (isSuccess) (bleCmdListener as O2BleSettingListener).onReceiveResetSuccess(model)
            else initResetFailObserver().onChanged(it)
        }
    }

    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as O2BleSettingListener).onReceiveResetFail(model)
        }
    }

    /**
     * 单个配置
     */
    fun cmdUpdateConfig(type: String, value: Int) {
        // Reset to an empty array and then append one value, so a success report carries exactly
        // this value; cmdSetOxiThr(90) leaves [90].
        settingValue = IntArray(0)
        settingValue += value
        // The setting goes out from inside the stopRtTask callback, so it is sent only after the
        // real-time task has been stopped.
        LpBleUtil.stopRtTask(model) {
            LpBleUtil.o2updateSetting(model, type, value)
        }
    }

    /**
     * 多个配置
     */
    fun cmdUpdateConfig(type: Array<String>, value: IntArray) {
        // The caller's array is kept by reference, so if the caller changes it before the sync
        // event, the success callback reports the changed values.
        settingValue = value
        LpBleUtil.stopRtTask(model) {
            LpBleUtil.o2updateSetting(model, type, value)
        }
    }

    /**
     * 血氧阈值
     */
    fun cmdSetOxiThr(value: Int) = cmdUpdateConfig("SetOxiThr", value)

    /**
     * 血氧开关
     */
    fun cmdSetOxiSwitch(value: Int) = cmdUpdateConfig("SetOxiSwitch", value)

    /**
     * 设置震动马达开关或强度
     */
    fun cmdSetMotor(value: Int) = cmdUpdateConfig("SetMotor", value)

    /**
     * 步数阈值
     */
    fun cmdSetPedtar(value: Int) = cmdUpdateConfig("SetPedtar", value)

    /**
     * 灯模式
     */
    fun cmdSetLightingMode(value: Int) = cmdUpdateConfig("SetLightingMode", value)

    /**
     * 心跳事件上报开关
     */
    fun cmdSetHRSwitch(value: Int) = cmdUpdateConfig("SetHRSwitch", value)

    /**
     * 心率阈值低
     */
    fun cmdSetHRLowThr(value: Int) = cmdUpdateConfig("SetHRLowThr", value)

    /**
     * 心率阈值高
     */
    fun cmdSetHRHighThr(value: Int) = cmdUpdateConfig("SetHRHighThr", value)

    /**
     * 灯光亮度
     */
    fun cmdSetLightStr(value: Int) = cmdUpdateConfig("SetLightStr", value)

    /**
     * SpO2测量开关
     */
    fun cmdSetSpO2SW(value: Int) = cmdUpdateConfig("SetSpO2SW", value)

    /**
     * 蜂鸣器状态设置
     */
    fun cmdSetBuzzer(value: Int) = cmdUpdateConfig("SetBuzzer", value)

    /**
     * 心率阈值高低开关
     */
    fun cmdSetMtSW(value: Int) = cmdUpdateConfig("SetMtSW", value)

    /**
     * 运动中心率阈值
     */
    fun cmdSetMtThr(value: Int) = cmdUpdateConfig("SetMtThr", value)

    /**
     * 设置坐姿提醒功能（久坐提醒）
     */
    fun cmdSetIvSW(value: Int) = cmdUpdateConfig("SetIvSW", value)

    /**
     * 设置久坐超时时间
     *
     * 参数为0时 关闭所有提醒
     */
    fun cmdSetIvThr(value: Int) = cmdUpdateConfig("SetIvThr", value)

    /**
     * 关闭所有提醒
     */
    fun cmdCloseAllReminder() = cmdUpdateConfig("SetIvThr", 0)


    /**
     * 设置组合值
     */
    fun cmdSetComposeValue(type: Array<String>, value: IntArray) = cmdUpdateConfig(type, value)


    /**
     * The observers cast bleCmdListener to O2BleSettingListener without checking, so they depend
     * on this returning true.
     */
    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is O2BleSettingListener
    }
}
