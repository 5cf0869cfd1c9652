/*
 * Immutable record of a signed-in user's identity, token and membership; only closeHealthPageFlag
 * has a default (0), and the subscription fields may be null.
 */
package com.evvelor.baselib.data.user

data class LoginUser(
        val userId: String,
        val email: String,
        val name: String,
        val token: String,
        val memberFlag: Boolean,
        val closeHealthPageFlag: Int = 0,
        //订阅开通时间
        val openTime: String?,
        //订阅到期时间
        val endTime: String?,
        //订阅时间接口国家码
        val countryCode: String?,
)
