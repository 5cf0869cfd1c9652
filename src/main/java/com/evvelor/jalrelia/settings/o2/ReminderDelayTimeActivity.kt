/*
 * Lists the allowed no-value reminder delay thresholds and sends the chosen one to the device.
 * Labels and integer values come from two lists in O2SettingValueConfig that are matched by
 * position. The current choice is kept as text in viewModel.selectedPosition, which resetConfigUi
 * sets from the config's noValueThr. Each row compares that choice to its own value to decide
 * whether to show the tick. A tap stores the new value, calls o2SetIvThr and rebinds every row so
 * the tick moves.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.device.databinding.ActivityReminderDelayTimeBinding
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR
import com.jalrelia.device.R as DeviceR

class ReminderDelayTimeActivity:BaseO2ItemBleSettingActivity<ActivityReminderDelayTimeBinding>() {
    override fun getLayoutId(): Int {
        return DeviceR.layout.activity_reminder_delay_time
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(CommonR.string.Reminder_Delay_Time))
    }

    override fun initView(o2Config: O2Config?) {
        val itemList = O2SettingValueConfig.invalidValueReminderDelayThresholdListStr()
        // Must have the same length and order as itemList, because both are indexed by the same
        // adapter position.
        val itemListInt = O2SettingValueConfig.invalidValueReminderDelayThresholdList()
        val adpaterMode = object : BaseRecyclerAdapter<String>(
            this,
            R.layout.item_default_layout,
            itemList
        ) {
            override fun convert(holder: BaseRecyclerHolder, item: String, position: Int) {
                holder.getView<AppCompatTextView>(R.id.measure_interval_item_value)!!.text = item
                val imageView = holder.getView<AppCompatImageView>(R.id.measure_interval_item_image)
                LogUtils.d("demo","viewModel.selectedPosition"+viewModel.selectedPosition+" item="+itemListInt[position])
                // selectedPosition holds a threshold value, not a row index. If noValueThr is
                // "30", the row whose itemListInt entry is 30 gets the tick. The value must be
                // integer text, since toInt throws otherwise.
                if (viewModel.selectedPosition.toInt() == itemListInt[position]) {
                    imageView!!.setImageResource(BaseR.drawable.measure_interval_selected)
                } else {
                    // Clearing the image stops a recycled row from keeping an old tick.
                    imageView!!.setImageResource(0)
                }
            }
        }
        adpaterMode.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // The selection is updated before the BLE call, so the redraw below shows the new
                // tick whatever the call's outcome.
                viewModel.selectedPosition = itemListInt[position].toString()
                (viewModel as O2BleSettingViewModel).o2SetIvThr(
                    this@ReminderDelayTimeActivity,
                    itemListInt[position]
                )
                // The whole list is rebound because both the old and the new row change.
                adpaterMode.notifyDataSetChanged()

            }
        })
        initRecycler(this@ReminderDelayTimeActivity, binding.recyclerDelayTime)
        binding.recyclerDelayTime.adapter = adpaterMode
    }

    override fun resetConfigUi(o2Config: O2Config?) {
        o2Config ?: return
        viewModel.selectedPosition = o2Config.noValueThr
    }

    override fun initClick(o2Config: O2Config?) {
    }

    override fun setDestroyNeedRt(model: Int): Boolean {
        return false
    }


}
