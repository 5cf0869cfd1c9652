/*
 * Asks the update service which firmware fits the connected device and announces the answer on the
 * default EventBus. getO2Version checks connectivity, then, inside an xUtils task, builds a JSON
 * body from O2Constant.sO2Device and posts it. The callback parses the reply according to the
 * device model and posts an event for each usable patch. Callers get results only through those
 * events: errors, cancellation and cached replies produce nothing.
 */
package com.evvelor.lib.jalrelia.utils

import android.content.Context

import com.google.gson.Gson
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.element.O2MobilePatch
import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU
import com.evvelor.lib.jalrelia.eventbusevent.O2MobilePatchEvent
import com.evvelor.lib.jalrelia.eventbusevent.O2MobilePatchEvent_DFU
import com.evvelor.lib.jalrelia.tools.NetWorkUtils
import com.evvelor.lib.jalrelia.tools.ToastUtils
import com.evvelor.lib.jalrelia.widget.JProgressDialog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

class UpdateVersionUtils {
    companion object{
        fun getO2Version(context: Context) {

            // Dismisses the dialog, shows a toast and returns, so the request below is not
            // queued.
            if (!NetWorkUtils.isNetWorkAvailable(context)) {
                JProgressDialog.cancel()
                ToastUtils.show(context, context.getString(R.string.network_not_available))
                return
            }

            x.task().post {
                val versionCallback: Callback.CacheCallback<JSONObject> =
                    object : Callback.CacheCallback<JSONObject> {
                        override fun onSuccess(jsonObject: JSONObject) {
                            LogUtils.e("版本升级jsonObject：" + jsonObject)
                            // Model "1611" replies carry an "o2" array of patches to filter. Any
                            // other model's reply is parsed whole as a single DFU patch.
                            if (O2Constant.sO2Device.model == "1611") {
                                val jsonArray = jsonObject.getJSONArray("o2").toString()
                                val o2MobilePatchArray = Gson().fromJson(jsonArray, Array<O2MobilePatch>::class.java)
                                // Only patches matching the connected device's hardware, model and region
                                for (o2MobilePatch in o2MobilePatchArray) {
                                    // Each match posts its own event, so several events, or none,
                                    // may follow one request.
                                    if (o2MobilePatch.hardware_version == O2Constant.sO2Device.hardwareVer
                                        && o2MobilePatch.model == O2Constant.sO2Device.model
                                        && o2MobilePatch.region == O2Constant.sO2Device.region) {
                                        EventBus.getDefault().post(O2MobilePatchEvent(o2MobilePatch))
                                    }
                                }
                            }else{
                                // Guarded because Gson can return null here; a null patch is only
                                // logged and no event is posted.
                                val o2MobilePatch:O2MobilePatch_DFU? = Gson().fromJson(jsonObject.toString(),O2MobilePatch_DFU::class.java)
                                if (o2MobilePatch!=null) {
                                    EventBus.getDefault().post(O2MobilePatchEvent_DFU(o2MobilePatch));
                                    } else {
                                    LogUtils.e("onSuccess: 网络请求到DFU的json：o2MobilePatch == null")
                                    }
                                }
                        }

                        // Failures, including timeouts, are dropped silently, so subscribers never
                        // hear of them.
                        override fun onError(throwable: Throwable, b: Boolean) {}
                        // Returning false declines any cached reply, so only a fresh network
                        // response reaches onSuccess.
                        override fun onCache(jsonObject: JSONObject): Boolean {
                            return false
                        }

                        override fun onCancelled(cancelledException: Callback.CancelledException) {}
                        override fun onFinished() {}
                    }
                val jsonObject = JSONObject()
                var deviceName = O2Constant.sO2Device.deviceName
                // Maps the display name to the service's device key. The replacements run before
                // lowercasing, so they are case-sensitive, and only the first space-separated word
                // is sent. For example, "O2M 0001" becomes "o2max 0001", then "o2max".
                deviceName=deviceName.replace("Checkme O2","ceo2").replace("O2BAND","snoreo2").replace("O2M","o2max").toLowerCase()
                jsonObject.put("deviceName", deviceName.split(" ")[0])
                jsonObject.put("os", "android")
                jsonObject.put("appVersion", AppVersionUtils.getVersionName(context))
                jsonObject.put("sn", O2Constant.sO2Device.sn)
                jsonObject.put("deviceBtlVersion", O2Constant.sO2Device.bootloaderVer)
                jsonObject.put("deviceAppVersion", O2Constant.sO2Device.softwareVer)
                LogUtils.e("版本升级jsonObject：" + jsonObject)
                val params = RequestParams(O2Constant.cloudUrl("https://api.vendor.example/update/o2s/query"))
                params.setAsJsonContent(true)
                params.bodyContent = jsonObject.toString()
                // Five-second connect and read limits; exceeding either ends in onError.
                params.connectTimeout = 5000
                params.readTimeout = 5000
                // Sends asynchronously, so getO2Version returns before any event is posted.
                x.http().post(params, versionCallback)
            }
        }
    }



}
