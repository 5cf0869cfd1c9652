/*
 * Shows a centered waiting popup with a loading image and a title. Both are chosen in onCreate by
 * the isPremium flag given at construction. setTitle can later replace the title, but only once
 * the views are bound.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Context
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupAiBinding

class AiPopup(context: Context, private val isPremium: Boolean) : CenterPopupView(context) {
    private lateinit var binding: PopupAiBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_ai
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupAiBinding.bind(popupImplView)
        // The flag is fixed per instance, so switching between the premium and standard image and
        // text needs a new popup.
        if (isPremium) {
            binding.ivAi.load(com.evvelor.baselib.R.drawable.ai_loading_premium, CoilHelper.gifImageLoader())
            binding.tvTitle.text= context.getText(com.evvelor.common.R.string.ai_premium_analyzing_please_wait)
        } else {
            binding.ivAi.load(com.evvelor.baselib.R.drawable.ai_loading, CoilHelper.gifImageLoader())
            binding.tvTitle.text= context.getText(com.evvelor.common.R.string.ai_analyzing_please_wait)
        }
    }
    fun setTitle(title:String){
        // Calls before onCreate are dropped rather than stored. onCreate then shows the default
        // premium or standard text.
        if(::binding.isInitialized)
            binding.tvTitle.text = title
    }
}
