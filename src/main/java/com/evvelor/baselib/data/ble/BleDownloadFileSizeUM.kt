/*
 * Immutable pair of two required integers with no defaults, so both must be passed.
 */
package com.evvelor.baselib.data.ble

data class BleDownloadFileSizeUM(
    /** 类别 */
    val category: Int,
    /** 数量 */
    val number: Int
)
