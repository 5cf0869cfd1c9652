/*
 * Holds a tourist flag and a mutable list of per-device user and member identifiers.
 */
package com.evvelor.baselib.data

data class UserMatchData(var isTouristData: Boolean, val data: MutableList<DataEachDevice>) {
    data class DataEachDevice(
        val model: Int,
        var userId: String,
        var memberId1: Long,
        var memberId2: Long
    )
}
