/*
 * Settings screen for the blood device. It uses DefaultDeviceSettingViewModel under the shared
 * settings tag and adds no device-specific section, because getDeviceSelfLayout returns null.
 */
package com.evvelor.jalrelia.settings

import android.os.Bundle
import android.view.View
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.DefaultDeviceSettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class BloodDeviceSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        injectShareViewModel(
            this,
            DefaultDeviceSettingViewModel::class.java,
            "tag_setting_view_model"
        )
    }

    override fun getDeviceSelfLayout(): View? {
        return null
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // After the base setup, this hides the firmwareVersion and restoreFactorySettings rows and
        // view1 from the shared layout.
        with(binding) {
            firmwareVersion.visibility = View.GONE
            restoreFactorySettings.visibility = View.GONE
            view1.visibility = View.GONE
        }
    }


}
