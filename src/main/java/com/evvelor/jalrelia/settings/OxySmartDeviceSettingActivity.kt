/*
 * Device settings screen with one switch, stored under
 * "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE" (default true). The switch is restored from the
 * data store first and the change listener is attached afterwards, and from then on each toggle
 * saves the new state and shows a success toast.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.OxySmartDeviceSettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class OxySmartDeviceSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {


    override fun injectDeviceSettingVM() {
        injectShareViewModel(OxySmartDeviceSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun childInitView() {
        super.childInitView()
        // The whole device section is hidden when fingerNoShortMeasure is true for the current
        // device's branch code; with no current device it stays visible.
        appShareVM.curDevice.value?.let {
            if (BranchCodeUtil.fingerNoShortMeasure(it.branchCode)) {
                binding.deviceOxySmart.root.visibility = View.GONE
            }
        }
        // This is set before the listener is attached, so restoring the stored value neither
        // writes it back nor shows the toast.
        binding.deviceOxySmart.oxyDeviceModeBtn.isChecked = dataStoreUtils.getData(
            "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE",
            true
        )
        setSwitchChangedListener()
    }

    private fun setSwitchChangedListener() {
        binding.deviceOxySmart.oxyDeviceModeBtn.setOnCheckedChangeListener { _, isChecked ->
            dataStoreUtils.putData(
                "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE",
                isChecked
            )
            ToastUtils.showShort(R.string.settings_succeed)
        }

    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceOxySmart.root
    }
}
