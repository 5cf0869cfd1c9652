/*
 * Shows firmware details for the current device: the version from the "values" intent extra, the
 * serial number from the shared current device, and a recording-duration row for ER1-screen
 * models. initialize sets up the toolbar, then subscribes to curDevice, wires the update button,
 * and fills the static fields. The serial number follows later curDevice changes, but the duration
 * row is computed once.
 */
package com.evvelor.device.ui.settings

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.control.BleControl
import com.jalrelia.device.R
import com.jalrelia.device.databinding.ActivityFirmwareUpdateBinding

class FirmwareUpdateActivity : BaseBindActivity<ActivityFirmwareUpdateBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_firmware_update

    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        binding.toolbar.run {
            initBindingToolbar(this, getString(com.evvelor.common.R.string.firmware_version))
        }
        observer()
        initOnClick()
        initView()
    }

    private fun initView() {
        val firmwareVersion = intent.getStringExtra("values")
        binding.currentVersionValue.text = firmwareVersion
        // This reads the device present at this moment only; the duration row is not refreshed if
        // curDevice changes later.
        appShareVM.curDevice.value?.run {
            if (BleControl.isEr1Screen(appShareVM.curModel)) {
                binding.rlTimeVersion.visibility = View.VISIBLE
                binding.tvTimeTip.visibility = View.VISIBLE
                // Recording duration in hours, derived from the branch code
                var time = 0
                // The branch checks run in order and the first match wins. If none match, time
                // stays 0 and the row shows "0h". For example, a 72-hour branch code gives "72h",
                // and "72" is placed in the tip text.
                if (BranchCodeUtil.is24HLepodPro(branchCode)) {
                    time = 24
                } else if (BranchCodeUtil.is72HLepodPro(branchCode)) {
                    time = 72
                } else if (BranchCodeUtil.is168HLepodPro(branchCode)) {
                    time = 168
                }
                binding.timeVersionValue.text = "${time}h"
                binding.tvTimeTip.text = String.format(getString(com.evvelor.common.R.string.time_version_tip), time.toString())
            }
        }
    }

    private fun initOnClick() {
        binding.newVersionUpdate.singleClick {

        }
    }

    private fun observer() {
        // When the device becomes null, the previously shown serial number stays on screen and
        // only a log line is written.
        appShareVM.curDevice.observe(this) {
            it?.run {
                binding.deviceSnValue.text = deviceSn
            } ?: run {
                LogUtils.d("deviceInfo == null")
            }
        }
    }

}
