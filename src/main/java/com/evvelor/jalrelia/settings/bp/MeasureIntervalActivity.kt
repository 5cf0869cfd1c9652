/*
 * Shows the measure-interval choices for the current blood-pressure model, marks the active one
 * and sends a new one over BLE when a row is tapped. The shared settings view model is injected as
 * the BP3C type for model 167 and as the BP2 type otherwise, and later code casts mainViewModel to
 * that type. BP2 Wi-Fi and BP3 models send a 1-based row index and also return it as the activity
 * result. Model 167 sends the interval value itself and reports a failed config write through an
 * event bus.
 */
package com.evvelor.jalrelia.settings.bp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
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
import com.evvelor.jalrelia.settings.viewmodel.Bp3CBleSettingsViewModel

class MeasureIntervalActivity: BaseSettingActivity<MeasureIntervalLayoutBinding>() {

    /**
     * Filled by the scoped injection in initShareViewModel under the same "tag_setting_view_model"
     * key, so it has to be injected before initView reads it.
     */
    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var mainViewModel: BaseDeviceSettingViewModel

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // model 167 uses the BP3C settings view model
        injectShareViewModel(
            if (appShareVM.curModel == 167) Bp3CBleSettingsViewModel::class.java else Bp2BleSettingsViewModel::class.java,
            "tag_setting_view_model"
        )
    }

    override fun getLayoutId(): Int = R.layout.measure_interval_layout

    override fun initView() {

        LogUtils.d("modle = " + mainViewModel.model)

        if (mainViewModel.model == 167) {
            // For model 167, a config-write event whose Boolean data is false makes the BP3C view
            // model run its failure handling. A true value does nothing here.
            val tmbConfigObserver: Observer<InterfaceEvent> =
                Observer<InterfaceEvent> { event ->
                    run {
                        val data: Boolean = event.data as Boolean
                        if (!data) {
                            (mainViewModel as Bp3CBleSettingsViewModel).onUpdateSettingFail()
                        }
                    }
                }
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.set.config").observe(this, tmbConfigObserver)
        }
        // BP2 Wi-Fi and BP3 are tested before 167, and the click handler uses the same order, so
        // the list source and the send path always pick the same branch.
        val list : List<Int>? = if (BleControl.isBP2Wifi(mainViewModel.model)||BleControl.isBp3(mainViewModel.model)){
            SettingDataUtils.setMeasureIntervalDataByBp2w()
        }else if (mainViewModel.model == 167){
            SettingDataUtils.setMeasureIntervalDataByBp3B()
        }else{
            null
        }

        // For any other model there is no list, and initView returns before the adapter and the
        // recycler are set up, which leaves the screen empty.
        list ?: return

        val adapter: BaseRecyclerAdapter<Int> =
            object : BaseRecyclerAdapter<Int>(this@MeasureIntervalActivity, R.layout.item_default_layout, list.toMutableList()) {
                override fun convert(holder: BaseRecyclerHolder, item: Int, position: Int) {
                    val textView = holder.getView<AppCompatTextView>(R.id.measure_interval_item_value)!!
                    val ivOp = holder.getView<AppCompatImageView>(R.id.measure_interval_item_image)!!
                    val lTime = item
                    // Each item is an interval in seconds, so 30 is shown as "30S".
                    textView.text = lTime.toString() + "S"
                    if (mainViewModel.model == 167) {
                        // The marker is shown only when a config has been loaded and its interval
                        // equals this row's value. Setting image resource 0 clears the marker on
                        // reused rows.
                        val tmbConfig = (mainViewModel as Bp3CBleSettingsViewModel ).tmbConfig
                        if (tmbConfig != null && tmbConfig.interval == item) {
                            ivOp.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                        } else {
                            ivOp.setImageResource(0)
                        }
                    } else {
                        // Despite its name, position holds the chosen interval value, not a row
                        // index, because the click handler stores list[position] into it.
                        val position: Int = (mainViewModel as Bp2BleSettingsViewModel ).position
                        if (position == item) {
                            ivOp.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
                        } else {
                            ivOp.setImageResource(0)
                        }
                    }
                }
            }
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                    LogUtils.d("model = " + mainViewModel.model)

                    // When BLE is down the tap changes nothing: no stored value, no command and no
                    // result.
                    if (!switchActionByBle(mainViewModel.model)) return
                    LogUtils.d("model = " + mainViewModel.model)
                    val intervaltime = list[position]
                    // For example, tapping the third row (position 2) stores that row's seconds
                    // for the marker, sends 3 to the device and returns 3 as "measure_interval".
                    if (BleControl.isBP2Wifi(mainViewModel.model) || BleControl.isBp3(mainViewModel.model)) {
                        (mainViewModel as Bp2BleSettingsViewModel ).position = intervaltime
                        (mainViewModel as Bp2BleSettingsViewModel ).setMeasureInterval(position + 1)
                        val intent = Intent()
                        intent.putExtra("measure_interval", position + 1)
                        // The result is set only on this branch, so a model 167 caller gets no
                        // result data.
                        setResult(RESULT_OK, intent)
                        showToast(intervaltime.toString() + " s")
                        adapter.notifyDataSetChanged()
                    } else if (mainViewModel.model == 167) {
                        LogUtils.d("model = " + mainViewModel.model)
                        (mainViewModel as Bp3CBleSettingsViewModel ).setMeasureInterval(intervaltime)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
        // The layout setup is done before the adapter is attached.
        initRecycler(this, binding.recyclerMeasureInterval)
        binding.recyclerMeasureInterval.setAdapter(adapter)
    }

    override fun initClick() {
        binding.toolbar.ivBack.singleClick {
            finish()
        }
    }

}
