/*
 * Switches the blood-oxygen dashboard between its live-data views and its guide layouts as the
 * device connection changes, and raises an offline reminder when a connection drops while
 * auto-reconnect is on. refreshDeviceConStateChangeUI reads the connection flag for
 * viewModel.model, toggles redraw on both wave views, and queues visibility changes on the main
 * dispatcher. It then compares the result with the state saved from the previous call. The click
 * handlers open the help page from the current device config. homeVM is cast to
 * BaseO2MainViewModel, so the host must supply that view model type.
 */
package com.evvelor.jalrelia.dashboard.base

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.databinding.BloodOxygenDashFragmentBinding
import com.evvelor.jalrelia.home.viewmodel.BaseO2MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseO2DashboardFragment<VM : BaseO2DashboardViewModel> : BaseOxyDashboardFragment<BloodOxygenDashFragmentBinding, VM>() {

    /**
     * This holds the connection state from the previous refresh. Only a change from connected to
     * disconnected can trigger the offline reminder.
     */
    private var preState = false
    private var curState = false

    override fun setOxyViewYAxis(cur: OxyYAxisValue) {
        binding.oxySpo2View.refreshYAxis(cur)
    }

    //更新各个控件的显示
    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        super.refreshDeviceConStateChangeUI(connectMap)
        // A model missing from the map counts as disconnected.
        curState = connectMap[viewModel.model] ?: false
        if (curState) {
            waveViewDrawKeep(true)
            // The visibility changes are queued as a coroutine on the main dispatcher, so they can
            // run after the reminder check below.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.oxyViewContainer.visibility = View.VISIBLE
                binding.oxyDashboardGuideLayout.visibility = View.GONE
                binding.generalGuideLayout.root.visibility = View.GONE
                // BBSM_S3 models have their own dashboard block in place of the real-time data
                // row. The disconnected branch hides the same block.
                if (BleControl.isBBSM_S3(viewModel.model)) {
                    binding.bbsmS3Dashboard.root.visibility = View.VISIBLE
                }else{
                    binding.oxyDashboardRtDataLl.visibility = View.VISIBLE
                }
            }
        } else {
            waveViewDrawKeep(false)
            lifecycleScope.launch(Dispatchers.Main) {
                // The guide is chosen by the app-wide current model, not viewModel.model. Sp20
                // models get the general guide; all others get the oxygen guide.
                if (BleControl.isSp20(appShareVM.curModel)){
                    binding.oxyDashboardGuideLayout.visibility = View.GONE
                    binding.generalGuideLayout.root.visibility = View.VISIBLE
                }else{
                    binding.oxyDashboardGuideLayout.visibility = View.VISIBLE
                    binding.generalGuideLayout.root.visibility = View.GONE
                }
                binding.oxyViewContainer.visibility = View.GONE

                if (BleControl.isBBSM_S3(viewModel.model)) {
                    binding.bbsmS3Dashboard.root.visibility = View.GONE
                }else{
                    binding.oxyDashboardRtDataLl.visibility = View.GONE
                }
            }
        }

        val bi = LpBleUtil.getInterface(viewModel.model)
        val flag = bi?.isAutoReconnect ?: false
        LogUtils.d("ble connect preState=$preState curState=$curState  flag= $flag")
        // For example, preState true, curState false and flag true fires the reminder. A change
        // from false to true, or any change while auto-reconnect is off, does not.
        if (preState && !curState && flag) {//由连接变为未连接，且重连接开关打开
            val ctx = context
            if (ctx != null) {
                // The reminder is skipped silently if the fragment has no context or no current
                // device is set.
                appShareVM.curDevice.value?.let { it ->
                    (homeVM as BaseO2MainViewModel).let { vm ->
                        viewModel.offlineIsRealTimeReminder(ctx,vm,it)
                    }
                }
            }
        }
        // This must stay last so that the next call compares against this call's state.
        preState = curState
    }


    fun waveViewInvalidate() {
        binding.oxySpo2View.invalidate()
        binding.oxyPrView.invalidate()
    }

    /**
     * Passing true keeps both wave views redrawing while connected. Passing false stops redrawing
     * while disconnected.
     */
    fun waveViewDrawKeep(drawKeep: Boolean) {
        binding.oxySpo2View.setRedraw(drawKeep)
        binding.oxyPrView.setRedraw(drawKeep)
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.singleClick {
            // The help page opens only when a device config is present; otherwise only a log line
            // is written.
            appShareVM.curDeviceConfig.value?.let {
                viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
            } ?: LogUtils.d("url == null")
        }

        binding.moreMeasurementNotes.singleClick {
            appShareVM.curDeviceConfig.value?.let {
                viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
            } ?: LogUtils.d("url == null")
        }


    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        if (show) {
            binding.moreMeasurementNotes.visibility = View.VISIBLE
        } else {
            binding.moreMeasurementNotes.visibility = View.GONE
        }
    }

    /**
     * The battery value is pushed from the stored config before real-time data begins. For
     * example, "85%" becomes 85. If the value is empty after removing "%", nothing is pushed.
     */
    fun setBatteryDataBeforeRtStarted() {
        val vm = (homeVM as BaseO2MainViewModel)
        vm.o2Config.value?.let {
            val battery = it.battery.replace("%","")
            if(battery.isNotEmpty()){
                val bi = BatteryInfo(battery.toInt(),it.batteryState.toInt())
                vm.batteryInfoChanged(bi)
            }
        }
    }

}
