/*
 * Parses a raw ECG record into persisted fields. A 44-byte header holds the sizes, heart rate,
 * diagnosis and mode bytes, followed by the heart-rate bytes and then the wave bytes. The filtered
 * wave is not stored. filterData builds it from wavedate on first read and caches it in
 * filterWave. That read needs wavedate set, as the byte constructor does.
 */
package com.evvelor.baselib.realm.dto.ex

import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.baselib.realm.bleUtils.ByteUtils

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class RealmEcgDetail : RealmObject {

    var fileName: String? = null
    var deviceName: String? = null
    var duration: Int = 0
    var hrsSize: Int = 0
    var wavedateSize: Int = 0
    var hr: Int = 0
    var diagnosisBytes: ByteArray? = null
    var measureMode: Int = 0
    var filterMode: Int = 0
    var hrs: ByteArray? = null
    var wavedate: ByteArray? = null
    var file: ByteArray? = null
    /**
     * Realm does not persist this field, so the cache starts empty on each loaded object.
     */
    @Ignore
    var filterWave: DoubleArray = DoubleArray(0)

    val filterData: DoubleArray get() {
        // An empty filter result is recomputed on every access.
        if (filterWave.isEmpty()) setFilterData()
        return filterWave
    }

    var note: String? = ""
    var userId: String? = ""

    /**
     * Realm needs a no-argument constructor.
     */
    constructor() : super()

    constructor(fileName: String, deviceName: String?, buf: ByteArray) : super() {
        require(buf.size >= 44) { "ECG file too short: ${buf.size}" }
        this.fileName = fileName
        this.deviceName = deviceName
        this.hrsSize = ((buf[0].toInt() and 0xFF) + ((buf[1].toInt() and 0xFF) shl 8))
            .coerceIn(0, buf.size - 44)
        this.wavedateSize =
            ((buf[2].toInt() and 0xFF) + ((buf[3].toInt() and 0xFF) shl 8) + ((buf[4].toInt() and 0xFF) shl 16) + ((buf[5].toInt() and 0xFF) shl 24))
                .coerceIn(0, buf.size - 44 - hrsSize)
        // Half the hrs byte count.
        this.duration = hrsSize / 2
        this.hr = (buf[6].toInt() and 0xFF) + ((buf[7].toInt() and 0xFF) shl 8)
        this.diagnosisBytes = buf.copyOfRange(16, 20)
        this.measureMode = buf[20].toInt() and 0xFF
        this.filterMode = buf[21].toInt() and 0xFF
        this.hrs = buf.copyOfRange(44, hrsSize + 44)
        this.wavedate = buf.copyOfRange(44 + hrsSize, 44 + hrsSize + wavedateSize)
        this.file = buf
    }

    private fun setFilterData() {
        val bytes = wavedate!!
        // For example, 6 bytes hold samples s0, s1 and s2, giving size 4. The loop yields
        // (s0+s1)/2, s1, (s1+s2)/2, s2.
        val size = (bytes.size - 2).coerceAtLeast(0)
        val ecg = ShortArray(size)
        // Even slots get the mean of two neighbouring samples, odd slots the following sample
        for (i in 0..size - 2 step 2) {
            val current = ByteUtils.toSignedShort(bytes[i], bytes[i + 1])
            val next = ByteUtils.toSignedShort(bytes[i + 2], bytes[i + 3])
            ecg[i] = ((current + next) / 2).toShort()
            ecg[i + 1] = next
        }
        val filter = FilterUtil.shortFilter(ecg)
        val wave = DoubleArray(filter.size)
        // Each filtered value is divided by this scale.
        val scale = AppConfig.ECG_STANDAR_BUFFER.toDouble()
        for (i in filter.indices) {
            wave[i] = filter[i] / scale
        }
        this.filterWave = wave
    }
}
