/*
 * Sets up the generic device settings screen. It registers DefaultDeviceSettingViewModel as a
 * shared view model, gives the base class no device-specific layout, and shows or hides rows of
 * the shared settings binding according to appShareVM.curDeviceType. For type 7 it also skips the
 * base class's connection-change observation.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.DefaultDeviceSettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class DefaultDeviceSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        // The tag is the same string that DuoEkSettingsActivity uses for its own view model, so
        // both screens register their view models under one key.
        injectShareViewModel(DefaultDeviceSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun getDeviceSelfLayout(): View? {
        // Returning null means only the common rows of the settings layout are used.
        return null
    }

    override fun setDeviceConnectChangeObserve() {
        // Only type 7 skips the base connection-change observer; every other type keeps the
        // inherited behaviour.
        if (appShareVM.curDeviceType != 7){
            super.setDeviceConnectChangeObserve()
        }
    }

    override fun childInitView() {
        LogUtils.d("childInitView, " + appShareVM.curDevice.value)
        LogUtils.d("childInitView, " + appShareVM.curDeviceType)
        // A type not listed here changes nothing, so its rows keep the visibility set by the
        // layout or the base class. For example, type 3 only makes the factory-reset row visible,
        // and type 79 only makes the firmware row visible.
        when (appShareVM.curDeviceType) {
            3,
            4 -> {
                //显示恢复出厂设置视图
                binding.restoreFactorySettings.visibility = View.VISIBLE
            }
            7 -> {
                //隐藏设备状态栏提示
                binding.tvCurrentDeviceBleState.visibility = View.GONE
                //隐藏固件升级视图
                binding.firmwareVersion.visibility = View.GONE
                //隐藏恢复出厂设置视图
                binding.restoreFactorySettings.visibility = View.GONE
                //隐藏分割线
                binding.view1.visibility = View.GONE
            }
            // Types 77 and 78 hide the same rows as 23 and 71, and also hide the operation guide
            // bubble.
            77,
            78 -> {
                //气泡隐藏
                binding.rlOperationGuide.visibility = View.GONE
                //隐藏恢复出厂设置视图
                binding.restoreFactorySettings.visibility = View.GONE
                //隐藏分割线
                binding.view1.visibility = View.GONE
            }
            51,
            79 -> {
                //显示固件升级视图
                binding.firmwareVersion.visibility = View.VISIBLE
            }
            23,
            71 -> {
                //隐藏恢复出厂设置视图
                binding.restoreFactorySettings.visibility = View.GONE
                //隐藏分割线
                binding.view1.visibility = View.GONE
            }
        }
    }
}
