/*
 * No-argument callback that calls delDevice on its fragment.
 */
package com.evvelor.bpw.fragment

/**
 * 删除设备回调
 */
internal class DelDeviceAction(private val fragment: BpwSettingsFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.delDevice()
    }
}
