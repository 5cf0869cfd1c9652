package com.evvelor.baselib.data.health

/**
 * followDateTime stays a String, unlike the Long timestamps in the other classes.
 */
data class CareGroupFollowed(
    val followUserId: Int,
    val followUserEmail :String,
    val followDateTime: String,
    val followUserAvatar: String
)
