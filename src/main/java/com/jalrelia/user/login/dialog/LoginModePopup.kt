/*
 * Shows a centered popup with cancel, sign-up and visitor-mode buttons. The two mode buttons
 * report the choice through SelectLoginModeListener and then dismiss the popup, while cancel only
 * dismisses it.
 */
package com.jalrelia.user.login.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.DialogLoginModeBinding

class LoginModePopup(val activity: FragmentActivity, val selectLoginModeListener: SelectLoginModeListener) : CenterPopupView(activity) {

    private lateinit var binding: DialogLoginModeBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_mode
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is only bound here, so initView must run after the binding is assigned.
        binding = DialogLoginModeBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        binding.tvBtnCancel.singleClick {
            dismiss()
        }
        binding.btnSignUp.singleClick {
            // The listener is called before dismiss, so its handler runs while the popup is still
            // showing.
            selectLoginModeListener.clickLogin()
            dismiss()
        }
        binding.btnVisitorMode.singleClick {
            selectLoginModeListener.clickVisitorMode()
            dismiss()
        }
    }

    interface SelectLoginModeListener {

        fun clickLogin()

        fun clickVisitorMode()
    }
}
