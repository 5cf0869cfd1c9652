/*
 * Holds one measurement record with sys, dia, map and pulse rate for a member; every field
 * defaults to empty or zero, so it can be built without arguments.
 */
package com.evvelor.baselib.data

data class BeBpResultUM(
    var id: String = "",
    var measureTime: String = "",
    var sys: Int = 0,
    var dia: Int = 0,
    var map: Int = 0,
    var pulseRate: Int = 0,
    var memberId: String = "",
    var member: String = "",
    val dataType: Int = 0,
    var remark: String = "",
    var fileId: String = ""
)
