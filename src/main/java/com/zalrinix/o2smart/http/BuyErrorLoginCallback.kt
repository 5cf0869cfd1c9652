/*
 * Handles the reply to a login made after a purchase problem. When the reply carries a user
 * object, it stores the user, the credentials and the backup flag. If a purchase token was
 * supplied, it also posts an event asking for that order to be consumed. A network failure, a
 * non-200 code, a missing user object or an unparsable body all go to HttpUtils.clearUserInfo. The
 * loading dialog is dismissed first on every path.
 */
package com.zalrinix.o2smart.http

import android.util.Log
import com.google.gson.Gson
import com.evvelor.baselib.utils.http.HttpCallback
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.UserInfoDto
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.ConsumeOrderEvent
import com.zalrinix.o2smart.tool.SpUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class BuyErrorLoginCallback : HttpCallback {
    private lateinit var email: String
    private lateinit var password: String
    private lateinit var activity: BaseActivity
    /**
     * An empty token means no order is waiting, and it only gates the consume event below.
     */
    private var purchaseToken = ""

    constructor(activity: BaseActivity, email: String, password: String, purchaseToken: String) {
        this.activity = activity
        this.email = email
        this.password = password
        this.purchaseToken = purchaseToken
    }

    override fun onHttpFailure(call: Call, e: IOException) {
        e.printStackTrace()
        LoadingDialog.dismissDialog()
        HttpUtils.clearUserInfo(activity, e)
    }

    override fun onHttpResponse(call: Call, response: String) {
        Log.d("LoginActivity", "updatePersonalInfo onResponse: $response")
        LoadingDialog.dismissDialog()

        try {
            val mResultJSON = JSONObject(response)
            val code = mResultJSON!!.optInt("code", 0)
            val data = mResultJSON!!.optJSONObject("data")
            val userJSON = data?.optJSONObject("user")
            // A 200 code with no "data" object or no "user" object still counts as a failed login.
            if (code == 200 && data != null && userJSON != null) {
                val dto = Gson().fromJson(userJSON.toString(), UserInfoDto::class.java)
                SpUtils.saveUserInfo(activity, dto)
                // The saved credentials come from the constructor arguments, not from the reply.
                SpUtils.saveAuthorization(activity, email, password)
                SpUtils.putBoolean(activity, "backup_switch_state", true)
                SpUtils.putString(activity, "login_password", password)
                if (purchaseToken.isNotEmpty()) {
                    //login email success, consume order
                    EventBus.getDefault().post(ConsumeOrderEvent(purchaseToken, ""))
                }
            } else {
                // The generic Exception lets this path share the same clearing call used for I/O
                // and JSON failures.
                HttpUtils.clearUserInfo(activity, Exception("login error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            HttpUtils.clearUserInfo(activity, e)
        }
    }

}
