/*
 * Lets the user pick a measurement interval of 1 or 4 for the device. Tapping a row sends
 * o2SetInterval through the shared view model. The o2Config observer then redraws the check marks
 * from storageInterval whenever the config changes, so the choice shows only once the config
 * updates.
 */
package com.evvelor.jalrelia.settings.o2

import android.view.View
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityO2IntervalBinding
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config

class IntervalActivity : BaseO2ItemBleSettingActivity<ActivityO2IntervalBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_o2_interval

    override fun setDestroyNeedRt(model: Int): Boolean {
        return true
    }

    override fun initView(o2Config: O2Config?) {
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.measure_interval)
        binding.toolbar.ivBack.singleClick { finish() }

        // A row whose check image is already visible is the current interval, so tapping it again
        // sends nothing.
        binding.oneClick.singleClick { if (binding.oneImage.visibility != View.VISIBLE)(viewModel as O2BleSettingViewModel).o2SetInterval(this@IntervalActivity, 1) }
        binding.fourClick.singleClick { if (binding.fourImage.visibility != View.VISIBLE)(viewModel as O2BleSettingViewModel).o2SetInterval(this@IntervalActivity, 4)  }

        (viewModel as O2BleSettingViewModel).o2Config.observe(this) {
            it?.apply {
                // Any storageInterval other than 1 marks the four row, including values that are
                // neither 1 nor 4.
                if (it.storageInterval == 1) {
                    binding.oneImage.visibility = View.VISIBLE
                    binding.fourImage.visibility = View.GONE
                } else {
                    binding.fourImage.visibility = View.VISIBLE
                    binding.oneImage.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Left empty; the o2Config observer in initView does the UI refresh instead.
     */
    override fun resetConfigUi(o2Config: O2Config?) {

    }

    override fun initClick(o2Config: O2Config?) {

    }
}
