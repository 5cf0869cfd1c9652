/*
 * Lets the user request a password-reset email. After every edit, the send button's selected state
 * follows whether the trimmed address passes isEmailSatisfied. Clicks are checked again: a valid
 * address opens a confirm dialog, and only that dialog's confirm action calls
 * viewModel.toSendEmail.
 */
package com.jalrelia.user.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.closeHintKeyBoard
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityPasswordResetBinding
import com.jalrelia.user.login.viewmodel.LoginEnterViewModel

class PasswordResetActivity: BaseBVMActivity<ActivityPasswordResetBinding, LoginEnterViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_password_reset
    }

    override fun createViewModel(): LoginEnterViewModel {
        return LoginEnterViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {

        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.forget_password)

        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // isSelected only changes how the button looks and does not block clicks, so the
                // click handler repeats the check.
                binding.btnSendEmail.isSelected = isEmailSatisfied(binding.inputEmail.text.toString().trim())
            }
        })

        binding.btnSendEmail.singleClick {
            // Hides the keyboard before the dialog or toast appears.
            closeHintKeyBoard(this)
            val inputEmail = binding.inputEmail.text.toString().trim()
            // The same trimmed text is checked here, so whitespace around a valid address does not
            // cause a rejection.
            if (isEmailSatisfied(inputEmail)) {
                showTipAndSendEmail(inputEmail)
            } else {
                showToast(com.evvelor.common.R.string.error_invalid_email)
            }

        }

    }

    private fun showTipAndSendEmail(inputEmail: String) {
        DialogUtils.showCustomizeConfirmVerticalDialog(
            this,
            com.evvelor.common.R.string.check_your_email_message,
            com.evvelor.common.R.string.check_your_email_message_content,
            0,
            com.evvelor.common.R.string.sure_send,
            {
                // Sending happens only from this dialog callback, never directly from the button
                // click.
                viewModel.toSendEmail(this, inputEmail)
            }, null, true
        )
    }

    override fun setStatusBarColor(): Int {
        // Returns 0 here instead of a color resource like the region screens use.
        return 0
    }

    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }
}
