package com.evvelor.ktble.ble

import com.evvelor.ktble.util.toHex
import com.evvelor.ktble.util.toUInt

/**
 * BP2 config reply (little-endian): prevCalibZero (4), lastCalibZero (4), calibSlope (4),
 * slopePressure (2), calibTicks (4), sleepTicks (4), bpTestTargetPressure (2), switch (1, byte 24),
 * avgMeasureMode (1, byte 25), then any further bytes. Fields past the end of a short reply stay 0.
 */
class BleConfig(val bytes: ByteArray) {
    var prevCalibZero = readField(0, 4)
    var lastCalibZero = readField(4, 8)
    var calibSlope = readField(8, 12)
    var slopePressure = readField(12, 14)
    var calibTicks = readField(14, 18)
    var sleepTicks = readField(18, 22)
    var bpTestTargetPressure = readField(22, 24)
    var switcherState = readField(24, 25) == 1
    var avgMeasureMode = readField(25, 26)

    private fun readField(from: Int, to: Int): Int =
        if (bytes.size >= to) bytes.copyOfRange(from, to).toUInt() else 0

    override fun toString(): String {
        return """
            BleConfig: ${bytes.toHex()}
            prevCalibZero: $prevCalibZero
            lastCalibZero: $lastCalibZero
            calibSlope: $calibSlope
            slopePressure: $slopePressure
            calibTicks: $calibTicks
            sleepTicks: $sleepTicks
            bpTestTargetPressure: $bpTestTargetPressure
            switcherState: $switcherState
            avgMeasureMode: $avgMeasureMode
        """
    }
}
