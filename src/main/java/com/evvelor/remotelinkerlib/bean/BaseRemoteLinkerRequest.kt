/*
 * Base for parsed replies: the constructor stores any error and, for a non-null result, reads
 * "status" and then calls the subclass's initData.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

abstract class BaseRemoteLinkerRequest(result: JSONObject? = null, ex: Throwable?=null) {
    var status:String? = null
    var ex:Throwable? = null
    open fun isSuccess() = "ok" == status
    init {
        this.ex = ex
        result?.let {
            status = it.optString("status")
            initData(it)
        }
    }
    abstract fun initData(result:JSONObject)
}
