/*
 * Settings screen for interval blood-pressure measurement, backed by the "measure_interval" flag
 * and the "measure_interval_time" minutes in the data store. refreshTime runs on every resume and
 * on every switch toggle. It rewrites the interval label and tells a PC100MainViewModel home view
 * model to stop or check its interval. Tapping the interval row opens the interval editor only
 * when the stored flag is on; otherwise it shows a toast.
 */
package com.evvelor.jalrelia.settings

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.baselib.mvvm.ToastEvent
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.jalrelia.home.viewmodel.PC100MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Pc100DeviceSettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class PC100SettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>()  {

    override fun injectDeviceSettingVM() {
        injectShareViewModel(Pc100DeviceSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun onResume() {
        super.onResume()
        refreshTime()
    }

    private fun refreshTime() {
        // With the flag off, the label is cleared and any running interval is stopped; the
        // is-check skips this when homeVM is some other type.
        binding.devicePc100.setPc100MeasureInterval.text = if(!(dataStoreUtils.getData("measure_interval", false))) {
            if(homeVM is PC100MainViewModel) (homeVM as PC100MainViewModel).stopBpInterval()
            ""
        } else {
            // Defaults to 5 minutes; the label is the number, a space, then unit_min with its
            // first character dropped by substring(1).
            val time = dataStoreUtils.getData("measure_interval_time", 5)
            if(homeVM is PC100MainViewModel) (homeVM as PC100MainViewModel).checkIntervalTime(time)
            "$time ${getString(R.string.unit_min).substring(1)}"
        }
    }

    override fun childInitView() {
        super.childInitView()
        // This is restored before the listener is attached, so it does not trigger a data-store
        // write or refreshTime.
        binding.devicePc100.setMeasurementIntervalSwitch.isChecked =
            dataStoreUtils.getData("measure_interval", false) == true
        setSwitchChangedListener()
    }

    private fun setSwitchChangedListener() {
        binding.devicePc100.setMeasurementIntervalSwitch.setOnCheckedChangeListener { _, isChecked ->
            dataStoreUtils.putData(
                "measure_interval",
                isChecked
            )
            refreshTime()
        }

        binding.devicePc100.setMeasurementIntervalSwitch.setClickAction {
            switchActionByBle()
        }
    }

    override fun initClick() {
        super.initClick()
        binding.devicePc100.rlPc100MeasureInterval.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                // Reads the stored flag at click time rather than the switch's checked state.
                intervalSwitch =
                    dataStoreUtils.getData("measure_interval", false) == true
                LogUtils.d("intervalSwitch$intervalSwitch")
                if (intervalSwitch) {
                    startActivity(Intent(this@PC100SettingsActivity, Pc100MeasureIntervalActivity::class.java))
                } else {
                    showToast(ToastEvent(getString(R.string.interval_switch)))
                }
            }
        })
    }

    override fun getDeviceSelfLayout(): View {
        return binding.devicePc100.root
    }

    /**
     * Only written and read inside the debounced row click handler.
     */
    private var intervalSwitch = false
}
