/*
 * Generic response envelope holding payload data, a numeric code and a message.
 */
package com.evvelor.baselib.net

data class RetrofitRes<D>(
    val data: D,
    val code: Int,
    val msg: String
)
