/*
 * Shows a single-choice list of either sound or vibration levels and sends the chosen level to the
 * device. The boolean intent extra "values" decides which of the two is shown, and a false or
 * missing extra means vibration. isSound then picks the label array, the setter argument and the
 * stored value read in resetConfigUi. The choices depend on viewModel.model. A click stores the
 * item value as a string in viewModel.selectedPosition, and the adapter redraw moves the mark to
 * the matching row.
 */
package com.evvelor.jalrelia.settings.o2

import android.annotation.SuppressLint
import android.content.Intent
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
import com.jalrelia.device.databinding.ActivitySoundVibrationsBinding

class SoundVibrationsActivity : BaseO2ItemBleSettingActivity<ActivitySoundVibrationsBinding>() {

    /**
     * Written only in initView, but convert, the click handler and resetConfigUi all read it.
     * Until initView runs it stays false, so they all treat the screen as vibration.
     */
    var isSound = false

    override fun getLayoutId(): Int = com.jalrelia.device.R.layout.activity_sound_vibrations

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.Sound_Vibrations))
    }

    override fun initView(o2Config: O2Config?) {
        val intent: Intent? = intent
        // Without an intent, no adapter is attached and the list stays empty.
        if (intent != null) {
            isSound = intent.getBooleanExtra("values", false)
            val dataList: List<Int> =
                O2SettingValueConfig.soundVibrationList(viewModel.model)
            val adapter: BaseRecyclerAdapter<Int> =
                object : BaseRecyclerAdapter<Int>(this, R.layout.item_default_layout, dataList.toMutableList()) {

                    @SuppressLint("SetTextI18n")
                    override fun convert(holder: BaseRecyclerHolder, item: Int, position: Int) {
                        val tv = holder.getView<View>(R.id.measure_interval_item_value) as AppCompatTextView
                        val iv = holder.getView<View>(R.id.measure_interval_item_image) as AppCompatImageView
                        if (isSound) {
                            // Labels are looked up by row position, so VOICE_DATA and
                            // VIBRATION_DATA each need an entry for every row of the list.
                            tv.setText(O2SettingValueConfig.VOICE_DATA[position]);
                        } else {
                            tv.setText(O2SettingValueConfig.VIBRATION_DATA[position]);
                        }
                        LogUtils.d(
                            "viewModel.selectedPosition=${viewModel.selectedPosition} item.toString()=${item}"
                        )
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
                    // The same integer is stored for the mark and sent as the new level. The cast
                    // below requires the view model to be an O2BleSettingViewModel.
                    viewModel.selectedPosition = dataList[position].toString()
                    val value = dataList[position]
                    (viewModel as O2BleSettingViewModel).updateMotorOrBuzzer(this@SoundVibrationsActivity, isSound, value)
                    adapter.notifyDataSetChanged()
                }
            })
            initRecycler(this, binding.recyclerSound)
            binding.recyclerSound.adapter = adapter
        }

    }

    override fun resetConfigUi(o2Config: O2Config?) {
        o2Config?.apply {
            // isSound chooses which stored value is read. It is turned into a string so it can
            // equal item.toString() in convert.
            viewModel.selectedPosition =
                (viewModel as O2BleSettingViewModel).getCurMotorOrBuzzer(isSound, o2Config).toString()
        }
    }

    /**
     * True only for model 6.
     */
    override fun setDestroyNeedRt(model: Int): Boolean = model == 6

    override fun initClick(o2Config: O2Config?) {

    }
}
