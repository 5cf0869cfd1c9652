/*
 * Parcelable tally of one error type; sum and color sit outside the constructor, so parcelling
 * drops them.
 */
package com.jalrelia.db.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorEvent(
    var code: Int, //错误类型
    var count: Int, //错误数量
): Parcelable {

    var sum: Int = 0 //全部错误数量
    var color: Int = 0 //错误类型颜色
}
