/*
 * Receives the result of a statistics upload sent through xUtils and only logs it: the returned
 * JSON on success, and a fixed tag on finish, cancel or error.
 */
package com.zalrinix.o2smart.http

import com.zalrinix.o2smart.tool.LogUtils

import org.json.JSONObject
import org.xutils.common.Callback

class UploadStatDataCallback: Callback.CommonCallback<JSONObject> {
    override fun onSuccess(result: JSONObject?) {
        LogUtils.e(this, "上传统计：$result")
    }

    override fun onFinished() {
        LogUtils.e(this, "onFinished")
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
        LogUtils.e(this, "onCancelled")
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "统计onError")
    }
}
