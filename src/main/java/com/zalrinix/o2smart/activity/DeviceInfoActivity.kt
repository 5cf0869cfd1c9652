/*
 * Shows the stored device data from SpUtils.getDeviceData as text under a "device info:" heading,
 * with the device-info title. Connection-state changes are ignored.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.SpUtils
import kotlinx.android.synthetic.main.activity_device_info.*

class DeviceInfoActivity : BaseActivity() {
    override fun setContentData() {
        deviceInfo.text = "\ndevice info:\n"+SpUtils.getDeviceData(this)
    }
    override fun onConnectState(state: Boolean) {

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_device_info
    }

    override fun getTitleResId(): Int {
        return R.string.device_info
    }

}
