/*
 * Centered success popup that shows a message set by the caller. Tapping its view runs the select
 * callback first and then dismisses the popup, which is the reverse order of the other membership
 * popups.
 */
package com.jalrelia.user.mine.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.DialogMembersipSuccessBinding

class MembershipSuccessPopup (    val activity: Context): CenterPopupView(activity) {
    private lateinit var binding: DialogMembersipSuccessBinding
    private var onSelectListener: (() -> Unit)? = null
    private var text :String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_membersip_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogMembersipSuccessBinding.bind(popupImplView)

        binding.view.singleClick {
            onSelectListener?.invoke()
            dismiss()
        }
        // The text is copied into the view only here, so setText has to be called before the popup
        // is created. A later call does not change a popup that is already showing.
        binding.tv.text = text
    }

    fun setText(text: String): MembershipSuccessPopup {
        this.text = text
        return this
    }

    fun setOnSelectListener(l: () -> Unit): MembershipSuccessPopup {
        onSelectListener = l
        return this
    }
}
