/*
 * Mutable bind-state record: an Int exist field plus link id, user id, name and email.
 */
package com.evvelor.baselib.data.remote

data class LinkerBindStateRes(
    var exist: Int,
    var linkId: Int,
    var userId: Int,
    var userName: String,
    var userEmail: String,
)
