/*
 * Fetches the linkers owned by or shared with the logged-in account and loads them into the shared
 * lists in AllLinkersBean. A call clears both lists and sends an authorized GET through xUtils. On
 * success it converts each response entry into a bean, replacing missing fields with defaults. The
 * isSearching flag stops overlapping requests. Event 7000 is posted after success or error so
 * listeners can re-read the lists.
 */
package com.evvelor.jalrelia.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.evvelor.baselib.common.AllLinkersBean
import com.evvelor.baselib.common.MyLinkerBean
import com.evvelor.baselib.common.ShareByOtherLinkerBean
import com.evvelor.baselib.events.EventBusUtils
import com.evvelor.baselib.events.EventMessage
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.lib.jalrelia.utils.InternetUtils
import com.evvelor.remotelinkerlib.bean.SearchAccountAllLinkersResponse
import com.evvelor.remotelinkerlib.network.NetworkCallback
import com.zalrinix.o2smart.tool.SpUtils
import org.json.JSONObject
import org.xutils.http.RequestParams
import org.xutils.x

class NetRequestUtils {

    companion object {
        /**
         * Set just before the request is sent and cleared in both callbacks. While it is true,
         * further calls return at once without touching the lists.
         */
        var isSearching = false
        fun searchUserAllLinkers(context: Context){
            if (isSearching) {
                return
            }
            // The lists are emptied before the login check, so a logged-out call leaves them empty
            // and posts no event.
            AllLinkersBean.shareByOtherLinkerBean.clear()
            AllLinkersBean.myLinkerBean.clear()

            if (!SpUtils.isLogin(context)){
                return
            }

            var requestParams = RequestParams(BaseHttpUtils.cloudUrl("https://cloud.vendor.example/link/share/byUser"))

            requestParams.addHeader(
                "Authorization",
                InternetUtils.makeAuthorization(context.applicationContext)
            );
            // Connection timeout in milliseconds, which is 60 seconds.
            requestParams.connectTimeout = 60000

            isSearching = true
            x.http().get(requestParams, object : NetworkCallback<JSONObject>(context, false) {
                override fun onSuccess(ret: JSONObject) {
                    super.onSuccess(ret)
                    Log.i("momo", Gson().toJson(ret))
                    // Missing ids and branch codes become 0, and most missing text fields become
                    // empty strings, before the values reach the bean constructors.
                    var mySearchAccountAllLinkersResponse = SearchAccountAllLinkersResponse(ret)
                    var myAllLinkerList =
                        ArrayList<MyLinkerBean>()
                    mySearchAccountAllLinkersResponse.myLinkers?.forEach {
                        myAllLinkerList.add(
                            MyLinkerBean(
                                it.id ?: 0,
                                it.device_name ?: "",
                                it.device_sn ?: "",
                                it.branch_code ?: 0
                            )
                        )
                    }
                    AllLinkersBean.myLinkerBean.addAll(myAllLinkerList)

                    var shareByOtherLinkerList =
                        ArrayList<ShareByOtherLinkerBean>()
                    mySearchAccountAllLinkersResponse.shareLinkers?.forEach {
                        shareByOtherLinkerList.add(
                            ShareByOtherLinkerBean(
                                it.id ?: 0,
                                it.link_id ?: 0,
                                it.share_at ?: "",
                                it.user_from_id ?: 0,
                                it.user_from_name ?: "",
                                it.user_from_email ?: "",
                                it.device_name.toString(),
                                it.device_sn.toString(),
                                it.branch_code ?: 0L
                            )
                        )
                    }
                    NetRequestUtils.isSearching = false
                    AllLinkersBean.shareByOtherLinkerBean.addAll(shareByOtherLinkerList)

                    // The error path posts the same event id, so listeners cannot tell success
                    // from failure by the id alone.
                    EventBusUtils.post(EventMessage<Any>(7000))
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                    // Clearing the flag here lets a later call retry. The lists stay empty after
                    // the earlier clear.
                    NetRequestUtils.isSearching = false
                    EventBusUtils.post(EventMessage<Any>(7000))
                }
            })
        }

    }

}
