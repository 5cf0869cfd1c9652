/*
 * Sign-up screen: setContentData reads the login type from the launching intent, puts icons on the
 * four input fields, makes the agreement texts' links clickable, wires show/hide toggles for both
 * password fields, then calls initSetting. Each change of either agreement checkbox sets the
 * register button's enabled state. A register tap hides the keyboard and validates the fields with
 * O2Tools.registerJudge. If that passes, it calls HttpUtils.checkEmail, whose callback sends
 * HttpUtils.register.
 */
package com.zalrinix.o2smart.cloud

import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.O2Tools
import kotlinx.android.synthetic.main.activity_register_enter.*

class RegisterEnterActivity : BaseActivity() {

    // Stays 0 when the intent carries no login-type extra; it is passed unchanged to
    // HttpUtils.register.
    private var loginType = 0

    override fun setLayoutId() = R.layout.activity_register_enter

    override fun getTitleResId() = R.string.sign_up

    override fun setContentData() {

        loginType = intent.getIntExtra(RemoteLinkerEventMsg.intentLoginType, 0)

        O2Tools.setDrawableImage(this, nameEdit, R.drawable.person)
        O2Tools.setDrawableImage(this, emailEdit, R.drawable.email)
        O2Tools.setDrawableImage(this, passwordEdit, R.drawable.password)
        O2Tools.setDrawableImage(this, againPasswordEdit, R.drawable.password)

        // Clickable portion of the prompt
        agreeText1.movementMethod = LinkMovementMethod.getInstance()
        agreeText2.movementMethod = LinkMovementMethod.getInstance()

        regPwdToggleBtn.setOnClickListener {
            // The button's selected state records visibility: selected means the password is shown
            // as plain text, so each tap flips both together.
            if (regPwdToggleBtn.isSelected) {
                regPwdToggleBtn.isSelected = false
                passwordEdit.transformationMethod = PasswordTransformationMethod()  // Hide Password
            } else {
                regPwdToggleBtn.isSelected = true
                passwordEdit.transformationMethod = null  // Display Password
            }
        }

        regConfirmPwdToggle.setOnClickListener {
            if (regConfirmPwdToggle.isSelected) {
                regConfirmPwdToggle.isSelected = false
                againPasswordEdit.transformationMethod = PasswordTransformationMethod()  // Hide Password
            } else {
                regConfirmPwdToggle.isSelected = true
                againPasswordEdit.transformationMethod = null  // Display Password
            }
        }

        initSetting()
    }

    private fun initSetting() {

        // One listener serves both boxes and rereads both states, so checking checkUse while
        // checkPol is unchecked leaves the button disabled.
        val listener =
            CompoundButton.OnCheckedChangeListener { _, _ -> registerBtn.isEnabled = (checkUse.isChecked && checkPol.isChecked) }
        checkUse.setOnCheckedChangeListener(listener)
        checkPol.setOnCheckedChangeListener(listener)

        registerBtn.setOnClickListener {
            O2Tools.closeHintKeyBoard(this)
            if (O2Tools.registerJudge(this, nameEdit, emailEdit, passwordEdit, againPasswordEdit)) {
                val userName = nameEdit.text.toString()
                val email = emailEdit.text.toString()
                val pwd = passwordEdit.text.toString()
                val pwdAgain = againPasswordEdit.text.toString()

                // Registration is nested in checkEmail's callback, so it is sent only when that
                // call invokes the callback, after the email check.
                HttpUtils.checkEmail(this, email) { HttpUtils.register(this, userName, email, pwd, loginType) }
            }
        }
    }

    // Left empty, so connection state changes have no effect on this screen.
    override fun onConnectState(state: Boolean) {

    }
}
