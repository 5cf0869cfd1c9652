/*
 * Sets the pairing tip text and a guide image from the device model code, with no event-bus
 * handling, so its work ends once initView runs. Both lookups cover the same model codes, so each
 * listed model gets both a tip and an image.
 */
package com.evvelor.jalrelia.bind.fragment

import android.content.Context
import coil.request.ImageRequest
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.viewmodel.ParingBindViewModel
import com.evvelor.jalrelia.databinding.FragmentO2ScanBinding
import com.evvelor.common.R as CommonR
import com.jalrelia.device.R as DeviceR

class O2ScanFragment : BaseParingBindFragment<FragmentO2ScanBinding, ParingBindViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(model: Int, deviceName: String) =
            O2ScanFragment().apply {
                setInArguments(model, deviceName)
            }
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
        // Device model codes select the pairing tip and guide image
        when (model) {
            // Three tip strings are shared across models. For example, 63 and 113 get the same tip
            // as 4 and 11. Unlisted codes keep the layout's text.
            4, 11 -> binding.pinTip.text =
                getString(CommonR.string.bind_o2_touch_device_tip)
            13 -> binding.pinTip.text =
                getString(CommonR.string.bind_babyo2_touch_device_tip)
            63, 113 -> binding.pinTip.text =
                getString(CommonR.string.bind_o2_touch_device_tip)
            29, 64, 65 -> binding.pinTip.text =
                getString(CommonR.string.bind_babyo2_touch_device_tip)
            20 -> binding.pinTip.text =
                getString(CommonR.string.bind_oxyfit_touch_device_tip)
            130, 203 -> binding.pinTip.text =
                getString(CommonR.string.bind_o2_touch_device_tip)
            199 -> binding.pinTip.text =
                getString(CommonR.string.bind_babyo2_touch_device_tip)
            112 -> binding.pinTip.text =
                getString(CommonR.string.bind_oxyfit_touch_device_tip)
        }
        // The else branch returns from initView, so an unlisted model loads no image at all. Model
        // 113, for instance, resolves to kido2_sn and then goes to the loader below.
        val connectImgRes = when (model) {
            4, 63, 130, 203 -> DeviceR.mipmap.o2ring_connect
            20, 112 -> DeviceR.mipmap.oxyfit_connect
            11, 113 -> DeviceR.mipmap.kido2_sn
            13, 64 -> DeviceR.mipmap.baby_guide_img
            29, 65, 199 -> DeviceR.mipmap.babyn_guide_img
            else -> return
        }
        // Uses Coil's GIF loader so animated resources play, with the request targeting the
        // ImageView directly.
        binding.connectImg.let {
            CoilHelper.gifImageLoader().enqueue(
                ImageRequest.Builder(it.context)
                    .data(connectImgRes)
                    .target(it)
                    .build()
            )
        }
    }

}
