/*
 * Lets the user type a share code, sends it to the view model, and hands the resulting device info
 * back to the calling screen. The accept button stays disabled until the trimmed input reaches six
 * characters, and the activity checks this on every edit by acting as the pin field's own
 * TextWatcher. initialize sets up the views, then the listeners, then starts observing data. The
 * observer on acceptShareCodeBean either finishes with RESULT_OK and a "data" extra or shows an
 * invalid-code dialog.
 */
package com.evvelor.remotelinkerlib.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.evvelor.baselib.data.remote.convertToDeviceInfo
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.lang
import com.evvelor.common.util.kt.singleClick
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerAcceptShareCodeBinding
import com.evvelor.remotelinkerlib.utils.observeOwner
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n")
class AcceptShareCodeActivity : BaseRemoteLinkerActivity<RemoteLinkerAcceptShareCodeBinding>(),
    TextWatcher {
    override fun getLayoutId(): Int {
        return R.layout.remote_linker_accept_share_code
    }
    override fun initialize(savedInstanceState: Bundle?) {
        if (this.isRegisterEventBus()) EventBus.getDefault().register(this)

        // initView disables the accept button first; afterTextChanged re-enables it later, once
        // enough characters are typed.
        initView()
        initListener()
        initData()
    }

    override fun initData() {
        observeOwner(viewModel.acceptShareCodeBean,this) {
            // A null bean counts as a rejected code: the dialog can be dismissed and the activity
            // stays open for another attempt.
            if (it != null) {
                val deviceInfo = it.convertToDeviceInfo(LoginHelper.userId)

                // The caller reads the converted device info from the "data" extra; the conversion
                // is tagged with the logged-in user's id.
                setResult(RESULT_OK, Intent().putExtra("data",deviceInfo))
                finish()

            } else {
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    ct = this,
                    contentStringId = com.evvelor.common.R.string.remote_share_code_invalid,
                    buttonText2 = com.evvelor.common.R.string.ok,
                    cancelable = true)
            }
        }
    }

    override fun initListener() {
        binding.tvAccept.singleClick {
            // Surrounding spaces are trimmed before sending, and missing text becomes an empty
            // string.
            val code = binding.pinview.text?.trim()?.toString() ?: ""
            viewModel.acceptShareCode(this,code)
        }
        binding.ivBack.singleClick {
            finish()
        }

        binding.pinview.addTextChangedListener(this)
        binding.tvHowCreateCode.singleClick {
            // The current lang value replaces the xx placeholder in the page URL.
            enterWebViewActivity("https://assets.vendor.example/app/pages/invitation.html?lang=xx".replace("xx",lang), getString(com.evvelor.common.R.string.jalrelia_member))
        }
    }

    override fun initView() {
        binding.tvAccept.canClickable = false
        binding.tvHowCreateCode.paint.flags=Paint.UNDERLINE_TEXT_FLAG

    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.new_status_bar
    }

    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    /**
     * No shared toolbar binding is supplied, so the back arrow is wired up by hand in
     * initListener.
     */
    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding? {
        return null
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val code = binding.pinview.text?.trim()?.toString() ?: ""
        // For example, "12345" keeps the button disabled and "123456" enables it; longer codes
        // also pass because only a minimum length is checked.
        binding.tvAccept.canClickable = (code.length >= 6)
    }

}
