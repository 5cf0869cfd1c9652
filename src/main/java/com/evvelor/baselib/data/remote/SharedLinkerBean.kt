/*
 * Mutable record joining a link's device fields with its shareAt time, kept as a String, and the
 * userFrom user's id, name and email.
 */
package com.evvelor.baselib.data.remote

data class SharedLinkerBean(
    var id: Int,
    var linkId: Int,
    var deviceName: String,
    var deviceSn: String,
    var branchCode: Int,
    var shareAt: String,
    var userFromId: Int,
    var userFromName: String,
    var userFromEmail: String,
)
