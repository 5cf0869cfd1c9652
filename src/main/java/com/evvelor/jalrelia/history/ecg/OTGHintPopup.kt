package com.evvelor.jalrelia.history.ecg

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupOtgHintBinding

/**
 * Shown when no USB file system is found: tells the user to plug the recorder in through an OTG
 * adapter. The picture defaults to the layout's and can be swapped for a device's own.
 */
class OTGHintPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: PopupOtgHintBinding
    private var img: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_otg_hint
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupOtgHintBinding.bind(popupImplView)
        // 0 keeps the picture set in the layout.
        if (img != 0) {
            binding.iv.setImageResource(img)
        }
        binding.tv4.singleClick {
            dismiss()
        }
    }

    /**
     * Must be called before show(), because the picture is applied when the popup is created.
     */
    fun setImg(img: Int): OTGHintPopup {
        this.img = img
        return this
    }
}
