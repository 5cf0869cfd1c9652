/*
 * Holds one ECG record built from a device file and persisted through Realm. The file constructor
 * splits the raw bytes into a 48-byte header of measurements and a trailing waveform.
 * getFilterData later turns that waveform into filtered, scaled values and caches them in a field
 * that Realm does not store.
 */
package com.evvelor.baselib.realm.dto.bp

import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.baselib.filter.FilterUtil
import com.evvelor.baselib.realm.bleUtils.ByteUtils

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class BeEcgResult : RealmObject {

    // 是否已读
    var isRead: Boolean = false

    // 是否删除标识  当执行删除后不会直接删除，通过此字段标记删除。
    var isDelete: Boolean = false

    var note = ""

    var name: String = ""

    var userId: String = ""

    var ecgId = ""

    var member = ""
    var memberId = ""
    var memberIcon = ""
    var fileId = ""
    var analysisUrl = ""

    var fileUrl = ""

    var isAnalysis: Int = 0

    var aiDiagnosis = ""

    var aiDiagnosisCode = ""

    var aiSuggestion = ""

    var deviceSn = ""

    // 标记云端是否已上传
    var isUploaded = false

    /**
     * Not persisted, so it is empty after each load from Realm and is rebuilt on the first
     * getFilterData call.
     */
    @Ignore
    var filterWave = doubleArrayOf()


    /**
     * Realm needs a no-argument constructor; this one fills in placeholder values.
     */
    constructor() {
        fileName = "000000000000"
        deviceName = "BP2 0000"
        fileVersion = 1
        fileType = 0
        time = 0
        duration = 0
        diagnose = byteArrayOf()
        hr = 0
        qrs = 0
        pvcs = 0
        qtc = 0
        bpConnectMode = 0
        wave = byteArrayOf()
    }

    /**
     * Header fields are read only when the content has at least 48 bytes; shorter content leaves
     * them at their defaults, though name and deviceName are still copied. Bytes 6–9 and 14–15 are
     * skipped, and everything from byte 48 onward becomes wave.
     */
    constructor(file: KtBleFile) {
        fileName = file.name
        deviceName = file.deviceName
        val totalBytes = file.content
        if (totalBytes.size >= HEADER_SIZE) {
            fileVersion = totalBytes[0].toInt()
            fileType = totalBytes[1].toInt()
            time = ByteUtils.toUInt(totalBytes.copyOfRange(2, 6)).toLong()
            duration = ByteUtils.toUInt(totalBytes.copyOfRange(10, 14))
            diagnose = totalBytes.copyOfRange(16, 20)
            hr = ByteUtils.toUInt(totalBytes.copyOfRange(20, 22))
            qrs = ByteUtils.toUInt(totalBytes.copyOfRange(22, 24))
            pvcs = ByteUtils.toUInt(totalBytes.copyOfRange(24, 26))
            qtc = ByteUtils.toUInt(totalBytes.copyOfRange(26, 28))
            bpConnectMode = totalBytes[28].toInt()
            wave = totalBytes.copyOfRange(HEADER_SIZE, totalBytes.size)
        }
    }

    private companion object {
        const val HEADER_SIZE = 48
    }

    var fileName = ""

    var deviceName = ""

    var fileVersion: Int = 0

    var fileType: Int = 0

    var time: Long = 0

    var duration: Int = 0

    var diagnose = byteArrayOf()

    var hr: Int = 0

    var qrs: Int = 0

    var pvcs: Int = 0

    var qtc: Int = 0

    var bpConnectMode = 0 //BpConnectMode

    var wave = byteArrayOf()

    // 相邻采样点取平均插值后滤波，并按 ECG_STANDAR_BUFFER 换算
    private fun setFilterData() {
        val waveByte = wave
        if (waveByte.size < 2) {
            return
        }
        // The result has one entry per wave byte, minus two. For a 6-byte wave, i=0 stores the
        // mean of samples (0,1) and (2,3), then sample (2,3). Then i=2 repeats this with samples
        // (2,3) and (4,5). Integer division truncates each mean.
        val format = ShortArray(waveByte.size - 2)
        for (i in 0..format.size - 2 step 2) {
            val b2 = ByteUtils.toSignedShort(waveByte[i], waveByte[i + 1])
            val b3 = ByteUtils.toSignedShort(waveByte[i + 2], waveByte[i + 3])
            format[i] = ((b2 + b3) / 2).toShort()
            format[i + 1] = b3
        }
        val res = FilterUtil.shortFilter(format)
        // A null filter result gives an empty array.
        val calcData = DoubleArray(res?.size ?: 0)
        val real = AppConfig.ECG_STANDAR_BUFFER
        if (res != null) {
            for (i in 0..res.size - 1) {
                calcData[i] = res[i] / real
            }
        }
        filterWave = calcData
    }

    /**
     * Recomputes on every call while the result stays empty, as with a wave shorter than 4 bytes.
     */
    fun getFilterData(): DoubleArray {
        if (filterWave.isEmpty()) {
            setFilterData()
        }
        return filterWave
    }
}
