/*
 * Builds the PC300 device settings screen, with rows for the blood sugar meter, the ECG device and
 * the thermometer. childInitView reads the current device, hides rows that do not apply, hands the
 * device to the settings view model and asks for the thermometer mode whenever the current model
 * reports connected. subUI observes the view model's device config and mode LiveData, fills in the
 * row labels and passes the config on to the home view model. The last mode received is kept in
 * mTempMode and sent to the thermometer screen when that row is tapped.
 */
package com.evvelor.jalrelia.settings

import android.content.Intent
import android.view.View
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.home.viewmodel.Pc300HomeViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.blood.Pc300TempDeviceActivity
import com.evvelor.jalrelia.settings.viewmodel.PC300BleSettingViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class PC300DeviceSettingActivity :
    BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {
    /**
     * Registers the settings view model under the shared tag; the casts of viewModel to
     * PC300BleSettingViewModel further down assume this type.
     */
    override fun injectDeviceSettingVM() {
        injectShareViewModel(
            this,
            PC300BleSettingViewModel::class.java,
            "tag_setting_view_model"
        )
    }

    /**
     * Last thermometer mode code from the view model. It stays 0 until the first value arrives.
     */
    private var mTempMode: Int = 0

    override fun childInitView() {
        super.childInitView()
        binding.view1.visibility = View.GONE
        var deviceInfo = appShareVM.curDevice.value
        deviceInfo?.let {
            // The Kotlin `as` cast throws if homeVM is not a Pc300HomeViewModel. When the version
            // check is true, the blood sugar row is hidden.
            val pc300VersionLess4008 =
                (homeVM as Pc300HomeViewModel).isPc300VersionLess4008(it)
            binding.deviceBlood.clBloodSugar.visibility =
                if (pc300VersionLess4008) View.GONE else View.VISIBLE
            (viewModel as PC300BleSettingViewModel).device = it
        }
        // Fires on every bleConnected emission, but only asks for the mode when the map holds true
        // for the current model. A missing key or false skips the request.
        appShareVM.bleConnected.observe(this) {
            if (it[appShareVM.curModel] == true) {
                LpBleUtil.pc300GetTempMode(viewModel.model)
            }
        }
        // Device type 75 hides both the ECG and blood sugar rows, overriding the visibility set
        // from the version check above.
        deviceInfo = appShareVM.curDevice.value
        if (deviceInfo != null && deviceInfo.deviceType == 75) {
            binding.deviceBlood.clEcg.visibility = View.GONE
            binding.deviceBlood.clBloodSugar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Asking again on each resume refreshes the mode label after returning from the
        // thermometer screen.
        LpBleUtil.pc300GetTempMode(viewModel.model)
    }

    override fun subUI() {
        super.subUI()
        // Observers are registered only when both view models are the PC300 types; otherwise the
        // labels are never filled.
        if (viewModel is PC300BleSettingViewModel && homeVM is Pc300HomeViewModel) {
            (viewModel as PC300BleSettingViewModel).bloodDeviceConfig.observe(this) {
                // A null config leaves the labels unchanged, but the assignment to _pc300Config
                // after this block still runs and stores the null.
                it?.let {
                    binding.deviceBlood.tvGluDevice.text =
                        when (it.glucometerType) {
                            1 -> {
                                Device.PC300_777G.productName
                            }
                            2 -> {
                                Device.PC300_BKM13.productName
                            }
                            4 -> {
                                Device.PC300_Poctor_800.productName
                            }
                            9->{
                                Device.PC300_G427B.productName
                            }
                            else -> {
                                ""
                            }
                        }
                    // For ECG type 1, the label uses the first current sub-model found in
                    // subPc300EcgModels, looked up in the sub-device map. It falls back to the M5
                    // name when either lookup fails. The `!!` cannot fail, because deviceInfo is
                    // only non-null when curEcgModel is non-null.
                    if (it.ecgType == 1) {
                        val curSubModel = appShareVM.curSubModel
                        val curEcgModel =
                            curSubModel.find { subModel -> subModel in LpBleUtil.subPc300EcgModels }
                        val deviceInfoOptional = appShareVM.curSubDevice.value
                        val deviceInfo =
                            if (deviceInfoOptional != null && curEcgModel != null) deviceInfoOptional[curEcgModel] else null
                        deviceInfo?.let {
                            binding.deviceBlood.tvEcgDevice.text =
                                DeviceTools.getProductNameAndSn(
                                    this@PC300DeviceSettingActivity,
                                    curEcgModel!!,
                                    deviceInfo
                                )
                        } ?: run {
                            binding.deviceBlood.tvEcgDevice.text =
                                Device.PC300_M5.productName
                        }
                    } else {
                        // Any ECG type other than 1 shows the H600 product name.
                        binding.deviceBlood.tvEcgDevice.text =
                            Device.PC300_H600.productName
                        // Under a Chinese-language locale the label becomes the literal "H600"
                        // instead.
                        if (TimeUtils.getLocale().language == "zh") {
                            binding.deviceBlood.tvEcgDevice.text = "H600"
                        }
                    }
                }

                (homeVM as Pc300HomeViewModel)._pc300Config.value = it
            }
            (viewModel as PC300BleSettingViewModel).mTempMode.observe(this) {
                mTempMode = it
                // Each pair of mode codes shares one label: 0x11/0x12 ear, 0x21/0x22 adult
                // forehead, 0x31/0x32 children forehead. Any other code shows the object2 string.
                binding.deviceBlood.tvMode.text = when (it) {
                    0x11, 0x12 -> {
                        getString(R.string.ear)
                    }
                    0x21, 0x22 -> {
                        getString(R.string.adult_forehead)
                    }
                    0x31, 0x32 -> {
                        getString(R.string.children_forehead)
                    }
                    else -> {
                        getString(R.string.object2)
                    }
                }
            }


        }
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceBlood.root
    }

    override fun initClick() {
        super.initClick()
        // Only the blood sugar row is gated by switchActionByBle(). The ECG and thermometer rows
        // open without that check.
        binding.deviceBlood.clBloodSugar.singleClick {
            if (switchActionByBle()) {
                AppNavigateUtil.navigatePc300GluDeviceActivity(this)
            }
        }
        binding.deviceBlood.clEcg.singleClick {
            AppNavigateUtil.navigatePc300EcgDeviceActivity(this)
        }
        // The thermometer screen gets the cached mode as the "mTempMode" extra, which is 0 if no
        // mode has arrived yet.
        binding.deviceBlood.rlTemperature.singleClick {
            startActivity(
                Intent(
                    this@PC300DeviceSettingActivity,
                    Pc300TempDeviceActivity::class.java
                ).putExtra("mTempMode", mTempMode)
            )
        }

    }

}
