/*
 * Pairing screen for three model codes that reuses the O2 layout and binding, with a fixed tip and
 * a static image. It then runs the oxy2 event chain. A UTC set-time event for the current device
 * leads to a config request. The config reply is stored and leads to an info request. The info
 * reply goes to saveAndEnterDevice.
 */
package com.evvelor.jalrelia.bind.fragment

import android.content.Context
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.viewmodel.ParingBindViewModel
import com.evvelor.jalrelia.databinding.FragmentO2ScanBinding
import com.evvelor.common.R as CommonR
import com.jalrelia.device.R as DeviceR

class OxyIIScanFragment : BaseParingBindFragment<FragmentO2ScanBinding, ParingBindViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(model: Int, deviceName: String) =
            OxyIIScanFragment().apply {
                setInArguments(model, deviceName)
            }

    }


    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initLiveEvent()
    }


    override fun createViewModel(): ParingBindViewModel {
        return ParingBindViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_o2_scan
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    override fun initView(context: Context) {
        var pinTip = binding.pinTip
        when (model) {
            124,
            144,
            180 -> pinTip.text =
                getString(CommonR.string.bind_o2_touch_device_tip)
        }

        var connImg = binding.connectImg
        // Set with setImageResource rather than Coil, so the image is drawn as a plain resource.
        // Other models keep the layout's image.
        when (model) {
            124,
            144,
            180 -> connImg.setImageResource(DeviceR.mipmap.o2ring_connect)
        }
    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy2.set.utc.time")
            .observe(this) {
                // Replies for any other device are ignored, so the chain only advances for the
                // device being paired.
                if (!homeViewModel.isCurrentDeviceEvent(it.model)) {
                    return@observe
                }
                LpBleUtil.getConfig(model)
            }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy2.get.config").observe(this) {
            // Stored before the info request, so the config is on the view model by the time
            // saveAndEnterDevice runs.
            viewModel.configEvent = it
            LpBleUtil.getInfo(model)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy2.get.info").observe(this) {
            saveAndEnterDevice(it)
        }

    }








}
