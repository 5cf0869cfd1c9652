/*
 * Counts steps of a fixed period toward a max, through chainable setters that return this. addOne
 * counts only while started, and wraps the count to 0 once count × period passes max.
 */
package com.evvelor.remotelinkerlib.utils

class PeroidTimer(private var max: Long = 0, private var period: Long = 1) {

    private var count = 0L
    private var isStart = true

    fun setStart(isStart: Boolean) = this.also {
        this.isStart = isStart
    }

    fun canStartCount() = isStart

    fun addOne() = this.also {
        if (isStart) count++
        if (count * period > max) count = 0L
    }

    fun isMaxValue() = count * period >= max

    fun setMaxValue(max: Long = 0) = this.also {
        this.max = max
    }

    fun resetCount() = this.also {
        count = 0L
    }

    fun getCountValue() = count

    fun getMaxValue() = max

}
