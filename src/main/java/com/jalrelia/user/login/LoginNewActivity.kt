/*
 * Runs a login screen that checks the email and password locally, asks the view model to sign in,
 * and routes the user to password reset or registration. Each edit field's text watcher updates
 * the selected state of its own icon, while the policy checkbox listener updates the sign-in
 * button's selected state. A tap on sign-in checks the checkbox first, then the fields, and shows
 * a toast when either fails. Registration is started with a request code derived from the one this
 * screen received; only code 10001 waits for a result, which onActivityResult handles.
 */
package com.jalrelia.user.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.closeHintKeyBoard
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.viewmodel.SyncDeviceViewModel
import com.jalrelia.user.databinding.ActivityUserLoginEnterBinding
import com.jalrelia.user.login.viewmodel.LoginEnterViewModel

class LoginNewActivity : BaseBVMActivity<ActivityUserLoginEnterBinding, LoginEnterViewModel>() {

    override fun getLayoutId(): Int = com.jalrelia.user.R.layout.activity_user_login_enter

    override fun createViewModel(): LoginEnterViewModel = LoginEnterViewModel()

    override fun setStatusBarColor(): Int = com.evvelor.baselib.R.color.new_status_bar

    private val syncDeviceVM by viewModels<SyncDeviceViewModel>()

    override fun setIsHomeActivity(): Boolean = false
    override fun initialize(savedInstanceState: Bundle?) {
        // A missing extra gives -1, which the registration mapping below turns into 3.
        viewModel.requestCode = intent.getIntExtra("REQ_CODE", -1)
        // The button's selected state is recomputed here only when the checkbox changes, not when
        // either field's text changes.
        val onCheckChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (binding.checkUse.isChecked) {
                val emailStr = binding.inputEmail.text.toString().trim()
                val passwordStr = binding.inputPassword.text.toString().trim()
                binding.btnSignIn.isSelected = isConditionSatisfied(emailStr, passwordStr)
            } else {
                binding.btnSignIn.isSelected = false
            }
        }
        binding.checkUse.setOnCheckedChangeListener(onCheckChangeListener)
        binding.tvPolicyTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.loginBack.singleClick { finish() }
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = binding.inputEmail.text.toString().trim()
                // The mail icon is selected only while the trimmed text matches the platform email
                // pattern.
                binding.loginMailIv.isSelected = isEmailSatisfied(str)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val pwdStr = binding.inputPassword.text.toString().trim()
                // The icon needs 8 to 16 characters, which is stricter than sign-in: "abc" leaves
                // the icon unselected but still passes isConditionSatisfied.
                binding.loginPwdIv.isSelected = isPwdSatisfied(pwdStr)
            }

        })
        binding.loginPwdToggleBtn.singleClick {
            // The selected state means the password is shown, so a tap while selected masks it
            // again.
            if (binding.loginPwdToggleBtn.isSelected) {
                binding.loginPwdToggleBtn.isSelected = false
                binding.inputPassword.transformationMethod = PasswordTransformationMethod()
            } else {
                binding.loginPwdToggleBtn.isSelected = true
                binding.inputPassword.transformationMethod = null
            }
            binding.inputPassword.requestFocus()
            // Puts the cursor after the last character, so typing continues at the end after the
            // switch.
            binding.inputPassword.setSelection(binding.inputPassword.text.toString().length)
        }
        binding.forgetPassword.singleClick {
            startActivity(Intent(applicationContext, PasswordResetActivity::class.java))
        }
        binding.btnSignIn.singleClick {
            closeHintKeyBoard(this)
            val emailStr = binding.inputEmail.text.toString().trim()
            val passwordStr = binding.inputPassword.text.toString().trim()
            // The checkbox is checked before the fields, so an unchecked policy shows the policy
            // toast even when the fields are also invalid.
            if (binding.checkUse.isChecked && isConditionSatisfied(emailStr, passwordStr)) {
                viewModel.toLogin(this, emailStr, passwordStr, syncDeviceVM, appShareVM)
            } else if (!binding.checkUse.isChecked) {
                showToast(com.evvelor.common.R.string.toast_check_policy)
            } else {
                // In this branch isConditionSatisfied was false, so a message resource is
                // expected; 0 would show nothing.
                val error = getLoginLocalErrorMsg(emailStr, passwordStr)
                if (error > 0) showToast(error)
            }
        }

        binding.startRegister.singleClick {
            val req = viewModel.requestCode
            // map the login request code to the one passed on to registration
            val regReq = when (req) {
                0 -> 2
                6 -> 5
                8 -> 7
                10001 -> 10001
                else -> 3
            }
            val intent = Intent(this@LoginNewActivity, RegisterEnterActivity::class.java)
            intent.putExtra("REQ_CODE", regReq)
            // Only 10001 uses the result path, so onActivityResult can match on that same value.
            if (req == 10001) {
                startActivityForResult(intent, req)
            } else {
                startActivity(intent)
            }
            // Given the mapping above, this closes the login screen only when regReq is 3, that
            // is, for any code other than 0, 6, 8 or 10001.
            if (regReq == 3 || regReq == 6 || regReq == 8) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful registration is passed up as RESULT_OK, and any result for 10001 closes
        // this screen.
        if (10001 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Returns true for a well-formed email and any non-empty password, with no length limit,
     * unlike isPwdSatisfied.
     */
    fun isConditionSatisfied(emailStr: String, passwordStr: String): Boolean {
        return if (emailStr.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            false // email invalid
        } else {
            passwordStr.isNotEmpty()
        }
    }

    /**
     * Returns a string resource id for the first failing check, email before password, or 0 when
     * both pass.
     */
    fun getLoginLocalErrorMsg(emailStr: String, passwordStr: String): Int {
        return if (emailStr.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            com.evvelor.common.R.string.error_invalid_email
        } else if (passwordStr.isEmpty()) {
            com.evvelor.common.R.string.error_invalid_password
        } else {
            0 // neither email invalid nor password invalid
        }
    }

    override fun onlyLightAppTheme(): Boolean = true
}

fun isEmailSatisfied(emailStr: String) =
    emailStr.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()

/**
 * Accepts lengths from 8 to 16 inclusive, for example 8 and 16 but not 7 or 17.
 */
fun isPwdSatisfied(passwordStr: String) =
    passwordStr.isNotEmpty() && passwordStr.length >= 8 && passwordStr.length <= 16
