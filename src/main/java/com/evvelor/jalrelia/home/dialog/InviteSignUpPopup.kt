/*
 * A centered popup invites the user to sign up and reports the choice to SignUpListener. Sign-up
 * dismisses the popup and then calls clickSignUp.
 */
package com.evvelor.jalrelia.home.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.DialogInviteSignUpBinding

class InviteSignUpPopup(
    val activity: FragmentActivity,
    val signUpListener: SignUpListener,
) : CenterPopupView(activity) {

    private lateinit var binding: DialogInviteSignUpBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite_sign_up;
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogInviteSignUpBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {

        binding.btnSignUp.singleClick{
            dismiss()
            signUpListener.clickSignUp()
        }

        binding.tvBtnCancel.singleClick {
            // The checked state of the "not remind again" box is forwarded as notRemindAgain.
            if (!binding.cbNotRemindAgain.isChecked) {
                signUpListener.clickRemindCancel(false)
            } else {
                signUpListener.clickRemindCancel(true)
            }
            // Unlike sign-up, cancel notifies the listener before closing, and it closes through
            // dialog.dismiss() rather than the popup's own dismiss().
            dialog.dismiss()
        }

    }

    interface SignUpListener {
        fun clickSignUp();
        fun clickRemindCancel(notRemindAgain: Boolean,);
    }
}
