/*
 * Shows and edits the reminder setting for one ventilator consumable (filter, mask or tube),
 * chosen by the intent's "data" extra. On start it reads two values for the current device: the
 * saved reminder switch from dataStoreUtils, and the cycle length from the home
 * VentilatorMainViewModel's supplyInfo. Switch taps go straight to the home view model. A picked
 * cycle day is shown at once and uploaded through SupplySettingViewModel, and the home view model
 * hears of it only after a successful upload. Both view models must be injected under their tags
 * in initShareViewModel before the lateinit fields are read.
 */
package com.evvelor.jalrelia.settings.ventilator

import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.databinding.ActivitySupplyReminderBinding
import com.evvelor.jalrelia.home.viewmodel.VentilatorMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.DeviceInfo

class SupplyReminderActivity: BaseBindActivity<ActivitySupplyReminderBinding>() {

    /**
     * Filled by injection under the tag registered in initShareViewModel, and cast to
     * SupplySettingViewModel when a cycle is uploaded.
     */
    @HomeVMScope("tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    @HomeVMScope("tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    private var pvOptions: OptionsPickerView<String>? = null

    /**
     * Consumable kind from the intent: 1 is mask, 2 is tube, anything else is filter. It is also
     * passed to the view models and to the cycle range lookup.
     */
    var type = 0
    /**
     * Current cycle length in days. 0 means none is known, so the label shows empty text and the
     * picker opens at the range's default.
     */
    var cycleDay = 0

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(SupplySettingViewModel::class.java, "tag_setting_view_model")
        injectShareViewModel(VentilatorMainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_supply_reminder
    }

    override fun initialize(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("data", 0)
        val stringId = when(type) {
            1 -> {
                com.evvelor.common.R.string.supply_mask
            }
            2 -> {
                com.evvelor.common.R.string.supply_tube
            }
            else -> {
                com.evvelor.common.R.string.supply_filter
            }
        }
        initBindingToolbar(binding.toolbar, stringId)

        // The view is filled only if a device is already selected at this point. Otherwise neither
        // the switch nor the cycle row gets a listener.
        appShareVM.curDevice.value?.let { initView(it) }

    }

    private fun initView(d: DeviceInfo) {
        val supplyInfo = (homeVM as VentilatorMainViewModel).supplyInfo.value
        val curPair = when(type) {
            1 -> {
                dataStoreUtils.getData(buildKeyWithDeviceInfo("ventilator_supply_mask_switch", d), false) to (supplyInfo?.faceShieldLifeCycle ?: 0)
            }
            2 -> {
                dataStoreUtils.getData(buildKeyWithDeviceInfo("ventilator_supply_tube_switch", d), false) to (supplyInfo?.respiratoryTubingLifeCycle ?: 0)
            }
            else -> {
               dataStoreUtils.getData(buildKeyWithDeviceInfo("ventilator_supply_filter_switch", d), false) to (supplyInfo?.filterCottonLifeCycle ?: 0)
            }
        }
        cycleDay = curPair.second
        binding.reminderSwitch.isChecked = curPair.first
        binding.cycleValue.text = if (cycleDay == 0) ""
        else "$cycleDay${getString(com.evvelor.common.R.string.day)}"

        binding.reminderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user taps, not programmatic changes
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            val device = appShareVM.curDevice.value
            if (device != null) {
                (homeVM as VentilatorMainViewModel).onChangeSupplySwitch(type, device, isChecked)
            }
        }


        binding.rlCycle.singleClick {
            showCycleDayDialog(type) {
                // The label is updated before the upload result arrives, so after a failed upload
                // it still shows the new value while the home view model keeps the old one.
                cycleDay = it.toInt()
                binding.cycleValue.text = "$cycleDay${getString(com.evvelor.common.R.string.day)}"

                val device = appShareVM.curDevice.value
                if (device != null) {
                    showLoadingView(true)
                    (viewModel as SupplySettingViewModel).uploadSupplyInfo(device.deviceSn, type, cycleDay) {
                        showLoadingView(false)
                        if (it)
                            (homeVM as VentilatorMainViewModel).onChangeRecycleDays(type, cycleDay, device)
                    }
                }

            }
        }
    }

    private fun showCycleDayDialog(type: Int, listener: (String) -> Unit) {
        val (options, defaultValue) = SettingDataUtils.getVentilatorSupplyCycleDayRange(type)
        val data = options.map {
            it.toString()
        }

        // Example: with cycleDay 0 the picker opens at defaultValue; with cycleDay 90 it opens at
        // "90", provided that string is in data.
        val day = if (cycleDay == 0) defaultValue else cycleDay

        val labels = emptyList<String>()
        val unit = listOf(getString(com.evvelor.common.R.string.day))

        // The picker gets three columns (empty labels, days, unit), so the chosen day is read from
        // the middle index option2 and preselected in the middle column. If day is not in data,
        // indexOf gives -1 for that column.
        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            listener(data[option2])
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)

            .setSelectOptions(0, data.indexOf(day.toString()), 0)
            .build<String>()

        pvOptions?.setNPicker(labels, data, unit)

        pvOptions?.show()
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
