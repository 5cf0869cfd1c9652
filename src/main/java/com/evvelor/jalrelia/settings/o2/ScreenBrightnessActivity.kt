/*
 * Lists the O2 device's screen brightness levels and sends the chosen one through o2SetLightStr.
 * The levels are integers from screeBrightnessList, and each row's label is a string resource
 * found by the row's position. The current level is kept as text in viewModel.selectedPosition,
 * filled from the config's lightStrength by resetConfigUi. A tap updates that text, sends the
 * level and rebinds all rows so only the chosen one shows the tick.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.device.databinding.ActivityScreenBrightnessBinding
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR
import com.jalrelia.device.R as DeviceR

class ScreenBrightnessActivity :
    BaseO2ItemBleSettingActivity<ActivityScreenBrightnessBinding>() {
    override fun getLayoutId(): Int =DeviceR.layout.activity_screen_brightness

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(CommonR.string.screen_brightness_toolbar))
    }

    override fun initView(o2Config: O2Config?) {
        val dataList = O2SettingValueConfig.screeBrightnessList()
        val adpaterMode = object : BaseRecyclerAdapter<Int>(
            this,
            R.layout.item_default_layout,
            dataList.toMutableList()
        ) {
            override fun convert(holder: BaseRecyclerHolder, item: Int, position: Int) {
                holder.getView<AppCompatTextView>(R.id.measure_interval_item_value)!!
                    .text = getString(
                    O2SettingValueConfig.getScreenBrightnessStr(
                        position
                    )
                )
                val imageView = holder.getView<AppCompatImageView>(R.id.measure_interval_item_image)!!
                // The comparison is on strings: a lightStrength of "2" matches item 2, but "02"
                // matches no row, and then no tick is shown.
                if (viewModel.selectedPosition == item.toString()) {
                    imageView.setImageResource(BaseR.drawable.measure_interval_selected)
                } else {
                    // Clearing the image stops a recycled row from keeping an old tick.
                    imageView.setImageResource(0)
                }
            }
        }
        adpaterMode.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // The stored text uses the same toString form that convert compares against.
                viewModel.selectedPosition = dataList[position].toString()
                (viewModel as O2BleSettingViewModel).o2SetLightStr(
                    this@ScreenBrightnessActivity,
                    dataList[position]
                )
                adpaterMode.notifyDataSetChanged()

            }
        })
        initRecycler(this@ScreenBrightnessActivity, binding.recyclerScreenBrightness)
        binding.recyclerScreenBrightness.adapter = adpaterMode
    }

    override fun resetConfigUi(o2Config: O2Config?) {
        o2Config ?: return
        // lightStrength is stored without parsing, so a value outside the list simply leaves every
        // row unticked.
        viewModel.selectedPosition = o2Config.lightStrength

    }

    override fun initClick(o2Config: O2Config?) {
    }

    override fun setDestroyNeedRt(model: Int): Boolean {
        return true
    }

}
