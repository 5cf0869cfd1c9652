package com.evvelor.measure.oxy.widget

/**
 * Pleth wave buffers of the live SpO2 screens. dataRec is the queue of received samples: receive()
 * appends, draw() takes from the front. The drawn ring itself is owned by the caller (a LiveData
 * of the screen's view model): iniDataSrc() makes it, feed() writes into it from index onward.
 * Ring slots without data hold -1. maxIndex is the ring size, mm2px the size of one pixel in mm.
 */
object OxyDataController {

    @JvmField
    var maxIndex = 1

    @JvmField
    var index = 0

    @JvmField
    var mm2px = 0.1f

    @JvmField
    var dataRec = IntArray(0)

    /** A new ring of size samples, all blank (-1). */
    @JvmStatic
    fun iniDataSrc(size: Int): IntArray {
        index = 0
        return IntArray(size.coerceAtLeast(0)) { -1 }
    }

    /** Appends rec to the queue. */
    @JvmStatic
    @Synchronized
    fun receive(rec: IntArray?) {
        if (rec == null || rec.isEmpty()) return
        dataRec += rec
    }

    /** Takes len samples from the front of the queue; null when fewer are queued. */
    @JvmStatic
    @Synchronized
    fun draw(len: Int): IntArray? {
        if (len <= 0 || len > dataRec.size) return null
        val drawn = dataRec.copyOfRange(0, len)
        dataRec = dataRec.copyOfRange(len, dataRec.size)
        return drawn
    }

    /**
     * Writes data into the ring src from index onward, wrapping at its end, and returns the ring
     * (a new blank ring of maxIndex samples when src is missing or of another size).
     */
    @JvmStatic
    @Synchronized
    fun feed(src: IntArray?, data: IntArray?): IntArray {
        val ring = if (src == null || src.size != maxIndex) iniDataSrc(maxIndex) else src
        if (data == null || data.isEmpty() || ring.isEmpty()) return ring
        for (i in data.indices) {
            ring[(index + i) % ring.size] = data[i]
        }
        index = (index + data.size) % ring.size
        return ring
    }

    /** Empties the queue and starts writing from the left again. */
    @JvmStatic
    @Synchronized
    fun clear() {
        index = 0
        dataRec = IntArray(0)
    }
}
