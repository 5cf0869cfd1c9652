/*
 * Read-only share record: ids, shareAt as a String, and the userTo user's id, name and email.
 */
package com.evvelor.baselib.data.remote

data class SharedLinkerInfoRes(
    val id: Int,
    val linkId: Int,
    val shareAt: String,
    val userToId: Int,
    val userToName: String,
    val userToEmail: String,
)
