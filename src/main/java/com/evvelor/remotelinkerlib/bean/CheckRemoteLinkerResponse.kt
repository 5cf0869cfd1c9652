/*
 * Holds the version info read from a JSON reply, or the error that came instead of it.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

class CheckRemoteLinkerResponse(jsonObject:JSONObject? = null, ex:Throwable? = null) {
    var version:Int? = null
    var fileUrl:String? = null
    var versionName:String? = null
    var ex:Throwable? = null
    init {
        this.ex = ex
        // A null object leaves all three fields null, while absent keys give the opt defaults
        // rather than null.
        this.version = jsonObject?.optInt("version")
        this.fileUrl = jsonObject?.optString("fileUrl")
        this.versionName = jsonObject?.optString("versionName")
    }
}
