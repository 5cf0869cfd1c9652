/*
 * Provides the email and password login screen. It reads a login type from the launching intent
 * and passes it on to registration. The login type then decides what happens after a login
 * succeeds. Button clicks validate the input and call HttpUtils.login. Event-bus events close the
 * screen or finish the post-login handling.
 */
package com.zalrinix.o2smart.cloud

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod

import com.evvelor.baselib.common.CommonDelegate
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.event.CloseLoginEvent
import com.zalrinix.o2smart.event.LoginSuccessEvent
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.OldWithUtils

import kotlinx.android.synthetic.main.activity_login_enter.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginEnterActivity : BaseActivity() {
    /**
     * Defaults to 0 when the intent carries no type. Type 3 only marks RESULT_OK after login. Type
     * 2 saves the account and opens share-code acceptance.
     */
    private var loginType = 0
    override fun setLayoutId(): Int {
        return R.layout.activity_login_enter
    }

    override fun getTitleResId(): Int = R.string.login

    override fun setContentData() {
        loginType = intent.getIntExtra(RemoteLinkerEventMsg.intentLoginType, 0)

        //密码隐藏/可见状态切换
        loginPwdToggleBtn.setOnClickListener { v ->
            if (v!!.isSelected) {
                // 取消按钮的选定状态
                v.isSelected = false
                // 当按钮被点击时改变密码框的状态
                inputPassword.transformationMethod = PasswordTransformationMethod()
            } else {
                // 将按钮设置为选定状态
                v.isSelected = true
                // 当按钮被点击时改变密码框的状态
                inputPassword.transformationMethod = null
            }
        }

        O2Tools.setDrawableImage(this, inputEmail, R.drawable.email)
        O2Tools.setDrawableImage(this, inputPassword, R.drawable.password)
        forgetPassword.setOnClickListener { O2Tools.startActionUrl(this, "https://cloud.vendor.example/password/reset")}
        startRegister.setOnClickListener {
            O2Tools.closeHintKeyBoard(this)
            val intent = Intent(applicationContext, RegisterEnterActivity::class.java)
            // The same login type is forwarded so registration can continue the same flow.
            intent.putExtra(RemoteLinkerEventMsg.intentLoginType, loginType)
            startActivity(intent)
        }
        btnSignin.setOnClickListener {
            O2Tools.closeHintKeyBoard(this)
            // The login request is sent only when loginJudge accepts both fields. Its callback
            // marks RESULT_OK for the caller.
            if (O2Tools.loginJudge(this, inputEmail, inputPassword)) {
                HttpUtils.login(this, inputEmail.text.toString(), inputPassword.text.toString(), true) {
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * Handlers run on the main thread because they touch the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLoginEvent(event: CloseLoginEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnLoginSuccessEvent(event: LoginSuccessEvent) {
        LogUtils.e(this, "登录成功event：$loginType")
        // For example, with type 2 the account info is saved, then loginType is reset to 0. A
        // repeated success event therefore saves again but does not reopen the share-code screen.
        if (loginType == 3) setResult(Activity.RESULT_OK) else {
            OldWithUtils.saveUserAccountInfo(this)
            if (loginType == 2) {
                loginType = 0
                CommonDelegate.getInstance().remoteLinkerDelegate.jumpToAcceptShareCodeActivity(this)
            }
        }
    }

    override fun onConnectState(state: Boolean) {}
}
