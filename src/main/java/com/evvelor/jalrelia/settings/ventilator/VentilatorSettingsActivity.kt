/*
 * Shows a ventilator's settings screen: the Wi-Fi row label and the remaining-life state of three
 * consumables (filter, mask and tubing). On initialize it asks the home view model to load
 * consumables info, then observes two sources: the settings view model's Wi-Fi config and the home
 * view model's supply info. Each emission redraws the matching views. Tapping a consumable row
 * opens the reminder screen with that item's index, and tapping the Wi-Fi row opens the setup
 * screen only when switchActionByBle() allows it. Both view models are used through casts, so they
 * must be the ventilator types.
 */
package com.evvelor.jalrelia.settings.ventilator

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.ventilator.VentilatorConsumablesInfo
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.home.viewmodel.VentilatorMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.bp.Bp2WifiSetupActivity
import com.evvelor.jalrelia.settings.viewmodel.VentilatorBleSettingsViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class VentilatorSettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {
    override fun injectDeviceSettingVM() {
        // Registers the ventilator settings view model under the key "tag_setting_view_model";
        // observer() later casts viewModel to this same type.
        injectShareViewModel(this,VentilatorBleSettingsViewModel::class.java,"tag_setting_view_model")
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED, and launching a later-registered one fails.
     */
    private val wifiRequestDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {

            }
        }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        (homeVM as VentilatorMainViewModel).getVentilatorConsumablesInfo {  }
        observer()
    }

    private fun observer() {
        (viewModel as VentilatorBleSettingsViewModel).wifiConfig.observe(this) { config ->
            LogUtils.d("设备当前WIFI配网状态 config = $config")
            // The update label appears only when the Wi-Fi and server states both equal 2; any
            // other pair, such as Wi-Fi 2 with server 1, shows the plain Wi-Fi settings label.
            if (config.wifi.state == 2 && config.server.state == 2) {
                binding.deviceVentilator.tvWifiSetting.text = getText(com.evvelor.common.R.string.update_wifi_configuration)
            } else {
                binding.deviceVentilator.tvWifiSetting.text = getText(com.evvelor.common.R.string.wifi_settings)
            }
        }

        (homeVM as VentilatorMainViewModel).supplyInfo.observe(this) {
            refreshSupplyView(it)
        }
    }

    /**
     * Each row follows one rule. It is blank when either of its two fields is null, and shows
     * "expired" in orange when the expired-days count is 0. For a positive count it shows the used
     * text, then lifecycle minus expired days, then the day label: a lifecycle of 90 with 30
     * expired days gives 60. A negative count leaves the row blank.
     */
    private fun refreshSupplyView(supplyInfo: VentilatorConsumablesInfo?) {
        LogUtils.d("refreshSupplyView  $supplyInfo")
        supplyInfo?.let {
            // Colors are reset to black first so a row that turned orange on an earlier refresh
            // does not stay orange once its count is no longer 0.
            binding.deviceVentilator.filterValue.setTextColor(getColor(com.evvelor.baselib.R.color.color_black))
            binding.deviceVentilator.maskValue.setTextColor(getColor(com.evvelor.baselib.R.color.color_black))
            binding.deviceVentilator.tubeValue.setTextColor(getColor(com.evvelor.baselib.R.color.color_black))
            if (supplyInfo.filterCottonExpiredDays == null || supplyInfo.filterCottonLifeCycle == null) {
                binding.deviceVentilator.filterValue.text = ""
            } else {
                binding.deviceVentilator.filterValue.text =  if (supplyInfo.filterCottonExpiredDays == 0) {
                    binding.deviceVentilator.filterValue.setTextColor(getColor(com.evvelor.baselib.R.color.color_ff8c39))
                    getString(com.evvelor.common.R.string.expired)
                } else if (supplyInfo.filterCottonExpiredDays!! > 0) {
                    getString(com.evvelor.common.R.string.used) + (supplyInfo.filterCottonLifeCycle!! - supplyInfo.filterCottonExpiredDays!!) + getString(com.evvelor.common.R.string.day)
                } else {
                    ""
                }
            }
            if (supplyInfo.faceShieldExpiredDays == null || supplyInfo.faceShieldLifeCycle == null) {
                binding.deviceVentilator.maskValue.text = ""
            } else {
                binding.deviceVentilator.maskValue.text =  if (supplyInfo.faceShieldExpiredDays == 0) {
                    binding.deviceVentilator.maskValue.setTextColor(getColor(com.evvelor.baselib.R.color.color_ff8c39))
                    getString(com.evvelor.common.R.string.expired)
                } else if (supplyInfo.faceShieldExpiredDays!! > 0) {
                    getString(com.evvelor.common.R.string.used) + (supplyInfo.faceShieldLifeCycle!! - supplyInfo.faceShieldExpiredDays!!) + getString(com.evvelor.common.R.string.day)
                } else {
                    ""
                }
            }
            if (supplyInfo.respiratoryTubingExpiredDays == null || supplyInfo.respiratoryTubingLifeCycle == null) {
                binding.deviceVentilator.tubeValue.text = ""
            } else {
                binding.deviceVentilator.tubeValue.text =  if (supplyInfo.respiratoryTubingExpiredDays == 0) {
                    binding.deviceVentilator.tubeValue.setTextColor(getColor(com.evvelor.baselib.R.color.color_ff8c39))
                    getString(com.evvelor.common.R.string.expired)
                } else if (supplyInfo.respiratoryTubingExpiredDays!! > 0) {
                    getString(com.evvelor.common.R.string.used) + (supplyInfo.respiratoryTubingLifeCycle!! - supplyInfo.respiratoryTubingExpiredDays!!) + getString(com.evvelor.common.R.string.day)
                } else {
                    ""
                }
            }
        } ?: run {
            // With no info at all, the three rows are blanked but keep whatever text color they
            // had.
            binding.deviceVentilator.filterValue.text = ""
            binding.deviceVentilator.maskValue.text = ""
            binding.deviceVentilator.tubeValue.text = ""
        }
    }

    override fun initClick() {
        super.initClick()
        // The index passed is 0 for the filter, 1 for the mask and 2 for the tubing row.
        binding.deviceVentilator.rlFilter.singleClick { AppNavigateUtil.navigateVentilatorSupplyReminderActivity(this, 0) }
        binding.deviceVentilator.rlMask.singleClick { AppNavigateUtil.navigateVentilatorSupplyReminderActivity(this, 1) }
        binding.deviceVentilator.rlTube.singleClick { AppNavigateUtil.navigateVentilatorSupplyReminderActivity(this, 2) }
        binding.deviceVentilator.rlWifiSetting.singleClick {
            // The setup screen opens only when switchActionByBle() returns true; otherwise this
            // click does nothing here.
            if (switchActionByBle()) {
                wifiRequestDataLauncher.launch(Intent(this, Bp2WifiSetupActivity::class.java))
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Hands the ventilator section's root view to the base class as this device's own layout.
     */
    override fun getDeviceSelfLayout(): View = binding.deviceVentilator.root
}
