package com.evvelor.measure.ecg.er3

/**
 * Wave buffers of the ER3 / PC-300 live ECG screens.
 *
 * receive() splits the real-time wave (mV, samples interleaved by channel) into frames of 12
 * leads and queues them in dataRec; draw() moves frames from the queue into the ring of each lead
 * (src1..src12, numbered like Er3Lead.chancel), written from index onward. With 8 channels the
 * frame holds channels 1..8 as sent and leads III, aVR, aVL, aVF derived from I and II; a
 * single-channel wave fills lead II only. A lead whose electrode is off is written as 0.
 * amp[ampKey] is the gain in mm per mV, mm2px the size of one pixel in mm.
 */
object Er3DataController {

    private const val CHANNELS = 8
    private const val LEADS = 12

    @JvmField
    var hr = 0
    var hrGATT = 0

    @JvmField
    var maxIndex = 0
    var index = 0
    var mm2px = 0.1f

    val amp = intArrayOf(5, 10, 20)
    var ampKey = 1

    var src1 = FloatArray(0)
    var src2 = FloatArray(0)
    var src3 = FloatArray(0)
    var src4 = FloatArray(0)
    var src5 = FloatArray(0)
    var src6 = FloatArray(0)
    var src7 = FloatArray(0)
    var src8 = FloatArray(0)
    var src9 = FloatArray(0)
    var src10 = FloatArray(0)
    var src11 = FloatArray(0)
    var src12 = FloatArray(0)

    /** Frames not drawn yet, oldest first; each holds the 12 leads of one sample. */
    val dataRec = ArrayList<FloatArray>()

    fun getMaxIndex(): Int = maxIndex

    fun setHr(value: Int) {
        hr = value
    }

    fun getAmpVal(): Float = amp[ampKey].toFloat()

    private fun sources(): Array<FloatArray> =
        arrayOf(src1, src2, src3, src4, src5, src6, src7, src8, src9, src10, src11, src12)

    /**
     * Sizes every lead ring to maxIndex and starts writing from the left again.
     */
    @Synchronized
    fun onResetMaxIndex() {
        val size = maxIndex.coerceAtLeast(0)
        src1 = FloatArray(size); src2 = FloatArray(size); src3 = FloatArray(size)
        src4 = FloatArray(size); src5 = FloatArray(size); src6 = FloatArray(size)
        src7 = FloatArray(size); src8 = FloatArray(size); src9 = FloatArray(size)
        src10 = FloatArray(size); src11 = FloatArray(size); src12 = FloatArray(size)
        index = 0
    }

    @Synchronized
    fun receive(wave: FloatArray?, leadOffFirst: Boolean, leadOffSecond: Boolean) {
        if (wave == null || wave.isEmpty()) return
        if (wave.size % CHANNELS == 0) {
            for (start in wave.indices step CHANNELS) {
                val frame = FloatArray(LEADS)
                for (c in 0 until CHANNELS) frame[c] = wave[start + c]
                val leadI = if (leadOffFirst) 0f else frame[Er3Lead.I.chancel - 1]
                val leadII = if (leadOffSecond) 0f else frame[Er3Lead.II.chancel - 1]
                frame[Er3Lead.I.chancel - 1] = leadI
                frame[Er3Lead.II.chancel - 1] = leadII
                frame[Er3Lead.III.chancel - 1] = leadII - leadI
                frame[Er3Lead.aVR.chancel - 1] = -(leadI + leadII) / 2
                frame[Er3Lead.aVL.chancel - 1] = leadI - leadII / 2
                frame[Er3Lead.aVF.chancel - 1] = leadII - leadI / 2
                dataRec.add(frame)
            }
        } else {
            for (value in wave) {
                val frame = FloatArray(LEADS)
                frame[Er3Lead.II.chancel - 1] = if (leadOffSecond) 0f else value
                dataRec.add(frame)
            }
        }
    }

    /**
     * Moves up to len frames from the queue into the lead rings.
     */
    @Synchronized
    fun draw(len: Int) {
        if (maxIndex <= 0 || src1.size != maxIndex) return
        val rings = sources()
        val count = minOf(len, dataRec.size)
        for (n in 0 until count) {
            val frame = dataRec.removeAt(0)
            for (lead in 0 until LEADS) rings[lead][index] = frame[lead]
            index = (index + 1) % maxIndex
        }
    }

    /** Empties the queue and the drawn waves. */
    @Synchronized
    fun clear() {
        dataRec.clear()
        for (ring in sources()) ring.fill(0f)
        index = 0
    }

    /** clear(), and forgets the heart rates too. */
    @Synchronized
    fun clearAll() {
        clear()
        hr = 0
        hrGATT = 0
    }
}
