package com.evvelor.baselib.realm.dto.ex

import android.util.Log

import com.evvelor.baselib.realm.bleUtils.ByteUtils

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.time.LocalDateTime
import java.time.ZoneId
import `j$`.util.DesugarDate

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class CkPodDeviceRecord : RealmObject {
    @PrimaryKey
    @JvmField var id: String = ""
    @JvmField var name: String = ""
    @JvmField var deviceName: String = ""
    @JvmField var date: Date = Date()
    @JvmField var lead: Byte = 0
    @JvmField var spo2: Byte = 0
    @JvmField var pr: Byte = 0
    @JvmField var pi: Byte = 0
    @JvmField var temp: Short = 0
    @JvmField var isDelete: Boolean = false

    companion object {
        const val TAG = "CkPodDeviceRecord"
        const val CK_POD_DEVICE_RECORD_LENGTH = 17
    }

    fun getId() = id

    fun setId(id: String) {
        this.id = id
    }

    fun getName() = name

    fun setName(name: String) {
        this.name = name
    }

    fun getDeviceName() = deviceName

    fun setDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    fun getDate() = date

    fun setDate(date: Date) {
        this.date = date
    }

    fun getLead() = lead

    fun setLead(lead: Byte) {
        this.lead = lead
    }

    fun getSpo2() = ByteUtils.toInt(spo2)
    fun getPr() = ByteUtils.toInt(pr)
    fun getPi() = ByteUtils.toInt(pi)
    fun getTemp() = temp

    fun getCelsiusTemp():String {
        val temp = getTemp()
        return "${(temp / 10)}.${(temp % 10)}"
    }

    fun getFahrenheitTemp():String {
        val temp = getTemp();
        val fahDegree = 32 + (temp * 9) / 50f
        val df = DecimalFormat("#.0");
        return df.format(fahDegree)
    }

    constructor()

    constructor(dev: String, byteArray: ByteArray) {
        val year = ByteUtils.toSignedInt(byteArray[0], byteArray[1])
        val month = byteArray[2]
        val day = byteArray[3]
        val hour = byteArray[4]
        val minute = byteArray[5]
        val second = byteArray[6]

        //name format : yyyyMMddHHmmss
        this.name = "${year}${if (month >= 10) month.toString() else {"0${month}"}}${if (day >= 10) day.toString() else {"0${day}"}}${if (hour >= 10) hour.toString() else {"0${hour}"}}${if (minute >= 10) minute.toString() else {"0${minute}"}}${if (second >= 10) second.toString() else {"0${second}"}}"
        this.id = dev + this.name
        Log.d(TAG, "constructor : id == ${id}")

        this.deviceName = dev
        this.date = DesugarDate.from(LocalDateTime.of(year, month.toInt(), day.toInt(), hour.toInt(), minute.toInt(), second.toInt()).atZone(ZoneId.systemDefault()).toInstant())
        Log.d(TAG, "constructor : date == ${getDateStr(date, "HH:mm:ss MMM dd, yyyy", Locale.US)}")

        this.lead = byteArray[7]
        this.spo2 = byteArray[8]
        this.pr = byteArray[9]
        this.pi = byteArray[10]
        this.temp = ByteUtils.toSignedShort(byteArray[11], byteArray[12])
    }

    private fun getDateStr(date:Date, format: String, locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat(format, locale).format(date)
    }

    fun deleteRec() {
        this.isDelete = true
    }
}
