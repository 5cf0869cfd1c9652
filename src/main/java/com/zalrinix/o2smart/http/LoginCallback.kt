/*
 * Handles the reply to a sign-in request made through HttpCallback, turning a JSON body into a
 * saved session or an error message on the hosting activity. A reply counts as a success only when
 * code is 200 and both data and data.user are JSON objects; their fields are copied into a
 * UserInfoDto. With isNewLogin, the token, user id, name, email and password go to
 * PreferenceUtils, BaseUtils and SpUtils, events are posted and listener gets the code. Otherwise
 * only SpUtils is written and CloseLoginEvent is posted. Every path first dismisses LoadingDialog.
 */
package com.zalrinix.o2smart.http

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.http.HttpCallback
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.UserInfoDto
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.CloseLoginEvent
import com.zalrinix.o2smart.event.LoginSuccessEvent
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class LoginCallback (private val activity: BaseActivity, private val listener: ((code:Int)->Unit), private val isNewLogin: Boolean, private val password: String) : HttpCallback() {
    override fun onHttpFailure(call: Call, e: IOException) {
        LogUtils.d("login", "loginUpdate onFailure:  ${e.message}")
        e.printStackTrace()
        LoadingDialog.dismissDialog()
        HttpUtils.clearUserInfo(activity, e)
        // 403 is passed for any network failure, since the server sent no code; this and the
        // stored new login are the only paths that call listener.
        listener(403)
        activity.showSnackBar(R.string.login_error_unknown)
    }

    override fun onHttpResponse(call: Call, responseBody: String) {
        // The response carries the login token, so its body is not logged
        Log.d("LoginActivity", "loginUpdate onResponse")
        LoadingDialog.dismissDialog()
        try {
            val returnCode: Int
            val userId: Int
            val userIdStr: String
            val token: String
            val userName: String
            val userEmail: String
            val obj = JSONObject(responseBody)
            // A missing or non-numeric code becomes 0, which lands in the failure branch and shows
            // the generic error.
            returnCode = obj.optInt("code", 0)
            val data = obj.optJSONObject("data")
            val userInfo = data?.optJSONObject("user")
            val success = (returnCode == 200 && data != null && userInfo != null)
            if (success) {
                userId = userInfo!!.optInt("id")
                userIdStr = userInfo.optString("id")
                userName = userInfo.optString("name")
                userEmail = userInfo.optString("email")
                token = data!!.optString("token")
                val userInfoDtoFromLogin = UserInfoDto()
                userInfoDtoFromLogin.userId = userId
                userInfoDtoFromLogin.name = userName
                userInfoDtoFromLogin.email = userEmail
                // optBoolean gives false when has_trial is absent, so the flag is stored as 0.
                userInfoDtoFromLogin.hasTrial = if(data.optBoolean("has_trial")) 1 else 0
                userInfoDtoFromLogin.membership = data.optString("membership")
                userInfoDtoFromLogin.expireAt = data.optString("expire_at")
                if (isNewLogin)
                {
                    // optString returns an empty string for absent keys, so an empty token, id or
                    // name saves nothing and shows the server's msg instead, leaving the activity
                    // open.
                    if(token != null && userIdStr != null && userName != null && token != ""  && userIdStr != ""  && userName != "") {
                        PreferenceUtils.savePreferences(activity, "new_token", token)
                        PreferenceUtils.savePreferences(activity, "new_user_id", userIdStr)
                        PreferenceUtils.savePreferences(activity, "new_user_name", userName)
                        PreferenceUtils.savePreferences(activity, "email", userEmail)
                        PreferenceUtils.savePreferences(activity, "password", password) // with the email, the older modules' Basic sign-in (InternetUtils.makeAuthorization)
                        LiveEventBus.get<Boolean>("login_success").post(true)
                        BaseUtils.saveLoginInInfo(token, userIdStr, userName, userEmail)
                        SpUtils.saveUserInfo(activity, userInfoDtoFromLogin)
                        SpUtils.saveAuthorization(activity, userEmail, password)
                        SpUtils.putBoolean(
                            activity,
                            "backup_switch_state",
                            true
                        ) //默认开启备份按钮
                        SpUtils.putString(
                            activity,
                            "login_password", password
                        )
                        EventBus.getDefault().post(LoginSuccessEvent())
                        // finish() only asks the activity to close, so the stats upload and
                        // listener below still run with it as context.
                        activity.finish()
                        HttpUtils.uploadStatData(activity)
                        listener(returnCode)
                    }
                    else
                    {
                        val msg = obj.optString("msg")
                        activity.showSnackBar(msg)
                    }
                }
                else
                {
                    // A repeat sign-in refreshes only the SpUtils copies; the PreferenceUtils
                    // token and id, BaseUtils and the stats upload are left untouched, and
                    // listener is not called.
                    SpUtils.saveUserInfo(activity, userInfoDtoFromLogin)
                    SpUtils.saveAuthorization(activity, userEmail, password)
                    SpUtils.putBoolean(
                        activity,
                        "backup_switch_state",
                        true
                    ) //默认开启备份按钮
                    SpUtils.putString(
                        activity,
                        "login_password", password
                    )
                    activity.finish()
                    EventBus.getDefault().post(CloseLoginEvent())
                }
            }
            else
            {   //登录失败，清空用户id
                // Both keys are removed whatever the code, so an earlier session's token and id do
                // not survive a rejected login.
                PreferenceUtils.removeStrPreferences(activity,"new_user_id");
                PreferenceUtils.removeStrPreferences(activity,"new_token");
                activity.let {
                    // 802 and 805 each have their own message; any other non-200 code gets the
                    // generic one.
                    if (returnCode != 200) {
                        when(returnCode) {
                            802 -> activity.showSnackBar(activity.getString(R.string.login_pwd_incorrect))
                            805 -> activity.showSnackBar(activity.getString(R.string.login_user_not_exist))
                            else -> activity.showSnackBar(activity.getString(R.string.login_error_unknown))
                        }
                        return
                    }
                    // Reached only when code is 200 but data or data.user is missing, for example
                    // {code:200, data:{}}.
                    activity.showSnackBar(activity.getString(R.string.login_error_unknown))
                }
            }

        } catch (e: JSONException) {
            // Only the JSONObject constructor can throw here, since the opt calls return defaults;
            // a malformed body clears user info like a network failure, but listener is not
            // called.
            e.printStackTrace()
            HttpUtils.clearUserInfo(activity, e)
            activity.showSnackBar(R.string.login_error_unknown)
        }
    }
}
