/*
 * Shows the settings screen for the device models handled below, revealing a block per model and
 * letting the user change language and volume. A tap on the language or volume row needs a
 * TmbConfig cached on the view model. If none is cached, the tap requests it, and the event-bus
 * observer set up in childInitView stores the reply and refreshes the labels. After that, a picker
 * edits the cached config in place and sends the whole config back with LpBleUtil.tmbSetConfig.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.TmbConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Bp3CBleSettingsViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class Bp3CSettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {
    /**
     * Registers Bp3CBleSettingsViewModel under the shared tag, and the casts to
     * Bp3CBleSettingsViewModel further down depend on the view model being this type.
     */
    override fun injectDeviceSettingVM() {
        injectShareViewModel(
            this, Bp3CBleSettingsViewModel::class.java, "tag_setting_view_model"
        )
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceBp3C.root
    }

    override fun childInitView() {
        super.childInitView()

        // Model 167 reveals llBp3b, models 131, 132, 188 and 189 reveal llBp3c, and any other
        // model leaves both blocks untouched.
        when (viewModel.model) {
            131, 132 -> {
                binding.deviceBp3C.llBp3c.visibility = View.VISIBLE
            }

            167 -> {
                binding.deviceBp3C.llBp3b.visibility = View.VISIBLE
            }

            188 -> {
                binding.deviceBp3C.llBp3c.visibility = View.VISIBLE
            }

            189 -> {
                binding.deviceBp3C.llBp3c.visibility = View.VISIBLE
            }
        }

        // Each reply is cached on the view model before the labels change, so later taps on the
        // language and volume rows find a non-null tmbConfig; model 167 caches the config but gets
        // no label update.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.get.config").observe(this) {
            val config = it.data as TmbConfig
            LogUtils.d("config = $config")
            (viewModel as Bp3CBleSettingsViewModel).tmbConfig = config

            when (viewModel.model) {
                131, 132, 188, 189 ->{
                    setLang(config.language)
                    setVolume(config.volume)
                }
            }
        }
    }

    private fun setLang(language: Int) {
        // Language codes 0 to 4 map to labels, and any other code is shown as English.
        val str = when (language) {
            0 -> getString(com.evvelor.common.R.string.english)
            1 -> getString(com.evvelor.common.R.string.german)
            2 -> getString(com.evvelor.common.R.string.italian)
            3 -> getString(com.evvelor.common.R.string.spanish)
            4 -> getString(com.evvelor.common.R.string.french)

            else -> getString(com.evvelor.common.R.string.english)
        }
        binding.deviceBp3C.tv1.text = str
    }

    private fun setVolume(volume: Int) {
        // Volume codes 0, 1 and 2 map to mute, low and high, and any other value is shown as high.
        val str = when (volume) {
            0 -> getString(com.evvelor.common.R.string.mute)
            1 -> getString(com.evvelor.common.R.string.low)
            2 -> getString(com.evvelor.common.R.string.high)

            else -> getString(com.evvelor.common.R.string.high)
        }
        binding.deviceBp3C.tv2.text = str
    }

    override fun initClick() {
        super.initClick()

        binding.deviceBp3C.rlLang.singleClick { // 点击切换语言：
            val config = (viewModel as Bp3CBleSettingsViewModel).tmbConfig
            // Without a cached config the tap only requests one, so the user has to tap again once
            // the reply has arrived.
            if (config != null) {
                if (switchActionByBle()) {
                    showSettingOptions(true, config.language)
                }
            } else {
                getDeviceBleConfig()
            }
        }
        binding.deviceBp3C.rlVolume.singleClick { // 点击音量大小
            val config = (viewModel as Bp3CBleSettingsViewModel).tmbConfig
            if (config != null) {
                if (switchActionByBle()) {
                    showSettingOptions(false, config.volume)
                }
            } else {
                getDeviceBleConfig()
            }
        }

        // The interval row opens its own screen instead of a picker and does not need a cached
        // config.
        binding.deviceBp3C.rlX3IntervalTime.singleClick {
            if (switchActionByBle()) {
                AppNavigateUtil.navigateMeasureIntervalActivity(this)
            }
        }

    }

    /**
     * Builds a one-column picker for either language or volume; on confirm it updates the label,
     * writes the choice into the cached config and sends that config to the device.
     */
    private fun showSettingOptions(isLang: Boolean, curValue: Int) {
        // Models 188 and 189 offer only English and French but keep their device codes 0 and 4, so
        // picker rows and codes differ there; volume needs no code pairs because its row index
        // equals its code.
        val options = if (isLang) {
            when (viewModel.model) {
                188, 189 -> {
                    listOf(
                        0 to getString(com.evvelor.common.R.string.english),
                        4 to getString(com.evvelor.common.R.string.french),
                    )
                }

                else -> {
                    listOf(
                        0 to getString(com.evvelor.common.R.string.english),
                        1 to getString(com.evvelor.common.R.string.german),
                        2 to getString(com.evvelor.common.R.string.italian),
                        3 to getString(com.evvelor.common.R.string.spanish),
                        4 to getString(com.evvelor.common.R.string.french),

                        )
                }
            }
        } else emptyList()

        val list = if (isLang) {
            options.map { it.second }
        } else {
            listOf(
                getString(com.evvelor.common.R.string.mute),
                getString(com.evvelor.common.R.string.low),
                getString(com.evvelor.common.R.string.high),
            )
        }
        // Example: model 188 with language code 4 has option codes [0, 4], so the picker starts on
        // row 1.
        var curValue = curValue
        if (isLang) {
            // Map the language code to its position in the picker list
            curValue = options.map { it.first }.indexOf(curValue)
        }

        (viewModel as Bp3CBleSettingsViewModel).tmbConfig?.let { config ->
            OptionsPickerBuilder(this@Bp3CSettingsActivity) { options1, _, _, _ ->
                if (isLang) {
                    // The row index is turned back into a device code, so picking French on model
                    // 188 (row 1) stores code 4, not 1.
                    val language = options[options1].first
                    setLang(language)
                    config.language = language
                } else {
                    // For volume the row index 0, 1 or 2 is used directly as the code.
                    setVolume(options1)
                    config.volume = options1
                }

                // The cached config was changed in place, so the view model's copy already holds
                // the new value when this call is made.
                LpBleUtil.tmbSetConfig(viewModel.model, config)
            }.setCancelText(getString(com.evvelor.common.R.string.cancel))
                .setSubmitText(getString(com.evvelor.common.R.string.sure)).setSubmitColor(
                    getColor(
                        com.evvelor.baselib.R.color.color_3784fb
                    )
                ).setCancelColor(
                    getColor(
                        com.evvelor.baselib.R.color.color_3784fb
                    )
                ).setTextColorCenter(
                    getColor(
                        com.evvelor.baselib.R.color.color_black
                    )
                ).setTextColorOut(
                    getColor(
                        com.evvelor.baselib.R.color.color_999999
                    )
                ).setContentTextSize(22).setLineSpacingMultiplier(2f).setSelectOptions(
                    config.volume
                ).build<String>().apply {
                    setPicker(list)
                    // The selection is set again after setPicker from curValue, which for language
                    // is the row index found above, in place of the config.volume given to the
                    // builder.
                    setSelectOptions(curValue)
                    show()
                }
        }
    }

    /**
     * Sends a config request only when switchActionByBle() returns true; the answer is handled by
     * the observer registered in childInitView.
     */
    override fun getDeviceBleConfig() {
        if (switchActionByBle()) {
            LpBleUtil.getConfig(viewModel.model)
        }
    }
}
