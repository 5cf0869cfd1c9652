/*
 * Shows the threshold choices as a single-choice list and sends the picked threshold to the
 * device. The entries are strings from O2SettingValueConfig.oxiThresholdList(viewModel.model) and
 * are shown as they are. Each entry is compared directly with viewModel.selectedPosition, which
 * resetConfigUi fills from the stored oxyThr and a click overwrites. A click also parses the entry
 * to an Int, shows a notice for low values, then sends the value, and the adapter redraw moves the
 * check mark.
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
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.device.databinding.ActivityThresholdValueBinding

class ThresholdValueActivity : BaseO2ItemBleSettingActivity<ActivityThresholdValueBinding>() {

    override fun getLayoutId(): Int = com.jalrelia.device.R.layout.activity_threshold_value

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.Threshold_Value))
    }

    override fun initView(o2Config: O2Config?) {
        val dataList: List<String> = O2SettingValueConfig.oxiThresholdList(viewModel.model)
        val adapter: BaseRecyclerAdapter<String> =
            object : BaseRecyclerAdapter<String>(this, R.layout.item_default_layout, dataList.toMutableList()) {

                @SuppressLint("SetTextI18n")
                override fun convert(holder: BaseRecyclerHolder, item: String, position: Int) {
                    val tv = holder.getView<View>(R.id.measure_interval_item_value) as AppCompatTextView
                    val iv = holder.getView<View>(R.id.measure_interval_item_image) as AppCompatImageView
                    tv.text = item;
                    // No conversion is needed because both sides are strings. A row is marked only
                    // when its text equals the stored value exactly, so "90" and "90.0" would not
                    // match.
                    if (viewModel.selectedPosition == item) {
                        iv.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                    } else {
                        iv.setImageResource(0)
                    }
                }
            }
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                viewModel.selectedPosition = dataList[position]
                // Every entry must parse as a plain integer, or toInt() throws
                // NumberFormatException.
                val value = dataList[position].toInt()
                // Low thresholds show a notice before the value is applied
                if (value < 85) {
                    // The dialog has a single button with an empty callback and does not hold back
                    // the send. The threshold is sent right after the dialog opens. So 80 both
                    // shows the notice and is applied, while 85 skips the notice.
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        context = this@ThresholdValueActivity,
                        titleTxt = getString(com.evvelor.common.R.string.notice),
                        contentTxt = getString(com.evvelor.common.R.string.threshold_tip),
                        confirmCallback = {},
                        isShowOne = true
                    )
                }
                (viewModel as O2BleSettingViewModel).o2SetOxiThr(this@ThresholdValueActivity, value)
                // Redrawing all rows clears the old mark and shows the new one.
                adapter.notifyDataSetChanged()
            }
        })
        initRecycler(this, binding.recyclerThreshold)
        binding.recyclerThreshold.adapter = adapter
    }

    override fun resetConfigUi(o2Config: O2Config?) {
        // A null config keeps the current selection.
        o2Config?.apply {
            viewModel.selectedPosition = oxyThr
        }
    }

    /**
     * The result comes from viewModel.model, not from the model argument. A value of 1, 2 or 3
     * gives true, and any other value gives false.
     */
    override fun setDestroyNeedRt(model: Int): Boolean =
        when (viewModel.model) {
            1,
            2,
            3 -> true
            else -> false
        }

    override fun initClick(o2Config: O2Config?) {

    }
}
