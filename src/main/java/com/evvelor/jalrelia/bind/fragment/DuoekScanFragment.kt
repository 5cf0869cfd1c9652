/*
 * Shows a pairing guide picked by device model code, then runs a three-step exchange over the
 * event bus. A set-time event for the current device leads to a config request. The config reply
 * is stored on the view model and leads to an info request. The info reply goes to
 * saveAndEnterDevice. Two chains, one on er1 topics and one on er2 topics, follow the same order.
 */
package com.evvelor.jalrelia.bind.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import coil.request.ImageRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.viewmodel.ParingBindViewModel
import com.evvelor.jalrelia.databinding.FragmentDuoekScanBinding

class DuoekScanFragment : BaseParingBindFragment<FragmentDuoekScanBinding, ParingBindViewModel>() {


    companion object {
        @JvmStatic
        fun newInstance(model: Int, deviceName: String) =
            DuoekScanFragment().apply {
                setInArguments(model, deviceName)
            }

    }


    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // Observers are bound to this fragment as lifecycle owner, so they stop delivering once it
        // is destroyed.
        initLiveEvent()
    }


    override fun createViewModel(): ParingBindViewModel {
        return ParingBindViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_duoek_scan
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }






    override fun initView(context: Context) {
        // Device model codes: animated guide for the first group, static image for the second
        when (model) {
            // Hides the static image and loads the animated drawable into the GIF view through
            // Coil's GIF-capable loader. For example, model 16 ends with only the animation
            // visible.
            7, 16, 127, 145, 147, 148 -> {
                binding.ivDuoekDeviceImage.visibility = View.GONE
                binding.gifDuoekDeviceImage.run {
                    visibility = View.VISIBLE
                    CoilHelper.gifImageLoader().enqueue(
                        ImageRequest.Builder(this.context)
                            .data(R.drawable.drawable_gif_replay5_device_er1_conn)
                            .target(this)
                            .build()
                    )
                }
            }
            // Shows only the static image, whose drawable comes from the layout. Models in neither
            // group leave both views as the layout set them.
            8, 33, 149, 165 -> {
                binding.gifDuoekDeviceImage.visibility = View.GONE
                binding.ivDuoekDeviceImage.visibility = View.VISIBLE
            }
        }


    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.set.time")
            .observe(this) {
                // Events for another device are dropped, so only a set-time reply for the device
                // being paired moves the chain on.
                if (!homeViewModel.isCurrentDeviceEvent(it.model)) {
                    return@observe
                }
                LpBleUtil.getConfig(model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.vibrate.config").observe(this) {
            // The config is stored before the info request, so it is already on the view model
            // when the info reply reaches saveAndEnterDevice.
            viewModel.configEvent = it
            LpBleUtil.getInfo(model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.info").observe(this) {
            saveAndEnterDevice(it)
        }

        // Same chain as the er1 one above. Here the config topic is get.config rather than
        // vibrate.config.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er2.set.time")
            .observe(this) {
                if (!homeViewModel.isCurrentDeviceEvent(it.model)) {
                    return@observe
                }
                LpBleUtil.getConfig(model)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er2.get.config").observe(this) {
            viewModel.configEvent = it
            LpBleUtil.getInfo(model)
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er2.info").observe(this) {
            saveAndEnterDevice(it)
        }
    }

}
