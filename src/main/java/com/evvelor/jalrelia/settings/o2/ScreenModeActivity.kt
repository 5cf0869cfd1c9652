/*
 * Shows the screen modes as a single-choice list and sends the chosen mode to the connected device
 * through the view model. The rows come from O2SettingValueConfig.screeModeList(), and each label
 * is looked up by row position in LIGHT_MODE_DATA. The check mark follows
 * viewModel.selectedPosition, which both resetConfigUi and a row click write. A click stores the
 * row's value, sends a lighting mode derived from the row position and redraws every row, so only
 * the matching row keeps its mark.
 */
package com.evvelor.jalrelia.settings.o2

import android.annotation.SuppressLint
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
import com.jalrelia.device.databinding.ActivityScreenModeBinding

class ScreenModeActivity : BaseO2ItemBleSettingActivity<ActivityScreenModeBinding>() {

    override fun getLayoutId(): Int = com.jalrelia.device.R.layout.activity_screen_mode

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.screen_mode))
    }

    override fun initView(o2Config: O2Config?) {
        val dataList: List<Int> = O2SettingValueConfig.screeModeList()
        val adapter: BaseRecyclerAdapter<Int> =
            object : BaseRecyclerAdapter<Int>(this, R.layout.item_default_layout, dataList.toMutableList()) {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun convert(holder: BaseRecyclerHolder, item: Int, position: Int) {
                    val tv = holder.getView<View>(R.id.measure_interval_item_value) as AppCompatTextView
                    val iv = holder.getView<View>(R.id.measure_interval_item_image) as AppCompatImageView
                    // The label is indexed by position, not by item, so LIGHT_MODE_DATA needs at
                    // least as many entries as the list.
                    tv.setText(O2SettingValueConfig.LIGHT_MODE_DATA[position]);
                    // selectedPosition is a string, so the Int item is compared through
                    // toString(). Rows that don't match get resource 0, which clears any mark left
                    // on a recycled row.
                    if (viewModel.selectedPosition == item.toString()) {
                        iv.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                    } else {
                        iv.setImageResource(0)
                    }
                }
            }
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // The stored selection is the list value, while the mode sent below is derived
                // from the position.
                viewModel.selectedPosition = dataList[position].toString()
                // The second entry maps to lighting mode 2, every other entry to 0
                (viewModel as O2BleSettingViewModel).o2SetLightingMode(
                    this@ScreenModeActivity,
                    if (position == 1) 2 else 0
                )
                // A full redraw is needed because the row that was marked before must lose its
                // mark as well.
                adapter.notifyDataSetChanged()
            }
        })
        initRecycler(this, binding.recyclerScreenMode)
        binding.recyclerScreenMode.adapter = adapter
    }

    override fun resetConfigUi(o2Config: O2Config?) {
        // With a null config the previous selection stays as it is.
        o2Config?.apply {
            viewModel.selectedPosition = lightingMode
        }
    }

    /**
     * Returns true for every model.
     */
    override fun setDestroyNeedRt(model: Int): Boolean {
        return true
    }

    override fun initClick(o2Config: O2Config?) {

    }
}
