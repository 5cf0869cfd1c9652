/*
 * Adds an ER1 configuration result callback, reported as a boolean, to the shared setting
 * callbacks.
 */
package com.evvelor.lpble.setting

interface DuoEkBleSettingsListener : BleSettingListener {
    /**
     * ER1配置成功
     */
    fun onReceiveSettingConfigObserver(res: Boolean)
}
