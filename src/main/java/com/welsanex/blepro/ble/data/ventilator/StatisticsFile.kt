package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.toUInt

/**
 * Daily statistics of the ventilator (little-endian). A 10-byte file header, then:
 * duration (4, s), spont (1, %), counts of AHI, AI, HI, OAI, CAI, RERA, snore, periodic
 * breathing and mask take-off (2 each), large-leak time (4, s), then the statistics of each
 * signal as five values (2 each, in the order min, max, mean, median, 95th percentile):
 * pressure, IPAP, EPAP (0.1 cmH2O), VT (mL), MV (0.1 L/min), RR (bpm), Ti (0.1 s),
 * I:E (0.01), leak (0.1 L/min), SpO2 (%), PR (bpm), HR (bpm).
 */
class StatisticsFile(val fileName: String, val bytes: ByteArray) {

    var fileVersion: Int = byte2UInt(bytes[0])
    var fileType: Int = byte2UInt(bytes[1])

    var duration = 0
    var spont = 0
    var ahiCount = 0
    var aiCount = 0
    var hiCount = 0
    var oaiCount = 0
    var caiCount = 0
    var rearCount = 0
    var sniCount = 0
    var pbCount = 0
    var takeOffCount = 0
    var llTime = 0

    var pressure = FloatArray(5)
    var ipap = FloatArray(5)
    var epap = FloatArray(5)
    var vt = IntArray(5)
    var mv = FloatArray(5)
    var rr = IntArray(5)
    var ti = FloatArray(5)
    var ie = FloatArray(5)
    var leak = FloatArray(5)
    var spo2 = IntArray(5)
    var pr = IntArray(5)
    var hr = IntArray(5)

    private var index = 10

    private fun u(count: Int): Int {
        if (index + count > bytes.size) {
            index += count
            return 0
        }
        val v = bytes.copyOfRange(index, index + count).toUInt()
        index += count
        return v
    }

    private fun ints(): IntArray = IntArray(5) { u(2) }

    private fun floats(scale: Float): FloatArray = FloatArray(5) { u(2) / scale }

    init {
        duration = u(4)
        spont = u(1)
        ahiCount = u(2)
        aiCount = u(2)
        hiCount = u(2)
        oaiCount = u(2)
        caiCount = u(2)
        rearCount = u(2)
        sniCount = u(2)
        pbCount = u(2)
        takeOffCount = u(2)
        llTime = u(4)
        pressure = floats(10f)
        ipap = floats(10f)
        epap = floats(10f)
        vt = ints()
        mv = floats(10f)
        rr = ints()
        ti = floats(10f)
        ie = floats(100f)
        leak = floats(10f)
        spo2 = ints()
        pr = ints()
        hr = ints()
    }

    override fun toString(): String {
        return """
            StatisticsFile : 
            fileName : $fileName
            fileVersion : $fileVersion
            fileType : $fileType
            duration : $duration
            spont : $spont
            ahiCount : $ahiCount
            aiCount : $aiCount
            hiCount : $hiCount
            pressure : ${pressure.joinToString()}
            leak : ${leak.joinToString()}
            spo2 : ${spo2.joinToString()}
        """.trimIndent()
    }
}
