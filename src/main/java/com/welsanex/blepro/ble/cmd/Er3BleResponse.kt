package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.s16
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * ER3 / M5 replies to Er3BleCmd.getRtData (RT_DATA): a parameter block then a wave block.
 */
class Er3BleResponse {

    /**
     * Real-time parameters, 20 bytes: hr (2), battery state, battery percent, recording time
     * (4, s), measure state, lead type, lead-wire flag, electrode-off bits (2: RA, LA, LL, RL,
     * V1..V6), lead-off bits (2: I, II, III, aVR, aVL, aVF, V1), 4 reserved bytes.
     */
    class RtParam(val bytes: ByteArray) {
        val hr: Int = bytes.u16(0)
        val batteryStatus: Int = bytes.u8(2)
        val battery: Int = bytes.u8(3)
        val recordTime: Int = bytes.u32(4).toInt()
        val measureStatus: Int = bytes.u8(8)
        val leadType: Int = bytes.u8(9)
        val isInsertEcgLeadWire: Boolean = bytes.u8(10) == 1
        private val electrodeOff: Int = bytes.u16(11)
        private val leadOff: Int = bytes.u16(13)
        val isLeadOffRA: Boolean = bit(electrodeOff, 0)
        val isLeadOffLA: Boolean = bit(electrodeOff, 1)
        val isLeadOffLL: Boolean = bit(electrodeOff, 2)
        val isLeadOffRL: Boolean = bit(electrodeOff, 3)
        val isLeadOffV1: Boolean = bit(electrodeOff, 4)
        val isLeadOffV2: Boolean = bit(electrodeOff, 5)
        val isLeadOffV3: Boolean = bit(electrodeOff, 6)
        val isLeadOffV4: Boolean = bit(electrodeOff, 7)
        val isLeadOffV5: Boolean = bit(electrodeOff, 8)
        val isLeadOffV6: Boolean = bit(electrodeOff, 9)
        val isLeadOffI: Boolean = bit(leadOff, 0)
        val isLeadOffII: Boolean = bit(leadOff, 1)
        val isLeadOffIII: Boolean = bit(leadOff, 2)
        val isLeadOffaVR: Boolean = bit(leadOff, 3)
        val isLeadOffaVL: Boolean = bit(leadOff, 4)
        val isLeadOffaVF: Boolean = bit(leadOff, 5)

        private fun bit(v: Int, n: Int) = (v shr n) and 1 == 1

        override fun toString(): String =
            "RtParam(hr=$hr, battery=$battery/$batteryStatus, recordTime=$recordTime, status=$measureStatus, " +
                "leadType=$leadType, wire=$isInsertEcgLeadWire, electrodeOff=$electrodeOff, leadOff=$leadOff)"

        companion object {
            const val SIZE = 20
        }
    }

    /** Real-time wave: a 2-byte length, then the wave bytes (interleaved 16-bit samples). */
    class RtWave(val bytes: ByteArray) {
        val len: Int = minOf(bytes.u16(0), (bytes.size - 2).coerceAtLeast(0))
        val wave: ByteArray = bytes.part(2, len)
        val waveMvs: FloatArray = FloatArray(wave.size / 2) { wave.s16(it * 2) * MV_PER_COUNT }
    }

    class RtData(val bytes: ByteArray) {
        val param: RtParam = RtParam(bytes.part(0, RtParam.SIZE))
        val wave: RtWave = RtWave(bytes.part(RtParam.SIZE, bytes.size))
    }

    companion object {
        const val MV_PER_COUNT = 0.00244f

        /** Stored channels per lead type: 12-lead keeps I, II, V1..V6; 6-lead I, II; else one. */
        private fun channels(leadType: Int): Int = when (leadType) {
            0 -> 8
            1, 3 -> 2
            else -> 1
        }

        /**
         * The 12 leads (I, II, III, aVR, aVL, aVF, V1..V6) of a wave file whose stored channels
         * are interleaved 16-bit samples. III and the augmented leads are derived from I and II;
         * leads the lead type does not record are zero.
         */
        @JvmStatic
        fun getAllLeadShortsFromWaveBytes(bytes: ByteArray, leadType: Int): MutableList<ShortArray> {
            val ch = channels(leadType)
            val n = bytes.size / 2 / ch
            val stored = Array(ch) { c -> ShortArray(n) { bytes.s16((it * ch + c) * 2).toShort() } }
            val i = stored[0]
            val ii = if (ch > 1) stored[1] else ShortArray(n)
            val leads = ArrayList<ShortArray>(12)
            leads.add(i)
            leads.add(ii)
            leads.add(ShortArray(n) { (ii[it] - i[it]).toShort() })
            leads.add(ShortArray(n) { (-(i[it] + ii[it]) / 2).toShort() })
            leads.add(ShortArray(n) { (i[it] - ii[it] / 2).toShort() })
            leads.add(ShortArray(n) { (ii[it] - i[it] / 2).toShort() })
            for (v in 0 until 6) leads.add(if (ch == 8) stored[2 + v] else ShortArray(n))
            return leads
        }
    }
}
