/*
 * Centered popup that inflates the membership code layout and has one button, btnSignUp, which
 * only dismisses it without reporting anything back.
 */
package com.jalrelia.user.mine.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.DialogMembersipCodeBinding

class MembershipCodePopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogMembersipCodeBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_membersip_code
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogMembersipCodeBinding.bind(popupImplView)

        binding.btnSignUp.singleClick {
            dismiss()
        }
    }
}
