/*
 * On each resume, shows two views of the connected device's info: the raw O2Constant.deviceInfo
 * string and the toStringN output of the parsed sO2Device.
 */
package com.evvelor.lib.jalrelia.activity

import androidx.databinding.DataBindingUtil
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.databinding.ActivityDeviceInfoBinding

class DeviceInfoActivity : BaseActivity() {

    internal lateinit var binding: ActivityDeviceInfoBinding

    override fun getTitleResId(): Int {
        return R.string.device_info
    }

    override fun setMyContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_info)
    }
    override fun onResume() {
        super.onResume()
        // Cleared first because the parsed section is appended, so text from an earlier resume
        // would otherwise build up.
        binding.tvInfo.text = ""
        if (O2Constant.deviceInfo != null && O2Constant.deviceInfo.length != 0) {
            binding.tvInfo.text = "device info 0:\n" + O2Constant.deviceInfo
        }
        if (O2Constant.sO2Device != null) {
            binding.tvInfo.append("\n\ndevice info 1:\n" + O2Constant.sO2Device.toStringN())
        }
        // With no parsed device, this replaces the whole text, including any raw info set above.
        if (O2Constant.sO2Device == null) {
            binding.tvInfo.text = " nothing to show device info !"
        }
    }
}
