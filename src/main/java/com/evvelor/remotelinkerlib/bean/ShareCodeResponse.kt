/*
 * Holds a share code result (the user, the link and the code) read from a response JSON object.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

class ShareCodeResponse(result: JSONObject? = null, ex: Throwable? = null) : BaseRemoteLinkerRequest(result, ex) {

    var user_id: Int? = null
    var link_id: String? = null
    var code: String? = null

    override fun initData(result: JSONObject) {
        user_id = result.optInt("user_id")
        // Unlike ShareLinkerBean, this class reads link_id as text.
        link_id = result.optString("link_id")
        code = result.optString("code")
    }
}
