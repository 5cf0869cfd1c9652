/*
 * Receives a purchase-history JSON reply through xUtils and maps it to BuyHistoryDto with Gson.
 * When its status is "ok", it hands the order list to the listener held in HttpUtils.
 * Cancellations and errors are shown through HttpUtils.showError.
 */
package com.zalrinix.o2smart.http

import com.google.gson.Gson
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.BuyHistoryDto
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.tool.LogUtils
import org.json.JSONObject
import org.xutils.common.Callback

class BuyHistoryCallback : Callback.CommonCallback<JSONObject> {

    private var activity: BaseActivity? = null

    constructor(activity: BaseActivity) {
        this.activity = activity
    }

    /**
     * The loading dialog is dismissed only in onSuccess, so it is not closed here after an error
     * or a cancel.
     */
    override fun onFinished() {
        LogUtils.e(this, "onFinished")
    }

    override fun onSuccess(result: JSONObject) {
        LoadingDialog.dismissDialog()
        val buyHistoryDto = Gson().fromJson<BuyHistoryDto>(result.toString(), BuyHistoryDto::class.java)
        // Any other status, including an empty one, is only logged, and the listener is not
        // called.
        if (buyHistoryDto.status.isNotEmpty() && buyHistoryDto.status == "ok") {
            HttpUtils.listener!!.historyList(buyHistoryDto.orderList!!)
        }
        LogUtils.e(this, "onSuccess：$result")
        LogUtils.e(this, "onSuccess：$buyHistoryDto")
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
        LogUtils.e(this, "onCancelled")
        HttpUtils.showError(activity!!, cex!!.message)
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "onError")
        HttpUtils.showError(activity!!, ex.message)
    }

}
