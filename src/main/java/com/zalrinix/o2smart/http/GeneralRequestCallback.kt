/*
 * Shared handler for several account requests, told apart by the type passed to the constructor.
 * On an "ok" status, type 0 shows a deletion notice. Type 1 shows an account-deleted notice and
 * clears all stored user info. Type 2 copies membership and expiry from the reply into the saved
 * user and posts BuyTrialEvent. On any other status, the server message is shown, and for type 2 a
 * login follows with an empty purchase token.
 */
package com.zalrinix.o2smart.http

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.config.STATUES_KEY
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.BuyTrialEvent
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback

class GeneralRequestCallback : Callback.CommonCallback<JSONObject> {
    private var type: Int = -1
    var activity: BaseActivity

    constructor(type: Int, activity: BaseActivity) {
        this.type = type
        this.activity = activity
    }

    override fun onFinished() {
        LoadingDialog.dismissDialog()
        LogUtils.e(this, "onFinished")
    }

    override fun onSuccess(result: JSONObject) {
        val status = result.optString(STATUES_KEY[0])
        if (status.isNotEmpty() && status == "ok") {
            // Types outside 0 to 2 do nothing on success beyond logging.
            when (type) {
                0 -> activity.showSnackBar(activity.getString(R.string.delete_over))
                //注销账号
                1 -> {
                    activity.showSnackBar(activity.getString(R.string.account_delete))
                    O2Tools.clearAllUserInfo(activity)
                }
                //试用
                2 -> {
                    val userData = SpUtils.getUserData(activity)
                    var m = result.optString(STATUES_KEY[3])
                    // Requires a previously saved user, because a null from getUserData throws
                    // here.
                    userData!!.membership = m
                    var datetime = result.optString(STATUES_KEY[4])
                    userData.expireAt = datetime
                    // hasTrial is set to 1 whatever the reply says, so the stored user shows the
                    // trial as taken.
                    userData.hasTrial = 1
                    SpUtils.saveUserInfo(activity, userData)
                    EventBus.getDefault().post(BuyTrialEvent())
                }
            }
        } else {
            val msg = result.optString(STATUES_KEY[1])
            activity.showSnackBar(msg)
            if (type == 2) {
                HttpUtils.buyErrorLogin(activity, "")
            }
        }
        LogUtils.e(this, "onSuccess：$result")
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
        LogUtils.e(this, "onCancelled")
        activity.showSnackBar(cex!!.message)
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "onError")
        activity.showSnackBar(ex.message)
    }

}
