/*
 * Shows a centered hint popup. Its title and message are stored by chainable setters and copied
 * into the views only in onCreate. Its single button closes the popup and then calls the optional
 * dismiss listener. A non-empty customString replaces that button's text.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupAiHintBinding

class AiHintPopup(context: Context, val customString: String = "") : CenterPopupView(context) {
    private lateinit var binding: PopupAiHintBinding
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Fields buffer the texts because the views do not exist until onCreate binds them.
     */
    private var title: String = ""
    private var msg: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_ai_hint
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupAiHintBinding.bind(popupImplView)
        // Only read here, so setTitle or setMsg calls made after onCreate do not change the
        // visible text.
        binding.tv1.text = title
        binding.tv2.text = msg
        binding.tv3.singleClick {
            dismiss()
            // Only this button reaches the listener. Other ways of closing the popup do not call
            // it.
            onDismissListener?.invoke()
        }
        // The empty default keeps the button text from the layout.
        if(customString.isNotEmpty()){
            binding.tv3.text =customString
        }
    }

    fun setTitle(title: String): AiHintPopup {
        this.title = title
        return this
    }

    fun setMsg(msg: String): AiHintPopup {
        this.msg = msg
        return this
    }

    fun setOnDismissListener(l: (() -> Unit)): AiHintPopup {
        this.onDismissListener = l
        return this
    }
}
