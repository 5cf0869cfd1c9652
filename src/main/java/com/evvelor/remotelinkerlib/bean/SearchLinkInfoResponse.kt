/*
 * Holds one device link record read from a response JSON object, with the error passed on to the
 * base class.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

class SearchLinkInfoResponse(result: JSONObject? = null, ex: Throwable? = null) : BaseRemoteLinkerRequest(result, ex) {

    var id: Int? = null
    var user_id: Int? = null
    var device_name: String? = null
    var device_sn: String? = null
    var device_code: String? = null
    var created_at: String? = null
    var err_code: Int? = null

    /**
     * optInt and optString give 0 and an empty string for absent keys, so after this call no field
     * is null.
     */
    override fun initData(result: JSONObject) {
        id = result.optInt("id")
        user_id = result.optInt("user_id")
        device_name = result.optString("device_name")
        device_sn = result.optString("device_sn")
        device_code = result.optString("device_code")
        created_at = result.optString("created_at")
        err_code = result.optInt("err_code")
    }
}
