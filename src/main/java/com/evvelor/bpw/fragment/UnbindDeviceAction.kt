/*
 * No-argument callback that calls unbindDevice on its fragment.
 */
package com.evvelor.bpw.fragment

/**
 * 解绑设备回调
 */
internal class UnbindDeviceAction(private val fragment: BpwSettingsFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.unbindDevice()
    }
}
