package com.evvelor.measure.oxy.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.R
import com.evvelor.measure.databinding.DialogBbsmUseGuideBinding

/**
 * Asks which way the baby sleep monitor is worn (sock, one-piece wrap, split wrap) or offers the
 * general video, and reports the choice to the listener; "skip" just closes it. branchCode is the
 * device's branch code.
 */
class BbsmUseGuidePopup(context: Context, val branchCode: String) : CenterPopupView(context) {

    interface BbsmUseGuideClickListener {
        fun onClickSock(dialog: BbsmUseGuidePopup)
        fun onClickOnePieceWrap(dialog: BbsmUseGuidePopup)
        fun onClickSplitWrap(dialog: BbsmUseGuidePopup)
        fun onClickVideo(dialog: BbsmUseGuidePopup)
    }

    private var listener: BbsmUseGuideClickListener? = null
    private lateinit var binding: DialogBbsmUseGuideBinding

    fun setListener(listener: BbsmUseGuideClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bbsm_use_guide

    override fun onCreate() {
        super.onCreate()
        binding = DialogBbsmUseGuideBinding.bind(popupImplView)
        binding.clSock.singleClick { listener?.onClickSock(this) }
        binding.clOnePieceWrap.singleClick { listener?.onClickOnePieceWrap(this) }
        binding.clSplitWrap.singleClick { listener?.onClickSplitWrap(this) }
        binding.clVideo.singleClick { listener?.onClickVideo(this) }
        binding.tvSkip.singleClick { dismiss() }
    }
}
