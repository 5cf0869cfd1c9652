/*
 * Read-only user id, link id and share code; here linkId is a String, not an Int.
 */
package com.evvelor.baselib.data.remote

data class LinkerShareCodeRes(
    val userId: Int,
    val linkId: String,
    val code: String,
)
