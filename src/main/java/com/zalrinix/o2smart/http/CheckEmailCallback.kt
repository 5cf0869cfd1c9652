/*
 * Handles the reply to an email check. A 200 code runs the caller's lambda, while other codes,
 * transport failures and unparsable bodies show an error to the user. Both callbacks dismiss the
 * loading dialog before anything else.
 */
package com.zalrinix.o2smart.http

import com.evvelor.baselib.utils.http.HttpCallback
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.dialog.LoadingDialog
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class CheckEmailCallback : HttpCallback {
    private var listener: (() -> Unit)? = null
    lateinit var activity: BaseActivity

    constructor(activity: BaseActivity, listener: () -> Unit) {
        this.activity = activity
        this.listener = listener
    }

    /**
     * Two messages reach the user here: the exception text via HttpUtils.showError, then a fixed
     * snackbar.
     */
    override fun onHttpFailure(call: Call, e: IOException) {
        LoadingDialog.dismissDialog()
        HttpUtils.showError(activity, e.message)
        e.printStackTrace()
        activity.showSnackBar(R.string.check_email_error_unknown)
    }

    override fun onHttpResponse(call: Call, responseBody: String) {
        LoadingDialog.dismissDialog()
        try {
            val mResultJSON = JSONObject(responseBody)
            val code = mResultJSON!!.optInt("code", 0)
            if (code == 200) {
                listener!!()
            } else {
                // Code 701 gets its own message. Every other non-200 code, including the 0 default
                // for a missing "code" field, falls back to the generic one.
                var msg = if (code == 701) {
                    activity.getString(R.string.check_email_error_user_exist)
                } else {
                    activity.getString(R.string.check_email_error_unknown)
                }
                activity.showSnackBar(msg)
            }
        } catch (e: JSONException) {
            HttpUtils.showError(activity, e.message)
            e.printStackTrace()
        }
    }
}
