package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

/**
 * One of the account's own linkers in the "my" list of the all-linkers search.
 */
class MyAllLinkersBean(
    var id: Int? = null,
    var device_name: String? = null,
    var device_sn: String? = null,
    var branch_code: Int? = null,
) {
    /**
     * A null json leaves every field null; a missing key gives 0 for numbers and "" for strings.
     */
    constructor(json: JSONObject?) : this() {
        id = json?.optInt("id")
        device_name = json?.optString("device_name")
        device_sn = json?.optString("device_sn")
        branch_code = json?.optInt("branch_code")
    }
}
