/*
 * Stand-in for the vendor's native signal library (com.welsanex.utilpro.AlgorithmUtil: ECG
 * noise filter, sleep staging and oxygen-desaturation index, a JNI engine that is not
 * available). Written from this app's callers only. The ECG filter passes samples through
 * unchanged; sleep staging and ODI are plain statistics computed from the given samples.
 */
package com.welsanex.utilpro

import com.welsanex.utilpro.data.output.SleepResult

object AlgorithmUtil {

    /** Desaturation counts (3 % and 4 % below the running baseline) and 4 % events per hour. */
    class OdiResult(
        val odi3Drops: Int,
        val odi4Drops: Int,
        val odi4Index: Float
    )

    private var sleepStart = 0
    private var sleepResult = SleepResult()

    /** Clears the filter state; the pass-through filter keeps none. */
    @JvmStatic
    fun resetFilter() {
    }

    /** One sample in, the filtered samples out (pass-through: the same sample). */
    @JvmStatic
    fun filter(value: Double, reset: Boolean): DoubleArray = doubleArrayOf(value)

    @JvmStatic
    fun filter(value: Float, reset: Boolean): DoubleArray = doubleArrayOf(value.toDouble())

    /** A block of samples filtered (pass-through: a copy). */
    @JvmStatic
    fun shortFilter(data: ShortArray): ShortArray = data.copyOf()

    /** Starts a sleep analysis for a record that began at [startSeconds] (epoch seconds). */
    @JvmStatic
    fun sleepAlgInit(startSeconds: Int) {
        sleepStart = startSeconds
        sleepResult = SleepResult()
    }

    /**
     * Stages each sample from pulse rate and motion: no pulse is "no data" (4), motion or a pulse
     * 10 % above the record's median is awake (3), a pulse 5 % below the median with no motion
     * is deep (0), otherwise light (1). Sleep runs from the first to the last non-awake sample.
     */
    @JvmStatic
    fun sleepAlgMain(prList: IntArray, vectorList: IntArray, hasMotion: Int, interval: Int, sleepType: Int) {
        val n = prList.size
        val valid = prList.filter { it in 30..250 }.sorted()
        val median = if (valid.isEmpty()) 0 else valid[valid.size / 2]
        val states = IntArray(n) { i ->
            val pr = prList[i]
            val motion = if (hasMotion == 1 && i < vectorList.size) vectorList[i] else 0
            when {
                pr !in 30..250 -> 4
                motion > 0 || pr > median * 1.10 -> 3
                pr < median * 0.95 -> 0
                else -> 1
            }
        }
        val first = states.indexOfFirst { it == 0 || it == 1 }
        val last = states.indexOfLast { it == 0 || it == 1 }
        val result = SleepResult()
        result.sleepState = states
        if (first >= 0) {
            result.fallingAsleep = sleepStart + first * interval
            result.awakeTime = sleepStart + (last + 1) * interval
            var awakeCnt = 0
            for (i in first..last) {
                when (states[i]) {
                    0 -> result.deepTime += interval
                    1 -> result.lightTime += interval
                    3 -> if (i > first && states[i - 1] != 3) awakeCnt++
                }
            }
            result.awakeCnt = awakeCnt
            result.sleepTime = result.deepTime + result.lightTime + result.remTime
        } else {
            result.fallingAsleep = sleepStart
            result.awakeTime = sleepStart + n * interval
        }
        sleepResult = result
    }

    @JvmStatic
    fun sleepAlgGetResult(): SleepResult = sleepResult

    /**
     * ODI of 5-byte samples (SpO2 first). A drop counts when SpO2 falls 3 (4) points below the
     * mean of the previous two minutes and counts again only after it has recovered.
     */
    @JvmStatic
    fun calculateOdi(model: Int, interval: Int, data: ByteArray): OdiResult {
        val step = if (interval > 0) interval else 1
        val spo2 = IntArray(data.size / 5) { data[it * 5].toInt() and 0xFF }
        val window = (120 / step).coerceAtLeast(1)
        var drops3 = 0
        var drops4 = 0
        var in3 = false
        var in4 = false
        var validCount = 0
        for (i in spo2.indices) {
            val v = spo2[i]
            if (v !in 50..100) continue
            validCount++
            val from = (i - window).coerceAtLeast(0)
            val base = spo2.slice(from until i).filter { it in 50..100 }
            if (base.isEmpty()) continue
            val mean = base.average()
            if (v <= mean - 3) { if (!in3) { drops3++; in3 = true } } else in3 = false
            if (v <= mean - 4) { if (!in4) { drops4++; in4 = true } } else in4 = false
        }
        val hours = validCount * step / 3600f
        return OdiResult(
            drops3,
            drops4,
            if (hours > 0) drops4 / hours else 0f
        )
    }
}
