/*
 * Shows a list of measurement intervals and saves the tapped one through a shared settings view
 * model. Which view model is injected depends on appShareVM.curModel: model 167 gets
 * Bp3BleSettingsViewModel and every other model gets Bp2BleSettingsViewModel, under the tag that
 * mainViewModel is annotated with. initView picks the value list by model and marks the row that
 * matches the stored interval. It writes a click through the view model and then redraws the whole
 * list. For model 167 it also listens on an event-bus channel and reports failed config writes
 * back to the view model.
 */
package com.evvelor.jalrelia.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.MeasureIntervalLayoutBinding
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.base.BaseSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Bp2BleSettingsViewModel
import com.evvelor.jalrelia.settings.viewmodel.Bp3BleSettingsViewModel

class MeasureIntervalActivity : BaseSettingActivity<MeasureIntervalLayoutBinding>() {

    /**
     * Filled by injection under "tag_setting_view_model". Later code casts it to the Bp3 or Bp2
     * type by checking mainViewModel.model, so that check must agree with the type chosen in
     * initShareViewModel.
     */
    @HomeVMScope("tag_setting_view_model")
    lateinit var mainViewModel: BaseDeviceSettingViewModel
    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // The choice here keys on appShareVM.curModel, but the casts below key on
        // mainViewModel.model. A mismatch between the two throws ClassCastException at the first
        // cast.
        injectShareViewModel(this, if (appShareVM.curModel == 167) Bp3BleSettingsViewModel::class.java else Bp2BleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.measure_interval_layout
    }

    override fun initView() {

        LogUtils.d("modle = ${mainViewModel.model}")
        binding.apply {

            if (mainViewModel.model == 167) {
                // Registered only for model 167 and bound to this activity's lifecycle. The
                // payload is cast to Boolean, so any other payload type throws. Only false is
                // acted on.
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.set.config")
                    .observe(this@MeasureIntervalActivity) {
                        val successful = it.data as Boolean
                        if (!successful) {
                            (mainViewModel as Bp3BleSettingsViewModel).onUpdateSettingFail()
                        }
                    }
            }

            // Models that are neither BP2 Wi-Fi nor 167 get null here. In that case no adapter is
            // attached and the list stays empty.
            val values: List<Int>? =
                if (BleControl.isBP2Wifi(mainViewModel.model)) SettingDataUtils.setMeasureIntervalDataByBp2w()
                else if (mainViewModel.model == 167) SettingDataUtils.setMeasureIntervalDataByBp3B() else null
            if (values != null) {
                val recyclerAdapter =
                    object : BaseRecyclerAdapter<Int>(
                        this@MeasureIntervalActivity,
                        R.layout.item_default_layout,
                        values.toMutableList()
                    ) {
                        override fun convert(holder: BaseRecyclerHolder, item: Int, position: Int) {

                            val txtLabel =
                                holder.getView<AppCompatTextView>(R.id.measure_interval_item_value)!!


                            val ctlItem =
                                holder.getView<AppCompatImageView>(R.id.measure_interval_item_image)!!

                            // Shows the raw value with an "S" suffix, e.g. 30 becomes "30S".
                            txtLabel.text = "${item}S"
                            if (mainViewModel.model == 167) {
                                // A null tmbConfig makes the comparison false, so no row is marked
                                // until a config arrives.
                                if ((mainViewModel as Bp3BleSettingsViewModel).tmbConfig?.interval == item) {
                                    ctlItem.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                                } else {
                                    // Clearing the image with 0 is needed because holders are
                                    // recycled and would otherwise keep an old mark.
                                    ctlItem.setImageResource(0)
                                }
                            } else {
                                // Here position holds the interval value, not a row index, because
                                // the click handler stores values[position] into it.
                                if ((mainViewModel as Bp2BleSettingsViewModel).position == item) {
                                    ctlItem.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                                } else {
                                    ctlItem.setImageResource(0)
                                }
                            }


                        }
                    }
                recyclerAdapter.setOnItemClickListener(object :
                    BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                        LogUtils.d("model = ${mainViewModel.model}")
                        // When switchActionByBle returns false, the tap is ignored and nothing is
                        // written or redrawn.
                        if (!switchActionByBle(mainViewModel.model)) {
                            return
                        } else {
                            LogUtils.d("model = ${mainViewModel.model}")
                            val mes = values[position]
                            // BP2 Wi-Fi sends the 1-based row number, not the value. For example,
                            // tapping the third row sends 3 to setMeasureInterval and also puts 3
                            // in the "measure_interval" result extra, while the toast shows the
                            // value itself.
                            if (BleControl.isBP2Wifi(mainViewModel.model)) {
                                (mainViewModel as Bp2BleSettingsViewModel).position = mes
                                (mainViewModel as Bp2BleSettingsViewModel).setMeasureInterval(
                                    position + 1
                                )
                                // Hand the chosen interval back to the caller
                                val intent =
                                    Intent()
                                intent.putExtra("measure_interval", position + 1)
                                setResult(RESULT_OK, intent)
                                showToast("$mes s")
                                // The selected value was stored into position before this redraw,
                                // so the mark moves to the tapped row straight away.
                                recyclerAdapter.notifyDataSetChanged()
                            } else if (mainViewModel.model == 167) {
                                LogUtils.d("model = ${mainViewModel.model}")
                                (mainViewModel as Bp3BleSettingsViewModel).let {
                                    // Model 167 passes the interval value itself. The redraw only
                                    // moves the mark if tmbConfig.interval already reflects the
                                    // new value.
                                    it.setMeasureInterval(mes)
                                    recyclerAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                })
                binding.recyclerMeasureInterval.apply {
                    initRecycler(this@MeasureIntervalActivity, this)
                    adapter = recyclerAdapter
                }
            }
        }
    }

    override fun initClick() {
        // If no BP2 Wi-Fi row was tapped, setResult was never called and the caller receives
        // RESULT_CANCELED.
        binding.toolbar.ivBack.singleClick {
            finish()
        }
    }
}
