/*
 * Centered sign-up prompt. The cancel view dismisses it without a callback, while the sign-up
 * button dismisses it and then invokes the select callback once the dismissal completes.
 */
package com.jalrelia.user.mine.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.DialogMembersipSignupBinding

class MembershipSignUpPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding :DialogMembersipSignupBinding
    private var onSelectListener: (() -> Unit)? = null
    private lateinit var onDismiss:  (() -> Unit)
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_membersip_signup
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogMembersipSignupBinding.bind(popupImplView)

        binding.tvBtnCancel.singleClick {
            dismiss()
        }
        binding.btnSignUp.singleClick {
            dismissWith {
                onSelectListener?.invoke()
            }
        }
    }

    /**
     * Stores both callbacks and returns the popup for chaining. If this is never called, sign-up
     * only dismisses because the select callback stays null.
     */
    fun setOnSelectListener(l: () -> Unit,onDismiss:() -> Unit): MembershipSignUpPopup {
        onSelectListener = l
        this.onDismiss = onDismiss
        return this
    }
}
