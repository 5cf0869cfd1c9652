/*
 * Carries one comparison row with an integer title and start, end and change values kept as text.
 */
package com.evvelor.baselib.data.bodyfat

class WlComparisonDto (
    /**
     * 标题
     */
    var title: Int,
    /**
     * 起始阶段
     */
    var dataStart: String,
    /**
     * 结束阶段
     */
    var dataEnd: String,
    /**
     * 变化值
     */
    var value: String
) {
    /**
     * Wraps the Int title in quotes, as it does the string fields.
     */
    override fun toString(): String {
        return "WlComparisonDto(title='$title', dataStart='$dataStart', dataEnd='$dataEnd', value='$value')"
    }
}
