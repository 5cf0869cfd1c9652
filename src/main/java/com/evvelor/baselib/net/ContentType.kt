package com.evvelor.baselib.net

/**
 * Content types a request header can declare; RetrofitManager.header uses JSON unless told
 * otherwise.
 */
object ContentType {
    const val JSON = "application/json;charset=UTF-8"
    const val FORM_URLENCODED = "application/x-www-form-urlencoded"
}
