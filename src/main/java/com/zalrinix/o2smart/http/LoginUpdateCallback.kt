/*
 * Handles a sign-in reply delivered through an xUtils CommonCallback as a parsed JSONObject,
 * storing the session much like a new login in LoginCallback. onSuccess rejects a reply whose text
 * contains STATUES_KEY[1]. Otherwise it needs data and data.user objects before copying the
 * profile into UserInfoDto and the preference stores. uploadStat picks the follow-up: on success,
 * a stats upload rather than CloseLoginEvent, and on error, a shown message rather than clearing
 * user info.
 */
package com.zalrinix.o2smart.http

import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.UserInfoDto
import com.zalrinix.o2smart.config.STATUES_KEY
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.CloseLoginEvent
import com.zalrinix.o2smart.event.LoginSuccessEvent
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback

class LoginUpdateCallback (
     private val activity: BaseActivity, private val password: String, private val uploadStat: Boolean
) :
    Callback.CommonCallback<JSONObject> {
    override fun onFinished() {
        // Only logs; LoadingDialog is dismissed in each of the other callbacks instead.
        LogUtils.e(this, "onFinished")
    }

    override fun onSuccess(result: JSONObject?) {
        // The result carries the login token, so it is not logged
        LogUtils.e(this, "登录onSuccess")
        LoadingDialog.dismissDialog()
        // result.toString() on a null result yields "null", so a null reply passes this check and
        // falls to the else branch below, which then shows nothing.
        if (result.toString().contains(STATUES_KEY[1])) {
            activity.showSnackBar(activity.getString(R.string.email_pwd_invalid))
            return
        }
        val userInfoDtoFromLogin = UserInfoDto()
        val data = result?.optJSONObject("data")
        val userProfile = data?.optJSONObject("user")
        if(result != null && data != null && userProfile != null){
            val userId = userProfile.optInt("id")
            userInfoDtoFromLogin.userId = userId
            val userName = userProfile.optString("name")
            userInfoDtoFromLogin.name = userName
            val userEmail = userProfile.optString("email")
            userInfoDtoFromLogin.email = userEmail
            userInfoDtoFromLogin.hasTrial = if(data.optBoolean("has_trial")) 1 else 0
            userInfoDtoFromLogin.membership = data.optString("membership")
            userInfoDtoFromLogin.expireAt = data.optString("expire_at")
            // The token is read from the top level of result, not from data.
            val token = result.optString("token")
            PreferenceUtils.savePreferences(activity, "new_token", token)
            PreferenceUtils.savePreferences(activity, "new_user_id", userId)
            PreferenceUtils.savePreferences(activity, "new_user_name", userName)
            PreferenceUtils.savePreferences(activity, "email", userEmail)
            SpUtils.saveUserInfo(activity, userInfoDtoFromLogin)
            SpUtils.saveAuthorization(activity, userEmail, password)
            SpUtils.putBoolean(
                activity,
                "backup_switch_state",
                true
            ) //默认开启备份按钮
            SpUtils.putString(activity, "login_password", password)
            EventBus.getDefault().post(LoginSuccessEvent())
            // finish() only requests the close, so the branch below still runs.
            activity.finish()
            if (uploadStat) {
                HttpUtils.uploadStatData(activity)
            } else {
                EventBus.getDefault().post(CloseLoginEvent())
            }
        }
        else{
            if(result != null) {
                // A reply without data or data.user shows the server's msg; optString gives an
                // empty string when msg is absent.
                val msg = result.optString("msg")
                activity.showSnackBar(msg)
            }
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "登录onError")
        LoadingDialog.dismissDialog()
        // With uploadStat the error is shown to the user; without it, stored user info is cleared
        // instead.
        if (uploadStat) {
            HttpUtils.showError(activity, activity.getString(R.string.login_failed))
        } else {
            HttpUtils.clearUserInfo(activity, ex)
        }
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        LogUtils.e(this, "onCancelled")
        LoadingDialog.dismissDialog()
        HttpUtils.showError(activity, cex.message)
    }

}
