/*
 * Lets the user choose a single heart-rate threshold from a fixed list for the device model. The
 * intent extra "type" picks the lower limit when it is 1 and the upper limit for any other nonzero
 * value. initView reads type, and resetConfigUi then builds the adapter from the current config
 * value and the model's list. A click sends the chosen entry through O2BleSettingViewModel, and
 * subUI observes o2Config to move the selected marker.
 */
package com.evvelor.jalrelia.settings.o2

import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.jalrelia.settings.adapter.UpperLowerThresholdAdapter
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.device.databinding.ActivityUpperLowerThresholdBinding

class UpperLowerThresholdActivity : BaseO2ItemBleSettingActivity<ActivityUpperLowerThresholdBinding>() {
    /**
     * 0 means no type was given, 1 selects the low threshold, and any other value selects the high
     * one.
     */
    var type: Int = 0
    private lateinit var adapter: UpperLowerThresholdAdapter
    override fun getLayoutId(): Int {
        return com.jalrelia.device.R.layout.activity_upper_lower_threshold
    }

    override fun initView(config: O2Config?) {
        //心率上下限
        if (intent != null) {
            // A missing extra yields 0, which leads to finish.
            type = intent.getIntExtra("type", 0)
            if (type == 0) {
                finish()
            }
        }
    }

    override fun resetConfigUi(config: O2Config?) {
        config?.let {
            // This string is parsed to an int and becomes the adapter's selected value.
            val data: String = if (type == 1) {
                it.heartRateLowThr
            } else {
                it.heartRateHighThr
            }

            val dataList: List<String> = if (type == 1) {
                O2SettingValueConfig.prLowThresholdList(viewModel.model)
            } else {
                O2SettingValueConfig.prHighThresholdList(viewModel.model)
            }

            // A new adapter is built and attached each time resetConfigUi runs with a non-null
            // config.
            adapter = UpperLowerThresholdAdapter(data.toInt(), dataList.toMutableList())
            initRecycler(this, binding.rlUpperLowerThreshold)
            binding.rlUpperLowerThreshold.adapter = adapter
            // Sends the list entry at the clicked position as an int, e.g. position 2 of
            // ["40","45","50"] sends 50.
            adapter.setOnItemClickListener { _, _, position ->
                if (type == 1) {
                    (viewModel as O2BleSettingViewModel).o2SetHRLowThr(
                        this,
                        dataList.get(position).toInt()
                    )
                } else {
                    (viewModel as O2BleSettingViewModel).o2SetHRHighThr(
                        this,
                        dataList.get(position).toInt()
                    )
                }
            }
        }
    }

    override fun initClick(config: O2Config?) {
    }

    override fun subUI() {
        (viewModel as O2BleSettingViewModel).o2Config.observe(this) {
            // A null config is ignored; otherwise the selection follows the new config without
            // rebuilding the list.
            if (it != null) {
                adapter.curValue = (
                    if (type == 1) {
                        it.heartRateLowThr
                    } else {
                        it.heartRateHighThr
                    }.toInt()
                )
                // Redraws the whole list, because both the old and the new selected rows change.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setDestroyNeedRt(model: Int): Boolean {
        // Returns true for every model.
        return true
    }
}
