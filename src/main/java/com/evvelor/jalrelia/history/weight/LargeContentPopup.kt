/*
 * Centred popup that shows a title and a longer content text, with a confirm button and an
 * optional cancel button. Both buttons only dismiss it, and no result is reported back to the
 * caller.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupLargeHeightLayoutBinding

class LargeContentPopup(
    context: Context,
    val title: String = "",
    val content: String = "",
    val isHideCancel: Boolean = false
) : CenterPopupView(context) {
    /**
     * Bound to popupImplView in onCreate, so it cannot be used before the popup has been created.
     */
    private lateinit var binding: PopupLargeHeightLayoutBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_large_height_layout
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupLargeHeightLayoutBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // With isHideCancel the cancel button is hidden and gets no click handler; confirm is
        // always wired.
        if (isHideCancel) {
            binding.tvCancel.visibility = View.GONE
        } else {
            binding.tvCancel.singleClick {
                dismiss()
            }
        }
        binding.tvConfirm.singleClick {
            dismiss()
        }
    }
}
