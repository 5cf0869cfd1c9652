/*
 * Request wrapper pairing a generic list payload with a user id.
 */
package com.evvelor.baselib.net

data class RetrofitAsk<D>(
    val list: D,
    val userId: String
)
