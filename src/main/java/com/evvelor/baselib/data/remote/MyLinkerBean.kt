/*
 * Mutable device record holding an Int id, device name, deviceSn and Int branch code.
 */
package com.evvelor.baselib.data.remote

data class MyLinkerBean(
    var id: Int,
    var deviceName: String,
    var deviceSn: String,
    var branchCode: Int,
)
