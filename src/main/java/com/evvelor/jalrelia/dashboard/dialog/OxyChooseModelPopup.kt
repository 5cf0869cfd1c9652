/*
 * A centered popup that shows an animated intro image about choosing a mode and closes on a single
 * confirm tap. onCreate binds the layout before initView, because initView reads the binding.
 */
package com.evvelor.jalrelia.dashboard.dialog

import androidx.fragment.app.FragmentActivity
import coil.request.ImageRequest
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.OxysSpChooseModelDialogBinding

class OxyChooseModelPopup(val activity: FragmentActivity) : CenterPopupView(activity) {
    private lateinit var binding: OxysSpChooseModelDialogBinding

    override fun getImplLayoutId(): Int {
        return R.layout.oxys_sp_choose_model_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = OxysSpChooseModelDialogBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        val gifIntroChooseModel = binding.gifIntroChooseModel
        // Enqueues an asynchronous request on the loader returned by CoilHelper.gifImageLoader.
        // The request targets the view directly, so the image appears whenever loading finishes,
        // possibly after the popup is already visible.
        CoilHelper.gifImageLoader().enqueue(
            ImageRequest.Builder(gifIntroChooseModel.context)
                .data(R.drawable.oxys_intro_choose_mode)
                .target(gifIntroChooseModel)
                .build()
        )
        binding.tvChooseModeOk.singleClick {
            dismiss()
        }
    }
}
