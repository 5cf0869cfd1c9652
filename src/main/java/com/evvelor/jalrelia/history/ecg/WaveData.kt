package com.evvelor.jalrelia.history.ecg

/**
 * One row of the ECG wave list: the samples from [start] (inclusive) to [end] (exclusive), the
 * time of the first sample in ms, and the vertical scale the row is drawn with.
 */
data class WaveData(
    val time: Long,
    val start: Int,
    val end: Int,
    var scale: Float
)
