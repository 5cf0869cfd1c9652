/*
 * Runs an email sign-up screen. Text watchers flag each field as valid while the user types, and
 * the register button is gated by the policy checkbox and the chosen region. A confirmed tap sends
 * email, password and region ISO code to the view model. The requestCode taken from the launching
 * intent is kept for the whole screen and passed on two ways: to the login screen when the user
 * switches to login, and to the profile screen that opens once the view model's mRegister live
 * data emits. The region starts from the device locale and is replaced by the region picker's
 * result, requested with code 30001. The same rules drive isConditionSatisfied, which decides
 * whether to register, and getRegisterLocalErrorMsg, which picks the message shown when it
 * doesn't.
 */
package com.jalrelia.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import com.sahooz.library.countrypicker.Country
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.closeHintKeyBoard
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityUserRegisterEnterBinding
import com.jalrelia.user.login.viewmodel.RegisterEnterViewModel
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import java.util.Locale

class RegisterEnterActivity : BaseBVMActivity<ActivityUserRegisterEnterBinding, RegisterEnterViewModel>() {
    /**
     * Caller's "REQ_CODE" extra, or -1 when absent; it picks the login type and is forwarded to
     * the profile screen.
     */
    private var requestCode = -1
    /**
     * Region ISO code sent with the registration; while it is empty, both validators reject the
     * form.
     */
    private var selectRegionISO = ""

    override fun getLayoutId(): Int = R.layout.activity_user_register_enter

    override fun createViewModel(): RegisterEnterViewModel {
        return RegisterEnterViewModel()
    }

    override fun onlyLightAppTheme() = true

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.new_status_bar
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requestCode = intent.getIntExtra("REQ_CODE", -1)

        // The device locale's country name is shown in the TimeUtils locale; a locale with no
        // country gives an empty ISO code, so validation fails until a region is picked.
        val locale = Locale.getDefault()
        binding.tvRegion.text = locale.getDisplayCountry(TimeUtils.getLocale())
        binding.tvRegion.setTextColor(getColor(com.evvelor.baselib.R.color.color_black))
        selectRegionISO = locale.country

        binding.userBack.singleClick {
            finish()
        }

        binding.emailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit; input is trimmed so leading or trailing spaces don't change
            // the result.
            override fun afterTextChanged(s: Editable?) {
                val emailStr = binding.emailEdit.text.toString().trim()
                binding.ivEmail.isSelected = isEmailSatisfied(emailStr)
            }
        })
        binding.passwordEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val passwordStr = binding.passwordEdit.text.toString().trim()
                binding.ivPwd.isSelected = isPwdSatisfied(passwordStr)
            }
        })
        binding.againPasswordEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only edits in the confirm field refresh this indicator; it reads the main password
            // field too, so the comparison uses that field's current text.
            override fun afterTextChanged(s: Editable?) {
                val passwordStr = binding.passwordEdit.text.toString().trim()
                val confirmPwdStr = binding.againPasswordEdit.text.toString().trim()
                binding.ivConfirmPwd.isSelected = isConfirmPwdSatisfied(passwordStr, confirmPwdStr)
            }
        })

        // Selected means the password is visible: a selected toggle becomes unselected and masks
        // the text again, and an unselected one clears the transformation to show plain text.
        binding.pwdToggleBtn.singleClick {
            if (binding.pwdToggleBtn.isSelected) {
                binding.pwdToggleBtn.isSelected = false
                binding.passwordEdit.transformationMethod = PasswordTransformationMethod()
            } else {
                binding.pwdToggleBtn.isSelected = true
                binding.passwordEdit.transformationMethod = null
            }
            // After the switch, focus returns to the field and the caret moves to the end of its
            // text so typing continues there.
            binding.passwordEdit.apply {
                requestFocus()
                setSelection(this.text.toString().length)
            }
        }
        binding.regConfirmPwdToggle.singleClick {
            if (binding.regConfirmPwdToggle.isSelected) {
                binding.regConfirmPwdToggle.isSelected = false
                binding.againPasswordEdit.transformationMethod = PasswordTransformationMethod()
            } else {
                binding.regConfirmPwdToggle.isSelected = true
                binding.againPasswordEdit.transformationMethod = null
            }
            binding.againPasswordEdit.apply {
                requestFocus()
                setSelection(this.text.toString().length)
            }
        }

        // Button styling is only recomputed when the checkbox changes; when checked, the selected
        // state reflects full validation of the fields at that moment.
        binding.checkUse.setOnCheckedChangeListener { _, _ ->
            if (binding.checkUse.isChecked) {
                val emailStr = binding.emailEdit.text.toString().trim()
                val passwordStr = binding.passwordEdit.text.toString().trim()
                val confirmPwdStr = binding.againPasswordEdit.text.toString().trim()
                binding.registerBtn.setBackgroundResource(com.evvelor.baselib.R.drawable.com_ripple_btn_blue_10)
                binding.registerBtn.isSelected = isConditionSatisfied(emailStr, passwordStr, confirmPwdStr)
            } else {
                binding.registerBtn.setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_gray_dark_10)
                binding.registerBtn.isSelected = false
            }
        }
        // Lets links inside the policy text react to taps.
        binding.tvPolicyTerms.movementMethod = LinkMovementMethod.getInstance()

        binding.registerBtn.singleClick {
            closeHintKeyBoard()
            val emailStr = binding.emailEdit.text.toString().trim()
            val passwordStr = binding.passwordEdit.text.toString().trim()
            val confirmPwdStr = binding.againPasswordEdit.text.toString().trim()
            // Registration starts only from the positive callback of the cloud-sync confirmation
            // dialog; cancelling sends nothing.
            if (binding.checkUse.isChecked && isConditionSatisfied(emailStr, passwordStr, confirmPwdStr)) {
                DialogUtils.showCustomizeConfirmHoriDialog(this, 0, com.evvelor.common.R.string.sign_up_for_cloud_sync_prompts, com.evvelor.common.R.string.cancel, com.evvelor.common.R.string.sure,
                    {
                        viewModel.toRegister(emailStr, passwordStr, selectRegionISO)
                    })
            } else {
                if (!binding.checkUse.isChecked) {
                    showToast(com.evvelor.common.R.string.toast_check_policy)
                } else {
                    // Returns 0 when every rule passes, and then no toast is shown.
                    val _errorMsg = getRegisterLocalErrorMsg(emailStr, passwordStr, confirmPwdStr)
                    if (_errorMsg > 0) {
                        showToast(_errorMsg)
                    }
                }
            }
        }

        binding.startLogin.singleClick {
            // Maps the caller's code to a login type: 2 gives 0, 5 gives 6, 7 gives 8, and
            // anything else, including the default -1, gives 1.
            val loginType = if (requestCode == 2) {
                0
            } else if (requestCode == 5) {
                6
            } else if (requestCode == 7) {
                8
            } else 1
            LoginHelper.enterLogin(
                this,
                loginType
            )
            finish()
        }

        binding.clRegion.singleClick {
            val intent = Intent(this, NewRegionActivity::class.java)
            startActivityForResult(intent, 30001)
        }
        binding.ivRegionQuest.singleClick {
            DialogUtils.showCustomizeConfirmVerticalDialog(
                this,
                com.evvelor.common.R.string.explain,
                com.evvelor.common.R.string.register_region_explain,
                0,
                com.evvelor.common.R.string.sure,
                null,
                null,
                true
            )
        }

        // Runs when the view model posts a registration result. The result goes under
        // "object_data" with user_type 3, and this screen finishes so back navigation doesn't
        // return to sign-up.
        viewModel.mRegister.observe(this) { codeObj ->
            val intent = Intent(this, UserInformationActivity::class.java)
            intent.putExtra("REQ_CODE", requestCode)
            intent.putExtra("user_type", 3)
            intent.putExtra("object_data", codeObj)
            startActivity(intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For 10001, an OK result is passed up to this screen's caller, and the screen closes
        // whatever the result.
        if (10001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        } else if(30001 ==requestCode){
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the country as a JSON string under "country"; its locale
                // becomes the ISO code sent on registration and translate is the shown name. A
                // cancelled pick or missing extra keeps the previous region.
                data?.getStringExtra("country")?.let {
                    val country = Country.fromJson(it)
                    selectRegionISO = country.locale
                    binding.tvRegion.text = country.translate
                    binding.tvRegion.setTextColor(getColor(com.evvelor.baselib.R.color.color_black))
                }
            }
        }
    }

    /**
     * Password must be 8–16 characters, the confirmation at least 6, and then equality decides.
     * Example: "abcdefgh" with "abcdefgh" gives true; "abcdefgh" with "abcdefg" passes the length
     * check but fails equality.
     */
    private fun isConfirmPwdSatisfied(passwordStr: String, againPasswordStr: String): Boolean {
        if (passwordStr.isEmpty() || passwordStr.length < 8 || passwordStr.length > 16) {
            return false
        } else if (againPasswordStr.isEmpty() || againPasswordStr.length < 6) {
            return false
        } else {
            return if (passwordStr.isNotEmpty() && passwordStr != againPasswordStr) false else true
        }
    }

    /**
     * Checks run in order: email matches Patterns.EMAIL_ADDRESS, password length is 8–16,
     * confirmation equals password, and a region is set. The first failure returns false.
     */
    private fun isConditionSatisfied(emailStr: String, passwordStr: String, againPasswordStr: String): Boolean {
        if (emailStr.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            return false
        } else if (passwordStr.isEmpty() || passwordStr.length < 8 || passwordStr.length > 16) {
            return false
        } else if (passwordStr.isNotEmpty() && passwordStr != againPasswordStr) {
            return false
        } else if (selectRegionISO.isEmpty()) {
            return false
        } else return true
    }

    /**
     * Follows the same order as isConditionSatisfied, so the toast names the first failing rule.
     * For example, a valid email with a 7-character password yields error_invalid_password even
     * when the confirmation also differs.
     */
    private fun getRegisterLocalErrorMsg(emailStr: String, passwordStr: String, againPasswordStr: String): Int {
        return if(emailStr.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            com.evvelor.common.R.string.error_invalid_email
        } else if (passwordStr.isEmpty() || passwordStr.length < 8 || passwordStr.length > 16) {
            com.evvelor.common.R.string.error_invalid_password
        } else if (passwordStr.isNotEmpty() && passwordStr != againPasswordStr) {
            com.evvelor.common.R.string.confirm_pwd_not_match
        } else if(selectRegionISO.isEmpty()){
            com.evvelor.common.R.string.please_select_region
        } else 0
    }
}
