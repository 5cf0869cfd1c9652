/*
 * Handles an xUtils reply to a check run before registering. It shows any message found under
 * LOGIN_KEY[1] and, when STATUES_KEY[0] reads ok, sends the registration with the entered name,
 * email and password.
 */
package com.zalrinix.o2smart.http

import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.config.LOGIN_KEY
import com.zalrinix.o2smart.config.STATUES_KEY
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.tool.LogUtils
import org.json.JSONObject
import org.xutils.common.Callback

class RegisterUpdateCallback (private val activity: BaseActivity, private val inputName: String, private val inputEmail: String, private val inputPassword: String) : Callback.CommonCallback<JSONObject> {
    override fun onFinished() {
        LogUtils.e(this, "onFinished")
    }

    override fun onSuccess(result: JSONObject?) {
        LoadingDialog.dismissDialog()
        val emailChecked = result!!.optString(LOGIN_KEY[1])
        val status = result!!.optString(STATUES_KEY[0])
        if(emailChecked.isNotEmpty()) {
            // Strips two characters from each end, so a six-character value keeps its middle two;
            // a value shorter than four characters makes substring throw.
            activity.showSnackBar(emailChecked.substring(2, emailChecked.length - 2))
        }
        // Both steps can run for one reply: a message is shown and the registration still goes
        // out.
        if(status.isNotEmpty() && status == "ok"){
            HttpUtils.register(activity, inputName, inputEmail ,inputPassword)
        }
        LogUtils.e(this, "onSuccess：$result")
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "onError")
        HttpUtils.showError(activity, ex.message)
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        LogUtils.e(this, "onCancelled")
        HttpUtils.showError(activity, cex.message)
    }
}
