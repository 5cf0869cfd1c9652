/*
 * Holds one device shared with the account, built either from explicit values or from one object
 * of the "shared" array.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

class ShareLinkerBean(
    var id: Int? = null,
    var link_id: Int? = null,
    var device_name: String? = null,
    var device_sn: String? = null,
    var branch_code: Long? = null,
    var share_at: String? = null,
    var user_from_id: Int? = null,
    var user_from_name: String? = null,
    var user_from_email: String? = null,
) {
    /**
     * A null json leaves every field null; otherwise absent keys give 0 or an empty string, and
     * branch_code is read as a Long.
     */
    constructor(json: JSONObject?) : this() {
        id = json?.optInt("id")
        link_id = json?.optInt("link_id")
        device_name = json?.optString("device_name")
        device_sn = json?.optString("device_sn")
        branch_code = json?.optLong("branch_code")
        share_at = json?.optString("share_at")
        user_from_id = json?.optInt("user_from_id")
        user_from_name = json?.optString("user_from_name")
        user_from_email = json?.optString("user_from_email")
    }
}
