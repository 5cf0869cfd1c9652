/*
 * Handles an xUtils reply about a Play Billing purchase's order state. When the server reports ok
 * with the ORDER_KEY[7] field at 0, it hands the purchase and price to
 * HttpUtils.consumeGoogleServer. LoadingDialog is closed in onFinished, which xUtils calls after
 * every outcome, and errors show their message in a snackbar.
 */
package com.zalrinix.o2smart.http

import com.android.billingclient.api.Purchase
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.config.ORDER_KEY
import com.zalrinix.o2smart.config.STATUES_KEY
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.tool.LogUtils
import org.json.JSONObject
import org.xutils.common.Callback

class SyncOrderStateCallback (private val activity: BaseActivity, private val purchase: Purchase, private val price: String) : Callback.CommonCallback<JSONObject> {
    override fun onFinished() {
        LoadingDialog.dismissDialog()
        LogUtils.e(this, "onFinished")
    }

    override fun onSuccess(result: JSONObject?) {
        val status = result!!.optString(STATUES_KEY[0])
        if(status.isNotEmpty() && status == "ok")
        {
            // getInt throws a JSONException if the field is absent or not a number, unlike the
            // optString above.
            val isConsumed :Int = result!!.getInt(ORDER_KEY[7])
            if(isConsumed == 0)
                HttpUtils.consumeGoogleServer(activity, purchase, price)
        }
        LogUtils.e(this, "onSuccess：$result")
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "onError：${ex.message}")
        activity.showSnackBar(ex.message)
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        LogUtils.e(this, "onCancelled：${cex.message}")
        activity.showSnackBar(cex.message)
    }
}
