/*
 * Handles the server reply to a personal-info update made with the given email and password. A
 * reply counts as a success only when its JSON has code 200 and a data object that holds a user
 * object. On success the user is parsed with Gson, then it and the credentials are saved through
 * SpUtils. Any other reply, a body that cannot be parsed, or a network failure ends in
 * HttpUtils.clearUserInfo.
 */
package com.zalrinix.o2smart.http

import android.util.Log

import com.google.gson.Gson
import com.evvelor.baselib.utils.http.HttpCallback
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.UserInfoDto
import com.zalrinix.o2smart.tool.SpUtils

import java.io.IOException

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

class UpdatePersonalInfoCallback(private val activity: BaseActivity,
                                 private val email: String,
                                 private val password: String) : HttpCallback() {

    override fun onHttpFailure(call: Call, e: IOException) {
        e.printStackTrace()
        HttpUtils.Companion.clearUserInfo(activity, e)
    }

    override fun onHttpResponse(call: Call, response: String) {
        Log.d("LoginActivity", "updatePersonalInfo onResponse: $response")
        try {
            val obj = JSONObject(response)
            // A missing code reads as 0, so such a reply takes the failure branch.
            val code = obj.optInt("code", 0)
            val data = obj.optJSONObject("data")
            val user = if (data == null) null else data.optJSONObject("user")

            if (code == 200 && data != null && user != null) {
                val userInfo = Gson().fromJson(user.toString(), UserInfoDto::class.java)
                SpUtils.saveUserInfo(activity, userInfo)
                SpUtils.saveAuthorization(activity, email, password)
                SpUtils.putBoolean(activity, "backup_switch_state", true)
                SpUtils.putString(activity, "login_password", password)
            } else {
                // Before it clears the user info, the failure path also drops the new_user_id and
                // new_token preferences.
                PreferenceUtils.removeStrPreferences(activity, "new_user_id")
                PreferenceUtils.removeStrPreferences(activity, "new_token")
                HttpUtils.Companion.clearUserInfo(activity, Exception("login error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            HttpUtils.Companion.clearUserInfo(activity, e)
        }
    }
}
