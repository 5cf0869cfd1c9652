/*
 * Passes 16-bit samples through the stateful native filter in AlgorithmUtil, one at a time or as a
 * block. The ranged shortFilter resets the filter, filters a window of list that reaches past the
 * range, and keeps only the outputs at the range's positions. Those outputs are scaled by gain,
 * and zeros can optionally be dropped.
 */
package com.evvelor.baselib.filter

import com.blankj.utilcode.util.LogUtils
import com.welsanex.utilpro.AlgorithmUtil

object FilterUtil {

    /** Clears the native filter's state before a new stream of samples. */
    fun resetFilter() = AlgorithmUtil.resetFilter()

    /** One sample through the stateful native filter; gives the samples it lets out, maybe none. */
    fun filter(value: Double, reset: Boolean): DoubleArray = AlgorithmUtil.filter(value, reset)

    fun filter(value: Float, reset: Boolean): DoubleArray = AlgorithmUtil.filter(value, reset)

    /** A block of samples through the native filter. */
    fun shortFilter(data: ShortArray): ShortArray = AlgorithmUtil.shortFilter(data)

    /**
     * Picks the window by where the range sits: fromIndex below 512, fewer than 512 samples after
     * toIndex, or the middle.
     */
    fun shortFilter(
        list: List<Short>,
        fromIndex: Int,
        toIndex: Int,
        gain: Float,
        filterInvalidValue: Boolean = false
    ): DoubleArray {
        LogUtils.d("shortFilter  short = ${list.size} fromIndex = $fromIndex, toIndex = $toIndex")

        return if (fromIndex < 256 * 2) {
            // 起始不足，向尾部多取数据
            val a = toIndex % 128
            // A toIndex of 300 gives a as 44, b as 340 and a window end of 640, which is 256 past
            // 384, the next multiple of 128.
            val b = 256 + 128 - a
            val c = if (toIndex == list.size) 0 else b
            val backIndex = if (toIndex + c >= list.size) list.size else (toIndex + c)
            val front = list.subList(0, backIndex).toShortArray()
            AlgorithmUtil.resetFilter()
            val pad = backIndex - toIndex
            // Dropping the first fromIndex outputs and the last pad outputs leaves positions
            // fromIndex until toIndex.
            val res = AlgorithmUtil.shortFilter(front).toList().subList(fromIndex, front.size - if (pad < 0) 0 else pad)
            val res2 = res.map { it.toDouble() * gain }
            // Removing exact zeros can make the result shorter than the range.
            if (filterInvalidValue) {
                res2.filter { it != 0.0 }.toDoubleArray()
            } else {
                res2.toDoubleArray()
            }
        } else if (list.size - toIndex < 256 * 2) {
            // 尾部不足
            val a = (list.size - fromIndex) % 128
            val b = 128 - a + 256
            // Here fromIndex is at least 512, so s stays positive; a size of 1000 and fromIndex of
            // 600 give b as 368 and a window from 232 to 1000.
            val s = fromIndex - b
            val c = list.size - toIndex
            val back = list.subList(s, list.size).toShortArray()
            AlgorithmUtil.resetFilter()
            val res = AlgorithmUtil.shortFilter(back).toList().subList(fromIndex - s, back.size - if (c < 0) 0 else c)
            val res2 = res.map { it.toDouble() * gain }
            if (filterInvalidValue) {
                res2.filter { it != 0.0 }.toDoubleArray()
            } else {
                res2.toDoubleArray()
            }
        } else {
            val a = (toIndex - fromIndex) % 128
            val b = 256 + 128 - a
            // A fromIndex of 1000 and toIndex of 1200 give b as 312 and s as 688; the window runs
            // 256 past toIndex, which list always has in this branch.
            val s = fromIndex - b
            val range = list.subList(s, toIndex + 256).toShortArray()
            AlgorithmUtil.resetFilter()
            val list2 = AlgorithmUtil.shortFilter(range).toList()
            val res = list2.subList(fromIndex - s, range.size - 256)
            val res2 = res.map { it.toDouble() * gain }
            if (filterInvalidValue) {
                res2.filter { it != 0.0 }.toDoubleArray()
            } else {
                res2.toDoubleArray()
            }
        }
    }
}
