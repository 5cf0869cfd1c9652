/*
 * Immutable snapshot of a logged-in user's details. Every field has a default, and trial state is
 * held both as an Int and as a String.
 */
package com.evvelor.baselib.data.user

data class CacheLogin(
    val email: String = "",
    val name: String = "",
    val userId: String = "",
    val token: String = "",
    val expire_at: String = "",
    val hasTrial: Int = 0,
    val has_trial: String = "",
    val membership: String = ""
)
