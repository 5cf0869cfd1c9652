/*
 * Builds the endpoint URLs for link, share and share-code requests, and the xUtils RequestParams
 * that carry them. Each URL except the firmware check is the fixed base plus a path, with any id
 * added as the last path segment. Both params builders attach the logged-in token as the
 * Authorization header and set a 60-second connect timeout before the caller sends the request.
 */
package com.evvelor.remotelinkerlib.network

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.remotelinkerlib.utils.isForeignEnvironment
import org.koin.core.component.KoinComponent
import org.xutils.http.RequestParams

object NetworkUtils : KoinComponent {

    val baseUrl = "https://cloud.vendor.example"

    val checkLinkerUrl = baseUrl + "/link/check"
    val createLinerUrl = baseUrl + "/link/create"
    fun getDeleteLinkerUrl(linkId: String) = "$baseUrl/link/delete/$linkId"

    val searchUserLinkersUrl = baseUrl + "/link/share/byUser"
    fun getSearchLinkerAllShareUrl(linkId: String) = "$baseUrl/link/share/byLink/$linkId"
    fun getDeleteShareUrl(shareId: String) = "$baseUrl/link/share/delete/$shareId"

    fun getSearchLinkInfoUrl(linkId: String) = "$baseUrl/link/query/$linkId"

    val acceptShareCodeUrl = baseUrl + "/link/code/accept"
    fun getCreateShareCodeUrl(linkId: String) = "$baseUrl/link/code/create/$linkId"

    // Firmware updates come from a different server inside mainland China
    fun checkRemoteLinkerFirmwareVerUrl(): String {
        // The chosen host goes through BaseHttpUtils.cloudUrl, so the final URL depends on that
        // helper as well as on isForeignEnvironment.
        return BaseHttpUtils.cloudUrl(if (isForeignEnvironment()) {
            "https://cloud.vendor.example/update/rtm"
        } else {
            "https://api.vendor-cn.example/update/rtm"
        })
    }

    /**
     * 60 * 1000 = 60000 milliseconds, which is 60 seconds. It is used only as the connect timeout.
     */
    val XUtilsTimeout: Int = 60 * 1000

    fun createXUtilsNormalRequestParams(url: String): RequestParams {
        val p = RequestParams(url)
        p.addHeader("Authorization", LoginHelper.remoteToken)
        p.connectTimeout = XUtilsTimeout
        LogUtils.d("url = $url")
        return p
    }

    fun createXUtilsPostJsonRequestParams(url: String, map: HashMap<String, Any>? = null): RequestParams {
        val p = RequestParams(url)
        p.addHeader("Authorization", LoginHelper.remoteToken)
        p.addHeader("Content-Type", "application/json+fhir")
        p.connectTimeout = XUtilsTimeout

        // A null or empty map sends no body at all rather than "{}". Otherwise Gson serializes the
        // map, so a map holding code=abc is sent as {"code":"abc"}.
        if (!map.isNullOrEmpty()) {
            p.isAsJsonContent = true
            p.setBodyContent(Gson().toJson(map))
        }

        LogUtils.d("url = $url")
        return p
    }
}
