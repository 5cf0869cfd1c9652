/*
 * Shows a centred popup with optional title and body text and a button that dismisses it; setTitle
 * and setContent store strings for chaining, and onCreate copies the non-empty ones into the
 * layout, so they must be called before the popup's view is created.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupSleepTipsBinding

class SleepTipsPopup(context: Context) : CenterPopupView(context) {

    private var title = ""
    private var content = ""

    override fun getImplLayoutId(): Int {

        return R.layout.popup_sleep_tips
    }

    private lateinit var binding: PopupSleepTipsBinding
    override fun onCreate() {
        super.onCreate()

        binding = PopupSleepTipsBinding.bind(popupImplView)

        binding.btnClaimData.singleClick {
            dismiss()
        }

        // An empty string keeps whatever text the layout already defines.
        if( this.title.isNotEmpty()){
            binding.textView1.setText( this.title)
        }
        if( this.content.isNotEmpty()){
            binding.textView4.setText( this.content)
        }

    }

    fun setTitle( title:String):SleepTipsPopup{
        this.title = title
        return this
    }

    fun setContent( content:String):SleepTipsPopup{
        this.content = content
        return this
    }
}
