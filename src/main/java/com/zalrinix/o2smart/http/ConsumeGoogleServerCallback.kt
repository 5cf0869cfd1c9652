/*
 * Handles the server's answer about a Google Play purchase and picks the next step from it. An
 * "ok" status leads to HttpUtils.buyErrorLogin with the purchase token. Otherwise the message
 * under STATUES_KEY[1] decides between posting a consume event directly and syncing the order
 * state with the stored price. The loading dialog closes in onFinished, after success, error or
 * cancel alike.
 */
package com.zalrinix.o2smart.http

import com.android.billingclient.api.Purchase
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.config.STATUES_KEY
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.event.ConsumeOrderEvent
import com.zalrinix.o2smart.tool.LogUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback

class ConsumeGoogleServerCallback : Callback.CommonCallback<JSONObject> {
    private var activity: BaseActivity? = null
    private var purchase: Purchase? = null
    private var price: String? = null

    constructor(activity: BaseActivity, purchase: Purchase, price: String) {
        this.activity = activity
        this.purchase = purchase
        this.price = price
    }

    override fun onFinished() {
        LoadingDialog.dismissDialog()
        LogUtils.e(this, "onFinished")
    }

    override fun onSuccess(result: JSONObject) {
        val status = result.optString(STATUES_KEY[0])
        if (status.isNotEmpty() && status == "ok") {
            HttpUtils.buyErrorLogin(activity!!, purchase!!.purchaseToken)
        } else {
            // Unlike optString above, getString throws a JSONException if the key is missing.
            val msg = result.getString(STATUES_KEY[1])
            if (msg == "order have been consumed") {
                EventBus.getDefault().post(ConsumeOrderEvent(purchase!!.purchaseToken, ""))
            } else if (msg == "order not found") {
                HttpUtils.syncOrderState(activity!!, purchase!!, price!!)
            }
        }
        LogUtils.e(this, "onSuccess：$result")
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
        LogUtils.e(this, "onCancelled：${cex!!.message}")
        activity!!.showSnackBar(cex.message)
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "onError：${ex.message}")
        activity!!.showSnackBar(ex.message)
    }

}
