/*
 * Fetches device update info and rebroadcasts it. The JSON reply is mapped to DeviceUpdateDto, and
 * a new DeviceUpdateDto is posted on EventBus. It carries the parsed bootloader, firmware and
 * release note plus the constructor's flag. Errors and cancellations are only logged, and the
 * loading dialog closes in onFinished.
 */
package com.zalrinix.o2smart.http

import com.google.gson.Gson
import com.zalrinix.o2smart.bean.DeviceUpdateDto
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.tool.LogUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback

class GetRequestInfoCallback : Callback.CommonCallback<JSONObject> {

    private var flag: Boolean? = null

    constructor(flag: Boolean) {
        this.flag = flag
    }

    override fun onSuccess(result: JSONObject?) {
        LogUtils.e(this, "result：$result")
        // A null result posts nothing, so subscribers get no event.
        if (result!=null) {
            val deviceUpdateDto =
                Gson().fromJson<DeviceUpdateDto>(result.toString(), DeviceUpdateDto::class.java)
            // The fourth argument comes from the caller, not from the reply.
            EventBus.getDefault().post(
                DeviceUpdateDto(
                    deviceUpdateDto.bootloader,
                    deviceUpdateDto.firmware,
                    deviceUpdateDto.releaseNote,
                    flag!!
                )
            )
        }
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
        LogUtils.e(this, "onCancelled")
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        LogUtils.e(this, "onError：${ex.message}")
    }

    override fun onFinished() {
        LoadingDialog.dismissDialog()
    }
}
