/*
 * Holds one ECG record decoded from a downloaded device file's bytes and stored through Realm,
 * plus a filtered waveform built on demand. The secondary constructor reads fixed byte offsets of
 * the content into the header fields and keeps everything from offset 48 as the raw wave.
 * getFilterData turns that wave into scaled doubles on first request and caches them in a field
 * Realm does not store.
 */
package com.evvelor.bp.objs

import com.evvelor.bp.activity.BpMainActivity
import com.evvelor.bp.utils.ByteUtils
import com.evvelor.ktble.ble.objs.KtBleFile
import com.evvelor.ktble.util.toUInt

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class BeEcgResult(): RealmObject() {

    var fileName: String = "000000000000"
    var deviceName: String = "BP2 0000"
    var fileVersion: Int= 1 //file version
    var fileType: Int = 0 //file type

    var time: Long = 0          // time of ecg result
    var duration: Int = 0       // duration of wave

    var diagnose: ByteArray = byteArrayOf()     // diagnose
    var hr: Int = 0                             // heart rate
    var qrs: Int = 0            // qrs
    var pvcs: Int = 0           // pvcs
    var qtc: Int = 0            // qtc
    var bpConnectMode: Int = 0

    var wave: ByteArray = byteArrayOf()         // wave of ecg

    @Ignore
    var filterWave: DoubleArray = doubleArrayOf()   // filter wave

    private fun setFilterData(){
        var waveArray = ShortArray(wave.size-2)
        // Each pass decodes the samples at byte offsets i and i+2, stores their mean at i and the
        // second sample at i+1; samples 100 and 200 give 150 and 200.
        for (i in 0..waveArray.size-2 step 2){
            val current = ByteUtils.toSignedShort(wave[i], wave[i+1])
            val next = ByteUtils.toSignedShort(wave[i+2], wave[i+3])
            val middle = (current + next)/2
            waveArray[i] = (middle).toShort()
            waveArray[i+1] = next
        }
        val shortData = BpMainActivity.shortfilter(waveArray) // 滤波

        // A null filter result leaves filterWave empty; otherwise each filtered value is divided
        // by 768.0.
        filterWave = DoubleArray(shortData?.size ?: 0)
        shortData?.forEachIndexed { index, mv ->
            filterWave[index] = mv/768.0
        }
    }

    fun getFilterData() :DoubleArray{
        // An empty cache, including one left empty by a null filter result, makes every call run
        // the filter again.
        if (filterWave.isEmpty()){
            setFilterData()
        }
        return filterWave
    }

    var isRead : Boolean = false
    var isDelete: Boolean = false
    var note: String = ""
    var name: String = ""

    constructor(file: KtBleFile) : this() {
        fileName = file.name
        deviceName = file.deviceName

        val c = file.content
        fileVersion = c[0].toInt()
        fileType = c[1].toInt()

        time = c.copyOfRange(2, 6).toUInt().toLong()
        // Bytes 6-9, 14-15 and 29-47 are skipped; content shorter than 48 bytes makes the final
        // copyOfRange throw.
        duration = c.copyOfRange(10, 14).toUInt()

        diagnose = c.copyOfRange(16, 20)
        hr = c.copyOfRange(20, 22).toUInt()
        qrs = c.copyOfRange(22, 24).toUInt()
        pvcs = c.copyOfRange(24, 26).toUInt()
        qtc = c.copyOfRange(26, 28).toUInt()
        bpConnectMode = c[28].toInt()

        wave = c.copyOfRange(48, c.size)
    }
}
