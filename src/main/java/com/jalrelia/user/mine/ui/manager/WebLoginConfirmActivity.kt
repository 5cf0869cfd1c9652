/*
 * Confirms a web login from a scanned QR payload, passed in the "data" extra, for the logged-in
 * account. initialize wires back and login, then shows the email, and fills avatar and name from
 * mainUser. It finishes once success posts true. Login sends the payload with LoginHelper.userId
 * as Int. getMainUSer is called last, after both observers are attached. Without the extra, the
 * login button does nothing.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityWebLoginConfirmBinding
import com.jalrelia.user.mine.ui.viewModel.WebLoginViewModel

class WebLoginConfirmActivity :
    BaseBVMActivity<ActivityWebLoginConfirmBinding, WebLoginViewModel>() {

    override fun createViewModel(): WebLoginViewModel {
        return WebLoginViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_login_confirm
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    private var qrData: String? = null

    override fun initialize(savedInstanceState: Bundle?) {
        qrData = intent.getStringExtra("data")

        binding.toolbar.ivBack.singleClick {
            finish()
        }
        binding.login.singleClick {
            qrData?.let {
                viewModel.login(it, LoginHelper.userId.toInt())
            }
        }
        binding.email.text = LoginHelper.email
        viewModel.mainUser.observe(this) {
            UserInfoTool.showUserIcon(binding.img, it!!.avatar, it.locationBase64Path)
            binding.name.text = it.name
        }
        viewModel.success.observe(this) {
            if (it) {
                finish()
            }
        }
        viewModel.getMainUSer()
    }
}
