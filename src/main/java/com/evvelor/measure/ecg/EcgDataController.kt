package com.evvelor.measure.ecg

/**
 * Wave buffers of the single-lead live ECG screens. dataSrc is the ring the view draws (maxIndex
 * samples, in mV), written from index onward by feed(); dataRec is the queue of received samples:
 * receive() appends to its end and draw() takes from its front. amp[ampKey] is the gain in mm per
 * mV, mm2px the size of one pixel in mm, hr the last heart rate.
 */
object EcgDataController {

    @JvmField
    var hr = 0

    @JvmField
    var maxIndex = 1

    @JvmField
    var index = 0

    @JvmField
    var mm2px = 0.1f

    @JvmField
    val amp = floatArrayOf(5f, 10f, 20f)

    @JvmField
    var ampKey = 1

    @JvmField
    var dataSrc: FloatArray? = null

    @JvmField
    var dataRec = FloatArray(0)

    /** Writes src into the ring from index onward, wrapping at its end. */
    @JvmStatic
    @Synchronized
    fun feed(src: FloatArray?) {
        val ring = dataSrc
        if (src == null || src.isEmpty() || ring == null || ring.isEmpty()) return
        for (i in src.indices) {
            ring[(index + i) % ring.size] = src[i]
        }
        index = (index + src.size) % ring.size
    }

    /** Appends rec to the queue. */
    @JvmStatic
    @Synchronized
    fun receive(rec: FloatArray?) {
        if (rec == null || rec.isEmpty()) return
        dataRec += rec
    }

    /** Takes len samples from the front of the queue; null when fewer are queued. */
    @JvmStatic
    @Synchronized
    fun draw(len: Int): FloatArray? {
        if (len <= 0 || len > dataRec.size) return null
        val drawn = dataRec.copyOfRange(0, len)
        dataRec = dataRec.copyOfRange(len, dataRec.size)
        return drawn
    }

    /** Empties the queue and drops the ring; the view allocates a new one of maxIndex samples. */
    @JvmStatic
    @Synchronized
    fun clear() {
        index = 0
        dataSrc = null
        dataRec = FloatArray(0)
    }
}
