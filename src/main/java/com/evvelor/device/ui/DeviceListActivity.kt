/*
 * Shows the devices loaded by the view model, marks the one passed in the "curDevice" extra as
 * current, and switches to a tapped device before closing. initialize builds the adapter and click
 * handler, then registers the deviceList observer, then starts loading. Each emission of
 * deviceList resets the isCurrent flags and replaces the adapter's data. Clicks index into the
 * view model's current list value, so adapter positions must match that list's order.
 */
package com.evvelor.device.ui

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.device.adpter.DeviceListAdapter
import com.evvelor.device.viewmodel.DeviceListViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.device.R
import com.jalrelia.device.databinding.ActivityDeviceListBinding

class DeviceListActivity : BaseBVMActivity<ActivityDeviceListBinding, DeviceListViewModel>() {
    private lateinit var adapter: DeviceListAdapter

    override fun getLayoutId(): Int = R.layout.activity_device_list

    override fun createViewModel(): DeviceListViewModel {
        return DeviceListViewModel()
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        subUI()
        // Loading starts only after subUI has registered the observer, so the first result reaches
        // the adapter.
        viewModel.loadAllDevice()
    }

    private fun initView() {
        binding.toolbar.run {
            initBindingToolbar(this, com.evvelor.common.R.string.select_device)
        }
        // The adapter starts with whatever list the view model already holds, which may be null;
        // later data arrives through setList in subUI.
        adapter = DeviceListAdapter(R.layout.layout_device_item, viewModel.deviceList.value?.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            run {
                viewModel.deviceList.value?.let {
                    // The tapped entry is taken from the view model's list rather than the
                    // adapter. finish runs in the completion callback that changeToNextDevice is
                    // given.
                    viewModel.changeToNextDevice(this, appShareVM, it[position]) {
                        finish()
                    }
                }
            }
        }
        binding.rcvDevice.adapter = adapter
    }

    override fun setIsHomeActivity(): Boolean = false

    private fun subUI() {
        viewModel.deviceList.observe(this) {
            LogUtils.d("deviceList = ${it?.joinToString(" ")}")
            // Mark the device passed in by the caller as the current one
            intent.extras?.getParcelable<DeviceInfo>("curDevice")?.let { curDevice ->
                it?.forEach { device ->
                    device.isCurrent = false
                    // A device matches only when both its type and its name equal the caller's
                    // device. Every other entry is reset to false first.
                    if (device.deviceType == curDevice.deviceType && device.deviceName == curDevice.deviceName) {
                        device.isCurrent = true
                    }
                }

            }
            adapter.setList(it)
        }
    }
}
